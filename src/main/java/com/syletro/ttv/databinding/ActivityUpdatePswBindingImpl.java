/*
 * Binds a layout whose root LinearLayout holds three EditText fields, an error ImageView and
 * TextView, and a TextView exposed as the update button; there are no variables or observed
 * fields. The constructor turns the view tree into a slot array keyed by the ids registered in the
 * static block and hands the slots to the superclass. It then sets the single dirty bit so the
 * first rebind clears it.
 */
package com.syletro.ttv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

public class ActivityUpdatePswBindingImpl extends ActivityUpdatePswBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static
	{
		sIncludes = null;
		// Each id maps to its slot in the array that mapBindings returns; slot 0 is the root, so
		// six ids fill slots 1 to 6 and the count passed below is 7.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.et_old_psw, 1);
		sViewsWithIds.put(R.id.et_new_psw1, 2);
		sViewsWithIds.put(R.id.et_new_psw2, 3);
		sViewsWithIds.put(R.id.iv_err, 4);
		sViewsWithIds.put(R.id.tv_err, 5);
		sViewsWithIds.put(R.id.btn_update, 6);
	}

	// views
	@NonNull
	private final LinearLayout mboundView0;

	public ActivityUpdatePswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private ActivityUpdatePswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slots are passed in the superclass's alphabetical parameter order, not slot order:
		// btnUpdate is slot 6 and the old, first-new and second-new password fields are slots 1, 2
		// and 3.
		super(bindingComponent, root, 0, (TextView) bindings[6], (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[1], (ImageView) bindings[4], (TextView) bindings[5]);
		this.mboundView0 = (LinearLayout)bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Bit 0x1 is the only flag this binding uses; executeBindings clears it and has no
			// expressions to evaluate.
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
