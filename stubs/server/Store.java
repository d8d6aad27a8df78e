// Stand-in server data: the seed file plus what the mutations store, held in memory; filters, distance and paging.
package no.priteria.nrkut.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/** All collections map an id to a JSON-like record (Map); ids of cabins, POIs, trips and routes share one space. */
public class Store {
    public final Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> areas = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> media = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> consents = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> poiTypes = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> entities = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> checkins = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> lists = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> reports = new LinkedHashMap<>();
    public final List<Map<String, Object>> busStops = new ArrayList<>();
    public final List<String> uploadPresets = new ArrayList<>();

    public static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    @SuppressWarnings("unchecked")
    public static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            Map<String, Object> seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
            Store s = new Store();
            s.fill(s.groups, seed, "groups", null);
            s.fill(s.areas, seed, "areas", null);
            s.fill(s.media, seed, "media", null);
            s.fill(s.users, seed, "users", null);
            s.fill(s.consents, seed, "consents", null);
            s.fill(s.entities, seed, "cabins", "NTB_Cabin");
            s.fill(s.entities, seed, "pois", "NTB_Poi");
            s.fill(s.entities, seed, "trips", "NTB_Trip");
            s.fill(s.entities, seed, "routes", "NTB_Route");
            s.fill(s.checkins, seed, "checkins", null);
            s.fill(s.lists, seed, "lists", null);
            s.fill(s.reports, seed, "reports", null);
            for (Object t : (List<Object>) seed.get("poiTypes")) {
                Map<String, Object> type = (Map<String, Object>) t;
                s.poiTypes.put((String) type.get("name"), type);
            }
            for (Object b : (List<Object>) seed.get("busStops")) s.busStops.add((Map<String, Object>) b);
            for (Object p : (List<Object>) seed.get("uploadPresets")) s.uploadPresets.add((String) p);
            return s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void fill(Map<Integer, Map<String, Object>> into, Map<String, Object> seed, String key, String kind) {
        for (Object o : (List<Object>) seed.get(key)) {
            Map<String, Object> record = (Map<String, Object>) o;
            if (kind != null) record.put("kind", kind);
            into.put(intOf(record.get("id")), record);
        }
    }

    public static int nextId(Map<Integer, ?> collection) {
        int max = 0;
        for (Integer id : collection.keySet()) max = Math.max(max, id);
        return max + 1;
    }

    public static Integer intOf(Object o) {
        return o == null ? null : ((Number) o).intValue();
    }

