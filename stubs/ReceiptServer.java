// Stands in for the receipt web service of RetrofitInterface: the four form POSTs, on 127.0.0.1,
// with users and entries in memory. Start: java stubs/ReceiptServer.java PORT KEY
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers form-encoded POSTs on the loopback address, picks a handler by the last path segment,
 * and returns 403 unless the key field matches the second start argument. Users and their entries
 * are kept in static maps, so an email must be registered before adding or viewing, and viewing
 * returns the added entries as JSON.
 */
public class ReceiptServer {

    static final Map<String, String> passwords = new HashMap<>();
    static final Map<String, List<Map<String, String>>> entries = new HashMap<>();
    static int nextId = 1;

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
                String[] keyValue = URLDecoder.decode(pair, "UTF-8").split("=", 2);
                form.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
            String path = exchange.getRequestURI().getPath();
            StringBuilder body = new StringBuilder();
            int status = args[1].equals(form.get("key")) ? handle(path.substring(path.lastIndexOf('/') + 1), form, body) : 403;
            byte[] bytes = body.toString().getBytes("UTF-8");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("Serving http://127.0.0.1:" + args[0]);
    }

    static int handle(String action, Map<String, String> form, StringBuilder body) {
        String email = field(form, "email"), password = field(form, "password");
        if (action.equals("register.php")) {
            if (email.isEmpty() || password.isEmpty()) return 400;
            if (passwords.putIfAbsent(email, password) != null) return 409;
            entries.put(email, new ArrayList<>());
            return 200;
        }
        if (action.equals("login.php")) return password.equals(passwords.get(email)) ? 200 : 401;
        if (!passwords.containsKey(email)) return 401;
        if (action.equals("add_customer.php")) {
            if (field(form, "name").isEmpty() || field(form, "amount").isEmpty()) return 400;
            entries.get(email).add(form);
            body.append("{\"list\":[{\"id\":").append(nextId++).append("}]}");
            return 200;
        }
        if (!action.equals("view_customer.php")) return 404;
        List<String> rows = new ArrayList<>();
        for (Map<String, String> entry : entries.get(email)) {
            rows.add(String.format("{\"name\":%s,\"date\":%s,\"amount\":%s,\"des\":%s}",
                    quote(entry, "name"), quote(entry, "date"), quote(entry, "amount"), quote(entry, "des")));
        }
        body.append("{\"mobile\":[").append(String.join(",", rows)).append("]}");
        return 200;
    }

    static String field(Map<String, String> form, String name) {
        return form.getOrDefault(name, "");
    }

    static String quote(Map<String, String> entry, String name) {
        return '"' + field(entry, name).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"';
    }
}
