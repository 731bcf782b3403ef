package de.valrevo.valrevo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.PortalServer;

/**
 * Runs the app under Robolectric against the portal replacement, which the app reaches as its
 * HTTP proxy.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTestCase {

    private static PortalServer sPortal;

    @BeforeClass
    public static void startPortal() throws Exception {
        sPortal = PortalServer.start();
    }

    @AfterClass
    public static void stopPortal() {
        sPortal.stop();
    }

    /** Runs the steps with the portal down, as when the network is, and starts it again after. */
    protected static void whilePortalDown(ThrowingRunnable steps) throws Throwable {
        stopPortal();
        try {
            steps.run();
        } finally {
            startPortal();
        }
    }

    /** Runs what a test left queued, such as the re-enabling of ButterKnife's debounced clicks. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the manifest's launcher activity, as Android does. */
    protected static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("de.valrevo.valrevo");
        return start(intent);
    }

    /** Starts the activity that the intent names. */
    protected static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one started last. */
    protected static Activity next(Activity activity) throws Exception {
        return start(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Lets time pass on the main looper until the condition holds, while requests are served in the
     * background.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits, without running it, until an answer is queued on the main looper. */
    protected static void awaitAnswer() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    /** An offer of the portal replacement's data file. */
    protected static JsonObject offer(long id) throws Exception {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "portal", "cars.json"))) {
            for (JsonElement offer : new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("angebote")) {
                if (offer.getAsJsonObject().get("lfdnr").getAsLong() == id) {
                    return offer.getAsJsonObject();
                }
            }
        }
        throw new AssertionError(id);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The view of the pager's first page. */
    protected static ViewGroup firstPage(Activity activity) {
        return (ViewGroup) ((ViewPager) activity.findViewById(R.id.pager)).getChildAt(0);
    }
}
