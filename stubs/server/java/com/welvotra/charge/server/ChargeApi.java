// Local stand-in for the app's backend (the real backend can't be had here): charging sessions, simulation, orders.
package com.welvotra.charge.server;

import static com.welvotra.charge.server.Req.fail;
import static com.welvotra.charge.server.Req.m;

import com.welvotra.charge.server.Store.Car;
import com.welvotra.charge.server.Store.Gun;
import com.welvotra.charge.server.Store.Order;
import com.welvotra.charge.server.Store.Pile;
import com.welvotra.charge.server.Store.Sample;
import com.welvotra.charge.server.Store.Session;
import com.welvotra.charge.server.Store.Station;
import com.welvotra.charge.server.Store.User;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A session waits START_DELAY for the pile to confirm, then charges: constant rated power up to 80 %
 * SOC, tapering to 100 % (60 kWh battery). Simulated time runs at the "welvotra.server.speed" system
 * property times real time. A stop takes STOP_DELAY to confirm; then the order is created from the
 * energy and the prices locked at the start.
 */
final class ChargeApi {
    static final long START_DELAY = 1500, STOP_DELAY = 1000;
    static final double CAPACITY = 60;
    static final int FROZEN = 200, SAMPLE_EVERY = 60;

    private ChargeApi() {}

    static void register(LocalServer srv) {
        Store s = srv.store;
        srv.on("/access/chargeCheck", q -> {
            User u = q.user();
            Gun g = resolve(s, q.str("ePileCode"));
            if (g == null) throw new Req.Fail(LocalServer.RET_UNKNOWN_PILE, "桩识别失败，输入的充电编码不准确");
            List<Object> cars = new ArrayList<>();
            for (Car c : u.cars) cars.add(m("id", c.id, "licenseNumber", c.plate, "brandName", c.brand));
            return m("pileInterInfo", m("pileId", g.pile.id, "interId", g.id, "siteName", g.pile.st.name, "ePileCode", g.code(),
                    "realInterNo", String.valueOf(g.no), "interType", g.pile.fast() ? 1 : 2), "carList", cars, "frozenMoneySet", FROZEN);
        });
        srv.on("/access/chargeStart", q -> {
            User u = q.user();
            Gun g;
            if (q.has("interId")) {
                g = s.guns.get(q.num("interId", -1));
            } else {
                Pile p = pile(s, q.str("pile_id"), q.str("pile_code"));
                int no = q.num("type", 0);
                g = p == null || no < 0 || no >= p.guns.size() ? null : p.guns.get(no);
            }
            if (g == null) throw fail("充电枪不存在");
            Car car = null;
            for (Car c : u.cars) if (c.id == q.num("carId", 0)) car = c;
            if (q.num("quotaMoney", 0) < 0) throw fail("充电金额不正确");
            Session x = start(s, u, g, car, q.num("quotaMoney", 0), s.now());
            return status(x.sid, 1, "正在启动");
        });
        srv.on("/access/checkStartResult", q -> {
            Session x = own(q);
            if (x.finished && x.stopAt > 0 && x.stopAt < x.startAt) throw fail("充电启动失败");
            return s.now() < x.startAt ? status(x.sid, 1, "正在启动") : status(x.sid, 2, "启动成功");
        });
        srv.on("/access/chargingList", q -> {
            List<Object> list = new ArrayList<>();
            for (Session x : s.active(q.user())) list.add(info(x, false));
            return m("chargeCount", list.size(), "chargingList", list);
        });
        srv.on("/access/chargingDetail", q -> m("chargingInfo", info(own(q), true)));
        srv.on("/access/chargeStop", q -> {
            Session x = own(q);
            if (x.finished) return status(x.sid, 2, "已停止");
            if (x.stopAt == 0) x.stopAt = s.now();
            return status(x.sid, 1, "正在停止");
        });
        srv.on("/access/checkStopResult", q -> {
            Session x = own(q);
            return x.finished ? status(x.sid, 2, "已停止") : status(x.sid, 1, "正在停止");
        });
        srv.on("/access/chargingBillState", q -> {
            User u = q.user();
            return m("isStarting", s.active(u).isEmpty() ? 0 : 1, "isNoPay", s.hasUnpaid(u) ? 1 : 0, "balance", u.balance);
        });
        srv.on("/access/trailInfoList", q -> {
            User u = q.user();
            Session x = s.sessions.get(q.str("sessionId"));
            List<Sample> samples;
            if (x != null && x.user == u) {
                samples = new ArrayList<>(x.samples);
                if (!x.finished && s.now() >= x.startAt) samples.add(sample(x));
            } else {
                Order o = s.orders.values().stream().filter(v -> v.user == u && v.sid.equals(q.str("sessionId"))).findFirst()
                        .orElseThrow(() -> fail("充电记录不存在"));
                samples = o.samples;
            }
            Order o = x == null ? null : x.order;
            List<Object> trail = new ArrayList<>();
            for (Sample p : samples) {
                int maxT = 24 + p.soc() / 8 + p.current() / 40;
                trail.add(m("id", q.str("sessionId") + "-" + p.sec(), "sessionId", q.str("sessionId"), "orderNo", o == null ? "" : String.valueOf(o.id),
                        "createTime", p.time(), "createTimeStr", Store.fmt(p.time()), "chargeTime", p.sec(), "curSoc", p.soc(),
                        "outputCurrent", p.current(), "outputVoltage", p.voltage(), "batteryMaxTemp", maxT, "batteryMinTemp", maxT - 4,
                        "totalEnergydifAfterCharge", p.energy(), "totalChargeMoney", p.chargeMoney(), "totalServiceMoney", p.serviceMoney()));
            }
            return m("trail", trail);
        });
        srv.on("/access/getOrderList", q -> {
            List<Object> lists = new ArrayList<>();
            for (Order o : Store.page(s.ordersOf(q.user()), q.num("cpage", 1), q.num("count", 10))) lists.add(row(o));
            return m("lists", lists);
        });
        srv.on("/access/getOrderBySid", q -> {
            Session x = own(q);
            return x.order == null ? m("status", 0, "detail", Map.of()) : m("status", 1, "detail", detail(x.order));
        });
        srv.on("/access/getOrderDetail", q -> m("status", 1, "detail", detail(order(q))));
    }

