/*
 * The replacement backend (stand-in for the real server): its in-memory store, seeded at start
 * from seed.json on the class path. Users, SMS codes, tokens, follows, subscriptions, orders,
 * uploads and registrations live here; catalog data (tenders, awards, companies ...) is kept as
 * the seed's JSON objects.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    /** Base of every page/file URL the server hands out (all .example hosts resolve to 127.0.0.1). */
    public static final String BASE = "http://api.example:9501";
    public static final String IMAGES = "http://images.example:9501";
    public static final String FILES = "http://files.example:9501";

    public static final class User {
        public String id, openid, token, mobile, password;
        public String realname = "", avatar = "", email = "", com_name = "", job_name = "", industry_name = "";
        public String province = "", city = "", address = "", pro_num = "";
        public String is_vip = "0", has_juris = "0", vip_endtime = "", allow_notification = "1";
        public int is_first;
        /** followed tenders/awards (procure_id) */
        public final Set<String> focusTenders = new LinkedHashSet<>();
        /** followed companies per info ("1" monitoring, "2" followed): company id -> time followed */
        public final Map<String, Map<String, String>> focusCompanies = new HashMap<>();
        /** news items ("companyId:index") the user has cleared */
        public final Set<String> clearedDynamics = new LinkedHashSet<>();
        public final List<Subscription> subscriptions = new ArrayList<>();

        public Map<String, String> focus(String info) {
            return focusCompanies.computeIfAbsent(info, k -> new LinkedHashMap<>());
        }
    }

    public static final class Subscription {
        public String id, keywords = "", type = "0", province = "", city = "", area = "", send = "1", send_time = "0", query_time = "";
    }

    public static final class Order {
        public String id, ordersn, userId, comboId, vip_time, money, paytype, status = "0", create_time, pay_time = "";
        public long createdMillis;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** pending SMS codes per mobile (used up by a successful check) and the last code sent per mobile */
    public final Map<String, String> smsCodes = new HashMap<>(), sentCodes = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final List<JsonObject> tenders = new ArrayList<>(), awards = new ArrayList<>(), companies = new ArrayList<>(),
            qualifications = new ArrayList<>(), constructors = new ArrayList<>(), exceptions = new ArrayList<>(),
            suppliers = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Map<String, String>> registrations = new ArrayList<>(), complaints = new ArrayList<>();
    public final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    Store() {
        seed = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = s(o, "id"); u.openid = s(o, "openid"); u.token = s(o, "token"); u.mobile = s(o, "mobile");
            u.password = s(o, "password"); u.realname = s(o, "realname"); u.avatar = s(o, "avatar"); u.email = s(o, "email");
            u.com_name = s(o, "com_name"); u.job_name = s(o, "job_name"); u.industry_name = s(o, "industry_name");
            u.province = s(o, "province"); u.city = s(o, "city"); u.address = s(o, "address"); u.pro_num = s(o, "pro_num");
            u.is_vip = s(o, "is_vip"); u.has_juris = s(o, "has_juris"); u.vip_endtime = s(o, "vip_endtime");
            u.allow_notification = s(o, "allow_notification"); u.is_first = o.get("is_first").getAsInt();
            users.put(u.mobile, u);
        }
        for (JsonElement e : seed.getAsJsonArray("tenders")) tenders.add(dated(e, "tender", true));
        for (JsonElement e : seed.getAsJsonArray("awards")) awards.add(dated(e, "award", true));
        for (JsonElement e : seed.getAsJsonArray("qualifications")) qualifications.add(dated(e, "qualification", false));
        for (JsonElement e : seed.getAsJsonArray("constructors")) constructors.add(dated(e, "constructor", false));
        for (JsonElement e : seed.getAsJsonArray("exceptions")) exceptions.add(dated(e, "exception", false));
        for (JsonElement e : seed.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("site_url", BASE + "/page/company/" + s(c, "id") + ".html");
            companies.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("suppliers")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("site_url", BASE + "/page/supplier/" + s(o, "id") + ".html");
            suppliers.add(o);
        }
        for (String k : new String[]{"service", "company"})
            for (JsonElement e : seed.getAsJsonObject("enterprise").getAsJsonArray(k))
                e.getAsJsonObject().addProperty("site_url", BASE + "/page/service/" + s(e.getAsJsonObject(), "id") + ".html");
    }

    /** Turns days_ago into dates and adds the page URLs. */
    private JsonObject dated(JsonElement e, String kind, boolean item) {
        JsonObject o = e.getAsJsonObject();
        LocalDate d = LocalDate.now().minusDays(o.remove("days_ago").getAsInt());
        String url = BASE + "/page/" + kind + "/" + s(o, "id") + ".html";
        o.addProperty("site_url", url);
        if (item) {
            o.addProperty("release_date", d.toString());
            o.addProperty("end_date", d.plusDays(20).toString());
            o.addProperty("share_url", url);
            o.addProperty("district", s(o, "province") + s(o, "city") + s(o, "area"));
        } else if (kind.equals("exception")) {
            o.addProperty("add_date", d.toString());
        } else {
            o.addProperty("issue_date", d.toString());
        }
        return o;
    }

    // ---- accessors (also used by tests) ----

    public User user(String mobile) { return users.get(mobile); }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    public User userById(String id) {
        for (User u : users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    public User newUser(String mobile) {
        User u = new User();
        u.id = String.valueOf(users.size() + 1);
        while (userById(u.id) != null) u.id = String.valueOf(Integer.parseInt(u.id) + 1);
        u.openid = "oJBBX" + hex(8);
        u.mobile = mobile;
        u.password = "";
        u.is_first = 1;
        users.put(mobile, u);
        return u;
    }

    public String newToken(User u) { return u.token = hex(16); }

    public synchronized String nextId() { return String.valueOf(++nextId); }

    public String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public String smsCode() {
        int len = 4 + random.nextInt(3);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    public static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (s(o, "id").equals(id)) return o;
        return null;
    }

    public JsonObject company(String id) { return byId(companies, id); }

    public JsonObject companyByName(String name) {
        for (JsonObject c : companies) if (s(c, "name").equals(name)) return c;
        return null;
    }

    /** A tender or an award (both are "procure" items that can be followed). */
    public JsonObject procure(String id) {
        JsonObject o = byId(tenders, id);
        return o != null ? o : byId(awards, id);
    }

    /** Any item with a title, for the generated PDFs. */
    public String titleOf(String id) {
        JsonObject o = procure(id);
        if (o != null) return s(o, "tendering_tile");
        if ((o = company(id)) != null) return s(o, "name");
        if ((o = byId(qualifications, id)) != null) return s(o, "cert_name") + " " + s(o, "company_name");
        if ((o = byId(constructors, id)) != null) return s(o, "name") + " " + s(o, "company_name");
        if ((o = byId(exceptions, id)) != null) return s(o, "company_name");
        return null;
    }

    public JsonObject plan(String id) {
        for (JsonElement e : seed.getAsJsonArray("plans")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    // ---- matching rules shared by lists and subscriptions ----

    /** List/label types → stored tender types: 综合商机 = 采购意向, 招标意向 = 政策中心; 招标采购 and "0" = all. */
    public static boolean typeMatches(String filter, String type) {
        if (filter.isEmpty() || filter.equals("0") || filter.equals("全部") || filter.equals("招标采购")) return true;
        return canonicalType(filter).equals(canonicalType(type));
    }

    static String canonicalType(String t) {
        if (t.equals("综合商机")) return "采购意向";
        if (t.equals("招标意向")) return "政策中心";
        return t;
    }

    /** Region names match loosely (杭州 = 杭州市); 全国/全省/全市 and blank mean no filter. */
    public static boolean regionMatches(String filter, String value) {
        if (filter.isEmpty() || filter.equals("全国") || filter.equals("全省") || filter.equals("全市")) return true;
        String f = shortName(filter), v = shortName(value);
        return !v.isEmpty() && (v.contains(f) || f.contains(v));
    }

    static String shortName(String s) {
        s = s.trim();
        if (s.length() > 2 && (s.endsWith("省") || s.endsWith("市") || s.endsWith("区") || s.endsWith("县"))) s = s.substring(0, s.length() - 1);
        return s;
    }

    /** Any of the words (split on blanks and commas) is a substring of any of the texts. */
    public static boolean keywordMatches(String keywords, String... texts) {
        if (keywords.trim().isEmpty()) return true;
        for (String w : keywords.trim().split("[\\s,，]+"))
            for (String t : texts) if (!w.isEmpty() && t.contains(w)) return true;
        return false;
    }

    public static boolean tenderMatches(JsonObject t, String type, String province, String city, String area, String keywords) {
        return typeMatches(type, s(t, "type"))
                && regionMatches(province, s(t, "province")) && regionMatches(city, s(t, "city")) && regionMatches(area, s(t, "area"))
                && keywordMatches(keywords, s(t, "tendering_tile"), s(t, "bid_company_name"));
    }

    /** New matches: those released after the subscription was last viewed (query_time; "" = never). */
    public int matchCount(Subscription sub) {
        int n = 0;
        for (JsonObject t : tenders)
            if (tenderMatches(t, sub.type, sub.province, sub.city, sub.area, sub.keywords) && s(t, "release_date").compareTo(sub.query_time) > 0) n++;
        return n;
    }

    /** Amount in yuan within "min-max" (either side may be empty). */
    public static boolean inRange(String range, double value) {
        if (range.isEmpty() || !range.contains("-")) return true;
        String[] p = range.split("-", -1);
        try {
            if (!p[0].isEmpty() && value < Double.parseDouble(p[0])) return false;
            return p[1].isEmpty() || value < Double.parseDouble(p[1]);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** Date within the last N days ("" = any). */
    public static boolean withinDays(String days, String date) {
        if (days.isEmpty()) return true;
        try {
            return !LocalDate.parse(date).isBefore(LocalDate.now().minusDays(Long.parseLong(days)));
        } catch (RuntimeException e) {
            return true;
        }
    }

    public static double num(String s) {
        try { return Double.parseDouble(s); } catch (RuntimeException e) { return 0; }
    }

    public static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }
}
