package contentstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import paladium_helper.AdsHelper;

/**
 * Stand-in for the app's content server, which can't be had here. It serves, on this machine,
 * listings built from a folder of placeholder content (stubs/content unless the system property
 * content.dir names another):
 * /backgrounds.json the background categories (one per folder of backgrounds/),
 * /stickers.json the sticker packs (one per folder of stickers/, each with /zip/PACK.zip made
 * from its pictures), /helpers.json the start screen's helper apps (helpers/*.png, their links
 * in helpers/links.properties, underscores in a file name read as spaces in the title), and every file itself under /files/.
 * Run alone: java -cp target/classes:ANDROID_JAR contentstub.ContentServer [port], port 8765 by
 * default, the port that AdsHelper's settings name.
 */
public class ContentServer {
    private final HttpServer server;
    private final File root;

    private ContentServer(HttpServer server, File root) {
        this.server = server;
        this.root = root;
    }

    /**
     * Starts serving on localhost at this port, or at a free one for port 0.
     */
    public static ContentServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        ContentServer content = new ContentServer(http, new File(System.getProperty("content.dir", "stubs/content")));
        http.createContext("/", content::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return content;
    }

    public static void main(String[] args) throws IOException {
        ContentServer content = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("content server at " + content.baseUrl());
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /**
     * Points every content setting of AdsHelper at this server.
     */
    public void pointAdsHelper() {
        AdsHelper.url = baseUrl() + "/backgrounds.json";
        AdsHelper.stickerDataUrl = baseUrl() + "/backgrounds.json";
        AdsHelper.backgroundDataUrl = baseUrl() + "/stickers.json";
        AdsHelper.helperAppsUrl = baseUrl() + "/helpers.json";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        try {
            if (path.equals("/backgrounds.json")) {
                body = backgrounds().getBytes("UTF-8");
            } else if (path.equals("/stickers.json")) {
                body = stickers().getBytes("UTF-8");
            } else if (path.equals("/helpers.json")) {
                body = helpers().getBytes("UTF-8");
            } else if (path.startsWith("/zip/") && path.endsWith(".zip")) {
                body = zip(contentFile("stickers/" + path.substring(5, path.length() - 4)));
            } else if (path.startsWith("/files/")) {
                File file = contentFile(path.substring(7));
                body = file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /**
     * A file or folder under the content folder, or null for a path that leaves it.
     */
    private File contentFile(String relative) throws IOException {
        File file = new File(root, relative);
        return file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator) ? file : null;
    }

    private static File[] sorted(File folder) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    private String fileUrl(File file) {
        return baseUrl() + "/files/" + root.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
    }

    private String backgrounds() throws JSONException {
        JSONArray data = new JSONArray();
        for (File category : sorted(new File(root, "backgrounds"))) {
            JSONArray pictures = new JSONArray();
            for (File picture : sorted(category)) {
                String url = fileUrl(picture);
                pictures.put(new JSONObject().put("img_banner", url).put("img_thumb", url));
            }
            data.put(new JSONObject().put("name", category.getName()).put("img_data", pictures));
        }
        return new JSONObject().put("data", data).toString();
    }

    private String stickers() throws JSONException {
        JSONArray data = new JSONArray();
        for (File pack : sorted(new File(root, "stickers"))) {
            File[] pictures = sorted(pack);
            String cover = pictures.length > 0 ? fileUrl(pictures[0]) : "";
            data.put(new JSONObject().put("zip_url", baseUrl() + "/zip/" + pack.getName() + ".zip")
                    .put("img_thumb", cover).put("img_banner", cover).put("name", pack.getName()));
        }
        return new JSONObject().put("data", data).toString();
    }

    private String helpers() throws IOException, JSONException {
        Properties links = new Properties();
        try (FileInputStream in = new FileInputStream(new File(root, "helpers/links.properties"))) {
            links.load(in);
        }
        JSONArray data = new JSONArray();
        for (File icon : sorted(new File(root, "helpers"))) {
            String name = icon.getName().replaceFirst("\\.png$", "");
            if (links.containsKey(name)) {
                data.put(new JSONObject().put("title", name.replace('_', ' ')).put("icon", fileUrl(icon))
                        .put("link", links.getProperty(name)));
            }
        }
        return new JSONObject().put("data", data).toString();
    }

    private static byte[] zip(File pack) throws IOException {
        if (pack == null || !pack.isDirectory()) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File picture : sorted(pack)) {
                zip.putNextEntry(new ZipEntry(picture.getName()));
                zip.write(Files.readAllBytes(picture.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
