/*
 * Declares one callback that receives an integer exception type.
 */
package com.syletro.ttv.https.callback;

/**
 * @describe 自定义异常回调
 */

public interface ExceptionTypeCallBack {
    void customException(int type);
}
