// Stand-in for the Google Mobile Ads SDK's AdMob adapter: the key of a request's AdMob extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
