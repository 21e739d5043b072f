/*
 * Adapts one held object to several callback interfaces, and each method casts it to the type it
 * needs. One method closes a recycle-bin screen when an ad finishes, and one stores a provided
 * component in a holder. Another forwards two fields of an update to a listener. The last deletes
 * stored files whose names match a successful task's id. An instance only works for the method
 * that matches what it wraps; the others throw ClassCastException.
 */
package w4;

import android.util.Log;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.SplashSingleInstance;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityRecycleBin;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

// Shared callback class; the wrapped object's type depends on which interface method runs.
public final class u_2 implements e_2.b_2, db.a_2.a_3, k8.a_2, SplashSingleInstance.AdFinishedCallback {
    public final Object wrapped;

    public u_2(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onAdFinished() {
        ActivityRecycleBin activity = (ActivityRecycleBin) this.wrapped;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void b(db.b_2 provider) {
        CrashlyticsNativeComponentDeferredProxy holder = (CrashlyticsNativeComponentDeferredProxy) this.wrapped;
        Objects.requireNonNull(holder);
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        // Passes the provider's resolved value, cast to da.a_2, to the set method of the holder's
        // b.
        holder.b.set((da.a_2) provider.get());
    }

    @Override
    public void c(p0_2.a_2 listener) {
        s_2.b_2 update = (s_2.b_2) this.wrapped;
        listener.p(update.u.a, update.z);
    }

    @Override
    public Object i(k8.i_2 task) {
        ga.h0_2 owner = (ga.h0_2) this.wrapped;
        Objects.requireNonNull(owner);
        // Only a successful task's result is read; on failure task.i() is called and no file is
        // touched.
        boolean successful = task.n();
        if (successful) {
            ga.x_2 result = (ga.x_2) task.j();
            result.b();
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            la.f_2 fileStore = owner.b;
            String id = result.b();
            Objects.requireNonNull(fileStore);
            // One filter keyed by the result's id serves all three directory scans, so the same id
            // selects files in c, e and d.
            la.b_2 filter = new la.b_2(id);
            List<File> firstFiles = la.f_2.e(fileStore.c, filter);
            List<File> secondFiles = la.f_2.e(fileStore.e, filter);
            // Deletes every matching file from the three directories.
            Iterator<File> it = la.f_2.a(firstFiles, secondFiles, la.f_2.e(fileStore.d, filter)).iterator();
            while (it.hasNext()) {
                // The boolean from delete is ignored, so a file that can't be removed stays
                // without any error.
                it.next().delete();
            }
        } else {
            task.i();
        }
        // The success flag is returned boxed, whether or not any deletion worked.
        return successful;
    }
}
