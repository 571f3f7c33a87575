/*
 * Represents the top-level advert JSON document for Gson: the "adverts" array becomes a list of
 * Advert objects, and the remaining keys become int settings alongside it. Accessors return and
 * store values unchanged, with no range checks.
 */
package com.zalrilor.onehundredpicsquiz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Adverts {

    /**
     * Null if the "adverts" key is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("adverts")
    List<Advert> Adverts;

    @SerializedName("adcount")
    int AdCount;

    @SerializedName("addisplaymethod")
    int AdDisplayMethod;

    @SerializedName("firstaddeploy")
    int FirstAdDeploy;

    @SerializedName("minadinterval")
    int MinAdInterval;

    @SerializedName("minadsessions")
    int MinAdSessions;

    public Adverts() {
    }

    public int getAdCount() {
        return AdCount;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * object's contents.
     */
    public List<Advert> getAdverts() {
        return Adverts;
    }

    public int getFirstAdDeploy() {
        return FirstAdDeploy;
    }

    public int getAdDisplayMethod() {
        return AdDisplayMethod;
    }

    public int getMinAdInterval() {
        return MinAdInterval;
    }

    public int getMinAdSessions() {
        return MinAdSessions;
    }

    public void setAdCount(int adCount) {
        AdCount = adCount;
    }

    public void setAdDisplayMethod(int adDisplayMethod) {
        AdDisplayMethod = adDisplayMethod;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getAdverts.
     */
    public void setAdverts(List<Advert> adverts) {
        Adverts = adverts;
    }

    public void setFirstAdDeploy(int firstAdDeploy) {
        FirstAdDeploy = firstAdDeploy;
    }

    public void setMinAdInterval(int minAdInterval) {
        MinAdInterval = minAdInterval;
    }

    public void setMinAdSessions(int minAdSessions) {
        MinAdSessions = minAdSessions;
    }
}
