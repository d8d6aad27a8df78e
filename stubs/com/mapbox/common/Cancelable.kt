// Stand-in for the Mapbox SDK's Cancelable: a started operation of the stand-in map or tile store.
package com.mapbox.common

fun interface Cancelable {
    fun cancel()
}
