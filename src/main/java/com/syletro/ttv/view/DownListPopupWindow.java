/*
 * The same list popup as DeFaultListPopupWindow, built from popup_p_list, which must also hold a
 * RecyclerView with id rv.
 */
package com.syletro.ttv.view;

import android.content.Context;

import com.syletro.ttv.R;
import com.syletro.ttv.bean.PListBean;

import java.util.List;

/**
 * 向下展开的列表弹窗(popup_p_list), 调用方把它显示在条目下方; 其余与 DeFaultListPopupWindow 相同。
 */
public class DownListPopupWindow extends DeFaultListPopupWindow {

    public DownListPopupWindow(Context context,List<PListBean> lists,int height) {
        super(R.layout.popup_p_list,context,lists,height);
    }
}
