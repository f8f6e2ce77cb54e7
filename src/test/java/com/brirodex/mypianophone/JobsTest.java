/*
 * Drives MainActivity end to end through PianoTestBase, one test per feature, the way a user
 * reaches it: synthesized touches at fixed points of the 800x480 layout, clicks on song-list rows,
 * and advances of the paused main looper's clock. After each step a test checks what changed:
 * drawables, visibility, layout params, which sound resources played, saved preferences or started
 * intents. Every test except the banner test calls start() first. The banner test builds the
 * activity in stages so it can see the banner before and after the activity becomes visible.
 */
package com.brirodex.mypianophone;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.view.View;
import java.io.FileNotFoundException;
import java.io.InputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/** One test for each job of the app, reached as a user reaches it. */
public class JobsTest extends PianoTestBase {
    @Test
    public void startLoadsSongsViewsSoundsAndRunsTheTickLoop() {
        start();
        assertEquals("Major scale Do 1", activity.songName[0]);
        // Row 240 is the first drum song; RulesTest converts songs from 240 upward as drum songs.
        assertEquals("Drum beat 1", activity.songName[240]);
        assertEquals(activity.songName[254], activity.textViewSongName[254].getText().toString());
        // start() ran the paused sound executor, so every bank flag must already be set.
        for (boolean loaded : activity.sound_loaded) assertTrue(loaded);
        // In the default one-bar piano layout, key 14 of the upper bar shows, the second bar is
        // hidden and the drum pads are hidden.
        assertTrue(shown(activity.phimTrang1[14]));
        assertFalse(shown(activity.phimTrang2[14]));
        assertFalse(shown(activity.imageDKick));
        assertEquals(R.drawable.buttonacousticpiano, image(activity.imageSound));
        // The banner sits inside a wrapper layout that is itself a child of relativeLayout; the
        // banner test reads that wrapper's x and scale.
        assertEquals(activity.relativeLayout, activity.adView.getParent().getParent());
        // The value changes only if the tick loop is posted and running, so 100 ms of looper time
        // must change it.
        int last = activity.millisUntilFinishedLast;
        idle(100);
        assertNotEquals(last, activity.millisUntilFinishedLast);
    }

    /** Assets without the song file. */
    @Implements(AssetManager.class)
    public static class ShadowNoSongFile extends ShadowArscAssetManager14 {
        @Implementation
        protected InputStream open(String fileName) throws FileNotFoundException {
            // Every open fails, so the activity cannot read the song asset; the test then expects
            // each song to be an empty array, not null.
            throw new FileNotFoundException(fileName);
        }
    }

    @Test
    @Config(shadows = ShadowNoSongFile.class)
    public void startWithoutTheSongFileLeavesEverySongEmpty() {
        start();
        assertEquals(0, activity.song[0].length);
        assertEquals(0, activity.song[254].length);
        // Picking an empty song must not leave the player running once 100 ms have passed.
        playFromSongList(0);
        idle(100);
        assertFalse(activity.isPlayingSong);
    }

    @Test
    public void keysLightAndPlayUnderEachFingerAndSlide() {
        start();
        // With 10 keys of 80 px and the upper bar at position 14, x 40 on the lower half lands on
        // key 14, the leftmost visible one, which plays do3.
        touch(ACTION_DOWN, 40, 400);
        assertEquals(R.drawable.phimtrangs, image(activity.phimTrang1[14]));
        assertTrue(played(R.raw.s1do3));
        // Sliding to x 120 crosses into the next 80-px key without lifting: key 14 goes dark, and
        // key 15 lights and plays re3.
        touch(ACTION_MOVE, 120, 400);
        assertEquals(R.drawable.phimtrang, image(activity.phimTrang1[14]));
        assertEquals(R.drawable.phimtrangs, image(activity.phimTrang1[15]));
        assertTrue(played(R.raw.s1re3));
        // A second pointer, index 1 in the action's pointer bits, at (100,200) in the upper part
        // of the keyboard lights black key 10 and plays do3t while the first finger still holds
        // key 15.
        touch(ACTION_POINTER_DOWN | (1 << ACTION_POINTER_INDEX_SHIFT), 120, 400, 100, 200);
        assertEquals(R.drawable.phimdens, image(activity.phimDen1[10]));
        assertTrue(played(R.raw.s1do3t));
        // Lifting only pointer 1 releases the black key, and the white key under pointer 0 stays
        // lit.
        touch(ACTION_POINTER_UP | (1 << ACTION_POINTER_INDEX_SHIFT), 120, 400, 100, 200);
        assertEquals(R.drawable.phimden, image(activity.phimDen1[10]));
        assertEquals(R.drawable.phimtrangs, image(activity.phimTrang1[15]));
        touch(ACTION_UP, 120, 400);
        assertEquals(R.drawable.phimtrang, image(activity.phimTrang1[15]));
    }

