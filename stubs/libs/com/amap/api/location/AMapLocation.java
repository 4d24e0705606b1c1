// Stand-in for AMap's AMapLocation: the one position the location stand-in answers (Beijing, Dongcheng).
package com.amap.api.location;

public class AMapLocation {

    /**
     * Always 0, so no fix here ever fails; AMap reports a nonzero code when locating fails.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public String getLocationDetail() {
        return "";
    }

    public int getLocationType() {
        return 0;
    }

    public double getLatitude() {
        return 39.9087;
    }

    public double getLongitude() {
        return 116.3975;
    }

    public float getAccuracy() {
        return 30f;
    }

    public String getProvider() {
        return "lbs";
    }

    public float getSpeed() {
        return 0f;
    }

    public float getBearing() {
        return 0f;
    }

    public int getSatellites() {
        return 0;
    }

    public String getCountry() {
        return "中国";
    }

    public String getProvince() {
        return "北京市";
    }

    public String getCity() {
        return "北京市";
    }

    public String getCityCode() {
        return "010";
    }

    public String getDistrict() {
        return "东城区";
    }

    public String getAdCode() {
        return "110101";
    }

    public String getAddress() {
        return "北京市东城区东长安街";
    }

    public String getPoiName() {
        return "";
    }

    public AMapLocationQualityReport getLocationQualityReport() {
        return new AMapLocationQualityReport();
    }
}
