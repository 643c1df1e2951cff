/*
 * Binds activity_verify_email, whose root LinearLayout holds an email and a code EditText plus two
 * TextView buttons. The constructor maps views into slots, passes them to the superclass and marks
 * one dirty bit. executeBindings only clears that bit, because the layout has no expressions.
 */
package com.syletro.ttv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

public class ActivityVerifyEmailBindingImpl extends ActivityVerifyEmailBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static
	{
		sIncludes = null;
		// Four ids take slots 1 to 4 and the root takes slot 0, which gives the count of 5 passed
		// to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.et_email, 1);
		sViewsWithIds.put(R.id.et_verify_code, 2);
		sViewsWithIds.put(R.id.btn_verify_code, 3);
		sViewsWithIds.put(R.id.btn_next, 4);
	}

	// views
	@NonNull
	private final LinearLayout mboundView0;

	public ActivityVerifyEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private ActivityVerifyEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Arguments follow the superclass's field order: btnNext is slot 4, btnVerifyCode slot 3,
		// etEmail slot 1 and etVerifyCode slot 2.
		super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (EditText) bindings[1], (EditText) bindings[2]);
		this.mboundView0 = (LinearLayout)bindings[0];
		// Clears the tag that inflation left on the root; setRootTag then stores this binding on
		// the root so a later bind on the same view finds it.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Bit 0x1 is the only dirty bit; requestRebind schedules executeBindings, which resets
			// it to 0.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return mDirtyFlags != 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings()
	{
		synchronized (this)
		{
			mDirtyFlags = 0;
		}
	}
// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
