/*
 * Carries no data, so the instance's type is its whole content.
 */
package no.priteria.nrkut.events;

public class MapLayerProcessingCompleted {
    public MapLayerProcessingCompleted() {
    }
}
