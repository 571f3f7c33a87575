/*
 * Shows a popup that promotes another app, reading its name, reward, icons, link and backoff times
 * from the static XPromo.xpromoObject and storing its state in XPromo.appPreferences. Pressing Get
 * records the first click on that destination and pushes the next-popup time out by the get
 * backoff. Every press then sends a "Click" tracking ping and opens the destination URL. Pressing
 * Close pushes the next-popup time out by the later backoff and closes the popup. Both icons load
 * on background tasks while the screen is already showing.
 */
package com.calsaza.popxpromosdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public class XPromoActivity extends Activity {
    private static String TAG = "XPromoActivity";
    ImageView appIcon;
    ImageView rewardIcon;
    /**
     * Factor that getPX multiplies into its result after converting dp to pixels.
     */
    float sizeMultipler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_get);

        TextView popupTitle = (TextView) findViewById(R.id.popuptitle);
        popupTitle.setTypeface(XPromo.boldTF);

        TextView appName = (TextView) findViewById(R.id.appname);
        appName.setTypeface(XPromo.boldTF);
        appName.setText(XPromo.xpromoObject.getDestinationAppName());

        TextView rewardValue = (TextView) findViewById(R.id.rewardvalue);
        rewardValue.setTypeface(XPromo.boldTF);
        rewardValue.setText(String.valueOf(XPromo.xpromoObject.getRewardValue()));

        Button getButton = (Button) findViewById(R.id.getbutton);
        getButton.setTypeface(XPromo.boldTF);
        getButton.setOnClickListener(new View.OnClickListener() {
            // The set returned by getStringSet must not be modified in place, so it is copied into
            // a new HashSet before the destination ID is added.
            public void onClick(View arg0) {

                // Get Set of Clicked Apps
                Set<String> myClicks = new HashSet<String>(XPromo.appPreferences
                        .getStringSet("xpromo_clicked", new HashSet<String>()));

                // If AppID is not in list of clicked apps, then add it and up the ts
                if(!myClicks.contains(XPromo.xpromoObject.getDestinationAppID())) {
                    // Only the first click on a destination is recorded and starts the get
                    // backoff. Repeat clicks skip the preference write but still send the ping and
                    // open the link.
                    Log.d(TAG, "onCreate | getButton-onClick | Add " + XPromo.xpromoObject.getDestinationAppID() + " to list of clicked apps");
                    myClicks.add(XPromo.xpromoObject.getDestinationAppID());

                    // Save to Shared Preferences
                    SharedPreferences.Editor editor = XPromo.appPreferences.edit();
                    // Time is kept in whole seconds. For example, now = 1000 with a get backoff of
                    // 86400 stores 87400 as the next-popup time.
                    long unixTime = System.currentTimeMillis() / 1000L;
                    editor.putLong("xpromo_nextpopupts", unixTime + XPromo.xpromoObject.getGetBackoffSeconds());
                    editor.putStringSet("xpromo_clicked", myClicks);
                    // commit writes synchronously, so the new timestamp and click set are saved
                    // before the browser takes the foreground.
                    editor.commit();
                }

                XPromo.sendTrackingPing(XPromo.thisAppID, XPromo.xpromoObject.getDestinationAppID(), "Click");

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(XPromo.xpromoObject.getDestinationAppURL()));
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(browserIntent);
            }
        });

        appIcon = (ImageView) findViewById(R.id.appicon);
        new DownloadImageTask(appIcon).execute(XPromo.xpromoObject.getDestinationAppIconURL());
        rewardIcon = (ImageView) findViewById(R.id.rewardicon);
        new DownloadImageTask(rewardIcon).execute(XPromo.xpromoObject.getRewardIconURL());

        Button closeButton = (Button) findViewById(R.id.closebutton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                SharedPreferences.Editor editor = XPromo.appPreferences.edit();
                long unixTime = System.currentTimeMillis() / 1000L;
                // Dismissing uses the later backoff rather than the get backoff. With now = 1000
                // and a later backoff of 3600, the stored time is 4600.
                editor.putLong("xpromo_nextpopupts", unixTime + XPromo.xpromoObject.getLaterBackoffSeconds());
                editor.commit();

                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        // Finishing on pause closes the popup whenever it leaves the foreground, for example when
        // the destination URL opens. Returning to the app therefore does not show it again.
        finish();
        super.onPause();
    }

    /**
     * Fetches the first URL on a background thread and decodes it into a Bitmap. The result is
     * applied to the given ImageView on the UI thread. Any failure yields null, which leaves the
     * view without an image.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            // try-with-resources closes the network stream even when decoding throws.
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

    public int getPX(int dp)
    {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // xdpi / DENSITY_DEFAULT (160) converts dp to pixels from the horizontal dpi. For example,
        // dp = 10 at xdpi = 320 gives 20, which is then multiplied by sizeMultipler and truncated.
        int px = Math.round(dp*(metrics.xdpi/DisplayMetrics.DENSITY_DEFAULT));
        px = (int) (px * sizeMultipler);
        return px;
    }
}
