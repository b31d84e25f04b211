/*
 * Stand-in for the party-guide web service (api.partyguide.example, www.partyguide.example), which
 * can't be had here. On port 80 of this machine it answers fiestas.php, and nightclubevent.php and
 * jsonresult.php filtered by the form field "nombre", from the JSON files in stubs/, and serves the
 * pictures in stubs/img/. stubs/hosts points both names at 127.0.0.1.
 */
package partyguide;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

public class PartyGuideServer {
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", PartyGuideServer::answer);
        server.start();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        if (path.equals("/fiestas.php")) {
            body = Files.readAllBytes(new File("stubs/fiestas.json").toPath());
        } else if (path.equals("/nightclubevent.php")) {
            body = byName("stubs/eventos.json", exchange.getRequestBody());
        } else if (path.equals("/jsonresult.php")) {
            body = byName("stubs/rrpp.json", exchange.getRequestBody());
        } else {
            File picture = new File("stubs/img", new File(path).getName());
            type = "image/png";
            if (picture.isFile()) {
                body = Files.readAllBytes(picture.toPath());
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /* The entries of the file that stand under the posted form field "nombre", or [] */
    private static byte[] byName(String file, InputStream form) throws IOException {
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = form.read(buffer)) > 0; ) {
            read.write(buffer, 0, n);
        }
        String nombre = "";
        for (String field : read.toString("UTF-8").split("&")) {
            if (field.startsWith("nombre=")) {
                nombre = URLDecoder.decode(field.substring(7), "UTF-8");
            }
        }
        try {
            JSONObject all = new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), "UTF-8"));
            JSONArray found = all.optJSONArray(nombre);
            return (found == null ? new JSONArray() : found).toString().getBytes("UTF-8");
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
