package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request, which is not served here. It carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            // The real builder offers request options. This one has none, so every request is
            // empty.
            return new AdRequest();
        }
    }
}
