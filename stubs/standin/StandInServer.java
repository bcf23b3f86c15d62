// Stand-in for the insurance API and the company site's WordPress REST API, served on loopback from data.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * One HTTP server for both outside services the app calls. Its records are read from
 * stubs/standin/data.json (relative to the project root) on every start; password changes live in
 * memory until the server stops. Dates are kept as yyyy-MM-dd in the data file and written in the
 * format each screen parses.
 */
public class StandInServer {
    static final String DATA_FILE = "stubs/standin/data.json";

    /** The API's timestamps, e.g. 03/15/2021 12:00:00 AM. */
    private static final DateTimeFormatter API_TIME = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
    /** Day-first dates of the client profile and the agent reports. */
    private static final DateTimeFormatter DAY_FIRST = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /** Month-first dates of the agent and hierarchy records. */
    private static final DateTimeFormatter MONTH_FIRST = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final int EXCERPT_WORDS = 55;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject data;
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

    /** Starts a server on the port given, or on a free one for 0, with fresh state from the data file. */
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
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonObject body = null;
            if (method.equals("POST")) {
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    JsonElement parsed = gson.fromJson(reader, JsonElement.class);
                    if (parsed != null && parsed.isJsonObject()) {
                        body = parsed.getAsJsonObject();
                    }
                }
            }
            synchronized (this) {
                if (method.equals("POST") && path.equals("/api/auth/token")) {
                    token(exchange, body);
                } else if (method.equals("POST") && path.startsWith("/api/gurans/")) {
                    if (!authorized(exchange)) {
                        send(exchange, 401, message("Authorization has been denied for this request."));
                    } else {
                        api(exchange, path.substring("/api/gurans/".length()), body == null ? new JsonObject() : body);
                    }
                } else if (method.equals("GET") && path.equals("/index.php")) {
                    // Only the rest_route query form of index.php is answered here; WordPress also
                    // serves the same routes under /wp-json/, but this stub sends those paths to
                    // the 404 branch below.
                    site(exchange, query);
                } else if (method.equals("GET") && path.startsWith("/wp-content/uploads/")) {
                    upload(exchange, path.substring("/wp-content/uploads/".length()));
                } else {
                    send(exchange, 404, message("No route was found matching the URL and request method."));
                }
            }
        } finally {
            exchange.close();
        }
    }

    // ---- insurance API ----

    private void token(HttpExchange exchange, JsonObject body) throws IOException {
        JsonObject user = data.getAsJsonObject("apiUser");
        if (body == null || !text(user, "userName").equals(text(body, "userName"))
                || !text(user, "password").equals(text(body, "password"))) {
            send(exchange, 401, message("Invalid API user or password."));
            return;
        }
        String token = UUID.randomUUID().toString();
        LocalDateTime expiry = LocalDateTime.now().plusHours(1).withNano(0);
        tokens.put(token, expiry);
        JsonObject answer = new JsonObject();
        answer.addProperty("tokenString", token);
        answer.addProperty("expiryDate", expiry.toString());
        send(exchange, 200, answer);
    }

    private boolean authorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return false;
        }
        LocalDateTime expiry = tokens.get(header.substring("Bearer ".length()));
        return expiry != null && LocalDateTime.now().isBefore(expiry);
    }

    private void api(HttpExchange exchange, String call, JsonObject body) throws IOException {
        switch (call) {
            case "verifyagent":
                send(exchange, 200, verifyAgent(text(body, "AgentCode"), text(body, "UserPwd")));
                break;
            case "validateclient":
                send(exchange, 200, validateClient(text(body, "PolicyNo"), text(body, "userPwd")));
                break;
            case "validateclientdetail":
                send(exchange, 200, clientDetail(text(body, "clientId")));
                break;
            case "getPolicesByClient":
                send(exchange, 200, clientPolicies(text(body, "clientId")));
                break;
            case "getPaymentHistoryByClient":
                send(exchange, 200, paymentHistory(text(body, "clientId")));
                break;
            case "getPoliciesByAgent":
                send(exchange, 200, agentPolicies(text(body, "AgentCode"), text(body, "UserPwd")));
                break;
            case "getRenewalPendingPoliciesAgent":
                send(exchange, 200, pendingPolicies(text(body, "AgentCode"), text(body, "UserPwd")));
                break;
            case "GetPlanChildList":
                send(exchange, 200, data.getAsJsonArray("plans"));
                break;
            case "GetBranchList":
                send(exchange, 200, data.getAsJsonArray("branches"));
                break;
            case "changepasswordagent":
            case "forcechangepassword":
                send(exchange, 200, changeAgentPassword(text(body, "AgentCode"), text(body, "oldPassword"), text(body, "UserPwd")));
                break;
            case "forcechangepasswordClient":
                JsonObject policy = find("policies", "policyNumber", text(body, "policyNo"));
                String clientId = policy == null ? "" : text(policy, "clientId");
                boolean changed = changeClientPassword(clientId, text(body, "oldPassword"), text(body, "UserPwd"));
                send(exchange, 200, passwordAnswer(changed ? "100" : "101", changed));
                break;
            case "changepasswordclient":
                changed = changeClientPassword(text(body, "clientId"), text(body, "oldPassword"), text(body, "UserPwd"));
                send(exchange, 200, passwordAnswer(changed ? "1" : "0", changed));
                break;
            default:
                send(exchange, 404, message("No HTTP resource was found that matches the request URI."));
        }
    }

    private JsonObject verifyAgent(String agentCode, String password) {
        JsonObject agent = agent(agentCode, password);
        JsonObject answer = new JsonObject();
        if (agent == null) {
            answer.addProperty("responseCode", "101");
            answer.addProperty("responseDescription", "Invalid Agent Code or Password");
            return answer;
        }
        copy(agent, answer, "agentCode", "mobileNumber", "licenseNumber", "status", "firstname", "middleName",
                "lastname", "email", "branchCode", "address", "designation", "bankAccount", "bankName", "agentStatus",
                "parentAgentCode");
        answer.addProperty("dob", date(agent, "dob", MONTH_FIRST));
        answer.addProperty("licenseIssueDate", date(agent, "licenseIssueDate", MONTH_FIRST));
        answer.addProperty("branchName", branchName(text(agent, "branchCode")));
        JsonObject parent = find("agents", "agentCode", text(agent, "parentAgentCode"));
        answer.addProperty("agentSuperiorId", parent == null ? null : text(parent, "agentCode"));
        answer.addProperty("parentAgentName", parent == null ? null : agentName(parent));
        List<JsonObject> downline = downline(agentCode);
        answer.addProperty("businessCount", String.valueOf(where("policies", "agentCode", agentCode).size()));
        answer.addProperty("agentCount", String.valueOf(downline.size()));
        JsonArray hierarchy = new JsonArray();
        for (JsonObject member : downline) {
            JsonObject row = new JsonObject();
            copy(member, row, "agentCode", "firstname", "lastname", "branchCode", "address");
            row.addProperty("branchName", branchName(text(member, "branchCode")));
            row.addProperty("dob", date(member, "dob", MONTH_FIRST));
            hierarchy.add(row);
        }
        answer.add("agentHierachy", hierarchy);
        answer.addProperty("responseCode", "100");
        answer.addProperty("responseDescription", "Success");
        answer.addProperty("id", flag(agent, "mustChangePassword") ? "1" : "0");
        return answer;
    }

    private JsonObject validateClient(String policyNo, String password) {
        JsonObject policy = find("policies", "policyNumber", policyNo);
        JsonObject client = policy == null ? null : find("clients", "clientId", text(policy, "clientId"));
        if (client == null || !text(client, "password").equals(password)) {
            JsonObject answer = new JsonObject();
            answer.addProperty("responseCode", "1");
            answer.addProperty("responseDescription", "Invalid Policy Number or Password");
            return answer;
        }
        JsonObject answer = customer(client, policy);
        answer.addProperty("responseDescription", "Sucess User Exists");
        answer.addProperty("id", flag(client, "mustChangePassword") ? "1" : "0");
        return answer;
    }

    private JsonObject clientDetail(String clientId) {
        JsonObject client = find("clients", "clientId", clientId);
        if (client == null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("responseCode", "1");
            answer.addProperty("responseDescription", "User Does Not Exist");
            return answer;
        }
        List<JsonObject> policies = where("policies", "clientId", clientId);
        JsonObject answer = customer(client, policies.isEmpty() ? null : policies.get(0));
        answer.addProperty("responseDescription", "Sucess User Exists");
        answer.addProperty("id", "0");
        return answer;
    }

    /** The client's profile with one of the client's policies and the client's counts. */
    private JsonObject customer(JsonObject client, JsonObject policy) {
        JsonObject answer = new JsonObject();
        copy(client, answer, "clientId", "firstName", "middleName", "lastName", "mobileNo", "sex");
        answer.addProperty("dob", date(client, "dob", DAY_FIRST));
        answer.addProperty("age", String.valueOf(Period.between(LocalDate.parse(text(client, "dob")), LocalDate.now()).getYears()));
        if (policy != null) {
            JsonObject agent = find("agents", "agentCode", text(policy, "agentCode"));
            answer.addProperty("policyNo", text(policy, "policyNumber"));
            answer.addProperty("doc", date(policy, "commencementDate", API_TIME));
            answer.addProperty("fup", date(policy, "nextDueDate", API_TIME));
            answer.addProperty("currentStatus", text(policy, "status"));
            answer.addProperty("premium", text(policy, "premium"));
            answer.addProperty("sa", text(policy, "sumAssured"));
            answer.addProperty("payMode", text(policy, "payMode"));
            answer.addProperty("planID", text(policy, "planId"));
            answer.addProperty("planName", planName(text(policy, "planId")));
            answer.addProperty("agentCode", text(policy, "agentCode"));
            answer.addProperty("agentName", agent == null ? null : agentName(agent));
        }
        answer.addProperty("policyCount", String.valueOf(where("policies", "clientId", text(client, "clientId")).size()));
        answer.addProperty("paymentCount", String.valueOf(payments(text(client, "clientId")).size()));
        answer.addProperty("responseCode", "0");
        return answer;
    }

    private JsonArray clientPolicies(String clientId) {
        JsonArray answer = new JsonArray();
        JsonObject client = find("clients", "clientId", clientId);
        for (JsonObject policy : where("policies", "clientId", clientId)) {
            JsonObject agent = find("agents", "agentCode", text(policy, "agentCode"));
            JsonObject row = new JsonObject();
            row.addProperty("policyNumber", text(policy, "policyNumber"));
            row.addProperty("planId", text(policy, "planId"));
            row.addProperty("planName", planName(text(policy, "planId")));
            row.addProperty("term", text(policy, "term"));
            row.addProperty("policyCreatedDate", date(policy, "commencementDate", API_TIME));
            row.addProperty("clientId", clientId);
            row.addProperty("clientName", personName(client, "firstName", "lastName"));
            row.addProperty("clientMobile", text(client, "mobileNo"));
            row.addProperty("clientDob", date(client, "dob", API_TIME));
            row.addProperty("clientContactNumber", text(client, "mobileNo"));
            row.addProperty("clientEmail", text(client, "email"));
            row.addProperty("clientAddress", text(client, "address"));
            row.addProperty("proposerFirstName", text(client, "firstName"));
            row.addProperty("proposerLastName", text(client, "lastName"));
            row.addProperty("proposerDob", date(client, "dob", API_TIME));
            row.addProperty("policySumAssured", text(policy, "sumAssured"));
            row.addProperty("policyPremium", text(policy, "premium"));
            row.addProperty("policyPremiumFrequency", text(policy, "payMode"));
            row.addProperty("policymaturityDate", date(policy, "maturityDate", API_TIME));
            row.addProperty("policyPremiumNextDueDate", date(policy, "nextDueDate", API_TIME));
            row.addProperty("policyPremiumLastPaidDate", date(policy, "lastPaidDate", API_TIME));
            row.addProperty("policyStatus", text(policy, "status"));
            row.addProperty("agentCommission", commission(policy));
            row.addProperty("agentCode", text(policy, "agentCode"));
            if (agent != null) {
                row.addProperty("agentFirstName", text(agent, "firstname"));
                row.addProperty("agentLastName", text(agent, "lastname"));
                row.addProperty("agentMobile", text(agent, "mobileNumber"));
                row.addProperty("agentDob", date(agent, "dob", API_TIME));
                row.addProperty("agentEmail", text(agent, "email"));
                row.addProperty("agentAddress", text(agent, "address"));
                row.addProperty("agentBranchCode", text(agent, "branchCode"));
                row.addProperty("agentBranchName", branchName(text(agent, "branchCode")));
            }
            row.addProperty("lateFee", text(policy, "lateFee"));
            row.addProperty("policyCashValue", text(policy, "cashValue"));
            row.addProperty("dayselapsedsincelastduedate", String.valueOf(daysOverdue(policy)));
            answer.add(row);
        }
        return answer;
    }

    private JsonArray paymentHistory(String clientId) {
        JsonArray answer = new JsonArray();
        for (JsonObject payment : payments(clientId)) {
            JsonObject policy = find("policies", "policyNumber", text(payment, "policyNumber"));
            JsonObject row = new JsonObject();
            row.addProperty("policyNumber", text(payment, "policyNumber"));
            row.addProperty("clientId", clientId);
            row.addProperty("agentCode", text(policy, "agentCode"));
            row.addProperty("renewalDeadlineDate", date(payment, "dueDate", API_TIME));
            row.addProperty("paidDate", date(payment, "paidDate", API_TIME));
            row.addProperty("productName", planName(text(policy, "planId")));
            row.addProperty("premiumAmount", text(payment, "premiumAmount"));
            row.addProperty("installment", text(payment, "installment"));
            row.addProperty("lateFee", text(payment, "lateFee"));
            row.addProperty("dayselapsedsincelastduedate", String.valueOf(Math.max(0,
                    ChronoUnit.DAYS.between(LocalDate.parse(text(payment, "dueDate")), LocalDate.parse(text(payment, "paidDate"))))));
            answer.add(row);
        }
        return answer;
    }

    private JsonArray agentPolicies(String agentCode, String password) {
        JsonArray answer = new JsonArray();
        if (agent(agentCode, password) == null) {
            return answer;
        }
        for (JsonObject policy : where("policies", "agentCode", agentCode)) {
            JsonObject client = find("clients", "clientId", text(policy, "clientId"));
            JsonObject row = new JsonObject();
            row.addProperty("policyNumber", text(policy, "policyNumber"));
            row.addProperty("planName", planName(text(policy, "planId")));
            row.addProperty("clientName", personName(client, "firstName", "lastName"));
            row.addProperty("policySumAssured", text(policy, "sumAssured"));
            row.addProperty("policyPremium", text(policy, "premium"));
            row.addProperty("term", text(policy, "term"));
            row.addProperty("policyPremiumLastPaidDate", date(policy, "lastPaidDate", DAY_FIRST));
            row.addProperty("policyPremiumNextDueDate", date(policy, "nextDueDate", DAY_FIRST));
            row.addProperty("policyPremiumFrequency", text(policy, "payMode"));
            row.addProperty("instalmentType", text(policy, "instalmentType"));
            row.addProperty("commissionRate", text(policy, "commissionRate"));
            row.addProperty("commissionAmount", commission(policy));
            answer.add(row);
        }
        return answer;
    }

    /** The agent's policies whose next premium is past due today. */
    private JsonArray pendingPolicies(String agentCode, String password) {
        JsonArray answer = new JsonArray();
        if (agent(agentCode, password) == null) {
            return answer;
        }
        for (JsonObject policy : where("policies", "agentCode", agentCode)) {
            long overdue = daysOverdue(policy);
            if (overdue <= 0) {
                continue;
            }
            JsonObject client = find("clients", "clientId", text(policy, "clientId"));
            JsonObject row = new JsonObject();
            row.addProperty("policyNumber", text(policy, "policyNumber"));
            row.addProperty("clientId", text(policy, "clientId"));
            row.addProperty("agentCode", agentCode);
            row.addProperty("clientName", personName(client, "firstName", "lastName"));
            row.addProperty("renewalDeadlineDate", date(policy, "nextDueDate", API_TIME));
            row.addProperty("productName", planName(text(policy, "planId")));
            row.addProperty("premiumAmount", text(policy, "premium"));
            row.addProperty("installment", String.valueOf(where("payments", "policyNumber", text(policy, "policyNumber")).size() + 1));
            row.addProperty("lateFee", text(policy, "lateFee"));
            row.addProperty("dayselapsedsincelastduedate", String.valueOf(overdue));
            row.addProperty("mobileNo", client == null ? null : text(client, "mobileNo"));
            answer.add(row);
        }
        return answer;
    }

    private JsonObject changeAgentPassword(String agentCode, String oldPassword, String newPassword) {
        JsonObject agent = agent(agentCode, oldPassword);
        JsonObject answer = new JsonObject();
        if (agent == null) {
            answer.addProperty("responseCode", "101");
            answer.addProperty("responseDescription", "Old Password Doesn't Match");
            return answer;
        }
        agent.addProperty("password", newPassword);
        agent.addProperty("mustChangePassword", false);
        answer.addProperty("responseCode", "100");
        answer.addProperty("responseDescription", "Password Changed");
        return answer;
    }

    private boolean changeClientPassword(String clientId, String oldPassword, String newPassword) {
        JsonObject client = find("clients", "clientId", clientId);
        if (client == null || !text(client, "password").equals(oldPassword)) {
            return false;
        }
        client.addProperty("password", newPassword);
        client.addProperty("mustChangePassword", false);
        return true;
    }

    private static JsonObject passwordAnswer(String code, boolean changed) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", code);
        answer.addProperty("responseDescription", changed ? "Password Changed" : "Old Password Doesn't Match");
        return answer;
    }

    private JsonObject agent(String agentCode, String password) {
        JsonObject agent = find("agents", "agentCode", agentCode);
        return agent != null && text(agent, "password").equals(password) ? agent : null;
    }

    /** Every agent below the given one, directly or through other agents. */
    private List<JsonObject> downline(String agentCode) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject agent : where("agents", "parentAgentCode", agentCode)) {
            found.add(agent);
            found.addAll(downline(text(agent, "agentCode")));
        }
        return found;
    }

    private List<JsonObject> payments(String clientId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject policy : where("policies", "clientId", clientId)) {
            found.addAll(where("payments", "policyNumber", text(policy, "policyNumber")));
        }
        return found;
    }

    private static long daysOverdue(JsonObject policy) {
        return ChronoUnit.DAYS.between(LocalDate.parse(text(policy, "nextDueDate")), LocalDate.now());
    }

    private static String commission(JsonObject policy) {
        String rate = text(policy, "commissionRate");
        if (rate.isEmpty()) {
            return "";
        }
        return new BigDecimal(text(policy, "premium")).multiply(new BigDecimal(rate))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    private String planName(String planId) {
        JsonObject plan = find("plans", "id", planId);
        return plan == null ? null : text(plan, "title");
    }

    private String branchName(String branchCode) {
        JsonObject branch = find("branches", "branchId", branchCode);
        return branch == null ? null : text(branch, "branchName");
    }

    private static String agentName(JsonObject agent) {
        return personName(agent, "firstname", "lastname");
    }

    private static String personName(JsonObject person, String first, String last) {
        return person == null ? null : text(person, first) + " " + text(person, last);
    }

    // ---- WordPress REST API ----

    private void site(HttpExchange exchange, Map<String, String> query) throws IOException {
        String route = query.getOrDefault("rest_route", "/");
        String[] parts = route.replaceAll("^/+|/+$", "").split("/");
        if (parts.length >= 3 && parts[0].equals("wp") && parts[1].equals("v2")) {
            String kind = parts[2];
            if (parts.length == 4 && (kind.equals("pages") || kind.equals("posts")) && parts[3].matches("\\d+")) {
                JsonObject item = find(kind, "id", parts[3]);
                if (item == null) {
                    send(exchange, 404, wpError("rest_post_invalid_id", "Invalid post ID.", 404));
                } else {
                    send(exchange, 200, wpItem(item));
                }
                return;
            }
            if (parts.length == 3 && (kind.equals("posts") || kind.equals("pages"))) {
                String category = query.get("categories");
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement element : data.getAsJsonArray(kind)) {
                    JsonObject item = element.getAsJsonObject();
                    if (category == null || inCategories(item, category)) {
                        items.add(item);
                    }
                }
                items.sort(Comparator.comparing((JsonObject item) -> text(item, "date")).reversed());
                // Every matching post or page is returned in one answer, with no paging and no
                // X-WP-Total or X-WP-TotalPages headers, unlike WordPress, which returns 10 items
                // per page by default and sends both headers.
                JsonArray answer = new JsonArray();
                for (JsonObject item : items) {
                    answer.add(wpItem(item));
                }
                send(exchange, 200, answer);
                return;
            }
            if (parts.length == 3 && kind.equals("media")) {
                String parent = query.get("parent");
                // As with posts, every matching media record comes back in one answer with no
                // paging, where WordPress returns 10 per page by default.
                JsonArray answer = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("media")) {
                    JsonObject item = element.getAsJsonObject();
                    if (parent == null || text(item, "parent").equals(parent)) {
                        answer.add(wpMedia(item));
                    }
                }
                send(exchange, 200, answer);
                return;
            }
        }
        send(exchange, 404, wpError("rest_no_route", "No route was found matching the URL and request method.", 404));
    }

    private static boolean inCategories(JsonObject item, String categories) {
        if (!item.has("categories")) {
            return false;
        }
        for (String wanted : categories.split(",")) {
            for (JsonElement category : item.getAsJsonArray("categories")) {
                if (category.getAsString().equals(wanted.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject wpItem(JsonObject item) {
        // Only id, date, title, content, excerpt and, when the record has them, categories are
        // sent; real WordPress post and page objects also carry fields such as slug, link, status
        // and modified, which a client will not find in this stub's answers.
        JsonObject answer = new JsonObject();
        answer.add("id", item.get("id"));
        answer.add("date", item.get("date"));
        answer.add("title", rendered(text(item, "title"), null));
        answer.add("content", rendered(text(item, "content"), false));
        answer.add("excerpt", rendered(item.has("excerpt") ? text(item, "excerpt") : excerpt(text(item, "content")), false));
        if (item.has("categories")) {
            answer.add("categories", item.get("categories"));
        }
        return answer;
    }

    private JsonObject wpMedia(JsonObject item) {
        JsonObject answer = new JsonObject();
        answer.add("id", item.get("id"));
        answer.add("date", item.get("date"));
        answer.add("post", item.get("parent"));
        answer.addProperty("source_url", baseUrl() + "wp-content/uploads/" + text(item, "file"));
        return answer;
    }

    private static JsonObject rendered(String html, Boolean isProtected) {
        JsonObject answer = new JsonObject();
        answer.addProperty("rendered", html);
        if (isProtected != null) {
            answer.addProperty("protected", isProtected);
        }
        return answer;
    }

    /** As the site makes one: the content's text, cut after 55 words. */
    private static String excerpt(String html) {
        String[] words = html.replaceAll("<[^>]*>", " ").trim().split("\\s+");
        if (words.length <= EXCERPT_WORDS) {
            return "<p>" + String.join(" ", words) + "</p>\n";
        }
        List<String> kept = new ArrayList<>();
        for (int i = 0; i < EXCERPT_WORDS; i++) {
            kept.add(words[i]);
        }
        return "<p>" + String.join(" ", kept) + " [&hellip;]</p>\n";
    }

    private static JsonObject wpError(String code, String message, int status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        JsonObject details = new JsonObject();
        details.addProperty("status", status);
        answer.add("data", details);
        return answer;
    }

    /** An uploaded picture named in the media records, drawn as a small PNG of one colour. */
    private void upload(HttpExchange exchange, String file) throws IOException {
        JsonObject item = find("media", "file", file);
        if (item == null) {
            send(exchange, 404, message("Not found"));
            return;
        }
        // No uploaded files are stored: any name listed in the media records gets a 64 by 48 PNG
        // filled with one colour worked out from the record's id, where a WordPress site returns
        // the uploaded file itself.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(text(item, "id")) * 0x3f5a17 & 0xffffff).getRGB();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    // ---- data and HTTP helpers ----

    private JsonObject find(String table, String key, String value) {
        List<JsonObject> found = where(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(table)) {
            JsonObject row = element.getAsJsonObject();
            if (value != null && row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    private static String text(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
    }

    private static boolean flag(JsonObject object, String key) {
        return object.has(key) && object.get(key).getAsBoolean();
    }

    private static String date(JsonObject object, String key, DateTimeFormatter format) {
        String value = text(object, key);
        return value.isEmpty() ? null : LocalDate.parse(value).atStartOfDay().format(format);
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.add(key, from.get(key));
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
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

    /** Runs the server until the process is stopped; the port is args[0], 8089 by default. */
    public static void main(String[] args) {
        StandInServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server at " + standIn.baseUrl());
    }
}
