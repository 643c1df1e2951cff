package com.syletro.ttv.adapter;

import android.text.TextUtils;

import com.syletro.ttv.R;
import com.syletro.ttv.bean.WinningRecordInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 中奖记录列表的适配器
 */
public class WinningRecordListAdapter extends BaseQuickAdapter<WinningRecordInfo, BaseViewHolder> {

    public WinningRecordListAdapter( List<WinningRecordInfo> data) {
        super(R.layout.adapter_winning_record_list, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, WinningRecordInfo item) {
        helper.setText(R.id.tv_name, item.getName());//获取奖品的名字
        // Without a space, tv_date is cleared, so a recycled row shows no earlier date. For
        // example, "yyyy-MM-dd HH:mm" shows as yyyy年MM月dd日.
        if(!TextUtils.isEmpty(item.getCreated_at())&&item.getCreated_at().contains(" ")){
            String date=item.getCreated_at().split(" ")[0];
            String dates[]=date.split("-");
            // The date part needs three dash-separated fields, or indexing throws.
            helper.setText(R.id.tv_date,dates[0]+"年"+dates[1]+"月"+dates[2]+"日"); //获取中奖日期
        }else{
            helper.setText(R.id.tv_date,"");
        }
    }
}
