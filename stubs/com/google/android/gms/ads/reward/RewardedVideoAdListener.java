// Stand-in for the Google Mobile Ads SDK: the listener of a rewarded video.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();
    void onRewardedVideoAdOpened();
    void onRewardedVideoStarted();
    void onRewardedVideoCompleted();
    void onRewarded(RewardItem reward);
    void onRewardedVideoAdClosed();
}
