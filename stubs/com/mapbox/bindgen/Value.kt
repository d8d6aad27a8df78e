// Stand-in for the Mapbox SDK's bindgen Value (Maps SDK not served here): a value handed to the map, kept as given.
package com.mapbox.bindgen

open class Value(open val contents: Any?) {
    override fun toString(): String = contents.toString()
}
