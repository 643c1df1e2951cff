/*
 * Concrete binding for header_main_list: it finds the root and its 30 id'd views in one walk of
 * the tree and passes them to the abstract parent. The layout has no variables, includes or
 * observed fields, so the dirty mask only holds a single catch-all bit. invalidateAll sets that
 * bit and schedules a pass, and executeBindings just clears it. After construction the binding is
 * stored on the root view, so it can be found from that view later.
 */
package com.syletro.ttv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

public class HeaderMainListBindingImpl extends HeaderMainListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings only resolves ids and the root.
        sIncludes = null;
        // Slots 1 to 30 follow the layout order. For example, R.id.cl_tab_evergreen goes to slot
        // 18 and R.id.iv_news to slot 30; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_ad_top, 1);
        sViewsWithIds.put(R.id.iv_ad_top, 2);
        sViewsWithIds.put(R.id.iv_ad_top_close, 3);
        sViewsWithIds.put(R.id.ll_details, 4);
        sViewsWithIds.put(R.id.sl_main_header_tab_theatre, 5);
        sViewsWithIds.put(R.id.cl_tab_theatre, 6);
        sViewsWithIds.put(R.id.iv_main_header_tab_theatre, 7);
        sViewsWithIds.put(R.id.tv_main_header_tab_theatre, 8);
        sViewsWithIds.put(R.id.sl_main_header_tab_variety, 9);
        sViewsWithIds.put(R.id.cl_tab_variety, 10);
        sViewsWithIds.put(R.id.iv_main_header_tab_variety, 11);
        sViewsWithIds.put(R.id.tv_main_header_tab_variety, 12);
        sViewsWithIds.put(R.id.sl_main_header_tab_synthesis, 13);
        sViewsWithIds.put(R.id.cl_tab_synthesis, 14);
        sViewsWithIds.put(R.id.iv_main_header_tab_synthesis, 15);
        sViewsWithIds.put(R.id.tv_main_header_tab_synthesis, 16);
        sViewsWithIds.put(R.id.sl_main_header_tab_evergreen, 17);
        sViewsWithIds.put(R.id.cl_tab_evergreen, 18);
        sViewsWithIds.put(R.id.iv_main_header_tab_evergreen, 19);
        sViewsWithIds.put(R.id.tv_main_header_tab_evergreen, 20);
        sViewsWithIds.put(R.id.sl_main_header_tab_shopping, 21);
        sViewsWithIds.put(R.id.cl_tab_shopping, 22);
        sViewsWithIds.put(R.id.iv_main_header_tab_shopping, 23);
        sViewsWithIds.put(R.id.tv_main_header_tab_shopping, 24);
        sViewsWithIds.put(R.id.sl_main_header_tab_food, 25);
        sViewsWithIds.put(R.id.cl_tab_video, 26);
        sViewsWithIds.put(R.id.iv_main_header_tab_food, 27);
        sViewsWithIds.put(R.id.tv_main_header_tab_food, 28);
        sViewsWithIds.put(R.id.iv_red_white, 29);
        sViewsWithIds.put(R.id.iv_news, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderMainListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots cover slot 0 plus ids up to 30, so every slot put above must stay below this
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private HeaderMainListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The arguments follow the
        // parent's name-sorted parameter list, not slot order: clTabEvergreen reads bindings[18],
        // clTabShopping reads bindings[22], and clTabVideo reads bindings[26].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.lihang.ShadowLayout) bindings[17]
            , (com.lihang.ShadowLayout) bindings[25]
            , (com.lihang.ShadowLayout) bindings[21]
            , (com.lihang.ShadowLayout) bindings[13]
            , (com.lihang.ShadowLayout) bindings[5]
            , (com.lihang.ShadowLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x1 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nothing is included, so the mask alone decides whether work is pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no case can match and the method always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; no view properties are set from data here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
