// Stand-in for the AgriQuery app's backend (not the real server): the in-memory state loaded from
// stubs/seed.json and the work behind every /api endpoint. Used by BackendStub.
package com.albezo.agriquery.stub;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.*;
import java.util.regex.Pattern;
import static java.util.stream.Collectors.*;

final class StubData {
  static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  static final String[][] FIELDS = {{"product", "商品名"}, {"brand", "品牌"}, {"category", "类别"}, {"spec", "规格"},
    {"cert", "登记证号"}, {"pesticide", "农药名称"}, {"ingredient", "有效成分"}, {"crop", "作物"}, {"pest", "防治对象"}};
  static final String[] COMBINED = {"product", "pesticide", "crop", "pest", "ingredient"};
  static final String[] SHELF_KEYS = {"id", "product_name", "category", "brand", "spec", "stock_remain", "image_url", "stock_expired",
    "stock_occupied", "price_small", "price_big", "cert_number", "production_date"};
  static final String[] REG_KEYS = {"product_name", "registration_no", "registration_holder", "formulation", "toxicity", "category",
    "total_active_ingredient_content", "first_approved_date", "valid_until", "shelf_life"}; // key order = display order
  static final String[] LABEL_KEYS = {"使用技术要求", "产品性能", "注意事项", "中毒急救措施", "储存和运输方法", "质量保证期", "备注"};

