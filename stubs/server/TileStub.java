// Stand-in for the map tile servers (topographic WMTS and slope tiles): a plain 256x256 PNG in one colour per layer.
package no.priteria.nrkut.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * A tile is asked for as .../LAYER.../{z}/{y}/{x}[.png] (REST form of both tile URLs of the app) or with the query
 * parameters TileMatrix, TileRow and TileCol (KVP form). The layer is the path before z/y/x; its colour comes from its
 * name (topographic: pale green, slopes: orange, others: from a hash of the name). Tiles outside the zoom's grid: 404.
 */
public class TileStub implements HttpHandler {
    private final Map<String, byte[]> pngByColour = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = BusStopStub.query(exchange.getRequestURI().getRawQuery());
        String layer;
        long z;
        long x;
        long y;
        try {
            if (q.containsKey("TileMatrix")) {
                z = Long.parseLong(q.get("TileMatrix").replaceAll(".*:", ""));
                y = Long.parseLong(q.get("TileRow"));
                x = Long.parseLong(q.get("TileCol"));
                layer = path + "/" + q.getOrDefault("layer", "");
            } else {
                List<String> parts = new ArrayList<>(List.of(path.split("/")));
                String last = parts.remove(parts.size() - 1).replaceAll("\\.[A-Za-z]+$", "");
                x = Long.parseLong(last);
                y = Long.parseLong(parts.remove(parts.size() - 1));
                z = Long.parseLong(parts.remove(parts.size() - 1));
                layer = String.join("/", parts);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", "Expected .../{z}/{y}/{x} or TileMatrix/TileRow/TileCol".getBytes());
            return;
        }
        long tiles = z >= 0 && z <= 30 ? 1L << z : -1;
        if (tiles < 0 || x < 0 || y < 0 || x >= tiles || y >= tiles) {
            send(exchange, 404, "text/plain", ("No tile " + z + "/" + y + "/" + x).getBytes());
            return;
        }
        send(exchange, 200, "image/png", png(colourOf(layer)));
    }

    static Color colourOf(String layer) {
        String name = layer.toLowerCase();
        if (name.contains("bratthet") || name.contains("slope")) return new Color(0xF2, 0x9E, 0x4C, 0x99);
        if (name.contains("topo")) return new Color(0xDD, 0xEB, 0xCF);
        return new Color(0xFF000000 | (layer.hashCode() & 0xFFFFFF), false);
    }

    private byte[] png(Color colour) {
        return pngByColour.computeIfAbsent(Integer.toHexString(colour.getRGB()), k -> {
            BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
            for (int i = 0; i < 256; i++) for (int j = 0; j < 256; j++) image.setRGB(i, j, colour.getRGB());
            return encode(image, "png");
        });
    }

    static byte[] encode(BufferedImage image, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