    @Test
    public void instrumentButtonCyclesBanksAndTheDrumSet() {
        start();
        // The five banks after piano in cycle order, each with its button image and its do3
        // sample.
        int[] buttons = {R.drawable.buttonelectricpiano, R.drawable.buttonacousticguitar,
                R.drawable.buttonelectricguitar, R.drawable.buttontrumpet, R.drawable.buttonviolin};
        int[] samples = {R.raw.s2do3, R.raw.s3do3, R.raw.s4do3, R.raw.s5do3, R.raw.s6do3};
        for (int i = 0; i < buttons.length; i++) {
            // (500,25) is the instrument button; clearPlayed before the key tap keeps the previous
            // bank's sample from satisfying the check.
            tap(500, 25);
            assertEquals(buttons[i], image(activity.imageSound));
            clearPlayed();
            tap(40, 400);
            assertTrue(played(samples[i]));
        }
        // The sixth tap reaches the drum set, which hides the keys and the bar button and shows
        // the pads; a seventh wraps back to piano.
        tap(500, 25);
        assertEquals(R.drawable.buttondrumset, image(activity.imageSound));
        assertFalse(shown(activity.phimTrang1[14]));
        assertFalse(shown(activity.imageBar));
        assertTrue(shown(activity.imageDKick));
        tap(500, 25);
        assertEquals(R.drawable.buttonacousticpiano, image(activity.imageSound));
        assertTrue(shown(activity.phimTrang1[14]));
        assertFalse(shown(activity.imageDKick));
    }

    @Test
    public void drumPadsLightAndPlay() {
        start();
        // Six taps from piano land on the drum set.
        for (int i = 0; i < 6; i++) tap(500, 25);
        // Each row holds touch x, touch y, pad view, idle drawable, lit drawable, and sample.
        Object[][] pads = {
                {100, 420, activity.imageDClose, R.drawable.dclose, R.drawable.dcloses, R.raw.dclose},
                {100, 300, activity.imageDOpen, R.drawable.dopen, R.drawable.dopens, R.raw.dopen},
                {100, 150, activity.imageDCrash, R.drawable.dcrash, R.drawable.dcrashs, R.raw.dcrash},
                {285, 400, activity.imageDSnare, R.drawable.dsnare, R.drawable.dsnares, R.raw.dsnare},
                {330, 150, activity.imageDHiTom, R.drawable.dhitom, R.drawable.dhitoms, R.raw.dhitom},
                {480, 400, activity.imageDKick, R.drawable.dkick, R.drawable.dkicks, R.raw.dkick},
                {490, 150, activity.imageDMidTom, R.drawable.dmidtom, R.drawable.dmidtoms, R.raw.dmidtom},
                {700, 350, activity.imageDLowTom, R.drawable.dlowtom, R.drawable.dlowtoms, R.raw.dlowtom},
                {700, 150, activity.imageDRide, R.drawable.dride, R.drawable.drides, R.raw.dride}};
        for (Object[] pad : pads) {
            MainActivity.CImage view = (MainActivity.CImage) pad[2];
            clearPlayed();
            touch(ACTION_DOWN, (int) pad[0], (int) pad[1]);
            assertEquals(pad[4], image(view));
            assertTrue(played((int) pad[5]));
            touch(ACTION_UP, (int) pad[0], (int) pad[1]);
            assertEquals(pad[3], image(view));
        }
        // A touch at the far left edge at mid-height hits no pad, so bamPhim[0] must stay 0.
        touch(ACTION_DOWN, 5, 300);
        assertEquals(0, activity.bamPhim[0]);
    }

