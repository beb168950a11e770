// Stand-in for the Google Mobile Ads SDK: an ad request, keeping its extras and tags.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    private final Map<Class<?>, Bundle> extras;
    private final int underAgeOfConsent;

    private AdRequest(Builder builder) {
        extras = builder.extras;
        underAgeOfConsent = builder.underAgeOfConsent;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapter) { return extras.get(adapter); }
    /** Stand-in only: the request's under-age-of-consent tag. */
    public int getTagForUnderAgeOfConsent() { return underAgeOfConsent; }

    public static class Builder {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();
        private int underAgeOfConsent = -1;

        /**
         * Any class is accepted as a key here, whereas the SDK's method takes only a mediation
         * extras receiver class such as AdMobAdapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) {
            extras.put(adapter, bundle);
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tag) {
            underAgeOfConsent = tag;
            return this;
        }

        public AdRequest build() { return new AdRequest(this); }
    }
}
