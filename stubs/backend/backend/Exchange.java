// Backend stand-in (see Backend.java), exchange side: no exchange or other host is called. It reads data.json
// (named data sets keyed by the apiKey a user binds) and answers each data endpoint from the rows of the request's
// keys, filtered by date range, instrument, type and page, and summed where the endpoint is a summary.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;

class Exchange {
    static final String[] CATS = {"ALL", "SPOT", "FUTURES", "FUNDING", "EARN", "MARGIN", "LENDING", "TRADING"};
    /** Reference data: id, name, "1" when the exchange needs a passphrase. Logos stay empty: no other host is called. */
    static final String[][] EXCHANGES = {{"1", "Binance", ""}, {"2", "OKX", "1"}, {"3", "Bybit", ""}};
    static final long HOUR = 3600000L, DAY = 24 * HOUR;
    JsonObject prices, sets;

    Exchange() {
        InputStream in = Exchange.class.getClassLoader().getResourceAsStream("data.json");
        try (Reader r = new InputStreamReader(in != null ? in : new FileInputStream("stubs/backend/data.json"), StandardCharsets.UTF_8)) {
            JsonObject o = new Gson().fromJson(r, JsonObject.class);
            prices = o.getAsJsonObject("prices");
            sets = o.getAsJsonObject("sets");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static double r(double x) {
        return Math.round(x * 100) / 100.0;
    }

    static double div(double a, double b) {
        return b == 0 ? 0 : a / b;
    }

    static double num(Map<String, Object> e, String k) {
        return ((Number) e.get(k)).doubleValue();
    }

    static void add(Map<String, Object> e, String k, double x) {
        e.put(k, num(e, k) + x);
    }

    static double d(JsonArray a, int i) {
        return a.get(i).getAsDouble();
    }

    static String s(JsonArray a, int i) {
        return a.get(i).getAsString();
    }

    double price(String asset) {
        return prices.getAsJsonArray(asset).get(0).getAsDouble();
    }

    /** Local midnight of the day of t, moved by off days. */
    static long midnight(long t, int off) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, off);
        return c.getTimeInMillis();
    }

    /** Days from the day of t to today (0 = today). */
    static int ago(long t) {
        return (int) Math.round((midnight(System.currentTimeMillis(), 0) - midnight(t, 0)) / (double) DAY);
    }

    /** A data row's day offset and "HH:mm" as epoch ms; a time later than now reads as now. */
    static long at(int off, String hm) {
        String[] s = hm.split(":");
        long t = midnight(System.currentTimeMillis(), off) + (Integer.parseInt(s[0]) * 60 + Integer.parseInt(s[1])) * 60000L;
        return Math.min(t, System.currentTimeMillis());
    }

    static class Row {
        final Backend.Key k;
        final long t;
        final JsonArray a;

        Row(Backend.Key k, long t, JsonArray a) {
            this.k = k;
            this.t = t;
            this.a = a;
        }
    }

    static class Trade {
        int id, side;
        String inst;
        long open, close;
        double qty, po, pc, fee, pnl;

        double usd() {
            return qty * po;
        }

        double vol() {
            return qty * (po + pc);
        }
    }

    /** The rows of the given keys, and the account's changes per day (index 0 = today). */
    class View {
        final List<Row> bal = new ArrayList<>(), deposits = new ArrayList<>(), funding = new ArrayList<>(), positions = new ArrayList<>(), orders = new ArrayList<>();
        final List<Trade> trades = new ArrayList<>();
        int n;
        double[] change, pnl, net;
        double assetNow;

