/*
 * Stores a place's title, address, latitude and longitude, an int distance, and province, city and
 * town names.
 */
package com.quavotix.bean;

import java.io.Serializable;

/**
 * A place picked on the map or from the search list; ordered by distance.
 */
public class LocationBean implements Serializable, Comparable<LocationBean> {

    private String title;
    private String address;
    private double lat;
    private double lng;
    /**
     * Can be set but has no getter; compareTo reads it, and it is 0 when never set.
     */
    private int distance;
    /**
     * province, city and town have no setters, so they stay null unless filled by reflection.
     */
    private String province;
    private String city;
    private String town;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getTown() {
        return town;
    }

    @Override
    public int compareTo(LocationBean o) {
        // Integer.compare avoids the overflow that subtraction could hit; for 45 against 120 it
        // returns a negative value, so 45 sorts first, and equal distances compare as 0.
        return Integer.compare(distance, o.distance);
    }
}
