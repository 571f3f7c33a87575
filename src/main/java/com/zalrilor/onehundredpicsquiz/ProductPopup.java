package com.zalrilor.onehundredpicsquiz;

import android.app.Activity;

/**
 * A screen that is not part of this project; PlatformHelper names it among the activities that
 * show no thumbnail ad.
 */
public class ProductPopup extends Activity {
}