        View(List<Backend.Key> keys) {
            for (Backend.Key k : keys) if (sets.has(k.apiKey)) n = Math.max(n, moves(k).size());
            change = new double[n];
            pnl = new double[n];
            net = new double[n];
            for (Backend.Key k : keys) {
                if (!sets.has(k.apiKey)) continue;
                JsonArray mv = moves(k);
                for (int i = 0; i < mv.size(); i++) change[i] += mv.get(mv.size() - 1 - i).getAsDouble();
                for (JsonArray a : list(k, "balances")) {
                    bal.add(new Row(k, 0, a));
                    assetNow += d(a, 2) * price(s(a, 1));
                }
                for (JsonArray a : list(k, "positions")) positions.add(new Row(k, 0, a));
                for (JsonArray a : list(k, "orders")) orders.add(new Row(k, at(a.get(6).getAsInt(), s(a, 7)), a));
                for (JsonArray a : list(k, "deposits")) {
                    Row r = new Row(k, at(a.get(0).getAsInt(), s(a, 1)), a);
                    deposits.add(r);
                    net[idx(r.t)] += (a.get(2).getAsInt() == 1 ? 1 : -1) * d(a, 4) * price(s(a, 3));
                }
                for (JsonArray a : list(k, "funding")) {
                    Row r = new Row(k, at(a.get(0).getAsInt(), "08:00"), a);
                    funding.add(r);
                    pnl[idx(r.t)] += d(a, 2);
                    change[idx(r.t)] += d(a, 2);
                }
                List<JsonArray> tr = list(k, "trades");
                for (int i = 0; i < tr.size(); i++) {
                    JsonArray a = tr.get(i);
                    Trade t = new Trade();
                    t.id = Integer.parseInt(k.id) * 1000 + i;
                    t.inst = s(a, 0);
                    t.side = a.get(1).getAsInt();
                    t.close = at(a.get(2).getAsInt(), s(a, 3));
                    t.open = t.close - a.get(4).getAsLong() * 60000L;
                    t.qty = d(a, 5);
                    t.po = d(a, 6);
                    t.pc = d(a, 7);
                    t.fee = d(a, 8);
                    t.pnl = (t.pc - t.po) * t.qty * (t.side == 1 ? 1 : -1) - t.fee;
                    trades.add(t);
                    pnl[idx(t.close)] += t.pnl;
                    change[idx(t.close)] += t.pnl;
                }
            }
        }

        JsonArray moves(Backend.Key k) {
            return sets.getAsJsonObject(k.apiKey).getAsJsonArray("moves");
        }

        List<JsonArray> list(Backend.Key k, String name) {
            List<JsonArray> out = new ArrayList<>();
            for (JsonElement e : sets.getAsJsonObject(k.apiKey).getAsJsonArray(name)) out.add(e.getAsJsonArray());
            return out;
        }

        int idx(long t) {
            return Math.min(n - 1, ago(t));
        }

        /** Account value at the end of day i (today: now); past the data, the value before its first day. */
        double end(int i) {
            double a = assetNow;
            for (int j = 0; j < Math.min(i, n); j++) a -= change[j] + net[j];
            return a;
        }

        /** Account value at time t, linear within each day; NaN before the data. */
        double value(long t) {
            int i = ago(t);
            if (i >= n) return Double.NaN;
            long start = midnight(t, 0), stop = i == 0 ? System.currentTimeMillis() : midnight(t, 1);
            return end(i + 1) + (end(i) - end(i + 1)) * div(t - start, stop - start);
        }
    }

    static <T> List<T> only(List<T> l, Predicate<T> f) {
        List<T> out = new ArrayList<>();
        for (T t : l) if (f.test(t)) out.add(t);
        return out;
    }

