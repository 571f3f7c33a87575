// Stand-in for Ogury's OguryError (com.ogury.core). The Ogury SDK is not served here, and its ad server cannot be reached: a
// thumbnail ad loads at once and shows nothing (see OguryThumbnailAd).
package com.ogury.core;

public class OguryError extends Exception {

    private final int errorCode;

    public OguryError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
