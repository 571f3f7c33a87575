/*
 * Holds one progressive-ad entry: title and caption maps keyed by language code, a value, locked
 * and completed flags, an icon drawable name and a reward item name, all reachable through public
 * fields or through getters and setters.
 */
package com.zalrilor.onehundredpicsquiz;

import java.util.HashMap;

 public class progressiveAdsConfigObject {
    public HashMap<String, String> titles;
    public HashMap<String, String> captions;
    public int value;
    public boolean locked;
    public boolean completed;
    public String iconresource;
    public String item;

    public progressiveAdsConfigObject() {

    }

    /**
     * Starts from "" and replaces it with the English text if present, then with the langid text
     * if present. With titles {en: Watch, de: Ansehen}, "de" gives Ansehen, "fr" gives Watch, and
     * a map holding neither gives "". A null map throws NullPointerException.
     */
    public String getTitle(String langid) {
        String rettitle = "";
        if (this.titles.containsKey("en")) {
            rettitle = this.titles.get("en");
        }
        if (this.titles.containsKey(langid)) {
            rettitle = this.titles.get(langid);
        }
        return rettitle;
    }

    /**
     * Uses the same fallback order as getTitle, applied to the captions map.
     */
    public String getCaption(String langid) {
        String retcaption = "";
        if (this.captions.containsKey("en")) {
            retcaption = this.captions.get("en");
        }
        if (this.captions.containsKey(langid)) {
            retcaption = this.captions.get(langid);
        }
        return retcaption;
    }

    public int getValue() {
        return this.value;
    }

    public boolean getLocked() { return this.locked; }

    public boolean getCompleted() { return this.completed; }

    public String getIconResource() {
        return this.iconresource;
    }

    public String getItem() {
        return this.item;
    }

    public void setCompleted(boolean completed) { this.completed = completed; }

    public void setIconResource(String iconresource) {
        this.iconresource = iconresource;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
