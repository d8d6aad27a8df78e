/*
 * Immutable value that holds one latitude and longitude pair, fixed at construction.
 */
package no.priteria.nrkut.events;

public class NewLocation {
    public final double lat;
    public final double lon;

    public NewLocation(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
