/*
 * Shows a reward-collect screen for a promoted app, using the static XPromo.xpromoCollectObject
 * for its name, reward value and icon URLs. Pressing Collect adds the destination app ID to the
 * "xpromo_install" string set in XPromo.appPreferences. It then reads the set back for logging,
 * returns RESULT_OK to the launching activity and finishes. Icons load through an inner background
 * task that mirrors the one in the popup screen. Unlike the popup, this screen sends no tracking
 * ping and writes no backoff timestamp.
 */
package com.calsaza.popxpromosdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public class XPromoCollectActivity extends Activity {
    private static String TAG = "XPromoCollectActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collect);

        TextView appNameText = (TextView) findViewById(R.id.appname);
        appNameText.setTypeface(XPromo.boldTF);
        appNameText.setText(XPromo.xpromoCollectObject.getDestinationAppName());

        TextView rewardValueText = (TextView) findViewById(R.id.rewardvalue);
        rewardValueText.setTypeface(XPromo.boldTF);
        rewardValueText.setText(String.valueOf(XPromo.xpromoCollectObject.getRewardValue()));

        Button collectButton = (Button) findViewById(R.id.collectbutton);
        collectButton.setTypeface(XPromo.boldTF);
        collectButton.setOnClickListener(new View.OnClickListener() {
            // The stored set is copied first because a set returned by getStringSet must not be
            // modified in place.
            public void onClick(View arg0) {

                Log.d(TAG, "onCreate | collectButton-onClick | Add " + XPromo.xpromoCollectObject.getDestinationAppID() + " to list of credited apps");

                // Get Set of Installed Apps
                Set<String> myInstalled = new HashSet<String>(XPromo.appPreferences
                        .getStringSet("xpromo_install", new HashSet<String>()));

                Log.d(TAG, "Pre Installed List: " + myInstalled);

                // Add AppID to Set of installed apps
                myInstalled.add(XPromo.xpromoCollectObject.getDestinationAppID());
                // The set ignores duplicates, so collecting the same destination twice leaves a
                // single entry.
                Log.d(TAG, "sendCollectEvent | Add AppID to installed list: " + XPromo.xpromoCollectObject.getDestinationAppID());

                // Save into SharedPreferences
                SharedPreferences.Editor editor = XPromo.appPreferences.edit();
                editor.putStringSet("xpromo_install", myInstalled);
                // commit writes synchronously, so the read-back that follows sees the updated set.
                editor.commit();

                // Verify
                Set<String> myInstalled2 = new HashSet<String>(XPromo.appPreferences
                        .getStringSet("xpromo_install", new HashSet<String>()));

                Log.d(TAG, "Post Installed List: " + myInstalled2);

                // The result intent carries no extras, so the caller learns only that collection
                // succeeded. Leaving by Back sets no result here, and Android then reports
                // RESULT_CANCELED.
                Intent resultIntent = new Intent();
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });

        ImageView appIcon = (ImageView) findViewById(R.id.appicon);
        new DownloadImageTask(appIcon).execute(XPromo.xpromoCollectObject.getDestinationAppIconURL());
        ImageView rewardIcon = (ImageView) findViewById(R.id.rewardicon);
        new DownloadImageTask(rewardIcon).execute(XPromo.xpromoCollectObject.getRewardIconURL());
    }

    /**
     * Downloads and decodes the first URL off the UI thread, then sets the bitmap on the UI
     * thread. Errors are logged and produce null, which leaves the view empty.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            // try-with-resources closes the stream whether or not decoding succeeds.
            try (InputStream in = new java.net.URL(urldisplay).openStream()) {
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }
    }

}