    @Test
    public void twoBarsHalveTheUpperBarAndSelectWhichBarScrolls() {
        start();
        // (657,75) toggles two bars: the second bar and the bar-select button appear, and
        // upper-bar keys shrink from 430 to 215 px tall.
        tap(657, 75);
        assertEquals(R.drawable.buttonbar1, image(activity.imageBar));
        assertTrue(shown(activity.phimTrang2[4]));
        assertTrue(shown(activity.imageSelectBar));
        assertEquals(215, activity.phimTrang1[0].params.height);
        // (150,75) picks which bar the scroll controls move; its image flips to bar 2.
        tap(150, 75);
        assertEquals(R.drawable.buttonselectbar2, image(activity.imageSelectBar));
        // With bar 2 selected, the right step at (600,75) moves only bar2_pos, from its default 4
        // to 5, so key 5 of bar 2 becomes leftmost while bar1_pos stays 14.
        tap(600, 75);
        assertEquals(5, activity.bar2_pos);
        assertEquals(14, activity.bar1_pos);
        assertEquals(0, activity.phimTrang2[5].params.leftMargin);
        assertEquals(-200, activity.imagePhimScrollMask1.params.leftMargin);
        // Leaving two-bar mode restores full key height, hides bar 2 and resets the selector to
        // bar 1.
        tap(657, 75);
        assertEquals(R.drawable.buttonbar2, image(activity.imageBar));
        assertEquals(R.drawable.buttonselectbar1, image(activity.imageSelectBar));
        assertFalse(shown(activity.phimTrang2[4]));
        assertFalse(shown(activity.imageSelectBar));
        assertEquals(430, activity.phimTrang1[0].params.height);
    }

    @Test
    public void keyboardScrollsWithButtonsAndStripWithinBounds() {
        start();
        // (200,75) steps the upper bar one key left, from 14 to 13, so key 13 becomes leftmost and
        // both scroll-strip masks shift.
        tap(200, 75);
        assertEquals(13, activity.bar1_pos);
        assertEquals(0, activity.phimTrang1[13].params.leftMargin);
        assertEquals(-120, activity.imagePhimScrollMask1.params.leftMargin);
        assertEquals(455, activity.imagePhimScrollMask2.params.leftMargin);
        // A touch on the strip at x 400 jumps straight to position 12; dragging to x 574 and
        // lifting there leaves it at 25.
        touch(ACTION_DOWN, 400, 75);
        assertEquals(12, activity.bar1_pos);
        touch(ACTION_MOVE, 574, 75);
        touch(ACTION_UP, 574, 75);
        assertEquals(25, activity.bar1_pos);
        // 25 is the highest position here, so a further right step leaves it unchanged.
        tap(600, 75);
        assertEquals(25, activity.bar1_pos);
        assertEquals(0, activity.phimTrang1[25].params.leftMargin);
        // (226,75) sends the bar to 0, and a left step from 0 stays at 0.
        tap(226, 75);
        assertEquals(0, activity.bar1_pos);
        tap(200, 75);
        assertEquals(0, activity.bar1_pos);
    }

    @Test
    public void numberOfKeysStaysWithin10And35AndKeysResize() {
        start();
        // (75,75) adds a key: 11 keys each (int)(800/11) = 72 px wide, and key 14 stays leftmost.
        tap(75, 75);
        assertEquals(11, activity.number_key);
        assertEquals((int) (800f / 11), activity.phimTrang1[0].params.width);
        assertEquals(0, activity.phimTrang1[14].params.leftMargin);
        // Thirty more taps would pass 35 but the count stops there; with all 35 keys on screen
        // both bars are forced to 0.
        for (int i = 0; i < 30; i++) tap(75, 75);
        assertEquals(35, activity.number_key);
        assertEquals(0, activity.bar1_pos);
        assertEquals(0, activity.bar2_pos);
        assertEquals(0, activity.phimTrang1[0].params.leftMargin);
        // Per-key widths are truncated, so key 34's margin divided by 34 must be within 1 px of
        // (int)(800/35) = 22.
        assertEquals((int) (800f / 35), activity.phimTrang1[34].params.leftMargin / 34, 1);
        // (25,75) removes a key; thirty taps would pass 10, but the floor holds at 10, so keys are
        // 800/10 = 80 px wide.
        for (int i = 0; i < 30; i++) tap(25, 75);
        assertEquals(10, activity.number_key);
        assertEquals(80, activity.phimTrang1[0].params.width);
    }

