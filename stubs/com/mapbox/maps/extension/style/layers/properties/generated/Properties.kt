// Stand-in for the Mapbox Maps SDK's layer property values (Maps SDK not served here).
package com.mapbox.maps.extension.style.layers.properties.generated

enum class Visibility { VISIBLE, NONE }

enum class LineCap { ROUND }

enum class LineJoin { ROUND }

enum class SymbolPlacement { LINE }
