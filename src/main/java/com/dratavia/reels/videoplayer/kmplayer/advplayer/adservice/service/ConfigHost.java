package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs the config load for one activity: registers AdConfigReceiver for connectivity broadcasts
 * and reports the outcome to the activity on the main thread.
 */
public class ConfigHost {
    public final BaseAdActivity activity;
    public AdConfigReceiver receiver;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ConfigHost(BaseAdActivity activity) {
        this.activity = activity;
    }

    public void start() {
        receiver = new AdConfigReceiver(new Listener(this));
        activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stop() {
        if (receiver != null) activity.unregisterReceiver(receiver);
        receiver = null;
    }

    /** Loads again now (the Retry action). */
    public void retry() {
        AdManager.loadPending = true;
        if (receiver != null) receiver.onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void onOffline() {
        handler.post(activity::onConnectionFailed);
    }

    public static class Listener implements AdConfigReceiver.ConfigCallback {
        public final ConfigHost host;

        public Listener(ConfigHost host) {
            this.host = host;
        }

        /** The load is done: later connectivity changes no longer restart the flow. */
        public void onFinished() {
            host.handler.post(() -> {
                host.stop();
                host.activity.startNextScreen();
            });
        }
    }
}
