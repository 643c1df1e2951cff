/*
 * Binds each RedWhiteInfo.DetailsButton in the list to one row of adapter_red_white_button,
 * putting the button's name into the tv_button text view.
 */
package com.syletro.ttv.adapter;

import com.syletro.ttv.R;
import com.syletro.ttv.bean.RedWhiteInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ButtonAdapter extends BaseQuickAdapter<RedWhiteInfo.DetailsButton, BaseViewHolder> {

    public ButtonAdapter(List<RedWhiteInfo.DetailsButton> list) {
        super(R.layout.adapter_red_white_button, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedWhiteInfo.DetailsButton item) {

        helper.setText(R.id.tv_button, item.getName());


    }

}
