// Stand-in for Firebase Cloud Messaging's RemoteMessage: the message's data bundle and its notification, if any.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public final Bundle bundle;
    public Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public static class Notification {
        public final String title;
        public final String body;

        public Notification(NotificationParams params, Object unused) {
            title = params.getString(NotificationParams.TITLE);
            body = params.getString(NotificationParams.BODY);
        }
    }
}
