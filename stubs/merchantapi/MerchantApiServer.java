// Stand-in for the merchant API server that the app talks to at Constant.API_URL, which can't be had here.
// Seeded login (seed.json): phone 13800000000, password 123456.
package merchantapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talririx.merchant.common.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A small HTTP server on 127.0.0.1 that answers the app's merchant API from
 * its own state, seeded from seed.json and changed by the requests. Only the JDK and org.json.
 * <p>
 * The forgotten-password path (string resource forgepwd) is merchant/account/forget-pwd. No SMS can
 * go: each code is printed as "SMS code for PHONE: CODE". Images and the update package are served
 * under files/.
 * <p>
 * Every answer is JSON with error_code ("0" success) and msg: 40001 bad sign, 40100 unknown token,
 * 40101 expired token, 40002 a refused request (its msg says why).
 */
public class MerchantApiServer {

	/** A refused request, answered as {"error_code": code, "msg": message}. */
	public static class Refusal extends RuntimeException {
		final String code;
		Refusal(String code, String msg) { super(msg); this.code = code; }
	}

	private interface Route {
		JSONObject answer(Map<String, String> p) throws Exception;
	}

	private static class Session {
		String token, refresh;
		long expires, refreshExpires;
	}

	private static final long TOKEN_LIFE = 2 * 3600_000L, REFRESH_LIFE = 30 * 24 * 3600_000L, CODE_LIFE = 10 * 60_000L;
	private static final int PAGE_SIZE = 10;
	private static final int[] COLOURS = {0x2F80ED, 0xF2994A, 0x9B51E0, 0x27AE60, 0xEB5757, 0x56CCF2};
	private static final String UPDATE = "tools/merchant-update";
	/** Paths answered without a token. */
	private static final List<String> OPEN = Arrays.asList("merchant/account/login", "merchant/account/refresh-token",
			"merchant/res/sendmsg", "merchant/account/forget-pwd", UPDATE);

	private final SecureRandom random = new SecureRandom();
	private final Map<String, Route> routes = new HashMap<>();
	private final JSONObject merchant, update;
	private final Map<String, JSONObject> cards = new LinkedHashMap<>(), customers = new LinkedHashMap<>(),
			boxes = new LinkedHashMap<>();
	private final List<JSONObject> logs = new ArrayList<>(), refunds = new ArrayList<>(), withdrawals = new ArrayList<>(),
			messages = new ArrayList<>();
	private final Map<String, Session> byToken = new HashMap<>(), byRefresh = new HashMap<>();
	/** phone -> {code, expiry millis} */
	private final Map<String, String[]> codes = new HashMap<>();
	private HttpServer server;

	public MerchantApiServer(File seed) throws IOException, JSONException {
		JSONObject s = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
		merchant = s.getJSONObject("merchant");
		update = s.getJSONObject("update");
		for (JSONObject c : list(s, "cards")) cards.put(c.optString("card_id"), c);
		for (JSONObject c : list(s, "customers")) customers.put(c.optString("customer_id"), c);
		for (JSONObject b : list(s, "cardboxes")) {
			boxes.put(b.optString("cardbox_no"), b);
			for (JSONObject l : list(b, "logs")) {
				logs.add(stamp(with(l, "cardbox_no", b.optString("cardbox_no"))));
				if ("1".equals(l.optString("log_type"))) with(b, "t", l.optLong("t"));
			}
		}
		for (JSONObject r : list(s, "refunds")) refunds.add(stamp(r));
		for (JSONObject w : list(s, "withdrawals")) withdrawals.add(stamp(w));
		for (JSONObject m : list(s, "messages")) messages.add(stamp(m));
		routes();
	}

