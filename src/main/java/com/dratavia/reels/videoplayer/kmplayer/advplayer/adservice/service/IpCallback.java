package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api.IpResModel;

import pd.u_2;
import strings.Logger;

/**
 * First step: fetches the public IP, then chains the location lookup with it.
 */
public class IpCallback implements pd.d_2<IpResModel> {
    public final AdConfigReceiver receiver;

    public IpCallback(AdConfigReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void d(pd.b_2<IpResModel> call, u_2<IpResModel> response) {
        IpResModel resModel = response.b;
        if (response.a() && resModel != null) {
            Logger.text(-6819055582354L);
            Logger.text(-6913544862866L);
            resModel.toString();
            AdConfigReceiver requestList = receiver;
            String ip = resModel.ip;
            // onFinished is not called here. LocationCallback calls it once the second request
            // ends.
            requestList.apiService.getQ(ip).m(new LocationCallback(requestList));
        } else {
            // A failed response or an empty body ends the chain at once.
            Logger.text(-6569947479186L);
            Logger.text(-6664436759698L);
            ((ConfigHost.Listener) receiver.callback).onFinished();
        }
    }

    @Override
    public void c(pd.b_2<IpResModel> call, Throwable t) {
        Logger.text(-7068163685522L);
        Logger.text(-7162652966034L);
        ((ConfigHost.Listener) receiver.callback).onFinished();
    }
}
