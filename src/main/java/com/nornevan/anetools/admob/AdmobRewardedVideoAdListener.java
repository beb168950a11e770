/*
 * Forwards every rewarded-video callback to the AIR app as a status event whose code is the
 * callback name, logging it under j4t first. Only onRewarded fills the level, joining the reward's
 * type and amount with a colon, so 10 coins gives "coins:10"; the other callbacks send an empty
 * level.
 */
package com.nornevan.anetools.admob;

import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.nornevan.anetools.NativeContext;

/** Tells the AIR app each rewarded-video event, the reward as "type:amount". */
public class AdmobRewardedVideoAdListener implements RewardedVideoAdListener {
    /**
     * Set once by the constructor; every event is dispatched through this context.
     */
    private NativeContext _ctx;

    public AdmobRewardedVideoAdListener(NativeContext context) {
        _ctx = context;
    }

    private void send(String code, String level) {
        Log.d("j4t", "reward " + code + " " + level);
        _ctx.dispatchStatusEventAsync(code, level);
    }

    @Override public void onRewardedVideoAdLoaded() { send("onRewardedVideoAdLoaded", ""); }
    @Override public void onRewardedVideoAdOpened() { send("onRewardedVideoAdOpened", ""); }
    @Override public void onRewardedVideoStarted() { send("onRewardedVideoStarted", ""); }
    @Override public void onRewardedVideoCompleted() { send("onRewardedVideoCompleted", ""); }
    @Override public void onRewarded(RewardItem reward) { send("onRewarded", reward.getType() + ":" + reward.getAmount()); }
    @Override public void onRewardedVideoAdClosed() { send("onRewardedVideoAdClosed", ""); }
}
