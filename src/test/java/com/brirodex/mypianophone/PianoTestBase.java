/*
 * Gives each test a MainActivity under Robolectric, plus helpers that act as a user: multi-pointer
 * touches and taps sent to the container view, song-list picks, and advances of the paused main
 * looper's clock. Sound loading goes through a paused executor, so a test decides when the banks
 * load. Checks read which raw resources the shadow SoundPool played and which resource each
 * image's drawable came from. Every helper uses the activity field, so start() must run first, or
 * the test must set activity itself.
 */
package com.brirodex.mypianophone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts MainActivity on the 800x480 grid and reaches it as a user does: touches, clock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class PianoTestBase {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    /**
     * Holds the AsyncTask work the activity queues until a test calls runAll().
     */
    PausedExecutorService soundLoader;

    /** Launches the activity; the background sound load runs only when loadSounds is true. */
    MainActivity start(boolean loadSounds) {
        // The executor is installed before the activity is built, so tasks queued during setup
        // wait here instead of running.
        soundLoader = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(soundLoader);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        if (loadSounds) {
            // runAll runs the loading on the test thread; idle(0) then runs any main-looper
            // messages it posted.
            soundLoader.runAll();
            idle(0);
        }
        return activity;
    }

    MainActivity start() {
        return start(true);
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every message due by then;
     * idle(0) runs only what is already due.
     */
    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * xy holds one x,y pair per pointer, and pointer i gets id i; for POINTER_DOWN or POINTER_UP
     * the caller encodes the pointer index in the action.
     */
    void touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time equals event time; meta state, button state, device, edge flags, source and
        // flags are 0, and x/y precision is 1.
        MotionEvent event = MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        activity.findViewById(R.id.container).dispatchTouchEvent(event);
        event.recycle();
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Opens the song list with its button and taps the row of that song. */
    void playFromSongList(int row) {
        // (775,25) is the song-list button; the row is then clicked as a view rather than by
        // coordinates.
        tap(775, 25);
        activity.textViewSongName[row].performClick();
    }

    /**
     * True if the resource played at any point since start or the last clearPlayed.
     */
    boolean played(int rawId) {
        return shadowOf(activity.soundPool).wasResourcePlayed(rawId);
    }

    void clearPlayed() {
        shadowOf(activity.soundPool).clearPlayed();
    }

    static int image(MainActivity.CImage image) {
        return image(image.imageView);
    }

    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static boolean shown(MainActivity.CImage image) {
        return image.imageView.getVisibility() == View.VISIBLE;
    }
}
