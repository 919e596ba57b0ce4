// Backend stand-in: answers every host the app names, on this machine, from the files of a data folder, and logs each request.
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Listens on 127.0.0.1 (or -Dstandin.address), https on port 443 and http on port 80, for any host name (the run maps
 * the names to that address). METHOD scheme://host/path?query is answered with the file {@code <data>/<host>/<path>?<query>.<METHOD>}
 * if there is one, else {@code <data>/<host>/<path>.<METHOD>} (path and query as the URL writes them; a path ending
 * in "/" names the file ".METHOD" in that folder), sent as is; with no file, 404. Its key is the PKCS12 file named by
 * -Dstandin.keyStore (password "standin"), made by build/standin-setup.sh.
 */
public class StandInServer {
    private static final char[] PASSWORD = "standin".toCharArray();
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final File dataDir;
    private final Writer log;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "standin");
        thread.setDaemon(true);
        return thread;
    });
    private final HttpServer http;
    private final HttpsServer https;

    private StandInServer(File dataDir, File logFile) throws Exception {
        this.dataDir = dataDir;
        log = new OutputStreamWriter(new FileOutputStream(logFile), StandardCharsets.UTF_8);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keyStore"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        InetAddress loopback = InetAddress.getByName(System.getProperty("standin.address", "127.0.0.1"));
        https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", exchange -> handle(exchange, "https"));
        https.setExecutor(executor);
        http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        http.createContext("/", exchange -> handle(exchange, "http"));
        http.setExecutor(executor);
        https.start();
        http.start();
    }

    /**
     * Starts both ports; the log file is written anew.
     */
    public static StandInServer start(File dataDir, File logFile) throws Exception {
        return new StandInServer(dataDir, logFile);
    }

    public void stop() throws IOException {
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
        log.close();
    }

    /**
     * Arguments: the data folder, the log file.
     */
    public static void main(String[] args) throws Exception {
        start(new File(args[0]), new File(args[1]));
        String address = System.getProperty("standin.address", "127.0.0.1");
        System.out.println("backend stand-in: https on " + address + ":443, http on " + address + ":80, data " + args[0] + ", log " + args[1]);
    }

    private void handle(HttpExchange exchange, String scheme) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String method = exchange.getRequestMethod();
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            // A path that begins with "//" reads as an authority in a URI: it is kept as the client sent it.
            String path = uri.getRawAuthority() == null ? uri.getRawPath() : "//" + uri.getRawAuthority() + uri.getRawPath();
            String query = uri.getRawQuery();
            byte[] body = exchange.getRequestBody().readAllBytes();
            File file = new File(dataDir, host + path + "?" + query + "." + method);
            if (query == null || !file.isFile()) {
                file = new File(dataDir, host + path + "." + method);
            }
            int code = file.isFile() ? 200 : 404;
            byte[] answer = code == 200 ? Files.readAllBytes(file.toPath()) : "404 Not Found\n".getBytes(StandardCharsets.UTF_8);
            int from = 0;
            int to = answer.length - 1;
            Headers headers = exchange.getResponseHeaders();
            Matcher range = RANGE.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
            if (code == 200 && range.matches() && Long.parseLong(range.group(1)) < answer.length) {
                from = Integer.parseInt(range.group(1));
                if (!range.group(2).isEmpty()) {
                    to = (int) Math.min(to, Long.parseLong(range.group(2)));
                }
                code = 206;
                headers.set("Content-Range", "bytes " + from + "-" + to + "/" + answer.length);
            }
            String type = code == 404 ? null : URLConnection.guessContentTypeFromName(path);
            headers.set("Content-Type", type != null ? type : "text/plain; charset=utf-8");
            headers.set("Accept-Ranges", "bytes");
            write(method + " " + scheme + "://" + host + path + (query != null ? "?" + query : "") + " -> " + code,
                    exchange.getRequestHeaders().getFirst("Content-Type"), body);
            int length = to - from + 1;
            exchange.sendResponseHeaders(code, length == 0 || "HEAD".equals(method) ? -1 : length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!"HEAD".equals(method)) {
                    out.write(answer, from, length);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * One block a request: the request line, then the form fields one a line (decoded) or the body text, indented.
     */
    private synchronized void write(String line, String type, byte[] body) throws IOException {
        StringBuilder block = new StringBuilder(line).append('\n');
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.contains("x-www-form-urlencoded")) {
                for (String field : text.split("&")) {
                    block.append("  ").append(URLDecoder.decode(field, StandardCharsets.UTF_8)).append('\n');
                }
            } else if (type == null || type.contains("json") || type.contains("text") || type.contains("xml")) {
                block.append("  ").append(text.replace("\n", "\n  ")).append('\n');
            } else {
                block.append("  [").append(type).append(", ").append(body.length).append(" bytes]\n");
            }
        }
        log.write(block.toString());
        log.flush();
    }
}
