/*
 * Works out which map tiles to fetch for a trip. Each pair of consecutive path points gets a
 * bounding box widened by about 100 metres, and every tile touching that box is collected once at
 * zooms 11 to 16. Tiles for the whole given area are then appended at zooms 0 to 14, or only 0 to
 * 11 if the path already needed more than 1000 tiles. Tile indices follow the usual Web Mercator
 * x/y scheme.
 */
package no.priteria.nrkut.util;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CoordinateBounds;

import java.util.ArrayList;
import java.util.List;

import no.priteria.nrkut.domain.TileItem;

import org.locationtech.spatial4j.distance.DistanceUtils;

public class TopoTilesUtil {

    public static List<TileItem> getTileItemsForTripPath(CoordinateBounds topoBounds, String tripPath) {
        List<TileItem> tileItems = new ArrayList<>();
        LineString lineString = LineString.fromJson(tripPath);

        List<CoordinateBounds> boundsList = new ArrayList<>();
        List<Point> latlngs = new ArrayList<>();
        // A path with fewer than two coordinates yields no boxes, so only the area tiles are
        // returned.
        for (int i = 1; i < lineString.coordinates().size(); i++) {
            Point latlng = lineString.coordinates().get(i - 1);
            Point latlng2 = lineString.coordinates().get(i);
            latlngs.clear();
            latlngs.add(latlng);
            latlngs.add(latlng2);

            CoordinateBounds bounds = MapUtil.INSTANCE.getBounds(latlngs);
            bounds = MapUtil.INSTANCE.increaseBounds(bounds);
            double meterToEnlargeBBoxWith = 100;

            final double r_earth = 6371.0087714 * 1000;
            // On a sphere of that radius, 100 m is about 0.0009 degrees, and the same degree
            // offset is applied to both latitude and longitude.
            double bboxIncrease = DistanceUtils.dist2Degrees(meterToEnlargeBBoxWith, r_earth);
            // Increase the size of the bbox to hopefully cover the entire trip path segment
            Point bottomLeft = Point.fromLngLat(bounds.getSouthwest().longitude() - bboxIncrease, bounds.getSouthwest().latitude() - bboxIncrease);
            Point topRight = Point.fromLngLat(bounds.getNortheast().longitude() + bboxIncrease, bounds.getNortheast().latitude() + bboxIncrease);
            boundsList.add(new CoordinateBounds(bottomLeft, topRight));
        }

        int startZoom = 11;
        int endZoom = 16;
        for (CoordinateBounds bounds : boundsList) {
            for (int zoom = startZoom; zoom <= endZoom; zoom++) {

                int minTileX = getXTile(bounds.getSouthwest().longitude(), zoom);
                // Tile y grows southward, so the northern edge gives the smallest y.
                int minTileY = getYTile(bounds.getNortheast().latitude(), zoom);
                int maxTileX = getXTile(bounds.getNortheast().longitude(), zoom);
                int maxTileY = getYTile(bounds.getSouthwest().latitude(), zoom);
                for (int i = minTileX; i <= maxTileX; i++) {
                    for (int j = minTileY; j <= maxTileY; j++) {

                        TileItem tileItem = new TileItem(i, j, zoom);
                        // The duplicate check relies on TileItem equality and scans the whole
                        // list, so its cost grows with the square of the tile count.
                        if (!tileItems.contains(tileItem))
                            tileItems.add(tileItem);
                    }
                }
            }
        }

        // When the trip path already needs many tiles, download fewer zoom levels for the whole area
        int maxZoom = tileItems.size() <= 1000 ? 14 : startZoom;
        // Area tiles are appended with no duplicate check against the path tiles.
        tileItems.addAll(getTileItemsForBounds(topoBounds, maxZoom));
        return tileItems;
    }

    public static List<TileItem> getTileItemsForBounds(CoordinateBounds bounds, int maxZoom) {
        List<TileItem> tileItems = new ArrayList<>();
        for(int i = 0; i <= maxZoom; i++) {
            int minTileX = getXTile(bounds.getSouthwest().longitude(), i);
            int minTileY = getYTile(bounds.getNortheast().latitude(), i);
            int maxTileX = getXTile(bounds.getNortheast().longitude(), i);
            int maxTileY = getYTile(bounds.getSouthwest().latitude(), i);
            for(int x = minTileX; x <= maxTileX; x++){
                for(int y = minTileY; y <= maxTileY; y++){
                    tileItems.add(new TileItem(x, y, i));
                }
            }
        }
        return tileItems;
    }

    private static int getXTile(final double lon, final int z) {
        // Example: longitude 10.75 at zoom 11 gives 190.75/360*2048 = 1085.2, so x is 1085.
        // Longitude 180 would give 2048 and is clamped to 2047.
        int xTile = (int) Math.floor((lon + 180) / 360 * (1 << z));
        if (xTile < 0)
            xTile = 0;
        if (xTile >= (1 << z))
            xTile = ((1 << z) - 1);
        return xTile;
    }

    private static int getYTile(final double lat, final int z) {
        // Mercator y: at latitude 0 and zoom 1 the log term is 0, giving (1/2)*2 = 1. Latitudes
        // beyond the projection's range land outside the grid and are clamped.
        int yTile = (int) Math.floor((1 - Math.log(Math.tan(Math.toRadians(lat)) + 1 / Math.cos(Math.toRadians(lat))) / Math.PI) / 2 * (1 << z));
        if (yTile < 0)
            yTile = 0;
        if (yTile >= (1 << z))
            yTile = ((1 << z) - 1);
        return yTile;
    }
}
