/*
 * Serializable holder for a named place with coordinates, POI id and city.
 */
package com.renrilin.stepaward.base.bean

import java.io.Serializable

data class Position(
    var name: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var poiId: String = "",
    var city: String = ""
) : Serializable
