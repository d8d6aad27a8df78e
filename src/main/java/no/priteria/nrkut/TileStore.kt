package no.priteria.nrkut

object TileStore {
    private var instance: com.mapbox.common.TileStore? = null

    // Lazily creates the shared Mapbox tile store
    @Synchronized
    fun tileStore(): com.mapbox.common.TileStore {
        // Synchronized caching ensures concurrent first calls create only one store.
        return instance ?: com.mapbox.common.TileStore.create()
            .also {
                instance = it
            }
    }
}