	/** Binds 127.0.0.1 on the port given (0: any free one), starts serving, returns the port. */
	public synchronized int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	/** The base url, "http://127.0.0.1:PORT/", that Constant.API_URL is set to. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public synchronized void stop() {
		server.stop(0);
	}

	// ---- for tests ----

	/** Issues a token pair as the login path does: {token, refresh_token}; refuses a wrong phone or password. */
	public synchronized String[] login(String phone, String pwd) {
		if (!merchant.optString("phone").equals(phone)) throw refuse("账号不存在");
		if (!merchant.optString("password").equals(pwd)) throw refuse("密码错误");
		return issue();
	}

	private String[] issue() {
		Session s = new Session();
		s.token = hex(16);
		s.refresh = hex(16);
		s.expires = System.currentTimeMillis() + TOKEN_LIFE;
		s.refreshExpires = System.currentTimeMillis() + REFRESH_LIFE;
		byToken.put(s.token, s);
		byRefresh.put(s.refresh, s);
		return new String[] {s.token, s.refresh};
	}

	/** Makes a cash card sale waiting for confirmation (message type 4) stamped now; returns its msg_id. */
	public synchronized String newCashSale(String customerId, String cardId) {
		JSONObject m = o("msg_id", next(messages, "msg_id"), "msg_type", "4", "customer_id", customerId,
				"card_id", cardId, "t", System.currentTimeMillis());
		messages.add(m);
		return m.optString("msg_id");
	}

	/** A cash sale of the first card on sale to the last customer of the seed. */
	public synchronized String newCashSale() {
		String card = null, customer = null;
		for (JSONObject c : cards.values()) if (card == null && "1".equals(c.optString("is_show"))) card = c.optString("card_id");
		for (String id : customers.keySet()) customer = id;
		return newCashSale(customer, card);
	}

	/** Makes the token (null: every token) expire, so the next request with it gets 40101. */
	public synchronized void expireToken(String token) {
		for (Session s : byToken.values()) if (token == null || token.equals(s.token)) s.expires = 0;
	}

	/** The last SMS code sent to the phone, or null. */
	public synchronized String lastSmsCode(String phone) {
		String[] c = codes.get(phone);
		return c == null ? null : c[0];
	}

	// ---- the paths ----

