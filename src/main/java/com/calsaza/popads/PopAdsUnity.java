/*
 * Wraps Unity Ads, with this class acting as the SDK listener passed at initialisation. show plays
 * a placement only when the SDK reports it ready. Callbacks become the delegate's loaded, shown
 * and closed events, and a close counts as rewarded only for a completed video.
 */
package com.calsaza.popads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class PopAdsUnity implements IUnityAdsListener
{
    private static String TAG = "PopAdsUnity";

    private PopAds.PopAdsListener listener;
    private Activity mActivity;

    public void setDelegate(final PopAds.PopAdsListener listener)
    {
        this.listener = listener;
    }

    public void initialise(final Context context, final Activity activity, String appID, String testID)
    {
        // Kept because show needs an activity to play in.
        mActivity = activity;

        UnityAds.initialize(mActivity, appID, this);
    }

    public void show(String placement)
    {
        // An unready placement is skipped silently, with no callback to the delegate.
        if (UnityAds.isReady(placement))
        {
            UnityAds.show(mActivity, placement);
        }
    }

    public boolean isReady(String placement)
    {
        return UnityAds.isReady(placement);
    }

    @Override
    public void onUnityAdsReady(String placement)
    {
        Log.d(TAG, "onUnityAdsReady");

        // Each ready placement fires this separately, and the delegate is not told which one.
        if(listener != null) listener.onAdLoaded();
    }

    @Override
    public void onUnityAdsStart(String placement)
    {
        Log.d(TAG, "onUnityAdsStart");

        if(listener != null) listener.onAdShown();
    }

    @Override
    public void onUnityAdsFinish(String placement, UnityAds.FinishState result)
    {
        Log.d(TAG, "onUnityAdsFinish");

        // Only a finish that completed the video is reported as rewarded.
        if(listener != null) listener.onAdClosed(result == UnityAds.FinishState.COMPLETED);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
    {
        // Errors are only logged, so the delegate receives no failure event.
        Log.d(TAG, "onUnityAdsError: " + error);
    }
}
