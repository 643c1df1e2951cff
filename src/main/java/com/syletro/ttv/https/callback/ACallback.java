package com.syletro.ttv.https.callback;

import android.app.Activity;
import android.content.Intent;

import com.syletro.ttv.app.TVApplication;
import com.syletro.ttv.https.contact.HttpsContact;
import com.syletro.ttv.https.exception.ApiException;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.utils.ActivityStackUtil;

/**
 * @describe 异步回调
 */
public abstract class ACallback<T> {
    public void onStart() {
    }

    public abstract void onSuccess(T t);

    public abstract void onApiFail(Throwable throwable);

    /**
     * OUT_ERRO means the session has expired. The saved user is cleared and the top activity
     * finished, and MainActivity reopens with "timeout". Positive codes go to onApiFail, and any
     * other failure (code 0: a timeout, a refused connection, an unknown host, an unreadable
     * answer) reaches onApiFail as a network message. An answer with no data (an empty body, or
     * success without data) ends in a NullPointerException and reaches no handler.
     */
    public void onFail(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            if (exception.getCode() == HttpsContact.OUT_ERRO) {
                UserManager.getInstance().delUserInfo();
                Activity activity = ActivityStackUtil.getInstance().currentActivity();
                if (activity != null) {
                    activity.finish();
                }
                Intent loginIntent = new Intent(TVApplication.getInstance(), MainActivity.class);
                // The app context is not an activity, so starting from it needs NEW_TASK.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loginIntent.putExtra("timeout", true);
                TVApplication.getInstance().startActivity(loginIntent);
            } else if (exception.getCode() > 0) {
                onApiFail(throwable);
            } else if (!(exception.getCause() instanceof NullPointerException)) {
                onApiFail(new Throwable("網路連接錯誤"));
            }
        }
    }

    public void onComplete() {
    }
}
