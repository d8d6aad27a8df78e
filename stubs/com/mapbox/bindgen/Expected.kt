// Stand-in for the Mapbox SDK's bindgen Expected: either a value or an error, as the stand-in map and tile store report them.
package com.mapbox.bindgen

class Expected<E, V> private constructor(val error: E?, val value: V?) {
    val isValue: Boolean get() = error == null

    companion object {
        fun <E, V> value(value: V): Expected<E, V> = Expected(null, value)
    }
}
