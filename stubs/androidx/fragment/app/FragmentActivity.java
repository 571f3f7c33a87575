// Stand-in for androidx.fragment's FragmentActivity: the served fragment AAR needs its own chain of AndroidX AARs
// (activity, lifecycle, savedstate, core, ...), which is not on the class path. Play services basement (served) asks
// whether an activity is one when a Task listener is tied to it; no activity here is, so basement ties the listener
// to a platform fragment.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
