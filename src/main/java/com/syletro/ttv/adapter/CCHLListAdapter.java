package com.syletro.ttv.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.syletro.ttv.R;
import com.syletro.ttv.bean.ChangChunHLInfo;
import com.syletro.ttv.utils.ImgLoadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CCHLListAdapter extends BaseQuickAdapter<ChangChunHLInfo, BaseViewHolder> {

    private Context context;


    public CCHLListAdapter(Context context, List<ChangChunHLInfo> data) {

        super(R.layout.adapter_cc_hl_list, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangChunHLInfo item) {

        // Skips the Glide load when ImgLoadUtils.isDestroyed reports the stored context as
        // destroyed, so no request is started for a closed screen.
        if (!ImgLoadUtils.isDestroyed(context)) {
            Glide.with(context).load(item.getImg()).into((ImageView) helper.getView(R.id.iv));
        }


        helper.setText(R.id.tv_content, item.getTitle());

        // Each price is the getter's value prefixed with a dollar sign, so a current price of 99
        // shows as "$99".
        helper.setText(R.id.tv_price_first, "$" + item.getCurrentPrice());
        helper.setText(R.id.tv_price_two, "$" + item.getLastPrice());

        TextView v = helper.getView(R.id.tv_price_two);
        // ORs the strike-through bit into the existing paint flags, so other flags already set on
        // the text stay intact.
        v.getPaint().setFlags(v.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }


}
