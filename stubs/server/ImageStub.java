// Stand-in for the image host (upload API and delivery URLs): stores uploaded files in memory and serves them back.
package no.priteria.nrkut.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * POST /v1_1/{cloud}/{resource_type}/upload (multipart/form-data: file, upload_preset, optional public_id, folder,
 * context "k=v|k2=v2") stores the file and answers public_id, version, width, height, format, bytes, url, secure_url...
 * An unsigned upload needs a preset of the seed's uploadPresets. GET /{cloud}/{resource_type}/upload/[transformations/][vN/]
 * {public_id}[.ext] serves the stored file (transformations are not applied).
 */
public class ImageStub implements HttpHandler {
    /** One stored file. */
    static class Asset {
        byte[] bytes;
        String format;
        int width;
        int height;
        long version;
        String createdAt;
        String resourceType;
        Map<String, String> context;
        String originalFilename;
    }

    private final Store store;
    private final Map<String, Asset> assets = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String baseUrl;

    public ImageStub(Store store) {
        this.store = store;
    }

    /** The server's own address, for the url fields of upload answers; seeds a plain image for each public id given. */
    void init(String baseUrl, Iterable<String> seedPublicIds) {
        this.baseUrl = baseUrl;
        for (String id : seedPublicIds) {
            Color colour = new Color(0xFF000000 | (id.hashCode() & 0xFFFFFF), false);
            BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 320; i++) for (int j = 0; j < 240; j++) image.setRGB(i, j, colour.getRGB());
            Asset a = new Asset();
            a.bytes = TileStub.encode(image, "png");
            a.format = "png";
            a.width = 320;
            a.height = 240;
            a.version = 1;
            a.createdAt = "2024-01-01T00:00:00Z";
            a.resourceType = "image";
            a.context = Map.of();
            a.originalFilename = id;
            assets.put(id, a);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.replaceAll("^/+", "").split("/");
        synchronized (assets) {
            // Any cloud name in the path is accepted, whereas the real image host answers an error
            // for a cloud it does not know.
            if ("POST".equals(exchange.getRequestMethod()) && parts.length == 4 && parts[0].equals("v1_1") && parts[3].equals("upload")) {
                upload(exchange, parts[1], parts[2]);
            } else if ("GET".equals(exchange.getRequestMethod()) && parts.length >= 4) {
                deliver(exchange, parts);
            } else {
                error(exchange, 404, "Not found: " + path);
            }
        }
    }

