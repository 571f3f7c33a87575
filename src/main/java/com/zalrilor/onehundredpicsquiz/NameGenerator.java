package com.zalrilor.onehundredpicsquiz;

import android.content.Context;

import java.util.Random;

/**
 * Makes random player names from the syllables in the string array R.array.namegen_syllables.
 */
public class NameGenerator {

    private final String[] syllables;
    private final Random random = new Random();

    public NameGenerator(Context context) {
        syllables = context.getResources().getStringArray(R.array.namegen_syllables);
    }

    /**
     * A name of the given number of random syllables, starting with a capital letter.
     */
    public String compose(int parts) {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < parts; i++) {
            name.append(syllables[random.nextInt(syllables.length)]);
        }
        if (name.length() > 0) {
            name.setCharAt(0, Character.toUpperCase(name.charAt(0)));
        }
        return name.toString();
    }
}
