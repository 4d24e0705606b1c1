package com.quavotix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend: the message centre (endpoints.md section 18, isHaveUnread and
 * viewMessage of section 26). Platform announcements come from the seed, read per account; system
 * and complaint-progress messages are raised by the server's own events (raise, complaint).
 */
final class MessageApi extends Api {

    /** channel "2" system (m_type "1" coupon, "2"/"8" promotion, "3" wallet, "4" order, "5"-"7" membership), "3" complaint. */
    static final class Msg {
        String id, user_id, channel, m_type, title, content, createtime;
        boolean read;
    }

    static final class Data {
        final List<Msg> msgs = new ArrayList<>();
        final Map<String, Set<String>> readNotices = new HashMap<>();
    }

    static void register() {
        route("userapi/index/messageList", MessageApi::messageList);
        route("userapi/index/platformAnnouncement", MessageApi::platformAnnouncement);
        route("userapi/index/platformAnnouncementInfo", MessageApi::platformAnnouncementInfo);
        route("userapi/index/platformMessage", r -> ok(paged(r, rows(r, PromotionApi.me(r), "2"))));
        route("userapi/index/readPlatformMessage", r -> read(r, "2"));
        route("userapi/index/viewMessage", r -> read(r, null));
        route("userapi/index/allHaveRead", MessageApi::allHaveRead);
        route("userapi/index/orderComplaintsUser", MessageApi::orderComplaintsUser);
        route("userapi/index/isHaveUnread", MessageApi::isHaveUnread);
    }

    /** A system message for the account about one of the server's own events (m_type "4": an order's). */
    static void raise(State st, State.Account a, String title, String content) {
        raise(st, a, "4", title, content);
    }

    static void raise(State st, State.Account a, String mType, String title, String content) {
        add(st, a, "2", mType, title, content);
    }

    /** A complaint-progress message for the account. */
    static void complaint(State st, State.Account a, String title, String content) {
        add(st, a, "3", "0", title, content);
    }

    private static void add(State st, State.Account a, String channel, String mType, String title, String content) {
        Msg m = new Msg();
        m.id = st.newId();
        m.user_id = a.id;
        m.channel = channel;
        m.m_type = mType;
        m.title = title;
        m.content = content;
        m.createtime = now();
        data(st).msgs.add(m);
    }

    /** The last title and an unread mark of each channel; the customer-service chat is an outside page. */
    private static Reply messageList(Req r) {
        State.Account a = PromotionApi.me(r);
        List<JsonObject> notices = notices(r);
        String noticeTitle = notices.isEmpty() ? "" : notices.get(0).get("title").getAsString();
        Map<String, Object> data = m("chat_record_title", "", "chat_record_state", "0",
                "platform_announcement_title", noticeTitle,
                "platform_announcement_state", unreadNotices(r, a) > 0 ? "1" : "0");
        for (String[] ch : new String[][]{{"2", "platform_message"}, {"3", "order_complaints"}}) {
            List<Msg> list = mine(r.state, a, ch[0]);
            data.put(ch[1] + "_title", list.isEmpty() ? "" : list.get(0).title);
            data.put(ch[1] + "_state", unread(list) > 0 ? "1" : "0");
        }
        return ok(data);
    }

    private static Reply platformAnnouncement(Req r) {
        State.Account a = r.login();
        Set<String> read = readNotices(r.state, a);
        List<Object> rows = new ArrayList<>();
        for (JsonObject n : notices(r)) {
            String id = n.get("id").getAsString();
            String time = n.get("createtime").getAsString();
            rows.add(m("id", id, "title", n.get("title").getAsString(), "content", n.get("content").getAsString(),
                    "createtime", time, "cretetime", time, "is_read", read.contains(id) ? "1" : "0"));
        }
        return ok(paged(r, rows));
    }

