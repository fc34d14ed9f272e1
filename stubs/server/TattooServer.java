// Stand-in for the app's server (the PHP endpoints that myapi names), which can't be had here.
// JDK only: java stubs/server/TattooServer.java [data file]; it answers on port 8080, the port
// of RetrofitClient's base URL, from tattoos.txt beside it unless another data file is named.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class TattooServer {
    static final int PORT = 8080;
    static final String BASE_URL = "http://localhost:" + PORT + "/";

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/server/tattoos.txt").toAbsolutePath();
        List<String[]> categories = new ArrayList<>();
        List<String[]> designs = new ArrayList<>();
        // Only the images that the data names are served, from beside the data file.
        Map<String, Path> images = new HashMap<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\\|");
            (fields[0].equals("category") ? categories : designs).add(fields);
            images.put("/" + fields[3], data.getParent().resolve(fields[3]));
        }

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.equals("/AllCategory.php")) {
                StringJoiner list = new StringJoiner(",", "{\"categoryList\":[", "]}");
                for (String[] c : categories) {
                    list.add(object("categoryId", c[1], "categoryName", c[2], "categoryImage", BASE_URL + c[3]));
                }
                send(exchange, 200, "application/json", list.toString().getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("POST") && path.equals("/tattooByCategory.php")) {
                String category = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "category");
                StringJoiner list = new StringJoiner(",", "{\"tattooList\":[", "]}");
                for (String[] d : designs) {
                    if (d[2].equals(category)) {
                        list.add(object("tattooId", d[1], "tattooImage", BASE_URL + d[3], "tattooCategory", d[2]));
                    }
                }
                send(exchange, 200, "application/json", list.toString().getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && images.containsKey(path) && Files.isRegularFile(images.get(path))) {
                send(exchange, 200, "image/png", Files.readAllBytes(images.get(path)));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("Serving " + data + " at " + BASE_URL);
    }

    /** The value of one field of a form-encoded body, or null when it is not there. */
    static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** A JSON object of string values, from alternating keys and values. */
    static String object(String... keysAndValues) {
        StringJoiner object = new StringJoiner(",", "{", "}");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add(quote(keysAndValues[i]) + ":" + quote(keysAndValues[i + 1]));
        }
        return object.toString();
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Sends the whole body at once, so the reply carries its Content-Length. */
    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