    static Map<String, Object> status(String sid, int status, String msg) {
        return m("sid", sid, "status", status, "state", 0, "msg", msg, "statusMsg", msg);
    }

    /** A gun from its code, also when the code is the tail of a scanned URL ("...?code=1010101", ".../1010101"). */
    static Gun resolve(Store s, String text) {
        for (String c : new String[] {text, text.replaceAll(".*[/=]", ""), text.replaceAll("\\D+", "")}) {
            if (c.matches("\\d{1,9}") && s.guns.containsKey(Integer.parseInt(c))) return s.guns.get(Integer.parseInt(c));
        }
        return null;
    }

    static Pile pile(Store s, String id, String code) {
        for (Station st : s.stations.values()) {
            for (Pile p : st.piles) if (String.valueOf(p.id).equals(id) || String.valueOf(p.id).equals(code)) return p;
        }
        return null;
    }

    static Session own(Req q) {
        Session x = q.s.sessions.get(q.str("sid"));
        if (x == null || x.user != q.user()) throw fail("充电记录不存在");
        return x;
    }

    static Order order(Req q) {
        Order o = q.s.orders.get(q.num("id", -1));
        if (o == null || o.user != q.user()) throw fail("订单不存在");
        return o;
    }

    static Session start(Store s, User u, Gun g, Car car, int quota, long now) {
        Station st = g.pile.st;
        if (s.hasUnpaid(u)) throw fail("您有未支付的订单，请先完成支付");
        if (u.corpCustomId == 0 && !s.active(u).isEmpty()) throw fail("您已有正在进行的充电");
        if (st.suspended) throw fail("该站点暂停服务");
        if (st.isPublic == 2 && u.corpCustomId == 0) throw fail("该站点仅对内部车辆开放");
        if (!Store.openNow(st, now)) throw fail("当前为非营业时间");
        if (!g.pile.online) throw fail("充电桩离线，请更换其他充电桩");
        String state = Store.gunState(g);
        if (state.equals("1")) throw fail("该充电枪正在使用中");
        if (!Store.idle(g)) throw fail("该充电枪故障，请更换其他充电枪");
        if (u.userType != 3 && u.corpCustomId == 0 && u.balance <= FROZEN) throw fail("账户余额不足，请先充值");
        Session x = new Session();
        x.sid = s.orderNo("CS");
        x.user = u;
        x.gun = g;
        x.car = car;
        x.quota = quota;
        x.created = now;
        x.startAt = now + START_DELAY;
        x.speed = s.speed;
        double[] price = Store.priceAt(st, now);
        x.elec = price[0];
        x.serv = price[1];
        x.startSoc = 20 + Math.floorMod(g.id + (int) (now / 1000), 40);
        x.soc = x.startSoc;
        g.session = x;
        s.sessions.put(x.sid, x);
        return x;
    }

