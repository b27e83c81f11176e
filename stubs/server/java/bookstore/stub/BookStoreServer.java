/*
 * A stand-in for the bookstore server that the app's bookstore screens talk to (the real one
 * can't be had). Used by the tests and the start command. Every reply is computed from the data
 * file stubs/server/bookstore.json (read relative to the working directory): filtered by sex and
 * the request's other parameters, sorted (ties broken by id) and paged 10 at a time; a search
 * reply holds every match.
 */
package bookstore.stub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class BookStoreServer {
    private static final String DATA_FILE = "stubs/server/bookstore.json";
    private static final int PAGE_SIZE = 10;
    private static final List<String> CATEGORY_IDS = List.of("1", "2", "3", "4", "5", "6", "7", "66");

    // Reply models: field names are exactly the app's model property names.
    public static class Reply { public int status; public String info; public Object data; }
    public static class TopBookData { public List<TopBookInfo> BookList; public int Page; public boolean HasNext; }
    public static class TopBookInfo { public long Id; public String Name, Author, Img, Desc, CName; public double Score; }
    public static class TopBookCategory { public String Category; public List<TopBookInfoDetail> Books; }
    public static class TopBookInfoDetail {
        public long Id;
        public String Name, Author, Img, Desc, CName, HitCount, CollectCount, CommendCount, UpdateTime, Score, BookStatus;
    }
    public static class TopBannerInfo { public String type, param, name, author, imgurl; }
    /** The fields TopBookUserInfo and TopBookUserListInfo share. */
    public static class BookListFields {
        public int ListId;
        public String UserName = "", Cover = "", Description = "", Title = "", AddTime = "", UpdateTime = "";
        public boolean ForMan, IsCheck;
    }
    public static class TopBookUserInfo extends BookListFields { public int BookCount, CollectionCount, CommendCount; }
    public static class TopBookUserListInfo extends BookListFields { public List<TopBookUserListBook> BookList = List.of(); }
    public static class TopBookUserListBook {
        public long Id, BookId;
        public String BookName, Author, BookImage, Description, CategoryName;
        public double Score;
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JsonAdapter<Reply> replyAdapter;
    private final List<Map<String, Object>> books, lists, banners;
    private final LocalDate newestBook, newestList;
    private final byte[] png;

    @SuppressWarnings("unchecked")
    private BookStoreServer(int port) throws IOException {
        Moshi moshi = new Moshi.Builder().build();
        replyAdapter = moshi.adapter(Reply.class);
        Map<String, Object> data = (Map<String, Object>) moshi.adapter(Object.class)
                .fromJson(Files.readString(Path.of(DATA_FILE), StandardCharsets.UTF_8));
        books = (List<Map<String, Object>>) data.get("books");
        lists = (List<Map<String, Object>>) data.get("lists");
        banners = (List<Map<String, Object>>) data.get("banners");
        newestBook = books.stream().map(b -> date(b, "updated")).max(Comparator.naturalOrder()).orElseThrow();
        newestList = lists.stream().map(l -> date(l, "updated")).max(Comparator.naturalOrder()).orElseThrow();
        png = placeholderPng();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BookStoreServer start(int port) {
        try {
            return new BookStoreServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the bookstore stand-in server", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/cover/")) {
                send(ex, 200, "image/png", png);
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            Reply reply;
            switch (path) {
                case "/top/page" -> reply = topPage(q);
                case "/top/banner" -> reply = topBanner(q, ex.getRequestHeaders().getFirst("Host"));
                case "/top/list" -> reply = topList(q);
                case "/sort/list" -> reply = sortList(q);
                case "/user/list" -> reply = userList(q);
                case "/user/detail" -> reply = userDetail(q);
                case "/search" -> reply = search(q);
                default -> {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, 200, "application/json; charset=utf-8", replyAdapter.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---- endpoints ----

    private Reply topPage(Map<String, String> q) {
        String sex = q.get("sex");
        if (!validSex(sex)) return reply(0, "unknown sex: " + sex, List.of());
        List<TopBookCategory> sections = new ArrayList<>();
        for (String cid : CATEGORY_IDS) {
            List<Map<String, Object>> inCategory = sorted(booksOf(sex, b -> cid.equals(b.get("categoryId"))), byDesc("hits"));
            if (inCategory.size() < 6 || sections.size() == 4) continue;
            TopBookCategory c = new TopBookCategory();
            c.Category = str(inCategory.get(0), "categoryName");
            c.Books = inCategory.stream().map(BookStoreServer::detail).collect(Collectors.toList());
            sections.add(c);
        }
        return reply(1, "ok", sections);
    }

    private Reply topBanner(Map<String, String> q, String host) {
        String sex = q.get("sex");
        if (!validSex(sex)) return reply(0, "unknown sex: " + sex, List.of());
        String base = "http://" + (host != null ? host : url().substring("http://".length())) + "/cover/";
        List<TopBannerInfo> out = new ArrayList<>();
        for (Map<String, Object> b : banners) {
            if (!sex.equals(b.get("sex"))) continue;
            TopBannerInfo i = new TopBannerInfo();
            i.type = str(b, "type"); i.param = str(b, "param");
            i.name = str(b, "name"); i.author = str(b, "author");
            i.imgurl = base + str(b, "img");
            out.add(i);
        }
        return reply(1, "ok", out);
    }

    private Reply topList(Map<String, String> q) {
        String sex = q.get("sex"), ranking = q.get("ranking"), period = q.get("period");
        Integer page = page(q);
        Reply bad = checkBookQuery(sex, page, q);
        if (bad != null) return bad;
        Integer days = Map.of("week", 7, "month", 30, "total", Integer.MAX_VALUE).get(String.valueOf(period));
        if (days == null) return bookFail("unknown period: " + period, page);
        Comparator<Map<String, Object>> order = Map.of("hot", byDesc("hits"), "collect", byDesc("collects"),
                "commend", byDesc("commends"), "vote", byDesc("score"), "new", byNewest(), "over", byDesc("score"))
                .get(String.valueOf(ranking));
        if (order == null) return bookFail("unknown ranking: " + ranking, page);
        Predicate<Map<String, Object>> filter = b -> ChronoUnit.DAYS.between(date(b, "updated"), newestBook) <= days
                && (!ranking.equals("over") || Boolean.TRUE.equals(b.get("finished")));
        return bookPage(pageOf(sorted(booksOf(sex, filter), order), page), page);
    }

    private Reply sortList(Map<String, String> q) {
        String sex = q.get("sex"), category = q.get("category"), sort = q.get("sort");
        Integer page = page(q);
        Reply bad = checkBookQuery(sex, page, q);
        if (bad != null) return bad;
        if (!CATEGORY_IDS.contains(category)) return bookFail("unknown category: " + category, page);
        Comparator<Map<String, Object>> order = Map.of("hot", byDesc("hits"), "new", byNewest(),
                "vote", byDesc("score"), "over", byDesc("hits")).get(String.valueOf(sort));
        if (order == null) return bookFail("unknown sort: " + sort, page);
        Predicate<Map<String, Object>> filter = b -> category.equals(b.get("categoryId"))
                && (!sort.equals("over") || Boolean.TRUE.equals(b.get("finished")));
        return bookPage(pageOf(sorted(booksOf(sex, filter), order), page), page);
    }

    private Reply search(Map<String, String> q) {
        String sex = q.get("sex"), key = q.get("key");
        Integer page = page(q);
        Reply bad = checkBookQuery(sex, page, q);
        if (bad != null) return bad;
        if (key == null || key.isEmpty()) return bookFail("missing key", page);
        String k = key.toLowerCase(Locale.ROOT);
        return bookPage(sorted(booksOf(sex, b -> str(b, "name").toLowerCase(Locale.ROOT).contains(k)
                || str(b, "author").toLowerCase(Locale.ROOT).contains(k)), byDesc("hits")), page);
    }

    private Reply userList(Map<String, String> q) {
        String sex = q.get("sex"), type = q.get("type");
        Integer page = page(q);
        if (!validSex(sex)) return reply(0, "unknown sex: " + sex, List.of());
        if (page == null) return reply(0, "bad page: " + q.get("page"), List.of());
        Comparator<Map<String, Object>> order = Map.of(
                "new", Comparator.comparing((Map<String, Object> l) -> date(l, "added")).reversed(),
                "hot", Comparator.comparingDouble((Map<String, Object> l) -> -(num(l, "commends") + num(l, "collects"))),
                "collect", byDesc("collects"), "commend", byDesc("commends")).get(String.valueOf(type));
        if (order == null) return reply(0, "unknown type: " + type, List.of());
        Predicate<Map<String, Object>> filter = l -> Boolean.valueOf(sex.equals("man")).equals(l.get("forMan"))
                && (!type.equals("hot") || ChronoUnit.DAYS.between(date(l, "updated"), newestList) <= 7);
        List<TopBookUserInfo> out = new ArrayList<>();
        for (Map<String, Object> l : pageOf(sorted(lists.stream().filter(filter).collect(Collectors.toList()), order), page)) {
            TopBookUserInfo i = fillListFields(new TopBookUserInfo(), l);
            i.BookCount = ((List<?>) l.get("books")).size();
            i.CollectionCount = (int) num(l, "collects"); i.CommendCount = (int) num(l, "commends");
            out.add(i);
        }
        return reply(1, "ok", out);
    }

    private Reply userDetail(Map<String, String> q) {
        String sex = q.get("sex"), id = q.get("id");
        if (!validSex(sex)) return reply(0, "unknown sex: " + sex, new TopBookUserListInfo());
        Map<String, Object> list = lists.stream().filter(l -> String.valueOf((long) num(l, "id")).equals(id))
                .findFirst().orElse(null);
        if (list == null) return reply(0, "unknown list id: " + id, new TopBookUserListInfo());
        TopBookUserListInfo i = fillListFields(new TopBookUserListInfo(), list);
        List<TopBookUserListBook> out = new ArrayList<>();
        int index = 0;
        for (Object bookId : (List<?>) list.get("books")) {
            long bid = ((Number) bookId).longValue();
            Map<String, Object> b = books.stream().filter(x -> (long) num(x, "id") == bid).findFirst().orElse(null);
            if (b == null) continue;
            TopBookUserListBook lb = new TopBookUserListBook();
            lb.Id = i.ListId * 1000L + index++; lb.BookId = bid;
            lb.BookName = str(b, "name"); lb.Author = str(b, "author");
            lb.BookImage = str(b, "cover"); lb.Description = str(b, "desc");
            lb.CategoryName = str(b, "categoryName"); lb.Score = num(b, "score");
            out.add(lb);
        }
        i.BookList = out;
        return reply(1, "ok", i);
    }

    // ---- helpers ----

    private static <T extends BookListFields> T fillListFields(T i, Map<String, Object> l) {
        i.ListId = (int) num(l, "id"); i.UserName = str(l, "owner");
        i.ForMan = Boolean.TRUE.equals(l.get("forMan")); i.Cover = str(l, "cover");
        i.Description = str(l, "description"); i.Title = str(l, "title");
        i.IsCheck = Boolean.TRUE.equals(l.get("checked"));
        i.AddTime = str(l, "added"); i.UpdateTime = str(l, "updated");
        return i;
    }

    private static Reply reply(int status, String info, Object data) {
        Reply r = new Reply();
        r.status = status; r.info = info; r.data = data;
        return r;
    }

    private static Reply bookFail(String info, Integer page) {
        TopBookData d = new TopBookData();
        d.BookList = List.of(); d.Page = page == null ? 1 : page;
        return reply(0, info, d);
    }

    private static Reply checkBookQuery(String sex, Integer page, Map<String, String> q) {
        if (!validSex(sex)) return bookFail("unknown sex: " + sex, page);
        return page == null ? bookFail("bad page: " + q.get("page"), null) : null;
    }

    private static Reply bookPage(List<Map<String, Object>> all, int page) {
        TopBookData d = new TopBookData();
        d.BookList = all.stream().map(b -> {
            TopBookInfo i = new TopBookInfo();
            i.Id = (long) num(b, "id"); i.Name = str(b, "name");
            i.Author = str(b, "author"); i.Img = str(b, "cover");
            i.Desc = str(b, "desc"); i.CName = str(b, "categoryName");
            i.Score = num(b, "score");
            return i;
        }).collect(Collectors.toList());
        d.Page = page; d.HasNext = !d.BookList.isEmpty();
        return reply(1, "ok", d);
    }

    private static TopBookInfoDetail detail(Map<String, Object> b) {
        TopBookInfoDetail d = new TopBookInfoDetail();
        d.Id = (long) num(b, "id"); d.Name = str(b, "name");
        d.Author = str(b, "author"); d.Img = str(b, "cover");
        d.Desc = str(b, "desc"); d.CName = str(b, "categoryName");
        d.HitCount = String.valueOf((long) num(b, "hits"));
        d.CollectCount = String.valueOf((long) num(b, "collects"));
        d.CommendCount = String.valueOf((long) num(b, "commends")); d.UpdateTime = str(b, "updated");
        d.Score = String.valueOf(num(b, "score"));
        d.BookStatus = Boolean.TRUE.equals(b.get("finished")) ? "完结" : "连载";
        return d;
    }

    private static <T> List<T> pageOf(List<T> all, int page) {
        int from = (int) Math.min((long) (page - 1) * PAGE_SIZE, all.size());
        return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    private List<Map<String, Object>> booksOf(String sex, Predicate<Map<String, Object>> filter) {
        return books.stream().filter(b -> sex.equals(b.get("sex"))).filter(filter).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> items, Comparator<Map<String, Object>> order) {
        items.sort(order.thenComparingDouble(x -> num(x, "id")));
        return items;
    }

    private static Comparator<Map<String, Object>> byDesc(String field) {
        return Comparator.comparingDouble(x -> -num(x, field));
    }

    private static Comparator<Map<String, Object>> byNewest() {
        return Comparator.comparing((Map<String, Object> b) -> date(b, "updated")).reversed();
    }

    /** The page number: 1 when missing, null when not a number of at least 1. */
    private static Integer page(Map<String, String> q) {
        String p = q.get("page");
        if (p == null) return 1;
        return p.matches("[0-9]{1,9}") && Integer.parseInt(p) >= 1 ? Integer.parseInt(p) : null;
    }

    private static boolean validSex(String sex) {
        return "man".equals(sex) || "lady".equals(sex);
    }

    private static double num(Map<String, Object> m, String key) {
        return ((Number) m.get(key)).doubleValue();
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    private static LocalDate date(Map<String, Object> m, String key) {
        return LocalDate.parse(str(m, key));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] placeholderPng() throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) for (int y = 0; y < 80; y++) img.setRGB(x, y, 0xDDDDDD);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
