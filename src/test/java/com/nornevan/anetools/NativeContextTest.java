/*
 * Tests the function map end to end with Robolectric. Each test starts from a fresh activity and
 * context, with children mode on and EU consent unset (-1, not EU). It then calls functions by
 * name and checks the views, the requests the ads kept and the log lines they left. idle drains
 * the main looper so that posted load, show and init callbacks run.
 */
package com.nornevan.anetools;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.*;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.*;

/**
 * A 360dp-wide screen, on which the banner size asserted below depends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NativeContextTest {
    /**
     * JUnit makes a new instance for each test, so views and ads start fresh, but static state
     * such as the MobileAds configuration and EUConsent carries over between tests.
     */
    private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private NativeContext context = (NativeContext) new NativeExtension().createContext("");
    private Map<String, FREFunction> functions;

    @Before
    public void start() {
        context.setActivity(activity);
        functions = context.getFunctions();
        call("setChildrenMode", true);
        call("setEUConsent", -1, false);
    }

    /**
     * Each argument keeps its Java type, so a function that reads getAsBool needs a Boolean here;
     * a wrong type is caught and logged by the wrapper.
     */
    private void call(String name, Object... args) {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) objects[i] = FREObject.newObject(args[i]);
        functions.get(name).call(context, objects);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    private FrameLayout overlay() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the overlay is the last view added to the content frame.
        return (FrameLayout) content.getChildAt(content.getChildCount() - 1);
    }

    private AdView banner() {
        return (AdView) overlay().getChildAt(0);
    }

    private int bannerGravity() {
        return ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity;
    }

    private InterstitialAd interstitial() {
        return ReflectionHelpers.getField(context._admob, "mInterstitialAd");
    }

    @Test
    public void startLaysOverlayAndServesEachFunction() {
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay().getLayoutParams().height);
        assertEquals(new HashSet<>(asList("InitAdmob", "setChildrenMode", "InitBanner", "ShowBanner", "HideBanner",
                "InitFullBanner", "ShowFullBanner", "InitRewardAD", "ShowRewardAD", "setEUConsent")), functions.keySet());
    }

    @Test
    public void initAdmobTagsChildrenAndInitialises() {
        // Both settings are static, so they are reset first to prove that InitAdmob is what sets
        // them.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
        ConsentInformation.getInstance(activity).setTagForUnderAgeOfConsent(false);
        call("InitAdmob");
        idle();
        assertEquals(1, MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
        assertTrue(ConsentInformation.getInstance(activity).isTaggedForUnderAgeOfConsent());
        assertTrue(logs("J4T Android:").get(0).startsWith("MobileAds.initialize"));
    }

    @Test
    public void bannerReplacesItselfKeepsIdAndToggles() {
        call("InitBanner", "banner-1", "", "TOP");
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, bannerGravity());
        // With an empty unit id, the second InitBanner replaces the banner (there is still one
        // child), keeps the id banner-1 and moves the banner to the bottom.
        call("InitBanner", "", "", "BOTTOM");
        assertEquals(1, overlay().getChildCount());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, bannerGravity());
        assertEquals("banner-1", banner().getAdUnitId());
        // The banner is expected to span the full 360dp width, 40dp high, rather than
        // AdSize.BANNER's 320 by 50.
        assertEquals(asList(360, 40), asList(banner().getAdSize().getWidth(), banner().getAdSize().getHeight()));
        call("HideBanner");
        assertEquals(View.INVISIBLE, banner().getVisibility());
        call("ShowBanner");
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void interstitialShowsOnceLoadedAndReloadsAfterClose() {
        call("InitFullBanner", "full-1");
        // No ad has loaded before idle, so this show does nothing.
        call("ShowFullBanner");
        assertFalse(context._admob.fullbannershowing);
        idle();
        call("ShowFullBanner");
        assertTrue(context._admob.fullbannershowing);
        AdRequest shown = interstitial().getRequest();
        // Re-initialising while an ad shows must keep both its request and, checked below, its
        // first unit id.
        call("InitFullBanner", "full-2");
        assertSame(shown, interstitial().getRequest());
        // This drain runs the open and close, then the reload that the close starts, which gives
        // the four log lines in that order.
        idle();
        assertFalse(context._admob.fullbannershowing);
        assertEquals(asList("fullbanner onAdLoaded", "fullbanner onAdOpened", "fullbanner onAdClosed",
                "fullbanner onAdLoaded"), logs("j4t"));
        assertEquals("full-1", interstitial().getAdUnitId());
    }

    @Test
    public void rewardedVideoTellsTheAppItsEventsAndReward() {
        call("InitRewardAD", "reward-1");
        idle();
        call("ShowRewardAD");
        idle();
        // Each line is code, space, level, so events with no reward end in a space.
        assertEquals(asList("onRewardedVideoAdLoaded ", "onRewardedVideoAdOpened ", "onRewardedVideoStarted ",
                "onRewardedVideoCompleted ", "onRewarded coins:10", "onRewardedVideoAdClosed "), logs("FREContext"));
    }

    /**
     * Returns the npa extra of a new banner, interstitial and rewarded request, in that order,
     * with null where a request has no AdMob extras or no such key.
     */
    private List<String> npa() {
        call("InitBanner", "", "", "TOP");
        call("InitFullBanner", "");
        call("InitRewardAD", "");
        RewardedVideoAd rewarded = ReflectionHelpers.getField(context._admob, "mRewardedVideoAd");
        List<String> npa = new ArrayList<>();
        for (AdRequest request : asList(banner().getRequest(), interstitial().getRequest(), rewarded.getRequest())) {
            Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
            npa.add(extras == null ? null : extras.getString("npa"));
        }
        return npa;
    }

    @Test
    public void requestsFollowChildrenModeAndEUConsent() {
        // With children mode on and consent unset, only the interstitial has npa=1, and it is also
        // tagged as under the age of consent.
        assertEquals(asList(null, "1", null), npa());
        assertEquals(1, interstitial().getRequest().getTagForUnderAgeOfConsent());
        call("setChildrenMode", false);
        call("setEUConsent", 1, true);
        // Refusing inside the EU adds npa=1 to all three; status 0, or being outside the EU,
        // removes it from all three.
        assertEquals(asList("1", "1", "1"), npa());
        call("setEUConsent", 0, true);
        assertEquals(asList(null, null, null), npa());
        call("setEUConsent", 1, false);
        assertEquals(asList(null, null, null), npa());
    }
}
