package com.syletro.ttv.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.syletro.ttv.R;
import com.syletro.ttv.app.TVApplication;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.utils.LogUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String soundChannelId = "100";
    private static final String noSoundChannelId = "200";

    /**
     * Used as the notification id. It starts at 0 per process and goes up once per shown message,
     * so the first id is 1 and within a process a new message never replaces an earlier one.
     */
    public static int custMsgIndex = 0;

    /**
     * Shows a notification for messages whose data payload carries a type.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("onMessageReceived", "From: " + remoteMessage.getFrom());
        // A data-only message carries no notification part: its title and text are then null.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String title = notification == null ? null : notification.getTitle();
        String body = notification == null ? null : notification.getBody();
        Log.d("onMessageReceived", "title: " + title + "  content:" + body);
        if (remoteMessage.getData().size() > 0) {
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                Log.d("onMessageReceived", "mapKey: " + entry.getKey() + "  mapValue:" + entry.getValue());
            }
            // Messages without a non-empty "type" are only logged and show no notification.
            if (!TextUtils.isEmpty(remoteMessage.getData().get("type"))) {
                custMsgIndex = custMsgIndex + 1;
                String type = remoteMessage.getData().get("type");
                String url = remoteMessage.getData().get("url");
                String isExternal = remoteMessage.getData().get("is_external");
                LogUtil.debugE("url", url);
                notify(title, body, getNoticeIntent(type, url, isExternal), custMsgIndex);
            }
        }
    }

    private PendingIntent getNoticeIntent(String type, String url, String isExternal) {
        Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and hands it
        // these extras instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("push_type", type);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("push_url", url);
        }
        if (!TextUtils.isEmpty(isExternal)) {
            intent.putExtra("is_external", isExternal);
        }

        // From API 31 a PendingIntent must declare its mutability. Below that, FLAG_ONE_SHOT lets
        // it fire once. The request code is the notification id, so each notification keeps its own extras;
        // FLAG_UPDATE_CURRENT gives them to a pending intent left with the same id by an earlier process.
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getActivity(MyFirebaseMessagingService.this, custMsgIndex, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            return PendingIntent.getActivity(MyFirebaseMessagingService.this, custMsgIndex, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    private void notify(String title, String content, PendingIntent intent, int id) {
        NotificationManager mNm = (NotificationManager) TVApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder;
        // Only the value "1" selects the sounding channel; any other value selects the silent one.
        // A null value would throw here.
        String soundStatus = UserManager.getInstance().getUserSound();
        // A channel's importance and sound cannot change once it is created, so each sound setting
        // gets its own channel id ("100" or "200") rather than reusing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel;
            String channelId;
            if (soundStatus.equals("1")) {
                channelId = soundChannelId;
                mChannel = new NotificationChannel(soundChannelId, "Channel1", NotificationManager.IMPORTANCE_HIGH);
            } else {
                channelId = noSoundChannelId;
                mChannel = new NotificationChannel(noSoundChannelId, "Channel1", NotificationManager.IMPORTANCE_LOW);
                mChannel.setSound(null,null);
            }
            mNm.createNotificationChannel(mChannel);
            mBuilder = new NotificationCompat.Builder(TVApplication.getInstance(),channelId);
        } else {
            // Before Android O there are no channels, so the builder takes no channel id.
            mBuilder = new NotificationCompat.Builder(TVApplication.getInstance());
        }
        if (intent != null) {
            mBuilder.setContentIntent(intent);
        }
        if (!TextUtils.isEmpty(title)) {
            mBuilder.setContentTitle(title);
        } else {
            // A missing title is set explicitly as an empty string.
            mBuilder.setContentTitle("");
        }
        mBuilder.setContentText(content).setLargeIcon(BitmapFactory.decodeResource(TVApplication.getInstance().getResources(), R.mipmap.app_logo))
                .setSmallIcon(R.mipmap.app_logo)
                .setWhen(System.currentTimeMillis())
                .setTicker(content)
                .setAutoCancel(true)
                // Before Android O the muted setting is kept here, as the silent channel keeps it from O on.
                .setDefaults(soundStatus.equals("1") ? Notification.DEFAULT_SOUND : 0);
        mNm.notify(id, mBuilder.build());
    }

}
