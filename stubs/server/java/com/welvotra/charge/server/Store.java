// Local stand-in for the app's backend (the real backend can't be had here): in-memory state and seed data.
package com.welvotra.charge.server;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/** All mutable state. Every API call runs while holding this object's monitor. */
final class Store {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long DAY = 86_400_000L;
    static final long SMS_TTL = 5 * 60_000L, TOKEN_TTL = 30 * DAY;
    static final SecureRandom RANDOM = new SecureRandom();

    // ---- entities -------------------------------------------------------------------------
    static final class User {
        int id, points, clientUserType, userType, vip, corpCustomId, limitMoney = 200, warnMoney = 5000;
        String mobile, password, nickname, headImg = "", realName = "", wxOpenid = ""; // password null = none set
        long balance, created;
        boolean deleted;
        int apId, autoPay, couponPriority, accountPriority = 2;
        long apCreated, apUpdated;
        final List<Car> cars = new ArrayList<>();
        final LinkedHashSet<Integer> favs = new LinkedHashSet<>();
        final List<Coupon> coupons = new ArrayList<>(); // coupons and vouchers (cash == true)
        final List<Message> messages = new ArrayList<>();
        final List<Feedback> feedback = new ArrayList<>();
        final List<Invoice> invoices = new ArrayList<>();
        final List<Ledger> ledger = new ArrayList<>();
        final List<Ledger> pointLog = new ArrayList<>();
    }

    static final class Car {
        int id;
        String brand, model, plate;
    }

    /** A coupon (discount on a bill) or, with cash == true, a voucher with a spendable balance. */
    static final class Coupon {
        int id, type, discounts, useType, isShare, feeCondition, money, balance, useStatus, activityId;
        boolean cash;
        String name;
        long from, to, created;
    }

    static final class Message {
        int id, linkId;
        String type, title, content;
        long time;
        boolean read;
    }

    static final class Feedback {
        int id;
        String content, pics;
        long time;
    }

    static final class Invoice {
        int id, invoiceType, titleType, money, postage;
        long time;
        String title, taxNo, content, email, addressee, phone, province, city, area, address,
                companyAddress, companyTel, bankInfo, bankAccount;
        final List<Order> bills = new ArrayList<>();
    }

    record Ledger(String type, String no, long time, long amount) {}

    /** A payment that only LocalServer.markPaid completes: a top-up, a voucher package or a bill. */
    static final class Payment {
        String orderNo, channel;
        User user;
        int money;
        List<int[]> vouchers = List.of();
        Order bill;
        boolean paid;
        long created;
    }

    static final class Station {
        int id, isPublic, parkFree, isGround, carrier, hot;
        String name, city, province, district, address, openHours, parkExpense, remark, phone;
        double lat, lon;
        boolean suspended;
        List<String> tags = new ArrayList<>();
        List<double[]> prices = new ArrayList<>(); // {fromMinute, toMinute, elec, serv}
        final List<Pile> piles = new ArrayList<>();
    }

    static final class Pile {
        Station st;
        int id, type, power, voltage, aux; // type 1 = slow/AC, 2 = fast/DC
        boolean online = true;
        final List<Gun> guns = new ArrayList<>();

        boolean fast() {
            return type == 2;
        }
    }

    static final class Gun {
        Pile pile;
        int id, no, soc;
        String state; // seeded hardware state: "2" idle, "12" plugged in, "1" used by someone else, "9" fault
        Session session;

        String code() {
            return String.valueOf(id);
        }
    }

    record Sample(long time, int soc, int current, int voltage, int sec, double energy, int chargeMoney, int serviceMoney) {}

    static final class Session {
        String sid;
        User user;
        Gun gun;
        Car car;
        int quota, startSoc;
        double elec, serv, simSec, energy, soc, current, voltage, speed = 1;
        long created, startAt, stopAt;
        boolean finished, past;
        String stopReason = "";
        Order order;
        final List<Sample> samples = new ArrayList<>();
    }