    /** Opening an announcement marks it read. */
    private static Reply platformAnnouncementInfo(Req r) {
        State.Account a = r.login();
        for (JsonObject n : notices(r)) {
            if (n.get("id").getAsString().equals(r.p("platform_id"))) {
                readNotices(r.state, a).add(n.get("id").getAsString());
                return ok(m("id", n.get("id").getAsString(), "title", n.get("title").getAsString(),
                        "cretetime", n.get("createtime").getAsString(), "content", n.get("content").getAsString()));
            }
        }
        throw fail("公告不存在");
    }

    /** Marks one message of the account read: of the system channel, or (channel null) of any channel. */
    private static Reply read(Req r, String channel) {
        State.Account a = r.login();
        String id = r.p("id", r.p("message_id"));
        for (Msg m : data(r.state).msgs) {
            if (m.id.equals(id) && m.user_id.equals(a.id) && (channel == null || channel.equals(m.channel))) {
                m.read = true;
                return ok("已读", null);
            }
        }
        if (channel == null) {
            for (JsonObject n : notices(r)) {
                if (n.get("id").getAsString().equals(id)) {
                    readNotices(r.state, a).add(id);
                    return ok("已读", null);
                }
            }
        }
        throw fail("消息不存在");
    }

    /** type "1" announcements, "2" system messages, "3" complaint progress. */
    private static Reply allHaveRead(Req r) {
        State.Account a = r.login();
        String type = r.p("type");
        if ("1".equals(type)) {
            for (JsonObject n : notices(r)) {
                readNotices(r.state, a).add(n.get("id").getAsString());
            }
        } else if ("2".equals(type) || "3".equals(type)) {
            for (Msg m : mine(r.state, a, type)) {
                m.read = true;
            }
        } else {
            throw fail("消息类型错误");
        }
        return ok("已全部标为已读", null);
    }

    /** The complaint-progress list; showing it marks its messages read. */
    private static Reply orderComplaintsUser(Req r) {
        State.Account a = r.login();
        Map<String, Object> page = paged(r, rows(r, a, "3"));
        for (Msg m : mine(r.state, a, "3")) {
            m.read = true;
        }
        return ok(page);
    }

    private static Reply isHaveUnread(Req r) {
        State.Account a = PromotionApi.me(r);
        int n = unreadNotices(r, a) + unread(mine(r.state, a, "2")) + unread(mine(r.state, a, "3"));
        return ok(m("is_have_unread", n > 0 ? "1" : "0", "count", String.valueOf(n)));
    }

    private static List<Object> rows(Req r, State.Account a, String channel) {
        List<Object> rows = new ArrayList<>();
        for (Msg m : mine(r.state, a, channel)) {
            rows.add(m("id", m.id, "m_type", m.m_type, "title", m.title, "content", m.content, "createtime", m.createtime,
                    "is_read", m.read ? "1" : "0"));
        }
        return rows;
    }

    /** The account's messages of a channel, newest first. */
    private static List<Msg> mine(State st, State.Account a, String channel) {
        List<Msg> list = new ArrayList<>();
        List<Msg> all = data(st).msgs;
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).user_id.equals(a.id) && all.get(i).channel.equals(channel)) {
                list.add(all.get(i));
            }
        }
        return list;
    }

    private static int unread(List<Msg> list) {
        int n = 0;
        for (Msg m : list) {
            n += m.read ? 0 : 1;
        }
        return n;
    }

    /** The seed's announcements, newest first. */
    private static List<JsonObject> notices(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state.seed.getAsJsonArray("announcements")) {
            list.add(e.getAsJsonObject());
        }
        list.sort((x, y) -> y.get("createtime").getAsString().compareTo(x.get("createtime").getAsString()));
        return list;
    }

    private static int unreadNotices(Req r, State.Account a) {
        int n = 0;
        for (JsonObject o : notices(r)) {
            n += readNotices(r.state, a).contains(o.get("id").getAsString()) ? 0 : 1;
        }
        return n;
    }

    private static Set<String> readNotices(State st, State.Account a) {
        return data(st).readNotices.computeIfAbsent(a.id, k -> new HashSet<>());
    }

    private static Data data(State st) {
        return st.part(Data.class, Data::new);
    }
}
