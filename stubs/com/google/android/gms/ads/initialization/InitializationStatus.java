// Stand-in for the Mobile Ads SDK's initialization status: adapter name to status.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> o();
}
