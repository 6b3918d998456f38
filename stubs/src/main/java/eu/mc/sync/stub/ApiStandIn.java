// Stand-in for the MC-Sync web API on localhost:8080.
package eu.mc.sync.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiStandIn {
    public final List<JsonObject> interactions = new CopyOnWriteArrayList<>();
    private JsonArray updates = new JsonArray();

    public ApiStandIn(String token) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/api/", exchange -> {
            if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.sendResponseHeaders(401, -1);
            } else if (exchange.getRequestURI().getPath().endsWith("/interactions")) {
                JsonObject interaction = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                interactions.add(interaction);
                System.out.println("Interaction: " + interaction);
                exchange.sendResponseHeaders(200, -1);
            } else {
                byte[] answer;
                synchronized (this) {
                    answer = updates.toString().getBytes(StandardCharsets.UTF_8);
                    updates = new JsonArray();
                }
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
            }
            exchange.close();
        });
        server.start();
    }

    public synchronized void queue(String update) {
        updates.add(JsonParser.parseString(update));
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn api = new ApiStandIn(args[0]);
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            api.queue(console.nextLine());
        }
    }
}
