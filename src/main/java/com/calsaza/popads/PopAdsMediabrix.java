/*
 * Wraps MediaBrix zones and serves as the SDK's event listener itself. initialise records each
 * zone and starts the SDK. The first onStarted then loads every zone. onAdReady marks a zone ready
 * and resets its retry delay, and onAdUnavailable schedules a delayed reload with a growing delay.
 * show clears the zone's ready flag and sets the reward state by ad type. onAdClosed reports that
 * state and reloads the zone, and onDestroy cancels retries still pending.
 */
package com.calsaza.popads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.mediabrix.android.api.IAdEventsListener;
import com.mediabrix.android.api.MediabrixAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PopAdsMediabrix implements IAdEventsListener
{
    private static String TAG = "PopAdsMediabrix";

    private PopAds.PopAdsListener listener;

    private Context mContext;

    List<String>                mZoneList               = new ArrayList<>();
    /**
     * Ready flag per zone: false when added or shown, true after onAdReady. isReady reads it.
     */
    HashMap<String, Boolean>    mZoneHashMap            = new HashMap<>();
    /**
     * Retry delay in seconds per zone: 10 when added or after a ready ad, then doubled by
     * retryRequest.
     */
    HashMap<String, Integer>    mZoneRetryHashMap       = new HashMap<>();

    private boolean mRewarded;
    private boolean mNeedsRewarding;
    private boolean sdkInitialised = false;
    /**
     * Created on the first retry and then reused, so onDestroy can cancel every pending retry
     * through one handler.
     */
    private Handler mRetryHandler;

    public void setDelegate(final PopAds.PopAdsListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onStarted(String message)
    {
        Log.d(TAG,"onStarted | Status: " + message);

        // Only the first onStarted loads the zones, and later start events request nothing.
        if (!sdkInitialised)
        {
            sdkInitialised = true;

            int i;
            for (i = 0; i < mZoneList.size(); i++)
            {
                Log.d(TAG, "Request Zone: " + mZoneList.get(i));
                request(mZoneList.get(i));
            }
        }
    }

    @Override
    public void onAdReady(String target)
    {
        Log.d(TAG,"onAdReady | Target: " + target);

        // Until show clears this flag, isReady reports the zone ready.
        mZoneHashMap.put(target, true);
        // A later failure of this zone starts again from the first delay.
        mZoneRetryHashMap.put(target, 10);

        if(listener != null) listener.onAdLoaded();
    }

    @Override
    public void onAdUnavailable(String target)
    {
        Log.d(TAG,"onAdUnavailable | Target: " + target);

        // Every unavailable report schedules another load, so a zone keeps retrying at up to
        // 300-second intervals until it gets an ad.
        retryRequest(target);
    }

    @Override
    public void onAdShown(String target)
    {
        Log.d(TAG,"onAdShown | Target: " + target);

        if(listener != null) listener.onAdShown();
    }

    @Override
    public void onAdRewardConfirmation(String target)
    {
        Log.d(TAG,"onAdRewardConfirmation | Target: " + target);

        // This is what turns a rewarded show into a rewarded close; for other types mRewarded is
        // already true.
        mRewarded = true;
    }

    @Override
    public void onAdClicked(String target)
    {
        Log.d(TAG,"onAdClicked | Target: " + target);
    }

    @Override
    public void onAdClosed(String target)
    {
        Log.d(TAG, "onAdClosed | Target: " + target);

        if(listener != null) listener.onAdClosed(mRewarded);

        // Reloads the same zone after reporting, so it can become ready again.
        request(target);
    }

    public void initialise(final Context context, final Activity activity, String appID, String placements)
    {
        mContext = context;

        String[] split_placements = placements.split(",");

        if (split_placements.length >= 1)
        {
            int i;
            for (i = 0; i < split_placements.length; i++)
            {
                // Zones already known, from this list or from an earlier call, are skipped, so no
                // zone is registered twice.
                if (!mZoneHashMap.containsKey(split_placements[i]))
                {
                    Log.d(TAG, "Add Zone: " + split_placements[i]);

                    mZoneList.add(split_placements[i]);
                    mZoneHashMap.put(split_placements[i], false);
                    mZoneRetryHashMap.put(split_placements[i], 10);
                }
            }
        }

        Log.d(TAG,"initialize");

        String manifestURL = "https://mobile.mediabrix.com/v2/manifest/";

        // Nothing is loaded here; zones are first requested from onStarted once the SDK reports it
        // has started.
        MediabrixAPI.getInstance().initialize(context, manifestURL, appID, this);
    }

    public void retryRequest(final String placement)
    {
        // Unboxes the stored delay, so a zone never added throws a NullPointerException.
        int timeout = mZoneRetryHashMap.get(placement);

        Log.d(TAG, "retryRequest | Target: " + placement + " | Timeout: " + timeout);

        if (mRetryHandler == null)
        {
            mRetryHandler = new Handler();
        }
        mRetryHandler.postDelayed(new Runnable()
        {
            @Override
            public void run() {
                Log.d(TAG, "retryRequest | Start Request");
                request(placement);
            }

        }, (timeout * 1000));

        // Back off exponentially, capped at 300 seconds
        timeout = timeout * 2;
        if (timeout > 300)
        {
            timeout = 300;
        }

        mZoneRetryHashMap.put(placement, timeout);
    }

    public void request(String placement)
    {
       // Each load is sent an empty parameter map.
       HashMap<String,String> params = new HashMap<String,String>();
       MediabrixAPI.getInstance().load(mContext, placement, params);
    }

    public void show(String placement, String type)
    {
        // Type "r" marks a rewarded show. Here mRewarded starts false and becomes true only on
        // onAdRewardConfirmation, while any other type, such as "i", starts it true. A null type
        // throws a NullPointerException.
        mNeedsRewarding = (type.equals("r")) ? true : false;
        mRewarded       = (type.equals("r")) ? false : true;

        // Cleared before showing, so isReady stays false for this zone until the reload after
        // close reports ready.
        mZoneHashMap.put (placement, false);
        MediabrixAPI.getInstance().show(mContext, placement);
    }

    public boolean isReady(String target) 
    {
        // Unboxes the flag, so a zone never added throws a NullPointerException.
        boolean ready = mZoneHashMap.get(target);

        return ready;
    }

    public void onPause(Activity activity)
    {
        MediabrixAPI.getInstance().onPause(activity);
    }

    public void onResume(Activity activity)
    {
        MediabrixAPI.getInstance().onResume(activity);
    }

    public void onDestroy(Activity activity)
    {
       // Retries still waiting would load ads after destroy.
       if (mRetryHandler != null) mRetryHandler.removeCallbacksAndMessages(null);
       MediabrixAPI.getInstance().onDestroy(activity);
    }
}