    static void tickAll(Store s) {
        long now = s.now();
        for (Session x : new ArrayList<>(s.sessions.values())) if (!x.finished) tick(s, x, now);
    }

    static void tick(Store s, Session x, long now) {
        if (now < x.startAt && x.stopAt == 0) return;
        long until = x.stopAt > 0 ? Math.min(now, x.stopAt) : now;
        double target = Math.max(0, (until - x.startAt) / 1000.0 * x.speed);
        while (x.simSec + 1 <= target && !x.finished) step(s, x);
        if (!x.finished && x.stopAt > 0 && now >= x.stopAt + STOP_DELAY) finish(s, x, "用户主动停止", Math.max(x.stopAt, x.startAt));
    }

    private static void step(Store s, Session x) {
        Pile p = x.gun.pile;
        double power = p.power * (x.soc < 80 ? 1 : Math.max(0.08, (100 - x.soc) / 20));
        x.energy += power / 3600;
        x.soc = Math.min(100, x.startSoc + x.energy / CAPACITY * 100);
        x.simSec++;
        x.voltage = p.fast() ? 320 + x.soc * 0.9 : p.voltage;
        x.current = power * 1000 / x.voltage;
        if (x.simSec == 1 || (long) x.simSec % SAMPLE_EVERY == 0) x.samples.add(sample(x));
        long limit = x.quota > 0 ? x.quota : Long.MAX_VALUE;
        if (x.user.userType != 3 && x.user.corpCustomId == 0) limit = Math.min(limit, x.user.balance);
        long t = x.startAt + (long) (x.simSec * 1000 / x.speed);
        if (x.soc >= 100) finish(s, x, "电池已充满", t);
        else if (money(x)[2] >= limit) finish(s, x, x.quota > 0 && x.quota <= x.user.balance ? "已达到设定金额" : "余额不足", t);
    }

    /** {electricity, service, total} in fen for the energy so far, at the prices locked at the start. */
    static int[] money(Session x) {
        double e = Math.round(x.energy * 100) / 100.0;
        int charge = (int) Math.round(e * x.elec * 100), service = (int) Math.round(e * x.serv * 100);
        return new int[] {charge, service, charge + service};
    }

    static Sample sample(Session x) {
        int[] money = money(x);
        return new Sample(x.startAt + (long) (x.simSec * 1000 / x.speed), (int) x.soc, (int) Math.round(x.current),
                (int) Math.round(x.voltage), (int) x.simSec, Math.round(x.energy * 100) / 100.0, money[0], money[1]);
    }

    static void finish(Store s, Session x, String reason, long end) {
        x.finished = true;
        x.stopReason = reason;
        x.current = 0;
        if (x.simSec > 0) x.samples.add(sample(x));
        x.gun.session = null;
        int[] money = money(x);
        Order o = new Order();
        o.id = s.nextId();
        o.sid = x.sid;
        o.user = x.user;
        o.gun = x.gun;
        if (x.car != null) {
            o.carId = x.car.id;
            o.brand = x.car.brand;
            o.model = x.car.model;
            o.plate = x.car.plate;
        }
        o.begin = x.startAt;
        o.end = Math.max(end, x.startAt);
        o.seconds = (int) x.simSec;
        o.energy = Math.round(x.energy * 100) / 100.0;
        o.startSoc = x.startSoc;
        o.endSoc = (int) x.soc;
        o.chargeMoney = o.realCharge = money[0];
        o.serviceMoney = o.realService = money[1];
        o.total = o.realPay = money[2];
        o.state = o.total == 0 ? 2 : 1;
        o.stopReason = reason;
        o.samples = List.copyOf(x.samples);
        x.order = o;
        s.orders.put(o.id, o);
        if (x.past) return;
        s.message(x.user, "3", "充电已结束", "您在" + x.gun.pile.st.name + "的充电已结束（" + reason + "），充电" + Store.kwh(o.energy)
                + "度，费用" + Store.yuan(o.total) + "元。", o.id).time = o.end;
        if (o.state == 1 && x.user.autoPay == 1) WalletApi.autoPay(s, o);
    }

