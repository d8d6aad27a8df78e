/*
 * Immutable value that holds one latitude and longitude pair, both fixed at construction.
 */
package no.priteria.nrkut.events;

public class ChartHighlightedLocation {
    public final double lat;
    public final double lon;

    public ChartHighlightedLocation(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
