/*
 * Bundles several small callbacks chosen by mode. As a cursor function, mode 0 reads the first
 * row's first column as a Long, or 0 when there are no rows, and any other mode reports whether
 * the cursor has rows. It also passes the seek-processed event to player listeners, supplies one
 * ContainerDemuxer as demuxer provider, and reports the app's minSdkVersion. The static instances
 * use modes 1, 3 and 4, which all take the row-check path.
 */
package app.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.util.Map;

import container.ContainerDemuxer;
import demux.Demuxer;
import demux.DemuxerFactory;
import playback.ListenerGroup;
import playback.PlayerCore;
import versions.VersionComponent;

public final class ConfigQueryMapper implements EventStore.Function, ListenerGroup.Event, DemuxerFactory,
        VersionComponent.ValueReader {
    public final int mode;

    public ConfigQueryMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object obj) {
        switch (mode) {
            default: {
                Cursor cursor = (Cursor) obj;
                // getCount does not move the cursor, so its position is left as it was.
                if (cursor.getCount() > 0) {
                    return true;
                }
                return false;
            }
            case 0: {
                Cursor cursor = (Cursor) obj;
                long value = 0L;
                if (cursor.moveToNext()) {
                    value = cursor.getLong(0);
                }
                return Long.valueOf(value);
            }
        }
    }

    @Override
    public void invoke(PlayerCore.StateListener listener) {
        listener.onSeekProcessed();
    }

    public Demuxer[] createProviders() {
        return new Demuxer[]{new ContainerDemuxer(0)};
    }

    @Override
    public String extract(Object appContext) {
        Context context = (Context) appContext;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // ApplicationInfo only exposes minSdkVersion from API 24 (N), so older devices and a
        // missing ApplicationInfo both give an empty string.
        if (applicationInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return "";
        } else {
            return String.valueOf(applicationInfo.minSdkVersion);
        }
    }

    @Override
    public Demuxer[] getProviders(Uri url, Map urlConnectionFactory) {
        // The URI and header map are ignored, and each call builds a new provider array.
        return createProviders();
    }

    public static final ConfigQueryMapper HAS_ROWS = new ConfigQueryMapper(1);

    public static final ConfigQueryMapper HAS_ROWS_V3 = new ConfigQueryMapper(3);

    public static final ConfigQueryMapper HAS_ROWS_V4 = new ConfigQueryMapper(4);
}
