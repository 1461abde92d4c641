/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on loopback.
 * Three paths work from the JSON body the app posts:
 * - /api/map/search-poi {keyword}: the places of its data file whose name, address or district
 *   contains the keyword (in the file's order, none is an empty list); an empty keyword fails.
 * - /api/step/submit {steps}: the largest count sent on the current day, which it keeps.
 * - /api/reward/new-people {source}: the reward its data file gives for the source, or the
 *   file's default for a source it doesn't list.
 * Every other path answers with the JSON data file of the same path under its data folder
 * (stubs/server-data/<path>.json), and 404 where there is none. Tests and the start point the
 * app's base_url setting at it.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Locale;

public final class StubServer {
    private final HttpServer server;
    private final File dataDir;
    private LocalDate stepDay;
    private int daySteps;

    public StubServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = answer(exchange.getRequestURI().getPath(), request.isEmpty() ? new JSONObject() : JSON.parseObject(request));
            byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(answer != null ? 200 : 404, answer != null ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** The answer to a request for the path, or null where there is none. */
    private String answer(String path, JSONObject request) throws IOException {
        switch (path) {
            case "/api/map/search-poi":
                return searchPoi(request.getString("keyword"), JSON.parseArray(read(path)));
            case "/api/step/submit":
                return ok(submitStep(request.getIntValue("steps")));
            case "/api/reward/new-people":
                JSONObject rewards = JSON.parseObject(read(path));
                JSONObject reward = rewards.getJSONObject("sources").getJSONObject(request.getString("source"));
                return ok(reward != null ? reward : rewards.getJSONObject("default"));
            default:
                return read(path);
        }
    }

    private static String searchPoi(String keyword, JSONArray places) {
        if (keyword == null || keyword.isEmpty()) {
            return new JSONObject().fluentPut("code", "400").fluentPut("msg", "keyword is empty").toJSONString();
        }
        String wanted = keyword.toLowerCase(Locale.ROOT);
        JSONArray found = new JSONArray();
        for (int i = 0; i < places.size(); i++) {
            JSONObject place = places.getJSONObject(i);
            for (String field : new String[] {"name", "address", "district"}) {
                String value = place.getString(field);
                if (value != null && value.toLowerCase(Locale.ROOT).contains(wanted)) {
                    found.add(place);
                    break;
                }
            }
        }
        return ok(found);
    }

    private synchronized int submitStep(int steps) {
        LocalDate today = LocalDate.now();
        if (!today.equals(stepDay)) {
            stepDay = today;
            daySteps = 0;
        }
        daySteps = Math.max(daySteps, steps);
        return daySteps;
    }

    private static String ok(Object data) {
        return new JSONObject().fluentPut("code", "0").fluentPut("msg", "ok").fluentPut("data", data).toJSONString();
    }

    /** The data file of the path, or null where there is none. */
    private String read(String path) throws IOException {
        File file = new File(dataDir, path + ".json");
        boolean found = file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath());
        return found ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves stubs/server-data (or the folder given) on the port given (8080 by default). */
    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/server-data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        System.out.println("Stub server on " + new StubServer(dir, port).start().getUrl());
    }
}
