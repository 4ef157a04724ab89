/*
 * The replacement backend (stand-in for the real server): the router. One handler method per
 * endpoint of server-api.md, grouped by area (Account, Tender, Subscribe, Company, Member, Misc).
 * Paths are matched case-insensitively after collapsing "//"; fields come from the query string,
 * urlencoded forms or multipart bodies (absent, "" and "null" count alike). Anything that is not
 * an endpoint goes to Pages (detail pages, H5 pages, uploads, PDFs) or gets a 404.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubs.server.Store.s;

final class Router implements HttpHandler {
    static final int PAGE_SIZE = 10;

    /** One request: method, normalized path, host and all fields. */
    static final class Req {
        String method, path, host;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        /** Field value; absent, "" and "null" all give "". */
        String s(String k) {
            String v = fields.get(k);
            return v == null || v.trim().equals("null") ? "" : v.trim();
        }

        boolean has(String k) { return !s(k).isEmpty(); }

        int page() {
            try { return Math.max(1, Integer.parseInt(s("page"))); } catch (NumberFormatException e) { return 1; }
        }
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    /** A success answer with its own message. */
    static final class Msg {
        final String message; final Object data;
        Msg(String message, Object data) { this.message = message; this.data = data; }
    }

    /** A non-envelope answer (pages, files, other envelopes). */
    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    interface Endpoint { Object call(Req r) throws Exception; }

    private final Store store;
    private final Pages pages;
    private final Map<String, Endpoint> routes = new HashMap<>();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    Router(Store store) {
        this.store = store;
        this.pages = new Pages(store);
        // Account / profile
        on("/General/Authcode/registerCode", this::registerCode);
        on("/General/Authcode/forgetPwdCode", this::forgetPwdCode);
        on("/General/Account/Sign_up", this::signUp);
        on("/General/Account/accountLogin", this::accountLogin);
        on("/General/Account/register", this::register);
        on("/General/Account/setNewPwd", this::setNewPwd);
        on("/General/PersonalCenter/memberInfo", this::memberInfo);
        on("/General/PersonalCenter/updateInfo", this::updateInfo);
        on("/General/File/uploadSinImg", this::uploadSinImg);
        on("/General/PersonalCenter/changeAvatar", this::changeAvatar);
        on("/General/PersonalCenter/switchNotification", this::switchNotification);
        on("/General/PersonalCenter/addComplaint", this::addComplaint);
        on("/index/getUpdateInfo", this::getUpdateInfo);
        // Tenders, awards, follow
        on("/companyThree/ThreeItemList/tenderList", this::tenderList);
        on("/companyThree/ThreeBidItemList/bidItemList", this::bidItemList);
        on("/companyThree/InviteSearchCondition/inviteSearch", r -> options("inviteSearch"));
        on("/companyThree/ThreeItemList/check_focus", this::checkFocus);
        on("/companyThree/ThreeItemList/focus", this::focus);
        on("/companyThree/ThreeItemList/quit_focus", this::quitFocus);
        on("/companyThree/ThreeItemList/focusTenderList", this::focusTenderList);
        on("/companyThree/ThreeBidItemList/item_pdf", this::pdf);
        on("/companyThree/ThreeBidItemList/company_pdf", this::pdf);
        on("/Company/Company/get_hot", this::getHot);
        // Subscriptions
        on("/companyThree/ThreeItemList/subscribeList", this::subscribeList);
        on("/companyThree/ThreeItemList/subscribeListCount", this::subscribeListCount);
        on("/companyThree/ThreeItemList/addSubscribe", this::addSubscribe);
        on("/companyThree/ThreeItemList/editSubscribe", this::editSubscribe);
        on("/companyThree/ThreeItemList/subscribe", this::subscribe);
        on("/companyThree/ThreeItemList/delSubscribe", this::delSubscribe);
        on("/Company/ItemSearchCondition/subscribeCondition", r -> options("subscribeCondition"));
        // Companies and their sections, qualifications, constructors
        on("/CompanyTwo/TwoItemList/companyList", r -> companyList(r, false));
        on("/CompanyTwo/TwoItemList/companyListApi", r -> companyList(r, true));
        on("/Company/ItemSearchCondition/companySearch", r -> options("companySearch"));
        on("/Company/ItemDetail/companyDetail", this::companyDetail);
        on("/CompanyThree/ThreeItemList/judgementList", r -> section(r, "judgements"));
        on("/CompanyThree/ThreeItemList/punishList", r -> section(r, "punishments"));
        on("/CompanyThree/ThreeItemList/announceList", r -> section(r, "announcements"));
        on("/CompanyThree/ThreeItemList/noticeList", r -> section(r, "notices"));
        on("/CompanyTwo/TwoExtensionList/tradeMarkList", r -> section(r, "trademarks"));
        on("/CompanyTwo/TTwoItemList/softwareCopyRightList", r -> section(r, "software"));
        on("/CompanyTwo/TTwoItemList/patentList", r -> section(r, "patents"));
        on("/CompanyTwo/TwoExtensionList/websiteList", r -> section(r, "websites"));
        on("/CompanyTwo/TwoExtensionList/partnerList", r -> section(r, "partners"));
        on("/CompanyTwo/TwoExtensionList/employeeList", r -> section(r, "employees"));
        on("/Company/ItemList/exceptionList", this::exceptionList);
        on("/Company/ItemSearchCondition/qualificationSearch", r -> options("qualificationSearch"));
        on("/Company/ItemList/qualificationList", this::qualificationList);
        on("/Company/ItemSearchCondition/constructorSearch", r -> options("constructorSearch"));
        on("/companyThree/ThreeItemList/constructorListSearch", this::constructorListSearch);
        on("/Company/ItemSearchCondition/supplySearch", r -> options("supplySearch"));
        on("/companyThree/ThreeItemList/check_focus_company", this::checkFocusCompany);
        on("/companyThree/ThreeItemList/focus_company", this::focusCompany);
        on("/companyThree/ThreeItemList/quit_focus_company", this::quitFocusCompany);
        on("/companyThree/ThreeItemList/get_focus_company", this::getFocusCompany);
        on("/companyThree/ThreeItemList/getDynamic", this::getDynamic);
        on("/companyThree/ThreeItemList/delDynamic", this::delDynamic);
        // Membership / payment
        on("/Commonuse/Nocheck/comboList", r -> store.seed.getAsJsonArray("plans"));
        on("/Commonuse/Recharge/submitRecharge", this::submitRecharge);
        on("/Commonuse/Recharge/rePay", this::rePay);
        on("/Commonuse/Recharge/rechargeOrderList", this::rechargeOrderList);
        on("/Commonuse/Recharge/delOrder", this::delOrder);
        on("/Commonuse/Recharge/checkMemVip", this::checkMemVip);
        on("/Commonuse/Recharge/senvenDaysVip", this::senvenDaysVip);
        // Services / misc
        on("/Enterprice/Eindex/dealWith", this::dealWith);
        on("/Enterprice/Eindex/index", r -> store.seed.getAsJsonObject("enterprise"));
        on("/Company/Company/get_wx_ewm", r -> store.seed.getAsJsonObject("contact"));
        on("/Company/Company/supplierList", this::supplierList);
        on("/Company/Company/addSupplier", this::addSupplier);
        on("/api.php/portal/Index/region", this::region);
    }

    private void on(String path, Endpoint e) { routes.put(path.toLowerCase(), e); }

    // ===================================================================== transport

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Raw out;
        try {
            Req r = read(ex);
            synchronized (store) {
                out = dispatch(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = json(map("error", 1, "message", "服务器错误: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.body);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        // The app sends "//index/..."; URI would read "//index" as an authority, so use the raw text.
        String uri = ex.getRequestURI().toString();
        String raw = uri.replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceFirst("[?#].*$", "");
        String path = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        r.path = path;
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? "" : host.replaceAll(":.*", "").toLowerCase();
        if (uri.indexOf('?') >= 0) parseForm(uri.substring(uri.indexOf('?') + 1).replaceFirst("#.*$", ""), r.fields);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && body.length > 0) {
            if (type.toLowerCase().startsWith("multipart/form-data")) Multipart.parse(body, type, r.fields, r.files);
            else if (type.toLowerCase().startsWith("application/x-www-form-urlencoded"))
                parseForm(new String(body, StandardCharsets.UTF_8), r.fields);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private Raw dispatch(Req r) throws Exception {
        Endpoint e = routes.get(r.path.toLowerCase());
        if (e == null) {
            Raw page = pages.serve(r);
            return page != null ? page : Pages.notFound();
        }
        try {
            Object res = e.call(r);
            if (res instanceof Raw) return (Raw) res;
            if (res instanceof Msg) return json(envelope(0, ((Msg) res).message, ((Msg) res).data));
            return json(envelope(0, "ok", res));
        } catch (ApiError err) {
            return json(envelope(err.code, err.getMessage(), null));
        }
    }

    private static Map<String, Object> envelope(int error, String message, Object data) {
        Map<String, Object> m = map("error", error, "message", message);
        if (data != null) m.put("data", data);
        return m;
    }

    Raw json(Object o) {
        return new Raw(200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static ApiError fail(String message) { return new ApiError(1, message); }

    /** The user of openid+token, or error -3. */
    private Store.User auth(Req r) {
        Store.User u = store.userByToken(r.s("token"));
        if (u == null || (r.has("openid") && !r.s("openid").equals(u.openid)))
            throw new ApiError(-3, "登录已失效,请重新登录");
        return u;
    }

    /** data {itemList, more:"1"|"0"} for one page of a list. */
    static Map<String, Object> paged(List<?> all, Req r) {
        int p = r.page(), from = Math.min((p - 1) * PAGE_SIZE, all.size()), to = Math.min(from + PAGE_SIZE, all.size());
        return map("itemList", new ArrayList<>(all.subList(from, to)), "more", to < all.size() ? "1" : "0");
    }

    private JsonElement options(String name) { return store.seed.getAsJsonObject("options").get(name); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    // ===================================================================== Account

    private static String mobile(Req r) {
        String m = r.s("mobile");
        if (!m.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return m;
    }

    private Object sendCode(String mobile) {
        String code = store.smsCode();
        store.smsCodes.put(mobile, code);
        store.sentCodes.put(mobile, code);
        System.out.println("[SMS] " + mobile + ": " + code);
        return new Msg("验证码已发送", null);
    }

    /** The code sent to this mobile must match; it is used up on success. */
    private void checkCode(String mobile, Req r) {
        String code = r.has("verifyCode") ? r.s("verifyCode") : r.s("code");
        if (code.isEmpty()) throw fail("请输入验证码");
        if (!code.equals(store.smsCodes.get(mobile))) throw fail("验证码错误");
        store.smsCodes.remove(mobile);
    }

    Object registerCode(Req r) { return sendCode(mobile(r)); }

    Object forgetPwdCode(Req r) {
        String m = mobile(r);
        if (store.user(m) == null) throw fail("该手机号未注册");
        return sendCode(m);
    }

    Object signUp(Req r) {
        String m = mobile(r);
        checkCode(m, r);
        Store.User u = store.user(m);
        return login(u != null ? u : store.newUser(m));
    }

    Object accountLogin(Req r) {
        String m = mobile(r);
        Store.User u = store.user(m);
        if (!r.has("password")) throw fail("请输入密码");
        if (u == null || !r.s("password").equalsIgnoreCase(u.password)) throw fail("账号或密码错误");
        return login(u);
    }

    private Object login(Store.User u) {
        store.newToken(u);
        Map<String, Object> d = member(u);
        d.put("token", u.token);
        d.put("is_first", u.is_first);
        u.is_first = 0;
        return new Msg("登录成功", d);
    }

    private static Map<String, Object> member(Store.User u) {
        return map("id", u.id, "openid", u.openid, "realname", u.realname, "mobile", u.mobile, "avatar", u.avatar,
                "email", u.email, "com_name", u.com_name, "job_name", u.job_name, "industry_name", u.industry_name,
                "province", u.province, "city", u.city, "address", u.address, "pro_num", u.pro_num, "is_vip", u.is_vip,
                "has_juris", u.has_juris, "vip_endtime", u.vip_endtime, "allow_notification", u.allow_notification);
    }

    Object register(Req r) {
        String m = mobile(r);
        if (!r.has("password")) throw fail("请输入密码");
        if (store.user(m) != null) throw fail("该手机号已注册");
        checkCode(m, r);
        store.newUser(m).password = r.s("password").toLowerCase();
        return new Msg("注册成功", null);
    }

    Object setNewPwd(Req r) {
        String m = mobile(r);
        Store.User u = store.user(m);
        if (u == null) throw fail("该手机号未注册");
        if (!r.has("password")) throw fail("请输入新密码");
        checkCode(m, r);
        u.password = r.s("password").toLowerCase();
        return new Msg("修改成功", null);
    }

    Object memberInfo(Req r) { return member(auth(r)); }

    Object updateInfo(Req r) {
        Store.User u = auth(r);
        if (r.fields.containsKey("realname")) u.realname = r.s("realname");
        if (r.fields.containsKey("email")) u.email = r.s("email");
        if (r.fields.containsKey("com_name")) u.com_name = r.s("com_name");
        if (r.fields.containsKey("job_name")) u.job_name = r.s("job_name");
        if (r.fields.containsKey("industry_name")) u.industry_name = r.s("industry_name");
        if (r.fields.containsKey("province")) u.province = r.s("province");
        if (r.fields.containsKey("city")) u.city = r.s("city");
        if (r.fields.containsKey("address")) u.address = r.s("address");
        if (r.fields.containsKey("pro_num")) u.pro_num = r.s("pro_num");
        return new Msg("修改成功", null);
    }

    Object uploadSinImg(Req r) {
        auth(r);
        byte[] img = r.files.get("img");
        if (img == null || img.length == 0) throw fail("请选择上传的图片");
        String name = "img" + store.nextId() + store.hex(4) + ".jpg";
        store.uploads.put(name, img);
        return map("url", Store.IMAGES + "/uploads/" + name, "filename", name);
    }

    Object changeAvatar(Req r) {
        Store.User u = auth(r);
        String a = r.s("avatar");
        if (a.isEmpty()) throw fail("请上传头像");
        if (a.startsWith("http")) u.avatar = a;
        else if (store.uploads.containsKey(a)) u.avatar = Store.IMAGES + "/uploads/" + a;
        else throw fail("头像图片不存在");
        return new Msg("修改成功", null);
    }

    Object switchNotification(Req r) {
        Store.User u = auth(r);
        u.allow_notification = "1".equals(u.allow_notification) ? "0" : "1";
        return u.allow_notification;
    }

    Object addComplaint(Req r) {
        Store.User u = auth(r);
        if (!r.has("content")) throw fail("请输入反馈内容");
        store.complaints.add(Map.of("user", u.id, "content", r.s("content"), "time", now()));
        return new Msg("提交成功", null);
    }

    Object getUpdateInfo(Req r) {
        return json(map("error", 0, "message", "ok", "msg", "ok", "data", store.seed.getAsJsonObject("update")));
    }

    // ===================================================================== Tender

    Object tenderList(Req r) {
        Store.User u = auth(r);
        String type = r.s("type"), prov = r.s("province"), city = r.s("city"), area = r.s("area"), key = r.s("key");
        Store.Subscription sub = null;
        if (r.has("subscribe_id")) sub = subscription(u, r.s("subscribe_id"));
        String focusName = null;
        if (r.has("focus_company_id")) {
            JsonObject c = store.company(r.s("focus_company_id"));
            if (c == null) throw fail("企业不存在");
            focusName = s(c, "name");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.tenders) {
            if (!Store.tenderMatches(t, type, prov, city, area, key)) continue;
            if (sub != null && !Store.tenderMatches(t, sub.type, sub.province, sub.city, sub.area, sub.keywords)) continue;
            if (focusName != null && !focusName.equals(s(t, "bid_company_name"))) continue;
            if (!Store.inRange(r.s("amount"), Store.num(s(t, "amount")))) continue;
            if (!Store.withinDays(r.s("time"), s(t, "release_date"))) continue;
            out.add(t);
        }
        sort(out, r.s("order"));
        if (sub != null) sub.query_time = now(); // viewed: its new-match count starts again from here
        return paged(out, r);
    }

    Object bidItemList(Req r) {
        auth(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.awards) {
            if (r.has("type") && !r.s("type").equals(s(a, "type"))) continue;
            if (!Store.regionMatches(r.s("city"), s(a, "city"))) continue;
            if (!Store.keywordMatches(r.s("key"), s(a, "tendering_tile"), s(a, "procure_company_name"))) continue;
            if (!Store.inRange(r.s("amount"), Store.num(s(a, "amount")))) continue;
            if (!Store.withinDays(r.s("time"), s(a, "release_date"))) continue;
            out.add(a);
        }
        sort(out, r.s("order"));
        return paged(out, r);
    }

    /** order "2" amount high→low, "3" low→high, else newest first. */
    private static void sort(List<JsonObject> list, String order) {
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject o) -> s(o, "release_date")).thenComparing(o -> s(o, "id")).reversed();
        Comparator<JsonObject> amount = Comparator.comparingDouble(o -> Store.num(s(o, "amount")));
        list.sort(order.equals("2") ? amount.reversed() : order.equals("3") ? amount : newest);
    }

    Object checkFocus(Req r) {
        Store.User u = auth(r);
        return map("focus", map("status", u.focusTenders.contains(r.s("procure_id")) ? 1 : 0));
    }

    Object focus(Req r) {
        Store.User u = auth(r);
        if (store.procure(r.s("procure_id")) == null) throw fail("项目不存在");
        u.focusTenders.add(r.s("procure_id"));
        return new Msg("关注成功", null);
    }

    Object quitFocus(Req r) {
        Store.User u = auth(r);
        if (!u.focusTenders.remove(r.s("procure_id"))) throw fail("未关注该项目");
        return new Msg("取消关注成功", null);
    }

    /** Followed items of a list type (newest follow first); awards show under 政策中心 (opened as 中标项目). */
    Object focusTenderList(Req r) {
        Store.User u = auth(r);
        String type = r.s("type");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : u.focusTenders) {
            JsonObject t = store.procure(id);
            if (t == null) continue;
            boolean award = store.awards.contains(t);
            boolean match = award ? Store.canonicalType(type).equals("政策中心") || type.isEmpty()
                    : type.isEmpty() || Store.canonicalType(type).equals(Store.canonicalType(s(t, "type")));
            if (!match) continue;
            out.add(map("procure_id", id, "tendering_tile", s(t, "tendering_tile"), "site_url", s(t, "site_url"),
                    "share_url", s(t, "share_url"), "amount", s(t, "amount"), "district", s(t, "district"),
                    "release_date", s(t, "release_date"),
                    "bid_company_name", award ? s(t, "procure_company_name") : s(t, "bid_company_name")));
        }
        Collections.reverse(out);
        return paged(out, r);
    }

    Object pdf(Req r) {
        auth(r);
        if (store.titleOf(r.s("id")) == null) throw fail("文件不存在");
        return map("pdf_url", Store.FILES + "/pdf/" + r.s("id") + ".pdf");
    }

    Object getHot(Req r) {
        List<String> words = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("hot_words")) words.add(e.getAsString());
        return String.join(",", words);
    }

    // ===================================================================== Subscribe

    private static Store.Subscription subscription(Store.User u, String id) {
        for (Store.Subscription s : u.subscriptions) if (s.id.equals(id)) return s;
        throw fail("订阅不存在");
    }

    Object subscribeList(Req r) {
        Store.User u = auth(r);
        List<Map<String, Object>> all = new ArrayList<>();
        // oldest first: the app's list adapter orders cards by id, and a tap reads the answer's order
        for (Store.Subscription s : u.subscriptions) {
            all.add(map("id", s.id, "keywords", s.keywords, "province", s.province, "city", s.city, "area", s.area,
                    "type", s.type, "query_time", s.query_time, "procure_num", store.matchCount(s)));
        }
        Map<String, Object> d = paged(all, r);
        d.put("more", "1".equals(d.get("more")) ? 1 : 0);
        return d;
    }

    /** Badge count: the new matches of all of the user's subscriptions together. */
    Object subscribeListCount(Req r) {
        Store.User u = auth(r);
        int n = 0;
        for (Store.Subscription s : u.subscriptions) n += store.matchCount(s);
        return map("num", n == 0 ? "" : String.valueOf(n));
    }

    private static void fill(Store.Subscription s, Req r) {
        if (!r.has("keywords")) throw fail("请输入关键词");
        s.keywords = r.s("keywords");
        s.type = r.has("type") ? r.s("type") : "0";
        s.province = r.s("province");
        s.city = r.s("city");
        s.area = r.s("area");
        s.send = r.s("send").equals("0") ? "0" : "1";
        s.send_time = r.has("send_time") ? r.s("send_time") : "0";
    }

    Object addSubscribe(Req r) {
        Store.User u = auth(r);
        Store.Subscription s = new Store.Subscription();
        fill(s, r);
        s.id = store.nextId();
        u.subscriptions.add(s);
        return new Msg("添加成功", null);
    }

    Object editSubscribe(Req r) {
        Store.User u = auth(r);
        fill(subscription(u, r.s("id")), r);
        return new Msg("修改成功", null);
    }

    Object subscribe(Req r) {
        Store.Subscription s = subscription(auth(r), r.s("id"));
        return map("id", s.id, "keywords", s.keywords, "province", s.province, "city", s.city, "area", s.area,
                "type", s.type, "send", Integer.parseInt(s.send), "send_time", s.send_time);
    }

    Object delSubscribe(Req r) {
        Store.User u = auth(r);
        u.subscriptions.remove(subscription(u, r.s("id")));
        return new Msg("删除成功", null);
    }

    // ===================================================================== Company

    private int count(List<JsonObject> list, String field, String name) {
        int n = 0;
        for (JsonObject o : list) if (s(o, field).equals(name)) n++;
        return n;
    }

    /** companyList (ids and counts as numbers) or companyListApi (as strings, ids go into Intents). */
    Object companyList(Req r, boolean api) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : store.companies) {
            String name = s(c, "name");
            if (!Store.keywordMatches(r.s("keywords"), name)) continue;
            if (!Store.regionMatches(r.s("city"), s(c, "city"))) continue;
            if (r.has("industry") && !r.s("industry").equals(s(c, "industry"))) continue;
            if (r.has("kind") && !r.s("kind").equals(s(c, "kind"))) continue;
            if (r.has("status") && !r.s("status").equals(s(c, "status"))) continue;
            if (!Store.inRange(r.s("capi"), Store.num(s(c, "regist_capi")))) continue;
            int perf = count(store.awards, "procure_company_name", name), members = count(store.constructors, "company_name", name),
                    certs = count(store.qualifications, "company_name", name), judges = Store.arr(c, "judgements").size();
            out.add(api ? map("id", s(c, "id"), "name", name, "site_url", s(c, "site_url"), "phone_number", s(c, "phone_number"),
                            "performance_count", "" + perf, "member_cert_count", "" + members, "certificate_count", "" + certs, "judge_count", "" + judges)
                    : map("id", c.get("id").getAsInt(), "name", name, "phone_number", s(c, "phone_number"), "performance_count", perf,
                            "member_cert_count", members, "certificate_count", certs, "judge_count", judges, "site_url", s(c, "site_url")));
        }
        return paged(out, r);
    }

    private JsonObject companyOf(Req r) {
        JsonObject c = store.company(r.s("id"));
        if (c == null) throw fail("企业不存在");
        return c;
    }

    Object companyDetail(Req r) {
        auth(r);
        return map("site_url", Store.BASE + "/page/company/" + s(companyOf(r), "id") + "/info.html");
    }

    /** A company's sub-list (judgements, trade marks, ...), each item with its own page. */
    Object section(Req r, String key) {
        auth(r);
        JsonObject c = companyOf(r);
        JsonArray items = Store.arr(c, key);
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JsonObject o = items.get(i).getAsJsonObject().deepCopy();
            o.addProperty("site_url", Store.BASE + "/page/company/" + s(c, "id") + "/" + key + "/" + (i + 1) + ".html");
            out.add(o);
        }
        return paged(out, r);
    }

    Object exceptionList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject e : store.exceptions) {
            if (!Store.keywordMatches(r.s("keywords"), s(e, "company_name"))) continue;
            out.add(map("id", e.get("id").getAsInt(), "company_name", s(e, "company_name"), "add_date", s(e, "add_date"),
                    "decision_office", s(e, "decision_office"), "add_reason", s(e, "add_reason"), "site_url", s(e, "site_url"),
                    "company_id", s(e, "company_id")));
        }
        return paged(out, r);
    }

    Object qualificationList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject q : store.qualifications) {
            if (!Store.keywordMatches(r.s("keywords"), s(q, "company_name"), s(q, "cert_name"))) continue;
            if (!Store.regionMatches(r.s("city"), s(q, "city"))) continue;
            if (r.has("category") && !r.s("category").equals(s(q, "category"))) continue;
            if (r.has("level") && !r.s("level").equals(s(q, "level"))) continue;
            if (!Store.withinDays(r.s("time"), s(q, "issue_date"))) continue;
            out.add(map("id", s(q, "id"), "cert_name", s(q, "cert_name"), "company_name", s(q, "company_name"), "site_url", s(q, "site_url")));
        }
        return paged(out, r);
    }

    Object constructorListSearch(Req r) {
        auth(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject p : store.constructors) {
            if (!Store.keywordMatches(r.s("keywords"), s(p, "company_name"), s(p, "name"))) continue;
            if (!Store.regionMatches(r.s("city"), s(p, "city"))) continue;
            if (r.has("specialty") && !r.s("specialty").equals(s(p, "specialty"))) continue;
            if (r.has("category") && !r.s("category").equals(s(p, "level"))) continue; // the app sends its levelList value as category
            if (r.has("level") && !r.s("level").equals(s(p, "level"))) continue;
            if (!Store.withinDays(r.s("time"), s(p, "issue_date"))) continue;
            out.add(map("id", s(p, "id"), "name", s(p, "name"), "company_name", s(p, "company_name"), "category", s(p, "category"),
                    "specialty", s(p, "specialty"), "site_url", s(p, "site_url")));
        }
        return paged(out, r);
    }

    private static String info(Req r) { return r.has("info") ? r.s("info") : "2"; }

    Object checkFocusCompany(Req r) {
        Store.User u = auth(r);
        boolean any = false;
        for (String id : r.s("id").split(",")) any |= u.focus(info(r)).containsKey(id.trim());
        return map("focus", map("status", any ? 1 : 0));
    }

    Object focusCompany(Req r) {
        Store.User u = auth(r);
        String[] ids = r.s("id").split(",");
        for (String id : ids) if (store.company(id.trim()) == null) throw fail("企业不存在");
        for (String id : ids) u.focus(info(r)).putIfAbsent(id.trim(), now());
        return new Msg(info(r).equals("1") ? "添加成功" : "关注成功", null);
    }

    Object quitFocusCompany(Req r) {
        Store.User u = auth(r);
        if (u.focus(info(r)).remove(r.s("id")) == null) throw fail("未关注该企业");
        return new Msg("取消成功", null);
    }

    Object getFocusCompany(Req r) {
        Store.User u = auth(r);
        String info = info(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, String> f : u.focus(info).entrySet()) {
            JsonObject c = store.company(f.getKey());
            String name = s(c, "name");
            if (!Store.keywordMatches(r.s("keywords"), name)) continue;
            if (info.equals("1")) {
                JsonArray news = Store.arr(c, "news");
                out.add(map("company_id", c.get("id").getAsInt(), "company_name", name,
                        "description", news.size() > 0 ? s(news.get(0).getAsJsonObject(), "title") : s(c, "scope"),
                        "query_time", f.getValue(), "site_url", s(c, "site_url")));
            } else {
                out.add(map("company_id", s(c, "id"), "company_name", name, "site_url", s(c, "site_url"), "phone_number", s(c, "phone_number"),
                        "certificate_count", "" + count(store.qualifications, "company_name", name),
                        "member_cert_count", "" + count(store.constructors, "company_name", name),
                        "exception_count", "" + count(store.exceptions, "company_name", name),
                        "performance_count", "" + count(store.awards, "procure_company_name", name)));
            }
        }
        Collections.reverse(out);
        return paged(out, r);
    }

    /** News of the companies the user monitors (info "1") that the user has not cleared, a page at a time; count is all of it. */
    Object getDynamic(Req r) {
        Store.User u = auth(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : u.focus("1").keySet()) {
            JsonObject c = store.company(id);
            JsonArray news = Store.arr(c, "news");
            for (int i = 0; i < news.size(); i++) {
                if (u.clearedDynamics.contains(id + ":" + i)) continue;
                JsonObject n = news.get(i).getAsJsonObject();
                out.add(map("company_name", s(c, "name"), "title", s(n, "title"), "description", s(n, "description")));
            }
        }
        Map<String, Object> page = paged(out, r);
        page.put("count", String.valueOf(out.size()));
        return page;
    }

    Object delDynamic(Req r) {
        Store.User u = auth(r);
        for (String id : u.focus("1").keySet()) {
            int n = Store.arr(store.company(id), "news").size();
            for (int i = 0; i < n; i++) u.clearedDynamics.add(id + ":" + i);
        }
        return new Msg("清空成功", null);
    }

    // ===================================================================== Member (orders stay unpaid)

    private static String paytype(Req r) {
        String p = r.s("paytype");
        if (!p.equals("wechat") && !p.equals("alipay")) throw fail("请选择支付方式");
        return p;
    }

    Object submitRecharge(Req r) throws Exception {
        Store.User u = auth(r);
        JsonObject plan = store.plan(r.s("id"));
        if (plan == null) throw fail("套餐不存在");
        Store.Order o = new Store.Order();
        o.id = store.nextId();
        o.ordersn = "VIP" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.userId = u.id;
        o.comboId = s(plan, "id");
        o.vip_time = s(plan, "vip_time");
        o.money = s(plan, "money");
        o.paytype = paytype(r);
        o.create_time = now();
        o.createdMillis = System.currentTimeMillis();
        store.orders.add(o);
        return payData(o);
    }

    private Store.Order unpaidOrder(Store.User u, String id) {
        for (Store.Order o : store.orders)
            if (o.id.equals(id) && o.userId.equals(u.id) && o.status.equals("0")) return o;
        throw fail("订单不存在或已支付");
    }

    Object rePay(Req r) throws Exception {
        Store.Order o = unpaidOrder(auth(r), r.s("id"));
        o.paytype = paytype(r);
        return payData(o);
    }

    /** What the pay SDKs get for an order: WeChat's parameters or Alipay's order string. */
    private Object payData(Store.Order o) throws Exception {
        if (o.paytype.equals("wechat")) {
            TreeMap<String, String> p = new TreeMap<>();
            p.put("appid", "wxstubappid000000");
            p.put("partnerid", "1900000001");
            // The prepayid is made up locally from the order number, whereas in WeChat Pay's APP
            // flow it comes back from WeChat's unified-order call, so the WeChat SDK gets an id
            // that WeChat never issued.
            p.put("prepayid", "wx" + o.ordersn);
            p.put("package", "Sign=WXPay");
            p.put("noncestr", store.hex(16));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            sb.append("key=stubmerchantkey");
            p.put("sign", hex(MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))).toUpperCase());
            return new LinkedHashMap<>(p);
        }
        String biz = gson.toJson(map("out_trade_no", o.ordersn, "total_amount", o.money, "subject", o.vip_time + "个月VIP会员",
                "product_code", "QUICK_MSECURITY_PAY"));
        String unsigned = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(now(), StandardCharsets.UTF_8) + "&version=1.0";
        // The sign is only a keyless Base64 SHA-256 hash of the encoded order string, unlike
        // Alipay's RSA2, which signs the parameters with the merchant's RSA private key
        // (SHA256withRSA), so Alipay would not verify this order string.
        String sign = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(unsigned.getBytes(StandardCharsets.UTF_8)));
        return unsigned + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    Object rechargeOrderList(Req r) {
        Store.User u = auth(r);
        String status = r.has("status") ? r.s("status") : "0";
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Order o : store.orders) {
            if (!o.userId.equals(u.id) || !o.status.equals(status)) continue;
            long left = o.status.equals("0") ? Math.max(0, 1800 - (System.currentTimeMillis() - o.createdMillis) / 1000) : 0;
            out.add(map("id", o.id, "ordersn", o.ordersn, "vip_time", o.vip_time, "money", o.money, "create_time", o.create_time,
                    "pay_time", o.pay_time, "status", o.status, "leftTime", String.valueOf(left)));
        }
        Collections.reverse(out);
        return paged(out, r);
    }

    Object delOrder(Req r) {
        store.orders.remove(unpaidOrder(auth(r), r.s("id")));
        return new Msg("取消成功", null);
    }

    /** status 0: a non-member has not claimed the seven-day trial (the claim itself is refused). */
    Object checkMemVip(Req r) {
        return map("status", "1".equals(auth(r).is_vip) ? 1 : 0);
    }

    Object senvenDaysVip(Req r) {
        auth(r);
        throw fail("暂无可领取的体验会员");
    }

    // ===================================================================== Misc

    Object dealWith(Req r) {
        Store.User u = auth(r);
        if (!r.has("service")) throw fail("请选择服务");
        Map<String, String> reg = new LinkedHashMap<>();
        reg.put("user", u.id);
        reg.put("service", r.s("service"));
        reg.put("mobile", r.has("mobile") ? r.s("mobile") : u.mobile);
        reg.put("time", now());
        store.registrations.add(reg);
        return new Msg("登记成功", null);
    }

    Object supplierList(Req r) {
        auth(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.suppliers)
            if (Store.keywordMatches(r.s("keywords"), s(o, "company_name"), s(o, "industry_name"), s(o, "scope"))) out.add(o);
        return paged(out, r);
    }

    Object addSupplier(Req r) {
        auth(r);
        if (!r.has("company_name")) throw fail("请输入企业名称");
        if (!r.has("phone")) throw fail("请输入联系电话");
        JsonObject o = new JsonObject();
        o.addProperty("id", store.nextId());
        for (String k : new String[]{"company_name", "oper_name", "name", "phone", "industry_name", "area", "address",
                "business_license", "qualification_name", "qualification", "scope", "scope_img"})
            o.addProperty(k, r.s(k));
        o.addProperty("site_url", Store.BASE + "/page/supplier/" + s(o, "id") + ".html");
        store.suppliers.add(o);
        return new Msg("提交成功", null);
    }

    /** Region tree: no id → provinces; id of a province → its cities; id of a city → its districts. */
    Object region(Req r) {
        JsonArray level = store.seed.getAsJsonArray("regions");
        if (r.has("id")) level = children(level, r.s("id"));
        if (level == null) return json(map("code", 0, "message", "地区不存在", "data", new ArrayList<>()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : level)
            out.add(map("id", e.getAsJsonObject().get("id").getAsInt(), "name", s(e.getAsJsonObject(), "name")));
        return json(map("code", 1, "message", "ok", "data", out));
    }

    private static JsonArray children(JsonArray level, String id) {
        for (JsonElement e : level) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "id").equals(id)) return Store.arr(o, "children");
            JsonArray found = children(Store.arr(o, "children"), id);
            if (found != null) return found;
        }
        return null;
    }
}
