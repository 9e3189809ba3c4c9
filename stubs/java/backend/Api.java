/*
 * Part of the stand-in for the clinic's backend server (its PHP API), written for this project:
 * the one handler. It routes by path (any host, as requests come through the proxy setting) and by
 * the ac or doa parameter, and answers from the Store with the JSON field names that the app's
 * beans read. Ids and statuses are strings; status "1" is success, others come with a msg.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import backend.Store.Account;
import backend.Store.Article;
import backend.Store.Booking;
import backend.Store.Expert;
import backend.Store.Item;
import backend.Store.Offer;

class Api implements HttpHandler {
    static final int PAGE_SIZE = 10;
    /** The host that the URLs of pictures and pages in replies name. */
    static final String HOST = "http://wap.app.example";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Store s;

    Api(Store store) {
        this.s = store;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Forms.Request r = Forms.read(ex);
            if (path.startsWith("/uploads/") || path.matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
                image(ex, path);
                return;
            }
            Object reply;
            synchronized (s) {
                switch (path) {
                    case "/plus/loadapp.php":
                        reply = loadapp(r);
                        break;
                    case "/member/appdata.php":
                        reply = appdata(r);
                        break;
                    case "/member/applogin.php":
                        reply = applogin(r);
                        break;
                    case "/member/getpaiban.php":
                        reply = getpaiban(r);
                        break;
                    case "/plus/appfeedback.php":
                        reply = feedback(r);
                        break;
                    case "/plus/view.php":
                        viewPage(ex, r.get("aid"));
                        return;
                    default:
                        send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                        return;
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ================= plus/loadapp.php =================

    private Object loadapp(Forms.Request r) {
        String ac = r.get("ac");
        String ks = r.get("keshiid");
        String mid = r.get("mid");
        switch (ac) {
            case "banner":
                return map("newlist", page(filter(s.banners, b -> inDept(b.keshiid, ks)), r, this::bannerRow));
            case "xinwendongtai":
                return map("newlist", page(articles("news", ks), r, a -> newsRow(a, "")));
            case "anli":
                return map("newlist", page(articles("anli", ks), r, a -> newsRow(a, "")));
            case "tszl":
                return map("tszllist", page(articles("tszl", ""), r, a -> newsRow(a, "")));
            case "getinfobyid":
                return map("xmlist", rows(filter(s.projects, i -> i.keshiid.equals(r.get("ksid"))), i -> xmRow(i, "")));
            case "ylhj":
                return map("ylhjlist", rows(pictures(ks), this::pictureRow));
            case "info":
                return info(r.get("id"), mid);
            case "search":
                return search(r.get("keyword"));
            case "hotwords":
                return map("xmlist", rows(s.hotwords, w -> map("keyword", w)));
            case "updateguangzhu":
                return follow(r.get("uid"), r.get("type"), r.get("id"), true);
            case "removeguangzhu":
                return follow(r.get("uid"), r.get("type"), r.get("id"), false);
            case "myguangzhu":
                return myFollows(r);
            case "xmjb": {
                String flag = r.get("flag");
                return map("newlist", page(filter(s.projects, i -> inDept(i.keshiid, ks)
                        && (flag.isEmpty() || List.of(Store.nz(i.flag).split(",")).contains(flag))), r, i -> xmRow(i, "")));
            }
            case "xmjbinfo":
                return xmjbInfo(r.get("id"), mid);
            case "youhui": {
                String flag = r.get("flag");
                return map("newlist", page(filter(s.offers, o -> inDept(o.keshiid, ks) && offerFlag(o, flag)), r, this::yhRow));
            }
            case "zhuanjia":
                return map("zjlist", page(filter(s.experts, e -> inDept(e.keshiid, ks)), r, e -> zjRow(e, mid, false)));
            case "zjinfo":
                return zjInfo(r.get("zjid"), mid);
            default:
                return fail("未知的请求: ac=" + ac);
        }
    }

    private static boolean inDept(String keshiid, String wanted) {
        return Store.allDepartments(wanted) || wanted.equals(keshiid);
    }

    /** Offer flags asked as h (活动) or t (淘宝); the offer may carry the word or the letter. */
    private static boolean offerFlag(Offer o, String flag) {
        if (flag.isEmpty()) {
            return true;
        }
        String f = Store.nz(o.flag);
        return f.equals(flag) || (flag.equals("h") && f.equals("活动")) || (flag.equals("t") && f.equals("淘宝"));
    }

    private List<Article> articles(String channel, String ks) {
        return filter(s.articles, a -> channel.equals(a.channel) && inDept(a.keshiid, ks));
    }

    /** A department's pictures; all pictures for no department or one without any. */
    private List<Store.Picture> pictures(String ks) {
        List<Store.Picture> own = filter(s.environment, p -> inDept(p.keshiid, ks));
        return own.isEmpty() ? s.environment : own;
    }

    /** One article, or an offer opened as one (offers flagged 活动 are read as articles). */
    private Object info(String id, String mid) {
        Article a = s.article(id);
        Offer o = a == null ? s.offer(id) : null;
        if (a == null && o == null) {
            return fail("文章不存在: id=" + id);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", a != null ? a.title : o.name);
        m.put("body", Store.nz(a != null ? a.body : o.body));
        String ks = Store.nz(a != null ? a.keshiid : o.keshiid);
        m.put("keshiid", ks);
        m.put("status", s.follows(mid, "4", id) ? "1" : "0");
        m.put("realurl", HOST + "/plus/view.php?aid=" + id);
        String pre = "", net = "";
        List<Article> related;
        if (a != null) {
            List<Article> channel = filter(s.articles, x -> Store.nz(x.channel).equals(a.channel) && Store.nz(x.keshiid).equals(ks));
            int i = channel.indexOf(a);
            pre = i > 0 ? channel.get(i - 1).id : "";
            net = i < channel.size() - 1 ? channel.get(i + 1).id : "";
            related = filter(channel, x -> x != a);
        } else {
            related = articles("news", ks);
        }
        m.put("pre", pre);
        m.put("net", net);
        m.put("xgwz", rows(first(related, 5), x -> newsRow(x, mid)));
        return m;
    }

    private Object search(String keyword) {
        String k = keyword.toLowerCase();
        Predicate<String> hit = t -> !k.isEmpty() && t != null && t.toLowerCase().contains(k);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("jblist", rows(filter(s.projects, i -> hit.test(i.name)), i -> xmRow(i, "")));
        m.put("zjlist", rows(filter(s.experts, e -> hit.test(e.title)), e -> zjRow(e, "", false)));
        m.put("yhlist", rows(filter(s.offers, o -> hit.test(o.name)), this::yhRow));
        m.put("newlist", rows(filter(s.articles, a -> !"page".equals(a.channel) && hit.test(a.title)), a -> newsRow(a, "")));
        return m;
    }

    /** type 1 project, 2 disease, 3 expert, 4 article (or offer read as one). */
    private Object follow(String uid, String type, String id, boolean add) {
        if (s.account(uid) == null) {
            return fail("请先登录");
        }
        switch (type) {
            case "1":
            case "2": {
                Item i = s.item(id);
                if (i == null) {
                    return fail("项目或疾病不存在: id=" + id);
                }
                type = i.type; // kept under the item's own type
                break;
            }
            case "3":
                if (s.expert(id) == null) {
                    return fail("专家不存在: id=" + id);
                }
                break;
            case "4":
                if (s.article(id) == null && s.offer(id) == null) {
                    return fail("文章不存在: id=" + id);
                }
                break;
            default:
                return fail("未知的关注类型: type=" + type);
        }
        if (add) {
            return s.follow(uid, type, id) ? ok("关注成功") : status("-1", "已经关注");
        }
        return s.unfollow(uid, type, id) ? ok("取消关注成功") : fail("尚未关注");
    }

    /** type 3 experts (zjlist), 4 articles (xwlist), 1, 2 or 5 (both) projects and diseases (jblist). */
    private Object myFollows(Forms.Request r) {
        String uid = r.get("uid");
        String type = r.get("type");
        if (type.equals("3")) {
            List<Expert> list = new ArrayList<>();
            for (String[] f : s.followed(uid, "3")) {
                list.add(s.expert(f[1]));
            }
            return map("zjlist", page(list, r, e -> zjRow(e, uid, false)));
        }
        if (type.equals("4")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] f : s.followed(uid, "4")) {
                Article a = s.article(f[1]);
                list.add(a != null ? newsRow(a, uid) : offerAsNews(s.offer(f[1])));
            }
            return map("xwlist", page(list, r, x -> x));
        }
        String[] types = type.equals("1") || type.equals("2") ? new String[]{type} : new String[]{"1", "2"};
        List<Item> list = new ArrayList<>();
        for (String[] f : s.followed(uid, types)) {
            list.add(s.item(f[1]));
        }
        return map("jblist", page(list, r, i -> xmRow(i, uid)));
    }

    /** XmzdBean: the item (qita) with its department's related lists. */
    private Object xmjbInfo(String id, String mid) {
        Item i = s.item(id);
        if (i == null) {
            return fail("项目或疾病不存在: id=" + id);
        }
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("url", HOST + "/plus/view.php?aid=" + i.id);
        q.put("keshiid", i.keshiid);
        q.put("type", i.type);
        q.put("status", s.follows(mid, i.type, i.id) ? "1" : "0");
        q.put("name", i.name);
        q.put("banner", Store.nz(i.banner));
        q.put("guanzhu", String.valueOf(s.followers(i.type, i.id)));
        q.put("yuyuecount", Store.nz(i.yuyuecount));
        q.put("jiage", Store.nz(i.jiage));
        q.put("zhiliaoshichang", Store.nz(i.shichang));
        q.put("renqun", Store.nz(i.renqun));
        q.put("zhengzhuang", Store.nz(i.zhengzhuang));
        q.put("bingyin", Store.nz(i.bingyin));
        q.put("jiancha", Store.nz(i.jiancha));
        q.put("zhouqi", Store.nz(i.zhouqi));
        q.put("liucheng", Store.nz(i.liucheng));
        q.put("jishu", Store.nz(i.jishu));
        q.put("youshi", Store.nz(i.youshi));
        q.put("huli", Store.nz(i.huli));
        q.put("jianjie", Store.nz(i.jianjie));
        String ks = i.keshiid;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("qita", q);
        m.put("shuxing", Store.nz(i.flag));
        m.put("xgjiage", Store.nz(i.xgjiage));
        m.put("xgxm", rows(first(filter(s.projects, x -> x != i && x.keshiid.equals(ks)), 4), x -> xmRow(x, mid)));
        m.put("zj", rows(first(filter(s.experts, e -> e.keshiid.equals(ks)), 6), e -> zjRow(e, mid, false)));
        m.put("xgwz", rows(first(articles("news", ks), 5), a -> newsRow(a, mid)));
        m.put("huangjing", rows(pictures(ks), this::pictureRow));
        m.put("anli", rows(first(articles("anli", ks), 5), a -> newsRow(a, mid)));
        m.put("youhui", rows(first(filter(s.offers, o -> ks.equals(o.keshiid)), 5), this::yhRow));
        return m;
    }

    /** ZjzdBean: the expert with this week's schedule, and others of the department recommended. */
    private Object zjInfo(String zjid, String mid) {
        Expert e = s.expert(zjid);
        if (e == null) {
            return fail("专家不存在: zjid=" + zjid);
        }
        List<Expert> others = filter(s.experts, x -> x != e && x.keshiid.equals(e.keshiid));
        if (others.isEmpty()) {
            others = filter(s.experts, x -> x != e);
        }
        return map("zj", zjRow(e, mid, true), "qt", rows(first(others, 4), x -> zjRow(x, mid, false)));
    }

    // ================= member/appdata.php =================

    private static final String TEL = "1\\d{10}";
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private Object appdata(Forms.Request r) {
        String doa = r.get("doa");
        switch (doa) {
            case "send":
                return sendCode(r.get("telno"), r.get("type"), r.get("p"));
            case "emailsave":
                return register(r.get("email"), "", r.get("pass"), r.get("pass2"), "");
            case "telsave":
                return register("", r.get("tel"), r.get("pass"), r.get("pass2"), r.get("yan"));
            case "login": {
                Account a = s.accountByLogin(r.get("username"));
                if (a == null) {
                    return login(null, "账号不存在");
                }
                return a.pass.equals(r.get("pass")) ? login(a, "登录成功") : login(null, "密码错误");
            }
            case "tellogin": {
                Account a = s.accountByTel(r.get("tel"));
                if (a == null) {
                    return login(null, "该手机号未注册");
                }
                return s.useCode(a.tel, "2", r.get("tel_pass")) ? login(a, "登录成功") : login(null, "验证码错误");
            }
            case "emailfindpass": {
                Account a = s.accountByEmail(r.get("email"));
                if (a == null) {
                    return fail("该邮箱未注册");
                }
                a.pass = Store.newPassword();
                Store.send(a.email, "【示例诊所】您的新密码是" + a.pass + "，请登录后修改。");
                return ok("新密码已发送到您的邮箱");
            }
            case "telfindpass": {
                Account a = s.accountByTel(r.get("tel"));
                if (a == null) {
                    return fail("该手机号未注册");
                }
                if (!s.useCode(a.tel, "3", r.get("telrand"))) {
                    return fail("验证码错误");
                }
                a.pass = Store.newPassword();
                Store.send(a.tel, "【示例诊所】您的新密码是" + a.pass + "，请登录后修改。");
                return ok("新密码已通过短信发送");
            }
            case "getuserinfo":
                return userinfo(r.get("mid"));
            case "checknewtel": {
                // first phone-change step: the code sent to the account's current number
                String tel = s.useCodeAnyNumber("4-1", r.get("oldyanzhen"));
                Account a = tel == null ? null : s.accountByTel(tel);
                if (a == null) {
                    return fail("验证码错误");
                }
                s.startPhoneChange(a.mid);
                return ok("验证成功");
            }
            case "checkoldtel": {
                // second step: the code sent to the new number; the number goes to the first step's account
                String newtel = r.get("newtel");
                if (!newtel.matches(TEL)) {
                    return fail("手机号码格式不正确");
                }
                if (s.accountByTel(newtel) != null) {
                    return fail("该手机号已被使用");
                }
                if (!s.useCode(newtel, "4-2", r.get("newyanzhen"))) {
                    return fail("验证码错误");
                }
                Account a = s.account(Store.nz(s.takePhoneChange()));
                if (a == null) {
                    return fail("请先验证原手机号");
                }
                a.tel = newtel;
                return ok("手机号修改成功");
            }
            case "zjyy":
                return book(r);
            case "myyuyue":
                return myBookings(r.get("mid"));
            case "upfile":
                return upload(r);
            default:
                break;
        }
        // the saves of the profile screens: all need a known member
        Account a = s.account(r.get("mid"));
        if (a == null && List.of("nichengsave", "youxiangsave", "mimasave", "shenfensave").contains(doa)) {
            return fail("用户不存在，请先登录");
        }
        switch (doa) {
            case "nichengsave": {
                String nick = r.get("nicheng");
                if (nick.isEmpty()) {
                    return fail("昵称不能为空");
                }
                a.nickname = nick;
                return ok("昵称修改成功");
            }
            case "youxiangsave": {
                String email = r.get("email");
                if (!email.matches(EMAIL)) {
                    return fail("邮箱格式不正确");
                }
                Account other = s.accountByEmail(email);
                if (other != null && other != a) {
                    return fail("该邮箱已被使用");
                }
                a.email = email;
                return ok("邮箱修改成功");
            }
            case "mimasave":
                if (!a.pass.equals(r.get("oldpass"))) {
                    return fail("原密码错误");
                }
                if (r.get("pass").isEmpty()) {
                    return fail("新密码不能为空");
                }
                if (!r.get("pass").equals(r.get("pass2"))) {
                    return fail("两次输入的密码不一致");
                }
                a.pass = r.get("pass");
                return ok("密码修改成功");
            case "shenfensave":
                if (r.get("truename").isEmpty()) {
                    return fail("姓名不能为空");
                }
                a.truename = r.get("truename");
                a.sex = r.get("sex");
                a.addr = r.get("addr");
                return ok("保存成功");
            default:
                return fail("未知的请求: doa=" + doa);
        }
    }

    /** type 1 register, 2 sign-in, 3 new password, 4 phone change (p 1 the current number, 2 the new one). */
    private Object sendCode(String tel, String type, String p) {
        if (!tel.matches(TEL)) {
            return fail("手机号码格式不正确");
        }
        boolean taken = s.accountByTel(tel) != null;
        String purpose;
        switch (type) {
            case "1":
                if (taken) {
                    return fail("该手机号已注册");
                }
                purpose = "1";
                break;
            case "2":
            case "3":
                if (!taken) {
                    return fail("该手机号未注册");
                }
                purpose = type;
                break;
            case "4":
                if (p.equals("2")) {
                    if (taken) {
                        return fail("该手机号已被使用");
                    }
                    purpose = "4-2";
                } else {
                    if (!taken) {
                        return fail("该手机号未注册");
                    }
                    purpose = "4-1";
                }
                break;
            default:
                return fail("未知的验证码类型: type=" + type);
        }
        s.issueCode(tel, purpose);
        return ok("验证码已发送，请注意查收");
    }

    /** By email (email given) or by phone with its code (tel given). */
    private Object register(String email, String tel, String pass, String pass2, String code) {
        if (tel.isEmpty() && !email.matches(EMAIL)) {
            return login(null, "邮箱格式不正确");
        }
        if (email.isEmpty() && !tel.matches(TEL)) {
            return login(null, "手机号码格式不正确");
        }
        if (pass.isEmpty()) {
            return login(null, "密码不能为空");
        }
        if (!pass.equals(pass2)) {
            return login(null, "两次输入的密码不一致");
        }
        if (!email.isEmpty() && s.accountByEmail(email) != null) {
            return login(null, "该邮箱已注册");
        }
        if (!tel.isEmpty()) {
            if (s.accountByTel(tel) != null) {
                return login(null, "该手机号已注册");
            }
            if (!s.useCode(tel, "1", code)) {
                return login(null, "验证码错误");
            }
        }
        String name = email.isEmpty() ? tel : email;
        String nick = email.isEmpty() ? "用户" + tel.substring(tel.length() - 4) : email.substring(0, email.indexOf('@'));
        Account a = s.newAccount(name, email, tel, pass, nick);
        return login(a, "注册成功");
    }

    /** DlBean: mid is "0" when not signed in (the app stores the mid of every reply). */
    private static Map<String, Object> login(Account a, String msg) {
        return map("status", a == null ? "0" : "1", "msg", msg, "mid", a == null ? "0" : a.mid);
    }

    private Object userinfo(String mid) {
        Account a = s.account(mid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", a == null ? "0" : "1");
        m.put("msg", a == null ? "用户不存在" : "");
        m.put("nickname", a == null ? "" : Store.nz(a.nickname));
        m.put("tel", a == null ? "" : Store.nz(a.tel));
        m.put("email", a == null ? "" : Store.nz(a.email));
        m.put("truename", a == null ? "" : Store.nz(a.truename));
        m.put("sex", a == null ? "" : Store.nz(a.sex));
        m.put("addr", a == null ? "" : Store.nz(a.addr));
        String pic = a == null ? "" : Store.nz(a.litpic);
        m.put("litpic", pic.isEmpty() ? HOST + "/uploads/avatar/default.png" : pic);
        return m;
    }

    private Object upload(Forms.Request r) {
        Account a = s.account(r.get("mid"));
        if (a == null) {
            return fail("用户不存在，请先登录");
        }
        Forms.Upload up = r.files.get("plus");
        if (up == null || up.bytes.length == 0) {
            return fail("没有收到图片");
        }
        a.litpic = "http://wap.member.example" + s.saveUpload(a.mid, up);
        return map("status", "1", "msg", "头像上传成功", "litpic", a.litpic);
    }

    /** Stores a booking; with a known expert the shift must still have a place that day. */
    private Object book(Forms.Request r) {
        String name = r.get("name");
        String tel = r.get("tel");
        if (name.isEmpty() || tel.isEmpty()) {
            return fail("请填写姓名和电话");
        }
        LocalDate date = Store.parseDate(r.get("yydate"));
        if (date == null) {
            return fail("预约日期不正确: " + r.get("yydate"));
        }
        String zjname = r.get("zjname");
        String shiduan = r.get("yy_shiduan");
        Expert e = zjname.isEmpty() ? null : s.expertByName(zjname);
        if (!zjname.isEmpty() && e == null) {
            return fail("专家不存在: " + zjname);
        }
        if (e == null && !r.get("zjid").isEmpty()) {
            e = s.expert(r.get("zjid"));
        }
        int shift = List.of(Store.SHIFTS).indexOf(shiduan);
        if (e != null && shift >= 0 && s.free(e, date, shift) <= 0) {
            return fail(e.title + " " + date + " " + shiduan + " 已约满或无排班");
        }
        Booking b = new Booking();
        b.mid = r.get("mid").isEmpty() ? "0" : r.get("mid");
        b.keshi = r.get("keshi");
        b.username = name;
        b.mobile = tel;
        b.zjid = e == null ? "" : e.id;
        b.yy_zj = e == null ? zjname : e.title;
        b.shiduan = shiduan;
        b.date = date.toString();
        b.reg_date = String.valueOf(System.currentTimeMillis() / 1000);
        b.yy_date = String.valueOf(date.atStartOfDay(Store.ZONE).toEpochSecond());
        s.bookings.add(b);
        return ok("预约成功");
    }

    /** Newest first. reg_date and yy_date are Unix seconds. */
    private Object myBookings(String mid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = s.bookings.size() - 1; i >= 0; i--) {
            Booking b = s.bookings.get(i);
            if (!mid.equals("0") && mid.equals(b.mid)) {
                list.add(map("keshi", Store.nz(b.keshi), "username", b.username, "mobile", b.mobile,
                        "yy_zj", Store.nz(b.yy_zj), "reg_date", b.reg_date, "yy_date", b.yy_date));
            }
        }
        return map("ylist", list);
    }

    // ================= the other scripts =================

    /** Signs in with a third-party account (doa weibo, qq or weixin), making the member on first use. */
    private Object applogin(Forms.Request r) {
        String platform = r.get("doa");
        String uid = r.get("uid");
        if (!List.of("weibo", "qq", "weixin").contains(platform)) {
            return login(null, "未知的登录方式: doa=" + platform);
        }
        if (uid.isEmpty()) {
            return login(null, "缺少第三方账号");
        }
        for (Account a : s.accounts) {
            if (platform.equals(a.platform) && uid.equals(a.openid)) {
                return login(a, "登录成功");
            }
        }
        String nick = r.get("nickname").isEmpty() ? platform + "用户" : r.get("nickname");
        Account a = s.newAccount(platform + "_" + uid, "", "", "", nick);
        a.platform = platform;
        a.openid = uid;
        a.litpic = r.get("litpic");
        return login(a, "登录成功");
    }

    /** PaibanList: the expert's department name and the seven days from today. */
    private Object getpaiban(Forms.Request r) {
        Expert e = s.expertByName(r.get("zjname"));
        if (e == null) {
            return map("status", "0", "msg", "专家不存在: " + r.get("zjname"), "zjkeshi", "", "paibanlist", new ArrayList<>());
        }
        return map("status", "1", "zjkeshi", s.deptName(e.keshiid), "paibanlist", s.week(e));
    }

    private Object feedback(Forms.Request r) {
        if (!r.get("ac").equals("add")) {
            return fail("未知的请求: ac=" + r.get("ac"));
        }
        if (r.get("content").isEmpty()) {
            return fail("反馈内容不能为空");
        }
        Store.Feedback f = new Store.Feedback();
        f.content = r.get("content");
        f.appname = r.get("appname");
        f.appid = r.get("appid");
        f.time = String.valueOf(System.currentTimeMillis() / 1000);
        s.feedback.add(f);
        return ok("提交成功，谢谢您的反馈");
    }

    /** plus/view.php?aid=: an article or offer as a web page (the share and offer urls). */
    private void viewPage(HttpExchange ex, String aid) throws IOException {
        String title, body;
        synchronized (s) {
            Article a = s.article(aid);
            Offer o = a == null ? s.offer(aid) : null;
            Item i = a == null && o == null ? s.item(aid) : null;
            if (a == null && o == null && i == null) {
                send(ex, 404, "text/html; charset=utf-8", "<html><body>页面不存在</body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            title = a != null ? a.title : o != null ? o.name : i.name;
            body = Store.nz(a != null ? a.body : o != null ? o.body : i.jianjie);
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** An uploaded file, or else a generated PNG for any picture path (under /uploads/ or named like a picture). */
    private void image(HttpExchange ex, String path) throws IOException {
        Forms.Upload up;
        synchronized (s) {
            up = s.files.get(path);
        }
        if (up != null) {
            send(ex, 200, up.contentType, up.bytes);
        } else {
            send(ex, 200, "image/png", Forms.png(path));
        }
    }

    // ================= rows, as the beans read them =================

    private Map<String, Object> bannerRow(Store.Banner b) {
        return map("piclink", b.piclink, "type", b.type, "newid", Store.nz(b.newid), "title", Store.nz(b.title),
                "address", Store.nz(b.address));
    }

    /** NewsList */
    private Map<String, Object> newsRow(Article a, String mid) {
        return map("id", a.id, "title", a.title, "description", Store.nz(a.description), "litpic", Store.nz(a.litpic),
                "status", s.follows(mid, "4", a.id) ? "1" : "0");
    }

    private Map<String, Object> offerAsNews(Offer o) {
        return map("id", o.id, "title", o.name, "description", Store.nz(o.description), "litpic", Store.nz(o.litpic),
                "status", "1");
    }

    private Map<String, Object> pictureRow(Store.Picture p) {
        return map("id", Store.nz(p.id), "title", p.title, "description", "", "litpic", p.litpic, "status", "0");
    }

    /** XmjbList */
    private Map<String, Object> xmRow(Item i, String mid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", i.id);
        m.put("name", i.name);
        m.put("type", i.type);
        m.put("status", s.follows(mid, i.type, i.id) ? "1" : "0");
        m.put("flag", Store.nz(i.flag));
        m.put("jianjie", Store.nz(i.jianjie));
        m.put("banner", Store.nz(i.banner));
        m.put("yuyuecount", Store.nz(i.yuyuecount));
        m.put("shichang", Store.nz(i.shichang));
        return m;
    }

    /** YhNewList */
    private Map<String, Object> yhRow(Offer o) {
        return map("id", o.id, "name", o.name, "flag", Store.nz(o.flag), "url", Store.nz(o.url));
    }

    /** ZjList: with the whole week for the expert's own page, else the next two days with places. */
    private Map<String, Object> zjRow(Expert e, String mid, boolean week) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", e.id);
        m.put("title", e.title);
        m.put("litpic", Store.nz(e.litpic));
        m.put("zhicheng", Store.nz(e.zhicheng));
        m.put("description", Store.nz(e.description));
        m.put("status", s.follows(mid, "3", e.id) ? "1" : "0");
        m.put("typename", s.deptName(e.keshiid));
        m.put("shanchang", Store.nz(e.shanchang));
        m.put("goodpost", Store.nz(e.goodpost));
        m.put("jianjie", Store.nz(e.jianjie));
        m.put("paiban", week ? s.week(e) : s.nextDays(e, 2));
        return m;
    }

    // ================= helpers =================

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> status(String status, String msg) {
        return map("status", status, "msg", msg);
    }

    static Map<String, Object> ok(String msg) {
        return status("1", msg);
    }

    static Map<String, Object> fail(String msg) {
        return status("0", msg);
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (t != null && p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    static <T> List<T> first(List<T> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    static <T> List<Map<String, Object>> rows(List<T> list, Function<T, Map<String, Object>> row) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (T t : list) {
            if (t != null) {
                out.add(row.apply(t));
            }
        }
        return out;
    }

    /** The page asked for (page, from 1; 1 when absent) of PAGE_SIZE rows; past the end, none. */
    static <T> List<Map<String, Object>> page(List<T> list, Forms.Request r, Function<T, Map<String, Object>> row) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.get("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<T> present = filter(list, t -> true);
        int from = Math.min((page - 1) * PAGE_SIZE, present.size());
        return rows(present.subList(from, Math.min(from + PAGE_SIZE, present.size())), row);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
