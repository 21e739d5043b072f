// Stand-in for Firebase Cloud Messaging's NotificationParams: reads the notification keys of a message bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public class NotificationParams {
    public static final String ENABLE = "gcm.n.e";
    public static final String TITLE = "gcm.n.title";
    public static final String BODY = "gcm.n.body";

    public final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = data;
    }

    public static boolean isNotification(Bundle data) {
        return data != null && "1".equals(data.getString(ENABLE));
    }

    public String getString(String key) {
        return data.getString(key);
    }
}
