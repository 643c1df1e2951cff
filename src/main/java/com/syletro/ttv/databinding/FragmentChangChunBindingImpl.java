/*
 * Implementation of FragmentChangChunBinding for fragment_chang_chun, with the head_ad layout's
 * binding nested inside. mapBindings fills seven slots: the include's binding at slot 1 and the
 * views with ids at slots 2 to 6. headAd is watched as local field 0, so a change to all of its
 * fields sets flag 0x1 through onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each also reach headAd, so the two bindings are invalidated, queried and run
 * together.
 */
package com.syletro.ttv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.BR;
import com.syletro.ttv.R;

public class FragmentChangChunBindingImpl extends FragmentChangChunBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots. The root (slot 0) hosts the include; the views with ids follow.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include lives in the root (index 0), is matched by the name head_ad, fills slot 1
        // and inflates R.layout.head_ad, which is why the views with ids start at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"head_ad"},
            new int[] {1},
            new int[] {R.layout.head_ad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.rl_ad_bottom, 4);
        sViewsWithIds.put(R.id.iv_ad_bottom, 5);
        sViewsWithIds.put(R.id.iv_ad_bottom_close, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChangChunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChangChunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count; headAd is local field 0, the one case onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.syletro.ttv.databinding.HeadAdBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes headAd a child of this binding so that its rebind requests go through this one. It
        // needs headAd, which super() has just assigned.
        setContainedBinding(this.headAd);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag. headAd's flag 0x1 stays clear here because
                // headAd.invalidateAll below marks the include itself.
                mDirtyFlags = 0x2L;
        }
        headAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeadAd((com.syletro.ttv.databinding.HeadAdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadAd(com.syletro.ttv.databinding.HeadAdBinding HeadAd, int fieldId) {
        // Only BR._all counts. After construction the flags are 0x2; such a change ORs in 0x1 to
        // give 0x3 and returns true. Any other fieldId returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are reset first, and then any pending work of the include runs.
        executeBindingsOn(headAd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headAd
        flag 1 (0x2L): null
    flag mapping end*/
}
