package com.zalrilor.onehundredpicsquiz;

/**
 * One coin pack of the store V1 list: the product key PurchasePopup buys it by (e.g. "150coins"),
 * the text it shows, the price billing gave, and an extra value the popup leaves empty.
 */
public class iapObject {

    private String id;
    private String description;
    private String price;
    private String extra;

    public iapObject(String id, String description, String price, String extra) {
        this.id = id;
        this.description = description;
        this.price = price;
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }
}
