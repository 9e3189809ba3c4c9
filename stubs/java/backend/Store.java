/*
 * Part of the stand-in for the clinic's backend server (its PHP API), written for this project:
 * the in-memory data, loaded from stubs/backend/seed.json at start, and the operations on it
 * (accounts and passwords, SMS codes, follows, bookings and schedules, feedback, uploads).
 * Requests reach it one at a time (the handler locks the store).
 */
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    /** A department: id (the app's keshiid) and the short name the app maps back to it. */
    public static class Dept {
        public String id, name;
    }

    /** A project (type "1") or a disease (type "2"); flag holds its tag letters, e.g. "y,c". */
    public static class Item {
        public String id, keshiid, type, name, flag, jianjie, banner, yuyuecount, shichang, jiage;
        public String renqun, zhengzhuang, bingyin, jiancha, zhouqi, liucheng, jishu, youshi, huli, xgjiage;
    }

    /** An article; channel is news, anli (a case), tszl (a technique) or page (a fixed page). */
    public static class Article {
        public String id, keshiid, channel, title, description, litpic, body;
    }

    /** An offer; flag "活动" opens as an article, "淘宝" in the browser, other flags open url. */
    public static class Offer {
        public String id, keshiid, name, flag, url, description, litpic, body;
    }

    /** An expert; week maps ISO weekday "1" (Monday) .. "7" to the places of the bai, zhong and wan shifts. */
    public static class Expert {
        public String id, keshiid, title, zhicheng, description, shanchang, goodpost, jianjie, litpic;
        public Map<String, int[]> week = new LinkedHashMap<>();
    }

    public static class Banner {
        public String keshiid, piclink, type, newid, title, address;
    }

    /** A picture of the clinic's rooms (the environment pictures). */
    public static class Picture {
        public String id, keshiid, litpic, title;
    }

    /** A member; platform and openid are set for accounts made by a third-party sign-in. */
    public static class Account {
        public String mid, username, email, tel, pass, nickname, truename, sex, addr, litpic, platform, openid;
    }

    /** A booking; date is yyyy-MM-dd, reg_date and yy_date are Unix seconds. */
    public static class Booking {
        public String mid, keshi, username, mobile, yy_zj, zjid, shiduan, date, reg_date, yy_date;
    }

    public static class Feedback {
        public String content, appname, appid, time;
    }

    /** An SMS code and what it was sent for: "1" register, "2" sign-in, "3" new password, "4-1"/"4-2" phone change. */
    static class Code {
        final String code, purpose;

        Code(String code, String purpose) {
            this.code = code;
            this.purpose = purpose;
        }
    }

    // ---- seed data (field names are the keys of seed.json) ----
    public List<Dept> departments = new ArrayList<>();
    public List<Item> projects = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Offer> offers = new ArrayList<>();
    public List<Expert> experts = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Picture> environment = new ArrayList<>();
    public List<String> hotwords = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    /** mid -> followed things as "type:id" (1 project, 2 disease, 3 expert, 4 article). */
    public Map<String, LinkedHashSet<String>> follows = new LinkedHashMap<>();
    public List<Booking> bookings = new ArrayList<>();

    // ---- made while running ----
    public List<Feedback> feedback = new ArrayList<>();
    /** Uploaded files by URL path. */
    final Map<String, Forms.Upload> files = new LinkedHashMap<>();
    private final Map<String, Code> codes = new LinkedHashMap<>();
    /** The account whose current number passed the first phone-change step (checknewtel). */
    private String phoneChangeMid;
    private int uploads;

    /** What the SMS and mail gateway stand-in last sent, by number or address; shared by all servers of the JVM. */
    static final Map<String, String> LAST_CODE = new ConcurrentHashMap<>();
    static final Map<String, String> LAST_MESSAGE = new ConcurrentHashMap<>();

    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    static final String[] SHIFTS = {"白班", "中班", "晚班"};

    static Store load(Path seed) throws IOException {
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(r, Store.class);
            return s == null ? new Store() : s;
        }
    }

    // ---- look-ups ----

    static boolean allDepartments(String keshiid) {
        return keshiid == null || keshiid.isEmpty() || keshiid.equals("0");
    }

    Dept dept(String id) {
        for (Dept d : departments) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    String deptName(String id) {
        Dept d = dept(id);
        return d == null ? "" : d.name;
    }

    Item item(String id) {
        for (Item i : projects) {
            if (i.id.equals(id)) {
                return i;
            }
        }
        return null;
    }

    Article article(String id) {
        for (Article a : articles) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    Offer offer(String id) {
        for (Offer o : offers) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    Expert expert(String id) {
        for (Expert e : experts) {
            if (e.id.equals(id)) {
                return e;
            }
        }
        return null;
    }

    Expert expertByName(String title) {
        for (Expert e : experts) {
            if (e.title.equals(title)) {
                return e;
            }
        }
        return null;
    }

    Account account(String mid) {
        for (Account a : accounts) {
            if (a.mid.equals(mid)) {
                return a;
            }
        }
        return null;
    }

    /** The account whose user name, email or phone number is name. */
    Account accountByLogin(String name) {
        if (name.isEmpty()) {
            return null;
        }
        for (Account a : accounts) {
            if (name.equals(a.username) || name.equalsIgnoreCase(nz(a.email)) || name.equals(a.tel)) {
                return a;
            }
        }
        return null;
    }

    Account accountByTel(String tel) {
        for (Account a : accounts) {
            if (!tel.isEmpty() && tel.equals(a.tel)) {
                return a;
            }
        }
        return null;
    }

    Account accountByEmail(String email) {
        for (Account a : accounts) {
            if (!email.isEmpty() && email.equalsIgnoreCase(nz(a.email))) {
                return a;
            }
        }
        return null;
    }

    Account newAccount(String username, String email, String tel, String pass, String nickname) {
        int max = 0;
        for (Account a : accounts) {
            try {
                max = Math.max(max, Integer.parseInt(a.mid));
            } catch (NumberFormatException ignored) {
                // non-numeric ids of the seed do not take part
            }
        }
        Account a = new Account();
        a.mid = String.valueOf(max + 1);
        a.username = username;
        a.email = email;
        a.tel = tel;
        a.pass = pass;
        a.nickname = nickname;
        a.truename = "";
        a.sex = "";
        a.addr = "";
        a.litpic = "";
        accounts.add(a);
        return a;
    }

    // ---- SMS codes and the gateway stand-in ----

    String issueCode(String tel, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(tel, new Code(code, purpose));
        LAST_CODE.put(tel, code);
        send(tel, "【示例诊所】您的验证码是" + code + "，请勿告诉他人。");
        return code;
    }

    /** Checks and uses up the code that was sent to tel for purpose. */
    boolean useCode(String tel, String purpose, String code) {
        Code c = codes.get(tel);
        if (c == null || !c.purpose.equals(purpose) || !c.code.equals(code)) {
            return false;
        }
        codes.remove(tel);
        return true;
    }

    /** The number that code was sent to for purpose, using the code up; null when none matches. */
    String useCodeAnyNumber(String purpose, String code) {
        for (Map.Entry<String, Code> e : codes.entrySet()) {
            if (e.getValue().purpose.equals(purpose) && e.getValue().code.equals(code)) {
                codes.remove(e.getKey());
                return e.getKey();
            }
        }
        return null;
    }

    /** The SMS and mail gateway stand-in: prints the message and keeps it for lastMessage. */
    static void send(String to, String text) {
        LAST_MESSAGE.put(to, text);
        System.out.println("[backend] message to " + to + ": " + text);
    }

    static String newPassword() {
        return String.format("%08d", RANDOM.nextInt(100000000));
    }

    void startPhoneChange(String mid) {
        phoneChangeMid = mid;
    }

    /** The account of the first phone-change step, forgotten once taken. */
    String takePhoneChange() {
        String mid = phoneChangeMid;
        phoneChangeMid = null;
        return mid;
    }

    // ---- follows ----

    /** Adds the follow; false when mid already follows it. */
    boolean follow(String mid, String type, String id) {
        return follows.computeIfAbsent(mid, k -> new LinkedHashSet<>()).add(type + ":" + id);
    }

    /** Removes the follow; false when mid did not follow it. */
    boolean unfollow(String mid, String type, String id) {
        LinkedHashSet<String> s = follows.get(mid);
        return s != null && s.remove(type + ":" + id);
    }

    /** The ids that mid follows with one of the types, in the order they were followed. */
    List<String[]> followed(String mid, String... types) {
        List<String[]> out = new ArrayList<>();
        LinkedHashSet<String> s = follows.get(mid);
        if (s != null) {
            for (String key : s) {
                String[] typeAndId = key.split(":", 2);
                for (String t : types) {
                    if (t.equals(typeAndId[0])) {
                        out.add(typeAndId);
                    }
                }
            }
        }
        return out;
    }

    boolean follows(String mid, String type, String id) {
        LinkedHashSet<String> s = follows.get(mid);
        return s != null && s.contains(type + ":" + id);
    }

    /** How many members follow the thing. */
    int followers(String type, String id) {
        int n = 0;
        for (LinkedHashSet<String> s : follows.values()) {
            if (s.contains(type + ":" + id)) {
                n++;
            }
        }
        return n;
    }

    // ---- uploads ----

    String saveUpload(String mid, Forms.Upload up) {
        String ext = "jpg";
        int dot = up.filename.lastIndexOf('.');
        if (dot >= 0 && dot < up.filename.length() - 1) {
            ext = up.filename.substring(dot + 1).toLowerCase().replaceAll("[^a-z0-9]", "");
        } else if (up.contentType.contains("png")) {
            ext = "png";
        }
        String path = "/uploads/avatar/" + mid + "_" + (++uploads) + "." + ext;
        files.put(path, up);
        return path;
    }

    // ---- schedules and bookings ----

    /** The places of one shift (0 bai, 1 zhong, 2 wan) that are still free on date. */
    int free(Expert e, LocalDate date, int shift) {
        int[] cap = e.week.get(String.valueOf(date.getDayOfWeek().getValue()));
        int places = cap == null || cap.length <= shift ? 0 : cap[shift];
        String day = date.toString();
        for (Booking b : bookings) {
            if (e.id.equals(b.zjid) && day.equals(b.date) && SHIFTS[shift].equals(b.shiduan)) {
                places--;
            }
        }
        return Math.max(places, 0);
    }

    /** One schedule day as the app's Paiban reads it. */
    Map<String, Object> paibanDay(Expert e, LocalDate date) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("datetime", date.getMonthValue() + "月" + date.getDayOfMonth() + "日");
        m.put("wekday", WEEKDAYS[date.getDayOfWeek().getValue() - 1]);
        m.put("bai", String.valueOf(free(e, date, 0)));
        m.put("zhong", String.valueOf(free(e, date, 1)));
        m.put("wan", String.valueOf(free(e, date, 2)));
        return m;
    }

    /** The seven days from today. */
    List<Map<String, Object>> week(Expert e) {
        List<Map<String, Object>> days = new ArrayList<>();
        LocalDate today = LocalDate.now(ZONE);
        for (int i = 0; i < 7; i++) {
            days.add(paibanDay(e, today.plusDays(i)));
        }
        return days;
    }

    /** Up to max of the next seven days on which a shift still has places. */
    List<Map<String, Object>> nextDays(Expert e, int max) {
        List<Map<String, Object>> days = new ArrayList<>();
        LocalDate today = LocalDate.now(ZONE);
        for (int i = 0; i < 7 && days.size() < max; i++) {
            LocalDate d = today.plusDays(i);
            if (free(e, d, 0) + free(e, d, 1) + free(e, d, 2) > 0) {
                days.add(paibanDay(e, d));
            }
        }
        return days;
    }

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    /**
     * A booking date as the app sends it: "2025-5-8", "2025-05-08", "2025年5月8日" or, from a
     * schedule day, "5月8日" (the year that puts it nearest today). Null when it is none of these.
     */
    static LocalDate parseDate(String s) {
        List<Integer> n = new ArrayList<>();
        Matcher m = NUMBER.matcher(s);
        while (m.find()) {
            n.add(Integer.parseInt(m.group()));
        }
        try {
            if (n.size() == 3 && n.get(0) > 999) {
                return LocalDate.of(n.get(0), n.get(1), n.get(2));
            }
            if (n.size() == 2) {
                LocalDate today = LocalDate.now(ZONE);
                LocalDate d = LocalDate.of(today.getYear(), n.get(0), n.get(1));
                if (d.isBefore(today.minusDays(180))) {
                    d = d.plusYears(1);
                } else if (d.isAfter(today.plusDays(180))) {
                    d = d.minusYears(1);
                }
                return d;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
