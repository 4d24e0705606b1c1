package com.quavotix.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the service addresses of each account (endpoints.md section 13).
 * An account's first address, or one saved with is_default "1", is its default.
 */
final class AddressApi extends Api {

    static final class Address {
        String address_id, user_id, name, mobile, address, detail_address, is_default, lat, lng;
    }

    static final class Book {
        final List<Address> list = new ArrayList<>();
    }

    static void register() {
        route("userapi/mycenter/addressList", AddressApi::addressList);
        route("userapi/mycenter/addressInfo", r -> ok(row(owned(r, r.login()))));
        route("userapi/mycenter/addAddress", r -> save(r, null));
        route("userapi/mycenter/editAddress", r -> save(r, owned(r, r.login())));
        route("userapi/mycenter/deleteAddress", AddressApi::deleteAddress);
    }

    /** The default address first, then the newest. */
    private static Reply addressList(Req r) {
        State.Account a = r.login();
        List<Object> rows = new ArrayList<>();
        Address def = byDefault(r.state, a);
        if (def != null) {
            rows.add(row(def));
        }
        List<Address> list = book(r.state).list;
        for (int i = list.size() - 1; i >= 0; i--) {
            Address x = list.get(i);
            if (x.user_id.equals(a.id) && x != def) {
                rows.add(row(x));
            }
        }
        return ok(paged(r, rows));
    }

    private static Reply save(Req r, Address x) {
        State.Account a = r.login();
        String name = r.p("name").trim();
        String mobile = r.p("mobile").trim();
        String address = r.p("address").trim();
        if (name.isEmpty()) {
            throw fail("请输入联系人姓名");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        if (address.isEmpty()) {
            throw fail("请选择服务地址");
        }
        boolean added = x == null;
        if (added) {
            x = new Address();
            x.address_id = r.state.newId();
            x.user_id = a.id;
            book(r.state).list.add(x);
        }
        x.name = name;
        x.mobile = mobile;
        x.address = address;
        x.detail_address = r.p("detail_address").trim();
        x.lat = r.p("lat").trim();
        x.lng = r.p("lng").trim();
        if ("1".equals(r.p("is_default")) || byDefault(r.state, a) == null) {
            for (Address o : book(r.state).list) {
                if (o.user_id.equals(a.id)) {
                    o.is_default = "0";
                }
            }
            x.is_default = "1";
        } else if (!"1".equals(x.is_default)) {
            x.is_default = "0";
        }
        return ok(added ? "添加成功" : "修改成功", null);
    }

    private static Reply deleteAddress(Req r) {
        State.Account a = r.login();
        Address x = owned(r, a);
        book(r.state).list.remove(x);
        if ("1".equals(x.is_default)) {
            for (Address o : book(r.state).list) {
                if (o.user_id.equals(a.id)) {
                    o.is_default = "1";
                    break;
                }
            }
        }
        return ok("删除成功", null);
    }

    static Book book(State st) {
        return st.part(Book.class, Book::new);
    }

    /** The account's address of this id, or null. */
    static Address find(State st, State.Account a, String id) {
        for (Address x : book(st).list) {
            if (x.address_id.equals(id) && x.user_id.equals(a.id)) {
                return x;
            }
        }
        return null;
    }

    static Address byDefault(State st, State.Account a) {
        for (Address x : book(st).list) {
            if (x.user_id.equals(a.id) && "1".equals(x.is_default)) {
                return x;
            }
        }
        return null;
    }

    private static Address owned(Req r, State.Account a) {
        Address x = find(r.state, a, r.p("address_id"));
        if (x == null) {
            throw fail("地址不存在");
        }
        return x;
    }

    private static Map<String, Object> row(Address x) {
        return m("address_id", x.address_id, "id", x.address_id, "name", x.name, "mobile", x.mobile, "address", x.address,
                "detail_address", x.detail_address, "is_default", x.is_default, "lat", x.lat, "lng", x.lng);
    }
}
