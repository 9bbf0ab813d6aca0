// Stand-in for the app's server: keeps and prints each feedback.
// Run: java stubs/server/FeedbackServer.java [port]
package server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;

public class FeedbackServer {

    public static final List<Map<String, String>> FEEDBACK = new Vector<>();

    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/feedback", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                String[] keyValue = pair.split("=");
                if (keyValue.length == 2) {
                    query.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
                }
            }
            boolean ok = query.keySet().containsAll(List.of("id", "subject", "feedback_text"));
            if (ok) {
                FEEDBACK.add(query);
                System.out.println(query);
            }
            byte[] body = ("{\"YOUTUBE_PLAYLIST\":[{\"success\":\"" + (ok ? "1\",\"msg\":\"Thanks"
                    : "0\",\"msg\":\"Missing field") + "\"}]}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
