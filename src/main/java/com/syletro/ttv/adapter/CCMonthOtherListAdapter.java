/*
 * Shows ChangChunInfo items as rows of adapter_cc_month_other_list, each with a Glide-loaded image
 * and the item's title.
 */
package com.syletro.ttv.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.syletro.ttv.R;
import com.syletro.ttv.bean.ChangChunInfo;
import com.syletro.ttv.utils.ImgLoadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CCMonthOtherListAdapter extends BaseQuickAdapter<ChangChunInfo, BaseViewHolder> {

    private Context context;


    public CCMonthOtherListAdapter(Context context, List<ChangChunInfo> data) {

        super(R.layout.adapter_cc_month_other_list, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangChunInfo item) {

        // The image load is skipped when ImgLoadUtils.isDestroyed reports the context as
        // destroyed; the title is still set in that case.
        if (!ImgLoadUtils.isDestroyed(context)) {
            Glide.with(context).load(item.getImg()).into((ImageView) helper.getView(R.id.iv));
        }


        helper.setText(R.id.tv_context, item.getTitle());


    }


}