    static <T> List<T> page(List<T> l, Map<String, String> p, int size) {
        int n = p.get("pageSize") == null ? size : Integer.parseInt(p.get("pageSize"));
        int from = Math.max(0, Math.min(l.size(), (p.get("pageNum") == null ? 0 : Integer.parseInt(p.get("pageNum")) - 1) * n));
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + n)));
    }

    static long time(Map<String, String> p, String a, String b, long def) {
        String s = p.get(a) != null ? p.get(a) : p.get(b);
        return s == null || s.trim().isEmpty() ? def : Long.parseLong(s.trim());
    }

    /** {count, total P&L, average P&L, average seconds held, average position USD}. */
    static double[] agg(List<Trade> l) {
        double[] a = new double[5];
        for (Trade t : l) {
            a[1] += t.pnl;
            a[3] += (t.close - t.open) / 1000.0;
            a[4] += t.usd();
        }
        a[0] = l.size();
        return new double[]{a[0], r(a[1]), r(div(a[1], a[0])), Math.round(div(a[3], a[0])), r(div(a[4], a[0]))};
    }

    /** Share (%) of the winning trades whose profit is above the average win. */
    static double above(List<Trade> wins) {
        double avg = agg(wins)[2];
        return r(div(only(wins, t -> t.pnl > avg).size(), wins.size()) * 100);
    }

    /** Per account category ("ALL" first): assets by USD value, each with its share and its split by key. */
    @SuppressWarnings("unchecked")
    Map<String, List<Map<String, Object>>> assets(View v) {
        Map<String, Map<String, Map<String, Object>>> cats = new LinkedHashMap<>();
        for (String c : CATS) cats.put(c, new LinkedHashMap<>());
        for (Row b : v.bal)
            for (String c : new String[]{"ALL", s(b.a, 0)}) {
                String asset = s(b.a, 1);
                double amount = d(b.a, 2), price = price(asset), pct = d(prices.getAsJsonArray(asset), 1), usd = amount * price;
                Map<String, Object> e = cats.computeIfAbsent(c, x -> new LinkedHashMap<>()).computeIfAbsent(asset, x -> m("asset", x, "price", price,
                        "priceChangePercent24H", pct, "amount", 0.0, "usdValuation", 0.0, "assetUsdChange24H", 0.0, "exAssetProApiVos", new LinkedHashMap<>()));
                add(e, "amount", amount);
                add(e, "usdValuation", usd);
                add(e, "assetUsdChange24H", usd * pct / (100 + pct));
                Map<String, Object> vo = ((Map<String, Map<String, Object>>) e.get("exAssetProApiVos")).computeIfAbsent(b.k.id,
                        x -> m("exApiName", b.k.name, "amount", 0.0, "usdValuation", 0.0));
                add(vo, "amount", amount);
                add(vo, "usdValuation", usd);
            }
        Map<String, List<Map<String, Object>>> out = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Map<String, Object>>> c : cats.entrySet()) {
            List<Map<String, Object>> l = new ArrayList<>(c.getValue().values());
            l.sort((a, b) -> Double.compare(num(b, "usdValuation"), num(a, "usdValuation")));
            double total = 0;
            for (Map<String, Object> e : l) total += num(e, "usdValuation");
            for (Map<String, Object> e : l) {
                List<Map<String, Object>> vos = new ArrayList<>(((Map<String, Map<String, Object>>) e.get("exAssetProApiVos")).values());
                for (Map<String, Object> vo : vos) {
                    vo.put("radio", r(div(num(vo, "usdValuation"), num(e, "usdValuation")) * 100));
                    vo.put("usdValuation", r(num(vo, "usdValuation")));
                }
                e.put("exAssetProApiVos", vos);
                e.put("radio", r(div(num(e, "usdValuation"), total) * 100));
                e.put("amount", Math.round(num(e, "amount") * 1e8) / 1e8);
                e.put("usdValuation", r(num(e, "usdValuation")));
                e.put("assetUsdChange24H", r(num(e, "assetUsdChange24H")));
            }
            out.put(c.getKey(), l);
        }
        return out;
    }

    static List<Object> pie(List<Map<String, Object>> l) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : l)
            out.add(m("asset", e.get("asset"), "amount", e.get("amount"), "price", e.get("price"), "radio", e.get("radio"), "usdValuation", e.get("usdValuation")));
        return out;
    }

    List<Map<String, Object>> positions(View v) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row x : v.positions) {
            String[] bq = s(x.a, 0).split("-");
            double amt = d(x.a, 3), entry = d(x.a, 4), mark = price(bq[0]), usd = Math.abs(amt * mark), up = (mark - entry) * amt;
            out.add(m("instrumentId", s(x.a, 0), "side", x.a.get(1).getAsInt(), "leverage", s(x.a, 2), "amt", amt, "entryPrice", entry, "markPrice", mark,
                    "liqPrice", d(x.a, 5), "usd", r(usd), "positionMargin", r(usd / d(x.a, 2)), "unrealisedProfitUsd", r(up), "incomeRate", r(div(up, usd / d(x.a, 2)) * 100),
                    "achievedProfitUsd", d(x.a, 6), "baseCurrency", bq[0], "quoteCurrency", bq[1]));
        }
        return out;
    }

    /** Daily P&L rows, newest first: trades closed that day (net of fees) and funding. */
    static List<Map<String, Object>> days(List<Trade> tr, List<Row> fu) {
        TreeMap<Long, double[]> days = new TreeMap<>();
        for (Trade t : tr) {
            double[] x = days.computeIfAbsent(midnight(t.close, 0), k -> new double[4]);
            x[0] += t.pnl;
            x[1] += t.vol();
            x[2]++;
        }
        for (Row f : fu) days.computeIfAbsent(midnight(f.t, 0), k -> new double[4])[3] += d(f.a, 2);
        List<Map<String, Object>> out = new ArrayList<>();
        double acc = 0;
        for (Map.Entry<Long, double[]> e : days.entrySet()) {
            double[] x = e.getValue();
            acc += x[0] + x[3];
            out.add(0, m("createTime", e.getKey(), "dayProfit", r(x[0]), "totalProfit", r(x[0] + x[3]), "dayAccrueProfit", r(acc), "trades", (int) x[2], "volume", r(x[1])));
        }
        return out;
    }

    static Map<String, Object> stat(List<Map<String, Object>> rows, String key, double volume) {
        double win = 0, loss = 0;
        int w = 0, l = 0, f = 0;
        for (Map<String, Object> row : rows) {
            double x = num(row, key);
            if (x > 0) {
                win += x;
                w++;
            } else if (x < 0) {
                loss += x;
                l++;
            } else f++;
        }
        return m("totalWin", r(win), "totalLoss", r(loss), "netProfit", r(win + loss), "volume", r(volume),
                "winDays", w, "lossDays", l, "flatDays", f, "winRatio", r(div(w, w + l) * 100));
    }

    static double sum(double[] s, int days) {
        double x = 0;
        for (int i = 0; i < Math.min(days, s.length); i++) x += s[i];
        return x;
    }

    static List<Object> byInstrument(List<String> inst, List<Double> val) {
        Map<String, Double> m = new TreeMap<>();
        for (int i = 0; i < inst.size(); i++) m.merge(inst.get(i), val.get(i), Double::sum);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Double> e : m.entrySet()) out.add(m("instrumentId", e.getKey(), "profitUsd", r(e.getValue())));
        return out;
    }

    Map<String, Object> fill(Trade t, int id, boolean buy, double price, long time, double pnl) {
        return m("id", id, "side", buy ? "BUY" : "SELL", "type", t.fee < 0 ? "Limit" : "Market", "size", t.qty, "avgFillPrice", price,
                "value", r(t.qty * price), "commission", Math.round(t.fee * 5000) / 10000.0, "profitUsd", r(pnl), "date", String.valueOf(time));
    }

    /** The data of one endpoint for these keys, or null when the path is not served. */
    Object serve(String path, List<Backend.Key> keys, Map<String, String> p) {
        View v = new View(keys);
        long from = time(p, "startDate", "beginTime", Long.MIN_VALUE), to = time(p, "endDate", "endTime", Long.MAX_VALUE);
        String ids = p.get("instrumentId");
        List<String> inst = ids == null || ids.trim().isEmpty() ? null : Arrays.asList(ids.trim().split("\\s*,\\s*"));
        List<Trade> tr = only(v.trades, t -> t.close >= from && t.close <= to && (inst == null || inst.contains(t.inst)));
        List<Row> fu = only(v.funding, f -> f.t >= from && f.t <= to && (inst == null || inst.contains(s(f.a, 1))));
        tr.sort((a, b) -> Long.compare(b.close, a.close));
        List<String> names = new ArrayList<>();
        List<Double> values = new ArrayList<>();
        Map<String, Object> out = new LinkedHashMap<>();
        double a = 0, b = 0;
        switch (path) {
            case "api/ex/asset/account/balance/v2":
                for (Map.Entry<String, List<Map<String, Object>>> e : assets(v).entrySet())
                    out.put(e.getKey(), m("list", page(e.getValue(), p, 20), "total", e.getValue().size()));
                return out;
            case "api/ex/asset/account/balance/ratio":
                for (Map.Entry<String, List<Map<String, Object>>> e : assets(v).entrySet()) out.put(e.getKey(), pie(e.getValue()));
                return out;
            case "api/ex/asset/account/balance/ratio/future":
                return m("FUTURES", pie(assets(v).get("FUTURES")));
            case "api/ex/depositAndWithdraw/sta":
                for (Map<String, Object> e : assets(v).get("ALL")) a += num(e, "assetUsdChange24H");
                return m("assetsBalance", r(v.assetNow), "assetsBalance24HChange", r(a));
            case "api/ex/asset/trendChart": {
                String iv = p.get("interval") == null ? "24h" : p.get("interval"), sym = p.get("symbol");
                long step = "24h".equals(iv) ? HOUR : DAY, now = System.currentTimeMillis();
                int count = "24h".equals(iv) ? 24 : "7d".equals(iv) ? 7 : "30d".equals(iv) ? 30 : "90d".equals(iv) ? 90 : v.n;
                double share = 1;
                if (sym != null && !sym.isEmpty()) {
                    share = 0;
                    for (Map<String, Object> e : assets(v).get("ALL")) if (sym.equals(e.get("asset"))) share = div(num(e, "usdValuation"), v.assetNow);
                }
                List<Object> l = new ArrayList<>();
                double prev = Double.NaN;
                for (int i = count; i >= 0; i--) {
                    double x = v.value(now - i * step) * share;
                    if (Double.isNaN(x)) continue;
                    l.add(m("date", String.valueOf(now - i * step), "asset", r(x), "winLoss", Double.isNaN(prev) ? 0.0 : r(x - prev)));
                    prev = x;
                }
                return l;
            }
            case "api/ex/depositAndWithdraw/list": {
                String type = p.get("type");
                List<Row> l = only(v.deposits, x -> type == null || type.isEmpty() || "0".equals(type) || type.equals(s(x.a, 2)));
                l.sort((x, y) -> Long.compare(y.t, x.t));
                List<Object> records = new ArrayList<>();
                for (Row x : l) a += (x.a.get(2).getAsInt() == 1 ? 1 : -1) * d(x.a, 4) * price(s(x.a, 3));
                for (Row x : page(l, p, 10))
                    records.add(m("type", x.a.get(2).getAsInt(), "asset", s(x.a, 3), "amount", d(x.a, 4), "price", price(s(x.a, 3)),
                            "usdValuation", r(d(x.a, 4) * price(s(x.a, 3))), "createTime", String.valueOf(x.t)));
                return m("records", records, "total", l.size(), "totalUsdValue", r(a));
            }
            case "api/ex/contractPosition/futureOverview": {
                List<Map<String, Object>> pos = positions(v);
                double up = 0, value = 0, bal = 0, change = 0, total = 0;
                long dayAgo = System.currentTimeMillis() - DAY;
                for (Map<String, Object> e : pos) {
                    up += num(e, "unrealisedProfitUsd");
                    value += num(e, "usd");
                }
                for (Map<String, Object> e : assets(v).get("FUTURES")) {
                    bal += num(e, "usdValuation");
                    change += num(e, "assetUsdChange24H");
                }
                for (Trade t : v.trades) {
                    total += t.pnl;
                    if (t.close > dayAgo) change += t.pnl;
                }
                for (Row f : v.funding) {
                    total += d(f.a, 2);
                    if (f.t > dayAgo) change += d(f.a, 2);
                }
                return m("marginBalance", r(bal + up), "marginBalanceChange", r(change), "marginBalanceChangePercent", r(div(change, bal + up - change) * 100),
                        "futuresPnl", r(total), "unrealizedProfit", r(up), "positionUsdValue", r(value), "positionCount", pos.size(), "marginShowFlag", !pos.isEmpty());
            }
            case "api/ex/contractPosition":
                return positions(v);
            case "api/ex/entrustOrders": {
                List<Row> l = new ArrayList<>(v.orders);
                l.sort((x, y) -> Long.compare(y.t, x.t));
                List<Object> orders = new ArrayList<>();
                for (Row x : l) {
                    String[] bq = s(x.a, 0).split("-");
                    orders.add(m("instrumentId", s(x.a, 0), "side", x.a.get(1).getAsInt(), "positionSide", x.a.get(2).getAsInt(), "entrustPrice", d(x.a, 3),
                            "origQty", s(x.a, 4), "executedQty", s(x.a, 5), "time", String.valueOf(x.t), "baseCurrency", bq[0], "quoteCurrency", bq[1]));
                }
                return orders;
            }
            case "api/ex/asset/change/stat": {
                double[] s = "2".equals(p.get("type")) ? v.pnl : v.change;
                return m("todayProfit", r(sum(s, 1)), "todayProfitChangePercent", r(div(sum(s, 1), v.end(1)) * 100),
                        "profit7Day", r(sum(s, 7)), "profit7DChangePercent", r(div(sum(s, 7), v.end(7)) * 100),
                        "profit30Day", r(sum(s, 30)), "profit30DChangePercent", r(div(sum(s, 30), v.end(30)) * 100), "totalProfit", r(sum(s, v.n)));
            }
            case "api/ex/asset/change/date": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int i = v.n - 1; i >= 0; i--) {
                    long day = midnight(System.currentTimeMillis(), -i);
                    if (day + DAY > from && day <= to)
                        rows.add(m("date", day, "asset", r(v.end(i)), "assetChange", r(v.change[i]), "assetChangePercent", r(div(v.change[i], v.end(i + 1)) * 100)));
                }
                return rows;
            }
            case "api/ex/analysisStat/summary":
                return m("tradeStats", days(tr, fu));
            case "api/ex/analysisStat/summary/stat":
                for (Trade t : tr) a += t.vol();
                return stat(days(tr, fu), "totalProfit", a);
            case "api/ex/analysisStat/longShortStat":
            case "api/ex/analysisStat/performance": {
                List<Trade> lo = only(tr, t -> t.side == 1), sh = only(tr, t -> t.side != 1), lw = only(lo, t -> t.pnl > 0), sw = only(sh, t -> t.pnl > 0),
                        lx = only(lo, t -> t.pnl < 0), sx = only(sh, t -> t.pnl < 0);
                double[] all = agg(tr), l = agg(lo), s = agg(sh), w = agg(only(tr, t -> t.pnl > 0)), x = agg(only(tr, t -> t.pnl < 0)),
                        lw1 = agg(lw), sw1 = agg(sw), lx1 = agg(lx), sx1 = agg(sx);
                HashSet<Long> days = new HashSet<>();
                int win = 0, loss = 0, maxWin = 0, maxLoss = 0;
                for (int i = tr.size() - 1; i >= 0; i--) {
                    Trade t = tr.get(i);
                    days.add(midnight(t.close, 0));
                    a += t.vol();
                    b = Math.max(b, t.pnl);
                    maxWin = Math.max(maxWin, win = t.pnl > 0 ? win + 1 : 0);
                    maxLoss = Math.max(maxLoss, loss = t.pnl < 0 ? loss + 1 : 0);
                }
                double least = 0;
                for (Trade t : tr) least = Math.min(least, t.pnl);
                return m("tradeCount", (int) all[0], "longCount", (int) l[0], "shortCount", (int) s[0], "winCount", (int) w[0], "lossCount", (int) x[0],
                        "longWinCount", (int) lw1[0], "longLossCount", (int) lx1[0], "shortWinCount", (int) sw1[0], "shortLossCount", (int) sx1[0],
                        "winRatio", r(div(w[0], all[0]) * 100), "longRatio", r(div(l[0], all[0]) * 100), "shortRatio", r(div(s[0], all[0]) * 100),
                        "longWinRatio", r(div(lw1[0], l[0]) * 100), "shortWinRatio", r(div(sw1[0], s[0]) * 100),
                        "totalProfit", all[1], "longTotalProfit", l[1], "shortTotalProfit", s[1], "tradeExpectancy", all[2],
                        "avgWinProfit", w[2], "avgLossProfit", x[2], "longAvgWinProfit", lw1[2], "longAvgLossProfit", lx1[2], "shortAvgWinProfit", sw1[2], "shortAvgLossProfit", sx1[2],
                        "avgTradeDuration", (long) all[3], "avgLongTradeDuration", (long) l[3], "avgShortTradeDuration", (long) s[3],
                        "avgWinTradeDuration", (long) w[3], "avgLossTradeDuration", (long) x[3], "avgWinLongTradeDuration", (long) lw1[3],
                        "avgWinShortTradeDuration", (long) sw1[3], "avgLossLongTradeDuration", (long) lx1[3], "avgLossShortTradeDuration", (long) sx1[3],
                        "avgWinTotalPrice", w[4], "avgWinLongPrice", lw1[4], "avgWinShortPrice", sw1[4], "avgLossTotalPrice", x[4], "avgLossLongPrice", lx1[4], "avgLossShortPrice", sx1[4],
                        "longWinAboveRatio", above(lw), "longWinBelowRatio", lw.isEmpty() ? 0.0 : r(100 - above(lw)),
                        "shortWinAboveRatio", above(sw), "shortWinBelowRatio", sw.isEmpty() ? 0.0 : r(100 - above(sw)),
                        "largestGain", r(b), "largestLosses", r(least), "maxConsecutiveWin", maxWin, "maxConsecutiveLoss", maxLoss,
                        "totalDays", days.size(), "avgOfTradesDay", r(div(all[0], days.size())), "avgDailyGain", r(div(all[1], days.size())),
                        "avgDailyVolume", r(div(a, days.size())), "totalTradesVolume", r(a));
            }
            case "api/ex/aggregationTrade/list": {
                List<Object> l = new ArrayList<>();
                for (Trade t : page(tr, p, 20))
                    l.add(m("id", t.id, "instrumentId", t.inst, "side", t.side, "positionQty", t.qty, "positionUsd", r(t.usd()), "openPrice", t.po,
                            "closePrice", t.pc, "openTime", t.open, "closeTime", t.close, "realizedProfitUsd", r(t.pnl), "feeUsd", t.fee));
                return m("total", tr.size(), "list", l);
            }
            case "api/ex/aggregationTrade/trade/analysis":
                for (Trade t : v.trades)
                    if (String.valueOf(t.id).equals(p.get("tradeId")))
                        return m("list", Arrays.asList(fill(t, t.id * 10 + 1, t.side == 1, t.po, t.open, 0), fill(t, t.id * 10 + 2, t.side != 1, t.pc, t.close, t.pnl)));
                throw new IllegalArgumentException("Trade not found");
            case "api/ex/aggregationTrade/applyInstrumentId": {
                TreeSet<String> l = new TreeSet<>();
                for (Trade t : v.trades) l.add(t.inst);
                return new ArrayList<>(l);
            }
            case "api/ex/analysisStat/funding/instrumentId":
                for (Row f : fu) {
                    names.add(s(f.a, 1));
                    values.add(d(f.a, 2));
                }
                return byInstrument(names, values);
            case "api/ex/analysisStat/trade/fee/instrumentId":
                for (Trade t : tr) {
                    names.add(t.inst);
                    values.add(-t.fee);
                }
                return byInstrument(names, values);
            case "api/ex/analysisStat/funding/fee":
                for (Row f : fu) if (d(f.a, 2) > 0) a += d(f.a, 2); else b -= d(f.a, 2);
                return m("receivedFundingFee", r(a), "paidFundingFee", r(b), "netFundingFee", r(a - b));
            case "api/ex/analysisStat/trade/fee":
                for (Trade t : tr) if (t.fee < 0) a -= t.fee; else b += t.fee;
                return m("receivedFee", r(a), "paidFee", r(b), "netFee", r(a - b));
        }
        return null;
    }
}
