package com.zalrilor.onehundredpicsquiz;

/**
 * Holds a piece of a hidden value that is not part of this project.
 */
public class Helper {

    /**
     * The value is not in this project, so no key is returned.
     */
    public static String getP2() {
        return "";
    }
}
