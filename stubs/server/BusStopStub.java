// Stand-in for the bus-stop lookup (reverse geocoder of venues): the stops of the seed nearest the given point, as GeoJSON.
package no.priteria.nrkut.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET .../reverse?point.lat=LAT&amp;point.lon=LON[&amp;boundary.circle.radius=KM][&amp;size=N][&amp;layers=venue] answers
 * {"type":"FeatureCollection","features":[{"type":"Feature","geometry":{"type":"Point","coordinates":[lon,lat]},
 * "properties":{"id","name","layer","distance"(km)}}]}, nearest first, at most size (default 10) stops within the radius.
 */
public class BusStopStub implements HttpHandler {
    private final Store store;

    public BusStopStub(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        if (!exchange.getRequestURI().getPath().endsWith("/reverse") || q.get("point.lat") == null || q.get("point.lon") == null) {
            GraphQLStub.send(exchange, 400, Store.GSON.toJson(Map.of("error", "Expected GET .../reverse?point.lat=..&point.lon=..")));
            return;
        }
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(q.get("point.lat"));
            lon = Double.parseDouble(q.get("point.lon"));
        } catch (NumberFormatException e) {
            GraphQLStub.send(exchange, 400, Store.GSON.toJson(Map.of("error", "point.lat and point.lon must be numbers")));
            return;
        }
        double radiusKm = q.get("boundary.circle.radius") == null ? Double.MAX_VALUE : Double.parseDouble(q.get("boundary.circle.radius"));
        int size = q.get("size") == null ? 10 : Integer.parseInt(q.get("size"));
        // With no layers parameter, only venues are listed, and a layers value without "venue"
        // gives an empty collection. A full reverse geocoder taking these parameters also answers
        // other layers, such as addresses and streets.
        String layers = q.getOrDefault("layers", "venue");

        List<Map<String, Object>> features = new ArrayList<>();
        if (layers.contains("venue")) {
            List<Map<String, Object>> stops = new ArrayList<>(store.busStops);
            stops.sort(Comparator.comparingDouble(s -> km(s, lon, lat)));
            for (Map<String, Object> stop : stops) {
                double km = km(stop, lon, lat);
                if (features.size() >= size || km > radiusKm) break;
                // The properties hold only id, name, layer and distance, fewer than such a
                // geocoder returns (for example label, source and confidence).
                Map<String, Object> properties = new LinkedHashMap<>();
                properties.put("id", stop.get("id"));
                properties.put("name", stop.get("name"));
                properties.put("layer", "venue");
                properties.put("distance", Math.round(km * 1000) / 1000.0);
                Map<String, Object> geometry = new LinkedHashMap<>();
                geometry.put("type", "Point");
                geometry.put("coordinates", List.of(((Number) stop.get("lon")).doubleValue(), ((Number) stop.get("lat")).doubleValue()));
                Map<String, Object> feature = new LinkedHashMap<>();
                feature.put("type", "Feature");
                feature.put("geometry", geometry);
                feature.put("properties", properties);
                features.add(feature);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("type", "FeatureCollection");
        body.put("features", features);
        GraphQLStub.send(exchange, 200, Store.GSON.toJson(body));
    }

    private static double km(Map<String, Object> stop, double lon, double lat) {
        return Store.distance(lon, lat, ((Number) stop.get("lon")).doubleValue(), ((Number) stop.get("lat")).doubleValue()) / 1000.0;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }
}
