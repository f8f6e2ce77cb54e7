/*
 * Checks the rules the features rest on: which sample a touch plays for each bar, position and key
 * count; how the song asset is parsed and drum songs converted; the timing of chords, rests and a
 * song's end; the toast for a bank that is not yet loaded; and how hand mode ends. Each test
 * starts a fresh activity through PianoTestBase and works through touches and the clock. The song
 * test also reads the asset itself to build the expected data.
 */
package com.brirodex.mypianophone;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules that the jobs rest on. */
public class RulesTest extends PianoTestBase {
    private void assertKeyPlays(int x, int y, int rawId) {
        // Clearing first keeps a sample played earlier in the test from satisfying the check.
        clearPlayed();
        tap(x, y);
        assertTrue(played(rawId));
    }

    @Test
    public void keyNumbersFollowTheTouchedBarAndItsPosition() {
        start();
        // One bar of 10 keys from key 14: x 40 low plays do3, and x 799 is key 14 + 9 = 23, which
        // plays mi4 counting white keys from do3.
        assertKeyPlays(40, 400, R.raw.s1do3);
        assertKeyPlays(100, 200, R.raw.s1do3t);
        assertKeyPlays(20, 200, R.raw.s1si2);
        assertKeyPlays(799, 400, R.raw.s1mi4);
        // In two-bar mode the lower half is bar 2, at its default position 4, so x 40 plays so1;
        // the upper half keeps bar 1 and still plays do3.
        tap(657, 75);
        assertKeyPlays(40, 450, R.raw.s1so1);
        assertKeyPlays(100, 300, R.raw.s1so1t);
        assertKeyPlays(40, 230, R.raw.s1do3);
        assertKeyPlays(100, 150, R.raw.s1do3t);
        // With bar 2 selected, one left step moves it from 4 to 3, so x 40 low now plays fa1 while
        // the upper bar is unchanged.
        tap(150, 75);
        tap(200, 75);
        assertKeyPlays(40, 450, R.raw.s1fa1);
        assertKeyPlays(40, 230, R.raw.s1do3);
        // Two added keys give 12 keys of (int)(800/12) = 66 px, so x 70 falls in bar 2's second
        // key, 3 + 1 = 4, which plays so1.
        tap(75, 75);
        tap(75, 75);
        assertKeyPlays(70, 450, R.raw.s1so1);
    }

    @Test
    public void loadSongKeepsPianoSongsAndConvertsDrumSongs() throws Exception {
        start();
        List<int[]> raw = new ArrayList<>();
        // A line starting with "/" begins a new song; every other line is space-separated integers
        // appended to the current one. The last song is added after the loop.
        BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("s.txt")));
        List<Integer> numbers = null;
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            if (line.startsWith("/")) {
                if (numbers != null) raw.add(numbers.stream().mapToInt(Integer::intValue).toArray());
                numbers = new ArrayList<>();
            } else {
                for (String token : line.split(" ")) numbers.add(Integer.parseInt(token));
            }
        }
        raw.add(numbers.stream().mapToInt(Integer::intValue).toArray());
        // 255 songs: the first 240 must match the file exactly.
        assertEquals(255, raw.size());
        for (int k = 0; k < 240; k++) assertArrayEquals(raw.get(k), activity.song[k]);
        for (int k = 240; k < 255; k++) {
            // Drum songs are value/duration pairs: a value of 60 or more is raised by one, and
            // each duration is halved with integer division, so (60,400) becomes (61,200).
            int[] expected = raw.get(k).clone();
            for (int i = 0; i < expected.length; i += 2) {
                if (expected[i] >= 60) expected[i]++;
                expected[i + 1] /= 2;
            }
            assertArrayEquals(expected, activity.song[k]);
            // After conversion every drum value lies in 61..69.
            for (int i = 0; i < expected.length; i += 2) assertTrue(expected[i] >= 61 && expected[i] <= 69);
        }
    }

    @Test
    public void tickLoopPlaysChordsTogetherRestsReleasesAndEnds() {
        start();
        playFromSongList(4); // 1 5 8 as a chord of 800, a rest of 400, ...
        // Runs up to ten single looper tasks until the first chord sounds, so no later timing has
        // passed when it is checked.
        for (int i = 0; i < 10 && !played(R.raw.s1do1); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        // All three chord notes, keys 0, 2 and 4, sound together and light at once.
        assertTrue(played(R.raw.s1do1) && played(R.raw.s1mi1) && played(R.raw.s1so1));
        assertEquals(R.drawable.phimtrangs, image(activity.phimTrang1[4]));
        // By 500 ms the chord's keys are released and bamPhimPlayingSong[7] is false.
        idle(500);
        assertEquals(R.drawable.phimtrang, image(activity.phimTrang1[0]));
        assertEquals(R.drawable.phimtrang, image(activity.phimTrang1[4]));
        assertFalse(activity.bamPhimPlayingSong[7]);
        // At 900 ms the player is on note 3 and nothing new has sounded yet.
        idle(400);
        assertEquals(3, activity.note_current);
        assertFalse(played(R.raw.s1fa1));
        // The next chord, fa1 la1 do2, follows after that wait.
        idle(400);
        assertTrue(played(R.raw.s1fa1) && played(R.raw.s1la1) && played(R.raw.s1do2));
        // After the last note the player stops itself, leaves note_current at -2 and shows play
        // again.
        idle(2500);
        assertFalse(activity.isPlayingSong);
        assertEquals(-2, activity.note_current);
        assertEquals(R.drawable.buttonplay, image(activity.imagePlayStop));
    }

    @Test
    public void aBankNotLoadedYetShowsTheLoadingToast() {
        // The loader never ran, so switching to bank 1 is refused with a toast and the piano stays
        // selected.
        start(false);
        tap(500, 25);
        assertEquals("Loading sound, please wait...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.sound);
        assertEquals(R.drawable.buttonacousticpiano, image(activity.imageSound));
        // Once the loader has run, the same tap switches to bank 1.
        soundLoader.runAll();
        tap(500, 25);
        assertEquals(1, activity.sound);
    }

    @Test
    public void handModeEndsWithTheSong() {
        start();
        playFromSongList(2);
        tap(675, 25);
        // Each pass touches once to release the waiting note, then waits; the loop ends with the
        // song, after at most 20 notes.
        for (int i = 0; i < 20 && activity.isPlayingSong; i++) {
            idle(20);
            assertFalse(activity.hand_next);
            touch(ACTION_DOWN, 400, 400);
            touch(ACTION_UP, 400, 400);
            idle(400);
        }
        // Ending the song also ends hand mode and restores its button image and hand_speed.
        assertFalse(activity.isPlayingSong);
        assertFalse(activity.hand);
        assertEquals(R.drawable.buttonhand, image(activity.imageHand));
        assertEquals(1f, activity.hand_speed, 0);
    }
}
