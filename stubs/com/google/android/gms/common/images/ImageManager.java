/*
 * Stand-in for Play services' ImageManager: the class is in play-services-base, served as an AAR (18.1.0), which
 * needs androidx.fragment (and androidx.core), the same chain of AndroidX AARs that keeps Glide's AAR off the class
 * path. It shows the default image, then the image at the Uri when it can be read on this machine
 * (file, content or resource); nothing is fetched from the network.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public final class ImageManager {

    private final Context context;

    private ImageManager(Context context) {
        this.context = context;
    }

    public static ImageManager create(Context context) {
        return new ImageManager(context.getApplicationContext());
    }

    public void loadImage(ImageView imageView, Uri uri, int defaultResId) {
        imageView.setImageResource(defaultResId);
        if (uri == null) {
            return;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        } catch (IOException | RuntimeException e) {
            Log.w("ImageManager", "loadImage | " + uri + " | " + e);
        }
    }
}
