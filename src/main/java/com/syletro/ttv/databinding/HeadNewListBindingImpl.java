/*
 * Concrete binding for head_new_list with one nested binding, the default_empty_view include.
 * mapBindings fills five slots: the LinearLayout root at 0, the include at 1, and the ViewPager,
 * title and indicator at 2 to 4. The constructor passes them to HeadNewListBinding in the order
 * its constructor expects. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings also act on viewEmpty, and a whole-object change in viewEmpty sets bit 0x1.
 */
package com.syletro.ttv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.BR;
import com.syletro.ttv.R;

public class HeadNewListBindingImpl extends HeadNewListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots. The root (slot 0) hosts the include; the views with ids follow.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1 under the root (index 0) goes to the include tagged default_empty_view, inflated
        // from R.layout.default_empty_view.
        sIncludes.setIncludes(0, 
            new String[] {"default_empty_view"},
            new int[] {1},
            new int[] {R.layout.default_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.head_indicator, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeadNewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4. The count must stay above the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeadNewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast by slot, not in slot order: the indicator is slot 4, the title 3, the
        // include 1 and the pager 2. This matches the parameter order of HeadNewListBinding.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.syletro.ttv.databinding.DefaultEmptyViewBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links viewEmpty to this binding, so its rebind requests are routed here.
        setContainedBinding(this.viewEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's own bit. 0x1 is kept for changes in viewEmpty.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in viewEmpty makes this binding pending too.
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
        viewEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is the only local field, viewEmpty. Other ids return false.
                return onChangeViewEmpty((com.syletro.ttv.databinding.DefaultEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmpty(com.syletro.ttv.databinding.DefaultEmptyViewBinding ViewEmpty, int fieldId) {
        // Only BR._all counts. For example, with flags at 0 this leaves 0x1, so hasPendingBindings
        // becomes true.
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
        // Nothing in this layout binds a value, so executing only forwards to viewEmpty.
        executeBindingsOn(viewEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
