// Stand-in for Ogury's OguryThumbnailGravity (com.ogury.ed). The Ogury SDK is not served here, and its ad server cannot be reached: a
// thumbnail ad loads at once and shows nothing (see OguryThumbnailAd).
package com.ogury.ed;

/** The corner of the screen that a thumbnail ad sits in. */
public enum OguryThumbnailGravity {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
