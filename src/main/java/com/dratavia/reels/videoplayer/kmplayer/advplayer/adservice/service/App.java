/*
 * Runs the app-wide startup once per process: it installs secondary dex files, starts the Mobile
 * Ads SDK under a lock, creates the shared PrefsHelper, starts Audience Network and creates the
 * AppOpenManager singleton. The order matters because the later steps load classes and read state
 * that the earlier ones set up.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.RemoteException;
import android.util.Log;

import app.ads.AdapterStatusLogger;
import app.ads.PrefsHelper;

import app.signal.FallbackInitializationStatus;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.File;
import java.util.Objects;

import k7.h0_2;

import v7.en;
import v7.rp;
import v7.sp;
import v7.sq;
import v7.sz;
import v7.vz;
import v7.x70;
import v7.xq;

import w6.g1_2;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Secondary dex files are installed first, before the SDK setup loads its classes. The
        // install step runs only while g1.a_2.b_4 is false.
        if (!g1.a_2.b_4) {
            try {
                // Stays null if getApplicationInfo throws, and then the install is skipped rather
                // than failing.
                ApplicationInfo applicationInfo = null;
                try {
                    applicationInfo = getApplicationInfo();
                }
                catch (RuntimeException e) {
                    // no application info available
                }
                if (applicationInfo != null) {
                    g1.a_2.c(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir), "secondary-dexes", "", true);
                }
            }
            catch (Exception e) {
                // Any exception from the install is rethrown unchecked, so the process fails at
                // startup instead of running without its secondary classes.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }

        // Mobile Ads SDK initialization
        AdapterStatusLogger listener = AdapterStatusLogger.INSTANCE;
        sp manager = sp.b();
        // The flag check and the flag set run under one lock, so only one caller takes the third
        // branch. A caller that arrives during setup only adds its listener, and one that arrives
        // after setup gets the status at once.
        synchronized (manager.b) {
            boolean initializing = manager.d;
            if (initializing) {
                sp.b().a.add(listener);
            } else if (manager.e) {
                listener.a(manager.a());
            } else {
                manager.d = true;
                sp.b().a.add(listener);
                // A RemoteException from any of these setup calls is caught below, so onCreate
                // still goes on to PrefsHelper and Audience Network.
                try {
                    if (sz.b == null) {
                        sz.b = new sz();
                    }
                    sz.b.a(this, null);
                    manager.d(this);
                    manager.c.m1(new rp(manager));
                    manager.c.R0(new vz());
                    manager.c.i();
                    manager.c.w3(null, new ObjectWrapper<>(null));
                    Objects.requireNonNull(manager.f);
                    Objects.requireNonNull(manager.f);
                    xq.c(this);
                    sq<Boolean> flag = xq.n3;
                    if (!en.d.c.a(flag).booleanValue() && !manager.c().endsWith("0")) {
                        g1_2.e("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.g = new FallbackInitializationStatus(manager, 1);
                        x70.b.post(new h0_2(manager, listener, 2, null));
                    }
                } catch (RemoteException e) {
                    g1_2.i(Log.WARN);
                }
            }
        }

        // Created lazily, so an instance that already exists is kept.
        if (PrefsHelper.instance == null) PrefsHelper.instance = new PrefsHelper(this);

        AudienceNetworkAds.initialize(this);
        // The constructor registers the activity and process lifecycle callbacks, so this line is
        // what makes app-open ads react to foreground events.
        AppOpenManager.instance = new AppOpenManager(this);
    }
}
