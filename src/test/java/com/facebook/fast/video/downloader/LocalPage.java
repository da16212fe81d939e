/*
 * A local HTTP server used by the tests in place of real web pages. A test opens one with the page
 * text, passes url(...) to the app and closes it in try-with-resources. waitFor polls while
 * running the main looper, so results that background threads post back to the main thread are
 * delivered during the wait.
 */
package com.facebook.fast.video.downloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** An HTTP server on 127.0.0.1 that answers every GET with one page and counts the requests. */
final class LocalPage implements AutoCloseable {
    final AtomicInteger requests = new AtomicInteger();
    private final HttpServer server;

    LocalPage(String page) throws IOException {
        // Port 0 lets the system pick a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Every path gets the same body, sent with its UTF-8 byte length.
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // Stops at once; a URL taken earlier then points at a closed port, so a fetch from it
        // fails.
        server.stop(0);
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 polls 20 ms apart give the ten seconds, and each idle delivers callbacks posted from
        // other threads.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when the condition never held.
        assertTrue(done.getAsBoolean());
    }
}
