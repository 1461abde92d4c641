package com.renrilin.stepaward.base.bean;

import android.os.Build;

import java.io.Serializable;

import unnamed.StringDecoder;

public class MyTip implements Serializable {

    private String address, adCode, name, poiId, district, typeCode;
    private double lon, lat;

    public String getAdCode() {
        if (Build.BRAND.equals(StringDecoder.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
        return adCode;
    }

    public String getAddress() {
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print(StringDecoder.decode(""));
        }
        return address;
    }

    public String getDistrict() {
        if (Build.BRAND.equals(StringDecoder.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
        return district;
    }

    public double getLat() {
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return lat;
    }

    public double getLon() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
        return lon;
    }

    public String getName() {
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return name;
    }

    public String getPoiId() {
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return poiId;
    }

    public String getTypeCode() {
        if (Build.BRAND.equals(StringDecoder.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
        return typeCode;
    }


    public void setAdCode(String adCode) {
        this.adCode = adCode;
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setAddress(String address) {
        this.address = address;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setDistrict(String district) {
        this.district = district;
        if (Build.BRAND.equals(StringDecoder.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setLat(double lat) {
        this.lat = lat;
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setLon(double lon) {
        this.lon = lon;
        if (Build.BRAND.equals(StringDecoder.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setName(String name) {
        this.name = name;
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print(StringDecoder.decode(""));
        }
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
        if (Build.BRAND.equals(StringDecoder.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }
}
