// Stand-in for AMap's AMapLocationQualityReport: the stand-in fix used no Wi-Fi, satellites or network.
package com.amap.api.location;

public class AMapLocationQualityReport {

    public boolean isWifiAble() {
        return false;
    }

    public int getGPSSatellites() {
        return 0;
    }

    public String getNetworkType() {
        return "";
    }

    public long getNetUseTime() {
        return 0;
    }
}
