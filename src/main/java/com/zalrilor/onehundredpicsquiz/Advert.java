/*
 * Maps one advert entry from JSON to fields through Gson @SerializedName, tying each lowercase key
 * to a capitalised field name, with plain getters and setters around them. Keys absent from the
 * JSON leave String fields null and int fields 0.
 */
package com.zalrilor.onehundredpicsquiz;

import com.google.gson.annotations.SerializedName;

public class Advert {

    @SerializedName("androidlink")
    String AndroidLink;
    @SerializedName("androidappid")
    String AndroidAppId;
    @SerializedName("number")
    int Number;
    @SerializedName("id")
    int Id;
    @SerializedName("seqnum")
    int SeqNumber;

    /**
     * Gson can create instances through this no-argument constructor before it fills the fields.
     */
    public Advert() {
    }

    public String getAndroidAppId() {
        return AndroidAppId;
    }

    public String getAndroidLink() {
        return AndroidLink;
    }

    public int getId() {
        return Id;
    }

    public int getNumber() {
        return Number;
    }

    public int getSeqNumber() {
        return SeqNumber;
    }

    public void setAndroidAppId(String androidAppId) {
        AndroidAppId = androidAppId;
    }

    public void setAndroidLink(String androidLink) {
        AndroidLink = androidLink;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public void setSeqNumber(int seqNumber) {
        SeqNumber = seqNumber;
    }
}
