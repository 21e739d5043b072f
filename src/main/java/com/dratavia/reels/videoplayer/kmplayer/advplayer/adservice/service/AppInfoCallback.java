package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import android.content.Context;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api.ListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import strings.Logger;

/**
 * Answer of get-app.php: fills AdManager.config, then runs the location lookup unless a country is
 * already stored. A failed request reports the host offline.
 */
public class AppInfoCallback implements Callback<ListModel> {
    public final AdConfigReceiver receiver;
    public final Context context;

    public AppInfoCallback(AdConfigReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ListModel> call, Response<ListModel> response) {
        if (!response.isSuccessful()) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // An unknown package gets no config: the defaults stay.
        if (response.body() != null) AdManager.config = response.body();
        if (receiver.prefs.hasValue(Logger.text(-6350904147090L))) {
            ((ConfigHost.Listener) receiver.callback).onFinished();
        } else {
            receiver.apiService.getI().enqueue(new IpCallback(receiver));
        }
    }

    @Override
    public void onFailure(Call<ListModel> call, Throwable t) {
        t.printStackTrace();
        ((ConfigHost.Listener) receiver.callback).host.onOffline();
    }
}
