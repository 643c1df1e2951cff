/*
 * Inflates default_empty_view, fills in its two texts and an optional image, and installs the
 * result as the BaseQuickAdapter's empty view.
 */
package com.syletro.ttv.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.R;
import com.syletro.ttv.databinding.DefaultEmptyViewBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class EmptyViewUtils {
    public static void setEmptyView(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter, String emptyText,String hintText,int emptyImg){
        // Inflates against the RecyclerView's parent, which must be a ViewGroup, only to get
        // layout params; attach is false, so the adapter owns the view.
        DefaultEmptyViewBinding defaultEmptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.default_empty_view,(ViewGroup) recyclerView.getParent(),false);
        defaultEmptyViewBinding.tvHint.setText(emptyText);
        // An emptyImg of 0 keeps the layout's default image.
        if (emptyImg!=0){
            defaultEmptyViewBinding.ivEmpty.setImageResource(emptyImg);
        }
        defaultEmptyViewBinding.tvHint2.setText(hintText);
        adapter.setEmptyView(defaultEmptyViewBinding.getRoot());
    }
}
