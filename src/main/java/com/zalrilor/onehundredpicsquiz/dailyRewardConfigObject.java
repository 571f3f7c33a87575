package com.zalrilor.onehundredpicsquiz;

/**
 * One wedge of the daily reward wheel (remote config "DailyReward_GP", a JSON array of these):
 * the reward type and value, its image, the wheel angle it sits at and its probability.
 */
public class dailyRewardConfigObject {

    public String rewardtype;
    public String rewardimage;
    public int rewardvalue;
    public int degrees;
    public float probability;

    public dailyRewardConfigObject() {
    }

    public void setItem(String rewardtype, String rewardimage, int rewardvalue, int degrees, float probability) {
        this.rewardtype = rewardtype;
        this.rewardimage = rewardimage;
        this.rewardvalue = rewardvalue;
        this.degrees = degrees;
        this.probability = probability;
    }

    public String getRewardType() {
        return rewardtype;
    }

    public int getRewardValue() {
        return rewardvalue;
    }

    public int getDegrees() {
        return degrees;
    }

    public float getProbability() {
        return probability;
    }
}