    static final class Order {
        int id, seconds, startSoc, endSoc, chargeMoney, serviceMoney, total, activity, coupon, cash,
                realCharge, realService, realPay, account, state, invoiceId, carId; // state 1 unpaid, 2 paid
        String sid, brand = "", model = "", plate = "", stopReason;
        User user;
        Gun gun;
        double energy;
        long begin, end, payTime;
        List<Sample> samples = List.of();
    }

    // ---- state ----------------------------------------------------------------------------
    final String base;
    final JsonNode seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Long> tokenExpiry = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>(); // purpose:mobile -> {code, expiresAt}
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Integer> cancelCount = new HashMap<>();
    final Map<Integer, Station> stations = new LinkedHashMap<>();
    final Map<Integer, Gun> guns = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<String, Req.Upload> uploads = new HashMap<>();
    final Map<String, Integer> adClicks = new HashMap<>();
    final Map<Integer, Integer> stock = new HashMap<>(); // points catalogue id -> remaining
    final double speed = Double.parseDouble(System.getProperty("welvotra.server.speed", "1"));
    private int seq = 1000;

    Store(String base) throws IOException {
        this.base = base;
        seed = BIND.readTree(readSeed().replace("${base}", base));
        long now = now();
        for (JsonNode n : seed.get("stations")) loadStation(n);
        for (JsonNode n : seed.get("users")) loadUser(n, now);
    }

