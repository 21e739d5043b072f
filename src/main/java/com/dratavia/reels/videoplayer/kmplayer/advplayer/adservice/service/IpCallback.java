/*
 * Handles the first step of a location lookup. A successful response with a body passes its IP to
 * the location request, which LocationCallback handles. An unsuccessful response, a missing body
 * or a network failure ends the chain at once by calling onFinished on the host listener.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api.IpResModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import strings.Logger;

public class IpCallback implements Callback<IpResModel> {
    public final AdConfigReceiver receiver;

    public IpCallback(AdConfigReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResponse(Call<IpResModel> call, Response<IpResModel> response) {
        IpResModel resModel = response.body();
        // Only the body is checked for null, so an empty ip string is still forwarded to the
        // location request.
        if (response.isSuccessful() && resModel != null) {
            Logger.text(-6819055582354L);
            Logger.text(-6913544862866L);
            String ip = resModel.ip;
            receiver.apiService.getQ(ip).enqueue(new LocationCallback(receiver));
        } else {
            Logger.text(-6569947479186L);
            Logger.text(-6664436759698L);
            ((ConfigHost.Listener) receiver.callback).onFinished();
        }
    }

    @Override
    public void onFailure(Call<IpResModel> call, Throwable t) {
        Logger.text(-7068163685522L);
        Logger.text(-7162652966034L);
        ((ConfigHost.Listener) receiver.callback).onFinished();
    }
}
