/*
 * Stand-in for the car portal's web server, which can't be reached from here: a small working
 * replacement on the JDK's HttpServer. The app reaches it as its HTTP proxy (http.proxyHost and
 * http.proxyPort), so its fixed hosts stay as they are and the requests are answered by path. All
 * answers are computed from the data file stubs/portal/cars.json:
 * - .../navi_hersteller_{manufacturer}_2: the manufacturer's models, each with its number of offers;
 * - .../main_json_live_2?modell=X[&motor=Y]: the offers of model X, of motor Y where one is given;
 * - .../bildershowbig.php?lfdnr=N: a gallery page with one img per picture of offer N;
 * - .../bilder/{N}_{k}.jpg: picture k of offer N, a plain image made here.
 * Anything else is answered with 404.
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class PortalServer {

    private static final Pattern MODELS = Pattern.compile(".*/navi_hersteller_(.+)_2");
    private static final Pattern PICTURE = Pattern.compile(".*/bilder/(\\d+)_(\\d+)\\.jpg");

    private final JsonObject mData;
    private final HttpServer mServer;

    /** Serves on 127.0.0.1 at the port of http.proxyPort, the app's proxy. */
    public static PortalServer start() throws IOException {
        return new PortalServer(Integer.getInteger("http.proxyPort"));
    }

    private PortalServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "portal", "cars.json"))) {
            mData = new Gson().fromJson(reader, JsonObject.class);
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Matcher models = MODELS.matcher(path);
        Matcher picture = PICTURE.matcher(path);
        if (models.matches()) {
            json(exchange, "modelle", models(models.group(1)));
        } else if (path.endsWith("/main_json_live_2")) {
            json(exchange, "valrevo", offers(query.get("modell"), query.get("motor")));
        } else if (path.endsWith("/bildershowbig.php") && pictures(query.get("lfdnr")) >= 0) {
            StringBuilder html = new StringBuilder("<html><body>");
            for (int k = 1, count = pictures(query.get("lfdnr")); k <= count; k++) {
                html.append("<img src=\"bilder/").append(query.get("lfdnr")).append('_').append(k).append(".jpg\">");
            }
            send(exchange, "text/html; charset=UTF-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        } else if (picture.matches() && Integer.parseInt(picture.group(2)) <= pictures(picture.group(1))) {
            send(exchange, "image/jpeg", picture(Long.parseLong(picture.group(1)) * 31 + Integer.parseInt(picture.group(2))));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    private JsonArray models(String manufacturer) {
        JsonArray models = new JsonArray();
        JsonElement listed = mData.getAsJsonObject("hersteller").get(manufacturer);
        if (listed != null) {
            for (JsonElement element : listed.getAsJsonArray()) {
                JsonObject model = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("modellname", model.get("modellname"));
                item.add("modellfeld", model.get("modellfeld"));
                item.addProperty("amount", offers(model.get("modellfeld").getAsString(), null).size());
                models.add(item);
            }
        }
        return models;
    }

    private JsonArray offers(String model, String motor) {
        JsonArray offers = new JsonArray();
        for (JsonElement element : mData.getAsJsonArray("angebote")) {
            JsonObject offer = element.getAsJsonObject();
            if (offer.get("modell").getAsString().equals(model)
                    && (motor == null || offer.get("motor").getAsString().equals(motor))) {
                offers.add(offer);
            }
        }
        return offers;
    }

    /** The number of pictures of the offer, -1 for an unknown offer. */
    private int pictures(String id) {
        for (JsonElement element : mData.getAsJsonArray("angebote")) {
            if (element.getAsJsonObject().get("lfdnr").getAsString().equals(id)) {
                return element.getAsJsonObject().get("bilder").getAsInt();
            }
        }
        return -1;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    /** The portal's JSON is ISO-8859-1, as NetworkModule's converter reads it. */
    private static void json(HttpExchange exchange, String name, JsonArray items) throws IOException {
        JsonObject body = new JsonObject();
        body.add(name, items);
        send(exchange, "application/json; charset=ISO-8859-1", body.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private static byte[] picture(long seed) throws IOException {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((seed % 12) / 12f, 0.5f, 0.8f));
        graphics.fillRect(0, 0, 320, 240);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
