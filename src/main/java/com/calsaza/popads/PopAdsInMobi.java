/*
 * Wraps InMobi interstitial ads for placements given as a comma-separated list of numeric ids and
 * forwards their events to a PopAds.PopAdsListener. initialise starts the SDK, builds one
 * InMobiInterstitial per new id and loads each one. All of these share the single
 * mInterstitialListener. A failed load goes to retryRequest, which reloads after a growing delay,
 * and a dismissed ad reloads itself. request, show and isReady look the ad up by id in
 * mPropertyAdHashMap, and the listener finds an event's placement by comparing ad references
 * against that map.
 */
package com.calsaza.popads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopAdsInMobi
{
    private static String TAG = "PopAdsInMobi";

    private PopAds.PopAdsListener listener;
    private Activity mActivity;

    InMobiInterstitial interstitialAd;

    int rewardRetryTimeout = 10;

    List<String>                mPropertyList                = new ArrayList<>();
    /**
     * Its keys record which ids were already added, so a repeated id in the list, or in a later
     * initialise call, is added only once.
     */
    HashMap<String, Boolean>    mPropertyHashMap             = new HashMap<>();
    /**
     * Current retry delay in seconds for each placement; it starts at 10 and retryRequest doubles
     * it.
     */
    HashMap<String, Integer>    mPropertyRetryHashMap        = new HashMap<>();
    /**
     * One ad object per placement id. An id missing from it gets null here, so request, show and
     * isReady on it throw a NullPointerException.
     */
    HashMap<String, InMobiInterstitial> mPropertyAdHashMap   = new HashMap<>();

    public void setDelegate(final PopAds.PopAdsListener listener)
    {
        this.listener = listener;
    }

    public void initialise(final Context context, final Activity activity, String appID, String placements)
    {
        mActivity = activity;

        Log.d(TAG,"initialise | Config: " + placements);

        InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
        InMobiSdk.init(activity, appID);

        // The list is replaced, so after a second initialise only the newly added ids are
        // requested; for example, "1,2" followed by "2,3" loads only "3" the second time.
        mPropertyList = new ArrayList<>();

        // There is no trimming, so " 2" keeps its space and fails the parse below. A string of
        // only commas splits into an empty array and skips both loops.
        String[] split_placements = placements.split(",");

        if (split_placements.length >= 1)
        {
            int i;
            for (i = 0; i < split_placements.length; i++)
            {
                if (!mPropertyHashMap.containsKey(split_placements[i]))
                {
                    Log.d(TAG, "Add Property: " + split_placements[i]);

                    mPropertyList.add(split_placements[i]);
                    mPropertyHashMap.put(split_placements[i], false);
                    mPropertyRetryHashMap.put(split_placements[i], 10);

                    // A non-numeric id throws NumberFormatException here, after it has already
                    // been put in the list and the first two maps.
                    long propertyID = Long.parseLong(split_placements[i]);
                    mPropertyAdHashMap.put(split_placements[i], new InMobiInterstitial(mActivity, propertyID, mInterstitialListener));
                }
            }

            // Loads start only after every ad object exists, so any load callback can find its
            // placement in the map.
            for (i = 0; i < mPropertyList.size(); i++)
            {
                Log.d(TAG, "Request Property: " + mPropertyList.get(i));
                request(mPropertyList.get(i));
            }
        }
    }

    public void request(String propertyID)
    {
        InMobiInterstitial interstitialAd = mPropertyAdHashMap.get(propertyID);
        interstitialAd.load();
    }

    public void retryRequest(final String placement)
    {
        // Unboxes the stored delay, so a placement never added throws a NullPointerException.
        int timeout = mPropertyRetryHashMap.get(placement);

        Log.d(TAG, "retryRequest | Placement: " + placement + " | Timeout: " + timeout);

        // The no-argument Handler binds to the calling thread's Looper, so the delayed reload runs
        // on that thread. The thread needs a Looper.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                request(placement);
            }

        }, (timeout * 1000));

        // Back off exponentially, capped at 300 seconds
        timeout = timeout * 2;
        // The delays run 10, 20, 40, 80, 160 and 300 seconds, and then stay at 300.
        if (timeout > 300)
        {
            timeout = 300;
        }

        // The delay is stored right away, while the retry already posted keeps the old value, so
        // the next failure of this placement waits the doubled time.
        mPropertyRetryHashMap.put(placement, timeout);
    }

    public void show(String placement)
    {
        InMobiInterstitial interstitialAd = mPropertyAdHashMap.get(placement);
        interstitialAd.show();
    }

    public boolean isReady(String placement)
    {
        InMobiInterstitial interstitialAd = mPropertyAdHashMap.get(placement);
        return interstitialAd.isReady();
    }

    InMobiInterstitial.InterstitialAdListener2 mInterstitialListener = new InMobiInterstitial.InterstitialAdListener2()
    {
        @Override
        public void onUserLeftApplication(InMobiInterstitial ad)
        {
            Log.d(TAG,"onUserLeftApplication");
        }

        @Override
        public void onAdWillDisplay(InMobiInterstitial ad)
        {
            Log.d(TAG,"onAdWillDisplay");
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial)
        {
            Log.d(TAG,"onAdLoadSucceeded");

            // The listener is told that something loaded, but not which placement; the loop below
            // only logs that.
            if(listener != null) listener.onAdLoaded();

            for (Map.Entry<String, InMobiInterstitial> entry : mPropertyAdHashMap.entrySet())
            {
                String key = entry.getKey();
                InMobiInterstitial value = entry.getValue();

                if (value == inMobiInterstitial)
                {
                    Log.d(TAG,"onAdLoadSucceeded | Property: " + key);
                }
            }
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status)
        {
            Log.d(TAG,"onAdLoadFailed");

            // The failed ad is matched by reference, and every entry holding it gets a retry.
            for (Map.Entry<String, InMobiInterstitial> entry : mPropertyAdHashMap.entrySet())
            {
                String key = entry.getKey();
                InMobiInterstitial value = entry.getValue();

                if (value == ad)
                {
                    retryRequest(key);
                }
            }
        }

        @Override
        public void onAdReceived(InMobiInterstitial ad)
        {
            Log.d(TAG,"onAdReceived");
        }

        @Override
        public void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards)
        {
            Log.d(TAG,"onAdRewardActionCompleted");
        }

        @Override
        public void onAdDisplayFailed(InMobiInterstitial ad)
        {
            Log.d(TAG,"onAdDisplayFailed");

            if(listener != null) listener.onAdFailed();
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial ad)
        {
            Log.d(TAG,"onAdDisplayed");

            if(listener != null) listener.onAdShown();
        }

        @Override
        public void onAdDismissed(InMobiInterstitial ad)
        {
            Log.d(TAG,"onAdDismissed");

            // Reloads before notifying, so the placement can become ready again for its next show.
            ad.load();

            // An interstitial close is always reported as rewarded.
            if(listener != null) listener.onAdClosed(true);
        }

        @Override
        public void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> rewards)
        {
            Log.d(TAG,"onAdInteraction");
        }
    };
}
