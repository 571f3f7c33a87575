/*
 * Holds one set of ad-placement settings as plain int fields, read and written through matching
 * getters and setters that do no checking or conversion. Nothing here gives a field a starting
 * value, so any field that is never set stays at Java's default of 0. getConfig flattens most of
 * the fields into a single pipe-separated line for logging.
 */
package com.zalrilor.onehundredpicsquiz;

public class AdConfig {

    /**
     * Fields are package-private, so code in the same package can also read or write them directly
     * without going through the accessors.
     */
    int Day;
    int Banners;

    int newSessionAd;
    int loadGameAd;
    int returnFromGameAd;
    int returnFromPPAd;

    int freePackVideo;
    int paidPackVideo;

    int Pic1;
    int Pic2;
    int Pic3;
    int Pic4;
    int Pic5;
    int Pic6;
    int Pic7;
    int Pic8;
    int Pic9;
    int Pic10;

    int nextLevel;

    /**
     * Stored exactly as given, with no unit conversion or lower bound applied here.
     */
    int minAdIntervalSeconds;

    /**
     * Builds the text by string concatenation on each call. It covers Day, Banners, the two
     * pack-video fields, the four placement fields, Pic1 through Pic5 and minAdIntervalSeconds,
     * but not Pic6 through Pic10 or nextLevel. For example, with Day 3 and every other field 0,
     * the text starts "getConfig | Day: 3 | Banners: 0".
     */
    public String getConfig() {
        String temp="getConfig | Day: "+Day+" | Banners: "+Banners+" | FreePackVideo: "+freePackVideo+" | PaidPackVideo: "+paidPackVideo+
                " | Session Start: "+newSessionAd+" | Game Start: "+loadGameAd+" | Return from Game: "+returnFromGameAd+" | Return from PP: "+returnFromPPAd+
                " | Pic1: "+Pic1+" | Pic2: "+Pic2+" | Pic3: "+Pic3+" | Pic4: "+Pic4+" | Pic5: "+Pic5+" | MinAdIntervalSeconds: "+minAdIntervalSeconds;
        return temp;
    }

    public int getBanners() {
        return Banners;
    }

    public int getDay() {
        return Day;
    }

    public int getFreePackVideo() {
        return freePackVideo;
    }

    public int getLoadGameAd() {
        return loadGameAd;
    }

    public int getMinAdIntervalSeconds() {
        return minAdIntervalSeconds;
    }

    public int getNewSessionAd() {
        return newSessionAd;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public int getPaidPackVideo() {
        return paidPackVideo;
    }

    public int getPic1() {
        return Pic1;
    }

    public int getPic10() {
        return Pic10;
    }

    public int getPic2() {
        return Pic2;
    }

    public int getPic3() {
        return Pic3;
    }

    public int getPic4() {
        return Pic4;
    }

    public int getPic5() {
        return Pic5;
    }

    public int getPic6() {
        return Pic6;
    }

    public int getPic7() {
        return Pic7;
    }

    public int getPic8() {
        return Pic8;
    }

    public int getPic9() {
        return Pic9;
    }

    public int getReturnFromGameAd() {
        return returnFromGameAd;
    }

    public int getReturnFromPPAd() {
        return returnFromPPAd;
    }

    /**
     * Setters store the argument unchanged, so negative or zero values pass through as they are.
     */
    public void setBanners(int banners) {
        Banners = banners;
    }

    public void setDay(int day) {
        Day = day;
    }

    public void setFreePackVideo(int freePackVideo) {
        this.freePackVideo = freePackVideo;
    }

    public void setLoadGameAd(int loadGameAd) {
        this.loadGameAd = loadGameAd;
    }

    public void setMinAdIntervalSeconds(int minAdIntervalSeconds) {
        this.minAdIntervalSeconds = minAdIntervalSeconds;
    }

    public void setNewSessionAd(int newSessionAd) {
        this.newSessionAd = newSessionAd;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setPaidPackVideo(int paidPackVideo) {
        this.paidPackVideo = paidPackVideo;
    }

    public void setPic1(int pic1) {
        Pic1 = pic1;
    }

    public void setPic10(int pic10) {
        Pic10 = pic10;
    }

    public void setPic2(int pic2) {
        Pic2 = pic2;
    }

    public void setPic3(int pic3) {
        Pic3 = pic3;
    }

    public void setPic4(int pic4) {
        Pic4 = pic4;
    }

    public void setPic5(int pic5) {
        Pic5 = pic5;
    }

    public void setPic6(int pic6) {
        Pic6 = pic6;
    }

    public void setPic7(int pic7) {
        Pic7 = pic7;
    }

    public void setPic8(int pic8) {
        Pic8 = pic8;
    }

    public void setPic9(int pic9) {
        Pic9 = pic9;
    }

    public void setReturnFromGameAd(int returnFromGameAd) {
        this.returnFromGameAd = returnFromGameAd;
    }

    public void setReturnFromPPAd(int returnFromPPAd) {
        this.returnFromPPAd = returnFromPPAd;
    }
}
