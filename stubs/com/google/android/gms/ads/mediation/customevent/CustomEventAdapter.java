// Stand-in for the ads SDK's CustomEventAdapter (a mediation adapter); the code only names the type.
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
