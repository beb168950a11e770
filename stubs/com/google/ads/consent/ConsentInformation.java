// Stand-in for Google's consent SDK: keeps the under-age-of-consent tag it is given.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static final ConsentInformation instance = new ConsentInformation();
    private boolean underAgeOfConsent;

    public static ConsentInformation getInstance(Context context) { return instance; }
    public void setTagForUnderAgeOfConsent(boolean underAgeOfConsent) { this.underAgeOfConsent = underAgeOfConsent; }
    public boolean isTaggedForUnderAgeOfConsent() { return underAgeOfConsent; }
}
