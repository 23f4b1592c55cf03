/*
 * Base of the screen tests. Each test gets the Application started from the manifest, and helpers
 * run the main looper after clicks and while waiting on the image loader. The loader is torn down
 * after every test.
 */
package com.rallaza.android;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the app Robolectric started from the manifest and a user's taps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Each test gets a new instance, so each test sees its own Application.
     */
    protected final Application app = RuntimeEnvironment.getApplication();

    @After
    public void releaseImageLoader() {
        // Its singleton outlives each test's Application.
        ImageLoader.getInstance().destroy();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and lets the main looper run, which also frees ButterKnife's debouncing. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Waits, bounded, for what the image loader's threads hand back to the main looper. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds with 20 ms sleeps, about five seconds. A condition still false after
        // that fails the test through the assertion.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected Intent nextStartedActivity() {
        // Takes the oldest started intent off the queue, so the next call returns the following
        // one, or null.
        return shadowOf(app).getNextStartedActivity();
    }
}
