// Stand-in for the e-commerce platform's remote services (not the real platform): a plain server on the JDK's HTTP
// server that answers the router protocol (POST form, field "method" = api code) from in-memory tables.
package cn.com.qj.bff.stub;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class PlatformStandIn {

    private static final ObjectMapper JSON = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);
    private static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<>();
    private static final Map<String, Integer> IDS = new HashMap<>();
    private static final AtomicLong CODES = new AtomicLong(10000000);
    private static final Set<String> CONTROL = Set.of("page", "rows", "fuzzy", "order", "orderStr", "startRow");
    private static final Pattern NAME = Pattern.compile("^(save|get|query|update|delete)(?:OrUpdate)?([A-Za-z0-9]+?)(Page|State|Batch|By|For|Str|ReDomain|And|$)");
    private static final String NUMBER = "-?\\d+(\\.\\d+)?";
    // the tables of the method names that do not name their table
    private static final Map<String, String> TABLE_OF = Map.of("defAddress", "address", "addressDefault", "address", "userAddress", "address",
            "amUserAddress", "address", "newSkuOne", "sku", "contlistOrder", "contlist", "conttitleTrelease", "conttitle");
    // child lists kept in their own tables: list -> {parent table, child table}; a child holds the parent's code
    private static final Map<String, String[]> CHILDREN = Map.of(
            "invInvlistGoodsDomainList", new String[] {"invlist", "invlistGoods"},
            "rebPointsGoodsDomainList", new String[] {"points", "pointsGoods"},
            "rebPointsUsersDomainList", new String[] {"points", "pointsUsers"},
            "pmPromotionRangeList", new String[] {"promotion", "promotionRangelist"},
            "pmPromotionTargetList", new String[] {"promotion", "promotionTargetlist"},
            "sgSendgoodsGoodsReDomainList", new String[] {"sendgoods", "sendgoodsGoods"},
            "rsSkuOnelistDomainList", new String[] {"skuOne", "skuOnelist"});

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
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (k.equals("method")) {
                api = v;
                continue;
            }
            Object value = v;
            if (v.trim().startsWith("{") || v.trim().startsWith("[")) {
                try {
                    value = JSON.readValue(v, Object.class);
                } catch (IOException e) {
                    value = v;
                }
            }
            fields.put(k, value);
        }
        if (api == null) {
            return error("no method");
        }
        Map<String, String> plain = new LinkedHashMap<>();
        List<Map<String, Object>> domains = new ArrayList<>();
        List<Map<String, Object>> elements = new ArrayList<>();
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            Object v = f.getValue();
            if (f.getKey().equals("map") && v instanceof Map) {
                ((Map<String, Object>) v).forEach((k, x) -> {
                    if (x != null) {
                        plain.put(k, text(x));
                    }
                });
            } else if (v instanceof Map) {
                domains.add(new LinkedHashMap<>((Map<String, Object>) v));
            } else if (v instanceof List) {
                for (Object o : (List<Object>) v) {
                    if (o instanceof Map) {
                        elements.add(new LinkedHashMap<>((Map<String, Object>) o));
                    }
                }
            } else if (v != null) {
                plain.put(f.getKey(), text(v));
            }
        }
        String[] parts = api.split("\\.");
        String method = parts[parts.length - 1];
        synchronized (TABLES) {
            if (api.equals("es.searchengine.find")) {
                return search(domains.isEmpty() ? Map.of() : domains.get(0));
            }
            Matcher m = NAME.matcher(method);
            if (!m.find()) {
                Map<String, Object> call = new LinkedHashMap<>();
                call.put("method", api);
                call.putAll(fields);
                store("call", call);
                return success(null);
            }
            String verb = m.group(1);
            String named = m.group(2).substring(0, 1).toLowerCase() + m.group(2).substring(1);
            // rs.sku.querySkuOnePage reads sku
            if (parts.length > 1 && named.equals(parts[parts.length - 2] + "One")) {
                named = parts[parts.length - 2];
            }
            String table = TABLE_OF.getOrDefault(named, named);
            List<Map<String, Object>> rows = TABLES.computeIfAbsent(table, k -> new ArrayList<>());
            String[] keys = {table + "Id", table + "Code", table + "Billcode", parts[Math.max(0, parts.length - 2)] + "Code"};
            switch (verb) {
                case "save": {
                    if (method.contains("Batch") || domains.isEmpty() && fields.values().stream().anyMatch(v -> v instanceof List)) {
                        List<Object> codes = new ArrayList<>();
                        for (Map<String, Object> d : elements) {
                            // an element of a list takes the call's plain params it lacks
                            plain.forEach((k, v) -> {
                                if (blank(d.get(k))) {
                                    d.put(k, v);
                                }
                            });
                            codes.add(store(table, d));
                        }
                        return success(codes);
                    }
                    Map<String, Object> d = domains.isEmpty() ? new LinkedHashMap<>(plain) : domains.get(0);
                    List<Map<String, Object>> same = method.startsWith("saveOrUpdate") ? match(rows, keys[1], text(d.get(keys[1])), false) : List.of();
                    if (same.isEmpty()) {
                        return success(store(table, d));
                    }
                    merge(d, same.get(0), keys[0]);
                    keepChildren(table, same.get(0));
                    return success(d.get(keys[1]));
                }
                case "get": {
                    // nothing to look up finds nothing
                    if (plain.entrySet().stream().allMatch(e -> e.getKey().equals("tenantCode") || blank(e.getValue()))) {
                        return null;
                    }
                    List<Map<String, Object>> found = select(withChildren(table, rows), plain, false);
                    if (named.equals("defAddress")) {
                        found.removeIf(r -> !"1".equals(text(r.get("addressDefault"))));
                    }
                    return found.isEmpty() ? null : found.get(0);
                }
                case "query": {
                    List<Map<String, Object>> found = select(withChildren(table, rows), plain, "true".equals(plain.get("fuzzy")));
                    if ("true".equals(plain.get("order")) && !blank(plain.get("orderStr"))) {
                        found.sort(order(plain.get("orderStr")));
                    }
                    if (!method.contains("Page")) {
                        return found;
                    }
                    return Map.of("list", page(found, plain.get("page"), plain.get("rows")), "total", found.size());
                }
                case "update": {
                    if (named.equals("addressDefault")) {
                        // the named address becomes the user's default, the user's others are not
                        Map<String, String> owner = new LinkedHashMap<>(plain);
                        String code = text(owner.remove("addressCode"));
                        List<Map<String, Object>> mine = select(rows, owner, false);
                        if (blank(owner.get("userCode")) || match(mine, "addressCode", code, false).isEmpty()) {
                            return error("not found");
                        }
                        for (Map<String, Object> r : mine) {
                            r.put("addressDefault", code.equals(text(r.get("addressCode"))) ? "1" : "0");
                        }
                        return success(null);
                    }
                    if (method.contains("State")) {
                        String key = Arrays.stream(keys).filter(k -> !blank(plain.get(k))).findFirst().orElse(null);
                        if (key == null) {
                            return error("no id or code");
                        }
                        List<Map<String, Object>> found = match(rows, key, plain.get(key), false);
                        if (found.isEmpty()) {
                            return error("not found");
                        }
                        String old = plain.get("oldDataState");
                        for (Map<String, Object> r : found) {
                            if (!blank(old) && !old.equals(text(r.get("dataState")))) {
                                return error("state");
                            }
                        }
                        String state = plain.get("dataState");
                        for (Map<String, Object> r : found) {
                            r.put("dataState", state != null && state.matches("-?\\d{1,9}") ? Integer.valueOf(state) : state);
                        }
                        return success(null);
                    }
                    domains.addAll(elements);
                    boolean byParams = domains.isEmpty();
                    if (byParams) {
                        domains.add(new LinkedHashMap<>(plain));
                    }
                    // the elements of a list call touch only the records that match its plain params
                    List<Map<String, Object>> scope = byParams ? rows : select(rows, plain, false);
                    int updated = 0;
                    for (Map<String, Object> d : domains) {
                        String k = Arrays.stream(keys).filter(x -> !blank(d.get(x))).findFirst().orElse(null);
                        // without an id or code, plain params update the records they match (e.g. all floors of a menu)
                        List<Map<String, Object>> targets = k != null ? match(scope, k, text(d.get(k)), false) : byParams ? select(rows, plain, false) : List.of();
                        for (Map<String, Object> r : targets) {
                            merge(d, r, keys[0]);
                            updated++;
                        }
                    }
                    return updated > 0 ? success(null) : error("not found");
                }
                default: {
                    int before = rows.size();
                    List<Map<String, Object>> scope = select(rows, plain, false);
                    elements.add(new LinkedHashMap<>(plain));
                    for (Map<String, Object> d : elements) {
                        for (String k : keys) {
                            if (!blank(d.get(k))) {
                                rows.removeAll(match(scope, k, text(d.get(k)), false));
                                break;
                            }
                        }
                    }
                    return rows.size() < before ? success(null) : error("not found");
                }
            }
        }
    }

    /** Stores a record with the table's id, a code when blank and state 0 when none; answers the code (an order's bill code). */
    private static Object store(String table, Map<String, Object> record) {
        int id = IDS.merge(table, 1, Integer::sum);
        record.put(table + "Id", id);
        if (blank(record.get(table + "Code"))) {
            record.put(table + "Code", String.valueOf(CODES.incrementAndGet()));
        }
        if (table.equals("contract") && blank(record.get("contractBillcode"))) {
            record.put("contractBillcode", record.get("contractCode"));
        }
        if (record.get("dataState") == null) {
            record.put("dataState", 0);
        }
        TABLES.computeIfAbsent(table, k -> new ArrayList<>()).add(record);
        keepChildren(table, record);
        return record.get(table.equals("contract") ? "contractBillcode" : table + "Code");
    }

    /** Merges the domain's non-null fields, all but the id, into the record. */
    private static void merge(Map<String, Object> domain, Map<String, Object> record, String idKey) {
        domain.forEach((x, y) -> {
            if (y != null && !x.equals(idKey)) {
                record.put(x, y);
            }
        });
    }

    /** Moves the record's child lists to their tables: each child takes the parent's code and tenant, replacing the old children. */
    @SuppressWarnings("unchecked")
    private static void keepChildren(String table, Map<String, Object> record) {
        String key = table + "Code";
        for (Map.Entry<String, String[]> c : CHILDREN.entrySet()) {
            Object list = c.getValue()[0].equals(table) ? record.remove(c.getKey()) : null;
            if (!(list instanceof List)) {
                continue;
            }
            TABLES.computeIfAbsent(c.getValue()[1], k -> new ArrayList<>()).removeIf(r -> text(record.get(key)).equals(text(r.get(key))));
            for (Object o : (List<Object>) list) {
                if (o instanceof Map) {
                    Map<String, Object> child = new LinkedHashMap<>((Map<String, Object>) o);
                    child.put(key, record.get(key));
                    child.put("tenantCode", record.get("tenantCode"));
                    store(c.getValue()[1], child);
                }
            }
        }
    }

    /** Copies of the records with their child lists read from the children's tables. */
    private static List<Map<String, Object>> withChildren(String table, List<Map<String, Object>> rows) {
        List<Map<String, Object>> read = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> copy = new LinkedHashMap<>(r);
            CHILDREN.forEach((list, tables) -> {
                if (tables[0].equals(table)) {
                    copy.put(list, match(TABLES.getOrDefault(tables[1], List.of()), table + "Code", text(r.get(table + "Code")), false));
                }
            });
            read.add(copy);
        }
        return read;
    }

    /**
     * The records matching every plain parameter that records of the table (or their child lists) carry; commas mean
     * "any of"; xxxStr and xxxstrs filter xxx; notXxx and xxxNot exclude.
     */
    private static List<Map<String, Object>> select(List<Map<String, Object>> rows, Map<String, String> params, boolean fuzzy) {
        List<Map<String, Object>> found = new ArrayList<>(rows);
        for (Map.Entry<String, String> p : params.entrySet()) {
            String key = p.getKey();
            if (CONTROL.contains(key) || blank(p.getValue())) {
                continue;
            }
            boolean not = false;
            if (!carried(rows, key)) {
                not = key.matches("not[A-Z].*|.+Not");
                if (not) {
                    key = key.endsWith("Not") ? key.substring(0, key.length() - 3) : key.substring(3, 4).toLowerCase() + key.substring(4);
                } else {
                    key = key.replaceFirst("(Str|strs)$", "");
                }
                if (!carried(rows, key)) {
                    continue;
                }
            }
            // ids, codes, states, types and numbers match exactly, also when fuzzy
            List<Map<String, Object>> matched = match(found, key, p.getValue(), fuzzy && !key.matches(".*(Id|Code|code|State|Type)"));
            if (not) {
                found.removeAll(matched);
            } else {
                found.retainAll(matched);
            }
        }
        return found;
    }

    private static boolean carried(List<Map<String, Object>> rows, String key) {
        return rows.stream().anyMatch(r -> r.containsKey(key) || !values(r, key).isEmpty());
    }

    private static List<Map<String, Object>> match(List<Map<String, Object>> rows, String key, String value, boolean fuzzy) {
        return rows.stream().filter(r -> values(r, key).stream().anyMatch(have -> Arrays.stream(value.split(",")).map(String::trim)
                .anyMatch(want -> fuzzy && !want.matches(NUMBER) ? text(have).contains(want) : text(have).equals(want))))
                .collect(Collectors.toList());
    }

    /** The record's value of the key, else the values of the key in its child lists. */
    private static List<Object> values(Map<String, Object> record, String key) {
        List<Object> values = new ArrayList<>();
        if (record.get(key) != null) {
            values.add(record.get(key));
            return values;
        }
        for (String list : CHILDREN.keySet()) {
            if (record.get(list) instanceof List) {
                for (Object child : (List<?>) record.get(list)) {
                    if (child instanceof Map && ((Map<?, ?>) child).get(key) != null) {
                        values.add(((Map<?, ?>) child).get(key));
                    }
                }
            }
        }
        return values;
    }

    /** The mapper's sort: columns as CONTLIST_ORDER or DEPART_SHORTNAME DESC, numbers as numbers, ascending unless DESC. */
    private static Comparator<Map<String, Object>> order(String orderStr) {
        Comparator<Map<String, Object>> order = (a, b) -> 0;
        for (String column : orderStr.split(",")) {
            String[] words = column.trim().split("\\s+");
            String field = Pattern.compile("_([a-z])").matcher(words[0].toLowerCase()).replaceAll(r -> r.group(1).toUpperCase());
            Comparator<Map<String, Object>> by = (a, b) -> compare(a.get(field), b.get(field));
            order = order.thenComparing(words.length > 1 && words[1].equalsIgnoreCase("DESC") ? by.reversed() : by);
        }
        return order;
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return Boolean.compare(a != null, b != null);
        }
        String x = text(a);
        String y = text(b);
        return x.matches(NUMBER) && y.matches(NUMBER) ? new BigDecimal(x).compareTo(new BigDecimal(y)) : x.compareTo(y);
    }

    @SuppressWarnings("unchecked")
    private static Object search(Map<String, Object> domain) {
        List<Map<String, Object>> found = new ArrayList<>(TABLES.getOrDefault(text(domain.get("bizType")), List.of()));
        if (!blank(domain.get("tenantCode"))) {
            found.removeIf(r -> r.containsKey("tenantCode") && !text(domain.get("tenantCode")).equals(text(r.get("tenantCode"))));
        }
        if (domain.get("accurateQueryList") instanceof List) {
            for (Object o : (List<Object>) domain.get("accurateQueryList")) {
                Map<String, Object> q = o instanceof Map ? (Map<String, Object>) o : Map.of();
                Object values = q.get("accurateFieldValues") instanceof List ? q.get("accurateFieldValues") : q.get("accurateFieldValue");
                if (q.get("accurateField") != null && values != null) {
                    found = match(found, text(q.get("accurateField")).replace(".keyword", ""), text(values), false);
                }
            }
        }
        Map<String, Object> pm = domain.get("pageMap") instanceof Map ? (Map<String, Object>) domain.get("pageMap") : Map.of();
        return Map.of("sourcelist", page(found, pm.get("page"), pm.get("rows")), "count", found.size());
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Object page, Object rows) {
        if (blank(rows)) {
            return all;
        }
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
            for (Object x : (List<?>) o) {
                j.add(String.valueOf(x));
            }
            return j.toString();
        }
        return String.valueOf(o);
    }

    private static boolean blank(Object o) {
        return o == null || String.valueOf(o).isBlank();
    }
}
