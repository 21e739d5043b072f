// Stand-in for the Mobile Ads SDK's initialization manager: queues listeners and, once the
// (local, no-network) client initializes, reports the adapter status map to each of them.
package v7;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Gives one lazily created shared instance from b(); listeners are queued in a, and when
 * Client.i() runs it adds a single ready status and, if m1 registered a callback, that callback
 * reports the status map to the queued listeners.
 */
public class sp {
    private static sp instance;
    public final Object b = new Object();
    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public boolean d;
    public boolean e;
    public Client c;
    public RequestConfiguration f = new RequestConfiguration(-1, -1, null, new ArrayList<>());
    public InitializationStatus g;
    final Map<String, AdapterStatus> statuses = new HashMap<>();

    public static synchronized sp b() {
        if (instance == null) instance = new sp();
        return instance;
    }

    public InitializationStatus a() {
        return g != null ? g : () -> new HashMap<>(statuses);
    }

    public void d(Context context) {
        if (c == null) c = new Client();
    }

    /** Version of this stand-in SDK. */
    public String c() {
        return "0.0.0";
    }

    public final class Client {
        private rp listener;

        public void m1(rp listener) throws RemoteException {
            this.listener = listener;
        }

        public void R0(vz adapterCreator) throws RemoteException {
        }

        public void i() throws RemoteException {
            statuses.put("com.google.android.gms.ads.MobileAds", new qp());
            if (listener != null) listener.a();
        }

        public void w3(String adUnitId, ObjectWrapper<?> wrapper) throws RemoteException {
        }
    }
}
