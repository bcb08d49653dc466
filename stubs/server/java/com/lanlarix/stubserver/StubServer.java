/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on loopback that answers the calls of
 * UenApiInterface (AppConstants.baseUrl points the app at it). Run main, or call StubServer.start(8095) in a test.
 */
package com.lanlarix.stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The HTTP side: matches each request against Backend's route table, answers JSON, serves placeholder images
 * under /images/ and /logos/, and 404 for anything else.
 */
public class StubServer extends Backend {

    private static StubServer instance;
    private static byte[] png;
    private final HttpServer http;
    private final Gson gson = new Gson();

    private StubServer(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on loopback once; later calls return the running instance. */
    public static synchronized StubServer start(int port) {
        if (instance == null)
            instance = new StubServer(port);
        return instance;
    }

    /** Stops the server; the next start makes a new one. */
    public static synchronized void stop() {
        if (instance != null)
            instance.http.stop(0);
        instance = null;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8095);
        System.out.println("Stand-in server on http://localhost:" + instance.http.getAddress().getPort() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().substring(1);
        int code = 404;
        byte[] body = "{\"status\":0,\"msg\":\"Not found\"}".getBytes(StandardCharsets.UTF_8);
        String type = "application/json";
        try {
            if ((path.startsWith("images/") || path.startsWith("logos/")) && path.endsWith(".png")) {
                code = 200;
                body = png();
                type = "image/png";
            } else {
                synchronized (this) {
                    lastUserAgent = ex.getRequestHeaders().getFirst("User-Agent");
                    Req r = new Req();
                    Route route = match(ex.getRequestMethod(), path, r);
                    if (route != null) {
                        r.host = ex.getRequestHeaders().getFirst("Host");
                        fields(ex.getRequestURI().getRawQuery(), r.p, false);
                        fields(read(ex.getRequestBody()), r.p, true);
                        Object answer;
                        try {
                            answer = route.answer(r);
                        } catch (Answer a) {
                            answer = a.body;
                        }
                        code = 200;
                        body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (RuntimeException e) {
            code = 500;
            body = gson.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The route whose "METHOD a/{b}/c" template fits the path; its {names} go into r. */
    private Route match(String method, String path, Req r) {
        String[] segs = path.split("/", -1);
        next:
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] t = e.getKey().split(" ", 2);
            String[] tpl = t[1].split("/", -1);
            if (!t[0].equals(method) || tpl.length != segs.length)
                continue;
            for (int i = 0; i < tpl.length; i++)
                if (!tpl[i].startsWith("{") && !tpl[i].equals(segs[i]))
                    continue next;
            for (int i = 0; i < tpl.length; i++)
                if (tpl[i].startsWith("{"))
                    r.p.put(tpl[i].substring(1, tpl[i].length() - 1), decode(segs[i], false));
            return e.getValue();
        }
        return null;
    }

    /** Adds url-encoded fields (query, or form body where "+" is a space); path values already there win. */
    private static void fields(String s, Map<String, String> into, boolean form) {
        if (s != null && !s.isEmpty())
            for (String kv : s.split("&")) {
                int eq = kv.indexOf('=');
                into.putIfAbsent(decode(eq < 0 ? kv : kv.substring(0, eq), form), eq < 0 ? "" : decode(kv.substring(eq + 1), form));
            }
    }

    private static String decode(String s, boolean form) {
        try {
            return URLDecoder.decode(form ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** A plain 48x48 placeholder PNG, drawn once. */
    private static synchronized byte[] png() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 48 * 48; i++)
                img.setRGB(i % 48, i / 48, 0xE0E0E0);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }
}
