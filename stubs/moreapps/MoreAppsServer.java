// Stand-in for the more-apps server that the exit screen asks, which can't be had here.
// Run from the project root: java stubs/moreapps/MoreAppsServer.java [port, default 80]
// GET /randomapps/json_education_randomapps.php?package_name=P answers
// {"success":"1","product":[...]} with every app of apps.tsv but the one whose package_name is P;
// each logo is a URL on the host that was asked, served from logos/ under /randomapps/logos/.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class MoreAppsServer {
    static final Path DIR = Paths.get("stubs/moreapps");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/randomapps/json_education_randomapps.php", MoreAppsServer::apps);
        server.createContext("/randomapps/logos/", MoreAppsServer::logo);
        server.start();
        System.out.println("more-apps server on 127.0.0.1:" + port);
    }

    static void apps(HttpExchange exchange) throws IOException {
        String asked = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("package_name=")) {
                asked = URLDecoder.decode(pair.substring(13), "UTF-8");
            }
        }
        String logos = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/randomapps/logos/";
        StringBuilder product = new StringBuilder();
        List<String> lines = Files.readAllLines(DIR.resolve("apps.tsv"));
        for (String line : lines.subList(1, lines.size())) {
            String[] app = line.split("\t");
            if (app.length < 4 || app[3].equals(asked)) {
                continue;
            }
            product.append(product.length() == 0 ? "" : ",")
                    .append("{\"id\":").append(quote(app[0]))
                    .append(",\"apps_name\":").append(quote(app[1]))
                    .append(",\"logo\":").append(quote(logos + app[2]))
                    .append(",\"package_name\":").append(quote(app[3])).append('}');
        }
        String json = "{\"success\":\"1\",\"product\":[" + product + "]}";
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static void logo(HttpExchange exchange) throws IOException {
        Path file = DIR.resolve("logos").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
