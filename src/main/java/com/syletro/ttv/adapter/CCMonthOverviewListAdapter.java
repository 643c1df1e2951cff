/*
 * Builds a sectioned list of ChangChunSection items, where header rows show a section title and
 * content rows show one item's image and title. BaseSectionQuickAdapter picks convertHead or
 * convert for each row, using the two layouts passed to the constructor.
 */
package com.syletro.ttv.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syletro.ttv.R;
import com.syletro.ttv.bean.ChangChunSection;
import com.syletro.ttv.utils.ImgLoadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CCMonthOverviewListAdapter extends BaseSectionQuickAdapter<ChangChunSection, BaseViewHolder> {
    private Context context;



    public CCMonthOverviewListAdapter(Context context, List<ChangChunSection> data) {
        super(R.layout.adapter_cc_month_overview_list, R.layout.adapter_cc_month_overview_list_head, data);

        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ChangChunSection item) {

        helper.setText(R.id.tv_title, item.header);

        // Both branches set the visibility, because a recycled header row may still carry the
        // state from a section it showed earlier.
        if (item.isEmpty()) {
            helper.getView(R.id.empty_view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.empty_view).setVisibility(View.GONE);
        }



    }

    @Override
    protected void convert(BaseViewHolder helper, ChangChunSection item) {

        // Content rows read their data from the section's wrapped item t, while header rows use
        // only header and isEmpty().
        helper.setText(R.id.tv_context, item.t.getTitle());



        if (!ImgLoadUtils.isDestroyed(context)) {
            Glide.with(context).load(item.t.getImg()).into((ImageView) helper.getView(R.id.iv));
        }


    }
}
