/*
 * Checks AdConfig.getConfig's one-line summary. Each setter's value must appear under its label in
 * a fixed order, and Pic2 to Pic4, which are never set, must read 0.
 */
package com.zalrilor.onehundredpicsquiz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdConfigTest {

    @Test
    public void getConfigReportsTheValuesSetUnderTheirLabels() {
        AdConfig config = new AdConfig();
        config.setDay(2);
        config.setBanners(1);
        config.setFreePackVideo(3);
        config.setPaidPackVideo(4);
        config.setNewSessionAd(5);
        config.setLoadGameAd(6);
        config.setReturnFromGameAd(7);
        config.setReturnFromPPAd(8);
        config.setPic1(9);
        config.setPic5(13);
        config.setMinAdIntervalSeconds(60);

        // The labels differ from the setter names, for example setNewSessionAd appears as "Session
        // Start" and setLoadGameAd as "Game Start".
        assertEquals("getConfig | Day: 2 | Banners: 1 | FreePackVideo: 3 | PaidPackVideo: 4"
                + " | Session Start: 5 | Game Start: 6 | Return from Game: 7 | Return from PP: 8"
                + " | Pic1: 9 | Pic2: 0 | Pic3: 0 | Pic4: 0 | Pic5: 13 | MinAdIntervalSeconds: 60",
                config.getConfig());
    }
}
