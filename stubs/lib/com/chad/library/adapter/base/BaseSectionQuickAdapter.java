// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseSectionQuickAdapter: a small replacement written
// for this app from its callers (not from the library's source); only the members the app calls.
package com.chad.library.adapter.base;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Section header rows (isHeader) use the head layout and convertHead; the other rows use the item
 * layout and convert. Section header rows are items of the list too: a tap on one reaches the item
 * click listener with its position in the data list.
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    private static final int TYPE_SECTION_HEADER = 0x444;

    private final int mSectionHeadResId;

    public BaseSectionQuickAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    int getDataItemViewType(int index) {
        return mData.get(index).isHeader ? TYPE_SECTION_HEADER : TYPE_DATA;
    }

    @Override
    int getDataLayoutId(int viewType) {
        return viewType == TYPE_SECTION_HEADER ? mSectionHeadResId : super.getDataLayoutId(viewType);
    }

    @Override
    void convertData(K holder, int viewType, T item) {
        if (viewType == TYPE_SECTION_HEADER) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }
}
