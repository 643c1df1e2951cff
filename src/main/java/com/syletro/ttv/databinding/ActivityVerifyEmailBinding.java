/*
 * Abstract binding for the activity_verify_email layout, exposing two EditText fields and two
 * TextView views used as buttons. The static inflate overloads build the view tree from
 * R.layout.activity_verify_email, and the bind overloads wrap a view that is already inflated.
 * Both go through ViewDataBinding, so callers get an instance of the concrete subclass, which
 * fills the public fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

public abstract class ActivityVerifyEmailBinding extends ViewDataBinding
{
	@NonNull
	public final TextView btnNext;
	@NonNull
	public final TextView btnVerifyCode;
	@NonNull
	public final EditText etEmail;
	@NonNull
	public final EditText etVerifyCode;

	/**
	 * _localFieldCount is the number of observable fields the subclass watches; the implementation
	 * for this layout passes 0.
	 */
	protected ActivityVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNext, TextView btnVerifyCode, EditText etEmail, EditText etVerifyCode)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.btnNext = btnNext;
		this.btnVerifyCode = btnVerifyCode;
		this.etEmail = etEmail;
		this.etVerifyCode = etVerifyCode;
	}

	@NonNull
	public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
	{
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
	{
		// When attachToRoot is false, root only supplies layout parameters and the returned view
		// is not added to it.
		return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
	{
		// With a null parent and attachToRoot false, the inflated root has no parent layout
		// parameters until a container adds it.
		return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, null, false, component);
	}

	@NonNull
	public static ActivityVerifyEmailBinding bind(@NonNull View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityVerifyEmailBinding bind(@NonNull View view, @Nullable Object component)
	{
		// The layout id tells DataBindingUtil which binding class to build, so view must be the
		// root of an inflated activity_verify_email layout.
		return (ActivityVerifyEmailBinding)bind(component, view, R.layout.activity_verify_email);
	}
}