  /** A business failure: HTTP status and JSON body. */
  static final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status; final JsonObject body;
    Fail(int status, JsonObject body) { super(body.toString(), null, false, false); this.status = status; this.body = body; }
  }
  static Fail fail(int status, String error) { return new Fail(status, o("ok", false, "error", error)); }

  static final class Rec { int y, m; String customer, area, goods; double kg, qty, amount; }
  static final class Person { String name, region; double[] target = new double[13], actual = new double[13]; }

  private final Consumer<String> log;
  private final SecureRandom rnd = new SecureRandom();
  final LocalDateTime loadedAt = LocalDateTime.now().withNano(0);
  private final LocalDate today0 = loadedAt.toLocalDate();
  private final String dataVersion = loadedAt.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
  private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
  private final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
  private final Map<Integer, JsonObject> products = new TreeMap<>(), inventory = new TreeMap<>();
  private final Map<Integer, Map<String, String>> haystacks = new HashMap<>();
  private final Map<Integer, JsonObject> shelfById = new LinkedHashMap<>();
  private final List<JsonObject> bills = new ArrayList<>(), blHits = new ArrayList<>(), lpHits = new ArrayList<>();
  private final List<String> blacklist = new ArrayList<>();
  private final Map<String, String> states = new LinkedHashMap<>();
  private final JsonObject labelDefaults;
  private final List<Rec> records = new ArrayList<>();
  private final List<JsonObject> visits = new ArrayList<>();
  private final List<String> visitPeople = new ArrayList<>();
  private final List<Person> people = new ArrayList<>();
  private final Map<String, List<String>> regionMap = new LinkedHashMap<>();
  private boolean fillOpen; private int activeMonth; private String boardUpdatedAt;
  private final Map<String, List<JsonObject>> favorites = new HashMap<>();
  private int favSeq = 0;
  private boolean loading = true;

  StubData(Path seedFile, Consumer<String> log) {
    this.log = log;
    JsonObject seed;
    try { seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject(); }
    catch (Exception e) { throw new IllegalStateException("cannot read seed " + seedFile.toAbsolutePath() + ": " + e, e); }
    for (JsonElement e : arr(seed, "accounts")) accounts.put(s(e, "account"), e.getAsJsonObject().deepCopy());
    labelDefaults = seed.getAsJsonObject("label_defaults");
    for (JsonElement e : arr(seed, "shelf")) shelfById.put(i(e.getAsJsonObject(), "id"), e.getAsJsonObject());
    for (JsonElement e : arr(seed, "products")) loadProduct(e.getAsJsonObject());
    for (JsonElement e : arr(seed, "products")) // seed products.copies: more of the product under the ids after its own
      for (int k = 1; k < i(e.getAsJsonObject(), "copies"); k++) { JsonObject c = e.getAsJsonObject().deepCopy(); c.addProperty("id", i(c, "id") + k); loadProduct(c); }
    for (JsonElement e : arr(seed, "blacklist_keywords")) blacklist.add(e.getAsString());
    for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("bill_states").entrySet()) states.put(e.getKey(), e.getValue().getAsString());
    for (JsonElement e : arr(seed, "bills")) addBill(e.getAsJsonObject(), loadedAt.minusMinutes(i(e.getAsJsonObject(), "min_ago")));
    for (JsonElement e : arr(seed, "sales_records")) {
      JsonArray a = e.getAsJsonArray(); Rec r = new Rec();
      YearMonth ym = YearMonth.from(today0).minusMonths(a.get(0).getAsInt());
      r.y = ym.getYear(); r.m = ym.getMonthValue(); r.customer = a.get(1).getAsString(); r.area = a.get(2).getAsString();
      r.goods = a.get(3).getAsString(); r.kg = a.get(4).getAsDouble(); r.qty = a.get(5).getAsDouble(); r.amount = a.get(6).getAsDouble();
      records.add(r);
    }
    for (JsonElement e : arr(seed, "visits")) {
      JsonArray a = e.getAsJsonArray();
      LocalDateTime in = today0.minusDays(a.get(6).getAsInt()).atTime(LocalTime.parse(a.get(7).getAsString()));
      JsonObject v = o("salesperson", a.get(0), "customer", a.get(1), "customer_code", a.get(2), "dept", a.get(3), "status", a.get(4),
        "source", a.get(5), "sign_in", TS.format(in), "sign_out", TS.format(in.plusMinutes(a.get(8).getAsInt())), "duration", a.get(8),
        "line", a.get(9), "result", a.get(10), "no_visit_days", a.get(11), "export_time", TS.format(loadedAt.minusHours(1)));
      visits.add(v);
      if (!visitPeople.contains(s(v, "salesperson"))) visitPeople.add(s(v, "salesperson"));
    }
    visits.sort(Comparator.comparing((JsonObject v) -> s(v, "sign_in")).reversed());
    JsonObject board = seed.getAsJsonObject("sales_board");
    fillOpen = board.get("fill_open").getAsBoolean();
    activeMonth = i(board, "active_month") == 0 ? today0.getMonthValue() : i(board, "active_month");
    boardUpdatedAt = TS.format(loadedAt);
    for (JsonElement e : arr(board, "people")) {
      JsonObject p = e.getAsJsonObject(); Person x = new Person(); x.name = s(p, "name"); x.region = s(p, "region");
      for (int m = 1; m <= 12; m++) {
        x.target[m] = p.getAsJsonArray("target").get(m - 1).getAsDouble();
        x.actual[m] = m <= today0.getMonthValue() ? p.getAsJsonArray("actual").get(m - 1).getAsDouble() : 0; // no actuals for future months
      }
      people.add(x);
    }
    setRegionMap(board.getAsJsonObject("region_map"), "replace");
    for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("favorites").entrySet())
      for (JsonElement f : e.getValue().getAsJsonArray()) {
        JsonObject fo = f.getAsJsonObject();
        addFavorite(e.getKey(), s(fo, "kind"), fo.get("spec"), s(fo, "label"), loadedAt.minusDays(i(fo, "days_ago")));
      }
    loading = false;
  }

  // ---------- JSON helpers ----------
  static JsonObject o(Object... kv) { return put(new JsonObject(), kv); }
  static JsonObject put(JsonObject r, Object... kv) { for (int k = 0; k < kv.length; k += 2) r.add((String) kv[k], j(kv[k + 1])); return r; }
  static String qs(Map<String, String> q, String k) { return q.getOrDefault(k, "").trim(); }
  static JsonElement j(Object v) {
    if (v == null) return JsonNull.INSTANCE;
    if (v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof String) return new JsonPrimitive((String) v);
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    if (v instanceof Double) { double d = (Double) v; return d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(d); }
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    return GSON.toJsonTree(v);
  }
  static String s(JsonElement x, String k) {
    JsonElement v = x != null && x.isJsonObject() ? x.getAsJsonObject().get(k) : null;
    return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
  }
  static int i(JsonObject x, String k) { JsonElement v = x.get(k); return v == null || v.isJsonNull() ? 0 : v.getAsInt(); }
  static double d(JsonObject x, String k) { JsonElement v = x.get(k); return v == null || v.isJsonNull() ? 0 : v.getAsDouble(); }
  static JsonArray arr(JsonObject x, String k) { JsonElement v = x.get(k); return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray(); }
  static double r2(double v) { return Math.round(v * 100) / 100.0; }
  static String num(double v) { return v == Math.rint(v) ? Long.toString((long) v) : Double.toString(r2(v)); }
  static int intParam(Map<String, String> q, String k, int def) {
    String v = q.get(k);
    if (v == null || v.isBlank()) return def;
    try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw fail(400, "参数 " + k + " 不是整数"); }
  }
  static <T> JsonArray list(Collection<T> c, Function<T, Object> f) { JsonArray a = new JsonArray(); for (T t : c) a.add(j(f.apply(t))); return a; }
  String token() { return String.format("%032x", new java.math.BigInteger(128, rnd)); }

  // ---------- products ----------
  private void loadProduct(JsonObject p) {
    int id = i(p, "id");
    products.put(id, p);
    JsonObject inv = p.deepCopy();
    for (String k : List.of("reg", "ai", "usage", "label", "stock_days")) inv.remove(k);
    JsonObject sr = shelfById.get(id);
    if (sr != null) {
      LocalDate prod = today0.minusDays(i(sr, "prod_days_ago")), exp = prod.plusDays(i(sr, "shelf_days"));
      long remain = ChronoUnit.DAYS.between(today0, exp);
      put(inv, "production_date", "" + prod, "shelf_prod_date", "" + prod, "shelf_life_days", sr.get("shelf_days"), "shelf_expire_date", "" + exp);
      if (remain <= 90) // the near-expiry alert table lists batches within 3 months of expiry
        put(inv, "alert_prod_date", "" + prod, "alert_life_days", sr.get("shelf_days"), "alert_expire_date", "" + exp, "alert_remain_days", remain,
          "alert_qty", p.get("stock_remain"));
    }
    if (!inv.has("overall_status")) inv.addProperty("overall_status", s(p, "cert_number").isBlank() ? "非农药产品，无登记证" : "登记证有效");
    inventory.put(id, inv);
    JsonObject reg = p.getAsJsonObject("reg");
    String ing = col(p, "ai", 0) + " " + col(p, "ai", 1);
    haystacks.put(id, Map.of("product", s(p, "product_name"), "brand", s(p, "brand"), "category", s(p, "category"), "spec", s(p, "spec"),
      "cert", s(p, "cert_number"), "pesticide", s(reg, "product_name") + " " + s(reg, "formulation") + " " + ing, "ingredient", ing,
      "crop", col(p, "usage", 0), "pest", col(p, "usage", 1)));
  }

  /** Matches every whitespace-separated term of q (a '%' is a wildcard) in one of the fields; returns the matched fields, or null. */
  private List<String> match(int id, String field, String q) {
    Map<String, String> h = haystacks.get(id);
    Collection<String> fs = field.equals("all") ? Arrays.stream(FIELDS).map(f -> f[0]).toList() : List.of(field);
    Set<String> matched = new LinkedHashSet<>();
    for (String term : q.trim().split("\\s+")) {
      if (term.replace("%", "").isEmpty()) continue;
      Pattern pt = Pattern.compile(Arrays.stream(term.split("%", -1)).map(Pattern::quote).collect(joining(".*")),
        Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
      boolean any = false;
      for (String f : fs) if (pt.matcher(h.get(f)).find()) { matched.add(f); any = true; }
      if (!any) return null;
    }
    return new ArrayList<>(matched);
  }
  private static String fieldName(String f) {
    String k = f.equals("name") ? "product" : f.equals("cert_number") ? "cert" : f;
    if (k.equals("all")) return k;
    for (String[] x : FIELDS) if (x[0].equals(k)) return k;
    throw fail(400, "不支持的查询字段：" + f);
  }
  private static String fieldLabel(String f) { for (String[] x : FIELDS) if (x[0].equals(f)) return x[1]; return "全部"; }
  private JsonObject item(int id, List<String> matched) { JsonObject r = inventory.get(id).deepCopy(); r.add("matched", j(matched)); return r; }

  JsonObject search(Map<String, String> q) {
    int limit = Math.max(1, intParam(q, "limit", 60));
    List<String[]> crit = new ArrayList<>();
    String field, query;
    for (String k : COMBINED) if (!q.containsKey("q") && !q.getOrDefault(k, "").isBlank()) crit.add(new String[]{k, q.get(k)});
    if (!crit.isEmpty() || !q.containsKey("q") && !q.containsKey("field")) {
      field = "combined"; query = crit.stream().map(c -> c[0] + "=" + c[1]).collect(joining(" "));
    } else {
      String fv = qs(q, "field");
      field = fieldName(fv.isEmpty() ? "all" : fv);
      query = q.getOrDefault("q", "%");
      crit.add(new String[]{field, query});
    }
    JsonArray results = new JsonArray(); int total = 0;
    for (int id : products.keySet()) {
      Set<String> m = new LinkedHashSet<>(); boolean ok = true;
      for (String[] c : crit) { List<String> r = match(id, c[0], c[1]); if (r == null) { ok = false; break; } m.addAll(r); }
      if (!ok) continue;
      if (total++ < limit) results.add(item(id, new ArrayList<>(m)));
    }
    return o("field", field, "label", field.equals("combined") ? "组合查询" : fieldLabel(field), "query", query,
      "count", results.size(), "total", total, "results", results);
  }

  JsonObject browse(Map<String, String> q) {
    String cat = qs(q, "cat"), kw = q.getOrDefault("q", "");
    String fv = qs(q, "field"), field = fieldName(fv.isEmpty() ? "all" : fv);
    int page = Math.max(1, intParam(q, "page", 1)), size = Math.min(500, Math.max(1, intParam(q, "page_size", 60)));
    List<Integer> hits = new ArrayList<>();
    Map<String, Integer> facets = new LinkedHashMap<>();
    for (int id : products.keySet()) {
      String c = s(products.get(id), "category");
      facets.merge(c, 1, Integer::sum);
      List<String> m = match(id, field, kw);
      if ((cat.isEmpty() || cat.equals(c)) && m != null) hits.add(id);
    }
    JsonArray results = new JsonArray();
    for (int k = (page - 1) * size; k < Math.min(hits.size(), page * size); k++) results.add(item(hits.get(k), match(hits.get(k), field, kw)));
    return o("total", hits.size(), "all_count", products.size(), "page", page, "page_size", size, "count", results.size(),
      "results", results, "facets", list(facets.entrySet(), e -> o("cat", e.getKey(), "count", e.getValue())), "data_version", dataVersion);
  }

  JsonObject product(String idText) {
    JsonObject p;
    try { p = products.get(Integer.parseInt(idText)); } catch (NumberFormatException e) { p = null; }
    if (p == null) throw new Fail(404, o("error", "商品不存在"));
    JsonObject reg = new JsonObject(), seedReg = p.getAsJsonObject("reg"), sr = shelfById.get(i(p, "id"));
    String guarantee = sr != null ? guarantee(i(sr, "shelf_days")) : s(labelDefaults, "质量保证期");
    boolean pesticide = !s(p, "cert_number").isBlank();
    if (pesticide && seedReg != null) {
      for (String k : REG_KEYS) reg.addProperty(k, s(seedReg, k));
      put(reg, "registration_no", p.get("cert_number"), "category", p.get("category"), "shelf_life", guarantee, "remarks", s(seedReg, "remarks"));
    }
    JsonObject label = new JsonObject(), own = p.has("label") ? p.getAsJsonObject("label") : new JsonObject();
    for (String k : LABEL_KEYS) {
      String v = own.has(k) ? s(own, k) : pesticide && !k.equals("质量保证期") ? s(labelDefaults, k) : "";
      if (k.equals("质量保证期") && v.isBlank()) v = guarantee;
      if (!v.isBlank()) label.addProperty(k, v);
    }
    return o("inventory", item(i(p, "id"), List.of()), "registration", reg,
      "active_ingredients", list(arr(p, "ai").asList(), a -> o("name", s3(a, 0), "name_en", s3(a, 1), "content", s3(a, 2))),
      "usage_instructions", list(arr(p, "usage").asList(), u -> o("crop", s3(u, 0), "target_pest", s3(u, 1), "dosage", s3(u, 2), "application_method", s3(u, 3))),
      "label", label, "meta", o("last_stock_at", TS.format(loadedAt.minusDays(i(p, "stock_days")).withHour(8).withMinute(30).withSecond(0)),
        "last_archive_at", TS.format(loadedAt.toLocalDate().atTime(2, 0))));
  }
  private static String s3(JsonElement a, int k) { return a.getAsJsonArray().get(k).getAsString(); }
  /** Column k of the tuples in p[key], joined with spaces. */
  private static String col(JsonObject p, String key, int k) { return arr(p, key).asList().stream().map(a -> s3(a, k)).collect(joining(" ")); }
  private static String guarantee(int days) { return days % 365 == 0 ? days / 365 + "年" : days + "天"; }

  /** Image for a product's image_url path: null if no product names it; the colour comes from the product id. */
  Integer imageProductId(String path) {
    for (JsonObject p : products.values()) if (path.equals(s(p, "image_url"))) return i(p, "id");
    return null;
  }

  JsonObject shelfLife() {
    LocalDate today = LocalDate.now();
    Map<String, Integer> counts = new LinkedHashMap<>(), cross = new LinkedHashMap<>();
    for (String b : List.of("all", "expired", "m1", "m3", "m6", "ok")) counts.put(b, 0);
    List<JsonObject> items = new ArrayList<>();
    for (JsonObject r : shelfById.values()) {
      JsonObject p = products.get(i(r, "id")), inv = inventory.get(i(r, "id"));
      if (p == null) continue;
      LocalDate prod = today0.minusDays(i(r, "prod_days_ago")), exp = prod.plusDays(i(r, "shelf_days"));
      long remain = ChronoUnit.DAYS.between(today, exp);
      String bucket = remain < 0 ? "expired" : remain <= 30 ? "m1" : remain <= 90 ? "m3" : remain <= 180 ? "m6" : "ok";
      counts.merge("all", 1, Integer::sum); counts.merge(bucket, 1, Integer::sum); cross.merge(s(r, "cross"), 1, Integer::sum);
      JsonObject it = new JsonObject();
      for (String k : SHELF_KEYS) if (inv.has(k)) it.add(k, inv.get(k));
      items.add(put(it, "prod_date", "" + prod, "guarantee", guarantee(i(r, "shelf_days")), "shelf_days", r.get("shelf_days"), "expire_date", "" + exp,
        "remain_days", remain, "bucket", bucket, "estimated", r.get("estimated"), "source", r.get("source"), "cross", r.get("cross"),
        "alert_expire_date", remain <= 90 ? "" + exp : "", "alert_qty", remain <= 90 ? s(p, "stock_remain") : "", "stock_by_warehouse", r.get("warehouses")));
    }
    items.sort(Comparator.comparingInt((JsonObject x) -> i(x, "remain_days")).thenComparingInt(x -> i(x, "id")));
    return o("ok", true, "today", today.toString(), "counts", counts, "cross", cross, "total", items.size(), "items", j(items));
  }

  // ---------- sales bills and alerts ----------
  /** Adds a bill (seed shape: bill_id, bill_no, state, consumer_name, work_oper, area, address, goods[]) with its blacklist and low-price hits. */
  JsonObject addBill(JsonObject b, LocalDateTime at) {
    String no = s(b, "bill_no"), time = TS.format(at.withNano(0));
    if (no.isBlank() || bills.stream().anyMatch(x -> s(x, "bill_no").equals(no))) throw fail(400, "单据号为空或重复：" + no);
    JsonArray goods = new JsonArray(); double amount = 0; int low = 0; List<String> qtys = new ArrayList<>();
    JsonObject base = o("bill_no", no, "goods_name", null, "consumer_name", s(b, "consumer_name"), "work_oper", s(b, "work_oper"), "work_time", time);
    for (JsonElement e : arr(b, "goods")) {
      JsonObject g = e.getAsJsonObject();
      double qty = d(g, "quantity"), price = d(g, "price"), std = g.has("std_price") ? d(g, "std_price") : price;
      boolean lp = price < std; double pct = lp ? Math.round((std - price) / std * 1000) / 10.0 : 0;
      amount += qty * price; if (lp) low++;
      String unit = s(g, "unit"), name = s(g, "goods_name");
      qtys.add(num(qty) + unit);
      goods.add(o("goods_name", name, "quantity", qty, "unit", unit, "price", price, "qty_mix", num(qty) + unit,
        "is_lowprice", lp, "std_price", std, "discount_pct", pct));
      JsonObject hit = put(base.deepCopy(), "goods_name", name, "quantity", qty, "unit", unit);
      for (String kw : blacklist) if (name.contains(kw)) blHits.add(put(hit.deepCopy(), "keyword", kw, "hit_at", time));
      if (lp) lpHits.add(put(hit.deepCopy(), "cur_price", price, "std_price", std, "discount_pct", pct, "hit_at", time));
    }
    String state = s(b, "state").isBlank() ? "UN_APPROVED" : s(b, "state");
    JsonObject bill = o("bill_id", b.has("bill_id") ? b.get("bill_id") : j(bills.size() + 1001), "bill_no", no, "state", state,
      "state_cn", states.getOrDefault(state, state), "consumer_name", s(b, "consumer_name"), "work_oper", s(b, "work_oper"),
      "area", s(b, "area"), "work_time", time, "amount", r2(amount), "goods_count", goods.size(), "qty_str", String.join(" ", qtys),
      "address", s(b, "address"), "lowprice_count", low, "goods", goods);
    bills.add(bill);
    bills.sort(Comparator.comparing((JsonObject x) -> s(x, "work_time")).reversed());
    if (!loading) log.accept("bill-added bill_no=" + no + " work_time=" + time + " amount=" + r2(amount));
    return bill;
  }

  JsonObject salesAlert(Map<String, String> q, JsonObject acc) {
    String state = qs(q, "state"), kw = qs(q, "q").toLowerCase(Locale.ROOT);
    Map<String, Integer> stats = new LinkedHashMap<>();
    for (String st : states.keySet()) stats.put(st, 0);
    int lowBills = 0;
    List<JsonObject> hits = new ArrayList<>();
    for (JsonObject b : bills) {
      stats.merge(s(b, "state"), 1, Integer::sum);
      boolean low = i(b, "lowprice_count") > 0;
      if (low) lowBills++;
      boolean stOk = state.isEmpty() || state.equals(s(b, "state")) || state.equals(s(b, "state_cn")) || state.equals("low_price") && low;
      String text = String.join(" ", s(b, "bill_no"), s(b, "consumer_name"), s(b, "work_oper"), s(b, "area"), s(b, "address"),
        arr(b, "goods").asList().stream().map(g -> s(g, "goods_name")).collect(joining(" "))).toLowerCase(Locale.ROOT);
      if (stOk && (kw.isEmpty() || text.contains(kw))) hits.add(b);
    }
    stats.put("low_price", lowBills);
    String size = q.getOrDefault("size", "all");
    int page = Math.max(1, intParam(q, "page", 1)), ps = size.equals("all") ? Math.max(1, hits.size()) : Math.max(1, intParam(q, "size", 50));
    List<JsonObject> pageBills = hits.subList(Math.min(hits.size(), (page - 1) * ps), Math.min(hits.size(), page * ps));
    return o("ok", true, "is_admin", "admin".equals(s(acc, "role")), "stats", stats, "stats_total", bills.size(),
      "blacklist_count", blHits.size(), "lowprice_bills", lowBills, "sync_at", TS.format(LocalDateTime.now().withNano(0)),
      "total", hits.size(), "page", page, "page_size", ps, "truncated", pageBills.size() < hits.size(),
      "size_mode", size.equals("all") ? "all" : "page", "bills", j(pageBills));
  }

  JsonObject feed(Map<String, String> q) {
    LocalDateTime now = LocalDateTime.now().withNano(0);
    String since = qs(q, "since"), from;
    int limit = Math.min(500, Math.max(1, intParam(q, "limit", 30)));
    try { from = since.isEmpty() ? TS.format(now.minusHours(24)) : TS.format(LocalDateTime.parse(since, TS)); }
    catch (Exception e) { return o("ok", false, "error", "since 格式应为 yyyy-MM-dd HH:mm:ss", "server_time", TS.format(now)); }
    Function<List<JsonObject>, JsonArray> pick = l -> j(l.stream().filter(h -> s(h, "hit_at").compareTo(from) > 0)
      .sorted(Comparator.comparing((JsonObject h) -> s(h, "hit_at")).reversed()).limit(limit).toList()).getAsJsonArray();
    List<JsonObject> sales = bills.stream().filter(b -> s(b, "work_time").compareTo(from) > 0).limit(limit)
      .map(b -> o("bill_no", b.get("bill_no"), "consumer_name", b.get("consumer_name"), "work_oper", b.get("work_oper"),
        "work_time", b.get("work_time"), "amount", b.get("amount"), "state_cn", b.get("state_cn"), "goods_count", b.get("goods_count")))
      .toList();
    return o("ok", true, "server_time", TS.format(now), "since", since, "blacklist", pick.apply(blHits), "lowprice", pick.apply(lpHits), "sales", j(sales));
  }

  // ---------- rank and consumption ----------
  /** The given keys first, then the summed kg, qty and amount of the records. */
  private static JsonObject sum(List<Rec> rs, Object... first) {
    double kg = 0, qty = 0, amt = 0;
    for (Rec r : rs) { kg += r.kg; qty += r.qty; amt += r.amount; }
    return put(o(first), "kg", r2(kg), "qty", r2(qty), "amount", r2(amt));
  }
  private List<Integer> years() { return records.stream().map(r -> r.y).distinct().sorted(Comparator.reverseOrder()).toList(); }
  private String areasOf(List<Rec> rs) { return rs.stream().map(r -> r.area).distinct().collect(joining("、")); }

  JsonObject rank(Map<String, String> q) {
    int year = intParam(q, "year", today0.getYear()), month = intParam(q, "month", today0.getMonthValue());
    String area = qs(q, "area");
    if (month < 0 || month > 12) return o("ok", false, "error", "月份无效：" + month);
    Map<String, List<Rec>> byGoods = records.stream().filter(r -> r.y == year && (month == 0 || r.m == month) && (area.isEmpty() || area.equals(r.area)))
      .collect(groupingBy(r -> r.goods, LinkedHashMap::new, toList()));
    List<JsonObject> rows = new ArrayList<>();
    byGoods.forEach((g, rs) -> { JsonObject x = sum(rs, "rank", 0, "name", g); rows.add(put(x, "qty_mix", num(d(x, "qty")) + "件", "area", areasOf(rs))); });
    rows.sort(Comparator.comparingDouble((JsonObject x) -> -d(x, "amount")));
    for (int k = 0; k < rows.size(); k++) rows.get(k).addProperty("rank", k + 1);
    return o("ok", true, "year", year, "month", month, "area", area, "rows", j(rows),
      "meta", o("years", years(), "months", records.stream().filter(r -> r.y == year).map(r -> r.m).distinct().sorted().toList(),
        "areas", records.stream().map(r -> r.area).distinct().toList()), "updated_at", TS.format(loadedAt));
  }

  JsonObject consumption(Map<String, String> q) {
    String type = q.getOrDefault("type", ""), area = qs(q, "area");
    String kw = qs(q, "q"), gq = qs(q, "gq"), cq = qs(q, "cq");
    int year = intParam(q, "year", 0);
    if (!List.of("goods", "consumer", "pair").contains(type)) return o("ok", false, "error", "未知的查询类型：" + type, "type", type);
    String gk = type.equals("goods") ? kw : type.equals("pair") ? gq : "", ck = type.equals("consumer") ? kw : type.equals("pair") ? cq : "";
    Function<Rec, String> key = type.equals("goods") ? r -> r.goods : type.equals("consumer") ? r -> r.customer : r -> r.customer + " · " + r.goods;
    Map<String, List<Rec>> groups = records.stream().filter(r -> (year == 0 || r.y == year) && (area.isEmpty() || area.equals(r.area))
        && r.goods.toLowerCase(Locale.ROOT).contains(gk.toLowerCase(Locale.ROOT)) && r.customer.toLowerCase(Locale.ROOT).contains(ck.toLowerCase(Locale.ROOT)))
      .collect(groupingBy(key, LinkedHashMap::new, toList()));
    List<JsonObject> items = new ArrayList<>();
    groups.forEach((name, rs) -> {
      Rec f = rs.get(0);
      Map<Integer, List<Rec>> byMonth = rs.stream().collect(groupingBy(r -> r.y * 100 + r.m, TreeMap::new, toList()));
      items.add(put(sum(rs, "name", name, "customer", type.equals("goods") ? "" : f.customer, "goods", type.equals("consumer") ? "" : f.goods,
          "area", areasOf(rs), "year", year != 0 ? year : rs.stream().mapToInt(r -> r.y).max().getAsInt()), "updated_at", TS.format(loadedAt),
        "months", list(byMonth.entrySet(), e -> sum(e.getValue(), "year", e.getKey() / 100, "month", e.getKey() % 100))));
    });
    items.sort(Comparator.comparingDouble((JsonObject x) -> -d(x, "amount")));
    return o("ok", true, "type", type, "q", kw, "gq", gq, "cq", cq, "year", year, "area", area, "total_matched", items.size(),
      "items", j(items), "meta", o("years", years()));
  }

  // ---------- visits ----------
  JsonObject visits(Map<String, String> q, JsonObject acc) {
    LocalDate from, to;
    try {
      to = q.getOrDefault("to", "").isBlank() ? LocalDate.now() : LocalDate.parse(q.get("to").trim().substring(0, 10));
      from = q.getOrDefault("from", "").isBlank() ? to.minusDays(30) : LocalDate.parse(q.get("from").trim().substring(0, 10));
    } catch (Exception e) { return o("ok", false, "error", "日期格式应为 yyyy-MM-dd"); }
    String sp = q.getOrDefault("salesperson", "all").trim();
    boolean all = sp.isEmpty() || sp.equals("all");
    String f = from.toString(), t = to.toString();
    List<JsonObject> rows = visits.stream().filter(v -> s(v, "sign_in").substring(0, 10).compareTo(f) >= 0
      && s(v, "sign_in").substring(0, 10).compareTo(t) <= 0 && (all || sp.equals(s(v, "salesperson")))).toList();
    Map<String, Integer> chart = new LinkedHashMap<>();
    if (all) for (String n : visitPeople) chart.put(n, 0);
    else for (YearMonth ym = YearMonth.from(from); !ym.isAfter(YearMonth.from(to)); ym = ym.plusMonths(1)) chart.put(ym.toString(), 0);
    for (JsonObject v : rows) chart.merge(all ? s(v, "salesperson") : s(v, "sign_in").substring(0, 7), 1, Integer::sum);
    return o("ok", true, "role", s(acc, "role"), "self_name", s(acc, "name"), "range", o("from", f, "to", t), "people", visitPeople,
      "rows", j(rows), "chart", o("mode", all ? "by_person" : "by_month", "labels", new ArrayList<>(chart.keySet()), "values", new ArrayList<>(chart.values())));
  }

  // ---------- sales fill board ----------
  JsonObject sales(Map<String, String> q, JsonObject acc) {
    int year = intParam(q, "year", today0.getYear());
    boolean cur = year == today0.getYear(); // the board holds the current year only
    JsonObject totals = new JsonObject(); JsonArray data = new JsonArray();
    for (int m = 1; m <= 12; m++) { final int mm = m; totals.add(String.valueOf(m), j(r2(cur ? people.stream().mapToDouble(p -> p.target[mm]).sum() : 0))); }
    for (int k = 0; k < people.size() && cur; k++) {
      Person p = people.get(k); double annual = 0, ct = 0, ca = 0; JsonArray months = new JsonArray();
      for (int m = 1; m <= 12; m++) {
        annual += p.target[m];
        if (m <= activeMonth) { ct += p.target[m]; ca += p.actual[m]; }
        months.add(o("m", m, "id", (k + 1) * 100 + m, "target", p.target[m], "actual", p.actual[m]));
      }
      data.add(o("name", p.name, "region", p.region, "annual_target", r2(annual), "months", months, "cum_target", r2(ct),
        "cum_actual", r2(ca), "rate", ct > 0 ? Math.round(ca / ct * 10000) / 10000.0 : 0.0));
    }
    return o("ok", true, "role", s(acc, "role"), "self_name", s(acc, "name"), "year", year, "fill_open", fillOpen, "active_month", activeMonth,
      "auto_month", LocalDate.now().getMonthValue(), "updated_at", boardUpdatedAt, "region_map", regionMap, "month_total_target", totals,
      "people", people.stream().map(p -> p.name).toList(), "data", data);
  }
  private Person person(String name) {
    return people.stream().filter(p -> p.name.equals(name)).findFirst().orElseThrow(() -> fail(200, "业务员不存在：" + name));
  }
  private static int month(JsonObject b) {
    JsonElement m = b.get("month");
    if (m == null || m.isJsonNull() || !m.isJsonPrimitive() || m.getAsDouble() < 1 || m.getAsDouble() > 12) throw fail(200, "月份无效");
    return m.getAsInt();
  }
  private static Double amount(JsonObject b, String k) {
    JsonElement v = b.get(k);
    if (v == null || v.isJsonNull()) return null;
    try { double x = v.getAsDouble(); if (x >= 0 && !Double.isNaN(x) && !Double.isInfinite(x)) return x; } catch (RuntimeException ignored) { }
    throw fail(200, k + " 无效");
  }
  private void touch(String what) { boardUpdatedAt = TS.format(LocalDateTime.now().withNano(0)); log.accept(what); }

  JsonObject fill(JsonObject b, JsonObject acc) {
    Person p = person(s(b, "salesperson")); int m = month(b); Double t = amount(b, "target");
    if (!"admin".equals(s(acc, "role"))) {
      if (!p.name.equals(s(acc, "name"))) throw fail(200, "只能填报本人的目标");
      if (!fillOpen || m != activeMonth) throw fail(200, "未开放填报");
    }
    if (t == null) throw fail(200, "target 无效");
    p.target[m] = t;
    touch("sales-fill by=" + s(acc, "account") + " salesperson=" + p.name + " month=" + m + " target=" + num(t));
    return o("ok", true);
  }

  JsonObject adminSales(JsonObject b, JsonObject acc) {
    Person p = person(s(b, "salesperson")); int m = month(b); Double t = amount(b, "target"), a = amount(b, "actual");
    if (t != null) p.target[m] = t;
    if (a != null) p.actual[m] = a;
    touch("admin-sales salesperson=" + p.name + " month=" + m + " target=" + (t == null ? "-" : num(t)) + " actual=" + (a == null ? "-" : num(a)));
    return o("ok", true);
  }

  JsonObject fillSwitch(JsonObject b) {
    JsonElement open = b.get("open");
    Integer m = b.get("month") == null || b.get("month").isJsonNull() ? null : month(b);
    if (open != null && !open.isJsonNull()) fillOpen = open.getAsBoolean();
    if (m != null) activeMonth = m;
    touch("fill-switch open=" + fillOpen + " active_month=" + activeMonth);
    return o("ok", true, "fill_open", fillOpen, "active_month", activeMonth);
  }

  JsonObject setRegionMap(JsonObject map, String mode) {
    if (map == null) throw fail(200, "map 无效");
    Map<String, List<String>> next = "merge".equals(mode) ? new LinkedHashMap<>(regionMap) : new LinkedHashMap<>();
    for (Map.Entry<String, JsonElement> e : map.entrySet()) {
      if (!e.getValue().isJsonArray()) throw fail(200, "片区 " + e.getKey() + " 的人员须为数组");
      List<String> names = new ArrayList<>();
      for (JsonElement n : e.getValue().getAsJsonArray()) names.add(n.getAsString());
      next.put(e.getKey(), names);
    }
    regionMap.clear(); regionMap.putAll(next);
    for (Person p : people) regionMap.forEach((label, names) -> { if (names.contains(p.name)) p.region = label; });
    if (!loading) touch("region-map mode=" + mode + " regions=" + regionMap.keySet());
    return o("ok", true);
  }

  // ---------- accounts ----------
  JsonObject accountOf(String token) { String a = token == null ? null : tokens.get(token); return a == null ? null : accounts.get(a); }

  JsonObject login(JsonObject b) {
    String acc = s(b, "account").trim(), pw = s(b, "password");
    if (acc.isEmpty() || pw.isEmpty()) throw fail(401, "请输入账号和密码");
    JsonObject a = accounts.get(acc);
    if (a == null || !pw.equals(s(a, "password"))) { log.accept("login-failed account=" + acc); throw fail(401, "账号或密码错误"); }
    String token = token();
    tokens.put(token, acc);
    log.accept("login account=" + acc + " role=" + s(a, "role"));
    return o("ok", true, "token", token, "username", s(a, "account"), "role", s(a, "role"));
  }

  JsonObject sendCode(JsonObject b) {
    String acc = s(b, "name").isBlank() ? s(b, "phone").trim() : s(b, "name").trim(), email = s(b, "email").trim();
    JsonObject a = accounts.get(acc);
    if (a == null) throw fail(401, "账号不存在");
    if (email.isEmpty() || !email.equalsIgnoreCase(s(a, "email"))) throw fail(401, "邮箱与账号不匹配");
    String code = String.format("%06d", rnd.nextInt(1_000_000));
    codes.put(acc + "|" + email.toLowerCase(Locale.ROOT), code);
    log.accept("send-code account=" + acc + " email=" + email + " code=" + code);
    return o("ok", true);
  }

  JsonObject resetPassword(JsonObject b) {
    String acc = s(b, "account").trim(), key = acc + "|" + s(b, "email").trim().toLowerCase(Locale.ROOT), pw = s(b, "password");
    JsonObject a = accounts.get(acc);
    if (a == null) throw fail(401, "账号不存在");
    String code = codes.get(key);
    if (code == null || !code.equals(s(b, "code").trim())) throw fail(401, "验证码错误");
    if (pw.length() < 6) throw fail(401, "新密码至少 6 位");
    codes.remove(key);
    a.addProperty("password", pw);
    log.accept("reset-password account=" + acc);
    return o("ok", true);
  }

  // ---------- favourites ----------
  private JsonObject addFavorite(String account, String kind, JsonElement spec, String label, LocalDateTime at) {
    String text = spec == null || spec.isJsonNull() ? "{}" : spec.isJsonPrimitive() && spec.getAsJsonPrimitive().isString() ? spec.getAsString() : GSON.toJson(spec);
    JsonObject f = o("id", ++favSeq, "kind", kind.isBlank() ? "common" : kind, "spec_json", text, "label", label, "created_at", TS.format(at.withNano(0)));
    favorites.computeIfAbsent(account, k -> new ArrayList<>()).add(f);
    return f;
  }
  private List<JsonObject> favs(JsonObject acc) { return favorites.computeIfAbsent(s(acc, "account"), k -> new ArrayList<>()); }

  JsonObject favorites(Map<String, String> q, JsonObject acc) {
    String kind = qs(q, "kind");
    return o("kind", kind, "items", j(favs(acc).stream().filter(f -> kind.isEmpty() || kind.equals(s(f, "kind"))).toList()));
  }
  JsonObject addFavorite(JsonObject b, JsonObject acc) {
    JsonObject f = addFavorite(s(acc, "account"), s(b, "kind"), b.get("spec"), s(b, "label"), LocalDateTime.now());
    log.accept("favorite-added account=" + s(acc, "account") + " id=" + i(f, "id"));
    return o("ok", true, "id", i(f, "id"));
  }
  JsonObject deleteFavorite(String id, JsonObject acc) {
    if (!favs(acc).removeIf(f -> s(f, "id").equals(id))) throw new Fail(404, o("ok", false, "error", "收藏不存在"));
    log.accept("favorite-deleted account=" + s(acc, "account") + " id=" + id);
    return o("ok", true);
  }
  JsonObject clearFavorites(Map<String, String> q, JsonObject acc) {
    String kind = qs(q, "kind");
    int before = favs(acc).size();
    favs(acc).removeIf(f -> kind.isEmpty() || kind.equals(s(f, "kind")));
    log.accept("favorites-cleared account=" + s(acc, "account") + " kind=" + kind);
    return o("ok", true, "removed", before - favs(acc).size());
  }
}
