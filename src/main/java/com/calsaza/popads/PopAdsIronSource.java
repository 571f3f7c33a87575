/*
 * Wraps the Supersonic rewarded video SDK through one mediation agent taken from
 * SupersonicFactory. initialise registers mRewardedVideoListener and then starts rewarded video.
 * show plays a video only when one is available, resetting mRewarded first. The listener sets that
 * flag when a reward arrives and passes it on when the video closes. onResume and onPause forward
 * the activity lifecycle to the agent once it exists.
 */
package com.calsaza.popads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.supersonic.mediationsdk.integration.IntegrationHelper;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class PopAdsIronSource
{
    private static String TAG = "PopAdsIronSource";

    private PopAds.PopAdsListener listener;
    private Activity mActivity;

    private Supersonic mMediationAgent;

    /**
     * Whether the video now playing has granted its reward. show clears it,
     * onRewardedVideoAdRewarded sets it, and onRewardedVideoAdClosed reads it.
     */
    private boolean mRewarded;

    public void setDelegate(final PopAds.PopAdsListener listener)
    {
        this.listener = listener;
    }

    public void initialise(final Context context, final Activity activity, String appID, String appKey)
    {
        mActivity = activity;

        mMediationAgent = SupersonicFactory.getInstance();
        // The listener is registered before init, so the init success or failure callbacks reach
        // it.
        mMediationAgent.setRewardedVideoListener(mRewardedVideoListener);
        mMediationAgent.initRewardedVideo(mActivity, appID, "12345");

        IntegrationHelper.validateIntegration(mActivity);
    }

    public void show(String placement)
    {
        // When no video is available nothing plays, and the delegate gets no callback at all.
        if (mMediationAgent.isRewardedVideoAvailable())
        {
            // Cleared before showing, so a reward from an earlier video is not reported for this
            // one.
            mRewarded = false;
            mMediationAgent.showRewardedVideo(placement);
        }
    }

    public boolean isReady(String placement)
    {
        // Availability is global to the agent; the placement argument is not consulted.
        return mMediationAgent.isRewardedVideoAvailable();
    }

    public void onResume(Activity activity)
    {
        // The agent is null until initialise runs, so lifecycle calls made earlier are skipped.
        if (mMediationAgent != null)
        {
            mMediationAgent.onResume(activity);
        }
    }

    public void onPause(Activity activity)
    {
        if (mMediationAgent != null)
        {
            mMediationAgent.onPause(activity);
        }
    }

    RewardedVideoListener mRewardedVideoListener = new RewardedVideoListener()
    {
        /**
         * Invoked when initialization of the Supersonic SDK finishes successfully.
         */
        @Override
        public void onRewardedVideoInitSuccess()
        {
            Log.d(TAG, "onRewardedVideoInitSuccess");
        }

        /**
         * Invoked when initialization of the Supersonic SDK finishes with error.
         */
        @Override
        public void onRewardedVideoInitFail(SupersonicError error)
        {
            Log.d(TAG, "onRewardedVideoInitFail: " + error.getErrorMessage());

            int errorCode = error.getErrorCode();
            String errorMsg = error.getErrorMessage();
        }

        @Override
        public void onRewardedVideoShowFail(SupersonicError se)
        {
            Log.d(TAG, "onRewardedVideoShowFail: " + se.getErrorMessage());
        }

        @Override
        public void onRewardedVideoAdOpened()
        {
            Log.d(TAG, "onRewardedVideoAdOpened");
        }

        @Override
        public void onRewardedVideoAdClosed()
        {
            Log.d(TAG,"onRewardedVideoAdClosed");

            // The close is reported as rewarded only if onRewardedVideoAdRewarded fired.
            if(listener != null) listener.onAdClosed(mRewarded);
        }

        @Override
        public void onVideoAvailabilityChanged(boolean available)
        {
            Log.d(TAG, "onVideoAvailabilityChanged: " + available);

            // Only a change to available counts as a load. Losing availability sends the delegate
            // nothing.
            if(available && listener != null) listener.onAdLoaded();
        }

        @Override
        public void onVideoStart()
        {
            Log.d(TAG, "onVideoStart");

            // The delegate's shown event comes from the video starting, not from
            // onRewardedVideoAdOpened.
            if(listener != null) listener.onAdShown();
        }

        @Override
        public void onVideoEnd()
        {
            Log.d(TAG, "onVideoEnd");
        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement)
        {
            String rewardName = placement.getRewardName();
            int rewardAmount = placement.getRewardAmount();
            Log.d(TAG, "onRewardedVideoAdRewarded");
            // Read by onRewardedVideoAdClosed, so the reward must arrive before the close for it
            // to be reported.
            mRewarded = true;
        }
    };
}
