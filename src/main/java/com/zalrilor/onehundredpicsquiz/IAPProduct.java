package com.zalrilor.onehundredpicsquiz;

/**
 * An in-app product as the store answered for it: id, title, description and the formatted price.
 */
public class IAPProduct {

    private String id;
    private String title;
    private String description;
    private String price;
    private IAPProductType type;

    public IAPProduct(String id, String title, String description, String price, IAPProductType type) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.price = price;
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }
}