    @Test
    public void songListsOpenCloseAndPlayTheTappedRow() {
        start();
        // (775,25) toggles the song list open and closed.
        tap(775, 25);
        assertEquals(View.VISIBLE, activity.scrollViewSongList.scrollView.getVisibility());
        tap(775, 25);
        assertEquals(View.GONE, activity.scrollViewSongList.scrollView.getVisibility());
        // Choosing a row closes the list, selects that song and starts it, so the play button
        // shows stop.
        playFromSongList(3);
        assertEquals(View.GONE, activity.scrollViewSongList.scrollView.getVisibility());
        assertEquals(3, activity.song_select);
        assertTrue(activity.isPlayingSong);
        assertEquals(R.drawable.buttonstop, image(activity.imagePlayStop));
        // On the drum set the same button opens the drum list instead and leaves the piano list
        // closed.
        for (int i = 0; i < 6; i++) tap(500, 25);
        tap(775, 25);
        assertEquals(View.VISIBLE, activity.scrollViewSongListDrum.scrollView.getVisibility());
        assertEquals(View.GONE, activity.scrollViewSongList.scrollView.getVisibility());
        activity.textViewSongName[241].performClick();
        assertEquals(View.GONE, activity.scrollViewSongListDrum.scrollView.getVisibility());
        assertEquals(241, activity.song_select);
    }

    @Test
    public void playButtonPlaysTheSongToItsEndAndStopReleasesKeys() {
        start();
        playFromSongList(0);
        // 20 ms is enough for song 0's first note, do1 on key 0, to light and sound.
        idle(20);
        assertEquals(R.drawable.phimtrangs, image(activity.phimTrang1[0]));
        assertTrue(played(R.raw.s1do1));
        // (725,25) is play/stop; stopping clears the playing flag and releases the lit key.
        tap(725, 25);
        assertFalse(activity.isPlayingSong);
        assertEquals(R.drawable.buttonplay, image(activity.imagePlayStop));
        assertEquals(R.drawable.phimtrang, image(activity.phimTrang1[0]));
        // Playing again starts from the first note: by 420 ms key 0 is released and key 1 holds
        // re1.
        tap(725, 25);
        assertEquals(R.drawable.buttonstop, image(activity.imagePlayStop));
        idle(420);
        assertEquals(R.drawable.phimtrang, image(activity.phimTrang1[0]));
        assertEquals(R.drawable.phimtrangs, image(activity.phimTrang1[1]));
        assertTrue(played(R.raw.s1re1));
        // 8 s is past the song's end; the player stops itself and the button returns to play.
        idle(8000);
        assertFalse(activity.isPlayingSong);
        assertEquals(R.drawable.buttonplay, image(activity.imagePlayStop));
    }

    @Test
    public void speedButtonsStepAndSetTheSongTiming() {
        start();
        // (727,75) steps the speed up to 1.5; a second tap leaves it at 1.5.
        tap(727, 75);
        assertEquals(1.5f, activity.speed, 0);
        assertEquals(R.drawable.speed3, image(activity.imageSpeed));
        tap(727, 75);
        assertEquals(1.5f, activity.speed, 0);
        // (775,75) steps it down, 1.5 to 1 to 0.66, and a further tap stays at 0.66.
        tap(775, 75);
        assertEquals(1f, activity.speed, 0);
        assertEquals(R.drawable.speed1, image(activity.imageSpeed));
        tap(775, 75);
        tap(775, 75);
        assertEquals(0.66f, activity.speed, 0);
        assertEquals(R.drawable.speed2, image(activity.imageSpeed));
        // At 0.66 the second note has sounded 360 ms after the start; the play test at speed 1
        // checks it only at 420 ms.
        playFromSongList(0);
        idle(20);
        clearPlayed();
        idle(340);
        assertTrue(played(R.raw.s1re1));
    }

    @Test
    public void handModeWaitsForATouchOnEachNote() {
        start();
        playFromSongList(0);
        // (675,25) switches hand mode on while the song plays.
        tap(675, 25);
        assertEquals(R.drawable.buttonhands, image(activity.imageHand));
        idle(20);
        // The waiting note is marked on its key with the phimtrangdo image, and its sound is held
        // back.
        assertEquals(R.drawable.phimtrangdo, image(activity.phimTrang1[0]));
        // Two seconds without a touch leave the song on note 0, still unplayed.
        idle(2000);
        assertEquals(0, activity.note_current);
        assertFalse(played(R.raw.s1do1));
        // A touch at x 400, which is not key 0, still plays the waiting note: the note advances on
        // any keyboard touch.
        tap(400, 400);
        assertTrue(played(R.raw.s1do1));
        idle(260);
        assertEquals(R.drawable.phimtrang, image(activity.phimTrang1[0]));
        assertEquals(R.drawable.phimtrangdo, image(activity.phimTrang1[1]));
        // Turning hand mode off mid-song resumes automatic play, so the next note sounds at once
        // and hand_speed returns to 1.
        tap(675, 25);
        assertEquals(R.drawable.buttonhand, image(activity.imageHand));
        assertTrue(played(R.raw.s1re1));
        assertEquals(1f, activity.hand_speed, 0);
    }

