/*
 * Handles the second step of a location lookup. It accepts a response only if city, region and
 * country are all present and the status is acceptable. In that case it stores the three values,
 * lower-cased and trimmed, in the shared preferences. Every path, including network failure, ends
 * with exactly one onFinished call, so the host always learns the lookup is over.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api.LoResModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import strings.Logger;

public class LocationCallback implements Callback<LoResModel> {
    public final AdConfigReceiver receiver;

    public LocationCallback(AdConfigReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResponse(Call<LoResModel> call, Response<LoResModel> response) {
        // Stays false when the body is null, so the dereferences further down run only on a
        // non-null model.
        boolean valid = false;
        LoResModel resModel = response.body();
        if (response.isSuccessful()) {
            boolean hasCountry = false;
            boolean hasCity;
            boolean hasState;
            if (resModel != null) {
                if (resModel.city == null || resModel.city.isEmpty()) {
                    hasCity = false;
                } else {
                    hasCity = true;
                }
                if (resModel.country == null || resModel.country.isEmpty()) {
                    hasCountry = false;
                } else {
                    hasCountry = true;
                }
                if (resModel.state == null || resModel.state.isEmpty()) {
                    hasState = false;
                } else {
                    hasState = true;
                }
                String status = Logger.text(-8622941846674L);
                // An empty status counts as accepted, as does one equal to the expected text
                // ignoring case. Because the model defaults status to an empty string, a response
                // without that field passes.
                if (resModel.status.equalsIgnoreCase(status) || resModel.status.isEmpty()) {
                    valid = true;
                } else {
                    valid = false;
                }
                // All four checks must hold. For example, a body with a city and country but an
                // empty regionName is rejected.
                if (!(hasCity && hasCountry && hasState && valid)) {
                    valid = false;
                } else {
                    valid = true;
                }
            }
            if (valid) {
                // Trimming runs after the emptiness checks, so a value of only spaces passes
                // validation but is stored as an empty string. Example: " Paris " becomes "paris".
                String city = resModel.city.toLowerCase().trim();
                String state = resModel.state.toLowerCase().trim();
                String country = resModel.country.toLowerCase().trim();
                String kCity = Logger.text(-6269299768466L);
                // Each key gets its own edit and apply, so these are three separate asynchronous
                // commits.
                receiver.prefs.prefs.edit().putString(kCity, city).apply();
                String kState = Logger.text(-6307954474130L);
                receiver.prefs.prefs.edit().putString(kState, state).apply();
                String kCountry = Logger.text(-6350904147090L);
                receiver.prefs.prefs.edit().putString(kCountry, country).apply();
                Logger.text(-6402443754642L);
                Logger.text(-6496933035154L);
                Logger.text(-6552767610002L);
                Logger.text(-6561357544594L);
                ((ConfigHost.Listener) receiver.callback).onFinished();
            } else {
                ((ConfigHost.Listener) receiver.callback).onFinished();
            }
        } else {
            ((ConfigHost.Listener) receiver.callback).onFinished();
        }
    }

    @Override
    public void onFailure(Call<LoResModel> call, Throwable t) {
        t.printStackTrace();
        ((ConfigHost.Listener) receiver.callback).onFinished();
    }
}
