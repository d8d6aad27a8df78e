// Stand-in for the app's GraphQL API: graphql-java over schema.graphqls, answering from the Store, served over HTTP.
package no.priteria.nrkut.stubs.server;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLError;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherExceptionHandler;
import graphql.execution.DataFetcherExceptionHandlerParameters;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.language.StringValue;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.CoercingParseValueException;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLNamedType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.GraphQLType;
import graphql.schema.GraphQLTypeUtil;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;
import graphql.schema.idl.WiringFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

import static no.priteria.nrkut.stubs.server.Store.intOf;

/**
 * POST {operationName, query, variables} (or GET with the same as query parameters; automatic persisted queries by
 * extensions.persistedQuery.sha256Hash are kept too). "Authorization: Bearer TOKEN" (the sign-in stand-in's ID token) signs
 * in the user it names (created on first use); other tokens are anonymous. Errors carry the exact messages the app
 * compares, with extensions.code.
 */
public class GraphQLStub implements HttpHandler {
    public static final String NOT_AUTHENTICATED = "User is not authenticated";
    public static final String NOT_AUTHORIZED = "User is not authorized";
    public static final String EMAIL_IN_USE = "The email address is already in use.";
    public static final String CHECKIN_TOO_SOON = "Checkin repeated too soon";
    /** A user's second check-in at one place counts as a repeat within this window (the app's own window). */
    static final Duration CHECKIN_WINDOW = Duration.ofHours(3);

