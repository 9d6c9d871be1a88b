// Stand-in for the hospital backend (not the real server). A small HTTP server on 127.0.0.1 that
// answers the app's POST app/ calls by their "service" field from the in-memory Store, plus the
// multipart upload and the plain file download the app uses.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Backend {

    static final ObjectMapper JSON = new ObjectMapper();

    /** One service: reads the call and returns the reply made by call.ok/list/fail. */
    public interface Service {
        ObjectNode handle(Call call);
    }

    private static final Map<String, Service> SERVICES = new HashMap<>();
    private static final Set<String> NEED_LOGIN = new HashSet<>();

    static {
        // one line per area; each area registers its services by name
        AccountService.register();
        DoctorService.register();
        ChatService.register();
        ConsultService.register();
        KnowledgeService.register();
        AudioService.register();
        InformationService.register();
        HomeService.register();
        PatientService.register();
        BookingService.register();
        HospitalService.register();
        EyeService.register();
        MeService.register();
    }

    /** Registers a service anyone may call. */
    public static void open(String name, Service service) {
        SERVICES.put(name, service);
    }

    /** Registers a service that needs a logged-in user: without a valid token it answers "login expired". */
    public static void user(String name, Service service) {
        SERVICES.put(name, service);
        NEED_LOGIN.add(name);
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port); the port is server.getAddress().getPort(). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/", Backend::app);
        server.createContext("/file/", FileService::download);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static void app(HttpExchange exchange) throws IOException {
        ObjectNode reply;
        try {
            byte[] bytes = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            synchronized (Store.class) {
                if (type != null && type.startsWith("multipart/form-data")) {
                    reply = FileService.upload(type, bytes, base);
                } else {
                    reply = dispatch((ObjectNode) JSON.readTree(bytes), exchange.getRequestHeaders().getFirst("token"), base);
                }
            }
        } catch (IOException | RuntimeException e) {
            reply = Call.fail("系统错误：" + e);
        }
        send(exchange, 200, "application/json; charset=utf-8", JSON.writeValueAsBytes(reply));
    }

    static ObjectNode dispatch(ObjectNode body, String token, String base) {
        String name = body.path("service").asText();
        Service service = SERVICES.get(name);
        if (service == null) {
            return Call.fail("未知服务：" + name);
        }
        ObjectNode user = Store.userOf(token);
        if (user == null && NEED_LOGIN.contains(name)) {
            return Call.fail(Call.LOGIN_EXPIRED, "登录已失效，请重新登录");
        }
        return service.handle(new Call(body, user, base));
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
