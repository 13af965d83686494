// Local stand-in for the app's backend (the real backend can't be had here): wallet, payments, coupons, invoices.
package com.welvotra.charge.server;

import static com.welvotra.charge.server.Req.fail;
import static com.welvotra.charge.server.Req.m;

import com.fasterxml.jackson.databind.JsonNode;
import com.welvotra.charge.server.Store.Coupon;
import com.welvotra.charge.server.Store.Invoice;
import com.welvotra.charge.server.Store.Ledger;
import com.welvotra.charge.server.Store.Order;
import com.welvotra.charge.server.Store.Payment;
import com.welvotra.charge.server.Store.User;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WalletApi {
    static final String EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";
    static final long ISSUE_DELAY = 30_000;

    private WalletApi() {}

    static void register(LocalServer srv) {
        Store s = srv.store;
        srv.on("/access/getBalance", q -> m("balance", (int) q.user().balance, "balanceStr", Store.yuan(q.user().balance)));
        srv.on("/access/getAccount", q -> {
            User u = q.user();
            long frozen = s.active(u).stream().mapToLong(x -> ChargeApi.money(x)[2]).sum();
            return m("accountInfo", m("accountId", 60_000_000 + u.id, "balance", Store.yuan(u.balance), "couponCount", usableCoupons(s, u),
                    "frozenMoney", Store.yuan(frozen), "givenCash", "0.00", "realRecharge", Store.yuan(u.balance)));
        });
        srv.on("/access/walletlist", q -> {
            List<Object> lists = new ArrayList<>();
            for (Ledger l : Store.page(q.user().ledger, q.num("page", 1), 10)) {
                lists.add(m("type", l.type(), "tradeNo", l.no(), "createTime", Store.fmt(l.time()), "money", (l.amount() > 0 ? "+" : "") + Store.yuan(l.amount())));
            }
            return m("lists", lists);
        });
        srv.on("/access/wxpayPrepay", q -> prepay(s, q.user(), topUp(q), "wx", List.of(), null));
        srv.on("/access/alipayPrepay", q -> prepay(s, q.user(), topUp(q), "ali", List.of(), null));
        srv.on("/access/wxpayActivityPrepay", q -> activity(s, q, "wx"));
        srv.on("/access/alipayActivityPrepay", q -> activity(s, q, "ali"));
        srv.on("/card/applyorderno", q -> {
            Store.Session x = s.sessions.get(q.str("sid"));
            if (x == null || x.user != q.user() || x.order == null || x.order.state != 1) throw fail("没有待支付的订单");
            Order o = x.order;
            return prepay(s, q.user(), o.realCharge + o.realService, q.str("type").equals("2") ? "ali" : "wx", List.of(), o);
        });
        srv.on("/access/applyRefund", q -> {
            User u = refundable(s, q);
            return m("isStarting", 0, "isNoPay", 0, "balance", u.balance);
        });
        srv.on("/access/confirmRefund", q -> {
            User u = refundable(s, q);
            int money = refundMoney(q, u);
            long recharged = s.payments.values().stream().filter(p -> p.user == u && p.paid && p.bill == null && p.vouchers.isEmpty()).mapToLong(p -> p.money).sum();
            return m("refundType", recharged >= money ? 1 : 2);
        });
        srv.on("/access/balanceRefund", q -> {
            User u = refundable(s, q);
            int money = refundMoney(q, u);
            if (q.num("refundType", 1) == 2) {
                switch (q.num("refundChannel", 0)) {
                    case 1 -> {
                        if (u.wxOpenid.isEmpty()) throw fail("请先绑定微信");
                    }
                    case 2 -> {
                        if (!q.str("alipayAccount").matches(AccountApi.MOBILE + "|" + EMAIL)) throw fail("请输入正确的支付宝账号");
                        if (!q.str("realName").matches("[\\u4e00-\\u9fa5·]{2,20}|[A-Za-z ]{2,40}")) throw fail("请填写正确的姓名");
                    }
                    default -> throw fail("请选择退款方式");
                }
            }
            u.balance -= money;
            String no = s.orderNo("RF");
            s.ledger(u, "4", no, -money);
            s.message(u, "0", "退款申请已提交", "您申请的" + Store.yuan(money) + "元余额退款已受理，预计1-3个工作日到账。", 0);
            return Map.of();
        });
        srv.on("/access/getClientAutomaticPay", q -> {
            User u = q.user();
            if (u.apId == 0) {
                u.apId = s.nextId();
                u.apCreated = u.apUpdated = s.now();
            }
            return m("clientAutomaticPay", m("id", u.apId, "automaticPay", u.autoPay, "couponPriority", u.couponPriority,
                    "accountPriority", u.accountPriority, "userId", u.id, "accountId", 60_000_000 + u.id,
                    "createTimeInt", Store.secs(u.apCreated), "createTimeStr", Store.fmt(u.apCreated),
                    "updateTimeInt", Store.secs(u.apUpdated), "updateTimeStr", Store.fmt(u.apUpdated)));
        });
        srv.on("/access/addClientAutomaticPay", q -> {
            User u = q.user();
            if (u.apId != 0 && q.has("id") && q.num("id", 0) != 0 && q.num("id", 0) != u.apId) throw fail("设置不存在");
            int auto = q.num("automaticPay", u.autoPay), coupon = q.num("couponPriority", u.couponPriority), account = q.num("accountPriority", u.accountPriority);
            if (auto < 0 || auto > 1 || coupon < 0 || coupon > 2 || account < 1 || account > 2) throw fail("参数错误");
            if (u.apId == 0) {
                u.apId = s.nextId();
                u.apCreated = s.now();
            }
            u.autoPay = auto;
            u.couponPriority = coupon;
            u.accountPriority = account;
            u.apUpdated = s.now();
            return Map.of();
        });

        // ---- coupons, vouchers, bill payment
        srv.on("/access/couponList", q -> {
            int tab = q.num("useStatus", 0);
            List<Object> result = new ArrayList<>();
            List<Coupon> all = q.user().coupons.stream().filter(c -> !c.cash && status(s, c) == tab).toList();
            for (Coupon c : Store.page(all, q.num("cpage", 1), 10)) {
                result.add(m("couponType", c.type, "discountsStr", discountsStr(c), "couponTypeStr", typeStr(c), "couponName", c.name,
                        "couponUseStr", useStr(c), "validityPeriodStr", validity(c), "useStatusStr", statusStr(s, c)));
            }
            return m("page", m("result", result));
        });
        srv.on("/access/userCouponList", q -> {
            Order o = bill(q);
            List<Object> can = new ArrayList<>(), cannot = new ArrayList<>();
            for (Coupon c : q.user().coupons) {
                if (c.cash || status(s, c) != 0) continue;
                boolean ok = usable(s, c, o);
                Map<String, Object> j = coupon(s, c);
                if (!ok) {
                    j.remove("couponMoney");
                    j.remove("consumeMoney");
                }
                (ok ? can : cannot).add(j);
            }
            return m("coupon", m("canUseCoupon", can, "noCanUseCoupon", cannot));
        });
        srv.on("/access/cashCouponList", q -> {
            Order o = bill(q);
            List<Object> can = new ArrayList<>(), cannot = new ArrayList<>();
            for (Coupon c : q.user().coupons) {
                if (!c.cash || status(s, c) != 0) continue;
                Map<String, Object> j = coupon(s, c);
                j.remove("useStatusStr");
                j.put("couponAmount", c.money);
                j.put("couponRemain", c.balance);
                (usable(s, c, o) ? can : cannot).add(j);
            }
            return m("cashCoupon", m("canUseCoupon", can, "noCanUseCoupon", cannot));
        });
        srv.on("/access/balancePayBill", q -> {
            List<Integer> ids = new ArrayList<>();
            for (String id : q.str("cashCouponIds").split("\\s*,\\s*")) if (id.matches("\\d+")) ids.add(Integer.parseInt(id));
            return m("balance", pay(s, bill(q), q.num("couponId", 0), ids));
        });
        srv.on("/coupon/list", q -> m("result", catalogue(s, q.user(), Store.page(list(s.seed.get("exchange")), q.num("cpage", 1), 10))));
        srv.on("/coupon/charge", q -> {
            List<JsonNode> fit = list(s.seed.get("exchange")).stream().filter(n -> n.get("feeCondition").asInt() <= q.num("money", 0)).toList();
            return m("result", catalogue(s, q.user(), fit));
        });
        srv.on("/coupon/exchange", q -> {
            User u = q.user();
            JsonNode n = list(s.seed.get("exchange")).stream().filter(e -> e.get("id").asInt() == q.num("id", -1)).findFirst()
                    .orElseThrow(() -> fail("兑换商品不存在"));
            int stock = s.stock.computeIfAbsent(n.get("id").asInt(), k -> n.get("stock").asInt());
            if (stock <= 0) throw fail("该优惠券已兑完");
            if (u.points < n.get("point").asInt()) throw fail("积分不足");
            s.stock.put(n.get("id").asInt(), stock - 1);
            s.points(u, "兑换" + n.get("name").asText(), -n.get("point").asInt());
            Coupon c = s.coupon(u, false, n.get("name").asText(), s.now(), s.now() + n.get("days").asLong() * Store.DAY);
            boolean amount = n.get("discountType").asInt() == 0;
            c.type = amount ? 1 : 2;
            c.discounts = (int) Math.round(n.get("discount").asDouble() * (amount ? 100 : 10));
            c.useType = n.get("useType").asInt();
            c.isShare = n.get("isShare").asInt();
            c.feeCondition = n.get("feeCondition").asInt();
            return Map.of();
        });
        srv.on("/user/pointList", q -> {
            List<Object> result = new ArrayList<>();
            for (Ledger l : Store.page(q.user().pointLog, q.num("cpage", 1), 10)) {
                result.add(m("intergralTypeStr", l.type(), "intergralTimeStr", Store.fmt(l.time()), "intergralStr", (l.amount() > 0 ? "+" : "") + l.amount()));
            }
            return m("result", result);
        });

        // ---- invoices
        srv.on("/access/makebills", q -> {
            JsonNode cfg = s.seed.get("config");
            List<Object> lists = new ArrayList<>();
            for (Order o : Store.page(invoiceable(s, q.user()), q.num("page", 1), 10)) {
                ZonedDateTime t = Instant.ofEpochMilli(o.end).atZone(Store.ZONE);
                lists.add(m("id", o.id, "years", t.getYear(), "month", t.getMonthValue(), "siteName", o.gun.pile.st.name,
                        "electory", Store.kwh(o.energy), "costTime", o.seconds, "createTime", Store.fmt(o.end), "money", o.realPay));
            }
            return m("lowestmoney", cfg.get("lowestmoney").asInt(), "postmoney", cfg.get("postmoney").asInt(), "postage", cfg.get("postage").asInt(), "lists", lists);
        });
        srv.on("/access/makeInvoice", q -> {
            User u = q.user();
            JsonNode cfg = s.seed.get("config");
            Invoice inv = new Invoice();
            inv.invoiceType = q.num("invoiceType", 0);
            inv.titleType = q.num("titleType", 0);
            if (inv.invoiceType != 1 && inv.invoiceType != 2) throw fail("发票类型错误");
            if (inv.titleType != 1 && inv.titleType != 2) throw fail("未知的抬头类型");
            inv.title = q.need("invoiceTitle", "请填写发票抬头");
            inv.taxNo = q.str("taxNo");
            if (inv.titleType == 1 && !inv.taxNo.matches("[0-9A-Za-z]{15,20}")) throw fail("请填写正确的税号");
            inv.email = q.str("email");
            if ((inv.invoiceType == 1 || !inv.email.isEmpty()) && !inv.email.matches(EMAIL)) throw fail("请输入正确的邮箱地址!");
            inv.content = q.has("invoiceContent") ? q.str("invoiceContent") : cfg.get("invoiceContent").asText();
            inv.companyAddress = q.str("companyAddress");
            inv.companyTel = q.str("companyTel");
            inv.bankInfo = q.str("bankInfo");
            inv.bankAccount = q.str("bankAccount");
            inv.addressee = q.str("addressee");
            inv.phone = q.str("phone");
            inv.province = q.str("province");
            inv.city = q.str("city");
            inv.area = q.str("area");
            inv.address = q.str("address");
            if (inv.invoiceType == 2) {
                if (inv.addressee.isEmpty()) throw fail("请填写收件人");
                if (!inv.phone.matches(AccountApi.MOBILE + "|[0-9-]{7,13}")) throw fail("请填写正确的联系电话");
                if (inv.address.isEmpty()) throw fail("请填写详细地址");
                if (inv.titleType == 1 && (inv.companyAddress.isEmpty() || inv.companyTel.isEmpty() || inv.bankInfo.isEmpty() || inv.bankAccount.isEmpty())) {
                    throw fail("请完善企业信息");
                }
            }
            List<Order> open = invoiceable(s, u);
            for (String id : q.str("billIds").split("\\s*,\\s*")) {
                if (id.isEmpty()) continue;
                Order o = open.stream().filter(v -> String.valueOf(v.id).equals(id)).findFirst().orElseThrow(() -> fail("订单" + id + "不可开票"));
                if (!inv.bills.contains(o)) inv.bills.add(o);
            }
            if (inv.bills.isEmpty()) throw fail("请选择开票订单");
            inv.money = inv.bills.stream().mapToInt(o -> o.realPay).sum();
            if (inv.money < cfg.get("lowestmoney").asInt()) throw fail("最低开票金额为" + Store.yuan(cfg.get("lowestmoney").asInt()) + "元");
            inv.postage = inv.invoiceType == 2 && inv.money < cfg.get("postmoney").asInt() ? cfg.get("postage").asInt() : 0;
            inv.id = s.nextId();
            inv.time = s.now();
            inv.bills.forEach(o -> o.invoiceId = inv.id);
            u.invoices.add(0, inv);
            s.message(u, "0", "开票申请已提交", "您申请的" + Store.yuan(inv.money) + "元发票已提交，请耐心等待。", 0);
            return Map.of();
        });
        srv.on("/access/receiptHistoryList", q -> {
            List<Object> lists = new ArrayList<>();
            for (Invoice inv : Store.page(q.user().invoices, q.num("page", 1), 10)) lists.add(invoice(s, inv, true));
            return m("lists", lists);
        });
        srv.on("/access/invoiceInfo", q -> invoice(s, ownInvoice(q, "receipt_id"), false));
        // No "ePileCode" here either: Jackson would expect "epileCode" (getEPileCode) and nothing reads it.
        srv.on("/access/receiptbills", q -> {
            List<Object> lists = new ArrayList<>();
            for (Order o : ownInvoice(q, "invoiceId").bills) {
                lists.add(m("id", o.id, "orderNo", o.id, "siteId", o.gun.pile.st.id, "siteName", o.gun.pile.st.name,
                        "pileCode", String.valueOf(o.gun.pile.id), "pileInterNo", o.gun.no, "totalMoney", o.total, "realPayMoney", o.realPay,
                        "totalEnergydifAfterCharge", o.energy, "chargeLastTime", o.seconds, "chargeBeginTimeStr", Store.fmt(o.begin),
                        "chargeEndTimeStr", Store.fmt(o.end), "billTimeInt", Store.secs(o.end), "billTimeStr", Store.fmt(o.end),
                        "payTimeStr", Store.fmt(o.payTime), "billState", o.state, "billStateStr", "已支付", "licenseNumber", o.plate, "invoiceId", o.invoiceId));
            }
            return m("lists", lists);
        });
        srv.on("/access/resendEmail", q -> {
            Invoice inv = ownInvoice(q, "receipt_id");
            String mail = q.need("mail", "请填写邮箱地址");
            if (!mail.matches(EMAIL)) throw fail("邮箱格式有错误, 请检查");
            inv.email = mail;
            System.out.println("[mail] invoice " + inv.id + " -> " + mail);
            return Map.of();
        });
        srv.on("/user/invoicemsg", q -> {
            List<Object> lists = new ArrayList<>();
            for (Invoice inv : Store.page(q.user().invoices, q.num("cpage", 1), q.num("pagesize", 10))) {
                lists.add(m("invoice_id", String.valueOf(inv.id), "title", inv.title, "info", Store.yuan(inv.money) + "元 " + (issued(s, inv) ? "已开票" : "开票中"),
                        "create_time", (long) Store.secs(inv.time)));
            }
            return m("lists", lists);
        });
    }

    // ---- payments ------------------------------------------------------------------------
    static int topUp(Req q) {
        int money = q.num("money", 0);
        if (money <= 0 || money > 1_000_000) throw fail("充值金额需在0.01-10000元之间");
        return money;
    }

    static Map<String, Object> activity(Store s, Req q, String channel) {
        for (JsonNode a : s.seed.get("activities")) {
            if (a.get("id").asInt() != q.num("activityId", -1)) continue;
            for (JsonNode l : a.get("levels")) {
                if (l.get("id").asInt() != q.num("activityCouponId", -1)) continue;
                List<int[]> vouchers = new ArrayList<>();
                l.get("vouchers").forEach(v -> vouchers.add(new int[] {v.get(0).asInt(), v.get(1).asInt(), a.get("id").asInt()}));
                return prepay(s, q.user(), l.get("price").asInt(), channel, vouchers, null);
            }
        }
        throw fail("活动不存在或已结束");
    }

    /** Creates an unpaid payment; only LocalServer.markPaid completes it. */
    static Map<String, Object> prepay(Store s, User u, int money, String channel, List<int[]> vouchers, Order bill) {
        Payment p = new Payment();
        p.orderNo = s.orderNo("P");
        p.user = u;
        p.money = money;
        p.channel = channel;
        p.vouchers = vouchers;
        p.bill = bill;
        p.created = s.now();
        s.payments.put(p.orderNo, p);
        System.out.println("[pay] created " + p.orderNo + " " + money + " " + channel + " " + u.mobile);
        String nonce = sign(p.orderNo + "nonce").substring(0, 16), ts = String.valueOf(Store.secs(p.created));
        // The wxpay sign here is the MD5 hex of only the order number, nonce and timestamp, with
        // no merchant key, and the reply has no appid or package field. WeChat Pay's APP payment
        // instead signs all the sorted parameters together with the merchant's API key, so a
        // WeChat SDK would not accept these values.
        if (channel.equals("wx")) {
            return m("wxpay", m("partnerid", "1900000109", "prepayid", p.orderNo, "noncestr", nonce, "timestamp", ts,
                    "sign", sign(p.orderNo + nonce + ts).toUpperCase()));
        }
        // This orderInfo sets out_trade_no, total_amount and subject as top-level fields and signs
        // the raw string with an MD5 hex digest. Alipay's app-pay orderInfo carries these inside a
        // biz_content JSON field, states sign_type, URL-encodes its values and is signed with the
        // merchant's RSA private key, so an Alipay SDK would reject it.
        String info = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + p.orderNo
                + "&total_amount=" + Store.yuan(money) + "&subject=" + (bill != null ? "charge" : vouchers.isEmpty() ? "recharge" : "voucher") + "&timestamp=" + ts;
        return m("orderInfo", info + "&sign=" + sign(info));
    }

    static String sign(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void markPaid(Store s, String orderNo) {
        Payment p = s.payments.get(orderNo);
        if (p == null) throw new IllegalArgumentException("unknown payment order " + orderNo);
        if (p.paid) return;
        p.paid = true;
        User u = p.user;
        System.out.println("[pay] paid " + orderNo);
        if (!p.vouchers.isEmpty()) {
            for (int[] v : p.vouchers) s.voucher(u, "活动代金券", v[0], v[1], s.now(), s.now() + 90 * Store.DAY).activityId = v[2];
            s.message(u, "0", "代金券购买成功", "您购买的代金券已发放到账户，可在支付账单时使用。", 0);
            return;
        }
        u.balance += p.money;
        s.ledger(u, "1", orderNo, p.money);
        if (p.bill != null && p.bill.state == 1) pay(s, p.bill, 0, List.of());
        else s.message(u, "0", "充值成功", "您已成功充值" + Store.yuan(p.money) + "元。", 0);
    }

    /** Settles a bill from the balance the way the app computes it: coupon first, then vouchers in order. */
    static long pay(Store s, Order o, int couponId, List<Integer> voucherIds) {
        User u = o.user;
        if (o.state != 1) throw fail("该订单已支付");
        int service = o.realService, charge = o.realCharge, deduct = 0;
        Coupon coupon = null;
        if (couponId != 0) {
            coupon = u.coupons.stream().filter(c -> c.id == couponId && !c.cash && usable(s, c, o)).findFirst().orElseThrow(() -> fail("优惠券不可用"));
            int[] r = applyCoupon(coupon, service, charge);
            service = r[0];
            charge = r[1];
            deduct = r[2];
        }
        if (coupon != null && coupon.isShare == 0 && !voucherIds.isEmpty()) throw fail("该优惠券不能与代金券同时使用");
        Map<Coupon, Integer> used = new LinkedHashMap<>();
        for (int id : voucherIds) {
            Coupon v = u.coupons.stream().filter(c -> c.id == id && c.cash && usable(s, c, o)).findFirst().orElseThrow(() -> fail("代金券不可用"));
            if (used.containsKey(v)) continue;
            int before = service + charge;
            if (v.useType == 1) {
                int fromService = Math.min(service, v.balance);
                service -= fromService;
                charge -= Math.min(charge, v.balance - fromService);
            } else if (v.useType == 2) {
                service -= Math.min(service, v.balance);
            } else if (v.useType == 3) {
                charge -= Math.min(charge, v.balance);
            }
            used.put(v, before - service - charge);
        }
        int due = service + charge;
        if (u.balance < due) throw fail("账户余额不足，请先充值");
        u.balance -= due;
        if (coupon != null) coupon.useStatus = 1;
        used.forEach((v, take) -> {
            v.balance -= take;
            if (v.balance == 0) v.useStatus = 1;
        });
        o.coupon = deduct;
        o.cash = used.values().stream().mapToInt(Integer::intValue).sum();
        o.realService = service;
        o.realCharge = charge;
        o.realPay = o.account = due;
        o.state = 2;
        o.payTime = s.now();
        if (due > 0) s.ledger(u, "2", "CD" + o.id, -due);
        if (due >= 100) s.points(u, "充电奖励", due / 100);
        return u.balance;
    }

    /** {service, charge, deduction} after a coupon, as the app's RecordPayConfirmActivity computes it. */
    static int[] applyCoupon(Coupon c, int service, int charge) {
        int deduct;
        if (c.type == 1) {
            deduct = c.useType == 1 ? Math.min(c.discounts, service + charge) : Math.min(c.discounts, service);
        } else {
            deduct = (int) Math.round((c.useType == 1 ? service + charge : service) * (100 - c.discounts) / 100.0);
        }
        if (service >= deduct) return new int[] {service - deduct, charge, deduct};
        return c.useType == 1 ? new int[] {0, charge + service - deduct, deduct} : new int[] {0, charge, service};
    }

    /** Settles a finished bill with the user's automatic-payment preferences; leaves it unpaid if that fails. */
    static void autoPay(Store s, Order o) {
        User u = o.user;
        Coupon best = null;
        for (Coupon c : u.coupons) {
            if (c.cash || u.couponPriority == 0 || !usable(s, c, o)) continue;
            if (best == null || (u.couponPriority == 1 ? c.to < best.to
                    : applyCoupon(c, o.realService, o.realCharge)[2] > applyCoupon(best, o.realService, o.realCharge)[2])) best = c;
        }
        List<Integer> vouchers = new ArrayList<>();
        if (u.accountPriority == 1 && (best == null || best.isShare != 0)) {
            u.coupons.stream().filter(c -> c.cash && usable(s, c, o)).sorted(Comparator.comparingLong(c -> c.to)).forEach(c -> vouchers.add(c.id));
        }
        try {
            pay(s, o, best == null ? 0 : best.id, vouchers);
            s.message(u, "3", "账单已自动支付", "订单" + o.id + "已从余额自动支付" + Store.yuan(o.realPay) + "元。", o.id);
        } catch (Req.Fail e) {
            System.out.println("[pay] auto-pay of order " + o.id + " failed: " + e.getMessage());
        }
    }

    static Order bill(Req q) {
        String id = q.has("billId") ? q.str("billId") : q.str("id");
        Order o = id.matches("\\d{1,9}") ? q.s.orders.get(Integer.parseInt(id)) : null;
        if (o == null || o.user != q.user()) throw fail("订单不存在");
        return o;
    }

    static User refundable(Store s, Req q) {
        User u = q.user();
        if (s.hasUnpaid(u) || !s.active(u).isEmpty()) throw fail("您有未支付订单或正在充电中，暂时无法退款");
        return u;
    }

    static int refundMoney(Req q, User u) {
        int money = q.num("refundMoney", 0);
        if (money <= 0 || money > u.balance) throw fail("退款金额不正确，可退金额为" + Store.yuan(u.balance) + "元");
        return money;
    }

    // ---- coupon views ----------------------------------------------------------------------
    /** 0 unused and valid, 1 used, 2 expired. */
    static int status(Store s, Coupon c) {
        return c.useStatus == 1 ? 1 : c.to < s.now() ? 2 : 0;
    }

    static int usableCoupons(Store s, User u) {
        return (int) u.coupons.stream().filter(c -> !c.cash && status(s, c) == 0 && c.from <= s.now()).count();
    }

    static boolean usable(Store s, Coupon c, Order o) {
        if (status(s, c) != 0 || c.from > s.now() || o.state != 1 || o.total < c.feeCondition) return false;
        if (c.cash) return c.balance > 0 && (c.useType == 1 || (c.useType == 2 ? o.realService : o.realCharge) > 0);
        return c.useType == 1 || o.realService > 0;
    }

    static Map<String, Object> coupon(Store s, Coupon c) {
        return m("id", c.id, "activityId", c.activityId, "couponName", c.name, "couponType", c.type, "couponTypeStr", typeStr(c),
                "discounts", (double) c.discounts, "discountsStr", discountsStr(c), "couponUseType", c.useType, "couponUseStr", useStr(c),
                "isShare", c.isShare, "feeCondition", c.feeCondition, "useStatus", status(s, c), "useStatusStr", statusStr(s, c),
                "validityPeriodStr", validity(c), "createTimeStr", Store.fmt(c.created), "expiryTimeStr", Store.fmt(c.to),
                "balance", c.cash ? c.balance : 0, "couponMoney", c.cash ? c.money : c.type == 1 ? c.discounts : 0,
                "consumeMoney", c.cash ? c.money - c.balance : 0);
    }

    static String typeStr(Coupon c) {
        return c.cash ? "代金券" : c.type == 1 ? "抵用券" : "折扣券";
    }

    static String discountsStr(Coupon c) {
        // The app adds the unit: "¥" before an amount, "折" after a discount.
        if (c.cash || c.type == 1) return Store.yuan(c.cash ? c.money : c.discounts).replaceAll("\\.00$", "");
        return c.discounts % 10 == 0 ? String.valueOf(c.discounts / 10) : String.valueOf(c.discounts / 10.0);
    }

    static String useStr(Coupon c) {
        if (c.cash) return c.useType == 1 ? "充电费和服务费可用" : c.useType == 2 ? "仅限服务费" : "仅限充电费";
        String cond = c.feeCondition > 0 ? "满" + Store.yuan(c.feeCondition).replaceAll("\\.00$", "") + "元可用，" : "无门槛，";
        return cond + (c.useType == 1 ? "全部费用可抵扣" : "仅抵扣服务费");
    }

    static String statusStr(Store s, Coupon c) {
        return new String[] {"未使用", "已使用", "已过期"}[status(s, c)];
    }

    static String validity(Coupon c) {
        return Store.fmt(c.from).substring(0, 10) + "至" + Store.fmt(c.to).substring(0, 10);
    }

    static List<JsonNode> list(JsonNode array) {
        List<JsonNode> out = new ArrayList<>();
        array.forEach(out::add);
        return out;
    }

    static List<Object> catalogue(Store s, User u, List<JsonNode> items) {
        List<Object> out = new ArrayList<>();
        for (JsonNode n : items) {
            int stock = s.stock.getOrDefault(n.get("id").asInt(), n.get("stock").asInt());
            out.add(m("id", n.get("id").asInt(), "discountType", n.get("discountType").asInt(), "discount", n.get("discount").asText(),
                    "discountName", n.get("name").asText(), "couponType", n.get("discountType").asInt() == 0 ? 1 : 2, "type", 1,
                    "excUseType", n.get("useType").asInt(), "expireType", 1, "expireBeginDate", "", "expireEndDate", "",
                    "expireDate", n.get("days").asText(), "point", n.get("point").asInt(), "remainCount", stock,
                    "exchange", stock > 0 && u.points >= n.get("point").asInt() ? 1 : 0, "rule", n.get("rule").asText()));
        }
        return out;
    }

    // ---- invoices --------------------------------------------------------------------------
    static List<Order> invoiceable(Store s, User u) {
        long since = s.now() - s.seed.get("config").get("invoiceExpires").asLong() * Store.DAY;
        return s.ordersOf(u).stream().filter(o -> o.state == 2 && o.invoiceId == 0 && o.realPay > 0 && o.end >= since).toList();
    }

    static Invoice ownInvoice(Req q, String key) {
        for (Invoice inv : q.user().invoices) if (String.valueOf(inv.id).equals(q.str(key))) return inv;
        throw fail("发票不存在");
    }

    /** An invoice is issued ISSUE_DELAY after the request. */
    static boolean issued(Store s, Invoice inv) {
        return s.now() >= inv.time + ISSUE_DELAY;
    }

    static Map<String, Object> invoice(Store s, Invoice inv, boolean row) {
        boolean done = issued(s, inv);
        Map<String, Object> j = m("id", String.valueOf(inv.id), "statusStr", done ? "已开票" : "开票中", "requestTimeInt", Store.secs(inv.time),
                "invoiceTitle", inv.title, "titleType", inv.titleType, "taxNo", inv.taxNo, "invoiceType", inv.invoiceType,
                "invoiceContent", inv.content, "invoiceMoney", inv.money, "email", inv.email, "addressee", inv.addressee, "phone", inv.phone,
                "provinceStr", region(s, inv.province), "cityStr", region(s, inv.city), "areaStr", region(s, inv.area), "address", inv.address, "billNums", inv.bills.size());
        if (!row) {
            j.putAll(m("companyAddress", inv.companyAddress, "companyTel", inv.companyTel, "bankInfo", inv.bankInfo, "bankAccount", inv.bankAccount));
            return j;
        }
        long deal = done ? inv.time + ISSUE_DELAY : 0;
        j.putAll(m("status", done ? 1 : 0, "statusMsg", (done ? "" : "发票开具中，请耐心等待") + (inv.postage > 0 ? "（邮费" + Store.yuan(inv.postage) + "元到付）" : ""), "requestTimeStr", Store.fmt(inv.time),
                "titleTypeStr", inv.titleType == 1 ? "企业" : "个人", "invoiceTypeStr", inv.invoiceType == 1 ? "电子发票" : "纸质发票",
                "invoiceTyd", inv.invoiceType, "billIds", String.join(",", inv.bills.stream().map(o -> String.valueOf(o.id)).toList()),
                "province", code(inv.province), "city", code(inv.city), "area", code(inv.area), "userId", inv.bills.get(0).user.id, "corpId", 0, "cardUserId", 0,
                "dealTimeInt", Store.secs(deal), "dealTimeStr", Store.fmt(deal), "expressName", done && inv.invoiceType == 2 ? "顺丰速运" : "",
                "expressCode", done && inv.invoiceType == 2 ? "SF" + (1_000_000_000L + inv.id) : ""));
        return j;
    }

    static String region(Store s, String code) {
        return s.seed.get("regions").path(code).asText(code);
    }

    static int code(String region) {
        return region.matches("\\d{1,9}") ? Integer.parseInt(region) : 0;
    }
}
