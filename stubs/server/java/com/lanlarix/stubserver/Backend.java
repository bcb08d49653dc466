/*
 * Stand-in for the app's backend, which cannot be had: the data and endpoints behind StubServer. Every answer is
 * computed from the seed (resources/stubserver/seed.json) and from what earlier calls stored.
 */
package com.lanlarix.stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * State and endpoints of the stand-in backend. An endpoint is one method plus one line of the route table.
 */
public class Backend {

    /** One endpoint: answers a request with an object that is written out as JSON. */
    interface Route {
        Object answer(Req r);
    }

    /** A request: path values, query and form fields in one map, and the Host it was sent to. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        String host;

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }
    }

    /** Thrown by a check to answer at once with the given body. */
    static class Answer extends RuntimeException {
        final Object body;

        Answer(Object body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    /** The seed file's shape; every record maps the app's JSON keys to strings. */
    static class Seed {
        Map<String, String> brand;
        List<Map<String, String>> stores, localities, sections, items, templates, addons, promos, menuImages,
                notifications, users, addresses, cars, wallet, orders;
    }

    /** "METHOD path/{name}" to endpoint, in match order. */
    final Map<String, Route> routes = new LinkedHashMap<>();
    private Seed seed;
    private List<Map<String, String>> feedbacks, enquiries, debugLogs, fcm;
    private final Map<String, String> appliedPromos = new HashMap<>(), carNumbers = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private int seq;
    volatile String lastUserAgent;

    Backend() {
        reset();
        on("GET client/login/{mobile}/{businessId}", this::login);
        on("GET client/getProfile", r -> ok("Profile", "rows", Collections.singletonList(auth(r))));
        on("GET client/getNearestStore/{businessId}/{latitude}/{longitude}/{distance}/{page}/{entries}/{mobile}/{city}/{cityValue}", this::nearest);
        on("GET client/getAllStores/{parentId}/{mobileNo}/{orderType}", this::allStores);
        on("GET client/getStoreListBySlug/{slug}", this::storesBySlug);
        on("GET client/fetchMenuImages", this::menuImages);
        on("GET client/getLocalities/{parentBusinessId}", this::localities);
        on("GET client/getDeliveryAddress/{businessId}/{contactMappingId}/{token}", this::addresses);
        on("POST client/addDeliveryAddress/{businessId}/{contactMappingId}", this::addAddress);
        on("GET client/getUserCarNo", this::cars);
        on("GET client/setCarNumberDelivery", this::setCar);
        on("GET client/getPromoCodes", r -> {
            auth(r);
            return ok("Promo codes", "promos", seed.promos);
        });
        on("GET client/applyPromo", this::applyPromo);
        on("GET client/cart", this::cart);
        on("POST addo/form_submit/Business-Enquiry-uncle-jacks", this::enquiry);
        on("GET client/appFeedback/add", this::feedback);
        on("POST addoapi/appDebugLogs", r -> keep(debugLogs, r, "Logged"));
        on("GET notification/add", r -> keep(fcm, need(r, !r.p("fcm_id").isEmpty(), "Token missing"), "Registered"));
        on("GET client/getMenuSections/{businessId}", r -> sections(r, false));
        on("GET client/getAllMenuSections", r -> sections(r, true));
        on("GET client/getMenuItems/{sectionId}", r -> ok("Menu items", "rows", items(i -> i.get("sectionId").equals(r.p("sectionId")))));
        on("GET client/searchItem/{businessId}/{keyword}", r -> ok("Search results", "rows", search(r.p("businessId"), r.p("keyword"))));
        on("GET client/searchItemViaString", this::searchGrouped);
        on("GET client/getWalletDetails", this::wallet);
        on("GET client/user_notification", this::notifications);
    }

    void on(String route, Route r) {
        routes.put(route, q -> {
            if (failing.contains(route))
                throw new IllegalStateException("Server error");
            return r.answer(q);
        });
    }

    /** Restores the seed state and forgets everything stored since. */
    public synchronized void reset() {
        InputStream in = Backend.class.getResourceAsStream("/stubserver/seed.json");
        try {
            seed = new Gson().fromJson(read(in != null ? in : Files.newInputStream(Paths.get("stubs/server/resources/stubserver/seed.json"))), Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        feedbacks = new ArrayList<>();
        enquiries = new ArrayList<>();
        debugLogs = new ArrayList<>();
        fcm = new ArrayList<>();
        appliedPromos.clear();
        carNumbers.clear();
        failing.clear();
        seq = 9000;
        lastUserAgent = null;
    }

    // ---- what tests read ----
    public synchronized List<Map<String, String>> feedbacks() { return new ArrayList<>(feedbacks); }
    public synchronized List<Map<String, String>> enquiries() { return new ArrayList<>(enquiries); }
    public synchronized List<Map<String, String>> debugLogs() { return new ArrayList<>(debugLogs); }
    public synchronized List<Map<String, String>> fcmRegistrations() { return new ArrayList<>(fcm); }
    public synchronized List<Map<String, String>> addresses(String contactMappingId) { return mine(seed.addresses, contactMappingId); }
    public synchronized List<Map<String, String>> cars(String contactMappingId) { return mine(seed.cars, contactMappingId); }
    public synchronized List<Map<String, String>> stores() { return new ArrayList<>(seed.stores); }
    public synchronized Map<String, String> user(String phone) { return find(seed.users, "phone", phone); }
    public synchronized String appliedPromo(String contactMappingId) { return appliedPromos.get(contactMappingId); }
    public String lastUserAgent() { return lastUserAgent; }
    /** Makes the route ("METHOD path" as in the table) answer HTTP 500 until reset, for error paths. */
    public synchronized void failing(String route) { failing.add(route); }

    // ---- endpoints ----
    Object login(Req r) {
        String mobile = r.p("mobile");
        need(mobile.matches("\\d{10}"), "Please enter a valid 10 digit mobile number");
        need(isBrand(r.p("businessId")), "Unknown business");
        Map<String, String> u = find(seed.users, "phone", mobile);
        if (u == null) {
            seed.users.add(u = rec("id", next(), "contactMappingId", next(), "phone", mobile, "displayName", "", "email", ""));
            String cm = u.get("contactMappingId");
            seed.wallet.add(rec("contactMappingId", cm, "orderId", "0", "createdAt", now(), "txn_name", "Welcome bonus",
                    "txn_type", "1", "amount", seed.brand.get("welcomeCredit")));
            seed.notifications.add(rec("notification_center_id", next(), "title", "Welcome to " + seed.brand.get("name"),
                    "description", "Your welcome bonus is in your wallet", "action_type", "wallet", "status", "1",
                    "contact_mapping_id", cm, "inserted_at", now()));
        }
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        return ok("Login successful", "rows", u);
    }

    /** The brand's stores within the radius (km) of the point, nearest first, one page of them. */
    Object nearest(Req r) {
        double lat, lon, km;
        int page, n;
        try {
            lat = Double.parseDouble(r.p("latitude"));
            lon = Double.parseDouble(r.p("longitude"));
            km = Double.parseDouble(r.p("distance"));
            page = Math.max(1, Integer.parseInt(r.p("page")));
            n = Math.max(0, Integer.parseInt(r.p("entries")));
        } catch (NumberFormatException e) {
            return new ArrayList<>();
        }
        String city = r.p("cityValue");
        return seed.stores.stream().filter(s -> isBrand(r.p("businessId")) && (city.isEmpty() || city.equalsIgnoreCase(s.get("city"))))
                .map(s -> {
                    double d = km(lat, lon, s.get("lat"), s.get("long"));
                    return with(s, "distance", String.format(Locale.US, "%.2f", d), "distance_text", String.format(Locale.US, "%.1f km", d),
                            "distance_value", String.valueOf(Math.round(d * 1000)));
                })
                .filter(s -> Double.parseDouble(s.get("distance_value")) <= km * 1000)
                .sorted(Comparator.comparingLong(s -> Long.parseLong(s.get("distance_value"))))
                .skip((page - 1L) * n).limit(n).collect(Collectors.toList());
    }

    /** The brand's stores serving the order type (all for an empty type). */
    Object allStores(Req r) {
        String type = r.p("orderType");
        List<Map<String, String>> out = filter(seed.stores, s -> seed.brand.get("id").equals(r.p("parentId"))
                && (type.isEmpty() || Arrays.asList(s.get("orderTypes").split(",")).contains(type)));
        return ok(out.isEmpty() ? "No stores found" : "Stores", "stores", out, "success", out.isEmpty() ? "0" : "1");
    }

    Object storesBySlug(Req r) {
        List<Map<String, String>> out = filter(seed.stores, s -> s.get("slug").equalsIgnoreCase(r.p("slug")));
        need(!out.isEmpty(), "Store not found");
        return ok("Stores", "stores", out, "success", "1");
    }

    Object menuImages(Req r) {
        need(seed.brand.get("id").equals(r.p("parentBusinessId")) && !seed.menuImages.isEmpty(), "Menu not found");
        return ok("Menu images", "menu_images", seed.menuImages.stream()
                .map(m -> with(m, "imagePath", "http://" + r.host + "/" + m.get("imagePath"))).collect(Collectors.toList()));
    }

    Object localities(Req r) {
        return ok("Localities", "outlets", filter(seed.localities, l -> seed.brand.get("id").equals(r.p("parentBusinessId"))).stream()
                .map(l -> rec("locality", l.get("localityName"), "city", l.get("city"), "loc_city", l.get("localityName") + ", " + l.get("city"),
                        "latitude", l.get("latitude"), "longitude", l.get("longitude"))).collect(Collectors.toList()));
    }

    Object addresses(Req r) {
        List<Map<String, String>> out = mine(seed.addresses, auth(r).get("contactMappingId")).stream()
                .map(a -> with(a, "deliveryAvailable", delivers(a) ? "1" : "0")).collect(Collectors.toList());
        return ok(out.isEmpty() ? "No addresses found" : "Addresses", "rows", out, "localityMapping", seed.brand.get("localityMapping"),
                "locality_list", seed.localities.stream().map(l -> rec("localityId", l.get("localityId"), "localityName", l.get("localityName")))
                        .collect(Collectors.toList()));
    }

    /** Adds an address, or updates the user's address with the given deliveryAddressId. */
    Object addAddress(Req r) {
        Map<String, String> u = auth(r);
        for (String f : new String[]{"name", "addressLine1", "locality", "city", "pinCode"})
            need(!r.p(f).isEmpty(), "Please enter the " + (f.equals("addressLine1") ? "address" : f.equals("pinCode") ? "pin code" : f));
        need(r.p("pinCode").matches("\\d{6}"), "Please enter a valid 6 digit pin code");
        need(r.p("mobile").isEmpty() || r.p("mobile").matches("\\d{10}"), "Please enter a valid 10 digit mobile number");
        String id = r.p("deliveryAddressId");
        Map<String, String> a = find(mine(seed.addresses, u.get("contactMappingId")), "deliveryAddressId", id);
        need(id.isEmpty() || a != null, "Address not found");
        if (id.isEmpty())
            seed.addresses.add(a = rec("deliveryAddressId", next(), "contactMappingId", u.get("contactMappingId"), "status", "1", "insertedAt", now()));
        Map<String, String> loc = find(seed.localities, "localityName", r.p("locality"));
        a.putAll(rec("name", r.p("name"), "mobile", r.p("mobile"), "email", r.p("email"), "addressLine1", r.p("addressLine1"),
                "addressLine2", r.p("addressLine2"), "locality", r.p("locality"), "localityId", loc == null ? "" : loc.get("localityId"),
                "city", r.p("city"), "state", r.p("state"), "pin", r.p("pinCode"), "latitude", r.p("latitude"),
                "longitude", r.p("longitude"), "businessId", r.p("businessId"), "parentBusinessId", seed.brand.get("id")));
        return ok(id.isEmpty() ? "Address added" : "Address updated", "deliveryAddressId", a.get("deliveryAddressId"));
    }

    Object cars(Req r) {
        return ok("Cars", "carDetails", mine(seed.cars, auth(r).get("contactMappingId")).stream()
                .map(c -> with(c, "businessId", r.p("businessId"), "parentBusinessId", seed.brand.get("id"))).collect(Collectors.toList()));
    }

    Object setCar(Req r) {
        Map<String, String> u = auth(r);
        String no = r.p("carNumber").replace(" ", "").toUpperCase(Locale.US);
        need(!no.isEmpty(), "Please enter the car number");
        if (find(mine(seed.cars, u.get("contactMappingId")), "carNumber", no) == null)
            seed.cars.add(rec("car_id", next(), "contactMappingId", u.get("contactMappingId"), "contactId", u.get("id"), "carNumber", no));
        carNumbers.put(u.get("contactMappingId"), no);
        return ok("Car number saved");
    }

    Object applyPromo(Req r) {
        Map<String, String> u = auth(r), p = find(seed.promos, "promoCode", r.p("promoCode"));
        need(p != null, "Invalid promo code");
        appliedPromos.put(u.get("contactMappingId"), p.get("promoCode"));
        return ok("Promo code " + p.get("promoCode") + " applied: " + p.get("title"), "promo", p);
    }

    /**
     * The details of the cart "cart" ("itemId:qty:parentItemId" rows, comma separated) or, for action "view", of the
     * user's order "orderId": each row at its seed price (item or add-on), GST at the section rate of its item, the
     * applied promo's discount (flat or a percentage, up to its cap, from its minimum order; or free delivery), the
     * store's delivery charge for delivery ("1") below its minimum order value, and the in-car number last set.
     */
    Object cart(Req r) {
        Map<String, String> u = auth(r);
        String cm = u.get("contactMappingId");
        List<Map<String, String>> addresses = mine(seed.addresses, cm), rows = new ArrayList<>();
        Map<String, String> o = rec("orderId", r.p("orderId"), "items", r.p("cart"), "orderType", r.p("orderType"), "businessId", r.p("businessId"),
                "paymentMode", "COD", "status", "0", "carNumber", carNumbers.get(cm), "promoCode", appliedPromos.get(cm),
                "deliveryAddressId", addresses.isEmpty() ? "" : addresses.get(addresses.size() - 1).get("deliveryAddressId"));
        if (r.p("action").equals("view"))
            need((o = find(mine(seed.orders, cm), "orderId", r.p("orderId"))) != null, "Order not found");
        Map<String, String> s = find(seed.stores, "id", o.get("businessId")), p = find(seed.promos, "promoCode", o.get("promoCode"));
        need(s != null, "Unknown business");
        need(!o.get("items").isEmpty(), "Your cart is empty");
        double sub = 0, tax = 0, mrp = 0;
        for (String row : o.get("items").split(",")) {
            String[] f = (row + "::").split(":", -1);
            Map<String, String> i = find(seed.items, "id", f[0]), a = i != null ? i : find(seed.addons, "id", f[0]), item = i != null ? i : find(seed.items, "id", f[2]);
            need(a != null && item != null && f[1].matches("[1-9]\\d*"), "Item not available");
            double n = Integer.parseInt(f[1]), price = Double.parseDouble(a.get("sp")) * n;
            sub += price;
            mrp += Double.parseDouble(a.getOrDefault("mrp", a.get("sp"))) * n;
            tax += price * Double.parseDouble(find(seed.sections, "id", item.get("sectionId")).get("tax")) / 100;
            rows.add(rec("itemId", f[0], "itemName", a.get("itemName"), "itemPrice", a.get("sp"), "qty", f[1], "total", money(price)));
        }
        boolean promo = p != null && sub >= Double.parseDouble(p.get("minOrder")), free = promo && "1".equals(p.get("freeDelivery"));
        double off = !promo ? 0 : Math.min(Double.parseDouble(p.get("maxDiscount")), p.get("discount").endsWith("%")
                ? sub * Double.parseDouble(p.get("discount").replace("%", "")) / 100 : Double.parseDouble(p.get("discount")));
        double del = "1".equals(o.get("orderType")) && !free && sub < Double.parseDouble(s.get("onlineOrdersMinValue"))
                ? Double.parseDouble(s.get("onlineOrdersDeliveryCharges")) : 0;
        tax = tax * (sub - off) / sub;
        List<String> types = Arrays.asList(s.get("orderTypes").split(","));
        return ok("Cart", "rows", obj("orderId", o.get("orderId"), "orderType", o.get("orderType"), "onlineOrderStatus", o.get("status"), "items", rows,
                "deliveryAddress", find(addresses, "deliveryAddressId", o.get("deliveryAddressId")), "orderDetails", rec("subTotal", money(sub),
                        "taxes", money(tax), "deliveryCharges", money(del), "discount", money(off), "saving", money(mrp - sub + off),
                        "totalAmt", money(sub - off + tax + del), "paymentMode", o.get("paymentMode"),
                        "carNumber", "4".equals(o.get("orderType")) ? o.get("carNumber") : "", "onlineOrdersDelivery", types.contains("1") ? "1" : "0",
                        "onlineOrdersSelfPickup", types.contains("2") ? "1" : "0", "inCarOrders", types.contains("4") ? "1" : "0",
                        "store_address", s.get("address"), "latitude", s.get("lat"), "longitude", s.get("long"))));
    }

    Object enquiry(Req r) {
        auth(r);
        need(!r.p("name").isEmpty(), "Please enter your name");
        need(r.p("contact_number").matches("\\d{10}"), "Please enter a valid 10 digit mobile number");
        need(r.p("email_id").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "Please enter a valid email");
        need(!r.p("city").isEmpty(), "Please enter your city");
        return keep(enquiries, r, "Thank you! Our team will get in touch with you soon.");
    }

    Object feedback(Req r) {
        auth(r);
        double sum = 0;
        for (String k : new String[]{"menu_rating", "offer_rating", "payment_rating", "staff_rating", "service_rating", "rating"})
            sum += r.p(k).matches("\\d+(\\.\\d+)?") ? Double.parseDouble(r.p(k)) : 0;
        need(sum > 0, "Please rate us");
        return keep(feedbacks, r, "Thank you for your feedback!");
    }

    Object sections(Req r, boolean withItems) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> s : isBrand(r.p("businessId")) ? seed.sections : new ArrayList<Map<String, String>>()) {
            Map<String, Object> c = new LinkedHashMap<>(with(s, "businessId", r.p("businessId"), "status", "1"));
            if (withItems)
                c.put("menuItemModelList", items(i -> i.get("sectionId").equals(s.get("id"))));
            out.add(c);
        }
        return ok(out.isEmpty() ? "No menu found" : "Menu sections", "sectionList", out);
    }

    /** Matching items grouped by section (FeedMenuModel: sectionId, sectionName, image, items). */
    Object searchGrouped(Req r) {
        List<Map<String, Object>> found = search(r.p("businessId"), r.p("searchString")), out = new ArrayList<>();
        for (Map<String, String> s : seed.sections) {
            List<Map<String, Object>> in = found.stream().filter(i -> s.get("id").equals(i.get("sectionId"))).collect(Collectors.toList());
            if (!in.isEmpty())
                out.add(obj("sectionId", s.get("id"), "sectionName", s.get("sectionName"), "image", s.get("image"), "items", in));
        }
        return ok("Search results", "items", out);
    }

    /** Balance (credits "1" less debits "2") and the transactions, newest first. */
    Object wallet(Req r) {
        List<Map<String, String>> t = mine(seed.wallet, auth(r).get("contactMappingId"));
        double bal = t.stream().mapToDouble(x -> ("2".equals(x.get("txn_type")) ? -1 : 1) * Double.parseDouble(x.get("amount"))).sum();
        Collections.reverse(t);
        return ok("Wallet", "balance", String.format(Locale.US, "%.0f", bal), "transactions", t);
    }

    /** The brand's notifications and the user's own, newest first. */
    Object notifications(Req r) {
        String cm = auth(r).get("contactMappingId");
        List<Map<String, String>> out = seed.notifications.stream()
                .filter(n -> n.get("contact_mapping_id").isEmpty() || n.get("contact_mapping_id").equals(cm))
                .map(n -> with(n, "parent_business_id", seed.brand.get("id"), "business_id", r.p("businessId"))).collect(Collectors.toList());
        Collections.reverse(out);
        return ok("Notifications", "rows", Collections.singletonMap("user_notification", out));
    }

    // ---- helpers ----
    /** Menu items passing the test, with section name, template steps ("templates") and their add-ons ("template"). */
    List<Map<String, Object>> items(Predicate<Map<String, String>> t) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> i : filter(seed.items, t)) {
            Map<String, Object> c = new LinkedHashMap<>(with(i, "sectionName", find(seed.sections, "id", i.get("sectionId")).get("sectionName"),
                    "status", "1", "availableFlag", "1"));
            List<String> ids = Arrays.asList(i.get("templateIds").split(","));
            List<Map<String, String>> steps = filter(seed.templates, tp -> ids.contains(tp.get("templateId")));
            c.put("templates", steps);
            c.put("template", filter(seed.addons, a -> ids.contains(a.get("templateId"))).stream().map(a -> with(a, "parentId", i.get("id"),
                    "sectionName", find(steps, "templateId", a.get("templateId")).get("headerName"))).collect(Collectors.toList()));
            out.add(c);
        }
        return out;
    }

