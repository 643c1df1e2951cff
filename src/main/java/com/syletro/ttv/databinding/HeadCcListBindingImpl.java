/*
 * Concrete binding for head_cc_list that nests the head_ad and default_empty_view bindings. The
 * constructor maps the tree into five slots: the LinearLayout root at 0, the two includes at 1 and
 * 2, and the ViewPager and indicator at 3 and 4. It then registers the includes as contained
 * bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each repeat
 * their work on headAd and viewEmpty. A whole-object change in a child sets that child's bit in
 * mDirtyFlags.
 */
package com.syletro.ttv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.BR;
import com.syletro.ttv.R;

public class HeadCcListBindingImpl extends HeadCcListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots. The root (slot 0) hosts the includes; the views with ids follow.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 says the includes sit directly under the root. Tags, slots and layout ids line
        // up by position, so head_ad goes to slot 1 with R.layout.head_ad and default_empty_view
        // goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"head_ad", "default_empty_view"},
            new int[] {1, 2},
            new int[] {R.layout.head_ad, R.layout.default_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.head_indicator, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeadCcListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 5 is one more than the highest slot used, the indicator at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeadCcListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 reserves ids 0 and 1 for headAd and viewEmpty, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.syletro.ttv.databinding.HeadAdBinding) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (com.syletro.ttv.databinding.DefaultEmptyViewBinding) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking each include to this binding routes its rebind requests here, so one pass covers
        // the whole header.
        setContainedBinding(this.headAd);
        setContainedBinding(this.viewEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the layout's own bit. The child bits 0x1 and 0x2 are set only by
                // onChangeHeadAd and onChangeViewEmpty.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated before requestRebind, so the scheduled pass finds them
        // pending as well.
        headAd.invalidateAll();
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so a caller that waits on this binding also waits
        // for the nested views.
        if (headAd.hasPendingBindings()) {
            return true;
        }
        if (viewEmpty.hasPendingBindings()) {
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
        // The owner is passed down so the included bindings observe against the same lifecycle as
        // this one.
        headAd.setLifecycleOwner(lifecycleOwner);
        viewEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the local fields: 0 is headAd and 1 is viewEmpty. Any
        // other id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadAd((com.syletro.ttv.databinding.HeadAdBinding) object, fieldId);
            case 1 :
                return onChangeViewEmpty((com.syletro.ttv.databinding.DefaultEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadAd(com.syletro.ttv.databinding.HeadAdBinding HeadAd, int fieldId) {
        // Only a whole-object change marks the child. For example, with flags at 0 this leaves 0x1
        // and returns true. A single property id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewEmpty(com.syletro.ttv.databinding.DefaultEmptyViewBinding ViewEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no values of its own, so after resetting the flags the only work is
            // running headAd and then viewEmpty.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headAd);
        executeBindingsOn(viewEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headAd
        flag 1 (0x2L): viewEmpty
        flag 2 (0x4L): null
    flag mapping end*/
}
