// Stands in for the song server behind ApiConfig.SONG_LIST_URL, which can't be had here.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class SongListServer {
    public static HttpServer start(int port, String songsFile) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mveapp/songlist_fetch.php", exchange -> {
            var rows = Files.readAllLines(Paths.get(songsFile));
            String[] names = rows.get(0).split("\t");
            StringBuilder json = new StringBuilder("{\"songlist\":[");
            for (int r = 1; r < rows.size(); r++) {
                String[] fields = rows.get(r).split("\t");
                json.append(r > 1 ? ",{" : "{");
                for (int f = 0; f < fields.length; f++) {
                    json.append(f > 0 ? ",\"" : "\"").append(names[f]).append("\":\"")
                            .append(fields[f].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
                }
                json.append('}');
            }
            byte[] body = json.append("]}").toString().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
