// Stand-in for Glide (com.bumptech.glide). The served glide AAR (4.16.0) was tried: its classes do not load without
// androidx.fragment, whose own chain of AndroidX AARs (activity, lifecycle, savedstate, core, ...) is not on the
// class path. This stand-in loads one image into an ImageView, from a Uri (file, content, or http/https on a
// background thread, shown on the main thread) or from a Firebase Storage reference, read through its
// getBytes(long). The placeholder shows until the image is there, and stays if it cannot be loaded.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.gms.tasks.Task;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** One image request: with(context).load(model).placeholder(id).into(view). */
public class Glide {

    private static final String TAG = "Glide";
    private static final long MAX_BYTES = 10 * 1024 * 1024;
    private final Context context;
    private Object model;
    private int placeholderId;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide load(Object model) {
        this.model = model;
        return this;
    }

    public Glide placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void into(final ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (model == null) {
            return;
        }
        try {
            if (model instanceof Uri) {
                final Uri uri = (Uri) model;
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    final Handler mainHandler = new Handler(Looper.getMainLooper());
                    new Thread(() -> {
                        try (InputStream in = new URL(uri.toString()).openStream()) {
                            final Bitmap bitmap = BitmapFactory.decodeStream(in);
                            mainHandler.post(() -> show(view, bitmap));
                        } catch (IOException e) {
                            Log.w(TAG, "Cannot load " + uri, e);
                        }
                    }).start();
                } else {
                    try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                            : context.getContentResolver().openInputStream(uri)) {
                        show(view, BitmapFactory.decodeStream(in));
                    }
                }
            } else {
                Task<byte[]> bytes = (Task<byte[]>) model.getClass().getMethod("getBytes", long.class).invoke(model, MAX_BYTES);
                bytes.addOnSuccessListener(data -> show(view, BitmapFactory.decodeByteArray(data, 0, data.length)));
                bytes.addOnFailureListener(e -> Log.w(TAG, "Cannot load " + model, e));
            }
        } catch (IOException | ReflectiveOperationException e) {
            Log.w(TAG, "Cannot load " + model, e);
        }
    }

    private void show(ImageView view, Bitmap bitmap) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            Log.w(TAG, "Not an image: " + model);
        }
    }
}