    List<Map<String, Object>> search(String businessId, String word) {
        String w = word.toLowerCase(Locale.US);
        return items(i -> isBrand(businessId) && !w.isEmpty() && i.get("itemName").toLowerCase(Locale.US).contains(w));
    }

    /** Keeps the request's fields in the list and answers status 1. */
    Object keep(List<Map<String, String>> list, Req r, String msg) {
        list.add(with(r.p, "keptAt", now()));
        return ok(msg);
    }

    /** The user whose token the request carries; "Invalid Token" for a missing, unknown or replaced token. */
    Map<String, String> auth(Req r) {
        Map<String, String> u = r.p("token").isEmpty() ? null : find(seed.users, "token", r.p("token"));
        need(u != null && u.get("token").equals(r.p("token")), "Invalid Token");
        return u;
    }

    /** Whether a delivering store ("1") has the address (or its locality) within its delivery radius. */
    boolean delivers(Map<String, String> a) {
        Map<String, String> loc = find(seed.localities, "localityName", a.get("locality"));
        boolean own = loc == null || !Objects.toString(a.get("latitude"), "").isEmpty();
        try {
            double lat = Double.parseDouble((own ? a : loc).get("latitude")), lon = Double.parseDouble((own ? a : loc).get("longitude"));
            return seed.stores.stream().anyMatch(s -> s.get("orderTypes").contains("1")
                    && km(lat, lon, s.get("lat"), s.get("long")) <= Double.parseDouble(s.get("onlineDeliveryRadius")));
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Haversine distance in km. */
    static double km(double lat, double lon, String lat2, String lon2) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(Double.parseDouble(lat2));
        double dp = p2 - p1, dl = Math.toRadians(Double.parseDouble(lon2) - lon);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    boolean isBrand(String id) {
        return seed.brand.get("id").equals(id) || find(seed.stores, "id", id) != null;
    }

    static List<Map<String, String>> filter(List<Map<String, String>> list, Predicate<Map<String, String>> t) {
        return list.stream().filter(t).collect(Collectors.toList());
    }

    static List<Map<String, String>> mine(List<Map<String, String>> list, String contactMappingId) {
        return filter(list, m -> m.get("contactMappingId").equals(contactMappingId));
    }

    static Map<String, String> find(List<Map<String, String>> list, String key, String value) {
        return list.stream().filter(m -> value != null && value.equalsIgnoreCase(m.get(key))).findFirst().orElse(null);
    }

    /** A copy of m with the given keys set. */
    static Map<String, String> with(Map<String, String> m, String... kv) {
        Map<String, String> c = new LinkedHashMap<>(m);
        for (int i = 0; i < kv.length; i += 2)
            c.put(kv[i], kv[i + 1]);
        return c;
    }

    static Map<String, String> rec(String... kv) {
        return with(Collections.emptyMap(), kv);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** An amount as the app shows it: two decimals, none when whole ("597", "29.85"). */
    static String money(double v) {
        return String.format(Locale.US, "%.2f", v).replaceAll("\\.00$", "");
    }

    static Map<String, Object> ok(String msg, Object... kv) {
        Map<String, Object> m = obj("status", 1, "msg", msg);
        m.putAll(obj(kv));
        return m;
    }

    static Map<String, Object> fail(String msg) {
        Map<String, Object> m = ok(msg);
        m.put("status", 0);
        return m;
    }

    static void need(boolean ok, String msg) {
        if (!ok)
            throw new Answer(fail(msg));
    }

    static Req need(Req r, boolean ok, String msg) {
        need(ok, msg);
        return r;
    }

    String next() {
        return String.valueOf(++seq);
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String read(InputStream in) {
        Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }
}
