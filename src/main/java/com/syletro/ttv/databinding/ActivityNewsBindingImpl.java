/*
 * Binds the news activity layout to a ViewDataBinding that also owns one nested binding, the
 * head_ad layout included inside the LinearLayout at slot 1, plus six views found by id. The
 * static tables tell mapBindings which slot of the bindings array each view fills, and the private
 * constructor casts those slots into the parent's fields and links headAd as a child. Rebind state
 * lives in mDirtyFlags and is read and written under the instance lock: bit 0x1 marks a change
 * reported by headAd and bit 0x2 marks a full invalidation. executeBindings clears both bits and
 * then runs headAd's own pending bindings.
 */
package com.syletro.ttv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.BR;
import com.syletro.ttv.R;

public class ActivityNewsBindingImpl extends ActivityNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 9 matches the array size passed to mapBindings: slot 0 is the root RelativeLayout,
        // slot 1 the LinearLayout, slot 2 the included binding and slots 3 to 8 the views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Index 1 is the parent slot that holds the include; the "head_ad" include fills slot 2
        // and is inflated from R.layout.head_ad.
        sIncludes.setIncludes(1, 
            new String[] {"head_ad"},
            new int[] {2},
            new int[] {R.layout.head_ad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_backBtn, 3);
        sViewsWithIds.put(R.id.magic_indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.rl_ad_bottom, 6);
        sViewsWithIds.put(R.id.iv_ad_bottom, 7);
        sViewsWithIds.put(R.id.iv_ad_bottom_close, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to headAd.
        // Arguments follow the super constructor's parameter order, not slot order, so bindings[7]
        // (iv_ad_bottom) is passed before bindings[3] (iv_backBtn).
        super(bindingComponent, root, 1
            , (com.syletro.ttv.databinding.HeadAdBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Links headAd to this binding so rebind requests from the child are routed through this
        // one.
        setContainedBinding(this.headAd);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags were only needed while mapBindings located these views, so they are cleared
        // from the live views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Must come after headAd is assigned, because invalidateAll calls into it; it sets the
        // flags and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any earlier bits are replaced by the full-invalidation
                // bit 0x2, which alone makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the included layout.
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
        // Pending work in the child counts as pending here even when this binding's own flags are
        // 0.
        if (headAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every variableId is reported as accepted and
        // nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same LifecycleOwner as this one.
        headAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other localFieldId falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadAd((com.syletro.ttv.databinding.HeadAdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadAd(com.syletro.ttv.databinding.HeadAdBinding HeadAd, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bits already pending; for example flags of 0x2 after invalidateAll
                    // become 0x3 when headAd reports BR._all.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single named property of headAd requests no rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change reported while
            // executeBindingsOn is working sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the only work in a pass is running the included
        // binding's pending bindings.
        executeBindingsOn(headAd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headAd
        flag 1 (0x2L): null
    flag mapping end*/
}
