/*
 * Binds each ShoppingInfo to an adapter_shopping_list row: a buy-button image chosen by the
 * constructor's type, a rounded product image, the title, and the current and last prices, each
 * prefixed with "$". The last price is drawn struck through.
 */
package com.syletro.ttv.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.syletro.ttv.R;
import com.syletro.ttv.bean.ShoppingInfo;
import com.syletro.ttv.helper.GlideRoundTransform;
import com.syletro.ttv.utils.ImgLoadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 购物列表的适配器
 */
public class ShoppingListAdapter extends BaseQuickAdapter<ShoppingInfo, BaseViewHolder> {
    /**
     * Only the exact string "1" selects shopping_go_buy_2; null, empty or any other value gives
     * shopping_go_buy_1.
     */
    private String type;
    private Context context;

    public ShoppingListAdapter(Context context, List<ShoppingInfo> data, String type) {
        super(R.layout.adapter_shopping_list, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingInfo item) {
        ImageView iv_go_buy = helper.getView(R.id.iv_go_buy);
        // Both branches set the image, so a recycled row always shows the one picked by type.
        if(!TextUtils.isEmpty(type)&&type.equals("1")){
            iv_go_buy.setImageResource(R.mipmap.shopping_go_buy_2);
        }else{
            iv_go_buy.setImageResource(R.mipmap.shopping_go_buy_1);
        }


        // When ImgLoadUtils reports the context destroyed, the load is skipped and the ImageView
        // keeps whatever it showed before.
        if (!ImgLoadUtils.isDestroyed(context)){
            Glide.with(context).load(item.getImg()).transform(new GlideRoundTransform(context, 8)).into((ImageView) helper.getView(R.id.iv_news));
        }
        helper.setText(R.id.tv_content, item.getTitle());
        helper.setText(R.id.tv_price_first,"$"+item.getCurrentPrice());
        helper.setText(R.id.tv_price_two,"$"+item.getLastPrice());
        TextView tv_price_two=helper.getView(R.id.tv_price_two);
        // Strike-through is added to the paint's flags, so antialiasing and the others stay.
        tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
