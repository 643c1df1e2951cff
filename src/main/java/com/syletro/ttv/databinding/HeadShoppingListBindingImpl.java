/*
 * Concrete binding for head_shopping_list: it finds its views in one walk of the inflated tree and
 * passes them to the abstract parent. It also tracks one included binding, viewEmpty. A 64-bit
 * dirty mask records what needs rebinding. invalidateAll and whole-object changes reported for
 * viewEmpty set bits, requestRebind schedules a pass, and executeBindings clears the mask and runs
 * viewEmpty's pending work. The layout declares no variables, so the included binding is the only
 * thing a pass acts on.
 */
package com.syletro.ttv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.BR;
import com.syletro.ttv.R;

public class HeadShoppingListBindingImpl extends HeadShoppingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 is the default_empty_view include placed under slot 0, and
        // 2 to 8 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"default_empty_view"},
            new int[] {1},
            new int[] {R.layout.default_empty_view});
        // Maps each id to its slot so mapBindings can drop the found view into that array index;
        // for example, R.id.viewPager lands in bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.head_indicator, 3);
        sViewsWithIds.put(R.id.ll_search_keyword, 4);
        sViewsWithIds.put(R.id.et_search_keyword, 5);
        sViewsWithIds.put(R.id.btn_edit_clear, 6);
        sViewsWithIds.put(R.id.btn_search, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeadShoppingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array is complete before the private constructor runs, so every cast there
        // reads a view or included binding that has already been found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HeadShoppingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because viewEmpty is the only observed child, registered
        // below as local field 0. The indices match sViewsWithIds; for example, btnEditClear comes
        // from slot 6 and viewEmpty from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.syletro.ttv.databinding.DefaultEmptyViewBinding) bindings[1]
            , (com.syletro.ttv.view.NoDispatchViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers viewEmpty, so changes in it come back through onFieldChange with localFieldId
        // 0.
        setContainedBinding(this.viewEmpty);
        setRootTag(root);
        // Starts the first bind pass. Until this call mDirtyFlags holds all ones; afterwards it is
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag in the mapping below. viewEmpty is invalidated
                // separately so that both bindings rebind.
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
        // Pending work in the included layout counts as pending here too, even when this mask is
        // zero.
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; the id and value are not stored, and every
        // call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding follows the same lifecycle as this one.
        viewEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmpty((com.syletro.ttv.databinding.DefaultEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmpty(com.syletro.ttv.databinding.DefaultEmptyViewBinding ViewEmpty, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other field id returns false and
        // leaves the mask unchanged.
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
            // The mask is cleared under the lock before the work starts, so a change that arrives
            // during executeBindingsOn sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs viewEmpty's pending bindings now, rather than waiting for that
        // binding's own scheduled pass.
        executeBindingsOn(viewEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
