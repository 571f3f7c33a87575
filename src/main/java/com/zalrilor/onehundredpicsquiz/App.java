package com.zalrilor.onehundredpicsquiz;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

/**
 * The application: holds the static state the other classes read and sets the core going.
 */
public class App extends Application {

    private static App instance;
    private static Context context;

    public static Typeface boldTF;
    public static Typeface regularTF;

    public static String PackageName;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        PackageName = getPackageName();
        boldTF = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Bold.ttf");
        regularTF = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }
}