    @Test
    public void infoPopupBlocksKeysAndOpensItsPages() {
        start();
        // (400,25) opens the info popup, and key touches play nothing while it shows.
        tap(400, 25);
        assertTrue(shown(activity.imagePopupInfo));
        touch(ACTION_DOWN, 40, 400);
        assertFalse(played(R.raw.s1do3));
        // Lifting at (400,320) on the popup starts a view intent for the app's store page and
        // closes the popup.
        touch(ACTION_UP, 400, 320);
        assertFalse(shown(activity.imagePopupInfo));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.brirodex.mypianophone",
                store.getDataString());
        tap(400, 25);
        // (400,375) starts a view intent for the second link.
        tap(400, 375);
        assertEquals("https://www.facebook.com/examplepage",
                shadowOf(activity).getNextStartedActivity().getDataString());
        tap(400, 25);
        // A tap at (100,200), away from both links, closes the popup and starts nothing.
        tap(100, 200);
        assertFalse(shown(activity.imagePopupInfo));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backClosesPopupThenListThenStopsThenFinishes() {
        start();
        // Stacks the layers: a song playing, hand mode on, the song list open, the info popup
        // open.
        playFromSongList(0);
        tap(675, 25);
        tap(775, 25);
        tap(400, 25);
        // Each back press removes only the top layer: popup, then list, then song and hand mode
        // together; only the fourth press finishes the activity.
        activity.onBackPressed();
        assertFalse(shown(activity.imagePopupInfo));
        assertEquals(View.VISIBLE, activity.scrollViewSongList.scrollView.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.scrollViewSongList.scrollView.getVisibility());
        assertTrue(activity.isPlayingSong);
        activity.onBackPressed();
        assertFalse(activity.isPlayingSong);
        assertFalse(activity.hand);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseAndResumeStopAndRestartTheTickLoopAndBanner() {
        start();
        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
        playFromSongList(0);
        idle(20);
        // While paused, 61 s of clock neither advances the song nor brings the banner refresh that
        // saves its size.
        controller.pause();
        idle(61000);
        assertEquals(0, activity.note_current);
        assertFalse(preferences.contains("banner_x"));
        // Resume restarts the tick loop, which reaches note 1 within 500 ms.
        controller.resume();
        idle(500);
        assertEquals(1, activity.note_current);
        // The banner refreshes every 60 s while resumed, and the refresh stores banner_x.
        idle(61000);
        assertTrue(preferences.contains("banner_x"));
        // After destroy no tick runs, so the value stays fixed over 1 s.
        controller.pause().stop().destroy();
        int last = activity.millisUntilFinishedLast;
        idle(1000);
        assertEquals(last, activity.millisUntilFinishedLast);
    }

    @Test
    public void bannerShowsWhenLoadedAndItsSavedSizeScalesTheNextStart() {
        // After create() alone the banner is hidden until loaded, and its wrapper sits at x 800,
        // at the right edge of the 800-px screen.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        assertEquals(View.GONE, activity.adView.getVisibility());
        View layout = (View) activity.adView.getParent();
        assertEquals(800, layout.getX(), 0);
        // Once resumed and visible, the first load shows the banner.
        controller.start().resume().visible();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
        assertFalse(preferences.contains("banner_x"));
        // The refresh after 60 s saves the banner's measured size: 320x50 dp at mdpi density 1 is
        // 320x50 px.
        idle(61000);
        assertEquals(320, preferences.getInt("banner_x", 0));
        assertEquals(50, preferences.getInt("banner_y", 0));
        // A new activity reads the saved size and places the wrapper at x 0 with scale 1.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        View nextLayout = (View) next.adView.getParent();
        assertEquals(0, nextLayout.getX(), 0);
        assertEquals(1, nextLayout.getScaleX(), 0);
    }
}
