/*
 * Stands in for the maker's content server, which the app's network layer calls (tab list, app
 * config, red packet, user and VIP info, product config, wallpaper lists and operations, themes,
 * 4D wallpapers' layers, Unity wallpapers, search and hot keywords, the AI creation's pictures,
 * and the app's reports: analytics events, error reports and risk tokens). It is a
 * small JDK-only HTTP server answering from the JSON files in its data folder (stubs/server/data),
 * computing its answers from them (pages, sorts, filters, counts), plus solid-colour placeholder
 * PNGs made on request and a plain page for the web (h5) urls.
 *
 * Protocol (the one the app's RequestManager/Provider speak): a POST with a JSON body of params;
 * the answer {"code": 0, "msg": "ok", "data": ...}. Wallpaper pages are sent as the Base64 of their
 * JSON text (EncodeUtils.aDe1 decodes them). Any other path, the base path included, gets HTTP 404
 * with the failure envelope {"code": 404, "msg": "...", "data": null}. /media/NAME serves the data
 * folder's placeholder video files; /unity/NAME.zip is a Unity wallpaper's asset archive, made on
 * request: its one entry is the scene file NAME.scene, empty (no engine scene is written).
 *
 * Start: java contentserver.ContentServer [port [dataDir]]   (port 8765, dataDir stubs/server/data)
 * The app finds it through the system property wallpaper.server.url or the manifest meta-data
 * com.wp.host.SERVER_URL. Tests call ContentServer.start(0) and stop the returned server.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/** The content server: see the header comment. */
public final class ContentServer {

    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_DATA_DIR = "stubs/server/data";

    private static final Pattern IMAGE = Pattern.compile("/img/([0-9a-fA-F]{6})/(\\d{1,4})x(\\d{1,4})\\.(png|gif)");
    private static final int PAGE_SIZE = 20;
    private static final String SOURCE_PREFIX = "/api/wallpaper/source/";
    private static final String SEARCH_PREFIX = "/api/wallpaper/search/";

    private final Path dataDir;
    private final AtomicInteger devices = new AtomicInteger();
    /** Operation counts per wallpaper id and operation. */
    private final Map<String, Integer> operations = new LinkedHashMap<>();
    /** Ids of the wallpapers liked (operation 1), in the order of liking. */
    private final Set<Long> liked = new LinkedHashSet<>();
    /** The reports received, in order: {path, body}. */
    private final List<Map<String, Object>> reports = new ArrayList<>();
    /** Free sets taken from the count (count.json gives how many there are). */
    private final AtomicInteger freeSetsUsed = new AtomicInteger();

