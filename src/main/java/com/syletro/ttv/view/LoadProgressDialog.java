/*
 * A ProgressDialog that a touch outside its window does not close; the back key can still cancel
 * it.
 */
package com.syletro.ttv.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 请求时的加载框: 只有转圈, 点击外部不关闭。创建时不显示, 由 showActLoadDialog/dismissActLoadDialog 控制。
 */
public class LoadProgressDialog extends ProgressDialog {

    public LoadProgressDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }
}
