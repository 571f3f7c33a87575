/*
 * Wraps the VunglePub singleton, which holds one global ad rather than per-placement ads.
 * initialise starts the SDK, attaches vungleListener and sets auto-rotation on the global ad
 * config. show and isReady then work on that single ad. Listener events become the delegate's
 * loaded, shown, failed and closed calls.
 */
package com.calsaza.popads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

public class PopAdsVungle
{
    private static String TAG = "PopAdsAdVungle";

    private PopAds.PopAdsListener listener;
    /**
     * The singleton is fetched when this object is constructed, before initialise runs.
     */
    final VunglePub vunglePub = VunglePub.getInstance();

    public void setDelegate(final PopAds.PopAdsListener listener)
    {
        this.listener = listener;
    }

    public void initialise(final Context context, final Activity activity, String appID, String testID)
    {
        vunglePub.init(context, appID);
        // The listener is attached after init, so playability events come to this class.
        vunglePub.setEventListeners(vungleListener);

        final AdConfig globalAdConfig = vunglePub.getGlobalAdConfig();
        // The global config applies to every later playAd call, so all ads rotate freely.
        globalAdConfig.setOrientation(Orientation.autoRotate);
    }

    public void show(String placement)
    {
        // The placement argument is not passed on; the single global ad is played.
        vunglePub.playAd();
    }

    /**
     * Takes no placement, because playability is global to the SDK.
     */
    public boolean isReady()
    {
        return vunglePub.isAdPlayable();
    }

    private final EventListener vungleListener = new EventListener()
    {
        @Override
        public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked)
        {
            Log.d(TAG,"Vungle | onAdEnd");

            // A close counts as rewarded only when the SDK reports a successful view.
            if(listener != null) listener.onAdClosed(wasSuccessfulView);
        }

        @Override
        public void onAdStart()
        {
            Log.d(TAG,"Vungle | onAdStart");

            if(listener != null) listener.onAdShown();
        }

        @Override
        public void onAdUnavailable(String reason)
        {
            Log.d(TAG,"Vungle | onAdUnavailable");

            if(listener != null) listener.onAdFailed();
        }

        @Override
        public void onAdPlayableChanged(boolean isAdPlayable)
        {
            Log.d(TAG,"Vungle | onAdPlayableChanged");

            // Only a change to playable is reported as a load. Becoming unplayable sends the
            // delegate nothing.
            if(isAdPlayable && listener != null) listener.onAdLoaded();
        }

        @Override
        @Deprecated
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis)
        {

        }
    };
}
