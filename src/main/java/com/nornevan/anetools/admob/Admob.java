/*
 * Shows AdMob banner, interstitial and rewarded video ads over an activity, for a native extension
 * context. The constructor lays a full-screen FrameLayout over the activity's content, and banners
 * are placed inside it. InitAdmob tags all requests as child-directed and starts the SDK. Each
 * Init method then builds an ad request by one of three rules: children mode; EU user without
 * consent, which gets non-personalized ads; or a plain request. The static ChildrenMode flag and
 * the consent state are read each time a request is built. Show methods only display an ad that an
 * earlier Init call has loaded.
 */
package com.nornevan.anetools.admob;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.nornevan.anetools.NativeContext;
import com.nornevan.anetools.euconsent.EUConsent;

/**
 * ANE admob
 * 儿童模式下的广告
 */
public class Admob{
    /**
     * Static, so one setting covers every instance. It is read only when a request is built, so a
     * change affects the next Init call and not ads already loaded.
     */
    protected static boolean ChildrenMode = true;//儿童模式为true时请求广告不需要区分地区 个性化广告策略
    private RewardedVideoAd mRewardedVideoAd;
    protected Activity _act;
    protected FrameLayout _parentView;
    protected NativeContext _ctx;
    /**
     * Default unit IDs. Each Init method replaces its own ID when passed a non-empty string, and
     * the new ID stays for later calls.
     */
    protected String admobAppID = "ca-app-pub-3940256099942544~3347511713",
            admobAppBannerID = "ca-app-pub-3940256099942544/6300978111",
            admobAppFullBannerID = "ca-app-pub-3940256099942544/1033173712",
            admobAppRewardBannerID = "ca-app-pub-3940256099942544/5224354917";

