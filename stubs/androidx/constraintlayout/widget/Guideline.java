/*
 * Stand-in for androidx.constraintlayout.widget.Guideline (androidx.constraintlayout 2.1.4): the
 * served AAR's resources do not compile with Debian's aapt, see ConstraintLayout here. A guideline
 * is an invisible marker that takes no room and draws nothing.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }
}
