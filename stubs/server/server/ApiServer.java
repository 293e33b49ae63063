/*
 * Stand-in for the app's own HTTP API server. It replaces the backend behind
 * com.velvevia.agent.retrofit.HttpApi (every "/agent/..." POST endpoint, plus "/agent/user/team_list"
 * that the team screen calls), the H5 pages the app opens, uploaded and placeholder images and the
 * update file, and the third-party services behind that backend, which are plain here: SMS codes
 * are kept in memory (read them with smsCode) instead of being sent, OCR answers the fixed fields of
 * seed.json, WeChat/Alipay prepay data is handed out but those payments stay unpaid, and the
 * courier is the ship() call. State lives in memory, seeded from seed.json beside this class.
 * Envelope {code,msg,data}, HTTP 200, code 0 = success, 999 = missing or unknown Agent-Jga-Token;
 * a field error's msg is "field|message" on login, register and reset password, and the message alone elsewhere.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ApiServer {
    static final Gson G = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();
    static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int LOCK_AFTER = 5;

    // ---- state (public fields: tests read what the server holds) ----
    public static class Acct {
        public int uid, rec_uid, team_id, team_role_type = 1, verify, ai_bean_score, pwd_errors, sign_days;
        public String phone, password, trade_password, nick_name, header_img = "", invite_code, create_at, last_sign, task_day;
        public double balance, use_money;
        public Map<String, String> identity;
        public List<Map<String, Object>> banks = new ArrayList<>(), addresses = new ArrayList<>();
        public Map<String, Integer> cart = new LinkedHashMap<>(), cloud_cart = new LinkedHashMap<>(),
                cloud = new LinkedHashMap<>(), used = new LinkedHashMap<>(), task_counts = new HashMap<>();
        public List<Log> bal_log = new ArrayList<>(), bean_log = new ArrayList<>();
    }
    public static class Log { public String remark, kind, create_at; public double amount, after; }
    public static class Item { public int item_id, amount, returned; public String sku, gift_name = ""; public double price; }
    public static class Order {
        public String order_no, kind, create_at, pay_type_str = "", complete_time = "", deliver_time = "", plat = "", code = "";
        public int uid, status = 1, pay_type, vip_gift_id; public double total; public boolean delayed, deleted;
        public long time, receiveAt; public List<Item> items = new ArrayList<>();
        public Map<String, Object> address; public List<Map<String, Object>> traces = new ArrayList<>();
    }
    public static class Refund { public String refund_order_no, order_no, create_at, pay_type_str; public int uid, item_id, amount; public double money; public long time; }
    static class Spec { String name; List<String> list; }
    static class Sku { String goods_sku, price_sale; List<String> spec; int stock, min_buy_num, min_take_num; transient Good g; }
    static class Good { String goods_code, goods_name, cover, price_market, content, hint; int cateids; List<String> slider; List<Spec> specs; List<Sku> skus; }
    static class Gift { int id, gift_count; String gift_name, goods_sku, gift_price, content; List<String> slider; }
    static class Seed {
        Map<String, Object> version; int ratio; String level_state, cash_hint;
        List<Map<String, Object>> categories, news, levels, teams, tasks; List<Integer> sign_rewards; List<String> posters;
        List<Good> goods; List<Gift> gifts; Map<String, String> pages, regions, ocr; List<Acct> accounts;
    }

    static class Fail extends RuntimeException { final int code; Fail(int code, String msg) { super(msg); this.code = code; } }
    static class Req { Map<String, Object> b = new HashMap<>(); Acct a; HttpExchange x; byte[] body; String msg = "操作成功"; }
    interface H { Object run(Req r); }

    final HttpServer http;
    final Seed seed;
    final Random rnd = new Random();
    final Map<String, H> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Map<String, Function<Map<String, String>, String>> pages = new HashMap<>();
    final Map<String, Acct> accounts = new LinkedHashMap<>();
    final Map<String, Acct> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>(), grants = new HashMap<>();
    final Map<String, Sku> skus = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Refund> refunds = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    int seq, uidSeq;

    /**
     * Every instance starts again from seed.json: accounts, tokens, orders, stock and uploads live
     * only in the maps above, so nothing the app or a test does outlives the process, unlike a
     * backend with stored data.
     */
    public ApiServer(int port) throws IOException {
        seed = G.fromJson(new InputStreamReader(ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Seed.class);
        for (Good g : seed.goods) for (Sku s : g.skus) { s.g = g; skus.put(s.goods_sku, s); }
        for (Acct a : seed.accounts) { accounts.put(a.phone, a); uidSeq = Math.max(uidSeq, a.uid); }
        files.put("app-" + seed.version.get("version") + ".apk", fakeApk());
        // Bound to loopback only; port 0 lets the system choose a free port, which baseUrl() reads
        // back.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        routes();
    }
    public void start() { http.start(); }
    public void stop() { http.stop(0); }
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    // ---- accessors for tests and the start ----
    /** The last SMS code generated for phone and code_type (1 register, 2 login, 3 forgot, 4 reset, 5 trade), or null. */
    public synchronized String smsCode(String phone, int codeType) { return sms.get(phone + "/" + codeType); }
    public synchronized Acct account(String phone) { return accounts.get(phone); }
    public synchronized List<Order> orders(String phone) {
        Acct a = accounts.get(phone);
        return orders.values().stream().filter(o -> a != null && o.uid == a.uid).collect(Collectors.toList());
    }
    public synchronized List<Refund> refunds(String phone) {
        Acct a = accounts.get(phone);
        return refunds.values().stream().filter(o -> a != null && o.uid == a.uid).collect(Collectors.toList());
    }
    /** Adds copies of a seeded good (codes and names get -2, -3, ...; same SKUs), for lists longer than a page. */
    public synchronized void copyGood(String goodsCode, int copies) {
        Good g = seed.goods.stream().filter(x -> x.goods_code.equals(goodsCode)).findFirst().orElseThrow();
        for (int i = 2; i < copies + 2; i++) {
            Good c = G.fromJson(G.toJson(g), Good.class);
            c.goods_code += "-" + i; c.goods_name += "-" + i; c.skus = g.skus; seed.goods.add(c);
        }
    }
    /** The courier's part: a pick-up order waiting for delivery (status 1) is handed over and goes on its way (status 2). */
    public synchronized void ship(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || !"pick".equals(o.kind) || o.status != 1) throw new IllegalStateException("not a pick-up order waiting for delivery: " + orderNo);
        // receiveAt is only shown by get_order_deliver and pushed back by delay_receive_time;
        // nothing here confirms receipt when it passes, so a pick-up order reaches status 3 only
        // through confirm_received.
        o.status = 2; o.deliver_time = now(); o.receiveAt = System.currentTimeMillis() + 7 * 86400_000L;
        // The carrier name and tracking number are made up from seq, and the two traces are fixed
        // text; no courier service is asked.
        o.plat = "顺丰速运"; o.code = "SF" + (1300000000L + ++seq);
        o.traces.add(0, trace("1", "已揽收", "【深圳南山】快件已被揽收"));
        o.traces.add(0, trace("2", "运输中", "快件已发往 " + o.address.get("city")));
    }

    // ---- HTTP ----
    void handle(HttpExchange x) throws IOException {
        String uri = x.getRequestURI().toString(), path = uri.replaceAll("[?#].*", "").replaceAll("/+", "/");
        byte[] out; String type = "application/json; charset=utf-8"; int status = 200;
        try {
            // One request at a time: every route, page and image runs under this lock, and the
            // public test accessors are synchronized on the same object, so they never see
            // half-applied state, whereas a real backend serves requests concurrently.
            synchronized (this) {
                if (routes.containsKey(path)) out = G.toJson(call(path, x)).getBytes(StandardCharsets.UTF_8);
                else if (pages.containsKey(path)) {
                    String html = pages.get(path).apply(query(uri.contains("?") ? uri.substring(uri.indexOf('?') + 1) : null));
                    type = "text/html; charset=utf-8";
                    out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                            + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/img/") && path.endsWith(".png")) { out = png(path.substring(5, path.length() - 4)); type = "image/png"; }
                else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                    String n = path.substring(7); out = files.get(n);
                    type = n.endsWith(".apk") ? "application/vnd.android.package-archive" : n.endsWith(".png") ? "image/png" : "image/jpeg";
                } else { status = 404; out = "not found".getBytes(); type = "text/plain"; }
            }
        } catch (Exception e) { status = 500; out = String.valueOf(e).getBytes(StandardCharsets.UTF_8); type = "text/plain"; }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    Map<String, Object> call(String path, HttpExchange x) throws IOException {
        Req r = new Req(); r.x = x; r.body = x.getRequestBody().readAllBytes();
        try {
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            if (r.body.length > 0 && (ct == null || !ct.startsWith("multipart/")))
                r.b = G.fromJson(new String(r.body, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {}.getType());
            if (r.b == null) r.b = new HashMap<>();
            // Tokens are held in memory with no expiry of their own, so a token stays valid until
            // logout(a) drops all of that account's tokens (password reset, password set after
            // find, account cancel); each login adds another token rather than replacing the
            // earlier one.
            r.a = tokens.get(String.valueOf(x.getRequestHeaders().getFirst("Agent-Jga-Token")));
            if (r.a == null && !open.contains(path)) throw new Fail(999, "登录已失效，请重新登录");
            Object data = routes.get(path).run(r);
            return m("code", 0, "msg", r.msg, "data", data);
        } catch (Fail f) {
            // "field|message" only where the screen splits it (login, register, reset password); the others show the message whole
            String msg = f.getMessage();
            return m("code", f.code, "msg", FIELDED.contains(path) ? msg : msg.substring(msg.indexOf('|') + 1));
        }
    }

    static final Set<String> FIELDED = Set.of("/agent/user/login", "/agent/user/register", "/agent/user/reset_password");
    void r(String path, H h) { routes.put("/agent/" + path, h); }
    void o(String path, H h) { r(path, h); open.add("/agent/" + path); }

    // ---- endpoints ----
    void routes() {
        // accounts, codes, passwords
        o("public/captcha", r -> { String c = String.format("%04d", rnd.nextInt(10000)); return m("captcha_code", c, "captcha_url", url("img/captcha_" + c + ".png")); });
        o("public/send_mess", r -> {
            String ph = phone(r); int t = I(r, "code_type");
            if (t < 1 || t > 5) throw fail("code_type|验证码类型错误");
            if (t == 1 && accounts.containsKey(ph)) throw fail("phone|该手机号已注册");
            if (t != 1 && !accounts.containsKey(ph)) throw fail("phone|该手机号未注册");
            // Nothing is sent: the six-digit code is only stored, a new request for the same phone
            // and type replaces the earlier code, and with no expiry or sending limit here it
            // stays valid until the endpoint that checks it removes it.
            sms.put(ph + "/" + t, String.format("%06d", rnd.nextInt(1000000)));
            r.msg = "验证码已发送"; return null;
        });
        o("user/register", r -> {
            String ph = phone(r);
            if (accounts.containsKey(ph)) throw fail("phone|该手机号已注册");
            String k = checkSms(r, ph, 1), pw = newPassword(r, "password", "re_password");
            Acct inv = byInvite(S(r, "invite_code"));
            if (inv == null) throw fail("invite_code|邀请码不存在");
            Acct a = new Acct();
            a.uid = ++uidSeq; a.phone = ph; a.password = pw; a.nick_name = "用户" + ph.substring(7); a.create_at = now();
            a.rec_uid = inv.uid; a.team_id = inv.team_id;
            do a.invite_code = String.valueOf(100000 + rnd.nextInt(900000)); while (byInvite(a.invite_code) != null);
            accounts.put(ph, a); sms.remove(k);
            r.msg = "注册成功"; return m("token", login(a));
        });
        o("user/login", r -> {
            String ph = phone(r); Acct a = accounts.get(ph);
            if (a == null) throw fail("phone|该手机号未注册");
            if ("2".equals(S(r, "login_type"))) sms.remove(checkSms(r, ph, 2));
            else if (!a.password.equals(S(r, "password"))) throw fail("password|密码错误");
            r.msg = "登录成功"; return m("user_token", login(a), "team_role_type", a.team_role_type);
        });
        o("user/find_password", r -> { String ph = registered(r); sms.remove(checkSms(r, ph, 3)); return m("find_token", grant(ph + "/login"), "find_trade_token", ""); });
        o("user/find_password_set", r -> {
            Acct a = accounts.get(registered(r)); String t = S(r, "find_token");
            if (!(a.phone + "/login").equals(grants.get(t))) throw fail("find_token|验证已失效，请重新获取验证码");
            a.password = newPassword(r, "password", "re_password"); grants.remove(t); logout(a); return null;
        });
        r("user/reset_password", r -> {
            String ph = registered(r), k = checkSms(r, ph, 4); Acct a = accounts.get(ph);
            a.password = newPassword(r, "password", "re_password"); sms.remove(k); logout(a); r.msg = "密码修改成功"; return null;
        });
        r("user/trade_password", r -> { String ph = registered(r); sms.remove(checkSms(r, ph, 5)); return m("find_token", "", "find_trade_token", grant(ph + "/trade")); });
        r("user/trade_password_set", r -> {
            Acct a = accounts.get(registered(r)); String t = S(r, "find_trade_token"), p = S(r, "trade_password");
            if (!(a.phone + "/trade").equals(grants.get(t))) throw fail("验证已失效，请重新获取验证码");
            if (!p.matches("\\d{6}")) throw fail("交易密码须为6位数字");
            if (!p.equals(S(r, "re_trade_password"))) throw fail("两次输入的交易密码不一致");
            grants.remove(t); a.trade_password = p; a.pwd_errors = 0; return null;
        });
        r("user/cancel", r -> { accounts.remove(r.a.phone); logout(r.a); r.msg = "账户已注销"; return null; });
        o("public/get_app_version", r -> {
            String v = String.valueOf(seed.version.get("version"));
            return m("is_new", cmpVersion(v, r.x.getRequestHeaders().getFirst("version")) > 0 ? "0" : "1", "version", v,
                    "url", url("files/app-" + v + ".apk"), "content", seed.version.get("content"), "is_need_update", num(seed.version.get("is_need_update")));
        });

        // profile, team, levels
        r("user/info", r -> m("user_info", info(r.a)));
        r("user/edit_header_img", r -> { r.a.header_img = need(r, "header_img", "请上传头像"); return null; });
        r("user/edit_nick_name", r -> {
            String n = need(r, "nick_name", "昵称不能为空").trim();
            if (n.length() > 16) throw fail("昵称不能超过16个字");
            r.a.nick_name = n; return null;
        });
        r("user/edit_rec", r -> {
            Acct inv = byInvite(S(r, "invite_code"));
            if (inv == null) throw fail("邀请码不存在");
            if (inv == r.a) throw fail("不能填写自己的邀请码");
            r.a.rec_uid = inv.uid; r.msg = "修改成功"; return null;
        });
        r("user/my_team", r -> {
            List<Object> l = new ArrayList<>();
            for (Acct u : accounts.values()) if (u.rec_uid == r.a.uid)
                l.add(m("uid", u.uid, "nick_name", u.nick_name, "phone", u.phone, "header_img", url(u.header_img), "level", level(u), "level_name", levelName(u),
                        "level_img", "", "team_role_type", u.team_role_type, "role_type_string", u.team_role_type == 2 ? "B商" : "A商", "create_at", u.create_at));
            return m("total_num", l.size(), "team_user_list", l);
        });
        r("user/team_list", r -> seed.teams.stream().map(t -> m("id", num(t.get("id")), "team_name", t.get("team_name"), "is_select", num(t.get("id")) == r.a.team_id)).collect(Collectors.toList()));
        r("user/update_team", r -> {
            if (team(I(r, "team_id")) == null) throw fail("团队不存在");
            r.a.team_id = I(r, "team_id"); return null;
        });
        r("user/level", r -> m("level_info", seed.levels.stream().map(l -> m("level_name", l.get("level_name"), "nee_sale_money", dbl(l.get("nee_sale_money")))).collect(Collectors.toList()),
                "user", m("level", level(r.a), "is_buy", r.a.use_money > 0 ? 1 : 0, "use_money", r.a.use_money)));
        r("user/levelState", r -> m("content", seed.level_state));
        r("index/index", r -> m("buy_num", count(r.a, "mall", 3) + count(r.a, "gift", 3), "take_num", count(r.a, "pick", 3), "take_delivery_num", count(r.a, "pick", 1)));
        r("index/contact_us", r -> m("url", url("img/contact_qr.png")));
        r("health/news", r -> m("list", seed.news.stream().map(n -> m("id", num(n.get("id")), "title", n.get("title"), "description", n.get("description"), "image", url((String) n.get("image")))).collect(Collectors.toList())));
        r("user/invite_info", r -> {
            String qr = url("agent/invite?invite_code=" + r.a.invite_code);
            return m("invite_code", r.a.invite_code, "qr_code_url", qr, "nick_name", r.a.nick_name,
                    "list_poster", seed.posters.stream().map(p -> m("img", url(p), "qr_code_url", qr)).collect(Collectors.toList()));
        });

        // identity and bank cards (OCR is a plain stand-in: it reads nothing, it answers seed.json's fields for an uploaded image)
        r("identity/agreement_url", r -> m("url", url("agent/agreement/identity")));
        r("identity/id_card", r -> {
            String u = uploaded(r); Map<String, String> c = seed.ocr;
            Object side = "back".equals(S(r, "side")) ? m("BackResult", m("Issue", c.get("Issue"), "StartDate", c.get("StartDate"), "EndDate", c.get("EndDate")))
                    : m("FrontResult", m("Name", c.get("Name"), "Gender", c.get("Gender"), "Address", c.get("Address"), "Nationality", c.get("Nationality"),
                    "BirthDate", c.get("BirthDate"), "IDNumber", c.get("IDNumber")));
            return m("RequestId", "ocr-" + ++seq, "url", u, "Data", side);
        });
        r("identity/bank_card", r -> {
            String u = uploaded(r); Map<String, String> c = seed.ocr;
            return m("RequestId", "ocr-" + ++seq, "url", u, "Data", m("CardNumber", c.get("CardNumber"), "BankName", c.get("BankName"), "ValidDate", c.get("ValidDate")));
        });
        r("identity/upIdentityInfo", r -> {
            String name = need(r, "name", "请填写真实姓名"), id = S(r, "id_number");
            if (!id.matches("\\d{17}[\\dXx]")) throw fail("身份证号码格式不正确");
            r.a.identity = new LinkedHashMap<>(Map.of("name", name, "id_number", id, "start_date", S(r, "start_date"), "end_date", S(r, "end_date"),
                    "id_face", S(r, "id_face"), "id_back", S(r, "id_back")));
            // The person is marked verified as soon as a name is present and the ID number matches
            // the 18-character pattern; nothing here checks the number's check digit, the OCR
            // result or any registry.
            r.a.verify = 1; r.msg = "认证成功"; return null;
        });
        r("identity/bank_list", r -> m("bankInfo", r.a.banks.stream().map(b -> { Map<String, Object> c = new LinkedHashMap<>(b); c.put("imgUrl", url(S(b, "imgUrl"))); return c; }).collect(Collectors.toList())));
        r("identity/upBankInfo", r -> {
            if (r.a.verify == 0) throw new Fail(40071, "请先完成实名认证");
            String name = need(r, "name", "请填写持卡人姓名"), no = S(r, "bank_number").replace(" ", "");
            // The card number is accepted on its digit count alone, 12 to 19 digits once spaces
            // are removed; no bank or issuer lookup takes place.
            if (!no.matches("\\d{12,19}")) throw fail("银行卡号格式不正确");
            // one card per user (the app edits its first card through this same call): a later call updates it
            Map<String, Object> card = r.a.banks.isEmpty() ? null : r.a.banks.get(0);
            String img = "null".equals(S(r, "img")) || S(r, "img").isEmpty() ? (card == null ? "" : S(card, "imgUrl")) : S(r, "img");
            Map<String, Object> c = m("username", name, "bank_name", need(r, "bank_name", "请填写开户银行"), "bank_branch", S(r, "bank_branch"), "bank_number", no, "imgUrl", img);
            if (card == null) r.a.banks.add(c); else card.putAll(c);
            r.msg = card == null ? "添加成功" : "修改成功"; return null;
        });

        // wallet, withdrawal, AI beans
        r("report/get_wallet", r -> m("income", money(sum(r.a.bal_log, l -> l.amount > 0 ? l.amount : 0)),
                "pay_out", money(sum(r.a.bal_log, l -> "pay".equals(l.kind) ? -l.amount : 0)), "withdrawal", money(sum(r.a.bal_log, l -> "wd".equals(l.kind) ? -l.amount : 0))));
        r("report/get_balance_record", r -> m("list", page(r, ledger(r, r.a.bal_log), 20).stream().map(l ->
                m("remark", l.remark, "create_at", l.create_at, "balance", (l.amount > 0 ? "+" : "") + money(l.amount), "after_balance", money(l.after))).collect(Collectors.toList())));
        r("report/get_aibean_record", r -> m("list", page(r, ledger(r, r.a.bean_log), 20).stream().map(l ->
                m("remark", l.remark, "create_at", l.create_at, "score", (l.amount > 0 ? "+" : "") + (int) l.amount, "after_score", (int) l.after)).collect(Collectors.toList())));
        r("user/cash_hint", r -> m("info", seed.cash_hint));
        r("user/can_cash", r -> { canCash(r.a); return null; });
        r("user/cash_lock", r -> { if (r.a.pwd_errors >= LOCK_AFTER) throw locked(); return null; });
        r("user/withdrawal", r -> {
            canCash(r.a);
            double v;
            try { v = Double.parseDouble(S(r, "money")); } catch (NumberFormatException e) { throw fail("请输入正确的提现金额"); }
            if (v <= 0 || Math.round(v * 100) != v * 100) throw fail("请输入正确的提现金额");
            if (v > r.a.balance + 1e-9) throw fail("可提现余额不足");
            tradePassword(r.a, S(r, "password"));
            // The withdrawal is complete once the balance is debited and logged as "wd": no
            // transfer to the bound card and no pending or review state follows, although the
            // message says the request was submitted.
            bal(r.a, -v, "余额提现", "wd"); r.msg = "提现申请已提交"; return null;
        });
        r("user/exchange_money", r -> {
            int ratio = seed.ratio, cents = r.a.ai_bean_score * 100 / ratio, used = cents * ratio / 100;
            if (cents == 0) throw fail("可用云宝不足，不能兑换");
            beans(r.a, -used, "兑换余额"); bal(r.a, cents / 100.0, "云宝兑换", "in");
            return m("ai_bean_score", String.valueOf(r.a.ai_bean_score));
        });

        // sign-in and tasks
        r("task/sign_record", r -> {
            Acct a = r.a; String today = LocalDate.now().toString();
            if (today.equals(a.last_sign)) throw fail("今天已经签到过了");
            a.sign_days = LocalDate.now().minusDays(1).toString().equals(a.last_sign) ? a.sign_days + 1 : 1; a.last_sign = today;
            int got = seed.sign_rewards.get(Math.min(a.sign_days, 7) - 1);
            beans(a, got, "签到奖励"); r.msg = "签到成功";
            return m("integral", got, "top", seed.sign_rewards.get(6));
        });
        r("task/sign_list", r -> {
            Acct a = r.a; boolean live = LocalDate.now().toString().equals(a.last_sign) || LocalDate.now().minusDays(1).toString().equals(a.last_sign);
            List<Object> rw = new ArrayList<>();
            for (int i = 0; i < 7; i++) rw.add(m("day", i + 1, "num", seed.sign_rewards.get(i), "isSelect", false));
            return m("reward", rw, "infos", m("day", live ? a.sign_days : 0, "top", seed.sign_rewards.get(6)));
        });
        r("task/list", r -> { taskDay(r.a); return seed.tasks.stream().map(t -> m("id", num(t.get("id")), "name", t.get("name"), "description", t.get("description"),
                "is_count", r.a.task_counts.getOrDefault(String.valueOf(t.get("id")), 0), "can_count", num(t.get("can_count")))).collect(Collectors.toList()); });
        r("task/record", r -> {
            taskDay(r.a); String id = String.valueOf(I(r, "id"));
            Map<String, Object> t = seed.tasks.stream().filter(x -> String.valueOf(x.get("id")).equals(id)).findFirst().orElseThrow(() -> fail("任务不存在"));
            int n = r.a.task_counts.getOrDefault(id, 0);
            if (n >= num(t.get("can_count"))) throw fail("今天该任务的次数已达上限");
            r.a.task_counts.put(id, n + 1); beans(r.a, num(t.get("reward")), "完成任务：" + t.get("name")); return null;
        });

        // team reports
        r("report/get_team_report_top", r -> {
            List<Acct> team = team(r.a); int bought = 0, left = 0;
            for (Order o : orders.values()) if (o.status == 3 && !"pick".equals(o.kind) && has(team, o.uid)) for (Item it : o.items) bought += it.amount;
            for (Acct u : team) for (int v : u.cloud.values()) left += v;
            return m("purchase_quantity", bought, "surplus_quantity", left);
        });
        r("report/get_team_report_bottom", r -> {
            List<Acct> team = team(r.a); String gc = S(r, "goods_code"); int tt = I(r, "time_type");
            LocalDate d = LocalDate.now(), from = tt == 1 ? d : tt == 2 ? d.minusDays(6) : tt == 3 ? d.withDayOfMonth(1) : LocalDate.of(2000, 1, 1);
            long since = from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            int buy = 0, ret = 0, take = 0; double pay = 0, retAmt = 0, takeAmt = 0;
            for (Order o : orders.values()) if (has(team, o.uid) && o.time >= since && ("pick".equals(o.kind) || o.status == 3))
                for (Item it : o.items) if (gc.isEmpty() || sku(it.sku).g.goods_code.equals(gc)) {
                    if ("pick".equals(o.kind)) { take += it.amount; takeAmt += it.amount * it.price; }
                    else { buy += it.amount; pay += it.amount * it.price; }
                }
            for (Refund f : refunds.values()) if (has(team, f.uid) && f.time >= since && (gc.isEmpty() || sku(item(f).sku).g.goods_code.equals(gc))) { ret += f.amount; retAmt += f.money; }
            return m("shop_order", m("purchase_quantity", "" + buy, "payment_amount", money(pay), "return_quantity", "" + ret, "return_amount", money(retAmt)),
                    "cloud_order", m("take_quantity", "" + take, "take_amount", money(takeAmt)));
        });

        // addresses
        r("user/list_address", r -> m("user_address_list", r.a.addresses.stream().sorted(Comparator.comparing(x -> -num(x.get("is_default")))).collect(Collectors.toList())));
        r("user/add_address", r -> { Map<String, Object> ad = address(r, new LinkedHashMap<>()); ad.put("user_address_id", ++seq); r.a.addresses.add(ad); defaults(r.a, ad); r.msg = "添加成功"; return null; });
        r("user/edit_address", r -> { Map<String, Object> ad = address(r, findAddress(r)); defaults(r.a, ad); r.msg = "保存成功"; return null; });
        r("user/del_address", r -> { r.a.addresses.remove(findAddress(r)); r.msg = "删除成功"; return null; });

        // mall catalogue and cart
        r("mall/get_goods_cate", r -> m("list", seed.categories.stream().map(c -> m("cateids", num(c.get("cateids")), "name", c.get("name"))).collect(Collectors.toList())));
        r("mall/get_all_goods", r -> m("list", seed.goods.stream().map(g -> m("goods_name", g.goods_name, "goods_code", g.goods_code)).collect(Collectors.toList())));
        r("mall/get_search_goods_list", r -> m("list", page(r, search(r, seed.goods), 20).stream().map(g -> m("goods_code", g.goods_code, "cover", url(g.cover),
                "goods_name", g.goods_name, "price_market", g.price_market, "price_sale", minPrice(g), "status", stock(g) > 0 ? 1 : 0)).collect(Collectors.toList())));
        r("mall/get_goods_detail", r -> detail(r, null));
        r("mall/add_cart", r -> {
            Sku s = skuOf(r); int n = amounts(r), had = r.a.cart.getOrDefault(s.goods_sku, 0);
            if (had + n > s.stock) throw fail("库存不足");
            r.a.cart.put(s.goods_sku, had + n); r.msg = "添加成功"; return null;
        });
        r("mall/get_cart_list", r -> m("list", cartList(r.a.cart, r.a)));
        r("mall/get_cart_num", r -> m("mall_cart_count", r.a.cart.size(), "cloud_cart_count", r.a.cloud_cart.size()));
        r("mall/del_cart_goods", r -> { r.a.cart.keySet().removeAll(Arrays.asList(S(r, "goods_sku").split(","))); r.msg = "删除成功"; return null; });

        // mall orders, payment, returns
        r("mall/create_order", r -> {
            Map<String, Integer> list = skuList(r);
            for (Map.Entry<String, Integer> e : list.entrySet()) {
                Sku s = sku(e.getKey()); int n = e.getValue();
                if (n < Math.max(1, s.min_buy_num)) throw fail(s.g.goods_name + " 最小购买数量是" + Math.max(1, s.min_buy_num));
                if (n > s.stock) throw fail(s.g.goods_name + " 库存不足");
            }
            Order o = order(r.a, "mall", "MO");
            for (Map.Entry<String, Integer> e : list.entrySet()) { Sku s = sku(e.getKey()); s.stock -= e.getValue(); item(o, s, e.getValue(), price(s)); }
            if (I(r, "purchase_type") == 1) r.a.cart.keySet().removeAll(list.keySet());
            return created(o);
        });
        r("mall/balance_pay", r -> { pay(r, false); r.msg = "支付成功"; return null; });
        r("mall/ai_bean_pay", r -> { pay(r, true); r.msg = "支付成功"; return null; });
        r("pay/wechat", r -> {
            payable(r.a, S(r, "order_id"));
            // No WeChat order exists behind this answer: the app id and merchant id are fixed, the
            // prepay id is made locally and the sign is random hex, so WeChat cannot complete the
            // payment and the order stays at status 1.
            return m("appid", "wx0standin0app", "partnerid", "1900000109", "prepayid", "wx" + System.currentTimeMillis() + ++seq,
                    "noncestr", Long.toHexString(rnd.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Long.toHexString(rnd.nextLong()).toUpperCase());
        });
        r("pay/alipay", r -> {
            Order o = payable(r.a, S(r, "order_id"));
            // The order string carries a fixed sign value instead of an RSA2 signature, so the
            // Alipay SDK cannot complete the payment and the order stays awaiting payment at
            // status 1.
            return m("sign", "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + o.order_no + "\",\"total_amount\":\"" + money(o.total)
                    + "\",\"subject\":\"订单" + o.order_no + "\"}&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now() + "&version=1.0&sign=standin");
        });
        r("mall/get_order_list", r -> {
            int st = I(r, "order_status");
            if (st == 4) return m("list", page(r, refunds.values().stream().filter(f -> f.uid == r.a.uid).sorted((x, y) -> Long.compare(y.time, x.time))
                    .collect(Collectors.toList()), 10).stream().map(this::refundOut).collect(Collectors.toList()));
            return m("list", page(r, mine(r.a, "mall", "gift", st), 10).stream().map(this::orderOut).collect(Collectors.toList()));
        });
        r("mall/get_order_details", r -> orderOut(myOrder(r, "order_no", false)));
        r("mall/cancle_order", r -> {
            Order o = myOrder(r, "order_no", false);
            if (o.status != 1) throw fail("只有待支付的订单可以取消");
            o.status = 2; for (Item it : o.items) sku(it.sku).stock += it.amount;
            r.msg = "订单已取消"; return null;
        });
        r("mall/del_order", r -> {
            Order o = myOrder(r, "order_no", false);
            if (o.status != 2 && o.status != 4) throw fail("该订单不能删除");
            o.deleted = true; r.msg = "删除成功"; return null;
        });
        r("mall/return_goods", r -> {
            Order o = myOrder(r, "order_no", false); Item it = itemOf(o, I(r, "item_id")); Sku s = sku(it.sku);
            return m("order_no", o.order_no, "item_id", String.valueOf(it.item_id), "cover", url(s.g.cover), "goods_name", s.g.goods_name, "goods_spec", specText(s),
                    "pay_type", o.pay_type, "single_paid", money(it.price), "single_aibean", 0, "can_return_count", canReturn(o, it));
        });
        r("mall/refunds", r -> {
            Order o = myOrder(r, "order_no", false); Item it = itemOf(o, I(r, "item_id")); int n = I(r, "amounts"), max = canReturn(o, it);
            if (max == 0) throw fail("该商品不能退货");
            if (n < 1 || n > max) throw fail("退货数量不能超过可退数量" + max);
            Refund f = new Refund();
            f.refund_order_no = no("RO"); f.order_no = o.order_no; f.uid = o.uid; f.item_id = it.item_id; f.amount = n; f.money = n * it.price;
            f.time = System.currentTimeMillis(); f.create_at = now(); f.pay_type_str = o.pay_type_str;
            refunds.put(f.refund_order_no, f);
            it.returned += n; add(r.a.cloud, it.sku, -n); sku(it.sku).stock += n; r.a.use_money = Math.max(0, r.a.use_money - f.money);
            if (o.pay_type == 4) beans(r.a, (int) Math.round(f.money * seed.ratio), "退货退回 " + o.order_no);
            else bal(r.a, f.money, "退货退款 " + o.order_no, "in");
            r.msg = "退货成功"; return null;
        });
        r("mall/get_refund_details", r -> {
            Refund f = refunds.get(S(r, "refund_order_no"));
            if (f == null || f.uid != r.a.uid) throw fail("退货单不存在");
            return refundOut(f);
        });

        // cloud warehouse
        r("cloud/get_search_goods_list", r -> m("list", page(r, search(r, seed.goods.stream().filter(g -> g.skus.stream()
                .anyMatch(s -> r.a.cloud.containsKey(s.goods_sku) || r.a.used.containsKey(s.goods_sku))).collect(Collectors.toList())), 20).stream().map(g -> m(
                "goods_code", g.goods_code, "cover", url(g.cover), "goods_name", g.goods_name, "price_sale", minPrice(g), "price_market", g.price_market,
                "used_stock", g.skus.stream().mapToInt(s -> r.a.used.getOrDefault(s.goods_sku, 0)).sum(),
                "surplus_stocks", g.skus.stream().mapToInt(s -> r.a.cloud.getOrDefault(s.goods_sku, 0)).sum())).collect(Collectors.toList())));
        r("cloud/get_goods_detail", r -> detail(r, r.a));
        r("cloud/add_cart", r -> {
            Sku s = skuOf(r); int n = amounts(r), had = r.a.cloud_cart.getOrDefault(s.goods_sku, 0);
            if (had + n > r.a.cloud.getOrDefault(s.goods_sku, 0)) throw fail("云仓库存不足");
            r.a.cloud_cart.put(s.goods_sku, had + n); r.msg = "添加成功"; return null;
        });
        r("cloud/get_cart_list", r -> m("list", cartList(r.a.cloud_cart, r.a)));
        r("cloud/del_cart_goods", r -> { r.a.cloud_cart.keySet().removeAll(Arrays.asList(S(r, "goods_sku").split(","))); r.msg = "删除成功"; return null; });
        r("cloud/create_pick_order", r -> {
            Map<String, Integer> list = skuList(r);
            Map<String, Object> ad = r.a.addresses.stream().filter(x -> num(x.get("user_address_id")) == I(r, "address_id")).findFirst().orElseThrow(() -> fail("请选择收货地址"));
            for (Map.Entry<String, Integer> e : list.entrySet()) {
                Sku s = sku(e.getKey()); int n = e.getValue();
                if (n < Math.max(1, s.min_take_num)) throw fail(s.g.goods_name + " 最小提货数量是" + Math.max(1, s.min_take_num));
                if (n > r.a.cloud.getOrDefault(s.goods_sku, 0)) throw fail(s.g.goods_name + " 云仓库存不足");
            }
            Order o = order(r.a, "pick", "PO");
            String[] names = S(ad, "ship_code_full").split(",", -1);
            o.address = m("name", ad.get("name"), "phone", ad.get("phone"), "district", names[0], "city", names.length > 1 ? names[1] : "",
                    "province", names.length > 2 ? names[2] : "", "detail", ad.get("address_detail"));
            for (Map.Entry<String, Integer> e : list.entrySet()) {
                Sku s = sku(e.getKey()); item(o, s, e.getValue(), price(s));
                add(r.a.cloud, s.goods_sku, -e.getValue()); add(r.a.used, s.goods_sku, e.getValue());
            }
            if (I(r, "purchase_type") == 1) r.a.cloud_cart.keySet().removeAll(list.keySet());
            r.msg = "提货成功"; return created(o);
        });
        r("cloud/get_order_list", r -> m("list", page(r, mine(r.a, "pick", "pick", I(r, "order_status")), 10).stream().map(this::orderOut).collect(Collectors.toList())));
        r("cloud/get_order_details", r -> orderOut(myOrder(r, "order_no", true)));
        r("cloud/get_order_deliver", r -> {
            Order o = myOrder(r, "order_no", true); Map<String, Object> ad = o.address;
            return m("order_status", o.status, "order_status_str", statusStr(o), "state_str", o.status == 1 ? "待揽收" : o.status == 2 ? "运输中" : "已签收",
                    "receive_time", o.receiveAt == 0 ? "" : "预计" + TF.format(LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(o.receiveAt), ZoneId.systemDefault())) + "前自动确认收货",
                    "delivery_name", ad.get("name"), "delivery_phone", ad.get("phone"), "delivery_province", ad.get("province"), "delivery_city", ad.get("city"),
                    "delivery_district", ad.get("district"), "delivery_address", ad.get("detail"), "plat", o.plat, "code", o.code,
                    "logo", o.status > 1 ? url("img/courier_logo.png") : "", "tel", o.status > 1 ? "95338" : "", "trace_list", o.traces);
        });
        r("cloud/delay_receive_time", r -> {
            Order o = myOrder(r, "order_no", true);
            if (o.status != 2) throw fail("该订单不能延长收货");
            if (o.delayed) throw fail("每个订单只能延长一次收货时间");
            o.delayed = true; o.receiveAt += 7 * 86400_000L; return null;
        });
        r("cloud/confirm_received", r -> {
            Order o = myOrder(r, "order_no", true);
            if (o.status != 2) throw fail("该订单不能确认收货");
            o.status = 3; o.complete_time = now(); o.traces.add(0, trace("3", "已签收", "快件已签收，签收人：" + o.address.get("name")));
            return null;
        });

        // gift packages
        r("gift/is_pop", r -> m("is_pop", count(r.a, "gift", 3) == 0));
        r("gift/gift_list", r -> m("list", seed.gifts.stream().map(g -> { Sku s = sku(g.goods_sku); return m("id", g.id, "gift_name", g.gift_name, "goods_name", s.g.goods_name,
                "goods_spec", specText(s), "goods_sku", s.goods_sku, "goods_code", s.g.goods_code, "gift_count", "" + g.gift_count, "cover", url(s.g.cover),
                "gift_price", g.gift_price, "gift_total", money(g.gift_count * Double.parseDouble(g.gift_price)), "sort", g.id, "status", s.stock >= g.gift_count ? 1 : 0,
                "gift_type", 1, "is_select", false); }).collect(Collectors.toList())));
        r("gift/gift_details", r -> {
            Gift g = gift(I(r, "gift_id")); Sku s = sku(g.goods_sku);
            return m("gift_price", g.gift_price, "goods_name", g.gift_name + "（" + s.g.goods_name + "）", "slider", g.slider.stream().map(this::url).collect(Collectors.toList()),
                    "content", g.content, "status", s.stock >= g.gift_count ? 1 : 0, "gift_count", g.gift_count, "gift_total", money(g.gift_count * Double.parseDouble(g.gift_price)));
        });
        r("gift/create_gift_order", r -> {
            Gift g = gift(I(r, "gift_id")); Sku s = sku(g.goods_sku);
            if (s.stock < g.gift_count) throw fail("礼包已售罄");
            Order o = order(r.a, "gift", "GO"); o.vip_gift_id = 1; s.stock -= g.gift_count;
            item(o, s, g.gift_count, Double.parseDouble(g.gift_price)).gift_name = g.gift_name;
            return created(o);
        });

        r("file/upload_img", this::upload);

        // H5 pages (plain HTML)
        for (Map.Entry<String, String> e : seed.pages.entrySet()) pages.put("/agent/" + e.getKey(), q -> e.getValue());
        pages.put("/agent/health/newsDetail", q -> seed.news.stream().filter(n -> String.valueOf(n.get("id")).equals(q.get("id"))).findFirst()
                .map(n -> "<h3>" + n.get("title") + "</h3><img src=\"" + url((String) n.get("image")) + "\" width=\"100%\"/>" + n.get("content")).orElse("<p>资讯不存在</p>"));
        pages.put("/agent/invite", q -> "<h3>邀请注册</h3><p>邀请码：" + q.getOrDefault("invite_code", "") + "</p><p>下载应用后用此邀请码注册。</p>");
    }

    // ---- rules and helpers ----
    static Fail fail(String msg) { return new Fail(1, msg); }
    static Fail locked() { return new Fail(40091, "交易密码错误次数过多，提现已锁定，请重置交易密码"); }

    static String S(Map<String, Object> b, String k) {
        Object v = b.get(k);
        return v == null ? "" : v instanceof Double && (Double) v == Math.rint((Double) v) ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
    }
    static String S(Req r, String k) { return S(r.b, k); }
    static int I(Req r, String k) {
        Object v = r.b.get(k);
        if (v instanceof Number) return ((Number) v).intValue();
        try { return v == null || "".equals(v) ? 0 : Integer.parseInt(String.valueOf(v).trim()); } catch (NumberFormatException e) { throw fail(k + "参数错误"); }
    }
    static int num(Object v) { return v == null ? 0 : ((Number) v).intValue(); }
    static double dbl(Object v) { return v == null ? 0 : ((Number) v).doubleValue(); }
    static String need(Req r, String k, String msg) { String v = S(r, k); if (v.isBlank() || "null".equals(v)) throw fail(msg); return v; }
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }
    static String now() { return LocalDateTime.now().format(TF); }
    static void add(Map<String, Integer> m, String k, int n) { int v = m.getOrDefault(k, 0) + n; if (v == 0) m.remove(k); else m.put(k, v); }
    static <T> double sum(List<T> l, ToDoubleFunction<T> f) { return l.stream().mapToDouble(f).sum(); }
    static boolean has(List<Acct> l, int uid) { return l.stream().anyMatch(a -> a.uid == uid); }
    String url(String p) { return p == null || p.isEmpty() || p.startsWith("http") ? (p == null ? "" : p) : baseUrl() + p; }
    String no(String prefix) { return prefix + LocalDate.now().toString().replace("-", "") + String.format("%05d", ++seq); }

    static String phone(Req r) { String p = S(r, "phone"); if (!p.matches("1\\d{10}")) throw fail("phone|请输入正确的手机号"); return p; }
    String registered(Req r) { String p = phone(r); if (!accounts.containsKey(p)) throw fail("phone|该手机号未注册"); return p; }
    String checkSms(Req r, String phone, int type) {
        String k = phone + "/" + type, c = sms.get(k);
        if (c == null || !c.equals(S(r, "sms_code"))) throw fail("sms_code|验证码错误或已失效");
        return k;
    }
    static String newPassword(Req r, String k, String again) {
        String p = S(r, k);
        if (!p.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}")) throw fail("password|密码须为6-20位字母和数字组合");
        if (!p.equals(S(r, again))) throw fail("password|两次输入的密码不一致");
        return p;
    }
    String login(Acct a) { String t = UUID.randomUUID().toString().replace("-", ""); tokens.put(t, a); return t; }
    void logout(Acct a) { tokens.values().removeIf(x -> x == a); }
    String grant(String what) { String t = UUID.randomUUID().toString().replace("-", ""); grants.put(t, what); return t; }
    Acct byInvite(String code) { return accounts.values().stream().filter(a -> a.invite_code.equals(code)).findFirst().orElse(null); }
    Acct byUid(int uid) { return accounts.values().stream().filter(a -> a.uid == uid).findFirst().orElse(null); }
    Map<String, Object> team(int id) { return seed.teams.stream().filter(t -> num(t.get("id")) == id).findFirst().orElse(null); }
    List<Acct> team(Acct a) { List<Acct> l = new ArrayList<>(List.of(a)); for (Acct u : accounts.values()) if (u.rec_uid == a.uid) l.add(u); return l; }
    int level(Acct a) { int l = 0; for (int i = 0; i < seed.levels.size(); i++) if (a.use_money >= dbl(seed.levels.get(i).get("nee_sale_money"))) l = i; return l; }
    String levelName(Acct a) { return String.valueOf(seed.levels.get(level(a)).get("level_name")); }

    Map<String, Object> info(Acct a) {
        Acct rec = byUid(a.rec_uid); Map<String, Object> t = team(a.team_id);
        int ratio = seed.ratio;
        return m("uid", a.uid, "tid", a.team_id, "rec_uid", a.rec_uid, "team_role_type", a.team_role_type, "level", level(a), "ratio", String.valueOf(ratio),
                "team_leader_name", t == null ? "" : t.get("leader"), "team_name", t == null ? "" : t.get("team_name"), "nick_name", a.nick_name,
                "rec_name", rec == null ? "" : rec.nick_name, "rec_phone", rec == null ? "" : rec.phone, "phone", a.phone, "header_img", url(a.header_img),
                "level_string", levelName(a), "balance", money(a.balance), "ai_bean_score", a.ai_bean_score, "sale_total_money", money(a.use_money),
                "ai_bean_total", money(a.ai_bean_score * 100 / ratio / 100.0), "is_set_pay_password", a.trade_password == null ? 0 : 1,
                "invite_code", a.invite_code, "buy_num", count(a, "mall", 3) + count(a, "gift", 3), "verify", a.verify);
    }

    void bal(Acct a, double v, String remark, String kind) {
        a.balance = Math.round((a.balance + v) * 100) / 100.0;
        Log l = new Log(); l.remark = remark; l.kind = kind; l.create_at = now(); l.amount = v; l.after = a.balance; a.bal_log.add(0, l);
    }
    void beans(Acct a, int v, String remark) {
        a.ai_bean_score += v;
        Log l = new Log(); l.remark = remark; l.kind = v > 0 ? "in" : "out"; l.create_at = now(); l.amount = v; l.after = a.ai_bean_score; a.bean_log.add(0, l);
    }
    static List<Log> ledger(Req r, List<Log> all) {
        int t = I(r, "type");
        return all.stream().filter(l -> t == 0 || (t == 1) == (l.amount > 0)).collect(Collectors.toList());
    }
    static <T> List<T> page(Req r, List<T> all, int defRows) {
        int p = Math.max(1, I(r, "page")), n = I(r, "rows") > 0 ? I(r, "rows") : defRows, from = Math.min(all.size(), (p - 1) * n);
        return all.subList(from, Math.min(all.size(), from + n));
    }
    void taskDay(Acct a) { String d = LocalDate.now().toString(); if (!d.equals(a.task_day)) { a.task_day = d; a.task_counts.clear(); } }

    static void canCash(Acct a) {
        if (a.trade_password == null) throw new Fail(40070, "请先设置交易密码");
        if (a.verify == 0) throw new Fail(40071, "请先完成实名认证");
        if (a.banks.isEmpty()) throw new Fail(40072, "请先绑定银行卡");
    }
    /** Checks the trade password; wrong ones count, and the fifth in a row locks withdrawal and balance payment (40091) until the password is set again. */
    static void tradePassword(Acct a, String p) {
        if (a.trade_password == null) throw new Fail(40070, "请先设置交易密码");
        if (a.pwd_errors >= LOCK_AFTER) throw locked();
        if (!a.trade_password.equals(p)) {
            if (++a.pwd_errors >= LOCK_AFTER) throw locked();
            throw fail("交易密码错误，还可输入" + (LOCK_AFTER - a.pwd_errors) + "次");
        }
        a.pwd_errors = 0;
    }

    Map<String, Object> address(Req r, Map<String, Object> ad) {
        String name = need(r, "name", "请填写收货人"), ph = S(r, "phone").replace(" ", "");
        if (!ph.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        String[] codes = S(r, "ship_code").split(",");
        if (codes.length != 3) throw fail("请选择所在地区");
        String detail = need(r, "address_detail", "请填写详细地址");
        ad.putAll(m("name", name, "phone", ph, "ship_code", S(r, "ship_code"), "address_detail", detail, "is_default", I(r, "is_default") == 1 ? 1 : 0,
                "ship_code_full", Arrays.stream(codes).map(c -> seed.regions.getOrDefault(c.trim(), c.trim())).collect(Collectors.joining(","))));
        return ad;
    }
    Map<String, Object> findAddress(Req r) {
        return r.a.addresses.stream().filter(x -> num(x.get("user_address_id")) == I(r, "user_address_id")).findFirst().orElseThrow(() -> fail("地址不存在"));
    }
    static void defaults(Acct a, Map<String, Object> ad) {
        if (a.addresses.size() == 1) ad.put("is_default", 1);
        if (num(ad.get("is_default")) == 1) for (Map<String, Object> x : a.addresses) if (x != ad) x.put("is_default", 0);
    }

    // catalogue
    Sku sku(String code) { Sku s = skus.get(code); if (s == null) throw fail("商品规格不存在"); return s; }
    Sku skuOf(Req r) { return sku(S(r, "goods_sku")); }
    static int amounts(Req r) { int n = I(r, "amounts"); if (n < 1) throw fail("请选择数量"); return n; }
    static int stock(Good g) { return g.skus.stream().mapToInt(s -> s.stock).sum(); }
    static double price(Sku s) { return Double.parseDouble(s.price_sale); }
    static String minPrice(Good g) { return g.skus.stream().min(Comparator.comparingDouble(ApiServer::price)).map(s -> s.price_sale).orElse("0.00"); }
    static String specText(Sku s) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < s.spec.size(); i++) l.add(s.g.specs.get(i).name + ":" + s.spec.get(i));
        return String.join(" ", l);
    }
    static String specKey(Sku s) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < s.spec.size(); i++) l.add(s.g.specs.get(i).name + "::" + s.spec.get(i));
        return String.join(";;", l);
    }
    static List<Good> search(Req r, List<Good> all) {
        String q = S(r, "goods_name").trim(); int c = I(r, "cateids");
        return all.stream().filter(g -> (c == 0 || g.cateids == c) && g.goods_name.contains(q)).collect(Collectors.toList());
    }
    Map<String, Object> detail(Req r, Acct cloudOf) {
        Good g = seed.goods.stream().filter(x -> x.goods_code.equals(S(r, "goods_code"))).findFirst().orElseThrow(() -> fail("商品不存在"));
        List<Object> specs = new ArrayList<>(), list = new ArrayList<>();
        for (Spec sp : g.specs) specs.add(m("name", sp.name, "list", sp.list.stream().map(v -> m("name", v, "group", sp.name, "is_has", true)).collect(Collectors.toList())));
        int total = 0;
        for (Sku s : g.skus) {
            int left = cloudOf == null ? s.stock : cloudOf.cloud.getOrDefault(s.goods_sku, 0); total += left;
            list.add(m("goods_sku", s.goods_sku, "goods_spec", specKey(s), "price_sale", s.price_sale, "saleStock", s.stock, "specImageUrl", url(g.cover),
                    "min_buy_num", s.min_buy_num, "min_take_num", s.min_take_num, "surplus_stocks", left));
        }
        return m("status", total > 0 ? 1 : 0, "slider", g.slider.stream().map(this::url).collect(Collectors.toList()), "cover", url(g.cover), "goods_name", g.goods_name,
                "goodsCode", g.goods_code, "remark", "", "price_sale", minPrice(g), "price_market", g.price_market,
                "content", g.content.replace("src=\"img/", "src=\"" + baseUrl() + "img/"), "attributeList", "", "hint", g.hint, "spec_list", specs, "sku_list", list);
    }
    List<Object> cartList(Map<String, Integer> cart, Acct a) {
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            Sku s = sku(e.getKey());
            l.add(m("goods_code", s.g.goods_code, "goods_sku", s.goods_sku, "goods_name", s.g.goods_name, "cover", url(s.g.cover), "goods_spec", specText(s),
                    "price_sale", s.price_sale, "price_market", s.g.price_market, "amount", e.getValue(), "status", s.stock > 0 ? 1 : 0,
                    "surplus_stocks", cart == a.cloud_cart ? a.cloud.getOrDefault(s.goods_sku, 0) : s.stock, "min_buy_num", s.min_buy_num, "min_take_num", s.min_take_num));
        }
        return l;
    }
    Map<String, Integer> skuList(Req r) {
        Map<String, Object> raw;
        try { raw = G.fromJson(S(r, "sku_list"), new TypeToken<Map<String, Object>>() {}.getType()); } catch (RuntimeException e) { throw fail("sku_list参数错误"); }
        if (raw == null || raw.isEmpty()) throw fail("请选择商品");
        Map<String, Integer> l = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : raw.entrySet()) { sku(e.getKey()); l.put(e.getKey(), num(e.getValue())); }
        return l;
    }
    Gift gift(int id) { return seed.gifts.stream().filter(g -> g.id == id).findFirst().orElseThrow(() -> fail("礼包不存在")); }

    // orders
    Order order(Acct a, String kind, String prefix) {
        Order o = new Order(); o.order_no = no(prefix); o.kind = kind; o.uid = a.uid; o.time = System.currentTimeMillis(); o.create_at = now();
        return o;
    }
    static Item item(Order o, Sku s, int n, double price) {
        Item it = new Item(); it.item_id = o.items.size() + 1; it.sku = s.goods_sku; it.amount = n; it.price = price; o.items.add(it); return it;
    }
    Map<String, Object> created(Order o) {
        o.total = o.items.stream().mapToDouble(it -> it.amount * it.price).sum();
        orders.put(o.order_no, o);
        return m("order_no", o.order_no);
    }
    List<Order> mine(Acct a, String k1, String k2, int status) {
        List<Order> l = orders.values().stream().filter(o -> o.uid == a.uid && !o.deleted && (o.kind.equals(k1) || o.kind.equals(k2)) && (status == 0 || o.status == status))
                .collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }
    Order myOrder(Req r, String key, boolean pick) {
        Order o = orders.get(S(r, key));
        if (o == null || o.uid != r.a.uid || o.deleted || pick != "pick".equals(o.kind)) throw fail("订单不存在");
        return o;
    }
    Order payable(Acct a, String no) {
        Order o = orders.get(no);
        if (o == null || o.uid != a.uid || o.deleted || "pick".equals(o.kind)) throw fail("订单不存在");
        if (o.status != 1) throw fail("订单不是待支付状态");
        return o;
    }
    /** Pays an order from the balance (or, for mall/ai_bean_pay, from AI beans at the ratio); the goods go into the buyer's cloud warehouse. */
    void pay(Req r, boolean beans) {
        Acct a = r.a; Order o = payable(a, S(r, "order_no"));
        tradePassword(a, S(r, "trade_password"));
        int cost = (int) Math.round(o.total * seed.ratio);
        if (beans ? a.ai_bean_score < cost : a.balance + 1e-9 < o.total) throw fail(beans ? "云宝不足" : "余额不足");
        if (beans) beans(a, -cost, "订单支付 " + o.order_no); else bal(a, -o.total, "订单支付 " + o.order_no, "pay");
        o.status = 3; o.pay_type = beans ? 4 : 1; o.pay_type_str = beans ? "云宝支付" : "余额支付"; o.complete_time = now();
        for (Item it : o.items) add(a.cloud, it.sku, it.amount);
        a.use_money += o.total;
    }
    int count(Acct a, String kind, int status) { return (int) orders.values().stream().filter(o -> o.uid == a.uid && o.kind.equals(kind) && o.status == status).count(); }
    static Item itemOf(Order o, int id) { return o.items.stream().filter(i -> i.item_id == id).findFirst().orElseThrow(() -> fail("订单商品不存在")); }
    Item item(Refund f) { return itemOf(orders.get(f.order_no), f.item_id); }
    int canReturn(Order o, Item it) {
        if (!"mall".equals(o.kind) || o.status != 3) return 0;
        return Math.max(0, Math.min(it.amount - it.returned, byUid(o.uid) == null ? 0 : byUid(o.uid).cloud.getOrDefault(it.sku, 0)));
    }
    static String statusStr(Order o) {
        return "pick".equals(o.kind) ? new String[]{"", "待发货", "待收货", "已完成"}[o.status] : new String[]{"", "待支付", "已取消", "已完成", "已退货"}[o.status];
    }
    Map<String, Object> itemOut(Order o, Item it, int shown) {
        Sku s = sku(it.sku);
        return m("item_id", it.item_id, "goods_code", s.g.goods_code, "goods_sku", s.goods_sku, "cover", url(s.g.cover), "goods_name", s.g.goods_name,
                "gift_name", it.gift_name, "goods_spec", specText(s), "goods_price", money(it.price), "price_sale", money(it.price), "goods_amount", shown,
                "amount", shown, "take_stock", shown, "return_stock", it.returned, "can_return_count", canReturn(o, it));
    }
    Map<String, Object> orderOut(Order o) {
        return m("order_no", o.order_no, "create_at", o.create_at, "order_status", o.status, "order_status_str", statusStr(o), "vip_gift_id", o.vip_gift_id,
                "pay_type", o.pay_type, "pay_type_str", o.pay_type_str, "total", money(o.total), "actual_total", money(o.total),
                "return_amount", money(o.items.stream().mapToDouble(i -> i.returned * i.price).sum()), "refund_order_no", "",
                "deliver_time", o.deliver_time, "complete_time", o.complete_time, "order_item", o.items.stream().map(i -> itemOut(o, i, i.amount)).collect(Collectors.toList()));
    }
    Map<String, Object> refundOut(Refund f) {
        Order o = orders.get(f.order_no); Map<String, Object> it = itemOut(o, item(f), f.amount);
        it.put("return_stock", f.amount);
        return m("order_no", f.order_no, "refund_order_no", f.refund_order_no, "create_at", f.create_at, "complete_at", f.create_at, "order_status", 4,
                "order_status_str", "已退货", "vip_gift_id", 0, "pay_type_str", f.pay_type_str, "actual_total", money(f.money), "total", money(f.money),
                "return_amount", money(f.money), "refund_should_amount", money(f.money), "order_item", List.of(it));
    }
    Map<String, Object> trace(String action, String what, String where) {
        return m("Action", action, "ActionPic", url("img/trace_" + action + ".png"), "Action_String", what, "AcceptStation", where, "Location", "", "AcceptTime", now());
    }

    // files
    String uploaded(Req r) {
        String u = S(r, "url");
        // Only images uploaded to this same server are accepted: the URL must start with baseUrl()
        // + "files/" and name a file still held in memory, so upload URLs from before a restart
        // fail with the upload-first error.
        if (!u.startsWith(baseUrl() + "files/") || !files.containsKey(u.substring(baseUrl().length() + 6))) throw fail("请先上传图片");
        return u;
    }
    static Map<String, String> query(String q) {
        Map<String, String> m = new HashMap<>();
        if (q != null) for (String p : q.split("&")) { String[] kv = p.split("=", 2); m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : ""); }
        return m;
    }
    static int cmpVersion(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
    static int parse(String s) { try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; } }

    /** Multipart upload: stores the part named "file" and answers its URL under /files/. */
    Object upload(Req r) {
        String ct = String.valueOf(r.x.getRequestHeaders().getFirst("Content-Type"));
        int bi = ct.indexOf("boundary=");
        if (bi < 0) throw fail("请选择图片");
        byte[] body = r.body, sep = ("--" + ct.substring(bi + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, sep, 0); at >= 0; ) {
            int next = indexOf(body, sep, at + sep.length), hEnd = indexOf(body, "\r\n\r\n".getBytes(), at);
            if (next < 0 || hEnd < 0 || hEnd > next) break;
            String head = new String(body, at, hEnd - at, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                byte[] data = Arrays.copyOfRange(body, hEnd + 4, next - 2);
                if (data.length == 0) throw fail("图片为空");
                // The type is judged only from the first two bytes (0x89 then 'P' means png,
                // anything else is saved as jpg), and the file is kept in memory under a sequence
                // name and served from /files/ only until the server stops.
                String ext = data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' ? "png" : "jpg";
                String name = "u" + ++seq + "." + ext;
                files.put(name, data);
                return m("url", url("files/" + name));
            }
            at = next;
        }
        throw fail("请选择图片");
    }
    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Placeholder images: one solid colour per name; "captcha_NNNN" draws the digits as seven-segment bars. */
    final Map<String, byte[]> pngs = new HashMap<>();
    /**
     * Any name under /img/ gets an image here, even one never uploaded or seeded: a solid colour
     * picked from the name's hash, cached per name for the life of the server.
     */
    byte[] png(String name) throws IOException {
        if (pngs.containsKey(name)) return pngs.get(name);
        boolean cap = name.matches("captcha_\\d{4}");
        BufferedImage img = new BufferedImage(cap ? 120 : 240, cap ? 48 : 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(cap ? new Color(0xEEF2F7) : Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        if (cap) {
            int[] segs = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
            int[][] rect = {{0, 0, 20, 4}, {16, 0, 4, 20}, {16, 18, 4, 20}, {0, 34, 20, 4}, {0, 18, 4, 20}, {0, 0, 4, 20}, {0, 17, 20, 4}};
            g.setColor(new Color(0x1F3A5F));
            for (int d = 0; d < 4; d++) for (int s = 0; s < 7; s++)
                if ((segs[name.charAt(8 + d) - '0'] >> s & 1) != 0) g.fillRect(12 + d * 27 + rect[s][0], 5 + rect[s][1], rect[s][2], rect[s][3]);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        pngs.put(name, out.toByteArray());
        return out.toByteArray();
    }
    /** The update file: a small zip standing for an APK. */
    static byte[] fakeApk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            z.write("stand-in update package".getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
