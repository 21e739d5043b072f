/*
 * Turns each incoming Firebase message that has a notification payload into a local notification
 * that opens SplashActivity. Messages with only data are dropped.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.SplashActivity;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.NotificationParams;

public class FCMService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        // A message that arrives as a raw bundle with notification keys gets its notification
        // object built here, so the null check below lets it through.
        if (message.notification == null && NotificationParams.isNotification(message.bundle)) { message.notification = new RemoteMessage.Notification(new NotificationParams(message.bundle), null); }
        RemoteMessage.Notification notification;
        if ((notification = message.notification) == null) return;

        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP brings an existing SplashActivity forward instead of stacking a second copy on
        // top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        /* Intent Flag*/
        int flagIntent = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ?
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT : PendingIntent.FLAG_ONE_SHOT;
        // ONE_SHOT lets the intent fire only once. FLAG_IMMUTABLE is required on newer API levels.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1007, intent, flagIntent);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.drawable.ad_ic_notification);
        builder.setContentTitle(notification.title);
        builder.setContentText(notification.body);
        builder.setAutoCancel(true);
        builder.setSound(uri);
        builder.setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        /* Since android Oreo notification channel is needed. */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs for every message. Creating a channel with an id that already exists does
            // not make a second channel.
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel((channel));
        }
        int id = 0;
        // The fixed id 0 makes each new notification replace the one shown before it.
        manager.notify(id, builder.build());
    }

    @Override
    public void onNewToken(@NonNull String value) { }
}
