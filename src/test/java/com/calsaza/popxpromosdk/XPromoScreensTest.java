/*
 * Robolectric tests of the cross-promotion get and collect screens, run against a local HTTP
 * server. The /track handler queues the query string of each ping. The /icon/<n> handler answers
 * with an n-by-n PNG, so an icon's width shows which URL it came from. setUp points the tracking
 * property at the server and fills XPromo's static fields with one promoted app. Each test builds
 * an activity, clicks a button, and checks preferences, pings, the started intent or the result.
 */
package com.calsaza.popxpromosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class XPromoScreensTest {
    private HttpServer server;
    private final BlockingQueue<String> pings = new LinkedBlockingQueue<>();
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; the chosen port is read back after start to
        // build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/track", exchange -> {
            pings.add(exchange.getRequestURI().getQuery());
            // A 204 response with length -1 sends no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.createContext("/icon", exchange -> {
            // substring(6) drops the "/icon/" prefix, so "/icon/12" gives a size of 12.
            int size = Integer.parseInt(exchange.getRequestURI().getPath().substring(6));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", png);
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(XPromo.TRACKING_URL_PROPERTY, base + "/track");

        XPromo.thisAppID = "quiz";
        // XPromo keeps this state in static fields, so each test sets it again. The same object is
        // used for both the get screen and the collect screen.
        XPromo.appPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("xpromo", Context.MODE_PRIVATE);
        xpromoConfigObject app = new xpromoConfigObject();
        app.destinationAppID = "words";
        app.destinationAppName = "Word Game";
        app.destinationAppURL = "https://store.example/words";
        // The two icon sizes, 12 and 5, let the tests tell the app icon from the reward icon by
        // bitmap width.
        app.destinationAppIconURL = base + "/icon/12";
        app.rewardValue = 50;
        app.rewardIconURL = base + "/icon/5";
        app.getBackoffSeconds = 3600;
        app.laterBackoffSeconds = 600;
        XPromo.xpromoObject = app;
        XPromo.xpromoCollectObject = app;
    }

    @After
    public void tearDown() {
        // The property is cleared and the server stopped with no delay, so the next setUp starts
        // fresh on a new port.
        System.clearProperty(XPromo.TRACKING_URL_PROPERTY);
        server.stop(0);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static int iconWidth(Activity activity, int id) throws InterruptedException {
        ImageView view = activity.findViewById(id);
        // Icons load asynchronously. The loop checks up to 500 times, 10 ms apart (about 5 s),
        // idling the main looper each time so posted results reach the view. If no drawable
        // arrives in that time, the test fails below.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void getScreenShowsAppRewardAndDownloadedIcons() throws Exception {
        Activity activity = Robolectric.buildActivity(XPromoActivity.class).setup().get();

        assertEquals("Word Game", ((TextView) activity.findViewById(R.id.appname)).getText().toString());
        assertEquals("50", ((TextView) activity.findViewById(R.id.rewardvalue)).getText().toString());
        assertEquals(12, iconWidth(activity, R.id.appicon));
        assertEquals(5, iconWidth(activity, R.id.rewardicon));
    }

    @Test
    public void getRecordsFirstClickOnlyPingsEveryClickAndOpensTheAppURL() throws Exception {
        Activity activity = Robolectric.buildActivity(XPromoActivity.class).setup().get();

        long before = now();
        activity.findViewById(R.id.getbutton).performClick();
        long next = XPromo.appPreferences.getLong("xpromo_nextpopupts", 0);
        // The next popup time must be getBackoffSeconds (3600) after the click. Bounding it by
        // before and now() allows for the clock ticking during the click.
        assertTrue(next >= before + 3600 && next <= now() + 3600);
        assertEquals(Collections.singleton("words"), XPromo.appPreferences.getStringSet("xpromo_clicked", null));
        // poll waits up to 5 s for the ping to reach the server. The expected query names this
        // app, the promoted app and the event.
        assertEquals("from=quiz&to=words&event=Click", pings.poll(5, TimeUnit.SECONDS));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://store.example/words", opened.getDataString());

        // A later click on the same app pings again but leaves the next popup time alone.
        XPromo.appPreferences.edit().putLong("xpromo_nextpopupts", 1L).commit();
        // The stored time was set to 1 first, so any overwrite by this second click would show.
        activity.findViewById(R.id.getbutton).performClick();
        // The value is still 1, so only the first click on an app sets the backoff.
        assertEquals(1L, XPromo.appPreferences.getLong("xpromo_nextpopupts", 0));
        assertEquals("from=quiz&to=words&event=Click", pings.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void closeSetsTheLaterBackoffAndFinishes() {
        Activity activity = Robolectric.buildActivity(XPromoActivity.class).setup().get();

        long before = now();
        activity.findViewById(R.id.closebutton).performClick();
        long next = XPromo.appPreferences.getLong("xpromo_nextpopupts", 0);
        // The value is laterBackoffSeconds (600) from the close, bounded the same way as the get
        // click.
        assertTrue(next >= before + 600 && next <= now() + 600);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collectShowsAppAndRewardRecordsTheInstallAndReturnsOk() {
        // A prior entry, "other", checks that collecting adds to the install set rather than
        // replacing it.
        XPromo.appPreferences.edit().putStringSet("xpromo_install", Collections.singleton("other")).commit();
        Activity activity = Robolectric.buildActivity(XPromoCollectActivity.class).setup().get();
        assertEquals("Word Game", ((TextView) activity.findViewById(R.id.appname)).getText().toString());
        assertEquals("50", ((TextView) activity.findViewById(R.id.rewardvalue)).getText().toString());

        activity.findViewById(R.id.collectbutton).performClick();
        // The expected set is the earlier entry plus the destination app id.
        assertEquals(new HashSet<>(Arrays.asList("other", "words")),
                XPromo.appPreferences.getStringSet("xpromo_install", null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
