// Local stand-in for the app's backend (the real backend can't be had here): one parsed request.
package com.welvotra.charge.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** Merged query/form/multipart parameters, uploaded files and the caller (null when not logged in). */
final class Req {
    record Upload(String field, String fileName, String type, byte[] data) {}

    /** A business error: becomes {"ret": ret, "msg": msg, "data": null}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int ret;

        Fail(int ret, String msg) {
            super(msg, null, false, false);
            this.ret = ret;
        }
    }

    static Fail fail(String msg) {
        return new Fail(LocalServer.RET_FAIL, msg);
    }

    final Map<String, String> p;
    final Map<String, Upload> files;
    final Store s;
    final String token;
    final Store.User caller;

    Req(Map<String, String> p, Map<String, Upload> files, Store s, String token, Store.User caller) {
        this.p = p;
        this.files = files;
        this.s = s;
        this.token = token;
        this.caller = caller;
    }

    /** The logged-in user; throws the token-expired error when there is none. */
    Store.User user() {
        if (caller == null) throw new Fail(LocalServer.RET_TOKEN_EXPIRED, LocalServer.MSG_TOKEN_EXPIRED);
        return caller;
    }

    String str(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    boolean has(String k) {
        return !str(k).isEmpty();
    }

    String need(String k, String msg) {
        if (!has(k)) throw fail(msg);
        return str(k);
    }

    int num(String k, int def) {
        if (!has(k)) return def;
        try {
            return (int) Math.round(Double.parseDouble(str(k)));
        } catch (NumberFormatException e) {
            throw fail("参数格式错误: " + k);
        }
    }

    double dbl(String k) {
        try {
            return has(k) ? Double.parseDouble(str(k)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A JSON object from key/value pairs, keeping their order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }
}
