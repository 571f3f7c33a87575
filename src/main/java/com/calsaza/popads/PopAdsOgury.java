/*
 * Wraps the Presage SDK behind the same delegate calls used by the other ad classes. initialise
 * gives the SDK a context and starts it. Each show asks for an "interstitial" with a new handler
 * that maps the SDK's outcomes to onAdFailed, onAdShown and onAdClosed.
 */
package com.calsaza.popads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import io.presage.Presage;
import io.presage.utils.IADHandler;

public class PopAdsOgury
{
    private static String TAG = "PopAdsOgury";

    private PopAds.PopAdsListener listener;

    public void setDelegate(final PopAds.PopAdsListener listener)
    {
        this.listener = listener;
    }

    public void initialise(final Context context, final Activity activity, String testID, String testID2)
    {
        // The context must be set before start is called.
        Presage.getInstance().setContext(context);
        Presage.getInstance().start();
    }

    public void request()
    {

    }

    public void show(String placement)
    {
        // A new handler is created for each show, so its events belong to this single request and
        // reach whichever delegate is set when they fire.
        Presage.getInstance().adToServe("interstitial", new IADHandler()
        {
            @Override
            public void onAdNotFound()
            {
                Log.d(TAG,"onAdNotFound");

                // A missing ad and an error are both reported as a failure.
                if(listener != null) listener.onAdFailed();
            }

            @Override
            public void onAdFound()
            {
                // Finding an ad sends the delegate nothing; the displayed event below reports the
                // show.
                Log.d(TAG,"onAdFound");
            }

            @Override
            public void onAdClosed()
            {
                Log.d(TAG,"onAdClosed");

                // A close is always reported as rewarded, whatever was viewed.
                if(listener != null) listener.onAdClosed(true);
            }

            @Override
            public void onAdError(int code)
            {
                Log.d(TAG,String.format("onAdError: %d", code));

                if(listener != null) listener.onAdFailed();
            }

            @Override
            public void onAdDisplayed()
            {
                Log.d(TAG,"onAdDisplayed");

                if(listener != null) listener.onAdShown();
            }
        });
    }
}