    public static String now() {
        return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    /** Parses an ISO date-time ("2024-07-15T14:30:00Z", with an offset, or a plain date) into an Instant. */
    public static Instant instant(Object value) {
        if (value == null) return null;
        String s = value.toString();
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (DateTimeParseException e) {
            return java.time.LocalDate.parse(s).atStartOfDay(java.time.ZoneOffset.UTC).toInstant();
        }
    }

    // ---- geography ----

    /** [lon, lat] of an entity: its point geometry, else its start point, else the first point of its line. */
    @SuppressWarnings("unchecked")
    public static double[] location(Map<String, Object> entity) {
        for (String key : new String[] {"geometry", "startPointGeometry"}) {
            Object g = entity.get(key);
            if (!(g instanceof Map)) continue;
            Object c = ((Map<String, Object>) g).get("coordinates");
            if (!(c instanceof List) || ((List<Object>) c).isEmpty()) continue;
            List<Object> coords = (List<Object>) c;
            if (coords.get(0) instanceof List) coords = (List<Object>) coords.get(0);
            return new double[] {((Number) coords.get(0)).doubleValue(), ((Number) coords.get(1)).doubleValue()};
        }
        return null;
    }

    /** Great-circle distance in metres between two [lon, lat] points. */
    public static double distance(double lon1, double lat1, double lon2, double lat2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    public static double distanceTo(Map<String, Object> entity, double lon, double lat) {
        double[] p = location(entity);
        return p == null ? Double.MAX_VALUE : distance(lon, lat, p[0], p[1]);
    }

    // ---- filters (the NTB_*FilterInput objects, applied to records) ----

    /** Filter keys that name another property of the record. */
    private static final Map<String, String> ALIASES = Map.ofEntries(
            Map.entry("htgtCarAllYear", "carAllYear"), Map.entry("htgtCarSummer", "carSummer"),
            Map.entry("htgtPublicTransportAvailable", "publicTransportAvailable"),
            Map.entry("htgtBoatTransportAvailable", "boatTransportAvailable"), Map.entry("htgtBicycle", "bicycle"),
            Map.entry("areaConnectionId", "areas"), Map.entry("groupConnectionId", "groups"), Map.entry("groupId", "groups"),
            Map.entry("ownerGroupId", "owner"), Map.entry("userConnectionId", "owner"),
            Map.entry("privateTripUserConnectionId", "owner"), Map.entry("poiTypes", "types"),
            Map.entry("accessibilityConnectionId", "accessibilities"), Map.entry("accessabilities", "accessibilities"),
            Map.entry("activityTypes", "activityType"));

    /** True when the record passes every filter of the list (each filter: all its fields, plus its and/or lists). */
    public static boolean matchesAll(Map<String, Object> record, List<?> filters) {
        if (filters == null) return true;
        for (Object f : filters) {
            if (f != null && !matches(record, asMap(f))) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    public static boolean matches(Map<String, Object> record, Map<String, Object> filter) {
        for (Map.Entry<String, Object> e : filter.entrySet()) {
            Object cond = e.getValue();
            if (cond == null) continue;
            switch (e.getKey()) {
                case "and":
                    if (!matchesAll(record, (List<?>) cond)) return false;
                    break;
                case "or": {
                    List<?> alternatives = (List<?>) cond;
                    if (alternatives.isEmpty()) break;
                    boolean any = false;
                    for (Object alt : alternatives) any |= alt != null && matches(record, asMap(alt));
                    if (!any) return false;
                    break;
                }
                case "isOwner":
                case "isFollowing":
                    break; // relations of the asking user: applied by the resolver
                default:
                    if (cond instanceof Map && !matchesField(record, e.getKey(), (Map<String, Object>) cond)) return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static boolean matchesField(Map<String, Object> record, String key, Map<String, Object> cond) {
        if (cond.containsKey("coordinates")) {
            List<Object> c = (List<Object>) cond.get("coordinates");
            Object d = cond.get("distance");
            double max = d == null ? 10000 : ((Number) d).doubleValue();
            return distanceTo(record, ((Number) c.get(0)).doubleValue(), ((Number) c.get(1)).doubleValue()) <= max;
        }
        List<Object> actual = values(record, key);
        if (cond.containsKey("value")) {
            Object want = cond.get("value");
            return want == null || actual.contains(want);
        }
        if (cond.containsKey("from") || cond.containsKey("to")) {
            if (actual.isEmpty()) return false;
            Instant at = instant(actual.get(0));
            Instant from = instant(cond.get("from"));
            Instant to = instant(cond.get("to"));
            return (from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to));
        }
        if (Boolean.TRUE.equals(cond.get("any")) && actual.isEmpty()) return false;
        if (Boolean.TRUE.equals(cond.get("none")) && !actual.isEmpty()) return false;
        List<Object> wanted = (List<Object>) cond.get("values");
        if (wanted == null) return true;
        if (actual.isEmpty()) return "INCLUDE".equals(cond.get("nullPolicy"));
        boolean hit;
        if (cond.get("math") != null) {
            int v = ((Number) actual.get(0)).intValue();
            int a = ((Number) wanted.get(0)).intValue();
            switch ((String) cond.get("math")) {
                case "GREATER_OR_EQUAL": hit = v >= a; break;
                case "LESSER_OR_EQUAL": hit = v <= a; break;
                default: hit = v >= a && (wanted.size() < 2 || v <= ((Number) wanted.get(1)).intValue());
            }
        } else {
            String fuzzy = (String) cond.get("fuzzy");
            boolean caseInsensitive = Boolean.TRUE.equals(cond.get("caseInsensitive"));
            hit = false;
            for (Object a : actual) {
                for (Object w : wanted) hit |= same(a, w, fuzzy, caseInsensitive);
            }
        }
        return Boolean.TRUE.equals(cond.get("notEqual")) != hit;
    }

    private static boolean same(Object actual, Object wanted, String fuzzy, boolean caseInsensitive) {
        if (actual instanceof Number && wanted instanceof Number) {
            return ((Number) actual).doubleValue() == ((Number) wanted).doubleValue();
        }
        String a = String.valueOf(actual);
        String w = String.valueOf(wanted);
        if (caseInsensitive) {
            a = a.toLowerCase(Locale.ROOT);
            w = w.toLowerCase(Locale.ROOT);
        }
        if (fuzzy == null) return a.equals(w);
        switch (fuzzy) {
            case "STARTS_WITH": return a.startsWith(w);
            case "ENDS_WITH": return a.endsWith(w);
            case "CONTAINS": return a.contains(w);
            default: return a.equals(w);
        }
    }

    /** The values a filter key compares against: scalars as they are, records by their id (numbers) or name. */
    @SuppressWarnings("unchecked")
    private static List<Object> values(Map<String, Object> record, String key) {
        List<Object> out = new ArrayList<>();
        if (key.equals("isActive")) {
            out.add(isActive(record));
            return out;
        }
        if (key.equals("isPrivate")) {
            out.add("PRIVATE".equals(record.get("status")));
            return out;
        }
        Object v = record.get(ALIASES.getOrDefault(key, key));
        if (key.equals("poiTypes") && record.get("type") != null) out.add(record.get("type"));
        if (v == null) return out;
        for (Object item : v instanceof Collection ? (Collection<Object>) v : List.of(v)) {
            if (item instanceof Map) {
                Map<String, Object> m = (Map<String, Object>) item;
                out.add(m.get("id") != null && !key.equals("facilities") && !key.equals("suitableFor") && !key.equals("accessabilities")
                        ? m.get("id") : m.get("name"));
            } else if (item != null) {
                out.add(item);
            }
        }
        return out;
    }

    /** A report is active between activeFrom and activeTo (either may be open). */
    public static boolean isActive(Map<String, Object> report) {
        Instant now = Instant.now();
        Instant from = instant(report.get("activeFrom"));
        Instant to = instant(report.get("activeTo"));
        return (from == null || !now.isBefore(from)) && (to == null || now.isBefore(to));
    }

    // ---- order and pages ----

    private static final Map<String, String> ORDER_KEYS = Map.of("ID", "id", "NAME", "name", "DATE", "date",
            "USER_ID", "userId", "UPDATED_AT", "updatedAt", "CREATED_AT", "createdAt", "ACTIVE_FROM", "activeFrom",
            "ACTIVE_TO", "activeTo");

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void order(List<Map<String, Object>> records, Map<String, Object> pageOptions) {
        if (pageOptions == null || pageOptions.get("orderBy") == null) return;
        String key = ORDER_KEYS.getOrDefault((String) pageOptions.get("orderBy"), "id");
        Comparator<Map<String, Object>> c = Comparator.comparing(r -> {
            Object v = r.get(key);
            if (v instanceof Number) return (Comparable) ((Number) v).doubleValue();
            if (v instanceof String && (key.endsWith("At") || key.equals("date") || key.startsWith("active"))) {
                return (Comparable) instant(v);
            }
            return (Comparable) (v == null ? null : v.toString());
        }, Comparator.nullsLast(Comparator.naturalOrder()));
        if ("DESC".equals(pageOptions.get("orderByDirection"))) c = c.reversed();
        records.sort(c);
    }

    /** One page of a connection: cursor = offset of the next record; endCursor is null on the last page. */
    public static Map<String, Object> page(List<?> nodes, Map<String, Object> pageOptions, int defaultLimit,
                                           java.util.function.Function<Object, Map<String, Object>> edge) {
        int offset = 0;
        int limit = defaultLimit;
        if (pageOptions != null) {
            Object after = pageOptions.get("afterCursor");
            if (after != null && !after.toString().isEmpty()) offset = Integer.parseInt(after.toString());
            if (pageOptions.get("limit") != null) limit = ((Number) pageOptions.get("limit")).intValue();
        }
        int end = Math.min(nodes.size(), offset + Math.max(limit, 0));
        List<Map<String, Object>> edges = new ArrayList<>();
        for (int i = Math.min(offset, end); i < end; i++) edges.add(edge.apply(nodes.get(i)));
        boolean hasNext = end < nodes.size();
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("endCursor", hasNext ? String.valueOf(end) : null);
        pageInfo.put("hasNextPage", hasNext);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("totalCount", nodes.size());
        payload.put("edges", edges);
        payload.put("pageInfo", pageInfo);
        return payload;
    }

    public static Map<String, Object> nodeEdge(Object node) {
        Map<String, Object> edge = new LinkedHashMap<>();
        edge.put("node", node);
        return edge;
    }

    public List<Map<String, Object>> select(Collection<Map<String, Object>> from, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : from) if (keep.test(r)) out.add(r);
        return out;
    }
}
