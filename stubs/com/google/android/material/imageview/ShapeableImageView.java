// Stand-in for Material Components' ShapeableImageView (com.google.android.material.imageview). The served
// material AAR (1.9.0) was tried: Debian's aapt cannot compile its resources (they use tags it does not know and
// AppCompat's attributes). The project only names this view as a parameter type, so it is a plain ImageView.
package com.google.android.material.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShapeableImageView extends ImageView {

    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
