/*
 * Loads four sounds into one SoundPool in the private constructor and keeps the sample ids that
 * load returns. The singleton is built lazily with App.getContext(). Each public play method
 * passes its id to play, which sounds it once at full volume and normal speed.
 */
package com.zalrilor.onehundredpicsquiz;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Plays the interface's short sounds (res/raw) through one SoundPool.
 */
public class SoundPlayer {

    private static volatile SoundPlayer sInstance;

    private final SoundPool soundPool;
    private final int tapId;
    private final int slideInId;
    private final int slideOutId;
    private final int hintAppearId;

    private SoundPlayer(Context context) {
        // At most four sounds play at the same time. USAGE_GAME with CONTENT_TYPE_SONIFICATION
        // marks them as game interface effects.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        // load returns an id at once while decoding continues in the background. Playing an id
        // before it has finished loading makes no sound.
        tapId = soundPool.load(context, R.raw.tap, 1);
        slideInId = soundPool.load(context, R.raw.slidein, 1);
        slideOutId = soundPool.load(context, R.raw.slideout, 1);
        hintAppearId = soundPool.load(context, R.raw.hintappear, 1);
    }

    public static SoundPlayer getInstance() {
        // Double-checked locking: the field is volatile so other threads see the finished
        // instance, and the second check stops two threads from each building a pool.
        if (sInstance == null) {
            synchronized (SoundPlayer.class) {
                if (sInstance == null) sInstance = new SoundPlayer(App.getContext());
            }
        }
        return sInstance;
    }

    private void play(int soundId) {
        // The arguments are left and right volume 1, priority 1, loop 0 (play once) and rate 1
        // (normal speed).
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }

    public void playTap() {
        play(tapId);
    }

    public void playSlideIn() {
        play(slideInId);
    }

    public void playSlideOut() {
        play(slideOutId);
    }

    public void playHintAppear() {
        play(hintAppearId);
    }
}