    private void upload(HttpExchange exchange, String cloud, String resourceType) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Map<String, byte[]> fields = new LinkedHashMap<>();
        Map<String, String> filenames = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            error(exchange, 400, "Expected multipart/form-data");
            return;
        }
        parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""), fields, filenames);
        String preset = text(fields, "upload_preset");
        // The upload counts as signed as soon as signature and api_key are both present, unlike
        // the real host, which checks the signature against the key's secret and rejects a wrong
        // one.
        boolean signed = fields.containsKey("signature") && fields.containsKey("api_key");
        if (!signed && preset == null) {
            error(exchange, 400, "Upload preset must be specified when using unsigned upload");
            return;
        }
        if (!signed && !store.uploadPresets.contains(preset)) {
            error(exchange, 400, "Upload preset not found");
            return;
        }
        byte[] file = fields.get("file");
        if (file == null) {
            error(exchange, 400, "Missing required parameter - file");
            return;
        }
        if (!filenames.containsKey("file")) {
            String source = new String(file, StandardCharsets.UTF_8);
            // A file field holding a remote http address is refused here, whereas the real host
            // fetches that address and stores what it returns.
            if (!source.startsWith("data:") || !source.contains(";base64,")) {
                error(exchange, 400, "Only file contents and base64 data URIs are accepted here");
                return;
            }
            file = Base64.getDecoder().decode(source.substring(source.indexOf(";base64,") + 8));
        }
        Asset a = new Asset();
        a.bytes = file;
        // The stub turns auto into image, so a file that no ImageIO reader knows is refused below;
        // the real host stores such a file as raw or video instead.
        a.resourceType = "auto".equals(resourceType) ? "image" : resourceType;
        a.format = "bin";
        try (ImageInputStream iis = ImageIO.createImageInputStream(new ByteArrayInputStream(file))) {
            Iterator<ImageReader> readers = iis == null ? null : ImageIO.getImageReaders(iis);
            if (readers != null && readers.hasNext()) {
                ImageReader reader = readers.next();
                reader.setInput(iis);
                a.format = reader.getFormatName().toLowerCase().replace("jpeg", "jpg");
                a.width = reader.getWidth(0);
                a.height = reader.getHeight(0);
                reader.dispose();
            } else if ("image".equals(a.resourceType)) {
                error(exchange, 400, "Invalid image file");
                return;
            }
        }
        String publicId = text(fields, "public_id");
        if (publicId == null || publicId.isBlank()) publicId = randomId();
        String folder = text(fields, "folder");
        if (folder != null && !folder.isBlank()) publicId = folder.replaceAll("/+$", "") + "/" + publicId;
        a.version = Instant.now().getEpochSecond();
        a.createdAt = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        a.context = new LinkedHashMap<>();
        String context = text(fields, "context");
        if (context != null && !context.isEmpty()) {
            for (String pair : context.split("(?<!\\\\)\\|")) {
                int eq = pair.indexOf('=');
                if (eq > 0) a.context.put(pair.substring(0, eq), pair.substring(eq + 1).replace("\\|", "|").replace("\\=", "="));
            }
        }
        a.originalFilename = filenames.getOrDefault("file", "file").replaceAll("\\.[^.]*$", "");
        assets.put(publicId, a);

        String url = baseUrl + "/" + cloud + "/" + a.resourceType + "/upload/v" + a.version + "/" + publicId + "." + a.format;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("asset_id", hex("MD5", (cloud + "/" + publicId).getBytes(StandardCharsets.UTF_8)));
        answer.put("public_id", publicId);
        answer.put("version", a.version);
        answer.put("version_id", hex("MD5", (publicId + a.version).getBytes(StandardCharsets.UTF_8)));
        answer.put("signature", hex("SHA-1", ("public_id=" + publicId + "&version=" + a.version).getBytes(StandardCharsets.UTF_8)));
        answer.put("width", a.width);
        answer.put("height", a.height);
        answer.put("format", a.format);
        answer.put("resource_type", a.resourceType);
        answer.put("created_at", a.createdAt);
        // Tags sent with the upload are ignored and always answered as an empty list, unlike the
        // real host, which stores them and returns them.
        answer.put("tags", new ArrayList<>());
        answer.put("bytes", a.bytes.length);
        answer.put("type", "upload");
        answer.put("etag", hex("MD5", a.bytes));
        answer.put("placeholder", false);
        answer.put("url", url);
        // secure_url is the same http address as url, where the real host gives an https address.
        answer.put("secure_url", url);
        if (!a.context.isEmpty()) answer.put("context", Map.of("custom", a.context));
        answer.put("original_filename", a.originalFilename);
        GraphQLStub.send(exchange, 200, Store.GSON.toJson(answer));
    }

    /** Finds the stored public id that ends the path (after "upload/", transformations and "vN/"); the extension is dropped. */
    private void deliver(HttpExchange exchange, String[] parts) throws IOException {
        int start = 3; // cloud, resource type, delivery type
        for (int i = start; i < parts.length; i++) {
            List<String> rest = new ArrayList<>(List.of(parts).subList(i, parts.length));
            if (!rest.isEmpty() && rest.get(0).matches("v\\d+") && rest.size() > 1) rest.remove(0);
            String candidate = String.join("/", rest);
            Asset a = assets.get(candidate);
            if (a == null) a = assets.get(candidate.replaceAll("\\.[A-Za-z0-9]+$", ""));
            if (a != null) {
                // The stored bytes are sent as they are, whatever extension the request ends with,
                // whereas the real host converts the file to the format that the extension names.
                TileStub.send(exchange, 200, mimeType(a.format), a.bytes);
                return;
            }
        }
        error(exchange, 404, "Resource not found");
    }

    private static String mimeType(String format) {
        switch (format) {
            case "jpg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "bmp": return "image/bmp";
            default: return "application/octet-stream";
        }
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        exchange.getResponseHeaders().set("X-Cld-Error", message);
        GraphQLStub.send(exchange, status, Store.GSON.toJson(Map.of("error", Map.of("message", message))));
    }

    private String randomId() {
        String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return id.toString();
    }

    private static String text(Map<String, byte[]> fields, String name) {
        byte[] v = fields.get(name);
        return v == null ? null : new String(v, StandardCharsets.UTF_8);
    }

    private static String hex(String algorithm, byte[] data) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Splits a multipart/form-data body into field name -> bytes (and field name -> file name for file parts). */
    static void parseMultipart(byte[] body, String boundary, Map<String, byte[]> fields, Map<String, String> filenames) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int partStart = pos + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') break;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // the CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, contentEnd));
            String name = attribute(headers, "name");
            if (name != null) {
                fields.put(name, content);
                String filename = attribute(headers, "filename");
                if (filename != null) filenames.put(name, filename);
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
