/*
 * Shows ActivityItemInfo items as rows holding only a theme image, loaded with Glide from
 * getImgs() and passed through GlideRoundTransform with 14.
 */
package com.syletro.ttv.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.syletro.ttv.R;
import com.syletro.ttv.bean.ActivityItemInfo;
import com.syletro.ttv.helper.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainListAdapter extends BaseQuickAdapter<ActivityItemInfo, BaseViewHolder> {

    private Context context;


    public MainListAdapter(Context context, List<ActivityItemInfo> data) {

        super(R.layout.adapter_main_list, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityItemInfo item) {

        // Unlike the other list adapters, this load does not check ImgLoadUtils.isDestroyed before
        // calling Glide.
        Glide.with(context).load(item.getImgs()).transform(new GlideRoundTransform(context, 14)).into((ImageView) helper.getView(R.id.iv_theme));



    }


}
