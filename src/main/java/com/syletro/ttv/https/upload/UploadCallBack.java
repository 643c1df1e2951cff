/*
 * Result callback that receives parsed data on success, or a code and a message on failure.
 */
package com.syletro.ttv.https.upload;

public abstract class UploadCallBack<T> {
    public abstract void onSuccess(T data);
    public abstract void onFail(int code, String msg);
}
