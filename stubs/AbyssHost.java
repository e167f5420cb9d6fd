// Stand-in for an Abyss-style embed host, which cannot be reached from here; not the real service.
// java stubs/AbyssHost.java PORT answers GET of any path on loopback with a page whose script holds
// JSON.parse(atob("...")) of {"domain": <the request's Host header>, "id": <the first path segment>}.
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class AbyssHost {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String id = exchange.getRequestURI().getRawPath().substring(1).split("/")[0];
            String config = "{\"domain\":\"" + exchange.getRequestHeaders().getFirst("Host") + "\",\"id\":\"" + id + "\"}";
            String token = Base64.getEncoder().encodeToString(config.getBytes(StandardCharsets.UTF_8));
            byte[] page = ("<script>JSON.parse(atob(\"" + token + "\"));</script>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
    }
}
