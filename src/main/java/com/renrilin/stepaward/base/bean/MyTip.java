/*
 * Carries one place result as a Serializable record: its name, address, district, area and type
 * codes, point-of-interest id, and longitude and latitude. It has only plain getters and setters,
 * with no checks or derived values.
 */
package com.renrilin.stepaward.base.bean;

import java.io.Serializable;

public class MyTip implements Serializable {

    /**
     * All six text fields stay null until they are set.
     */
    private String address, adCode, name, poiId, district, typeCode;
    /**
     * Unset coordinates read as 0.0, the same as a real zero longitude or latitude.
     */
    private double lon, lat;

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTypeCode() {
        return typeCode;
    }


    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
