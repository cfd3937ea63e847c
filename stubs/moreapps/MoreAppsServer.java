package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the maker's more-apps and registration servers, on 127.0.0.1: HTTPS on 443 for
 * moreapps.example, HTTP on 80 for apps.example. stubs/hosts and stubs/moreapps.p12 (as the
 * client's trust store) point the app's names at it; the app's URLs stay as they are.
 * json.php answers {"frontlink":[...]} from the folder's <categoryName>.json (an unknown category
 * gets an empty list), apps.example serves the folder's images, and the registration POST keeps
 * each appname it gets in registrations.
 */
public class MoreAppsServer {
    private static final char[] PASSWORD = "moreapps".toCharArray();
    public final List<String> registrations = Collections.synchronizedList(new ArrayList<String>());
    private final File folder;
    private HttpsServer https;
    private HttpServer http;

    public MoreAppsServer(File folder) {
        this.folder = folder;
    }

    public void start() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/moreapps.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        this.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        this.https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        this.https.createContext("/SpecialMoreapps/json.php", this::list);
        this.https.createContext("/gcm_server_php/customegcmusers.php", this::register);
        this.https.start();
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        this.http.createContext("/SpecialMoreapps/", this::image);
        this.http.start();
    }

    public void stop() {
        this.https.stop(0);
        this.http.stop(0);
    }

    private void list(HttpExchange exchange) throws IOException {
        File data = new File(this.folder, param(exchange.getRequestURI().getRawQuery(), "categoryName") + ".json");
        send(exchange, 200, data.isFile() ? Files.readAllBytes(data.toPath()) : "{\"frontlink\":[]}".getBytes(StandardCharsets.UTF_8));
    }

    private void register(HttpExchange exchange) throws IOException {
        this.registrations.add(param(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "appname"));
        send(exchange, 200, "ok".getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        File image = new File(this.folder, new File(exchange.getRequestURI().getPath()).getName());
        if (image.isFile()) {
            send(exchange, 200, Files.readAllBytes(image.toPath()));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    // The value of one name in a form-encoded query or body, or null.
    private static String param(String form, String name) {
        for (String pair : (form == null ? "" : form).split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
