// Starts the stand-ins of the app's outside servers (GraphQL API, bus stops, map tiles, image host) on local ports.
package no.priteria.nrkut.stubs.server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * StubServers.start(graphqlPort, busStopPort, tilePort, imagePort) (0 = any free port) serves, on 127.0.0.1:
 * the GraphQL API at {@link Running#graphqlUrl}, the bus-stop lookup under {@link Running#busStopsUrl}
 * (GET geocoder/v1/reverse), the topographic tiles under {@link Running#tilesUrl} and the slope tiles under
 * {@link Running#slopesUrl}, and the image host at {@link Running#imagesUrl} (upload_prefix) whose host:port
 * ({@link Running#imagesHost}) is the cname of the delivery URLs. All data lives in memory, starting from seed.json.
 */
public final class StubServers {
    private StubServers() {
    }

    /** The addresses of running stand-ins; stop() ends them. */
    public static final class Running {
        public final String graphqlUrl;
        public final String busStopsUrl;
        public final String tilesUrl;
        public final String slopesUrl;
        public final String imagesUrl;
        public final String imagesHost;
        private final List<HttpServer> servers;
        private final ExecutorService executor;

        Running(List<HttpServer> servers, ExecutorService executor) {
            this.servers = servers;
            this.executor = executor;
            graphqlUrl = base(servers.get(0)) + "/graphql";
            busStopsUrl = base(servers.get(1)) + "/";
            tilesUrl = base(servers.get(2)) + "/kartverket/";
            slopesUrl = base(servers.get(2)) + "/slopes/";
            imagesUrl = base(servers.get(3));
            imagesHost = imagesUrl.substring("http://".length());
        }

        public void stop() {
            for (HttpServer server : servers) server.stop(0);
            executor.shutdownNow();
        }

        @Override
        public String toString() {
            return "graphql=" + graphqlUrl + "\nbusStops=" + busStopsUrl + "\ntiles=" + tilesUrl + "\nslopes=" + slopesUrl
                    + "\nimages=" + imagesUrl;
        }
    }

    private static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static Running start(int graphqlPort, int busStopPort, int tilePort, int imagePort) {
        System.setProperty("java.awt.headless", "true");
        Store store = Store.load();
        GraphQLStub graphql = new GraphQLStub(store);
        ImageStub images = new ImageStub(store);
        ExecutorService executor = Executors.newFixedThreadPool(8);
        List<HttpServer> servers = new ArrayList<>();
        try {
            servers.add(serve(graphqlPort, graphql, executor));
            servers.add(serve(busStopPort, new BusStopStub(store), executor));
            servers.add(serve(tilePort, new TileStub(), executor));
            servers.add(serve(imagePort, images, executor));
        } catch (IOException e) {
            for (HttpServer server : servers) server.stop(0);
            executor.shutdownNow();
            throw new UncheckedIOException(e);
        }
        Running running = new Running(servers, executor);
        images.init(running.imagesUrl, graphql.seedImageIds());
        for (HttpServer server : servers) server.start();
        return running;
    }

    private static HttpServer serve(int port, HttpHandler handler, ExecutorService executor) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", handler);
        server.setExecutor(executor);
        return server;
    }

    /** Args: [graphqlPort busStopPort tilePort imagePort], default 8081 8082 8083 8084. Runs until killed. */
    public static void main(String[] args) {
        int[] ports = {8081, 8082, 8083, 8084};
        for (int i = 0; i < Math.min(args.length, 4); i++) ports[i] = Integer.parseInt(args[i]);
        Running running = start(ports[0], ports[1], ports[2], ports[3]);
        System.out.println(running);
    }
}
