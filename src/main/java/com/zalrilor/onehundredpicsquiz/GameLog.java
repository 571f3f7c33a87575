package com.zalrilor.onehundredpicsquiz;

/**
 * One entry of the local game log (DatabaseHandler.addLog): an event type, the pack it concerns,
 * a value and an extra text value, with the time in seconds.
 */
public class GameLog {

    int Type;
    int PackId;
    int Value;
    String ExtraValue;
    long Timestamp;

    public void setType(int type) {
        Type = type;
    }

    public void setPackId(int packid) {
        PackId = packid;
    }

    public void setValue(int value) {
        Value = value;
    }

    public void setExtraValue(String extravalue) {
        ExtraValue = extravalue;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }
}
