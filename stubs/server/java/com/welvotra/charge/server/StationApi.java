// Local stand-in for the app's backend (the real backend can't be had here): stations, piles, guns, favourites.
package com.welvotra.charge.server;

import static com.welvotra.charge.server.Req.fail;
import static com.welvotra.charge.server.Req.m;

import com.fasterxml.jackson.databind.JsonNode;
import com.welvotra.charge.server.Store.Gun;
import com.welvotra.charge.server.Store.Pile;
import com.welvotra.charge.server.Store.Station;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class StationApi {
    static final Map<String, String> GUN_STATE = Map.of("0", "离线", "1", "充电中", "2", "空闲", "12", "已插枪", "9", "故障");

    private StationApi() {}

    static void register(LocalServer srv) {
        Store s = srv.store;
        srv.on("/common/siteList", q -> {
            List<Object> lists = new ArrayList<>();
            for (Station st : Store.page(query(s, q), q.num("cpage", 1), q.num("pageSize", 10))) {
                double[] now = price(st, s.now(), 0), next = price(st, s.now(), 1);
                lists.add(m("siteId", st.id, "siteName", st.name, "location", st.address, "latitude", String.valueOf(st.lat),
                        "longitude", String.valueOf(st.lon), "distance", distance(q, st), "state", Store.siteState(st),
                        "isOpenTime", Store.openNow(st, s.now()) ? 0 : 1, "openTime", openTime(st),
                        "quickNum", Store.gunCount(st, true), "slowNum", Store.gunCount(st, false),
                        "freeQuickNum", Store.freeCount(st, true), "freeSlowNum", Store.freeCount(st, false),
                        "currentPrice", now[2], "nextPeriodPrice", next[2], "nextPeriod", next[2] == 0 ? "" : Store.period(next), "tagList", s.tags(st)));
            }
            return m("lists", lists);
        });
        srv.on("/common/siteInfoDetail", q -> {
            Station st = station(s, q.need("siteId", "siteId为空"));
            double[] now = price(st, s.now(), 0), next = price(st, s.now(), 1);
            List<Object> prices = new ArrayList<>();
            double min = st.prices.stream().mapToDouble(p -> p[2] + p[3]).min().orElse(0);
            int cur = (int) Store.priceAt(st, s.now())[2];
            for (int i = 0; i < st.prices.size(); i++) {
                double[] p = st.prices.get(i);
                prices.add(m("duration", Store.period(p), "price", p[2], "serprice", p[3], "total", round(p[2] + p[3]),
                        "isCurrent", i == cur ? 1 : 0, "isNext", st.prices.size() > 1 && i == (cur + 1) % st.prices.size() ? 1 : 0,
                        "isMin", round(p[2] + p[3]) == round(min) ? 1 : 0));
            }
            return m("stationId", st.id, "stationName", st.name, "stationImg", List.of(s.img("station-" + st.id + "-1"), s.img("station-" + st.id + "-2")),
                    "isCollected", q.caller != null && q.caller.favs.contains(st.id) ? 1 : 0, "isOpenTime", Store.openNow(st, s.now()) ? 0 : 1,
                    "state", Store.siteState(st), "fastNum", Store.gunCount(st, true), "slowNum", Store.gunCount(st, false),
                    "totalNum", Store.gunCount(st, true) + Store.gunCount(st, false),
                    "freeQuickPileNum", Store.freeCount(st, true), "freeSlowPileNum", Store.freeCount(st, false), "remark", st.remark,
                    "location", st.address, "distance", distance(q, st), "latitude", st.lat, "longitude", st.lon,
                    "currentPrice", now[2], "nextPeriodPrice", next[2], "nextPeriod", next[2] == 0 ? "" : Store.period(next),
                    "parkFree", st.parkFree, "parkExpense", st.parkExpense, "parkExpenseArray", List.of(m("fee", st.parkExpense, "openTime", openTime(st))),
                    "openTime", openTime(st), "carrPhone", st.phone, "billNum", String.valueOf(s.orders.values().stream().filter(o -> o.gun.pile.st == st).count()),
                    "tagList", s.tags(st), "elecPrice", prices);
        });
        srv.on("/common/pileList", q -> {
            Station st = station(s, q.need("id", "站点不存在"));
            List<Object> piles = new ArrayList<>();
            for (Pile p : st.piles) {
                List<Object> guns = new ArrayList<>();
                for (Gun g : p.guns) {
                    String state = Store.gunState(g);
                    int soc = g.session != null ? (int) g.session.soc : state.equals("1") ? g.soc : 0;
                    guns.add(m("ePileCode", g.code(), "realInterNo", String.valueOf(g.no), "interNo", g.no, "chargeType", p.fast() ? "快充" : "慢充",
                            "state", state, "stateFormat", GUN_STATE.getOrDefault(state, "未知"), "stateIcon", s.img("gun-state-" + state), "soc", soc));
                }
                piles.add(m("pileNo", String.valueOf(p.id), "pileCode", String.valueOf(p.id), "ratedPower", String.valueOf(p.power),
                        "ratedVoltage", String.valueOf(p.voltage), "connState", p.online ? 1 : 2, "list", guns));
            }
            return m("pileList", piles);
        });
        LocalServer.Handler collect = q -> {
            q.user().favs.add(station(s, q.need("id", "站点不存在")).id);
            return Map.of();
        };
        LocalServer.Handler uncollect = q -> {
            q.user().favs.remove(q.num("id", -1));
            return Map.of();
        };
        srv.on("/access/collect", collect);
        srv.on("/access/cancelcollect", uncollect);
        srv.on("/station/cancelcollect", uncollect);
        srv.on("/station/pricancelcollect", uncollect);
        srv.on("/access/collectlist", q -> {
            List<Station> favs = new ArrayList<>();
            for (int id : q.user().favs) if (s.stations.containsKey(id)) favs.add(s.stations.get(id));
            if (located(q)) favs.sort(Comparator.comparingDouble(st -> Store.distance(q.dbl("lat"), q.dbl("lon"), st)));
            List<Object> lists = new ArrayList<>();
            for (Station st : Store.page(favs, q.num("page", 1), q.num("pagesize", 10))) {
                double[] now = price(st, s.now(), 0), next = price(st, s.now(), 1);
                JsonNode carrier = s.carrier(st.carrier);
                lists.add(m("stationId", st.id, "title", st.name, "address", st.address, "latitude", String.valueOf(st.lat),
                        "longitude", String.valueOf(st.lon), "distance", distance(q, st), "state", Store.siteState(st),
                        "isOpenTime", Store.openNow(st, s.now()) ? 0 : 1, "openTime", openTime(st), "fastNum", Store.gunCount(st, true),
                        "slowNum", Store.gunCount(st, false), "totalBNum", Store.gunCount(st, true) + Store.gunCount(st, false),
                        "freeState", m("freeQuickNum", Store.freeCount(st, true), "freeSlowNum", Store.freeCount(st, false)),
                        "currentPrice", String.valueOf(now[2]), "nextPeriodPrice", next[2] == 0 ? "" : String.valueOf(next[2]),
                        "nextPeriod", next[2] == 0 ? "" : Store.period(next), "isGround", st.isGround, "carrierName", carrier.get("name").asText(),
                        "carrierIcon", s.img(carrier.get("icon").asText()), "tagList", s.tags(st)));
            }
            return m("lists", lists);
        });
        srv.on("/station/nearsite", q -> {
            List<Object> lists = new ArrayList<>();
            for (Station st : query(s, q)) {
                int free = Store.freeCount(st, true) + Store.freeCount(st, false);
                lists.add(m("site_id", String.valueOf(st.id), "site_name", st.name, "location", st.address, "latitude", st.lat,
                        "longitude", st.lon, "open_time", openTime(st), "quick_num", Store.gunCount(st, true),
                        "slow_num", Store.gunCount(st, false), "free_num", free, "is_ground", st.isGround,
                        "carrier_name", s.carrier(st.carrier).get("name").asText(), "distance", Float.parseFloat(distance(q, st))));
            }
            return m("lists", lists);
        });
        srv.on("/station/detail", q -> {
            Station st = station(s, q.need("id", "站点不存在"));
            return m("station_id", String.valueOf(st.id), "title", st.name, "open_time", openTime(st), "remark", st.remark,
                    "quick_num", Store.gunCount(st, true), "slow_num", Store.gunCount(st, false),
                    "fast_available", Store.freeCount(st, true), "slow_available", Store.freeCount(st, false),
                    "geo", m("latitude", st.lat, "longitude", st.lon, "location", st.address),
                    "is_collected", q.user().favs.contains(st.id) ? 1 : 0, "carr_phone", st.phone, "pics", List.of(s.img("station-" + st.id + "-1")));
        });
        srv.on("/carr/carractive", q -> {
            List<Object> lists = new ArrayList<>();
            for (JsonNode c : s.seed.get("carriers")) {
                lists.add(m("carr_id", c.get("id").asText(), "carr_name", c.get("name").asText(),
                        "icon_light", s.img(c.get("icon").asText()), "icon_dim", s.img(c.get("icon").asText() + "-dim")));
            }
            return m("lists", lists);
        });
    }

    /** Sites after the city, name and filter keys ("" = no filter), nearest first (hot search: most popular). */
    static List<Station> query(Store s, Req q) {
        List<Station> out = new ArrayList<>();
        for (Station st : s.stations.values()) {
            List<Pile> ps = st.piles;
            boolean ok = city(s, q.str("city"), st)
                    && st.name.toLowerCase().contains(q.str("siteName").toLowerCase())
                    && (!q.has("isPublic") || st.isPublic == q.num("isPublic", 0))
                    && (!q.str("free").equals("1") || Store.siteState(st) == 1)
                    && (!q.str("isOpen").equals("1") || Store.open24(st))
                    && (!q.str("isOpen").equals("2") || (!st.suspended && Store.openNow(st, s.now())))
                    && (!q.has("piletype") || ps.stream().anyMatch(p -> p.type == q.num("piletype", 0)))
                    && (!q.has("ratedVoltage") || ps.stream().anyMatch(p -> p.fast() && (p.voltage >= 600 ? 2 : 1) == q.num("ratedVoltage", 0)))
                    && (!q.has("auxiliaryVoltage") || ps.stream().anyMatch(p -> p.aux == (q.num("auxiliaryVoltage", 0) == 2 ? 12 : 24)))
                    && (!q.has("parkFree") || st.parkFree == q.num("parkFree", 0));
            if (ok) out.add(st);
        }
        if (q.num("pageSize", 10) == 5 && !q.has("cpage") && !q.has("siteName")) {
            out.sort(Comparator.comparingInt((Station st) -> -st.hot - (int) s.orders.values().stream().filter(o -> o.gun.pile.st == st).count()));
        } else if (located(q)) {
            out.sort(Comparator.comparingDouble(st -> Store.distance(q.dbl("lat"), q.dbl("lon"), st)));
        }
        return out;
    }

    /** The app's city key may be an area code, a Baidu city code or a name; a district code matches its city. */
    static boolean city(Store s, String city, Station st) {
        if (city.isEmpty()) return true;
        for (JsonNode c : s.seed.get("cities")) {
            if (!c.get("code").asText().equals(st.city)) continue;
            for (JsonNode n : c.get("names")) if (n.asText().equals(city)) return true;
        }
        return city.matches("\\d{6}") && city.substring(0, 4).equals(st.city.substring(0, 4));
    }

    static Station station(Store s, String id) {
        Station st = id.matches("\\d{1,9}") ? s.stations.get(Integer.parseInt(id)) : null;
        if (st == null) throw fail("站点不存在");
        return st;
    }

    static boolean located(Req q) {
        return Math.abs(q.dbl("lat")) > 0.01 && Math.abs(q.dbl("lon")) > 0.01;
    }

    static String distance(Req q, Station st) {
        return located(q) ? String.valueOf(Math.round(Store.distance(q.dbl("lat"), q.dbl("lon"), st))) : "0";
    }

    static String openTime(Station st) {
        return Store.open24(st) ? "24小时营业" : st.openHours;
    }

    /** {fromMinute, toMinute, total yuan/kWh} of the current (which = 0) or next (which = 1) period; next is all 0 when flat. */
    static double[] price(Station st, long ms, int which) {
        if (which == 1 && st.prices.size() < 2) return new double[3];
        double[] p = st.prices.get(((int) Store.priceAt(st, ms)[2] + which) % st.prices.size());
        return new double[] {p[0], p[1], round(p[2] + p[3])};
    }

    static double round(double v) {
        return Math.round(v * 10000) / 10000.0;
    }
}