    /** A paid order from the user's history, produced by the same simulation. */
    static void pastOrder(Store s, User u, Gun g, long begin, int minutes, int soc) {
        Session x = new Session();
        x.sid = "CS" + Store.secs(begin) + s.nextId();
        x.user = u;
        x.gun = g;
        x.car = u.cars.isEmpty() ? null : u.cars.get(0);
        x.startAt = x.created = begin;
        double[] price = Store.priceAt(g.pile.st, begin);
        x.elec = price[0];
        x.serv = price[1];
        x.startSoc = soc;
        x.soc = soc;
        x.quota = Integer.MAX_VALUE;
        x.past = true;
        while (x.simSec < minutes * 60 && !x.finished) step(s, x);
        if (!x.finished) finish(s, x, "用户主动停止", begin + minutes * 60_000L);
        Order o = x.order;
        o.state = 2;
        o.account = o.realPay;
        o.payTime = o.end + 60_000;
        s.sessions.put(x.sid, x);
        u.ledger.add(0, new Store.Ledger("2", "CD" + o.id, o.payTime, -o.realPay));
        u.pointLog.add(0, new Store.Ledger("充电奖励", "", o.payTime, o.realPay / 100));
    }

    static Map<String, Object> info(Session x, boolean detail) {
        Pile p = x.gun.pile;
        boolean live = !x.finished && x.simSec > 0;
        Map<String, Object> out = m("sid", x.sid, "siteName", p.st.name, "pileNo", String.valueOf(p.id), "pileId", String.valueOf(p.id),
                "ePileCode", x.gun.code(), "interId", String.valueOf(x.gun.id), "realInterNo", String.valueOf(x.gun.no),
                "chargeType", p.fast() ? "1" : "2", "brandName", x.car == null ? "" : x.car.brand,
                "licenseNumber", x.car == null ? "" : x.car.plate, "soc", (int) x.soc,
                "current", String.format("%.1f", live ? x.current : 0), "voltage", String.format("%.1f", live ? x.voltage : 0),
                "electory", Store.kwh(x.energy), "money", Store.yuan(money(x)[2]), "time", Store.dur((long) x.simSec),
                "stopPassword", String.format("%04d", Math.floorMod(x.sid.hashCode(), 10000)), "userId", x.user.id);
        if (detail) out.put("isCharging", x.finished ? 0 : 1);
        return out;
    }

    static Map<String, Object> row(Order o) {
        Station st = o.gun.pile.st;
        int discount = o.activity + o.coupon + o.cash;
        return m("id", o.id, "siteId", st.id, "siteName", st.name, "billState", o.state, "billStateStr", o.state == 1 ? "待支付" : "已支付",
                "totalMoney", o.total, "totalChargeMoney", o.chargeMoney, "totalServiceMoney", o.serviceMoney, "discountMoney", discount,
                "activityDiscountMoney", o.activity, "couponMoney", o.coupon, "cashCouponMoney", o.cash, "giveCashCouponMoney", 0,
                "accountMoney", o.account, "payableMoney", o.total - o.activity, "realPayMoney", o.realPay, "refundMoney", 0,
                "realPayChargeMoney", o.realCharge, "realPayServiceMoney", o.realService, "brandName", o.brand, "modelName", o.model,
                "licenseNumber", o.plate, "carId", o.carId, "chargeBeginTimeInt", Store.secs(o.begin), "chargeBeginTimeStr", Store.fmt(o.begin),
                "chargeEndTimeStr", Store.fmt(o.end), "chargeLastTime", o.seconds, "chargeTime", Store.dur(o.seconds),
                "totalEnergydifAfterCharge", Store.kwh(o.energy));
    }

    /** No "ePileCode": the model's getEPileCode makes Jackson expect "epileCode", and the app never reads it. */
    static Map<String, Object> detail(Order o) {
        Pile p = o.gun.pile;
        Station st = p.st;
        return m("id", o.id, "orderState", o.state, "orderStateStr", o.state == 1 ? "待支付" : "已支付", "siteName", st.name,
                "pileNo", String.valueOf(p.id), "pileCode", String.valueOf(p.id), "interName", String.valueOf(o.gun.no),
                "interType", p.type, "province", st.province, "city", st.province, "district", st.district, "address", st.address,
                "brandName", o.brand, "modelName", o.model, "licenseNumber", o.plate, "chargeBeginTime", Store.fmt(o.begin),
                "chargeEndTime", Store.fmt(o.end), "orderTime", Store.fmt(o.end), "totalCharge", Store.kwh(o.energy),
                "totalTime", Store.dur(o.seconds), "chargeMoney", o.chargeMoney, "serviceMoney", o.serviceMoney, "totalMoney", o.total,
                "activityDiscountMoney", o.activity, "discountMoney", o.activity + o.coupon + o.cash, "couponMoney", o.coupon,
                "cashCouponMoney", o.cash, "giveCashCouponMoney", 0, "accountMoney", o.account, "realPayMoney", o.realPay,
                "realPayChargeMoney", o.realCharge, "realPayServiceMoney", o.realService, "sessionId", o.sid);
    }
}
