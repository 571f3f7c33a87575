// Stand-in for ironSource LevelPlay's AdInfo (com.ironsource.mediationsdk.adunit.adapter.utility). The ironSource SDKs are not served here, and no ad network can be
// reached: ads are plain stand-ins (see IronSource).
package com.ironsource.mediationsdk.adunit.adapter.utility;

/** What is known of a loaded ad: its unit, network, revenue and the revenue's precision. */
public class AdInfo {

    private final String adUnit;
    private final String adNetwork;
    private final Double revenue;
    private final String precision;

    public AdInfo(String adUnit, String adNetwork, Double revenue, String precision) {
        this.adUnit = adUnit;
        this.adNetwork = adNetwork;
        this.revenue = revenue;
        this.precision = precision;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public Double getRevenue() {
        return revenue;
    }

    public String getPrecision() {
        return precision;
    }

    @Override
    public String toString() {
        return "AdInfo{" + adUnit + ", " + adNetwork + ", " + revenue + ", " + precision + "}";
    }
}
