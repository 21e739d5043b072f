// Stand-in for the ads SDK's AdRequest and its Builder; a request carries no targeting here.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
