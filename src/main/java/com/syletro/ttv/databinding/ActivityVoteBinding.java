/*
 * Abstract binding for the activity_vote layout, exposing two RelativeLayout views used as vote
 * buttons, two LinearLayout containers and four TextView views as public final fields. The static
 * inflate overloads build R.layout.activity_vote and the bind overloads wrap an existing root
 * view; both route through ViewDataBinding and return the concrete subclass that fills the fields.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

public abstract class ActivityVoteBinding extends ViewDataBinding
{
	@NonNull
	public final RelativeLayout btnRedVote;
	@NonNull
	public final RelativeLayout btnWhiteVote;
	@NonNull
	public final LinearLayout llVoteRedNum;
	@NonNull
	public final LinearLayout llVoteWhiteNum;
	@NonNull
	public final TextView tvExexplain;
	@NonNull
	public final TextView tvRedTeamNum;
	@NonNull
	public final TextView tvVoteNum;
	@NonNull
	public final TextView tvWhiteTeamNum;

	/**
	 * Parameters follow the fields' alphabetical order; the subclass passes 0 for _localFieldCount
	 * because nothing in this layout is observed.
	 */
	protected ActivityVoteBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout btnRedVote, RelativeLayout btnWhiteVote, LinearLayout llVoteRedNum, LinearLayout llVoteWhiteNum, TextView tvExexplain, TextView tvRedTeamNum, TextView tvVoteNum, TextView tvWhiteTeamNum)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.btnRedVote = btnRedVote;
		this.btnWhiteVote = btnWhiteVote;
		this.llVoteRedNum = llVoteRedNum;
		this.llVoteWhiteNum = llVoteWhiteNum;
		this.tvExexplain = tvExexplain;
		this.tvRedTeamNum = tvRedTeamNum;
		this.tvVoteNum = tvVoteNum;
		this.tvWhiteTeamNum = tvWhiteTeamNum;
	}

	@NonNull
	public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
	{
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
	{
		// When attachToRoot is false, root only supplies layout parameters, and the caller must
		// add the returned root view.
		return ViewDataBinding.<ActivityVoteBinding>inflateInternal(inflater, R.layout.activity_vote, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
	{
		// Inflates without a parent, so the root has no parent layout parameters until it is added
		// somewhere.
		return ViewDataBinding.<ActivityVoteBinding>inflateInternal(inflater, R.layout.activity_vote, null, false, component);
	}

	@NonNull
	public static ActivityVoteBinding bind(@NonNull View view)
	{
		// Uses the default binding component for an already-inflated view.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityVoteBinding bind(@NonNull View view, @Nullable Object component)
	{
		// The layout id tells DataBindingUtil which binding class to build, so view must be the
		// root of an inflated activity_vote layout.
		return (ActivityVoteBinding)bind(component, view, R.layout.activity_vote);
	}
}
