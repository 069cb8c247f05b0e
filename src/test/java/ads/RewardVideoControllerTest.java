/*
 * Robolectric tests for RewardVideoController, driving init and loadAndShow against the ad SDK
 * classes and recording each reported state as text. Delayed work runs on a TestScheduler clock
 * that moves only when advance() is called, and io work runs at once on the calling thread. The
 * SDK posts its load result to the main looper, so each step idles that looper to run what was
 * posted. The three tests cover the shown ad's states, an empty code id, and release() before the
 * delay ends.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adconfig.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoControllerTest {

    /**
     * Installed as the computation scheduler in setUp, so delays on it fire only when advance()
     * moves this clock.
     */
    private final TestScheduler time = new TestScheduler();
    /**
     * Each state as "<state> <message>": state 7 with message 金币 gives "7 金币", and an empty
     * message leaves a trailing space, as in "1 ".
     */
    private final List<String> states = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // Set before any controller is made, so the controller's scheduler lookups get the virtual
        // clock and trampoline.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clears the handlers so the virtual clock does not carry over into other tests.
        RxJavaPlugins.reset();
    }

    private RewardVideoController loadAndShow(String codeId) {
        RewardVideoController controller = new RewardVideoController(codeId);
        controller.init(activity, new AdConfig("app"));
        controller.loadAndShow(activity, codeId, "user", (state, message) -> states.add(state + " " + message));
        // Runs the load result the SDK posted; without this idle no ad would ever load in the
        // test.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private void advance(long seconds) {
        time.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // The delayed work that advancing fires may post to the main thread, so the looper is
        // idled again after each clock step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheLoadedAdOnceAndReportsItsStates() {
        loadAndShow("code");
        // The ad has loaded, yet nothing is reported until one second of virtual time passes.
        assertEquals(Arrays.asList(), states);
        advance(1);
        assertEquals(Arrays.asList("1 ", "2 ", "7 金币", "4 ", "3 "), states);
        // Nine more seconds, ten in all, add no state, so the ad is shown once and nothing late
        // follows.
        advance(9);
        assertEquals(5, states.size());
    }

    @Test
    public void reportsTheErrorWithoutATimeoutWhenNoAdLoads() {
        loadAndShow("");
        // An empty code id makes the SDK report error 40004, which arrives as state 0 with the
        // code and message in one string.
        assertEquals(Arrays.asList("0 code = 40004  msg = code id is empty"), states);
        // A full ten seconds bring no second state after the error.
        advance(10);
        assertEquals(1, states.size());
    }

    @Test
    public void releaseStopsWhatIsPending() {
        // Released before the one-second delay runs, so after ten seconds nothing at all is
        // reported.
        loadAndShow("code").release();
        advance(10);
        assertEquals(Arrays.asList(), states);
    }
}
