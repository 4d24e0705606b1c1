package com.quavotix.backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (endpoints.md 1.3-1.5): what every endpoint class shares. An
 * endpoint class is a class of this package named *Api with a static register() that calls
 * route(path, handler); BackendServer finds and registers it at start.
 */
abstract class Api {
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    /** The envelope's code, msg and data; time is added when it is sent. */
    static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** Thrown by a handler: answered as {"code": code, "msg": message, "data": null}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static void route(String path, Handler h) {
        BackendServer.route(path, h);
    }

    static Reply ok(Object data) {
        return new Reply(1, "请求成功", data);
    }

    static Reply ok(String msg, Object data) {
        return new Reply(1, msg, data);
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** The page asked for by "page" (from 1); past the end an empty list. */
    static <T> List<T> pageOf(Req r, List<T> all) {
        int from = (Math.max(1, r.i("page", 1)) - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** A paginator object whose "data" is the page: for replies read as data.data or data.list.data. */
    static Map<String, Object> paged(Req r, List<?> all) {
        int page = Math.max(1, r.i("page", 1));
        return m("total", all.size(), "per_page", PAGE_SIZE, "current_page", page,
                "last_page", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE), "data", pageOf(r, all));
    }

    static String now() {
        return LocalDateTime.now().format(MINUTES);
    }
}
