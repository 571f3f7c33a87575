package com.calsaza.popxpromosdk;

/**
 * The app that a cross-promotion screen promotes or rewards, with the reward and the back-off
 * times (in seconds) until the next popup.
 */
public class xpromoConfigObject {
    public String destinationAppID;
    public String destinationAppName;
    public String destinationAppURL;
    public String destinationAppIconURL;
    public int rewardValue;
    public String rewardIconURL;
    public long getBackoffSeconds;
    public long laterBackoffSeconds;

    public xpromoConfigObject() {

    }

    public String getDestinationAppID() { return this.destinationAppID; }

    public String getDestinationAppName() { return this.destinationAppName; }

    public String getDestinationAppURL() { return this.destinationAppURL; }

    public String getDestinationAppIconURL() { return this.destinationAppIconURL; }

    public int getRewardValue() { return this.rewardValue; }

    public String getRewardIconURL() { return this.rewardIconURL; }

    public long getGetBackoffSeconds() { return this.getBackoffSeconds; }

    public long getLaterBackoffSeconds() { return this.laterBackoffSeconds; }
}
