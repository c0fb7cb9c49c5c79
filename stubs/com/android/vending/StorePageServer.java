/*
 * Stand-in for the app's Google Play Store page, which the main screen's update check reads (the
 * store can't be had here): a local HTTP server on this machine whose page carries the given version
 * in the place the check reads (the eighth ".hAyfc .htlgb" element). Point the check at it by the
 * system property store.page.url = url(); without the property the store's own URL is used.
 */
package com.android.vending;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StorePageServer {

    private final HttpServer server;

    /** Starts serving a store page that shows the given version. */
    public StorePageServer(String version) throws IOException {
        StringBuilder page = new StringBuilder("<html><body>");
        String[] values = {"Updated", "Size", "Installs", "Content rating", "Requires Android", "Offered by",
                "Developer", version};
        for (String value : values) {
            page.append("<div class=\"hAyfc\"><span class=\"htlgb\">").append(value).append("</span></div>");
        }
        byte[] body = page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path, method and id gets this same page with status 200, whereas the store serves
        // the page of the app named by id.
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The page's address up to the package name, the value for store.page.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/store/apps/details?id=";
    }

    public void stop() {
        server.stop(0);
    }
}
