// Stand-in for the ads SDK's mediation Adapter (only its class is read).
package com.google.android.gms.ads.mediation;

public class Adapter {
}