	private void routes() {
		routes.put("merchant/account/login", p -> {
			String[] t = login(p.get("phone"), p.get("pwd"));
			return ok("token", t[0], "refresh_token", t[1]);
		});
		routes.put("merchant/account/refresh-token", p -> {
			Session s = byRefresh.get(p.get("refresh_token"));
			if (s == null || s.refreshExpires < System.currentTimeMillis()) throw new Refusal("40100", "请重新登录");
			byToken.remove(s.token);
			byRefresh.remove(s.refresh);
			String[] t = issue();
			return ok("token", t[0], "refresh_token", t[1]);
		});
		routes.put("merchant/res/sendmsg", p -> {
			String phone = p.get("phone");
			if (!merchant.optString("phone").equals(phone)) throw refuse("该手机号未注册");
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(phone, new String[] {code, String.valueOf(System.currentTimeMillis() + CODE_LIFE)});
			System.out.println("SMS code for " + phone + ": " + code);
			return ok();
		});
		routes.put("merchant/account/forget-pwd", p -> {
			String[] c = codes.get(p.get("phone"));
			if (c == null || !c[0].equals(p.get("code")) || Long.parseLong(c[1]) < System.currentTimeMillis())
				throw refuse("验证码错误");
			if (p.get("pwd") == null) throw refuse("请输入新密码");
			codes.remove(p.get("phone"));
			with(merchant, "password", p.get("pwd"));
			return ok();
		});
		routes.put("merchant/account/info", p -> ok("merchant_name", merchant.optString("merchant_name"),
				"name", merchant.optString("name"), "merchant_img", img("merchant")));
		routes.put(UPDATE, p -> ok("version_id", update.optString("version_id"),
				"download_url", url() + "files/" + update.optString("package")));

		routes.put("merchant/msg/index", p -> {
			List<JSONObject> list = new ArrayList<>(messages);
			list.sort((a, b) -> Long.compare(when(b), when(a)));
			JSONArray a = new JSONArray();
			for (JSONObject m : list) a.put(message(m));
			return ok("data", a);
		});
		routes.put("merchant/msg/cash-ok", p -> {
			JSONObject m = find(messages, "msg_id", p.get("msg_id"));
			if (m == null || !"4".equals(m.optString("msg_type"))) throw refuse("订单不存在");
			JSONObject card = cards.get(m.optString("card_id"));
			long now = System.currentTimeMillis();
			String no = next(boxes.values(), "cardbox_no");
			boxes.put(no, o("id", next(boxes.values(), "id"), "cardbox_no", no, "customer_id", m.optString("customer_id"),
					"card_id", card.optString("card_id"), "t", now));
			logs.add(o("log_id", next(logs, "log_id"), "log_type", "1", "price", card.optString("price"),
					"given_price", card.optString("given_price"), "pay_type", "1", "cardbox_no", no, "t", now));
			messages.remove(m);
			return ok();
		});

		routes.put("merchant/card/card-box-history", p -> {
			JSONObject box = box(p.get("cardbox_no"));
			JSONArray a = new JSONArray();
			for (JSONObject l : latestFirst(logs))
				if (l.optString("cardbox_no").equals(box.optString("cardbox_no")))
					a.put(o("log_type", l.optString("log_type"), "price", l.optString("price"), "time", time(l),
							"phone", phone(box)));
			return ok("logs", a);
		});
		routes.put("merchant/card/basic-info", p -> ok("total_price", money(balance(box(p.get("cardbox_no"))))));
		routes.put("merchant/card/customer-card-box-no", p -> {
			JSONObject last = null;
			for (JSONObject b : boxes.values())
				if (b.optString("customer_id").equals(p.get("customer_id")) && (last == null || b.optLong("t") >= last.optLong("t")))
					last = b;
			if (last == null) throw refuse("该用户在本店没有会员卡");
			return ok("cardbox_no", last.optString("cardbox_no"));
		});
		routes.put("merchant/card/refund", p -> {
			JSONObject m = find(messages, "msg_id", p.get("msg_id"));
			JSONObject spend = m == null || !"1".equals(m.optString("msg_type")) ? null : find(logs, "log_id", m.optString("log_id"));
			if (spend == null) throw refuse("消费记录不存在");
			if (find(logs, "refund_of", spend.optString("log_id")) != null) throw refuse("该笔消费已取消");
			logs.add(o("log_id", next(logs, "log_id"), "log_type", "4", "price", spend.optString("price"),
					"cardbox_no", spend.optString("cardbox_no"), "refund_of", spend.optString("log_id"),
					"t", System.currentTimeMillis()));
			return ok();
		});
		routes.put("merchant/card/selled", p -> {
			String q = p.get("cardbox_no");
			int page = Math.max(1, number(p.get("page")));
			List<JSONObject> sold = new ArrayList<>();
			BigDecimal sum = BigDecimal.ZERO;
			for (JSONObject b : latestFirst(boxes.values()))
				if (!returned(b) && (q == null || b.optString("cardbox_no").contains(q))) {
					sold.add(b);
					sum = sum.add(balance(b));
				}
			JSONArray a = new JSONArray();
			for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, sold.size()); i++) {
				JSONObject b = sold.get(i);
				a.put(o("id", b.optString("id"), "cardbox_no", b.optString("cardbox_no"), "card_img",
						img("card-" + b.optString("card_id")), "total_price", money(balance(b)),
						"customer_id", b.optString("customer_id"), "customer_phone", phone(b)));
			}
			return ok("total_selled", String.valueOf(sold.size()), "sum_total_price", money(sum),
					"total_page", String.valueOf((sold.size() + PAGE_SIZE - 1) / PAGE_SIZE), "data", a);
		});
		routes.put("merchant/card/selled-refund", p -> {
			JSONObject b = find(boxes.values(), "id", p.get("selled_id"));
			if (b == null || returned(b)) throw refuse("售卡记录不存在");
			for (JSONObject r : refunds)
				if (r.optString("cardbox_no").equals(b.optString("cardbox_no")) && "0".equals(r.optString("status")))
					return ok("refund_id", r.optString("refund_id"));
			JSONObject r = o("refund_id", next(refunds, "refund_id"), "cardbox_no", b.optString("cardbox_no"),
					"refund_price", money(balance(b)), "status", "0", "t", System.currentTimeMillis());
			refunds.add(r);
			return ok("refund_id", r.optString("refund_id"));
		});
		routes.put("merchant/card/on-sell", p -> {
			JSONArray a = new JSONArray();
			for (JSONObject c : cards.values()) {
				int sold = 0;
				for (JSONObject b : boxes.values()) if (b.optString("card_id").equals(c.optString("card_id"))) sold++;
				a.put(o("card_id", c.optString("card_id"), "name", c.optString("name"), "card_img",
						img("card-" + c.optString("card_id")), "price", c.optString("price"), "given_price",
						c.optString("given_price"), "sell_count", String.valueOf(sold), "is_show", c.optString("is_show")));
			}
			return ok("data", a);
		});
		routes.put("merchant/card/change-status", p -> {
			JSONObject c = cards.get(p.get("card_id"));
			if (c == null) throw refuse("卡不存在");
			with(c, "is_show", "1".equals(c.optString("is_show")) ? "0" : "1");
			return ok();
		});

		routes.put("merchant/record/pay", p -> records(p, "3", "4"));
		routes.put("merchant/record/card", p -> records(p, "1"));
		routes.put("merchant/record/refund", p -> {
			long[] range = range(p);
			JSONArray a = new JSONArray();
			for (JSONObject r : latestFirst(refunds))
				if (r.optLong("t") >= range[0] && r.optLong("t") < range[1]) {
					JSONObject b = boxes.get(r.optString("cardbox_no")), opened = opening(b);
					a.put(record(opened, b).put("log_id", r.optString("refund_id")).put("log_type", "")
							.put("refund_price", r.optString("refund_price")).put("created_at", time(r)));
				}
			return ok("data", a);
		});

		routes.put("merchant/withdraw/keti", p -> {
			JSONArray a = new JSONArray();
			for (JSONObject l : takings()) a.put(taking(l));
			return ok("data", a);
		});
		routes.put("merchant/withdraw/tixian", p -> {
			JSONObject acc = merchant.optJSONObject("account");
			BigDecimal sum = BigDecimal.ZERO;
			for (JSONObject l : takings()) sum = sum.add(new BigDecimal(l.optString("price")));
			return ok("kaihuhang", acc.optString("kaihuhang"), "bank_no", acc.optString("bank_no"),
					"shoukuanren", acc.optString("shoukuanren"), "phone", acc.optString("phone"), "jine", money(sum));
		});
		routes.put("merchant/withdraw/tixian-ok", p -> {
			List<JSONObject> rows = takings();
			if (rows.isEmpty()) throw refuse("没有可提现的金额");
			String no = "TX" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			for (JSONObject l : rows) with(l, "withdraw_no", no);
			withdrawals.add(o("withdraw_no", no, "status", "0", "t", System.currentTimeMillis()));
			return ok();
		});
		routes.put("merchant/withdraw/tixianzhong", p -> {
			for (JSONObject w : latestFirst(withdrawals))
				if ("0".equals(w.optString("status"))) return ok("data", withdrawal(w));
			return ok();
		});
		routes.put("merchant/withdraw/yi-tixian", p -> {
			JSONArray a = new JSONArray();
			for (JSONObject w : latestFirst(withdrawals)) if ("1".equals(w.optString("status"))) a.put(withdrawal(w));
			return ok("data", a);
		});
		routes.put("merchant/withdraw/tixian-detail", p -> {
			if (find(withdrawals, "withdraw_no", p.get("withdraw_no")) == null) throw refuse("提现记录不存在");
			JSONArray a = new JSONArray();
			for (JSONObject l : latestFirst(logs))
				if (l.optString("withdraw_no").equals(p.get("withdraw_no"))) a.put(taking(l));
			return ok("data", a);
		});

		routes.put("merchant/pay/weixin-merchant-refund", p -> {
			JSONObject r = find(refunds, "refund_id", p.get("refund_id"));
			if (r == null) throw refuse("退款记录不存在");
			if (!"0".equals(r.optString("status"))) throw refuse("该退款已完成");
			JSONObject wx = merchant.optJSONObject("wx");
			HashMap<String, String> order = new HashMap<>(Map.of("refund_id", r.optString("refund_id"),
					"cardbox_no", r.optString("cardbox_no"), "refund_price", r.optString("refund_price")));
			HashMap<String, String> v = new HashMap<>();
			v.put("appid", wx.optString("appid"));
			v.put("partnerid", wx.optString("partnerid"));
			// This prepay id is made from the order's own sign; WeChat Pay issues real ones, so
			// WeChat will not accept a payment made with it.
			v.put("prepayid", "wx" + Utils.generateSign(order));
			v.put("noncestr", hex(16));
			v.put("package", "Sign=WXPay");
			v.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			v.put("sign", Utils.generateSign(v));
			return ok("data", new JSONObject(v));
		});
	}

	/** A message as MessageData keys; its values come from the log, refund or card it points at. */
	private JSONObject message(JSONObject m) {
		String type = m.optString("msg_type");
		JSONObject o = o("msg_id", m.optString("msg_id"), "msg_type", type, "time", time(o("t", when(m)))), box = null;
		String customer = m.optString("customer_id");
		if ("1".equals(type) || "2".equals(type)) {
			JSONObject l = find(logs, "log_id", m.optString("log_id"));
			box = boxes.get(l.optString("cardbox_no"));
			with(o, "price", l.optString("price"));
		} else if ("3".equals(type)) {
			JSONObject r = find(refunds, "refund_id", m.optString("refund_id"));
			box = boxes.get(r.optString("cardbox_no"));
			with(o, "price", r.optString("refund_price"));
			with(o, "refund_price", r.optString("refund_price"));
			with(o, "total_price", money(balance(box)));
			with(o, "card_refund_status", r.optString("status"));
			with(o, "card_refund_id", r.optString("refund_id"));
		} else {
			with(o, "price", cards.get(m.optString("card_id")).optString("price"));
		}
		if (box != null) {
			customer = box.optString("customer_id");
			if (!"2".equals(type)) with(o, "cardbox_no", box.optString("cardbox_no"));
		}
		with(o, "customer_id", customer);
		with(o, "phone", customers.get(customer).optString("phone"));
		return with(o, "avatar_url", img("customer-" + customer));
	}

	/** When the message's log or refund was made; a cash sale: when it was stamped. */
	private long when(JSONObject m) {
		JSONObject of = m.has("log_id") ? find(logs, "log_id", m.optString("log_id"))
				: m.has("refund_id") ? find(refunds, "refund_id", m.optString("refund_id")) : m;
		return of.optLong("t");
	}

	/** Record rows of the log types given, within the start and end days (yyyyMMdd, both included). */
	private JSONObject records(Map<String, String> p, String... types) {
		long[] range = range(p);
		JSONArray a = new JSONArray();
		for (JSONObject l : latestFirst(logs))
			if (Arrays.asList(types).contains(l.optString("log_type")) && l.optLong("t") >= range[0] && l.optLong("t") < range[1])
				a.put(record(l, boxes.get(l.optString("cardbox_no"))));
		return ok("data", a);
	}

	private JSONObject record(JSONObject l, JSONObject box) {
		return o("log_id", l.optString("log_id"), "price", l.optString("price"), "log_type", l.optString("log_type"),
				"created_at", time(l), "customer_id", box.optString("customer_id"), "customer_phone", phone(box),
				"cardbox_no", box.optString("cardbox_no"), "given_price", l.optString("given_price", "0.00"),
				"refund_price", "0.00", "pay_type", l.optString("pay_type"));
	}

	private long[] range(Map<String, String> p) {
		try {
			return new long[] {dayStart(p.get("start"), 0), dayStart(p.get("end"), 1)};
		} catch (RuntimeException e) {
			throw refuse("日期格式错误");
		}
	}

	private static long dayStart(String yyyyMMdd, int plusDays) {
		LocalDate d = LocalDate.parse(yyyyMMdd, DateTimeFormatter.BASIC_ISO_DATE).plusDays(plusDays);
		return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/** Card sales paid online that are in no withdrawal yet. */
	private List<JSONObject> takings() {
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject l : latestFirst(logs))
			if ("1".equals(l.optString("log_type")) && Arrays.asList("2", "3").contains(l.optString("pay_type"))
					&& l.optString("withdraw_no").isEmpty())
				rows.add(l);
		return rows;
	}

	private JSONObject taking(JSONObject l) {
		JSONObject box = boxes.get(l.optString("cardbox_no"));
		return o("card_img", img("card-" + box.optString("card_id")), "card_no", box.optString("cardbox_no"),
				"price", l.optString("price"), "given_price", l.optString("given_price"), "customer_phone", phone(box),
				"pay_time", time(l));
	}

	private JSONObject withdrawal(JSONObject w) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JSONObject l : logs)
			if (l.optString("withdraw_no").equals(w.optString("withdraw_no"))) sum = sum.add(new BigDecimal(l.optString("price")));
		return o("withdraw_no", w.optString("withdraw_no"), "price", money(sum), "created_at", time(w));
	}

	// ---- state helpers ----

	private JSONObject box(String no) {
		JSONObject b = boxes.get(no);
		if (b == null) throw refuse("卡不存在");
		return b;
	}

	private JSONObject opening(JSONObject box) {
		for (JSONObject l : logs)
			if (l.optString("cardbox_no").equals(box.optString("cardbox_no")) && "1".equals(l.optString("log_type"))) return l;
		return new JSONObject();
	}

	/** Card opened (price and given price) and top-ups, less spends, plus spends refunded. */
	private BigDecimal balance(JSONObject box) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JSONObject l : logs) {
			if (!l.optString("cardbox_no").equals(box.optString("cardbox_no"))) continue;
			BigDecimal price = new BigDecimal(l.optString("price"));
			switch (l.optString("log_type")) {
				case "1": sum = sum.add(price).add(new BigDecimal(l.optString("given_price", "0"))); break;
				case "3": sum = sum.subtract(price); break;
				default: sum = sum.add(price);
			}
		}
		return sum;
	}

	private boolean returned(JSONObject box) {
		for (JSONObject r : refunds)
			if (r.optString("cardbox_no").equals(box.optString("cardbox_no")) && "1".equals(r.optString("status"))) return true;
		return false;
	}

	private String phone(JSONObject box) {
		return customers.get(box.optString("customer_id")).optString("phone");
	}

	private String img(String name) {
		return url() + "files/img/" + name + ".png";
	}

	private static JSONObject find(Collection<JSONObject> list, String key, String value) {
		for (JSONObject o : list) if (o.optString(key).equals(value)) return o;
		return null;
	}

	/** One more than the largest number under key. */
	private static String next(Collection<JSONObject> list, String key) {
		long max = 0;
		for (JSONObject o : list) max = Math.max(max, number(o.optString(key)));
		return String.valueOf(max + 1);
	}

	private static int number(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static List<JSONObject> latestFirst(Collection<JSONObject> list) {
		List<JSONObject> l = new ArrayList<>(list);
		l.sort((a, b) -> Long.compare(b.optLong("t"), a.optLong("t")));
		return l;
	}

	/**
	 * Sets "t" from "days" (offset from today) and "at" (time of day); today's times are scaled into the
	 * part of today already gone, so they keep their order and lie in the past. Without "days": now.
	 */
	private static JSONObject stamp(JSONObject o) {
		long now = System.currentTimeMillis();
		if (!o.has("days")) return with(o, "t", now);
		long day = LocalDate.now().plusDays(o.optInt("days")).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
		long at = LocalTime.parse(o.optString("at", "00:00:00")).toSecondOfDay() * 1000L;
		return with(o, "t", day + (o.optInt("days") == 0 ? at * (now - day) / 86400_000L : at));
	}

	private static String time(JSONObject o) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.optLong("t")));
	}

	private static String money(BigDecimal d) {
		return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private String hex(int bytes) {
		byte[] b = new byte[bytes];
		random.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) sb.append(String.format("%02x", x & 0xff));
		return sb.toString();
	}

	private static Refusal refuse(String msg) {
		return new Refusal("40002", msg);
	}

	private static List<JSONObject> list(JSONObject o, String key) {
		List<JSONObject> l = new ArrayList<>();
		JSONArray a = o.optJSONArray(key);
		for (int i = 0; a != null && i < a.length(); i++) l.add(a.optJSONObject(i));
		return l;
	}

	private static JSONObject with(JSONObject o, String key, Object value) {
		try {
			return o.put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static JSONObject o(Object... kv) {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) with(o, (String) kv[i], kv[i + 1]);
		return o;
	}

	private static JSONObject ok(Object... kv) {
		return with(with(o(kv), "error_code", "0"), "msg", "成功");
	}

	// ---- http ----

	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath().substring(1);
			if (path.startsWith("files/")) {
				byte[] file = file(path.substring(6));
				if (file != null) {
					send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", file);
					return;
				}
			}
			Route route = routes.get(path);
			JSONObject answer;
			if (route == null) {
				answer = o("error_code", "404", "msg", "no such path: " + path);
			} else {
				Map<String, String> p = new HashMap<>();
				parse(ex.getRequestURI().getRawQuery(), p);
				parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
				try {
					answer = route.answer(check(path, p));
				} catch (Refusal r) {
					answer = o("error_code", r.code, "msg", r.getMessage());
				}
			}
			send(ex, route == null ? 404 : 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	/** The sign over every other parameter (all paths but the update check), then the token (all but the open paths). */
	private Map<String, String> check(String path, Map<String, String> p) {
		if (!UPDATE.equals(path)) {
			HashMap<String, String> signed = new HashMap<>(p);
			String sign = signed.remove("sign");
			if (sign == null || !sign.equals(Utils.generateSign(signed))) throw new Refusal("40001", "签名错误");
		}
		if (!OPEN.contains(path)) {
			Session s = byToken.get(p.get("token"));
			if (s == null) throw new Refusal("40100", "请重新登录");
			if (s.expires < System.currentTimeMillis()) throw new Refusal("40101", "登录已过期");
		}
		return p;
	}

	private static void parse(String s, Map<String, String> p) {
		if (s == null) return;
		for (String kv : s.split("&")) {
			if (kv.isEmpty()) continue;
			int i = kv.indexOf('=');
			p.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
	}

	// ---- files: images drawn per name, the update package ----

	private byte[] file(String name) throws IOException {
		if (name.equals(update.optString("package"))) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (ZipOutputStream zip = new ZipOutputStream(out)) {
				zip.putNextEntry(new ZipEntry("version.txt"));
				zip.write(("version_id=" + update.optString("version_id") + "\n").getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
			}
			return out.toByteArray();
		}
		if (name.startsWith("img/") && name.endsWith(".png"))
			return png(COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)]);
		return null;
	}

	/** A 16 x 16 PNG of one colour. */
	private static byte[] png(int rgb) throws IOException {
		int n = 16;
		ByteArrayOutputStream pixels = new ByteArrayOutputStream();
		try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
			for (int y = 0; y < n; y++) {
				z.write(0);
				for (int x = 0; x < n; x++) z.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(n).putInt(n).put(new byte[] {8, 2, 0, 0, 0}).array());
		chunk(out, "IDAT", pixels.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.write(ByteBuffer.allocate(4).putInt(data.length).array());
		out.write(t);
		out.write(data);
		out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
