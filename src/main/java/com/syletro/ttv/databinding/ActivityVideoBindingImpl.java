/*
 * Binds activity_video, whose root RelativeLayout (slot 0) contains a LinearLayout (slot 1) that
 * hosts the head_ad include (slot 2). The only state is mDirtyFlags: invalidateAll sets bit 0x2,
 * and a whole-object change in the include sets bit 0x1. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on headAd. The include is the single
 * observed local field, so change notices for it arrive through onFieldChange with local id 0.
 */
package com.syletro.ttv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.BR;
import com.syletro.ttv.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityVideoBindingImpl extends ActivityVideoBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static
	{
		// Sized 28 to cover slots 0 to 27. setIncludes marks slot 1 as the parent of one include
		// tagged head_ad, whose binding goes into slot 2 using R.layout.head_ad.
		sIncludes = new ViewDataBinding.IncludedLayouts(28);
		sIncludes.setIncludes(1, new String[] {"head_ad"}, new int[] {2}, new int[] {R.layout.head_ad});
		// These ids take slots 3 to 27, after the root, the LinearLayout and the include, which is
		// why mapBindings is given 28.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rl_title, 3);
		sViewsWithIds.put(R.id.iv_backBtn, 4);
		sViewsWithIds.put(R.id.scrollView, 5);
		sViewsWithIds.put(R.id.viewPager, 6);
		sViewsWithIds.put(R.id.head_indicator, 7);
		sViewsWithIds.put(R.id.tv_title, 8);
		sViewsWithIds.put(R.id.sv_variety, 9);
		sViewsWithIds.put(R.id.iv_variety, 10);
		sViewsWithIds.put(R.id.sv_theatre, 11);
		sViewsWithIds.put(R.id.iv_theatre, 12);
		sViewsWithIds.put(R.id.sv_idolDrama, 13);
		sViewsWithIds.put(R.id.iv_idol_drama, 14);
		sViewsWithIds.put(R.id.sv_news, 15);
		sViewsWithIds.put(R.id.iv_news, 16);
		sViewsWithIds.put(R.id.sv_fashionPlay, 17);
		sViewsWithIds.put(R.id.iv_fashion_play, 18);
		sViewsWithIds.put(R.id.sv_classic, 19);
		sViewsWithIds.put(R.id.iv_classic, 20);
		sViewsWithIds.put(R.id.sv_tv_live, 21);
		sViewsWithIds.put(R.id.iv_tv_live, 22);
		sViewsWithIds.put(R.id.sv_news_live, 23);
		sViewsWithIds.put(R.id.iv_news_live, 24);
		sViewsWithIds.put(R.id.rl_ad_bottom, 25);
		sViewsWithIds.put(R.id.iv_ad_bottom, 26);
		sViewsWithIds.put(R.id.iv_ad_bottom_close, 27);
	}

	// views
	@NonNull
	private final RelativeLayout mboundView0;
	@NonNull
	private final LinearLayout mboundView1;

	public ActivityVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
	}

	private ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The local field count of 1 reserves local field id 0 for headAd. Slot numbers follow the
		// superclass's alphabetical parameter order; for example, ivAdBottom is slot 26 and
		// viewPager is slot 6.
		super(bindingComponent, root, 1, (HeadAdBinding) bindings[2], (MagicIndicator) bindings[7], (ImageView) bindings[26], (ImageView) bindings[27], (ImageView) bindings[4], (ImageView) bindings[20], (ImageView) bindings[18], (ImageView) bindings[14], (ImageView) bindings[16], (ImageView) bindings[24], (ImageView) bindings[12], (ImageView) bindings[22], (ImageView) bindings[10], (RelativeLayout) bindings[25], (RelativeLayout) bindings[3], (ScrollView) bindings[5], (RelativeLayout) bindings[19], (RelativeLayout) bindings[17], (RelativeLayout) bindings[13], (RelativeLayout) bindings[15], (RelativeLayout) bindings[23], (RelativeLayout) bindings[11], (RelativeLayout) bindings[21], (RelativeLayout) bindings[9], (TextView) bindings[8], (ViewPager) bindings[6]);
		// Registers headAd as contained in this binding, so rebind requests from the include are
		// routed through this binding.
		setContainedBinding(headAd);
		this.mboundView0 = (RelativeLayout)bindings[0];
		this.mboundView0.setTag(null);
		// The LinearLayout in slot 1 keeps no public field; it is held only so its tag can be
		// cleared like the root's.
		this.mboundView1 = (LinearLayout)bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Uses bit 0x2, which is separate from the 0x1 bit for headAd changes. The include is
			// invalidated as well, so both rebind on the next pass.
			mDirtyFlags = 0x2L;
		}
		headAd.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		// Pending if either binding is dirty; for example, flags of 0 with a dirty headAd still
		// return true.
		if (headAd.hasPendingBindings())
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
	{
		super.setLifecycleOwner(lifecycleOwner);
		// The include receives the same owner, so its LiveData observers follow the same
		// lifecycle.
		headAd.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch (localFieldId)
		{
			case 0 :
				// Only local id 0, the included headAd, is tracked; any other id returns false and
				// sets no dirty bit.
				return onChangeHeadAd((HeadAdBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeHeadAd(HeadAdBinding HeadAd, int fieldId)
	{
		// field id 0 means the whole included binding changed
		if (fieldId == BR._all)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings()
	{
		synchronized (this)
		{
			// Flags are cleared before delegating. This layout has no expressions of its own, so
			// executing means running headAd's pending bindings.
			mDirtyFlags = 0;
		}
		executeBindingsOn(headAd);
	}
// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
