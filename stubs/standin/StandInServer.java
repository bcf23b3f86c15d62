// Stand-in for the insurance API and the company site's WordPress REST API, served on loopback from data.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    static final String DATA_FILE = "stubs/standin/data.json";

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final Gson gson = new Gson();
    private final Map<String, LocalDateTime> tokens = new HashMap<>();

    private StandInServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer standIn = new StandInServer(port);
            standIn.server.start();
            return standIn;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            JsonElement body = null;
            if (exchange.getRequestMethod().equals("POST")) {
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    body = gson.fromJson(reader, JsonElement.class);
                }
            }
            if (path.equals("/api/auth/token") && exchange.getRequestMethod().equals("POST")) {
                token(exchange, body);
            } else {
                send(exchange, 404, error("no route"));
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized void token(HttpExchange exchange, JsonElement body) throws IOException {
        JsonObject user = data.getAsJsonObject("apiUser");
        if (body == null || !body.isJsonObject()
                || !user.get("userName").equals(body.getAsJsonObject().get("userName"))
                || !user.get("password").equals(body.getAsJsonObject().get("password"))) {
            send(exchange, 401, error("wrong API user or password"));
            return;
        }
        String token = UUID.randomUUID().toString();
        LocalDateTime expiry = LocalDateTime.now().plusHours(1);
        tokens.put(token, expiry);
        JsonObject answer = new JsonObject();
        answer.addProperty("tokenString", token);
        answer.addProperty("expiryDate", expiry.withNano(0).toString());
        send(exchange, 200, answer);
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        return answer;
    }

    private void send(HttpExchange exchange, int code, JsonElement answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        StandInServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server at " + standIn.baseUrl());
    }
}
