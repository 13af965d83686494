// Local stand-in for the app's backend (the real backend can't be had here): accounts, profile, cars, messages, feedback.
package com.welvotra.charge.server;

import static com.welvotra.charge.server.Req.fail;
import static com.welvotra.charge.server.Req.m;

import com.fasterxml.jackson.databind.JsonNode;
import com.welvotra.charge.server.Store.Car;
import com.welvotra.charge.server.Store.Feedback;
import com.welvotra.charge.server.Store.Message;
import com.welvotra.charge.server.Store.User;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountApi {
    static final String MOBILE = "^1[3-9]\\d{9}$";
    static final String PASSWORD = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,18}$";
    static final String PLATE = "^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}$";
    static final long REPLY_DELAY = 10_000;

    private AccountApi() {}

    static void register(LocalServer srv) {
        Store s = srv.store;
        srv.on("/common/checkMobile", q -> m("result", s.byMobile(mobile(q)) != null));
        srv.on("/common/sendCode", q -> {
            s.sendSms("code", mobile(q));
            return Map.of();
        });
        srv.on("/common/codeRegister", q -> {
            String mobile = mobile(q);
            if (s.byMobile(mobile) != null) throw fail("该手机号已注册");
            s.checkSms("code", mobile, q.str("code"));
            register(s, mobile);
            return Map.of();
        });
        srv.on("/common/sendLoginCode", q -> {
            s.sendSms("login", registered(s, q).mobile);
            return Map.of();
        });
        srv.on("/common/loginByCode", q -> {
            User u = registered(s, q);
            s.checkSms("login", u.mobile, q.str("smsCode"));
            return user(s, u, s.newToken(u));
        });
        srv.on("/common/login", q -> {
            User u = registered(s, q);
            String pw = q.need("passwd", "请输入密码");
            if (u.password == null) throw fail("该账号尚未设置密码，请使用验证码登录");
            if (!u.password.equals(pw)) throw fail("手机号或密码错误");
            return user(s, u, s.newToken(u));
        });
        srv.on("/common/forgetpasswd", q -> {
            User u = registered(s, q);
            String pw = newPassword(q);
            s.checkSms("code", u.mobile, q.str("code"));
            u.password = pw;
            s.dropTokens(u, "");
            return Map.of();
        });
        srv.on("/access/updatepasswd", q -> {
            User u = q.user();
            if (u.password == null) throw fail("您尚未设置密码，请通过忘记密码设置");
            if (!u.password.equals(q.str("orgpasswd"))) throw fail("原密码错误");
            u.password = newPassword(q);
            s.dropTokens(u, q.token);
            return Map.of();
        });
        srv.on("/access/logout", q -> {
            s.tokens.remove(q.token);
            return Map.of();
        });
        srv.on("/access/getUserInfo", q -> user(s, q.user(), q.token));
        srv.on("/access/setUserInfo", q -> {
            User u = q.user();
            if (!q.has("nickname") && !q.has("headImg")) throw fail("请填写要修改的资料");
            if (q.has("nickname")) {
                String n = q.str("nickname");
                if (n.codePoints().map(c -> c > 0x7f ? 2 : 1).sum() > 24) throw fail("昵称长度超出12个汉字和24个英文");
                u.nickname = n;
            }
            if (q.has("headImg")) {
                if (!q.str("headImg").matches("https?://\\S+")) throw fail("头像地址无效");
                u.headImg = q.str("headImg");
            }
            return Map.of();
        });
        srv.on("/access/bindThirdAccount", q -> {
            User u = q.user();
            String openid = q.need("code", "绑定失败");
            for (User o : s.users.values()) {
                if (o != u && !o.deleted && openid.equals(o.wxOpenid)) throw new Req.Fail(LocalServer.RET_WX_BOUND, "该帐号已经绑定其它手机");
            }
            u.wxOpenid = openid;
            return Map.of();
        });
        srv.on("/access/unbindThirdAccount", q -> {
            User u = q.user();
            if (u.wxOpenid.isEmpty()) throw fail("您尚未绑定微信");
            u.wxOpenid = "";
            return Map.of();
        });
        srv.on("/access/checkLogOut", q -> cancelCheck(s, q.user()));
        srv.on("/common/sendLogOutCode", q -> {
            s.sendSms("logout", registered(s, q).mobile);
            return Map.of();
        });
        srv.on("/access/userLogOut", q -> {
            User u = q.user();
            if (!(Boolean) cancelCheck(s, u).get("isPass")) throw fail("当前账号暂不满足注销条件");
            s.checkSms("logout", u.mobile, q.str("smsCode"));
            u.deleted = true;
            u.wxOpenid = "";
            s.dropTokens(u, "");
            s.cancelCount.merge(u.mobile, 1, Integer::sum);
            return Map.of();
        });

        // ---- cars
        srv.on("/access/myCarList", q -> {
            List<Object> cars = new ArrayList<>();
            for (Car c : q.user().cars) cars.add(m("id", c.id, "licenseNumber", c.plate, "brandName", c.brand, "modelName", c.model));
            return m("carList", cars);
        });
        srv.on("/access/addUserCar", q -> {
            User u = q.user();
            String[] car = car(q, u, null);
            s.addCar(u, car[0], car[1], car[2]);
            return Map.of();
        });
        srv.on("/access/mergeMyCar", q -> {
            Car c = ownCar(q);
            String[] car = car(q, q.user(), c);
            c.brand = car[0];
            c.model = car[1];
            c.plate = car[2];
            return Map.of();
        });
        srv.on("/access/delMyCar", q -> {
            q.user().cars.remove(ownCar(q));
            return Map.of();
        });
        srv.on("/common/carBrandList", q -> {
            List<Object> lists = new ArrayList<>();
            int b = 0;
            for (JsonNode n : s.seed.get("brands")) {
                String id = String.valueOf(++b);
                List<Object> models = new ArrayList<>();
                int i = 0;
                for (JsonNode md : n.get("models")) models.add(m("id", id + "0" + ++i, "brandId", id, "modelName", md.asText(), "state", "1"));
                lists.add(m("id", id, "chr", n.get("chr").asText(), "name", n.get("name").asText(), "logo", s.img("brand-" + id), "carmodels", models));
            }
            return m("lists", lists);
        });
        srv.on("/user/mycar", q -> m("lists", legacyCars(s, q.user())));

        // ---- messages
        srv.on("/access/clientMessage", q -> {
            List<Object> result = new ArrayList<>();
            for (Message x : Store.page(q.user().messages, q.num("cpage", 1), 10)) {
                x.read = true;
                result.add(m("type", x.type, "typeStr", x.type.equals("3") ? "订单消息" : "系统消息", "title", x.title,
                        "content", x.content, "publishTime", Store.fmt(x.time), "linkId", String.valueOf(x.linkId)));
            }
            return m("page", m("result", result));
        });
        srv.on("/user/noticemsg", q -> {
            List<Object> lists = new ArrayList<>();
            List<Message> plain = q.user().messages.stream().filter(x -> x.type.equals("0")).toList();
            for (Message x : Store.page(plain, q.num("cpage", 1), q.num("pagesize", 10))) {
                lists.add(m("msg_id", String.valueOf(x.id), "title", x.title, "info", x.content, "create_time", Store.fmt(x.time), "url", ""));
            }
            return m("lists", lists);
        });
        srv.on("/user/noticemsgdetail", q -> {
            for (Message x : q.user().messages) {
                if (String.valueOf(x.id).equals(q.str("id"))) {
                    x.read = true;
                    return m("title", x.title, "info", x.content);
                }
            }
            throw fail("消息不存在");
        });

        // ---- feedback
        srv.on("/access/saveClientFeedback", q -> {
            String content = q.need("content", "请输入您的意见反馈！");
            if (content.length() > 150) throw fail("反馈字数限制在150字以内~");
            Feedback f = new Feedback();
            f.id = s.nextId();
            f.content = content;
            f.pics = String.join(",", q.str("pics").split("\\s*,\\s*")).replaceAll("^,|,$", "");
            f.time = s.now();
            q.user().feedback.add(0, f);
            return Map.of();
        });
        srv.on("/access/clientFeedbackList", q -> {
            List<Object> result = new ArrayList<>();
            for (Feedback f : Store.page(q.user().feedback, q.num("cpage", 1), q.num("pageSize", 10))) {
                result.add(m("id", f.id, "content", f.content, "status", replied(s, f) ? 1 : 0, "createTimeStr", Store.fmt(f.time)));
            }
            return m("page", m("result", result));
        });
        srv.on("/access/clientFeedbackDetail", q -> {
            for (Feedback f : q.user().feedback) {
                if (f.id == q.num("id", -1)) {
                    boolean r = replied(s, f);
                    return m("clientFeedback", m("content", f.content, "createTimeStr", Store.fmt(f.time), "status", r ? 1 : 0,
                            "remarks", r ? "您好，您的反馈已收到，我们会尽快处理，感谢您的支持！" : "",
                            "resolveTimeStr", r ? Store.fmt(f.time + REPLY_DELAY) : "", "pics", f.pics));
                }
            }
            throw fail("反馈不存在");
        });
    }

    /** Customer service answers every feedback REPLY_DELAY after it was sent. */
    static boolean replied(Store s, Feedback f) {
        return s.now() >= f.time + REPLY_DELAY;
    }

    static String mobile(Req q) {
        String mobile = q.need("mobile", "请输入手机号");
        if (!mobile.matches(MOBILE)) throw fail("请输入正确的手机号");
        return mobile;
    }

    static User registered(Store s, Req q) {
        User u = s.byMobile(mobile(q));
        if (u == null) throw fail("该手机号未注册");
        return u;
    }

    static String newPassword(Req q) {
        String pw = q.need("passwd", "请输入新密码");
        if (!pw.equals(q.str("repasswd"))) throw fail("两次输入的密码不一致");
        if (!pw.matches(PASSWORD)) throw fail("密码应为6-18位字母与数字组合！");
        return pw;
    }

    static void register(Store s, String mobile) {
        User u = new User();
        u.id = s.users.keySet().stream().max(Integer::compare).orElse(10000) + 1;
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(7);
        u.userType = 1;
        u.created = s.now();
        s.users.put(u.id, u);
        Store.Coupon c = s.coupon(u, false, "新人5元券", u.created, u.created + 30 * Store.DAY);
        c.type = 1;
        c.discounts = 500;
        c.useType = 1;
        c.isShare = 1;
        s.message(u, "0", "欢迎使用维沃充电", "注册成功，新人5元券已发放到您的账户。", 0);
    }

    static Map<String, Object> cancelCheck(Store s, User u) {
        boolean balance = u.balance > 0, order = s.hasUnpaid(u) || !s.active(u).isEmpty(), corp = u.corpCustomId != 0;
        int count = s.cancelCount.getOrDefault(u.mobile, 0);
        return m("isBalance", balance, "isOrder", order, "isCorpCustomer", corp, "isPass", !balance && !order && !corp && count < 3,
                "isLogOutCount", count >= 3, "logOutCount", count, "msg", count >= 3 ? "该手机号注销次数过多，请联系客服" : "");
    }

    static Map<String, Object> user(Store s, User u, String token) {
        double energy = s.totalEnergy(u);
        int unread = (int) u.messages.stream().filter(x -> !x.read).count();
        String carInfo = u.cars.isEmpty() ? "" : u.cars.get(0).brand + " " + u.cars.get(0).model;
        Long exp = s.tokenExpiry.get(token);
        return m("user_id", String.valueOf(u.id), "phone", u.mobile, "nick", u.nickname, "head", u.headImg, "userType", u.vip,
                "is_white", u.corpCustomId != 0 ? 1 : 0, "totalPoint", u.points, "remainCouponCount", WalletApi.usableCoupons(s, u),
                "money", u.balance, "balance", u.balance, "wx_openid", u.wxOpenid, "corpId", "", "state", "1", "type", 1,
                "telephone", u.mobile, "create_time", Store.fmt(u.created), "can_refund", 1, "mycar", legacyCars(s, u),
                "chargingLimitMoney", m("limitMoney", u.limitMoney, "warnMoney", u.warnMoney),
                "authInfo", m("token", token, "expire", String.valueOf(exp == null ? 0 : exp / 1000)),
                "userInfo", m("id", String.valueOf(u.id), "mobile", u.mobile, "nickname", u.nickname, "headImg", u.headImg,
                        "realName", u.realName, "msgCount", unread, "wxBind", u.wxOpenid.isEmpty() ? 0 : 1, "totalEnergy", Store.kwh(energy),
                        "gigatonThrowdown", Math.round(energy * 78.5) / 100.0, "carInfo", carInfo, "userType", u.userType,
                        "clientUserType", u.clientUserType, "corpCustomId", u.corpCustomId, "allowCorpAccounts", "1"));
    }

    static List<Object> legacyCars(Store s, User u) {
        List<Object> out = new ArrayList<>();
        for (Car c : u.cars) {
            out.add(m("id", String.valueOf(c.id), "name", c.brand, "modelname", c.model, "car_number", c.plate, "car_no", c.plate,
                    "logo", s.img("brand-" + c.brand.hashCode()), "modelimage", s.img("car-" + c.model.hashCode())));
        }
        return out;
    }

    static Car ownCar(Req q) {
        for (Car c : q.user().cars) if (c.id == q.num("id", -1)) return c;
        throw fail("车辆不存在");
    }

    /** Validated {brand, model, plate}; editing skips the duplicate check for the car itself. */
    static String[] car(Req q, User u, Car self) {
        String model = q.need("modelName", "请选择车辆"), brand = q.need("brandName", "请选择车辆");
        String plate = q.need("licenseNumber", "请输入车牌号").toUpperCase().replaceAll("[\\s·-]", "");
        if (!plate.matches(PLATE)) throw fail("请输入正确的车牌号");
        for (Car c : u.cars) if (c != self && c.plate.equals(plate)) throw fail("该车辆已添加");
        return new String[] {brand, model, plate};
    }
}
