/*
 * Builds a reward summary from the extras of the launching intent. onCreate passes each of the
 * four reward kinds to showReward, which reads that kind's '<KIND>REWARD' and '<KIND>REWARDPRE'
 * ints and fills that kind's row. onCreate then wires the Collect button, which plays a tap and
 * returns RESULT_OK.
 */
package com.zalrilor.onehundredpicsquiz;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows what a purchase, gift or video gave: each reward (COINSREWARD, HINTSREWARD, SKIPSREWARD,
 * PACKSREWARD) above 0, with the balance before it (the *PRE extras) and after it. Collect closes
 * the screen with RESULT_OK.
 */
public class ItemRewardPopup extends Activity {

    static String TAG = ItemRewardPopup.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.itemreward_popup);

        Bundle bundle = getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras. An empty Bundle makes every
        // getInt below return 0, so every row is hidden instead of the screen failing.
        if (bundle == null) {
            bundle = new Bundle();
        }
        showReward(bundle, "COINS", R.id.coinsrewardlayout, R.id.coinsrewardtext, R.id.coinsbalancetext);
        showReward(bundle, "HINTS", R.id.hintsrewardlayout, R.id.hintsrewardtext, R.id.hintsbalancetext);
        showReward(bundle, "SKIPS", R.id.skipsrewardlayout, R.id.skipsrewardtext, R.id.skipsbalancetext);
        showReward(bundle, "PACKS", R.id.packsrewardlayout, R.id.packsrewardtext, R.id.packsbalancetext);

        ((TextView) findViewById(R.id.itemrewardtitle)).setTypeface(App.boldTF);
        Button collectButton = (Button) findViewById(R.id.collectbutton);
        collectButton.setTypeface(App.boldTF);
        collectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SoundPlayer.getInstance().playTap();
                // The result is set before finish() so that the caller's onActivityResult receives
                // RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    private void showReward(Bundle bundle, String kind, int layoutId, int rewardTextId, int balanceTextId) {
        // getInt gives 0 for a missing key, so a kind the caller did not send counts as no reward.
        int reward = bundle.getInt(kind + "REWARD");
        int pre = bundle.getInt(kind + "REWARDPRE");
        Log.d(TAG, "showReward | " + kind + ": " + reward + " [Pre: " + pre + "]");

        // Only a positive reward shows its row. A reward of 0 or less hides the row, but the texts
        // below are still filled.
        findViewById(layoutId).setVisibility(reward > 0 ? View.VISIBLE : View.GONE);
        TextView rewardText = (TextView) findViewById(rewardTextId);
        rewardText.setTypeface(App.boldTF);
        // For example, a pre balance of 40 and a reward of 20 show "+20", and the balance string
        // is formatted with 40 and 60.
        rewardText.setText("+" + reward);
        ((TextView) findViewById(balanceTextId)).setText(getString(R.string.itemreward_balance, pre, pre + reward));
    }
}