    private ContentServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA_DIR);
        HttpServer server = start(port, dataDir);
        System.out.println("content server on http://" + server.getAddress().getHostString() + ":"
                + server.getAddress().getPort()
                + " (data " + dataDir.toAbsolutePath() + ")");
    }

    /** Starts on the port (0: a free one) with the default data folder; stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_DATA_DIR));
    }

    public static HttpServer start(int port, Path dataDir) throws IOException {
        ContentServer content = new ContentServer(dataDir);
        // answers go out whole: without TCP_NODELAY an answer's body waits behind its headers for the client's delayed ACK
        System.setProperty("sun.net.httpserver.nodelay", "true");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", content::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "content-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            Matcher image = IMAGE.matcher(path);
            if (image.matches()) {
                send(exchange, 200, "image/" + image.group(4), image(Integer.parseInt(image.group(1), 16),
                        Integer.parseInt(image.group(2)), Integer.parseInt(image.group(3)), image.group(4)));
            } else if (path.startsWith("/media/") && path.endsWith(".mp4")) {
                Path file = dataDir.resolve(Paths.get(path.substring("/media/".length())).getFileName());
                if (!Files.isRegularFile(file)) {
                    throw new Failure(404, 404, "no such file: " + path);
                }
                send(exchange, 200, "video/mp4", Files.readAllBytes(file));
            } else if (path.startsWith("/unity/") && path.endsWith(".zip")) {
                String name = Paths.get(path).getFileName().toString();
                send(exchange, 200, "application/zip", sceneArchive(name.substring(0, name.length() - 4)));
            } else if (path.startsWith("/h5/") || path.startsWith("/h5-backup/") || path.equals("/wallpaper/memberDialog")) {
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
                        + "</title></head><body><h1>" + path + "</h1></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                Object data = answer(path, params(exchange), base);
                String json = Json.write(envelope(0, "ok", data));
                send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Failure failure) {
            String json = Json.write(envelope(failure.code, failure.getMessage(), null));
            send(exchange, failure.status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            String json = Json.write(envelope(500, String.valueOf(e), null));
            send(exchange, 500, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The data of the answer at the path, computed from the data files and the params; "{base}" in
     * the files stands for the server's own url.
     */
    private Object answer(String path, Map<String, Object> params, String base) {
        switch (path) {
            case "/api/tab/list":
                return sortedBy(list("tabs.json", base), "index", false);
            case "/api/config":
                return data("config.json", base);
            case "/api/redpacket/info":
                return data("redpacket.json", base);
            case "/api/product/config":
                return data("product.json", base);
            case "/api/theme/category":
                return themes(base).get("categories");
            case "/api/theme/list":
                return themeList(params, base);
            case "/api/theme/detail":
                return theme(params.get("id"), base);
            case "/api/vip/info":
                return data("vip.json", base);
            case "/api/vip/exchange":
                return data("exchange.json", base);
            case "/api/user/info":
                return user(params, base);
            case "/api/wallpaper/hot":
                return encoded(page(sortedBy(list("wallpapers.json", base), "likes", true), params));
            case "/api/wallpaper/latest":
                return encoded(page(sortedBy(list("wallpapers.json", base), "createTime", true), params));
            case "/api/wallpaper/category":
                return encoded(page(inCategory(list("wallpapers.json", base), params.get("categoryId")), params));
            case "/api/wallpaper/operate":
            case "/api/wallpaper/operate/json":
            case "/api/wallpaper/operate/flag":
            case "/api/wallpaper/operate/default":
                return operate(params);
            case "/api/wallpaper/like/list":
                return likeList(params);
            case "/api/report/event":
            case "/api/report/error":
            case "/api/risk/blackbox":
                return report(path, params);
            case "/api/report/list":
                return reportList(params);
            case "/api/wallpaper/categories":
                // the list under the key the app reads it by: hidden in its code, so ""
                return singletonMap("", list("categories.json", base));
            case "/api/wallpaper/list":
                return encoded(page(ofType(inCategory(list("wallpapers.json", base), params.get("categoryId")),
                        params.get("type")), params));
            case "/api/wallpaper/handpick":
                return page(sortedBy(list("wallpapers.json", base), "likes", true), params);
            case "/api/wallpaper/count":
                return freeCount(false);
            case "/api/wallpaper/count/use":
                return freeCount(true);
            case "/api/chosen/collections":
                return list("collections.json", base);
            case "/api/chosen/banner":
                return list("banners.json", base);
            case "/api/chosen/summary":
                return encoded(chosenSummary(base));
            case "/api/chosen/list":
                return encoded(chosenList(params, base));
            case "/api/chosen/detail":
                return encoded(page(collectionWallpapers(collection(params.get("collectionId"), base), base), params));
            case "/api/vip/banner":
                return new LinkedHashMap<>();
            case "/api/search/keywords":
                return hotKeywords(base);
            case "/api/wallpaper/layers":
                return encoded(layers(params.get("sourceId"), base));
            case "/api/unity/list":
                return ofStyle(list("unity.json", base), params.get("style"));
            case "/api/ai/keywords":
                return ai(base).get("keywords");
            case "/api/ai/config": {
                Map<String, Object> config = ai(base);
                config.remove("keywords");
                return config;
            }
            case "/api/ai/create":
                return aiCreate(params);
            default:
                if (path.startsWith(SOURCE_PREFIX)) {
                    return encoded(record(path.substring(SOURCE_PREFIX.length()), base));
                }
                if (path.startsWith(SEARCH_PREFIX)) {
                    return search(path.substring(SEARCH_PREFIX.length()), base);
                }
                throw new Failure(404, 404, "no such endpoint: " + path);
        }
    }

    /** The user record: not signed in unless the data says so; the device id is the one sent, or a new one. */
    private Object user(Map<String, Object> params, String base) {
        @SuppressWarnings("unchecked")
        Map<String, Object> record = (Map<String, Object>) data("user.json", base);
        Object deviceId = params.get("deviceId");
        record.put("deviceId", deviceId instanceof String && !((String) deviceId).isEmpty()
                ? deviceId : "device-" + devices.incrementAndGet());
        return record;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> themes(String base) {
        return (Map<String, Object>) data("themes.json", base);
    }

    /** A category's themes from an offset: params "categoryId", "offset" (from 0) and "size". */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> themeList(Map<String, Object> params, String base) {
        List<Map<String, Object>> themes = inCategory((List<Map<String, Object>>) themes(base).get("themes"),
                params.get("categoryId"));
        int offset = (int) Math.min(themes.size(), Math.max(0, number(params.get("offset"), 0)));
        int size = (int) number(params.get("size"), PAGE_SIZE);
        return new ArrayList<>(themes.subList(offset, Math.min(themes.size(), offset + size)));
    }

    /** One theme with its pictures, icons and widgets: param "id". */
    @SuppressWarnings("unchecked")
    private Map<String, Object> theme(Object id, String base) {
        for (Map<String, Object> theme : (List<Map<String, Object>>) themes(base).get("themes")) {
            if (String.valueOf(theme.get("id")).equals(String.valueOf(id instanceof Number ? ((Number) id).longValue() : id))) {
                return theme;
            }
        }
        throw new Failure(200, -1, "no theme " + id);
    }

    private List<Map<String, Object>> inCategory(List<Map<String, Object>> records, Object categoryId) {
        if (categoryId == null || String.valueOf(categoryId).isEmpty()) {
            return records;
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> record : records) {
            if (String.valueOf(categoryId).equals(String.valueOf(record.get("categoryId")))) {
                result.add(record);
            }
        }
        return result;
    }

    private List<Map<String, Object>> ofType(List<Map<String, Object>> records, Object type) {
        if (!(type instanceof Number)) {
            return records;
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> record : records) {
            if (number(record.get("type"), 0) == ((Number) type).doubleValue()) {
                result.add(record);
            }
        }
        return result;
    }

    /** The wallpaper that the key names: its id, source id or title. */
    private Map<String, Object> record(String key, String base) {
        for (Map<String, Object> record : list("wallpapers.json", base)) {
            for (String field : new String[] {"id", "sourceId", "title"}) {
                Object value = record.get(field);
                if (value != null && !key.isEmpty() && key.equals(value instanceof Number
                        ? String.valueOf(((Number) value).longValue()) : String.valueOf(value))) {
                    return record;
                }
            }
        }
        throw new Failure(404, 404, "no wallpaper: " + key);
    }

    /**
     * The wallpapers of a type whose title or category contains the keyword (ignoring case), most
     * liked first: {type}/{page}/{size}/{keyword}. The page carries lastSortIds, its wallpapers' ids.
     */
    private Map<String, Object> search(String query, String base) {
        String[] parts = query.split("/", 4);
        if (parts.length < 4 || parts[3].isEmpty()) {
            throw new Failure(200, -1, "type, page, size and keyword are required");
        }
        String keyword = parts[3].toLowerCase(java.util.Locale.ROOT);
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Map<String, Object> record : sortedBy(ofType(list("wallpapers.json", base), Long.parseLong(parts[0])), "likes", true)) {
            if (String.valueOf(record.get("title")).toLowerCase(java.util.Locale.ROOT).contains(keyword)
                    || String.valueOf(record.get("categoryName")).toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                matches.add(record);
            }
        }
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("page", Long.parseLong(parts[1]));
        paging.put("size", Long.parseLong(parts[2]));
        Map<String, Object> page = page(matches, paging);
        List<Object> ids = new ArrayList<>();
        for (Object record : (List<?>) page.get("records")) {
            ids.add(((Map<?, ?>) record).get("id"));
        }
        page.put("lastSortIds", ids);
        return page;
    }

    /** The hot keywords: the titles of the ten most liked wallpapers, {list: [{name}]}. */
    private Map<String, Object> hotKeywords(String base) {
        List<Object> keywords = new ArrayList<>();
        for (Map<String, Object> record : sortedBy(list("wallpapers.json", base), "likes", true)) {
            if (keywords.size() < 10) {
                keywords.add(singletonMap("name", record.get("title")));
            }
        }
        return singletonMap("list", keywords);
    }

    /**
     * A 4D wallpaper's layers: {sourceId, layerUrl} of the wallpaper with the source id, or (when
     * the request names none) of the first wallpaper that has layers.
     */
    private Map<String, Object> layers(Object sourceId, String base) {
        for (Map<String, Object> record : list("wallpapers.json", base)) {
            if (record.get("layerUrl") != null && (sourceId == null || sourceId.equals(record.get("sourceId")))) {
                Map<String, Object> layers = new LinkedHashMap<>();
                layers.put("sourceId", record.get("sourceId"));
                layers.put("layerUrl", record.get("layerUrl"));
                return layers;
            }
        }
        throw new Failure(404, 404, "no layers: " + sourceId);
    }

    /** The Unity wallpapers of the style (11 relax, 12 gravity); all when none is given. */
    private static List<Map<String, Object>> ofStyle(List<Map<String, Object>> items, Object style) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (!(style instanceof Number) || number(item.get("style"), 0) == ((Number) style).doubleValue()) {
                result.add(item);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> ai(String base) {
        return (Map<String, Object>) data("ai.json", base);
    }

    /**
     * A picture made from the AI creation's request: a PNG of the size that "sizeType" names (WxH,
     * else 512x512) in a colour taken from the prompt "text" and the style "styleType"; with a
     * picture ("image", Base64), of that picture's size, its centre colour moved towards the prompt's
     * colour by "strength" (0 to 1). A blank prompt gives no picture (an empty imageBase64).
     */
    private static Map<String, Object> aiCreate(Map<String, Object> params) {
        String text = params.get("text") == null ? "" : String.valueOf(params.get("text")).trim();
        Map<String, Object> result = new LinkedHashMap<>();
        if (text.isEmpty()) {
            result.put("imageBase64", "");
            return result;
        }
        int rgb = (text + "/" + params.get("styleType")).hashCode() & 0xFFFFFF;
        Matcher size = Pattern.compile("(\\d{1,4})x(\\d{1,4})").matcher(String.valueOf(params.get("sizeType")));
        int width = size.matches() ? Integer.parseInt(size.group(1)) : 512;
        int height = size.matches() ? Integer.parseInt(size.group(2)) : 512;
        if (params.get("image") instanceof String) {
            try {
                BufferedImage source = ImageIO.read(new java.io.ByteArrayInputStream(
                        Base64.getDecoder().decode((String) params.get("image"))));
                if (source == null) {
                    throw new Failure(200, -1, "image is not a picture");
                }
                width = source.getWidth();
                height = source.getHeight();
                Color from = new Color(source.getRGB(width / 2, height / 2));
                Color to = new Color(rgb);
                float strength = (float) Math.max(0, Math.min(1, number(params.get("strength"), 0.5)));
                rgb = new Color(Math.round(from.getRed() + (to.getRed() - from.getRed()) * strength),
                        Math.round(from.getGreen() + (to.getGreen() - from.getGreen()) * strength),
                        Math.round(from.getBlue() + (to.getBlue() - from.getBlue()) * strength)).getRGB() & 0xFFFFFF;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        result.put("imageBase64", Base64.getEncoder().encodeToString(image(rgb, width, height, "png")));
        return result;
    }

    /** A zip archive whose one entry is the empty scene file NAME.scene. */
    private static byte[] sceneArchive(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name + ".scene"));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** The free-set count: {count: the sets left, freeSetting: whether one is left}; take: use one first. */
    private Object freeCount(boolean take) {
        @SuppressWarnings("unchecked")
        int free = (int) number(((Map<String, Object>) data("count.json", "")).get("freeSets"), 0);
        int used = take ? freeSetsUsed.updateAndGet(n -> Math.min(free, n + 1)) : freeSetsUsed.get();
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("count", (long) (free - used));
        count.put("freeSetting", free - used > 0);
        return count;
    }

    /** The collection with the id, or the first one. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> collection(Object id, String base) {
        List<Map<String, Object>> collections = list("collections.json", base);
        for (Map<String, Object> collection : collections) {
            if (id != null && String.valueOf(id).equals(String.valueOf(((Number) collection.get("id")).longValue()))) {
                return collection;
            }
        }
        return collections.get(0);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> collectionWallpapers(Map<String, Object> collection, String base) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Object id : (List<Object>) collection.get("wallpaperIds")) {
            result.add(record(String.valueOf(((Number) id).longValue()), base));
        }
        return result;
    }

    /** The curated list: a page of all collections' wallpapers, and the collections as its infoList. */
    private Map<String, Object> chosenList(Map<String, Object> params, String base) {
        List<Map<String, Object>> wallpapers = new ArrayList<>();
        List<Map<String, Object>> infoList = new ArrayList<>();
        for (Map<String, Object> collection : list("collections.json", base)) {
            wallpapers.addAll(collectionWallpapers(collection, base));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", collection.get("id"));
            info.put("title", collection.get("title"));
            info.put("cover", collection.get("cover"));
            infoList.add(info);
        }
        Map<String, Object> page = page(wallpapers, params);
        page.put("infoList", infoList);
        return page;
    }

    private Map<String, Object> chosenSummary(String base) {
        List<Map<String, Object>> collections = list("collections.json", base);
        long wallpapers = 0;
        for (Map<String, Object> collection : collections) {
            wallpapers += ((List<?>) collection.get("wallpaperIds")).size();
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("collections", (long) collections.size());
        summary.put("wallpapers", wallpapers);
        return summary;
    }

    private static Map<String, Object> singletonMap(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    /** One page of the records: {records, total, size, current, pages}; params "page" (from 1) and "size". */
    private Map<String, Object> page(List<Map<String, Object>> records, Map<String, Object> params) {
        int size = (int) number(params.get("size"), PAGE_SIZE);
        int current = (int) number(params.get("page"), 1);
        int total = records.size();
        int from = Math.min(total, Math.max(0, (current - 1) * size));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", new ArrayList<>(records.subList(from, Math.min(total, from + size))));
        page.put("total", (long) total);
        page.put("size", (long) size);
        page.put("current", (long) current);
        page.put("pages", (long) ((total + size - 1) / size));
        return page;
    }

    /** Counts an operation (1: like) on a wallpaper: params "id" and "operate". */
    private synchronized Object operate(Map<String, Object> params) {
        if (!(params.get("id") instanceof Number) || !(params.get("operate") instanceof Number)) {
            throw new Failure(200, -1, "id and operate are required");
        }
        long id = ((Number) params.get("id")).longValue();
        long operate = ((Number) params.get("operate")).longValue();
        String key = id + "/" + operate;
        int count = operations.merge(key, 1, Integer::sum);
        if (operate == 1) {
            liked.add(id);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", id);
        result.put("operate", operate);
        result.put("count", (long) count);
        return result;
    }

    /** The liked wallpapers, a page at a time: {current, pages, list: [{wallpaperId}]}. */
    private synchronized Object likeList(Map<String, Object> params) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Long id : liked) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("wallpaperId", id);
            all.add(item);
        }
        Map<String, Object> page = page(all, params);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("current", page.get("current"));
        result.put("pages", page.get("pages"));
        result.put("list", page.get("records"));
        return result;
    }

    /** Keeps a report (an analytics event, an error, a risk token); the answer is the count kept at the path. */
    private synchronized Object report(String path, Map<String, Object> body) {
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("path", path);
        report.put("body", body);
        reports.add(report);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", (long) reportList(Map.of("path", path)).size());
        return result;
    }

    /** The reports kept, in order; param "path" keeps those of one path. */
    private synchronized List<Map<String, Object>> reportList(Map<String, Object> params) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> report : reports) {
            if (params.get("path") == null || params.get("path").equals(report.get("path"))) {
                result.add(report);
            }
        }
        return result;
    }

    private static String encoded(Object data) {
        return Base64.getEncoder().encodeToString(Json.write(data).getBytes(StandardCharsets.UTF_8));
    }

    private static List<Map<String, Object>> sortedBy(List<Map<String, Object>> records, String key, boolean descending) {
        Comparator<Map<String, Object>> order = Comparator.comparingDouble(r -> number(r.get(key), 0));
        records.sort(descending ? order.reversed() : order);
        return records;
    }

    private static double number(Object value, double fallback) {
        return value instanceof Number ? ((Number) value).doubleValue() : fallback;
    }

    private Object data(String file, String base) {
        try {
            String text = new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8);
            return Json.parse(text.replace("{base}", base));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String file, String base) {
        return (List<Map<String, Object>>) data(file, base);
    }

    /** The JSON body's params; none when the body is not a JSON object. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> params(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        try {
            Object parsed = Json.parse(body);
            if (parsed instanceof Map) {
                return (Map<String, Object>) parsed;
            }
        } catch (IllegalArgumentException notJson) {
            // an empty or encoded body carries no params the server reads
        }
        return new LinkedHashMap<>();
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", (long) code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return envelope;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A solid-colour image of the given size, as PNG or GIF. */
    static byte[] image(int rgb, int width, int height, String format) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(rgb));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A request the server cannot answer: the HTTP status and the envelope's code and message. */
    private static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        Failure(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
