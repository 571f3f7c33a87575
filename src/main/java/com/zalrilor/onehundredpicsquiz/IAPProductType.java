package com.zalrilor.onehundredpicsquiz;

/**
 * The kind of an in-app product that PlatformHelper offers.
 */
public enum IAPProductType {
    CONSUMABLE
}
