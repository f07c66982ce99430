/*
 * Stand-in for the app's API server, which can't be had here: a small working replacement on
 * 127.0.0.1 (JDK HTTP server). add_feedback.php keeps each feedback that has its required fields;
 * api.php with request=getvideos pages the videos kept in stubs/videos.json. Thumbnail paths in the
 * data file are answered under this server's own address; it keeps no images, so they are not
 * found. Started by ApiServer.start(port) (0 takes a free port).
 */
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class ApiServer implements HttpHandler {

    public static final int PAGE_SIZE = 10;
    private static final String[] FEEDBACK_FIELDS = {"name", "email", "message"};

    private final HttpServer server;
    private final JSONArray videos;
    private final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private ApiServer(int port, File videosFile) throws Exception {
        videos = new JSONArray(new String(Files.readAllBytes(videosFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this);
        server.start();
    }

    /** Starts on the port (0: a free one) with the videos of stubs/videos.json. */
    public static ApiServer start(int port) throws Exception {
        return new ApiServer(port, new File(System.getProperty("tortaren.stubs", "stubs"), "videos.json"));
    }

    /** What the app's "tortaren.api" setting is to be for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public List<Map<String, String>> feedbacks() {
        return feedbacks;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            Map<String, String> form = readForm(exchange);
            if (path.endsWith("/add_feedback.php")) {
                reply(exchange, 200, addFeedback(form).toString());
            } else if (path.endsWith("/api.php") && "getvideos".equals(form.get("request"))) {
                reply(exchange, 200, getVideos(form.get("page")).toString());
            } else {
                reply(exchange, 404, JSONObject.quote("Not found: " + path));
            }
        } catch (Exception e) {
            reply(exchange, 500, JSONObject.quote(String.valueOf(e)));
        }
    }

    private JSONObject addFeedback(Map<String, String> form) throws Exception {
        for (String field : FEEDBACK_FIELDS) {
            if (form.get(field) == null || form.get(field).trim().isEmpty()) {
                return new JSONObject().put("status", 0).put("message", "Missing field: " + field);
            }
        }
        feedbacks.add(form);
        System.out.println("API stand-in: feedback from " + form.get("name") + " <" + form.get("email") + ">: " + form.get("message"));
        return new JSONObject().put("status", 1).put("message", "Thank you for your feedback");
    }

    /** Page 1 is the first; 0 (a fresh install's saved page) or a missing page asks for it too. */
    private JSONObject getVideos(String pageParam) throws Exception {
        int page = Math.max(1, pageParam == null || pageParam.isEmpty() ? 1 : Integer.parseInt(pageParam));
        int pageCount = (videos.length() + PAGE_SIZE - 1) / PAGE_SIZE;
        if (page > pageCount) {
            return new JSONObject().put("status", false).put("message", "No more videos");
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, videos.length()); i++) {
            JSONObject video = new JSONObject(videos.getJSONObject(i).toString());
            video.put("thumbnail", baseUrl() + video.getString("thumbnail"));
            list.put(video);
        }
        return new JSONObject().put("videos", list).put("nextPage", page + 1).put("page_count", pageCount)
                .put("status", true).put("message", "");
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : ((query != null ? query + "&" : "") + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
