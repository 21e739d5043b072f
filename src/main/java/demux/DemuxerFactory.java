/*
 * Supplies the demuxers to try for a given Uri and headers.
 */
package demux;

import android.net.Uri;

import java.util.Map;

public interface DemuxerFactory {
    Demuxer[] getProviders(Uri url, Map headers);
}
