/*
 * Binds activity_vote, whose root LinearLayout holds the vote buttons, the count containers and
 * the text views, with no variables or observed fields. The constructor maps the view tree into
 * slots by id, passes the casted slots to the superclass, tags the root with this binding and sets
 * one dirty bit. executeBindings only resets that bit.
 */
package com.syletro.ttv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

public class ActivityVoteBindingImpl extends ActivityVoteBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static
	{
		sIncludes = null;
		// Eight ids take slots 1 to 8 after the root in slot 0, which gives the count of 9 passed
		// to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_vote_num, 1);
		sViewsWithIds.put(R.id.btn_red_vote, 2);
		sViewsWithIds.put(R.id.ll_vote_red_num, 3);
		sViewsWithIds.put(R.id.tv_red_team_num, 4);
		sViewsWithIds.put(R.id.btn_white_vote, 5);
		sViewsWithIds.put(R.id.ll_vote_white_num, 6);
		sViewsWithIds.put(R.id.tv_white_team_num, 7);
		sViewsWithIds.put(R.id.tv_exexplain, 8);
	}

	// views
	@NonNull
	private final LinearLayout mboundView0;

	public ActivityVoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private ActivityVoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Order matches the superclass's alphabetical parameters: btnRedVote is slot 2,
		// btnWhiteVote slot 5, tvExexplain slot 8 and tvVoteNum slot 1.
		super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (RelativeLayout) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[7]);
		this.mboundView0 = (LinearLayout)bindings[0];
		// Clears the tag left by inflation; setRootTag then records this binding on the root for
		// later bind calls.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 0x1 is the only dirty bit; requestRebind schedules executeBindings, which sets the
			// flags back to 0.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Returns true from construction until the first executeBindings, because
			// invalidateAll in the constructor sets the bit.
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
