/*
 * Abstract binding for the activity_video layout, holding 26 view references. These are an
 * included HeadAdBinding, a MagicIndicator with a ViewPager, a title bar RelativeLayout with a
 * back ImageView and a title TextView, and a ScrollView. They also include eight RelativeLayout sv
 * fields and eight matching-named ImageView iv fields, plus a bottom RelativeLayout with two
 * ImageViews. The static inflate overloads build R.layout.activity_video and the bind overloads
 * wrap an existing root; both return the concrete subclass, which supplies every field. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityVideoBinding extends ViewDataBinding
{
	/**
	 * A nested binding for the included head_ad layout, not a plain view; the subclass forwards
	 * invalidation, pending checks, the lifecycle owner and execution to it.
	 */
	@NonNull
	public final HeadAdBinding headAd;
	/**
	 * MagicIndicator is a view from the net.lucode.hackware magicindicator library.
	 */
	@NonNull
	public final MagicIndicator headIndicator;
	@NonNull
	public final ImageView ivAdBottom;
	@NonNull
	public final ImageView ivAdBottomClose;
	@NonNull
	public final ImageView ivBackBtn;
	@NonNull
	public final ImageView ivClassic;
	@NonNull
	public final ImageView ivFashionPlay;
	@NonNull
	public final ImageView ivIdolDrama;
	@NonNull
	public final ImageView ivNews;
	@NonNull
	public final ImageView ivNewsLive;
	@NonNull
	public final ImageView ivTheatre;
	@NonNull
	public final ImageView ivTvLive;
	@NonNull
	public final ImageView ivVariety;
	@NonNull
	public final RelativeLayout rlAdBottom;
	@NonNull
	public final RelativeLayout rlTitle;
	@NonNull
	public final ScrollView scrollView;
	@NonNull
	public final RelativeLayout svClassic;
	@NonNull
	public final RelativeLayout svFashionPlay;
	@NonNull
	public final RelativeLayout svIdolDrama;
	@NonNull
	public final RelativeLayout svNews;
	@NonNull
	public final RelativeLayout svNewsLive;
	@NonNull
	public final RelativeLayout svTheatre;
	@NonNull
	public final RelativeLayout svTvLive;
	@NonNull
	public final RelativeLayout svVariety;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final ViewPager viewPager;

	/**
	 * Parameters follow the fields' alphabetical order, not their order in the layout, so the
	 * subclass must cast each slot to the matching position.
	 */
	protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadAdBinding headAd, MagicIndicator headIndicator, ImageView ivAdBottom, ImageView ivAdBottomClose, ImageView ivBackBtn, ImageView ivClassic, ImageView ivFashionPlay, ImageView ivIdolDrama, ImageView ivNews, ImageView ivNewsLive, ImageView ivTheatre, ImageView ivTvLive, ImageView ivVariety, RelativeLayout rlAdBottom, RelativeLayout rlTitle, ScrollView scrollView, RelativeLayout svClassic, RelativeLayout svFashionPlay, RelativeLayout svIdolDrama, RelativeLayout svNews, RelativeLayout svNewsLive, RelativeLayout svTheatre, RelativeLayout svTvLive, RelativeLayout svVariety, TextView tvTitle, ViewPager viewPager)
	{
		// The subclass passes 1 here, because it tracks one local observable field, the included
		// headAd binding.
		super(_bindingComponent, _root, _localFieldCount);
		this.headAd = headAd;
		this.headIndicator = headIndicator;
		this.ivAdBottom = ivAdBottom;
		this.ivAdBottomClose = ivAdBottomClose;
		this.ivBackBtn = ivBackBtn;
		this.ivClassic = ivClassic;
		this.ivFashionPlay = ivFashionPlay;
		this.ivIdolDrama = ivIdolDrama;
		this.ivNews = ivNews;
		this.ivNewsLive = ivNewsLive;
		this.ivTheatre = ivTheatre;
		this.ivTvLive = ivTvLive;
		this.ivVariety = ivVariety;
		this.rlAdBottom = rlAdBottom;
		this.rlTitle = rlTitle;
		this.scrollView = scrollView;
		this.svClassic = svClassic;
		this.svFashionPlay = svFashionPlay;
		this.svIdolDrama = svIdolDrama;
		this.svNews = svNews;
		this.svNewsLive = svNewsLive;
		this.svTheatre = svTheatre;
		this.svTvLive = svTvLive;
		this.svVariety = svVariety;
		this.tvTitle = tvTitle;
		this.viewPager = viewPager;
	}

	@NonNull
	public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
	{
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
	{
		// When attachToRoot is false, root only provides layout parameters, and the caller adds
		// the returned root view itself.
		return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
	{
		// Inflates with no parent, so the root gets no parent layout parameters until it is added
		// to a container.
		return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
	}

	@NonNull
	public static ActivityVideoBinding bind(@NonNull View view)
	{
		// Wraps an already-inflated view, using the default binding component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component)
	{
		// The layout id tells DataBindingUtil which binding to build, so view must be the root of
		// an inflated activity_video layout.
		return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
	}
}
