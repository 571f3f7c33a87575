/*
 * Holds one shop offer's configuration as public fields with matching getters and setters: its id
 * and type, granted amounts of coins, packs, hints, skips and no-ads, price text, icon resource
 * names, highlight text, ordering and offer timing. Descriptions and captions are stored per
 * language code in maps, and two lookup methods resolve text for a language with English as the
 * fallback. Apart from these two methods, every member is a plain field accessor.
 */
package com.zalrilor.onehundredpicsquiz;

import java.util.HashMap;

public class iapConfigObject {

    public String id;
    /**
     * The adapter branches on this value and recognises "coins", "gameitem", "bundle",
     * "specialofferbundle" and "morebutton".
     */
    public String type;
    public int coins;
    public int pack;
    public int hint;
    public int skip;
    public int noads;
    public int noadsdays;
    public String price;
    public String iconresource;
    public String buttoniconresource;
    public boolean disabled;
    /**
     * The adapter shows a discount badge with this text whenever it is non-null.
     */
    public String highlight;
    public int order;
    public String purchasetype;
    public boolean active;
    /**
     * Offer length in seconds; the adapter hides the countdown for values below zero.
     */
    public int offerseconds;
    public boolean initialshow;
    public String description;
    /**
     * Maps language codes such as "en" to text; may be null, in which case getDescription returns
     * the plain description field.
     */
    public HashMap<String, String> descriptions;
    public HashMap<String, String> captions;

    public iapConfigObject() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getPack() {
        return pack;
    }

    public void setPack(int pack) {
        this.pack = pack;
    }

    public int getHint() {
        return hint;
    }

    public void setHint(int hint) {
        this.hint = hint;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public int getNoads() {
        return noads;
    }

    public void setNoads(int noads) {
        this.noads = noads;
    }

    public int getNoAdsDays() {
        return noadsdays;
    }

    public void setNoAdsDays(int noadsdays) {
        this.noadsdays = noadsdays;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIconresource() {
        return iconresource;
    }

    public void setIconresource(String iconresource) {
        this.iconresource = iconresource;
    }

    public String getButtoniconresource() {
        return buttoniconresource;
    }

    public void setButtoniconresource(String buttoniconresource) {
        this.buttoniconresource = buttoniconresource;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPurchasetype() {
        return purchasetype;
    }

    public void setPurchasetype(String purchasetype) {
        this.purchasetype = purchasetype;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getOfferseconds() {
        return offerseconds;
    }

    public void setOfferseconds(int offerseconds) {
        this.offerseconds = offerseconds;
    }

    public boolean isInitialshow() {
        return initialshow;
    }

    public void setInitialshow(boolean initialshow) {
        this.initialshow = initialshow;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Resolves in three steps, each overriding the last: the plain description field, then the
     * "en" entry, then the langId entry. With descriptions {"en": "A", "fr": "B"}, langId "fr"
     * gives "B", "de" gives "A", and a null map gives the description field.
     */
    public String getDescription(String langId) {
        // Set English description as fallback to always have a text
        String tmpDescription = description;
        if (descriptions != null) if (descriptions.containsKey("en")) tmpDescription = descriptions.get("en");
        if (descriptions != null && descriptions.containsKey(langId)) tmpDescription = descriptions.get(langId);
        return tmpDescription;
    }

    /**
     * Starts from an empty string, then takes the "en" entry and finally the langId entry if
     * present. Unlike getDescription, it reads the captions map without a null check.
     */
    public String getCaption(String langId) {
        // Set English caption as fallback to always have a text, empty string as default;
        String tmpCaption = "";
        if (captions.containsKey("en")) tmpCaption = captions.get("en");
        if (captions.containsKey(langId)) tmpCaption = captions.get(langId);
        return tmpCaption;
    }

}