    /** An error the API reports: message as the app compares it, code in extensions.code. */
    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String message, String code) {
            super(message);
            this.code = code;
        }
    }

    /** The signed-in user of one request, or null. */
    static class Ctx {
        final Map<String, Object> user;

        Ctx(Map<String, Object> user) {
            this.user = user;
        }
    }

    private final Store store;
    private final GraphQL graphQL;
    private final Map<String, String> persistedQueries = new HashMap<>();

    public GraphQLStub(Store store) {
        this.store = store;
        this.graphQL = GraphQL.newGraphQL(schema()).defaultDataFetcherExceptionHandler(new ErrorHandler()).build();
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, Object> request = readRequest(exchange);
            Map<String, Object> response;
            synchronized (store) {
                response = execute(request, exchange.getRequestHeaders().getFirst("Authorization"));
            }
            send(exchange, 200, Store.GSON.toJson(response));
        } catch (RuntimeException e) {
            send(exchange, 400, Store.GSON.toJson(Map.of("errors", List.of(Map.of("message", String.valueOf(e.getMessage()))))));
        }
    }

    private static Map<String, Object> readRequest(HttpExchange exchange) throws IOException {
        // A GET request may run a mutation here; Apollo Server and the GraphQL-over-HTTP spec
        // accept only queries over GET.
        if ("GET".equals(exchange.getRequestMethod())) {
            Map<String, Object> request = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq < 0) continue;
                    String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
                    String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    request.put(key, key.equals("variables") || key.equals("extensions") ? Store.GSON.fromJson(value, Map.class) : value);
                }
            }
            return request;
        }
        try (InputStream in = exchange.getRequestBody()) {
            Map<String, Object> request = Store.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
            if (request == null) throw new IllegalArgumentException("Empty request body");
            return request;
        }
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> execute(Map<String, Object> request, String authorization) {
        String query = (String) request.get("query");
        Map<String, Object> extensions = (Map<String, Object>) request.get("extensions");
        Object persisted = extensions == null ? null : extensions.get("persistedQuery");
        if (persisted instanceof Map) {
            String hash = (String) ((Map<String, Object>) persisted).get("sha256Hash");
            // The query is stored under the hash it came with, without checking that the hash is
            // the query's SHA-256. Apollo Server, whose persisted-query protocol this follows,
            // rejects a query whose hash does not match.
            if (query != null) {
                persistedQueries.put(hash, query);
            } else {
                query = persistedQueries.get(hash);
                if (query == null) {
                    return Map.of("errors", List.of(Map.of("message", "PersistedQueryNotFound",
                            "extensions", Map.of("code", "PERSISTED_QUERY_NOT_FOUND"))));
                }
            }
        }
        Map<String, Object> variables = (Map<String, Object>) request.get("variables");
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query(query)
                .operationName((String) request.get("operationName"))
                .variables(variables == null ? Map.of() : variables)
                .graphQLContext(Map.of("ctx", new Ctx(userFor(authorization))))
                .build();
        ExecutionResult result = graphQL.execute(input);
        return result.toSpecification();
    }

    /**
     * "Bearer TOKEN" -> a user. TOKEN is the sign-in stand-in's ID token, an unsigned JWT whose payload holds user_id and
     * email: the user with that firebaseId, else the one with that email (the seed users), else a new user.
     */
    Map<String, Object> userFor(String authorization) {
        if (authorization == null) return null;
        String token = authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : authorization.trim();
        String[] parts = token.split("\\.");
        if (parts.length < 2) return null;
        Map<?, ?> claims;
        try {
            claims = new com.google.gson.Gson().fromJson(new String(java.util.Base64.getUrlDecoder().decode(parts[1]),
                    java.nio.charset.StandardCharsets.UTF_8), Map.class);
        } catch (RuntimeException e) {
            return null;
        }
        Object uid = claims.get("user_id") != null ? claims.get("user_id") : claims.get("sub");
        if (uid == null) return null;
        Object email = claims.get("email");
        for (Map<String, Object> user : store.users.values()) {
            if (uid.equals(user.get("firebaseId"))) return user;
        }
        for (Map<String, Object> user : store.users.values()) {
            if (email != null && email.equals(user.get("email"))) return user;
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", Store.nextId(store.users));
        user.put("firebaseId", uid);
        user.put("email", email);
        user.put("consents", new LinkedHashMap<String, Object>());
        store.users.put(intOf(user.get("id")), user);
        return user;
    }

    /** Errors keep the fetcher's message as is (the app compares it), with extensions.code. */
    static class ErrorHandler implements DataFetcherExceptionHandler {
        @Override
        public CompletableFuture<DataFetcherExceptionHandlerResult> handleException(DataFetcherExceptionHandlerParameters p) {
            Throwable t = p.getException();
            String code = t instanceof ApiError ? ((ApiError) t).code : "INTERNAL_SERVER_ERROR";
            GraphQLError error = GraphqlErrorBuilder.newError()
                    .message(String.valueOf(t.getMessage()))
                    .path(p.getPath())
                    .location(p.getSourceLocation())
                    .extensions(Map.of("code", code))
                    .build();
            return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult().error(error).build());
        }
    }

    // ---- schema and wiring ----

    private GraphQLSchema schema() {
        try (InputStream in = GraphQLStub.class.getResourceAsStream("schema.graphqls")) {
            if (in == null) throw new IllegalStateException("schema.graphqls is not on the class path");
            RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                    .scalar(dateTimeScalar())
                    .scalar(jsonScalar("NTB_GeoJSONPointScalar"))
                    .scalar(jsonScalar("NTB_GeoJSONLineStringScalar"))
                    .type(queries())
                    .type(mutations())
                    .type(TypeRuntimeWiring.newTypeWiring("NTB_CheckinEntity").typeResolver(env ->
                            env.getSchema().getObjectType((String) ((Map<?, ?>) env.getObject()).get("kind"))))
                    .type(TypeRuntimeWiring.newTypeWiring("NTB_ListItemEntity").typeResolver(env ->
                            env.getSchema().getObjectType((String) ((Map<?, ?>) env.getObject()).get("kind"))))
                    .type(TypeRuntimeWiring.newTypeWiring("NTB_Cabin").dataFetcher("checkinInfo", this::checkinInfo))
                    .type(TypeRuntimeWiring.newTypeWiring("NTB_Poi")
                            .dataFetcher("checkinInfo", this::checkinInfo)
                            .dataFetcher("mainType", env -> poiType((String) source(env).get("type")))
                            .dataFetcher("types", env -> {
                                List<Object> types = new ArrayList<>();
                                for (Object name : (List<?>) source(env).getOrDefault("types", List.of())) types.add(poiType((String) name));
                                return types;
                            }))
                    .type(TypeRuntimeWiring.newTypeWiring("NTB_Checkin")
                            .dataFetcher("entity", env -> store.entities.get(intOf(source(env).get("entityId")))))
                    .type(TypeRuntimeWiring.newTypeWiring("NTB_GuestbookCheckin")
                            .dataFetcher("user", env -> store.users.get(intOf(source(env).get("userId"))))
                            .dataFetcher("username", env -> {
                                Map<String, Object> user = store.users.get(intOf(source(env).get("userId")));
                                return user == null ? null : user.get("username");
                            }))
                    .type(TypeRuntimeWiring.newTypeWiring("NTB_List")
                            .dataFetcher("publicInfo", env -> Map.of("followersCount", followers(source(env)).size()))
                            .dataFetcher("userInfo", this::listUserInfo)
                            .dataFetcher("items", env -> listItems(source(env))))
                    .type(TypeRuntimeWiring.newTypeWiring("NTB_User").dataFetcher("consents", this::consents))
                    .wiringFactory(new WiringFactory() {
                        @Override
                        public DataFetcher<?> getDefaultDataFetcher(FieldWiringEnvironment environment) {
                            return GraphQLStub.this::property;
                        }
                    })
                    .build();
            return new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)), wiring);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ISO-8601 date-times, sent and received as strings. */
    @SuppressWarnings("deprecation")
    private static GraphQLScalarType dateTimeScalar() {
        return GraphQLScalarType.newScalar().name("NTB_DateTimeScalar").coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value) {
                return value.toString();
            }

            @Override
            public Object parseValue(Object input) {
                try {
                    return Store.instant(input).toString();
                } catch (java.time.DateTimeException e) {
                    throw new CoercingParseValueException("Not an ISO-8601 date-time: " + input);
                }
            }

            @Override
            public Object parseLiteral(Object input) {
                if (!(input instanceof StringValue)) throw new CoercingParseLiteralException("Expected a date-time string");
                try {
                    return Store.instant(((StringValue) input).getValue()).toString();
                } catch (java.time.DateTimeException e) {
                    throw new CoercingParseLiteralException("Not an ISO-8601 date-time: " + ((StringValue) input).getValue());
                }
            }
        }).build();
    }

    /** GeoJSON objects, passed through as JSON. */
    @SuppressWarnings("deprecation")
    private static GraphQLScalarType jsonScalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value) {
                return value;
            }

            @Override
            public Object parseValue(Object input) {
                return input;
            }

            @Override
            public Object parseLiteral(Object input) {
                throw new CoercingParseLiteralException("Pass " + name + " values as variables");
            }
        }).build();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> source(DataFetchingEnvironment env) {
        return (Map<String, Object>) env.getSource();
    }

    /** The record's value of the field; ids (or lists of ids) of a field whose type is a record are looked up. */
    private Object property(DataFetchingEnvironment env) {
        Object source = env.getSource();
        if (!(source instanceof Map)) return null;
        Object value = ((Map<?, ?>) source).get(env.getField().getName());
        GraphQLType type = GraphQLTypeUtil.unwrapAll(env.getFieldType());
        Map<Integer, Map<String, Object>> records = recordsOf(((GraphQLNamedType) type).getName());
        if (records == null || value == null) return value;
        if (value instanceof Number) return records.get(intOf(value));
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) {
                Object record = item instanceof Number ? records.get(intOf(item)) : item;
                if (record != null) out.add(record);
            }
            return out;
        }
        return value;
    }

    private Map<Integer, Map<String, Object>> recordsOf(String typeName) {
        switch (typeName) {
            case "NTB_Area": return store.areas;
            case "NTB_Group": return store.groups;
            case "NTB_Media":
            case "NTB_CheckinMedia":
            case "NTB_UserMedia": return store.media;
            case "NTB_User":
            case "NTB_UserOwner":
            case "NTB_CheckinUser": return store.users;
            case "NTB_Cabin":
            case "NTB_Poi":
            case "NTB_Trip":
            case "NTB_Route":
            case "NTB_CheckinEntity":
            case "NTB_ListItemEntity": return store.entities;
            case "NTB_Checkin": return store.checkins;
            case "NTB_List": return store.lists;
            case "NTB_Report": return store.reports;
            default: return null;
        }
    }

    // ---- helpers ----

    private static Map<String, Object> me(DataFetchingEnvironment env) {
        Ctx ctx = env.getGraphQlContext().get("ctx");
        return ctx.user;
    }

    private static Map<String, Object> requireMe(DataFetchingEnvironment env) {
        Map<String, Object> me = me(env);
        if (me == null) throw new ApiError(NOT_AUTHENTICATED, "UNAUTHENTICATED");
        return me;
    }

    private static boolean sameId(Object a, Object b) {
        return a != null && b != null && intOf(a).equals(intOf(b));
    }

    private static ApiError notAuthorized() {
        return new ApiError(NOT_AUTHORIZED, "FORBIDDEN");
    }

    /** Public records, and private ones owned by the asking user. */
    private static boolean visible(Map<String, Object> record, Map<String, Object> me) {
        Object status = record.get("status");
        return status == null || "PUBLIC".equals(status) || "PRIVATE_SHARED".equals(status) || (me != null && sameId(record.get("owner"), me.get("id")));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> filters(Map<String, Object> input) {
        return input == null ? null : (List<Object>) input.get("filters");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> pageOptions(Map<String, Object> input) {
        return input == null ? null : (Map<String, Object>) input.get("pageOptions");
    }

    private static Map<String, Object> record(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private Map<String, Object> poiType(String name) {
        Map<String, Object> type = store.poiTypes.get(name);
        return type != null ? type : record("name", name, "category", "other", "displayName", name);
    }

    private List<Map<String, Object>> checkinsOf(Object userId, Object entityId) {
        return store.select(store.checkins.values(), c ->
                (userId == null || sameId(c.get("userId"), userId)) && (entityId == null || sameId(c.get("entityId"), entityId)));
    }

    private Object checkinInfo(DataFetchingEnvironment env) {
        Object entityId = source(env).get("id");
        Map<String, Object> me = me(env);
        return record("myCheckins", me == null ? List.of() : checkinsOf(me.get("id"), entityId),
                "totalCount", checkinsOf(null, entityId).size());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> followers(Map<String, Object> list) {
        return (List<Object>) list.computeIfAbsent("followers", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> list) {
        return (List<Map<String, Object>>) list.computeIfAbsent("items", k -> new ArrayList<>());
    }

    private Object listUserInfo(DataFetchingEnvironment env) {
        Map<String, Object> me = me(env);
        if (me == null) return null;
        Map<String, Object> list = source(env);
        boolean following = false;
        for (Object f : followers(list)) following |= sameId(f, me.get("id"));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> item : items(list)) mine.addAll(checkinsOf(me.get("id"), item.get("entityId")));
        return record("isFollowing", following, "checkins", mine);
    }

    private List<Map<String, Object>> listItems(Map<String, Object> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> sorted = new ArrayList<>(items(list));
        sorted.sort(Comparator.comparing(i -> intOf(i.get("sortOrder"))));
        for (Map<String, Object> item : sorted) {
            Map<String, Object> entity = store.entities.get(intOf(item.get("entityId")));
            if (entity != null) out.add(record("sortOrder", item.get("sortOrder"), "entity", entity));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Object consents(DataFetchingEnvironment env) {
        Map<String, Object> approved = (Map<String, Object>) source(env).computeIfAbsent("consents", k -> new LinkedHashMap<>());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> consent : store.consents.values()) {
            out.add(record("id", consent.get("id"), "name", consent.get("name"),
                    "approvedAt", approved.get(String.valueOf(consent.get("id")))));
        }
        return out;
    }

    private static double[] point(DataFetchingEnvironment env) {
        List<?> c = env.getArgument("coordinates");
        if (c == null || c.size() < 2) throw new ApiError("coordinates must be [longitude, latitude]", "BAD_USER_INPUT");
        return new double[] {((Number) c.get(0)).doubleValue(), ((Number) c.get(1)).doubleValue()};
    }

    // ---- queries ----

    private TypeRuntimeWiring.Builder queries() {
        return TypeRuntimeWiring.newTypeWiring("Query")
                .dataFetcher("ntb_findCabinsNear", env -> near(env, "NTB_Cabin"))
                .dataFetcher("ntb_findPoisNear", env -> near(env, "NTB_Poi"))
                .dataFetcher("ntb_findTripsNear", env -> near(env, "NTB_Trip"))
                .dataFetcher("ntb_findListsNear", this::listsNear)
                .dataFetcher("ntb_findCheckins", env -> {
                    Map<String, Object> input = env.getArgument("input");
                    List<Map<String, Object>> found = store.select(store.checkins.values(), c -> Store.matchesAll(c, filters(input)));
                    Store.order(found, pageOptions(input));
                    return Store.page(found, pageOptions(input), 50, Store::nodeEdge);
                })
                .dataFetcher("ntb_findMyCheckins", env -> {
                    Map<String, Object> me = requireMe(env);
                    Map<String, Object> input = env.getArgument("input");
                    List<Map<String, Object>> found = store.select(store.checkins.values(),
                            c -> sameId(c.get("userId"), me.get("id")) && Store.matchesAll(c, filters(input)));
                    Store.order(found, pageOptions(input));
                    return Store.page(found, pageOptions(input), 50, Store::nodeEdge);
                })
                .dataFetcher("ntb_findMyDistinctCheckinEntityIdsResolver", env -> {
                    Map<String, Object> me = requireMe(env);
                    TreeSet<Integer> ids = new TreeSet<>();
                    for (Map<String, Object> c : checkinsOf(me.get("id"), null)) ids.add(intOf(c.get("entityId")));
                    return new ArrayList<>(ids);
                })
                .dataFetcher("ntb_findGuestbookEntriesForEntity", env -> {
                    Map<String, Object> input = env.getArgument("input");
                    List<Map<String, Object>> found = store.select(checkinsOf(null, input.get("entityId")), c ->
                            c.get("comment") != null && !c.get("comment").toString().isBlank() && !Boolean.TRUE.equals(c.get("commentDisabled")));
                    found.sort(Comparator.comparing((Map<String, Object> c) -> Store.instant(c.get("date"))).reversed());
                    Store.order(found, pageOptions(input));
                    return Store.page(found, pageOptions(input), 20, Store::nodeEdge);
                })
                .dataFetcher("ntb_findMyLists", this::myLists)
                .dataFetcher("ntb_findMyTrips", env -> {
                    Map<String, Object> me = requireMe(env);
                    Map<String, Object> input = env.getArgument("input");
                    List<Map<String, Object>> found = store.select(store.entities.values(), e -> "NTB_Trip".equals(e.get("kind"))
                            && sameId(e.get("owner"), me.get("id")) && !"DELETED".equals(e.get("status")) && Store.matchesAll(e, filters(input)));
                    Store.order(found, pageOptions(input));
                    return Store.page(found, pageOptions(input), 50, Store::nodeEdge);
                })
                .dataFetcher("ntb_findReports", env -> {
                    Map<String, Object> input = env.getArgument("input");
                    List<Map<String, Object>> found = store.select(store.reports.values(), r -> Store.matchesAll(r, filters(input)));
                    Store.order(found, pageOptions(input));
                    return Store.page(found, pageOptions(input), 50, Store::nodeEdge);
                })
                .dataFetcher("ntb_getCabin", env -> entity(env, "NTB_Cabin"))
                .dataFetcher("ntb_getPoi", env -> entity(env, "NTB_Poi"))
                .dataFetcher("ntb_getTrip", env -> entity(env, "NTB_Trip"))
                .dataFetcher("ntb_getRoute", env -> entity(env, "NTB_Route"))
                .dataFetcher("ntb_getMyTrip", env -> {
                    Map<String, Object> me = requireMe(env);
                    Map<String, Object> trip = store.entities.get(intOf(env.getArgument("id")));
                    if (trip == null || !"NTB_Trip".equals(trip.get("kind"))) return null;
                    if (!sameId(trip.get("owner"), me.get("id"))) throw notAuthorized();
                    return trip;
                })
                .dataFetcher("ntb_getList", env -> {
                    Map<String, Object> list = store.lists.get(intOf(env.getArgument("id")));
                    return list != null && visible(list, me(env)) ? list : null;
                })
                .dataFetcher("ntb_getMyList", env -> {
                    Map<String, Object> me = requireMe(env);
                    Map<String, Object> list = store.lists.get(intOf(env.getArgument("id")));
                    if (list == null) return null;
                    if (!sameId(list.get("owner"), me.get("id")) && !followers(list).stream().anyMatch(f -> sameId(f, me.get("id")))) {
                        throw notAuthorized();
                    }
                    return list;
                })
                .dataFetcher("ntb_getCabinReports", env -> reportsFor(env.getArgument("cabinId")))
                .dataFetcher("ntb_getPoiReports", env -> reportsFor(env.getArgument("poiId")))
                .dataFetcher("ntb_getTripReports", env -> reportsFor(env.getArgument("tripId")))
                .dataFetcher("ntb_getRouteReports", env -> reportsFor(env.getArgument("routeId")))
                .dataFetcher("ntb_compactData", this::compactData)
                .dataFetcher("ntb_search", this::search)
                .dataFetcher("ntb_getMyUser", GraphQLStub::requireMe);
    }

    private Object near(DataFetchingEnvironment env, String kind) {
        double[] p = point(env);
        Double distance = env.getArgument("distance");
        double max = distance == null ? 50000 : distance;
        Map<String, Object> input = env.getArgument("input");
        Map<String, Object> me = me(env);
        List<Map<String, Object>> found = store.select(store.entities.values(), e -> kind.equals(e.get("kind"))
                && visible(e, me) && Store.distanceTo(e, p[0], p[1]) <= max && Store.matchesAll(e, filters(input)));
        found.sort(Comparator.comparingDouble(e -> Store.distanceTo(e, p[0], p[1])));
        Store.order(found, pageOptions(input));
        return Store.page(found, pageOptions(input), 50, Store::nodeEdge);
    }

    /** Public lists that hold a located item, nearest first; an edge's distance is to the list's nearest item, in metres. */
    private Object listsNear(DataFetchingEnvironment env) {
        double[] p = point(env);
        List<Object[]> found = new ArrayList<>();
        for (Map<String, Object> list : store.lists.values()) {
            if (!"PUBLIC".equals(list.get("status")) && !"PRIVATE_SHARED".equals(list.get("status"))) continue;
            double nearest = Double.MAX_VALUE;
            for (Map<String, Object> item : items(list)) {
                Map<String, Object> entity = store.entities.get(intOf(item.get("entityId")));
                if (entity != null) nearest = Math.min(nearest, Store.distanceTo(entity, p[0], p[1]));
            }
            if (nearest < Double.MAX_VALUE) found.add(new Object[] {nearest, list});
        }
        found.sort(Comparator.comparingDouble(o -> (Double) o[0]));
        return Store.page(found, null, 50, o -> record("distance", (int) Math.round((Double) ((Object[]) o)[0]), "node", ((Object[]) o)[1]));
    }

    private Object entity(DataFetchingEnvironment env, String kind) {
        Map<String, Object> entity = store.entities.get(intOf(env.getArgument("id")));
        return entity != null && kind.equals(entity.get("kind")) && visible(entity, me(env)) ? entity : null;
    }

    @SuppressWarnings("unchecked")
    private Object myLists(DataFetchingEnvironment env) {
        Map<String, Object> me = requireMe(env);
        Map<String, Object> input = env.getArgument("input");
        List<Map<String, Object>> edges = new ArrayList<>();
        for (Map<String, Object> list : store.lists.values()) {
            boolean owner = sameId(list.get("owner"), me.get("id"));
            boolean follower = followers(list).stream().anyMatch(f -> sameId(f, me.get("id")));
            if (!owner && !follower) continue;
            boolean keep = true;
            List<Object> filters = filters(input);
            if (filters != null) {
                for (Object f : filters) {
                    Map<String, Object> filter = (Map<String, Object>) f;
                    if (filter.get("isOwner") != null && (Boolean) filter.get("isOwner") != owner) keep = false;
                    if (filter.get("isFollowing") != null && (Boolean) filter.get("isFollowing") != follower) keep = false;
                    if (!Store.matches(list, filter)) keep = false;
                }
            }
            if (!keep) continue;
            edges.add(record("userRelation", owner ? "OWNER" : "FOLLOWER",
                    "isUserDefault", owner && Boolean.TRUE.equals(list.get("isUserDefault")), "node", list));
        }
        List<Map<String, Object>> nodes = new ArrayList<>();
        for (Map<String, Object> e : edges) nodes.add((Map<String, Object>) e.get("node"));
        Store.order(nodes, pageOptions(input));
        return Store.page(nodes, pageOptions(input), 50, n -> {
            for (Map<String, Object> e : edges) if (e.get("node") == n) return e;
            return Store.nodeEdge(n);
        });
    }

    private Object reportsFor(Object entityId) {
        List<Map<String, Object>> edges = new ArrayList<>();
        for (Map<String, Object> report : store.reports.values()) {
            boolean about = false;
            for (Object e : (List<?>) report.getOrDefault("entities", List.of())) about |= sameId(e, entityId);
            if (about && "PUBLIC".equals(report.get("status")) && Store.isActive(report)) edges.add(Store.nodeEdge(report));
        }
        return record("edges", edges);
    }

    private static final Map<String, String> SERVICE_CODES = Map.of("rental", "i", "no-service", "c", "self-service", "a",
            "unknown", "h", "no-service (no beds)", "f", "staffed", "b", "food service", "e", "emergency shelter", "g", "closed", "d");
    private static final Map<String, String> ACTIVITY_CODES = Map.of("climbing", "c", "padling", "b", "ski touring", "f",
            "hiking", "g", "ice skating", "e", "cycling", "a");
    private static final Map<String, String> GRADING_CODES = Map.of("EASY", "a", "MODERATE", "b", "TOUGH", "c", "VERY_TOUGH", "d");
    private static final Map<String, String> POI_CODES = Map.ofEntries(Map.entry("picnic area", "b"), Map.entry("toilet", "k"),
            Map.entry("cultural heritage", "7"), Map.entry("bridge", "x"), Map.entry("food service", "u"),
            Map.entry("lookout point", "w"), Map.entry("mountain peak", "o"), Map.entry("fishing", "l"), Map.entry("shelter", "f"),
            Map.entry("sledding hill", "y"), Map.entry("fording place", "e"), Map.entry("bathing spot", "i"),
            Map.entry("trip record", "h"), Map.entry("climbing", "c"), Map.entry("fireplace", "+"), Map.entry("ski lift", "m"),
            Map.entry("hut", "p"), Map.entry("parking", "t"), Map.entry("grotto", "s"), Map.entry("campground", "r"),
            Map.entry("sign point", "g"), Map.entry("tourist information", "8"), Map.entry("attraction", "n"),
            Map.entry("recreation_area", "z"));

    /** Rows "id;lon;lat;code;code;name" of every public cabin, trip and POI (codes as the app's CompactDataMapper reads them). */
    private Object compactData(DataFetchingEnvironment env) {
        Map<String, Object> input = env.getArgument("input");
        boolean names = input == null || !Boolean.FALSE.equals(input.get("includeName"));
        List<String> cabins = new ArrayList<>();
        List<String> trips = new ArrayList<>();
        List<String> pois = new ArrayList<>();
        for (Map<String, Object> e : store.entities.values()) {
            double[] p = Store.location(e);
            if (p == null || !"PUBLIC".equals(e.getOrDefault("status", "PUBLIC"))) continue;
            String head = e.get("id") + ";" + p[0] + ";" + p[1] + ";";
            String name = names ? String.valueOf(e.get("name")) : "";
            switch ((String) e.get("kind")) {
                case "NTB_Cabin":
                    String type = Boolean.TRUE.equals(e.get("dntCabin")) ? "d" : "self-service".equals(e.get("serviceLevel")) ? "s" : "p";
                    cabins.add(head + type + ";" + SERVICE_CODES.getOrDefault(e.get("serviceLevel"), "c") + ";" + name);
                    break;
                case "NTB_Trip":
                    trips.add(head + ACTIVITY_CODES.getOrDefault(e.get("activityType"), "") + ";"
                            + GRADING_CODES.getOrDefault(e.get("grading"), "") + ";" + name);
                    break;
                case "NTB_Poi":
                    StringBuilder secondary = new StringBuilder();
                    for (Object t : (List<?>) e.getOrDefault("types", List.of())) {
                        if (!t.equals(e.get("type"))) secondary.append(POI_CODES.getOrDefault(t, ""));
                    }
                    pois.add(head + POI_CODES.getOrDefault(e.get("type"), "") + ";" + secondary + ";" + name);
                    break;
                default:
                    break;
            }
        }
        return record("cabins", cabins, "trips", trips, "pois", pois);
    }

    /**
     * Names containing the search string (case-insensitive), as the app's SearchService lines:
     * "d;name;lon,lat;id;serviceLevel;dnt(1/0)", "g;name;lon,lat;id;activityType;grading", "f;...;foot|ski touring;grading",
     * "e;name;lon,lat;id;poiType". prioritizedResult holds those whose name starts with it; without fullResult at most 10.
     */
    private Object search(DataFetchingEnvironment env) {
        Map<String, Object> input = env.getArgument("input");
        String text = String.valueOf(input.get("searchString")).trim().toLowerCase(Locale.ROOT);
        int max = Boolean.TRUE.equals(input.get("fullResult")) ? Integer.MAX_VALUE : 10;
        List<Map<String, Object>> hits = store.select(store.entities.values(), e -> !text.isEmpty()
                && "PUBLIC".equals(e.getOrDefault("status", "PUBLIC"))
                && String.valueOf(e.get("name")).toLowerCase(Locale.ROOT).contains(text));
        hits.sort(Comparator.comparing((Map<String, Object> e) -> !String.valueOf(e.get("name")).toLowerCase(Locale.ROOT).startsWith(text))
                .thenComparing(e -> String.valueOf(e.get("name"))));
        List<String> result = new ArrayList<>();
        List<String> prioritized = new ArrayList<>();
        for (Map<String, Object> e : hits) {
            if (result.size() >= max) break;
            double[] p = Store.location(e);
            String head = ";" + e.get("name") + ";" + (p == null ? "," : p[0] + "," + p[1]) + ";" + e.get("id") + ";";
            String grading = e.get("grading") == null ? "undefined" : e.get("grading").toString().toLowerCase(Locale.ROOT);
            String line;
            switch ((String) e.get("kind")) {
                case "NTB_Cabin":
                    line = "d" + head + e.get("serviceLevel") + ";" + (Boolean.TRUE.equals(e.get("dntCabin")) ? "1" : "0");
                    break;
                case "NTB_Trip":
                    line = "g" + head + e.get("activityType") + ";" + grading;
                    break;
                case "NTB_Route":
                    line = "f" + head + ("SKI".equals(e.get("type")) ? "ski touring" : "foot") + ";" + grading;
                    break;
                default:
                    line = "e" + head + e.get("type");
            }
            result.add(line);
            if (String.valueOf(e.get("name")).toLowerCase(Locale.ROOT).startsWith(text)) prioritized.add(line);
        }
        return record("result", result, "prioritizedResult", prioritized);
    }

    // ---- mutations ----

    private TypeRuntimeWiring.Builder mutations() {
        return TypeRuntimeWiring.newTypeWiring("Mutation")
                .dataFetcher("ntb_createCheckin", this::createCheckin)
                .dataFetcher("ntb_updateMyCheckin", env -> {
                    Map<String, Object> input = env.getArgument("input");
                    Map<String, Object> checkin = myCheckin(env, input.get("id"));
                    updateCheckin(checkin, argMap(input, "data"));
                    return checkin;
                })
                .dataFetcher("ntb_deleteMyCheckin", env -> {
                    Map<String, Object> checkin = myCheckin(env, env.getArgument("checkinId"));
                    store.checkins.remove(intOf(checkin.get("id")));
                    return record("success", true);
                })
                .dataFetcher("ntb_addGuestbookEntry", env -> {
                    Map<String, Object> input = env.getArgument("input");
                    Map<String, Object> checkin = myCheckin(env, input.get("checkinId"));
                    Map<String, Object> data = record("comment", input.get("comment"), "commentDisabled", false);
                    if (input.containsKey("mediaId")) data.put("mediaId", input.get("mediaId"));
                    updateCheckin(checkin, data);
                    return checkin;
                })
                .dataFetcher("ntb_createMedia", env -> {
                    Map<String, Object> me = requireMe(env);
                    Map<String, Object> input = env.getArgument("input");
                    int id = Store.nextId(store.media);
                    Map<String, Object> media = record("id", id, "type", input.get("type"), "uri", input.get("uri"),
                            "status", input.get("status"), "createdAt", Store.now(), "updatedAt", Store.now(), "owner", me.get("id"));
                    store.media.put(id, media);
                    return media;
                })
                .dataFetcher("ntb_createMyList", env -> {
                    Map<String, Object> me = requireMe(env);
                    Map<String, Object> input = env.getArgument("input");
                    return createList(me, (String) input.get("name"), (String) input.get("description"),
                            Boolean.TRUE.equals(input.get("isShared")), false);
                })
                .dataFetcher("ntb_updateMyList", env -> {
                    Map<String, Object> input = env.getArgument("input");
                    Map<String, Object> list = myList(env, input.get("id"));
                    Map<String, Object> data = argMap(input, "data");
                    if (data.get("name") != null) list.put("name", data.get("name"));
                    if (data.containsKey("description")) list.put("description", data.get("description"));
                    if (data.get("isShared") != null) list.put("status", (Boolean) data.get("isShared") ? "PRIVATE_SHARED" : "PRIVATE");
                    list.put("updatedAt", Store.now());
                    return record("updated", true);
                })
                .dataFetcher("ntb_deleteMyList", env -> {
                    Map<String, Object> list = myList(env, env.getArgument("listId"));
                    store.lists.remove(intOf(list.get("id")));
                    return record("success", true);
                })
                .dataFetcher("ntb_addItemToMyList", env -> {
                    Map<String, Object> input = env.getArgument("input");
                    Map<String, Object> list = targetList(env, input.get("listId"));
                    Object entityId = input.get("entityId");
                    if (!store.entities.containsKey(intOf(entityId))) throw new ApiError("Entity not found", "NOT_FOUND");
                    int sortOrder = 0;
                    for (Map<String, Object> item : items(list)) {
                        if (sameId(item.get("entityId"), entityId)) return record("success", false);
                        sortOrder = Math.max(sortOrder, intOf(item.get("sortOrder")));
                    }
                    items(list).add(record("entityId", intOf(entityId), "sortOrder", sortOrder + 1));
                    list.put("updatedAt", Store.now());
                    return record("success", true);
                })
                .dataFetcher("ntb_removeItemFromMyList", env -> {
                    Map<String, Object> input = env.getArgument("input");
                    Map<String, Object> list = targetList(env, input.get("listId"));
                    boolean removed = items(list).removeIf(item -> sameId(item.get("entityId"), input.get("entityId")));
                    if (removed) list.put("updatedAt", Store.now());
                    return record("success", removed);
                })
                .dataFetcher("ntb_followList", env -> {
                    Map<String, Object> me = requireMe(env);
                    Map<String, Object> list = store.lists.get(intOf(env.getArgument("listId")));
                    if (list == null || !visible(list, me)) throw new ApiError("List not found", "NOT_FOUND");
                    boolean already = followers(list).stream().anyMatch(f -> sameId(f, me.get("id")));
                    if (!already) followers(list).add(me.get("id"));
                    return record("success", !already);
                })
                .dataFetcher("ntb_unfollowList", env -> {
                    Map<String, Object> me = requireMe(env);
                    Map<String, Object> list = store.lists.get(intOf(env.getArgument("listId")));
                    if (list == null) throw new ApiError("List not found", "NOT_FOUND");
                    return record("success", followers(list).removeIf(f -> sameId(f, me.get("id"))));
                })
                .dataFetcher("ntb_updateMyTrip", env -> {
                    Map<String, Object> me = requireMe(env);
                    Map<String, Object> input = env.getArgument("input");
                    Map<String, Object> trip = store.entities.get(intOf(input.get("id")));
                    if (trip == null || !"NTB_Trip".equals(trip.get("kind"))) throw new ApiError("Trip not found", "NOT_FOUND");
                    if (!sameId(trip.get("owner"), me.get("id"))) throw notAuthorized();
                    Map<String, Object> data = argMap(input, "data");
                    for (String key : new String[] {"name", "description", "geometry", "routeNodesGeometry", "activityType"}) {
                        if (data.containsKey(key)) trip.put(key, data.get(key));
                    }
                    if (data.get("geometry") != null) trip.put("startPointGeometry", startPoint(data.get("geometry")));
                    if (data.get("isShared") != null) trip.put("status", (Boolean) data.get("isShared") ? "PRIVATE_SHARED" : "PRIVATE");
                    trip.put("updatedAt", Store.now());
                    return record("updated", true);
                })
                .dataFetcher("ntb_updateMyUser", this::updateMyUser)
                .dataFetcher("ntb_approveConsent", env -> {
                    Map<String, Object> consents = consentsOf(env);
                    String id = String.valueOf(intOf(argMap(env.getArguments(), "input").get("consentId")));
                    boolean added = !consents.containsKey(id);
                    if (added) consents.put(id, Store.now());
                    return record("added", added);
                })
                .dataFetcher("ntb_removeConsent", env -> {
                    Map<String, Object> consents = consentsOf(env);
                    String id = String.valueOf(intOf(argMap(env.getArguments(), "input").get("consentId")));
                    return record("removed", consents.remove(id) != null);
                });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> argMap(Map<String, Object> from, String key) {
        Object value = from.get(key);
        return value == null ? new LinkedHashMap<>() : (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static Object startPoint(Object lineString) {
        Object coords = ((Map<String, Object>) lineString).get("coordinates");
        if (!(coords instanceof List) || ((List<?>) coords).isEmpty()) return null;
        return record("type", "Point", "coordinates", ((List<Object>) coords).get(0));
    }

    private Object createCheckin(DataFetchingEnvironment env) {
        Map<String, Object> me = requireMe(env);
        Map<String, Object> input = env.getArgument("input");
        Object entityId = input.get("entityId");
        if (!store.entities.containsKey(intOf(entityId))) throw new ApiError("Entity not found", "NOT_FOUND");
        String date = input.get("date") == null ? Store.now() : input.get("date").toString();
        Instant at = Store.instant(date);
        for (Map<String, Object> earlier : checkinsOf(me.get("id"), entityId)) {
            if (Duration.between(Store.instant(earlier.get("date")), at).abs().compareTo(CHECKIN_WINDOW) < 0) {
                throw new ApiError(CHECKIN_TOO_SOON, "CHECKIN_REPEATED_TOO_SOON");
            }
        }
        int id = Store.nextId(store.checkins);
        Map<String, Object> checkin = record("id", id, "entityId", intOf(entityId), "userId", me.get("id"), "date", date,
                "type", input.get("type"), "comment", null, "commentDisabled", false, "media", null);
        store.checkins.put(id, checkin);
        return checkin;
    }

    private Map<String, Object> myCheckin(DataFetchingEnvironment env, Object checkinId) {
        Map<String, Object> me = requireMe(env);
        Map<String, Object> checkin = store.checkins.get(intOf(checkinId));
        if (checkin == null || !sameId(checkin.get("userId"), me.get("id"))) throw notAuthorized();
        return checkin;
    }

    private void updateCheckin(Map<String, Object> checkin, Map<String, Object> data) {
        if (data.containsKey("comment")) checkin.put("comment", data.get("comment"));
        if (data.get("commentDisabled") != null) checkin.put("commentDisabled", data.get("commentDisabled"));
        if (data.containsKey("mediaId")) {
            Object mediaId = data.get("mediaId");
            if (mediaId != null && !store.media.containsKey(intOf(mediaId))) throw new ApiError("Media not found", "NOT_FOUND");
            checkin.put("media", mediaId);
        }
    }

    private Map<String, Object> createList(Map<String, Object> owner, String name, String description, boolean shared, boolean isDefault) {
        int id = Store.nextId(store.lists);
        Map<String, Object> list = record("id", id, "name", name, "description", description, "status", shared ? "PRIVATE_SHARED" : "PRIVATE",
                "owner", owner.get("id"), "isUserDefault", isDefault, "createdAt", Store.now(), "updatedAt", Store.now(),
                "activeFrom", null, "activeTo", null, "groups", new ArrayList<>(), "media", new ArrayList<>(),
                "portfolioMedia", new ArrayList<>(), "items", new ArrayList<>(), "followers", new ArrayList<>());
        store.lists.put(id, list);
        return list;
    }

    private Map<String, Object> myList(DataFetchingEnvironment env, Object listId) {
        Map<String, Object> me = requireMe(env);
        Map<String, Object> list = store.lists.get(intOf(listId));
        if (list == null) throw new ApiError("List not found", "NOT_FOUND");
        if (!sameId(list.get("owner"), me.get("id"))) throw notAuthorized();
        return list;
    }

    /** The given list of the user, or (no listId) the user's default list, made on first use. */
    private Map<String, Object> targetList(DataFetchingEnvironment env, Object listId) {
        if (listId != null) return myList(env, listId);
        Map<String, Object> me = requireMe(env);
        for (Map<String, Object> list : store.lists.values()) {
            if (sameId(list.get("owner"), me.get("id")) && Boolean.TRUE.equals(list.get("isUserDefault"))) return list;
        }
        return createList(me, "Favoritter", null, false, true);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> consentsOf(DataFetchingEnvironment env) {
        Map<String, Object> me = requireMe(env);
        Object consentId = argMap(env.getArguments(), "input").get("consentId");
        if (!store.consents.containsKey(intOf(consentId))) throw new ApiError("Consent not found", "NOT_FOUND");
        return (Map<String, Object>) me.computeIfAbsent("consents", k -> new LinkedHashMap<>());
    }

    private Object updateMyUser(DataFetchingEnvironment env) {
        Map<String, Object> me = requireMe(env);
        Map<String, Object> input = env.getArgument("input");
        if (input.get("id") != null && !sameId(input.get("id"), me.get("id"))) throw notAuthorized();
        Map<String, Object> data = argMap(input, "data");
        Object email = data.get("email");
        if (email != null) {
            for (Map<String, Object> other : store.users.values()) {
                if (other != me && email.toString().equalsIgnoreCase(Objects.toString(other.get("email"), ""))) {
                    throw new ApiError(EMAIL_IN_USE, "AUTH/EMAIL_ALREADY_EXISTS");
                }
            }
        }
        if (data.get("mediaId") != null && !store.media.containsKey(intOf(data.get("mediaId")))) {
            throw new ApiError("Media not found", "NOT_FOUND");
        }
        for (String key : new String[] {"email", "username", "biography", "birthday", "publicProfile", "name"}) {
            if (data.containsKey(key)) me.put(key, data.get(key));
        }
        if (data.containsKey("mediaId")) me.put("media", data.get("mediaId"));
        return record("updated", true, "user", me);
    }

    /** For StubServers: the media uris (image public ids) the seed refers to. */
    Collection<String> seedImageIds() {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> m : store.media.values()) ids.add(String.valueOf(m.get("uri")));
        return ids;
    }
}
