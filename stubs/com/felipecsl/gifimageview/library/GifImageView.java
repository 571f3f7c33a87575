// Stand-in for GifImageView (com.felipecsl.gifimageview.library). The library is not served by the registries
// reached here. The project only hands this view to Glide, so it is a plain ImageView that shows still images.
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
