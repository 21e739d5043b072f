/*
 * Reacts to connectivity broadcasts. While offline it sets AdManager's pending flag and tells the
 * host. On a later connected broadcast with the flag set, it installs a new ad request
 * configuration and queues two asynchronous requests keyed by the app's package name, one for app
 * info and one for sponsored apps, then clears the flag. The response callbacks reach the API
 * service, preferences and host callback through this receiver's fields. A static helper picks a
 * lower-case country code from telephony data or the device locale.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api.AppConfigApiService;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import sponsored.SponsoredAppsCallback;
import app.ads.PrefsHelper;
import strings.Logger;
import v7.sp;

public class AdConfigReceiver extends BroadcastReceiver {
    /**
     * Shared with the response callbacks, which queue their follow-up requests on this same
     * service.
     */
    public final AppConfigApiService apiService;
    /**
     * Cast to ConfigHost.Listener everywhere it is used, so the object passed to the constructor
     * must be of that type.
     */
    public final ConfigCallback callback;
    /**
     * The response callbacks write the looked-up location into this helper's preferences.
     */
    public final PrefsHelper prefs;

    public interface ConfigCallback {
    }

    static {
        Logger.text(-8683071388818L);
        Logger.text(-8790445571218L);
    }

    public AdConfigReceiver(ConfigCallback callback) {
        this.prefs = PrefsHelper.instance;
        // Both Retrofit clients are built here, once per receiver, on the base URL given by this
        // text.
        this.apiService = new AppConfigApiService(Logger.text(-7239962377362L));
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When not connected, control skips to the offline branch below.
        if (AdManager.isConnected(context)) {
            // When connected but nothing is pending, the method returns without sending any
            // request.
            if (AdManager.loadPending) {
                String[] stringArray = new String[]{
                        Logger.text(-7347336559762L),
                        Logger.text(-7489070480530L),
                        Logger.text(-7630804401298L),
                        Logger.text(-7772538322066L),
                        Logger.text(-7914272242834L),
                        Logger.text(-8056006163602L),
                        Logger.text(-8197740084370L),
                        Logger.text(-8339474005138L),
                        Logger.text(-8481207925906L)
                };
                ArrayList arrayList = new ArrayList();
                arrayList.clear();
                if (stringArray != null) {
                    arrayList.addAll(Arrays.asList(stringArray));
                }
                // The nine strings above become the list argument of the new configuration.
                RequestConfiguration adConfig = new RequestConfiguration(-1, -1, null, arrayList);
                sp instance = sp.b();
                // Reading the old value and storing the new one happen while holding the lock of
                // field b.
                synchronized (instance.b) {
                    RequestConfiguration oldData = instance.f;
                    instance.f = adConfig;
                    if (instance.c != null) {
                        Objects.requireNonNull(oldData);
                    }
                }
                String packageName = context.getPackageName();
                // Results arrive later on AppInfoCallback and SponsoredAppsCallback, each holding
                // this receiver.
                apiService.getApp(packageName).enqueue(new AppInfoCallback(this, context));
                try {
                    // An exception while queuing this call is only printed, so the flag below is
                    // still cleared.
                    apiService.getSponsoredApps(packageName).enqueue(new SponsoredAppsCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing the flag only after queuing means later connected broadcasts do nothing
                // until an offline broadcast sets it again.
                AdManager.loadPending = false;
                return;
            }
            return;
        }
        // Setting the flag before notifying the host makes the next connected broadcast run the
        // load.
        AdManager.loadPending = true;
        ((ConfigHost.Listener) this.callback).host.onOffline();
    }

    /**
     * Order is SIM country, then network country (skipped for CDMA phones), then the
     * locale. Telephony values are used only when exactly two characters long.
     */
    public static String detectCountry(AdConfigReceiver adConfigReceiver, Context context) {
        // Example: a SIM value of "US" returns "us". An empty SIM value with a network value of
        // "DE" returns "de". If the telephony service lookup throws, for example on a null
        // service, the exception is printed and the locale's country is used instead.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Logger.text(-8657301585042L));
            String simCountryIso = telephonyManager.getSimCountryIso();
            if (simCountryIso != null && simCountryIso.length() == 2) {
                return simCountryIso.toLowerCase(Locale.getDefault());
            }
            if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String networkCountryIso = telephonyManager.getNetworkCountryIso();
                if (networkCountryIso != null && networkCountryIso.length() == 2) {
                    return networkCountryIso.toLowerCase(Locale.getDefault());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fall back to the country of the device locale
        return context.getResources().getConfiguration().locale.getCountry().toLowerCase();
    }
}
