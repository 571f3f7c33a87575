/*
 * Stand-in for androidx.constraintlayout.widget.ConstraintLayout (androidx.constraintlayout 2.1.4):
 * the served AAR's resources do not compile with Debian's aapt (its values.xml gives android:
 * attributes a format again), so layouts get this plain frame instead of the constraint solver;
 * children are placed with the frame's gravity and margins.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