    private static final ObjectMapper BIND = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, Visibility.ANY)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).configure(JsonParser.Feature.ALLOW_COMMENTS, true);

    private static String readSeed() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Path.of("stubs/server/resources/com/welvotra/charge/server/seed.json"));
    }

    /** Stations bind by field name; each pile's "states" become its guns. */
    private void loadStation(JsonNode n) throws IOException {
        Station st = BIND.treeToValue(n, Station.class);
        for (JsonNode p : seed.get("prices").get(n.get("tariff").asText())) {
            st.prices.add(new double[] {minute(p.get(0).asText()), minute(p.get(1).asText()), p.get(2).asDouble(), p.get(3).asDouble()});
        }
        for (int i = 0; i < st.piles.size(); i++) {
            Pile pile = st.piles.get(i);
            pile.st = st;
            pile.id = st.id * 100 + i + 1;
            for (JsonNode g : n.get("piles").get(i).get("states")) {
                Gun gun = new Gun();
                gun.pile = pile;
                gun.no = pile.guns.size() + 1;
                gun.id = pile.id * 100 + gun.no;
                gun.state = g.asText().split(":")[0];
                gun.soc = g.asText().contains(":") ? Integer.parseInt(g.asText().split(":")[1]) : 0;
                pile.guns.add(gun);
                guns.put(gun.id, gun);
            }
        }
        stations.put(st.id, st);
    }

    /** Users bind by field name; coupon days, message and feedback ages and past orders are then turned into state. */
    private void loadUser(JsonNode n, long now) throws IOException {
        User u = BIND.treeToValue(n, User.class);
        u.created = now - 30 * DAY;
        users.put(u.id, u);
        u.cars.forEach(c -> c.id = nextId());
        for (JsonNode v : n.path("vouchers")) u.coupons.add(BIND.treeToValue(v, Coupon.class));
        for (Coupon c : u.coupons) {
            c.id = nextId();
            c.cash = c.money > 0;
            c.from = c.created = now + c.from * DAY;
            c.to = now + c.to * DAY;
            if (c.cash) {
                c.type = c.isShare = 1;
                c.discounts = c.money;
            }
        }
        for (Message m : u.messages) {
            m.id = nextId();
            m.type = "0";
            m.time = now - m.time * DAY;
        }
        u.messages.sort((a, b) -> Long.compare(b.time, a.time));
        for (Feedback f : u.feedback) {
            f.id = nextId();
            f.time = now - f.time * DAY;
        }
        for (JsonNode o : n.path("orders")) {
            long day = LocalDate.now(ZONE).minusDays(o.get("daysAgo").asLong()).atTime(LocalTime.parse(o.get("at").asText()))
                    .atZone(ZONE).toInstant().toEpochMilli();
            ChargeApi.pastOrder(this, u, guns.get(o.get("gun").asInt()), day, o.get("minutes").asInt(), o.get("soc").asInt());
        }
    }

    // ---- helpers used by several APIs -----------------------------------------------------
    long now() {
        return System.currentTimeMillis();
    }

    int nextId() {
        return ++seq;
    }

    String url(String rel) {
        return base + rel;
    }

    String img(String name) {
        return base + "/static/img/" + name + ".png";
    }

    static String fmt(long ms) {
        return ms <= 0 ? "" : TIME.format(Instant.ofEpochMilli(ms).atZone(ZONE));
    }

    static int secs(long ms) {
        return (int) (ms / 1000);
    }

    static String yuan(long fen) {
        return String.format("%.2f", fen / 100.0);
    }

    static String kwh(double e) {
        return String.format("%.2f", e);
    }

    static String dur(long sec) {
        return String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60);
    }

    static int minute(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    static int minuteOfDay(long ms) {
        LocalTime t = Instant.ofEpochMilli(ms).atZone(ZONE).toLocalTime();
        return t.getHour() * 60 + t.getMinute();
    }

    /** Rows of a 1-based page; size -1 = everything, size 0 or missing = 10. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size == -1) return all;
        if (size <= 0) size = 10;
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (!u.deleted && u.mobile.equals(mobile)) return u;
        return null;
    }

    User byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) return null;
        User u = users.get(id);
        if (u == null || u.deleted || tokenExpiry.get(token) < now()) return null;
        return u;
    }

    String newToken(User u) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), u.id);
        tokenExpiry.put(sb.toString(), now() + TOKEN_TTL);
        return sb.toString();
    }

    void dropTokens(User u, String keep) {
        tokens.entrySet().removeIf(e -> e.getValue() == u.id && !e.getKey().equals(keep));
    }

    String sendSms(String purpose, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        sms.put(purpose + ":" + mobile, new String[] {code, String.valueOf(now() + SMS_TTL)});
        lastSms.put(mobile, code);
        System.out.println("[sms] " + mobile + " " + code);
        return code;
    }

    /** Checks and consumes an SMS code. */
    void checkSms(String purpose, String mobile, String code) {
        if (code.isEmpty()) throw Req.fail("请输入验证码");
        String[] c = sms.get(purpose + ":" + mobile);
        if (c == null || !c[0].equals(code)) throw Req.fail("验证码错误");
        if (Long.parseLong(c[1]) < now()) throw Req.fail("验证码已过期，请重新获取");
        sms.remove(purpose + ":" + mobile);
    }

    Car addCar(User u, String brand, String model, String plate) {
        Car c = new Car();
        c.id = nextId();
        c.brand = brand;
        c.model = model;
        c.plate = plate;
        u.cars.add(c);
        return c;
    }

    Coupon coupon(User u, boolean cash, String name, long from, long to) {
        Coupon c = new Coupon();
        c.id = nextId();
        c.cash = cash;
        c.name = name;
        c.from = from;
        c.to = to;
        c.created = from;
        u.coupons.add(c);
        return c;
    }

    Coupon voucher(User u, String name, int money, int useType, long from, long to) {
        Coupon v = coupon(u, true, name, from, to);
        v.type = 1;
        v.money = v.balance = v.discounts = money;
        v.useType = useType;
        v.isShare = 1;
        return v;
    }

    Message message(User u, String type, String title, String content, int linkId) {
        Message m = new Message();
        m.id = nextId();
        m.type = type;
        m.title = title;
        m.content = content;
        m.linkId = linkId;
        m.time = now();
        u.messages.add(0, m);
        return m;
    }

    void ledger(User u, String type, String no, long amount) {
        u.ledger.add(0, new Ledger(type, no, now(), amount));
    }

    void points(User u, String what, int amount) {
        u.points += amount;
        u.pointLog.add(0, new Ledger(what, "", now(), amount));
    }

    String orderNo(String prefix) {
        return prefix + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(Instant.ofEpochMilli(now()).atZone(ZONE)) + nextId();
    }

    List<Order> ordersOf(User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.user == u) out.add(o);
        out.sort((a, b) -> Long.compare(b.end, a.end));
        return out;
    }

    boolean hasUnpaid(User u) {
        return orders.values().stream().anyMatch(o -> o.user == u && o.state == 1);
    }

    List<Session> active(User u) {
        List<Session> out = new ArrayList<>();
        for (Session x : sessions.values()) if (x.user == u && !x.finished) out.add(x);
        return out;
    }

    double totalEnergy(User u) {
        return orders.values().stream().filter(o -> o.user == u).mapToDouble(o -> o.energy).sum();
    }

    // ---- stations -------------------------------------------------------------------------
    /** {elec, serv} yuan per kWh at the given time; index 2 is the period's position. */
    static double[] priceAt(Station st, long ms) {
        int m = minuteOfDay(ms);
        for (int i = 0; i < st.prices.size(); i++) {
            double[] p = st.prices.get(i);
            if (m >= p[0] && m < p[1]) return new double[] {p[2], p[3], i};
        }
        double[] p = st.prices.get(0);
        return new double[] {p[2], p[3], 0};
    }

    static String period(double[] p) {
        return String.format("%02d:%02d-%02d:%02d", (int) p[0] / 60, (int) p[0] % 60, (int) p[1] / 60, (int) p[1] % 60);
    }

    static boolean open24(Station st) {
        return st.openHours.equals("00:00-24:00");
    }

    static boolean openNow(Station st, long ms) {
        String[] h = st.openHours.split("-");
        int m = minuteOfDay(ms);
        return m >= minute(h[0]) && m < minute(h[1]);
    }

    /** Live gun state: our sessions and offline piles override the seeded hardware state. */
    static String gunState(Gun g) {
        if (!g.pile.online) return "0";
        if (g.session != null && !g.session.finished) return "1";
        return g.state;
    }

    static boolean idle(Gun g) {
        String s = gunState(g);
        return !g.pile.st.suspended && (s.equals("2") || s.equals("12"));
    }

    static int freeCount(Station st, boolean fast) {
        int n = 0;
        for (Pile p : st.piles) for (Gun g : p.guns) if (p.fast() == fast && idle(g)) n++;
        return n;
    }

    static int gunCount(Station st, boolean fast) {
        int n = 0;
        for (Pile p : st.piles) if (p.fast() == fast) n += p.guns.size();
        return n;
    }

    /** 1 has idle guns, 2 all occupied, 3 suspended. */
    static int siteState(Station st) {
        return st.suspended ? 3 : freeCount(st, true) + freeCount(st, false) > 0 ? 1 : 2;
    }

    /** Metres between a BD-09 device position and a GCJ-02 station. */
    static double distance(double bdLat, double bdLon, Station st) {
        double x = bdLon - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000 / 180);
        double t = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000 / 180);
        double lat = Math.toRadians(z * Math.sin(t)), lon = Math.toRadians(z * Math.cos(t));
        double sLat = Math.toRadians(st.lat), sLon = Math.toRadians(st.lon);
        double a = Math.pow(Math.sin((sLat - lat) / 2), 2) + Math.cos(lat) * Math.cos(sLat) * Math.pow(Math.sin((sLon - lon) / 2), 2);
        return 6_371_000 * 2 * Math.asin(Math.sqrt(a));
    }

    List<Map<String, Object>> tags(Station st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < st.tags.size(); i++) out.add(Req.m("id", String.valueOf(i + 1), "name", st.tags.get(i)));
        return out;
    }

    JsonNode carrier(int id) {
        for (JsonNode c : seed.get("carriers")) if (c.get("id").asInt() == id) return c;
        return seed.get("carriers").get(0);
    }
}
