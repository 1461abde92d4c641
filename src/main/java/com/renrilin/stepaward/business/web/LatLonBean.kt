package com.renrilin.stepaward.business.web

/** A place's latitude and longitude from the server. */
class LatLonBean {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