    private InterstitialAd mInterstitialAd = null;
    protected AdView _adView = null;
    protected AdSize _adSize = AdSize.BANNER;
    protected RelativeLayout.LayoutParams _params;
    protected Boolean WebState = true;
    public Admob(Activity activity,NativeContext context){
        _act = activity;
        _ctx=context;
        // Overlay container that holds the banner. It is added at match-parent size and brought to
        // front so the ad draws above the existing content.
        _parentView = new FrameLayout(_act);
        // First Add FrameLayout to Context
        _act.addContentView(_parentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // Set matching parent width
                ViewGroup.LayoutParams.MATCH_PARENT)); // Set matching parent height
        _parentView.bringToFront();
    }
    protected Boolean rewardADInited=false;
    public void InitAdmob() {
        /*
        初始化MobileAds SDK
         */
        Log.d("J4T", "InitAdmob 儿童模式！");
        // The under-age consent tag and the child-directed tag are both set here. The request
        // configuration is global, so every later request made through MobileAds carries it.
        ConsentInformation consentInformation = ConsentInformation.getInstance(_act);
        consentInformation.setTagForUnderAgeOfConsent(true);
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder()
                        .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .build());
        MobileAds.initialize(_act, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e("J4T Android:", "MobileAds.initialize" + initializationStatus.toString());
            }
        });

    }
    /**
     * Extras bundle marking a request as non-personalized. It is attached through AdMobAdapter in
     * the EU no-consent branches, and in children mode for interstitials.
     */
    private Bundle getExtras(){
        Bundle extras = new Bundle();
        extras.putString("npa", "1");//"0"为false   "1"为true  非个性化广告
        return extras;
    }

    public static void setChildrenMode(Boolean isChild){
        ChildrenMode = isChild;
    }

    public void InitBanner(final String bid, final String pid, final String verticalAlign) {
        // A null or empty bid keeps the previously stored banner ID.
        if (bid != null && !bid.equals("")) {
            admobAppBannerID = bid;
        }
        // Repeated calls replace the banner rather than stacking views: the old one is hidden,
        // detached from the overlay and destroyed first.
        if (_adView != null) {
            _adView.setVisibility(View.INVISIBLE);
            _parentView.removeView(_adView);
            _adView.destroy();
        }
        // Bottom-center is the default. Only "TOP" changes it, so "BOTTOM" or any other string
        // keeps the bottom. A null verticalAlign throws NullPointerException, because Java's
        // switch on a String rejects null.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        switch (verticalAlign) {
            case "TOP":
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP|Gravity.CENTER_HORIZONTAL);
                break;
            case "BOTTOM":
                break;
        }
        _adView = new AdView(_act);
        Log.d("J4T", "InitBanner getWidth() 40");
        // The width is the full screen width in dp from getWidth, and the height is 40 dp.
        _adView.setAdSize(new AdSize(getWidth(), 40));
        _adView.setAdUnitId(admobAppBannerID);//"ca-app-pub-3940256099942544/6300978111"测试用
        _parentView.addView(_adView, params);
        if(ChildrenMode){
            Log.d("J4T", "InitBanner 儿童模式 不用考虑欧洲隐私");
            //不需要管地区对待
            AdRequest adRequestBanner = new AdRequest.Builder().build();
            _adView.loadAd(adRequestBanner);
        }else{
            // Non-personalized only when the consent status is nonzero and the user is in the EU.
            // For example, status 0 in the EU, or any status outside the EU, falls through to the
            // plain request.
            if(EUConsent._EUConsentStatus != 0 && EUConsent._isEU){//不同意或未选择 在欧洲
                Log.d("J4T", "InitBanner 非儿童模式 在欧洲 且 不同意或未选择");
                AdRequest adRequestBanner = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, getExtras()).build();
                _adView.loadAd(adRequestBanner);
            }else{//同意
                Log.d("J4T", "InitBanner 非儿童模式 同意个性广告 或 不在欧洲");
                AdRequest adRequestBanner = new AdRequest.Builder().build();
                _adView.loadAd(adRequestBanner);
            }
        }
        // The listener only logs. It is attached after loadAd on the same call.
        _adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("j4t", "banner onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("j4t", "banner onAdFailedToLoad" + i);
            }

            @Override
            public void onAdOpened() {
                Log.d("j4t", "banner onAdOpened");
            }

            @Override
            public void onAdClicked() {
                Log.d("j4t", "banner onAdClicked");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("j4t", "banner onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d("j4t", "banner onAdClosed");
            }
        });
    }

    /**
     * Converts the screen width from pixels to dp. For example, 1080 px at density 2.625 gives
     * 411.43, which the cast truncates to 411.
     */
    private int getWidth() {
        Display display = _act.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics( outMetrics );
        return (int)(outMetrics.widthPixels / outMetrics.density);
    }

    /**
     * Does nothing before InitBanner has created a view. The view stays attached, so showing it
     * again needs no reload.
     */
    public void ShowBanner() {
        /*
        显示横幅
         */
        if (_adView != null)
            _adView.setVisibility(View.VISIBLE);

    }

    public void HideBanner() {
        /*
        隐藏横幅
         */
        if (_adView != null)
            _adView.setVisibility(View.INVISIBLE);

    }
    /**
     * True from a successful show until the interstitial closes. While it is set, InitFullBanner
     * skips loading.
     */
    public boolean fullbannershowing=false;
    public void InitFullBanner(final String InterstitialID){
        // The interstitial is created only once. The ID argument is applied only on this first
        // call; later calls keep the unit ID already set.
        if(mInterstitialAd == null){
            mInterstitialAd = new InterstitialAd(_act);
            if (InterstitialID != null && !InterstitialID.equals("")) {
                admobAppFullBannerID = InterstitialID;
            }
            //"ca-app-pub-3940256099942544/1033173712"测试用
            mInterstitialAd.setAdUnitId(admobAppFullBannerID);

        }
        if(fullbannershowing)
            return ;

        if(ChildrenMode){
            Log.d("J4T", "InitFullBanner 儿童模式 不用考虑隐私");
            // Unlike the banner's children branch, this request also carries the non-personalized
            // extras and the under-age consent tag.
            AdRequest adRequestFullBanner = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, getExtras())
                    .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                    .build();
            mInterstitialAd.loadAd(adRequestFullBanner);
        }else{
            // Here the EU check reads the consent object held by the native context.
            if(EUConsent._EUConsentStatus != 0 && _ctx._euconsent._isEU ){//不同意或未选择 在欧洲
                Log.d("J4T", "InitFullBanner 非儿童模式 在欧洲 且 不同意或未选择");
                AdRequest adRequestFullBanner = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, getExtras())
                        .build();
                mInterstitialAd.loadAd(adRequestFullBanner);
            }else{//同意
                Log.d("J4T", "InitFullBanner 非儿童模式 同意个性广告 或 不在欧洲");
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        }
        // A new listener replaces the old one on every call. This is also true of the reload made
        // from onAdClosed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("j4t", "fullbanner onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("j4t", "fullbanner onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.d("j4t", "fullbanner onAdOpened");
            }

            @Override
            public void onAdClicked() {
                Log.d("j4t", "fullbanner onAdClicked");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("j4t", "fullbanner onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d("j4t", "fullbanner onAdClosed");
                //广告关闭后加载新的广告
                fullbannershowing = false;
                // An empty ID keeps the stored unit ID for the next ad.
                InitFullBanner("");
            }
        });
    }

    /**
     * InitFullBanner must have run first, or mInterstitialAd is null. If no ad has loaded yet,
     * nothing is shown and no reload starts.
     */
    public void ShowFullBanner() {
        /*
                       * 显示全屏Banner
                       */
        if (mInterstitialAd.isLoaded()) {
            fullbannershowing = true;
            mInterstitialAd.show();
        }

    }

    /**
     * Unlike InitFullBanner, a non-empty rewardID updates the unit ID on every call, and each call
     * starts a new load.
     */
    public void InitRewardAD(final String rewardID ){
        if (rewardID != null && !rewardID.equals("")) {
            admobAppRewardBannerID = rewardID;
        }

        // The rewarded instance is shared per activity, so it and its listener are set up only on
        // the first call. The listener forwards events to the native context.
        if(!rewardADInited){
            rewardADInited = true;
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(_act);
            mRewardedVideoAd.setRewardedVideoAdListener(new AdmobRewardedVideoAdListener(_ctx));
        }
        if(ChildrenMode){
            Log.d("J4T", "InitRewardAD 儿童模式 不用考虑隐私");
            // The children branch sends a plain request with no extras. Child-directed treatment
            // comes from the global configuration set in InitAdmob.
            mRewardedVideoAd.loadAd(admobAppRewardBannerID, new AdRequest.Builder().build());
        }else{
            if(EUConsent._EUConsentStatus != 0 && _ctx._euconsent._isEU ){//不同意或未选择 在欧洲
                Log.d("J4T", "InitRewardAD 非儿童模式 在欧洲 且 不同意或未选择");
                AdRequest adRequestReward = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, getExtras())
                        .build();
                mRewardedVideoAd.loadAd(admobAppRewardBannerID, adRequestReward);
            }else{//同意
                Log.d("J4T", "InitRewardAD 非儿童模式 同意个性广告 或 不在欧洲");
                mRewardedVideoAd.loadAd(admobAppRewardBannerID, new AdRequest.Builder().build());
            }
        }
    }

    /**
     * InitRewardAD must have run first, or mRewardedVideoAd is null. If no video is loaded, the
     * call does nothing.
     */
    public void ShowRewardAD() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

}
