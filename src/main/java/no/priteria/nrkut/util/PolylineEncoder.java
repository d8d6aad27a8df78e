/*
 * Encodes and decodes point lists in the polyline text format. Coordinates are scaled to integers,
 * each point is stored as its difference from the previous one, and every difference is packed
 * into printable characters five bits at a time. Encode and decode must use the same non-zero
 * precision.
 */
package no.priteria.nrkut.util;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public class PolylineEncoder {

    private static StringBuffer encodeSignedNumber(int num) {
        // Zigzag step: shift left, and invert negatives so the sign lands in the low bit. For
        // example, -3 becomes -6 and then 5, while 3 becomes 6.
        int sgn_num = num << 1;
        if (num < 0) {
            sgn_num = ~(sgn_num);
        }
        return(encodeNumber(sgn_num));
    }


    private static StringBuffer encodeNumber(int num) {
        StringBuffer encodeString = new StringBuffer();
        while (num >= 0x20) {
            // Emits 5-bit chunks, lowest first; 0x20 flags that more chunks follow, and adding 63
            // keeps the characters printable. Example: 40 emits (32|8)+63=103, then 1+63=64.
            int nextValue = (0x20 | (num & 0x1f)) + 63;
            encodeString.append((char)(nextValue));
            num >>= 5;
        }
        num += 63;
        encodeString.append((char)(num));
        return encodeString;
    }

    /**
     * Formats a List of LatLon into our ENCODEDPOLYLINE format
     */
    public static String encode(List<Point> polyline, int precision) {
        StringBuilder encodedPoints = new StringBuilder();
        int prev_lat = 0, prev_lon = 0;
        for(Point point : polyline) {
            // With precision 10 there are five decimals: 59.9 becomes 59900000/10 = 5990000. The
            // first point is stored as a difference from zero.
            int lat = (int) (point.latitude() * 1E6) / precision;
            int lon = (int) (point.longitude() * 1E6) / precision;

            encodedPoints.append(encodeSignedNumber(lat - prev_lat));
            encodedPoints.append(encodeSignedNumber(lon - prev_lon));

            prev_lat = lat;
            prev_lon = lon;
        }
        return(encodedPoints.toString());
    }

    /**
     * Decodes an ENCODEDPOLYLINE format into a Polyline
     * @param encodedString String to be decoded
     * @return List of LatLon points
     */
    public static ArrayList<Point> decode(String encodedString, int precision) {
        ArrayList<Point> latLonPolyLine = new ArrayList<>();
        int encodedLen = encodedString.length();
        int index = 0;
        int lat = 0, lon = 0;

        while (index < encodedLen){

            int shift = 0, result = 0;
            while (true) {
                // A truncated string throws here when charAt runs past the end.
                int fiveBitBinary = (int)encodedString.charAt(index++) - 63;
                result |= (fiveBitBinary & 0x1f) << shift;
                shift += 5;
                if (fiveBitBinary < 0x20)
                    break;
            }

            // Reverses the zigzag step: an odd result of 5 gives ~(2) = -3.
            int diff = (result & 0x01) != 0 ? ~(result >> 1) : (result >> 1);
            lat += diff;

            shift = result = 0;

            while (true) {
                int fiveBitBinary = encodedString.charAt(index++) - 0x3F;
                result |= (fiveBitBinary & 0x1f) << shift;
                shift += 5;
                if (fiveBitBinary < 0x20)
                    break;
            }

            diff = (result & 0x01) != 0 ? ~(result >> 1) : (result >> 1);
            lon += diff;

            latLonPolyLine.add(Point.fromLngLat(lon * precision / 1E6, lat * precision / 1E6));
        }
        return(latLonPolyLine);
    }

}
