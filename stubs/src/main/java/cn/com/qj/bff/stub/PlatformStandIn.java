// Stand-in for the e-commerce platform's remote services (not the real platform): a plain server on the JDK's HTTP
// server that answers the router protocol (POST form, field "method" = api code) from in-memory tables.
package cn.com.qj.bff.stub;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public class PlatformStandIn {

    private static final ObjectMapper JSON = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);
    private static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<>();
    private static final Map<String, Integer> IDS = new HashMap<>();
    private static final AtomicLong CODES = new AtomicLong(10000000);
    private static final Set<String> CONTROL = Set.of("page", "rows", "fuzzy", "order", "startRow");
    private static final Pattern NAME = Pattern.compile("^(save|get|query|update|delete)(?:OrUpdate)?([A-Za-z0-9]+?)(Page|State|Batch|By|For|Str|ReDomain|And|$)");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", PlatformStandIn::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9090);
        System.out.println("PlatformStandIn listening on port " + server.getAddress().getPort());
    }

    private static void handle(HttpExchange ex) throws IOException {
        String body;
        try {
            String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = ex.getRequestURI().getRawQuery();
            Object answer = answer(query == null ? form : query + "&" + form);
            body = answer == null ? "" : JSON.writeValueAsString(answer);
        } catch (Exception e) {
            body = JSON.writeValueAsString(error(String.valueOf(e)));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    static Object answer(String form) throws IOException {
        Map<String, Object> fields = new LinkedHashMap<>();
        String api = null;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (k.equals("method")) { api = v; continue; }
            Object value = v;
            if (v.trim().startsWith("{") || v.trim().startsWith("[")) {
                try { value = JSON.readValue(v, Object.class); } catch (IOException e) { value = v; }
            }
            fields.put(k, value);
        }
        if (api == null) return error("no method");
        Map<String, String> plain = new LinkedHashMap<>();
        List<Map<String, Object>> domains = new ArrayList<>(), elements = new ArrayList<>();
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            Object v = f.getValue();
            if (f.getKey().equals("map") && v instanceof Map) {
                ((Map<String, Object>) v).forEach((k, x) -> { if (x != null) plain.put(k, text(x)); });
            } else if (v instanceof Map) {
                domains.add(new LinkedHashMap<>((Map<String, Object>) v));
            } else if (v instanceof List) {
                for (Object o : (List<Object>) v) if (o instanceof Map) elements.add(new LinkedHashMap<>((Map<String, Object>) o));
            } else if (v != null) {
                plain.put(f.getKey(), text(v));
            }
        }
        String[] parts = api.split("\\.");
        String method = parts[parts.length - 1];
        synchronized (TABLES) {
            if (api.equals("es.searchengine.find")) return search(domains.isEmpty() ? Map.of() : domains.get(0));
            var m = NAME.matcher(method);
            if (!m.find()) {
                Map<String, Object> call = new LinkedHashMap<>();
                call.put("method", api);
                call.putAll(fields);
                store("call", call);
                return success(null);
            }
            String verb = m.group(1);
            String table = m.group(2).substring(0, 1).toLowerCase() + m.group(2).substring(1);
            // rs.sku.querySkuOnePage reads sku; cms.conttitle.updateContlistOrder updates contlist
            if (parts.length > 1 && table.equals(parts[parts.length - 2] + "One")) table = parts[parts.length - 2];
            String shorter = table.replaceFirst("[A-Z][a-z0-9]*$", "");
            if (verb.equals("update") && !TABLES.containsKey(table) && TABLES.containsKey(shorter)) table = shorter;
            if (!verb.equals("save") && !TABLES.containsKey(table) && parts.length > 1) table = parts[parts.length - 2];
            var rows = TABLES.getOrDefault(table, new ArrayList<>());
            String[] keys = {table + "Id", table + "Code", table + "Billcode", parts[Math.max(0, parts.length - 2)] + "Code"};
            switch (verb) {
                case "save": {
                    if (method.contains("Batch") || domains.isEmpty() && fields.values().stream().anyMatch(v -> v instanceof List)) {
                        List<Object> codes = new ArrayList<>();
                        for (Map<String, Object> d : elements) codes.add(store(table, d));
                        return success(codes);
                    }
                    return success(store(table, domains.isEmpty() ? new LinkedHashMap<>(plain) : domains.get(0)));
                }
                case "get": {
                    var found = select(rows, plain, false);
                    return found.isEmpty() ? null : found.get(0);
                }
                case "query": {
                    var found = select(rows, plain, "true".equals(plain.get("fuzzy")));
                    if (!method.contains("Page")) return found;
                    return Map.of("list", page(found, plain.get("page"), plain.get("rows")), "total", found.size());
                }
                case "update": {
                    if (method.contains("State")) {
                        String key = null;
                        for (String k : keys) if (!blank(plain.get(k))) { key = k; break; }
                        if (key == null) return error("no id or code");
                        var found = match(rows, key, plain.get(key), false);
                        if (found.isEmpty()) return error("not found");
                        String old = plain.get("oldDataState");
                        for (Map<String, Object> r : found) if (!blank(old) && !old.equals(text(r.get("dataState")))) return error("state");
                        String state = plain.get("dataState");
                        for (Map<String, Object> r : found) r.put("dataState", state != null && state.matches("-?\\d{1,9}") ? Integer.valueOf(state) : state);
                        return success(null);
                    }
                    domains.addAll(elements);
                    boolean byParams = domains.isEmpty();
                    if (byParams) domains.add(new LinkedHashMap<>(plain));
                    int updated = 0;
                    for (Map<String, Object> d : domains) {
                        String k = Arrays.stream(keys).filter(x -> !blank(d.get(x))).findFirst().orElse(null);
                        // without an id or code, plain params update the records they match (e.g. all floors of a menu)
                        var targets = k != null ? match(rows, k, text(d.get(k)), false) : byParams ? select(rows, plain, false) : List.<Map<String, Object>>of();
                        for (Map<String, Object> r : targets) {
                            d.forEach((x, y) -> { if (y != null && !x.equals(keys[0])) r.put(x, y); });
                            updated++;
                        }
                    }
                    return updated > 0 ? success(null) : error("not found");
                }
                default: {
                    int before = rows.size();
                    elements.add(new LinkedHashMap<>(plain));
                    for (Map<String, Object> d : elements)
                        for (String k : keys) if (!blank(d.get(k))) { rows.removeAll(match(rows, k, text(d.get(k)), false)); break; }
                    return rows.size() < before ? success(null) : error("not found");
                }
            }
        }
    }

    /** Stores a record in a table, giving it the table's id and, when blank, a code; returns the code. */
    private static Object store(String table, Map<String, Object> record) {
        int id = IDS.merge(table, 1, Integer::sum);
        record.put(table + "Id", id);
        if (blank(record.get(table + "Code"))) record.put(table + "Code", String.valueOf(CODES.incrementAndGet()));
        TABLES.computeIfAbsent(table, k -> new ArrayList<>()).add(record);
        return record.get(table + "Code");
    }

    /** The records matching every plain parameter that records of the table carry; commas mean "any of"; xxxNot excludes. */
    private static List<Map<String, Object>> select(List<Map<String, Object>> rows, Map<String, String> params, boolean fuzzy) {
        var found = new ArrayList<>(rows);
        params.forEach((k, v) -> {
            if (k.endsWith("Not") && !blank(v)) found.removeAll(match(found, k.substring(0, k.length() - 3), v, false));
            else if (!CONTROL.contains(k) && !blank(v) && rows.stream().anyMatch(r -> r.containsKey(k)))
                found.retainAll(match(found, k, v, fuzzy));
        });
        return found;
    }

    private static List<Map<String, Object>> match(List<Map<String, Object>> rows, String key, String value, boolean fuzzy) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            String have = text(r.get(key));
            for (String want : value.split(",")) if (r.get(key) != null && (fuzzy ? have.contains(want.trim()) : have.equals(want.trim()))) { found.add(r); break; }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static Object search(Map<String, Object> domain) {
        List<Map<String, Object>> found = new ArrayList<>(TABLES.getOrDefault(text(domain.get("bizType")), List.of()));
        if (!blank(domain.get("tenantCode"))) found.removeIf(r -> r.containsKey("tenantCode") && !text(domain.get("tenantCode")).equals(text(r.get("tenantCode"))));
        if (domain.get("accurateQueryList") instanceof List) for (Object o : (List<Object>) domain.get("accurateQueryList")) {
            Map<String, Object> q = o instanceof Map ? (Map<String, Object>) o : Map.of();
            Object values = q.get("accurateFieldValues") instanceof List ? q.get("accurateFieldValues") : q.get("accurateFieldValue");
            if (q.get("accurateField") != null && values != null) found = match(found, text(q.get("accurateField")).replace(".keyword", ""), text(values), false);
        }
        Map<String, Object> pm = domain.get("pageMap") instanceof Map ? (Map<String, Object>) domain.get("pageMap") : Map.of();
        return Map.of("sourcelist", page(found, pm.get("page"), pm.get("rows")), "count", found.size());
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Object page, Object rows) {
        if (blank(rows)) return all;
        int size = Integer.parseInt(text(rows).trim());
        int from = Math.max(0, (blank(page) ? 0 : Integer.parseInt(text(page).trim()) - 1) * size);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static Map<String, Object> success(Object dataObj) {
        Map<String, Object> bean = error(null);
        bean.put("sysRecode", "success");
        bean.put("dataObj", dataObj);
        return bean;
    }

    private static Map<String, Object> error(String msg) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("sysRecode", "error");
        bean.put("msg", msg);
        return bean;
    }

    private static String text(Object o) {
        if (o instanceof List) {
            StringJoiner j = new StringJoiner(",");
            for (Object x : (List<?>) o) j.add(String.valueOf(x));
            return j.toString();
        }
        return String.valueOf(o);
    }

    private static boolean blank(Object o) {
        return o == null || String.valueOf(o).isBlank();
    }
}
