/*
 * Starts the app against a version address passed to startApp and checks whether it starts a store
 * intent: version 1.1 must bring one for this app's own store page, while 1.0 or a failed request
 * must start none. Each case that publishes runs its own HttpServer, stopped after the test.
 */
package branolor.bd.mwcs;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// The version check against a small server on this machine's loopback that publishes a version.
public class VersionCheckTest extends AppTestBase {
    private HttpServer server;

    private String publish(final String version) throws Exception {
        // Port 0 lets the system pick a free loopback port, so parallel or repeated runs do not
        // clash; backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/version", exchange -> {
            byte[] body = version.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The address uses the port actually bound, which is only known after the server is
        // created.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/version";
    }

    @After
    public void stop() {
        // The unreachable case never publishes, so server can be null here.
        if (server != null) {
            server.stop(0);
        }
    }

    private Intent storeIntentAfterStart(String address) throws InterruptedException {
        final MainActivity main = startApp(address);
        // peekNextStartedActivity leaves the intent queued so getNextStartedActivity can still
        // return it; in the no-offer cases that call returns null.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aNewerVersionOffersTheStore() throws Exception {
        Intent intent = storeIntentAfterStart(publish("1.1"));
        assertEquals("market://details?id=branolor.bd.mwcs", intent.getDataString());
    }

    @Test
    public void theSameVersionSaysNothing() throws Exception {
        assertNull(storeIntentAfterStart(publish("1.0")));
    }

    @Test
    public void anUnreachableServerSaysNothing() throws Exception {
        // No server from this test listens on this loopback port, so the request fails and no
        // store page may be offered.
        assertNull(storeIntentAfterStart("http://127.0.0.1:9/version"));
    }
}
