/*
 * The replacement backend (stand-in for the real server): pages and files it serves besides the
 * API. Detail pages of tenders, awards, companies and their sections (site_url/share_url), the
 * H5 pages of MyEntity (www2.bidnews.example/h5/*.html), agreement/privacy/about pages, uploaded
 * images, generated PDFs and small generated PNGs. Pages call back into the app through the JS
 * object `test.clickAction(...)`.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.Store.s;

final class Pages {
    private static final Map<String, String> LABELS = new LinkedHashMap<>();
    static {
        String[] kv = {"tendering_number", "项目编号", "district", "所在地区", "release_date", "发布日期", "end_date", "截止日期",
                "amount", "金额(元)", "bid_company_name", "招标单位", "procure_company_name", "中标单位", "type", "信息类型",
                "detail", "项目概况", "oper_name", "法定代表人", "phone_number", "联系电话", "regist_capi", "注册资本(万元)",
                "start_date", "成立日期", "status", "经营状态", "kind", "企业类型", "industry", "所属行业", "address", "地址",
                "scope", "经营范围", "company_name", "企业名称", "cert_name", "资质名称", "category", "类别", "level", "等级",
                "specialty", "专业", "name", "名称", "city", "城市", "issue_date", "发证日期", "add_date", "列入日期",
                "decision_office", "作出决定机关", "add_reason", "列入原因", "area", "地区", "industry_name", "行业",
                "business_license", "营业执照", "case_name", "案件名称", "case_no", "案号", "case_reason", "案由",
                "case_type", "案件类型", "submit_date", "发布日期", "content", "内容", "office_name", "处罚机关",
                "penalty_date", "处罚日期", "penalty_type", "处罚类型", "court", "法院", "party", "当事人",
                "published_date", "公告日期", "title", "标题", "date", "日期", "app_date", "申请日期", "int_cls", "国际分类",
                "reg_no", "注册号", "owner", "著作权人", "publish_date", "发布日期", "register_aper_date", "登记日期",
                "register_no", "登记号", "short_name", "简称", "version_no", "版本号", "patent_no", "专利号",
                "domain", "域名", "icp", "备案号", "ratio", "持股比例", "capi", "认缴出资", "job", "职务",
                "description", "简介", "tag", "标签"};
        for (int i = 0; i < kv.length; i += 2) LABELS.put(kv[i], kv[i + 1]);
    }

    /** Company-page sections: label → marker that CompanyDetailFragment looks for. */
    private static final String[][] SECTIONS = {
            {"招投标", "companyThree/ThreeItemList/tenderList"}, {"企业业绩", "companyThree/ThreeBidItemList/bidItemList"},
            {"企业资质", "CompanyTwo/TTwoItemList/qualificationList"}, {"人员证书", "companyThree/ThreeItemList/constructorListSearch"},
            {"工商信息", "Company/ItemDetail/companyDetail"}, {"股东信息", "CompanyTwo/TwoExtensionList/partnerList"},
            {"主要成员", "CompanyTwo/TwoExtensionList/employeeList"}, {"裁判文书", "CompanyThree/ThreeItemList/judgementList"},
            {"行政处罚", "CompanyThree/ThreeItemList/punishList"}, {"法院公告", "CompanyThree/ThreeItemList/announceList"},
            {"开庭公告", "CompanyThree/ThreeItemList/noticeList"}, {"商标信息", "CompanyTwo/TwoExtensionList/tradeMarkList"},
            {"网站备案", "CompanyTwo/TwoExtensionList/websiteList"}, {"软件著作权", "CompanyTwo/TTwoItemList/softwareCopyRightList"},
            {"专利信息", "CompanyTwo/TTwoItemList/patentList"}};

    /** H5 pages of MyEntity: file → title and its buttons (label, action). */
    private static final Map<String, String[]> H5 = new LinkedHashMap<>();
    static {
        H5.put("down", new String[]{"下载招标助手", "安卓下载", "android_download", "苹果下载", "iso_download", "保存安卓二维码", "android_download_img", "保存苹果二维码", "iso_download_img"});
        // server.html is the 服务 tab's page; that tab's bridge has no listener, so no join or *_download_img here
        H5.put("server", new String[]{"综合服务", "找项目", "find_project", "代写标书", "write_point", "政采云入驻", "cloud_service", "证书认证", "my_service", "购买会员", "to_buy", "联系客服", "contact"});
        H5.put("share_record", new String[]{"分享获取会员", "邀请好友", "to_invate", "分享给朋友", "to_share", "我的积分", "my_point", "购买会员", "to_buy"});
        H5.put("caiyun", new String[]{"政采云入驻", "我要入驻", "join", "联系客服", "contact"});
        H5.put("write_bid", new String[]{"代写标书", "服务详情", "detail", "领取资料", "get_book", "联系客服", "contact"});
        H5.put("cert", new String[]{"证书认证", "我要入驻", "join", "联系我们", "contact_us"});
        H5.put("buy_menber2", new String[]{"会员权益", "购买会员", "to_buy", "联系客服", "contact"});
        H5.put("cert_bus", new String[]{"企业认证", "我要入驻", "join", "联系客服", "contact"});
        H5.put("tender", new String[]{"领取标书模板", "领取标书", "get_book", "联系客服", "contact"});
        H5.put("course", new String[]{"在线课堂", "课程详情", "detail", "联系我们", "contact_us"});
        H5.put("forum", new String[]{"投标人社群", "联系我们", "contact_us", "分享给朋友", "to_share"});
        H5.put("register", new String[]{"注册招标助手", "安卓下载", "android_download", "苹果下载", "iso_download"});
    }

    private static final Pattern ITEM = Pattern.compile("/page/(tender|award|company|qualification|constructor|exception|supplier|service)/(\\d+)\\.html");
    private static final Pattern COMPANY_PART = Pattern.compile("/page/company/(\\d+)/(?:info\\.html|(\\w+)/(\\d+)\\.html)");

    private final Store store;

    Pages(Store store) { this.store = store; }

    Router.Raw serve(Router.Req r) throws IOException {
        String p = r.path, lp = p.toLowerCase();
        Matcher m;
        if (lp.startsWith("/uploads/")) {
            byte[] img = store.uploads.get(p.substring(9));
            return img == null ? null : new Router.Raw(200, "image/jpeg", img);
        }
        if ((m = Pattern.compile("/pdf/(\\d+)\\.pdf").matcher(lp)).matches()) {
            String title = store.titleOf(m.group(1));
            return title == null ? null : new Router.Raw(200, "application/pdf", pdf(title, m.group(1)));
        }
        if ((m = Pattern.compile("/static/([\\w-]+)\\.png").matcher(lp)).matches()) return new Router.Raw(200, "image/png", png(m.group(1)));
        if ((m = ITEM.matcher(lp)).matches()) return item(m.group(1), m.group(2));
        if ((m = COMPANY_PART.matcher(p)).matches()) return companyPart(m.group(1), m.group(2), m.group(3));
        if ((m = Pattern.compile("/h5/(\\w+)\\.html").matcher(lp)).matches() && H5.containsKey(m.group(1))) return h5(m.group(1), r);
        if (lp.equals("/home/index/xieyi") || lp.equals("/home/index/xieyi.html"))
            return html("用户协议", "<p>欢迎使用招标助手。注册或登录即表示您同意本协议：您应提供真实的手机号码，妥善保管账号；平台信息仅供参考。</p>");
        if (lp.equals("/home/index/privacy") || lp.equals("/home/index/privacy.html"))
            return html("隐私政策", "<p>我们仅收集提供服务所需的手机号码、位置与设备信息，不会向第三方出售您的个人信息。</p>");
        if (lp.equals("/home/index/about")) return html("关于我们", "<p>招标助手提供招标项目、招标意向、综合商机与企业信息查询服务。</p>" + button("联系客服", "contact"));
        if (lp.equals("/home/index/handle")) return html("独家VIP", "<p>独家VIP服务：专属顾问、定制商机推送。</p>" + button("我要咨询", "独家VIP咨询"));
        return null;
    }

    static Router.Raw notFound() {
        return new Router.Raw(404, "text/html; charset=utf-8", page("404", "<p>页面不存在</p>").getBytes(StandardCharsets.UTF_8));
    }

    // ---- detail pages

    private Router.Raw item(String kind, String id) {
        switch (kind) {
            case "tender": {
                JsonObject t = Store.byId(store.tenders, id);
                if (t == null) return null;
                StringBuilder more = new StringBuilder("<p><a href=\"" + Store.FILES + "/pdf/" + id + ".pdf\">附件下载(pdf)</a></p><h3>相关项目</h3><ul>");
                for (JsonObject o : store.tenders)
                    if (o != t && s(o, "bid_company_name").equals(s(t, "bid_company_name")))
                        more.append("<li>").append(link(s(o, "tendering_tile"), s(o, "site_url") + "|" + s(o, "tendering_tile"))).append("</li>");
                return html(s(t, "tendering_tile"), fields(t, "tendering_number", "type", "district", "release_date", "end_date",
                        "amount", "bid_company_name", "detail") + more + "</ul>");
            }
            case "award": {
                JsonObject a = Store.byId(store.awards, id);
                if (a == null) return null;
                return html(s(a, "tendering_tile"), fields(a, "tendering_number", "district", "release_date", "amount",
                        "procure_company_name", "detail") + button("查看中标单位：" + s(a, "procure_company_name"), s(a, "procure_company_name")));
            }
            case "company": {
                JsonObject c = store.company(id);
                if (c == null) return null;
                StringBuilder b = new StringBuilder(fields(c, "oper_name", "regist_capi", "start_date", "status", "kind", "industry", "address"));
                b.append("<p>").append(link("电话：" + s(c, "phone_number"), "tel:" + s(c, "phone_number"))).append("</p><ul>");
                for (String[] sec : SECTIONS) b.append("<li>").append(link(sec[0], sec[1])).append("</li>");
                return html(s(c, "name"), b + "</ul>");
            }
            case "qualification":
            case "constructor":
            case "exception": {
                List<JsonObject> list = kind.equals("qualification") ? store.qualifications : kind.equals("constructor") ? store.constructors : store.exceptions;
                JsonObject o = Store.byId(list, id);
                if (o == null) return null;
                String title = kind.equals("qualification") ? s(o, "cert_name") : kind.equals("constructor") ? s(o, "name") + "（" + s(o, "category") + "）" : "经营异常：" + s(o, "company_name");
                return html(title, fields(o, LABELS.keySet().toArray(new String[0])) + button("查看企业：" + s(o, "company_name"), s(o, "company_name")));
            }
            case "supplier": {
                JsonObject o = Store.byId(store.suppliers, id);
                if (o == null) return null;
                return html(s(o, "company_name"), fields(o, "industry_name", "area", "scope") + button("我要合作", "供应商合作：" + s(o, "company_name")));
            }
            default: { // service
                JsonObject o = null;
                for (String k : new String[]{"service", "company"})
                    for (var e : store.seed.getAsJsonObject("enterprise").getAsJsonArray(k))
                        if (s(e.getAsJsonObject(), "id").equals(id)) o = e.getAsJsonObject();
                if (o == null) return null;
                return html(s(o, "title"), fields(o, "description", "tag") + button("我要咨询", s(o, "title")) + button("复制微信", "复制微信"));
            }
        }
    }

    private Router.Raw companyPart(String id, String key, String n) {
        JsonObject c = store.company(id);
        if (c == null) return null;
        if (key == null) return html("工商信息：" + s(c, "name"), fields(c, "name", "oper_name", "regist_capi", "start_date", "status",
                "kind", "industry", "phone_number", "address", "scope"));
        JsonArray items = Store.arr(c, key);
        int i = Integer.parseInt(n) - 1;
        if (i < 0 || i >= items.size()) return null;
        JsonObject o = items.get(i).getAsJsonObject();
        String title = s(o, "case_name").isEmpty() ? (s(o, "name").isEmpty() ? s(o, "title") : s(o, "name")) : s(o, "case_name");
        return html(title.isEmpty() ? s(c, "name") : title, fields(o, o.keySet().toArray(new String[0])) + "<p>企业：" + esc(s(c, "name")) + "</p>");
    }

    private Router.Raw h5(String name, Router.Req r) {
        String[] def = H5.get(name);
        StringBuilder b = new StringBuilder();
        Store.User u = store.userByToken(r.s("token"));
        if (u != null) b.append("<p>当前用户：").append(esc(u.mobile)).append("</p>");
        if (r.has("pid")) b.append("<p>邀请人ID：").append(esc(r.s("pid"))).append("</p>");
        for (int i = 1; i < def.length; i += 2) b.append(button(def[i], def[i + 1]));
        return html(def[0], b.toString());
    }

    // ---- HTML helpers

    private static String fields(JsonObject o, String... keys) {
        StringBuilder b = new StringBuilder("<table>");
        for (String k : keys) {
            if (!o.has(k) || !o.get(k).isJsonPrimitive() || s(o, k).isEmpty() || k.equals("id") || k.endsWith("_url")) continue;
            b.append("<tr><th>").append(esc(LABELS.getOrDefault(k, k))).append("</th><td>").append(esc(s(o, k))).append("</td></tr>");
        }
        return b.append("</table>").toString();
    }

    private static String button(String label, String action) {
        return "<p><button onclick=\"test.clickAction('" + js(action) + "')\">" + esc(label) + "</button></p>";
    }

    private static String link(String label, String action) {
        return "<a href=\"javascript:void(0)\" onclick=\"test.clickAction('" + js(action) + "')\">" + esc(label) + "</a>";
    }

    private static Router.Raw html(String title, String body) {
        return new Router.Raw(200, "text/html; charset=utf-8", page(title, body).getBytes(StandardCharsets.UTF_8));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String js(String s) { return esc(s.replace("\\", "\\\\").replace("'", "\\'")); }

    // ---- files

    /** A minimal one-page PDF showing the title (Adobe's STSong-Light CJK font, not embedded). */
    static byte[] pdf(String title, String id) {
        String content = "BT /F1 16 Tf 50 780 Td <" + ucs2(title) + "> Tj 0 -30 Td /F1 12 Tf <" + ucs2("编号：" + id) + "> Tj ET";
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>");
        objs.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
        objs.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>");
        objs.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>");
        objs.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [0 -200 1000 900] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
        objs.add("<< /Title <FEFF" + ucs2(title) + "> /Producer (stub server) >>");
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.size()];
        for (int i = 0; i < objs.size(); i++) {
            offsets[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) b.append(String.format("%010d 00000 n \n", off));
        b.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R /Info 8 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String ucs2(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) b.append(String.format("%04X", (int) c));
        return b.toString();
    }

    /** A small solid-colour PNG, the colour taken from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (name.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
