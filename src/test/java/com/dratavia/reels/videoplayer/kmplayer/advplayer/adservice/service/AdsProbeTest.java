package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import androidx.lifecycle.ProcessLifecycleOwner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsProbeTest {
    @Test
    public void probe() {
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        System.out.println("prov=" + c.getPackageManager().resolveContentProvider("com.dratavia.reels.videoplayer.kmplayer.advplayer.lifecycle-process", 0));
        System.out.println("state0=" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState() + " inst=" + AppOpenManager.instance);
        Robolectric.buildActivity(com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.VideoPlayerActivity.class).setup();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("state1=" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
    }
}
