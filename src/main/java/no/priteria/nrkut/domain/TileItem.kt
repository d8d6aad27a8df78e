package no.priteria.nrkut.domain

/**
 * One slippy-map tile: column x, row y at zoom level z. Equal coordinates make equal tiles.
 */
data class TileItem(
    val x: Int,
    val y: Int,
    val z: Int
)
