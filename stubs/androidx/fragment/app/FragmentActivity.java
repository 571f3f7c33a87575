/*
 * Stand-in for androidx.fragment's FragmentActivity, the class alone: play-services-basement looks for it (instanceof)
 * when a task listener is tied to an activity (Task.addOnCompleteListener(Activity, ...)), and the served
 * androidx.fragment AAR does not load without its chain of AndroidX AARs (see Glide). No activity here extends it,
 * so such listeners take the plain android.app.Activity path.
 */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
