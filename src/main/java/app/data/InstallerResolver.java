/*
 * Bundles unrelated callbacks chosen by mode. As a function it always rethrows its Throwable
 * argument wrapped in a LockTimeoutException. As a value reader it reports the app's installer
 * package. As a demuxer factory it gives an empty array in mode 1 and one PacketDemuxer in any
 * other mode, such as the mode 3 static instance.
 */
package app.data;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.FirebaseCommonRegistrar;

import java.util.Map;

import demux.Demuxer;
import demux.DemuxerFactory;
import locking.LockTimeoutException;
import stream.PacketDemuxer;
import versions.VersionComponent;

public final class InstallerResolver implements EventStore.Function, DemuxerFactory, VersionComponent.ValueReader {
    public final int mode;

    public InstallerResolver(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object exception) {
        Throwable th = (Throwable) exception;
        // This method never returns normally, and the given throwable becomes the cause, so its
        // stack trace stays attached.
        throw new LockTimeoutException("Timed out while trying to acquire the lock.", th);
    }

    @Override
    public String extract(Object appContext) {
        Context context = (Context) appContext;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // When the package manager returns no installer name, the result is an empty string.
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.a(installerPackageName);
        }
        return "";
    }

    public Demuxer[] createProviders() {
        switch (mode) {
            default: {
                return new Demuxer[]{new PacketDemuxer(0)};
            }
            case 1: {
                return new Demuxer[0];
            }
        }
    }

    @Override
    public Demuxer[] getProviders(Uri url, Map urlConnectionFactory) {
        // Both branches delegate, so the URI and map never change the result; the mode only takes
        // effect inside createProviders.
        switch (mode) {
            default: {
                return createProviders();
            }
            case 1: {
                return createProviders();
            }
        }
    }

    public static final InstallerResolver MODE_1 = new InstallerResolver(1);

    public static final InstallerResolver MODE_3 = new InstallerResolver(3);
}
