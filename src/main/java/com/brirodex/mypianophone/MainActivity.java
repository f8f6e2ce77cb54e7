/*
 * Runs a touch keyboard and drum pad screen. onCreate reads songs from the s.txt asset, builds
 * every view in scaled layout units, starts a background load of the sample banks, and starts a 20
 * ms CountDownTimer that steps through the selected song. Touches go through handleTouch, which
 * maps each point back to layout units and then either presses and releases keys through BamPhim
 * and NhaPhim or changes shared state such as sound, bars, bar1_pos, bar2_pos, number_key, speed
 * and hand. The timer reads song_select, note_current and note_ms, presses each song note above 0,
 * and flags it in bamPhimPlayingSong so a later tick or RefreshPlayStopButton can release it. The
 * refresh helpers rewrite stored layout params and visibilities, so InitImages must fill every
 * CImage before any of them runs; a banner ad goes on top, scaled by a size saved in preferences
 * after an earlier load.
 */
package com.brirodex.mypianophone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

/**
 * Keyboard screen with two bars of 35 white and 25 black keys, plus nine drum pads. Positions are
 * given on an 800 by 480 reference and converted by Convert800toX and Convert480toY.
 *
 * Touch coordinates are mapped into an 800 x 480 layout, so every hit test below uses those units
 * whatever the screen size.
 *
 * Holds two parallel keyboard bars and a set of drum pads, and reaches each CImage through its
 * imageView field. Index i in phimTrang1 and phimTrang2 (and in phimDen1 and phimDen2) refers to
 * the same key on each bar.
 *
 * The activity owns one SoundPool that holds six note banks and one drum bank. Each sample is
 * addressed by a flat index into soundPoolID.
 */
public class MainActivity extends ActionBarActivity {

    /**
     * Key codes 1 to 60 run in five groups of 12, and 61 to 69 are the drum pads. Code 0 means no
     * key, which is why every caller tests phim > 0 before pressing. The drum codes run in the
     * same order as the drum samples that InitSound loads into slots 360 to 368, so drum code c
     * was loaded at slot c + 299.
     */
    static final private int LANG=0,
            DO1=1,DOt1=2,RE1=3,REt1=4,MI1=5,FA1=6,FAt1=7,SO1=8,SOt1=9,LA1=10,LAt1=11,SI1=12,
            DO2=13,DOt2=14,RE2=15,REt2=16,MI2=17,FA2=18,FAt2=19,SO2=20,SOt2=21,LA2=22,LAt2=23,SI2=24,
            DO3=25,DOt3=26,RE3=27,REt3=28,MI3=29,FA3=30,FAt3=31,SO3=32,SOt3=33,LA3=34,LAt3=35,SI3=36,
            DO4=37,DOt4=38,RE4=39,REt4=40,MI4=41,FA4=42,FAt4=43,SO4=44,SOt4=45,LA4=46,LAt4=47,SI4=48,
            DO5=49,DOt5=50,RE5=51,REt5=52,MI5=53,FA5=54,FAt5=55,SO5=56,SOt5=57,LA5=58,LAt5=59,SI5=60,

            DCLOSE=61,DCRASH=62,DHITOM=63,DKICK=64,DLOWTOM=65,DMIDTOM=66,DOPEN=67,DRIDE=68,DSNARE=69;

    /**
     * Pairs a song-list ScrollView with the params it was added with. One instance lists songs 0
     * to 239 and the other lists songs 240 to 254. Both sit in the same place over the middle of
     * the screen, so which one is made visible depends on sound.
     */
    class CScrollViewSongList{
        public ScrollView scrollView;
        public RelativeLayout.LayoutParams params;
    };

    /**
     * The back handler, the song click handler and any touch at y 100 or more in keyboard or drum
     * mode hide both lists together.
     */
    CScrollViewSongList scrollViewSongList,scrollViewSongListDrum;

    /**
     * Keeps an image view together with the layout params it was added with.
     *
     * params is edited in place and then reapplied with setLayoutParams, so the view picks up the
     * change.
     */
    class CImage {
        public ImageView imageView;
        public RelativeLayout.LayoutParams params;
    };
    /**
     * imageSpeed shows the current playback multiplier at the right of the second row.
     * imageNumberKey is the key-count button at the left of that row, and it starts with the same
     * speed1 drawable.
     */
    CImage imageLogo,imageSpeed;
    /**
     * imageBar toggles between one and two keyboard bars. imageBlackBar is a full-width strip over
     * the second row that SetOnOffDrum shows only in drum mode.
     */
    CImage imageBar,imageBlackBar;
    /**
     * Banner created in onCreate. It stays GONE until its listener reports a finished load.
     */
    AdView adView;
    /**
     * imageSelectBar picks which bar the scroll controls move and is only visible with two bars.
     * imageSelectSong is the song-list button at the top right.
     */
    CImage imageSelectBar,imageSelectSong;
    CImage imageInfo;
    /**
     * Step buttons at x 178 to 219 and 580 to 621 that move the selected bar one white key left or
     * right.
     */
    CImage imageLeft,imageRight;
    /**
     * Shows whether guided play is on. RefreshHand swaps its drawable.
     */
    CImage imageHand;
    /**
     * imageSound shows the current instrument, and OnOffBar sets its drawable from sound.
     */
    CImage imageSound,imageNumberKey;
    /**
     * Play and stop button. RefreshPlayStopButton picks its drawable from isPlayingSong.
     */
    CImage imagePlayStop;

    /**
     * A scroll strip with 35 slots of 10 units, starting at x 225, one slot per white key. The two
     * masks cover everything outside the window of visible keys, so the uncovered gap shows which
     * keys the selected bar has on screen.
     */
    CImage imagePhimScroll,imagePhimScrollMask1,imagePhimScrollMask2;

    //Images
       //Drums
    CImage imageDMidTom,imageDSnare,imageDClose,imageDHiTom,imageDRide,imageDKick,imageDCrash;
    /**
     * Each pad image is swapped between three drawables: BamPhim sets the one ending in s,
     * BamPhimHand sets the one ending in do, and NhaPhim sets the plain one.
     */
    CImage imageDLowTom,imageDOpen;

    /**
     * Full-screen info image. While showInfo is set, a touch release either opens a link or only
     * closes the image.
     */
    CImage imagePopupInfo;
       //Keys
    /**
     * The 35/25/5 sizes must match the loop bounds in RefreshNumberKey. Every slot must hold a
     * CImage before that method runs, since new arrays hold nulls.
     *
     * 35 white and 25 black keys per bar cover key numbers 1 to 60 in BamPhimHand. SetOnOffBar1
     * and SetOnOffBar2 loop over these same counts.
     *
     * 25 slots are 5 groups of 5 black keys, covering the same notes 1 to 60.
     *
     * The second row is indexed exactly like the first, and each release resets both.
     */
    CImage[] phimTrang1=new CImage[7*5],phimDen1=new CImage[5*5];
    /**
     * Bar 2 sits below bar 1 from y 265 and is only visible when bars is not 1. Its left edge
     * follows bar2_pos, while bar 1 follows bar1_pos.
     */
    CImage[] phimTrang2=new CImage[7*5],phimDen2=new CImage[5*5];

    /**
     * One label image per group of seven white keys. Each is 5600 / number_key units wide, so it
     * spans exactly one group: 560 units with 10 keys.
     */
    CImage[] imageTenPhimTrangBar1=new CImage[5],imageTenPhimTrangBar2=new CImage[5];

    /**
     * showInfo blocks every key press and move in handleTouch. showSongList is only a flag; the
     * list that is actually shown is chosen from sound when it is toggled.
     */
    boolean showSongList=false,showInfo=false;
    /**
     * Built once in onCreate and shown whenever the next instrument's bank is not yet flagged in
     * sound_loaded.
     */
    Toast toast;

    /**
     * Created inside InitSound on the loader's worker thread, so it stays null until that thread
     * starts. It can hold up to 8 playing streams at once.
     */
    SoundPool soundPool;
    Random rand=new Random();
    /**
     * Instrument index 0 to 6; 0 to 5 use the keyboard layout and 6 uses the drum layout.
     *
     * Selects the sample bank for keys 1 to 60. Values 0 to 5 shift the sample ID by 60 per bank,
     * and any higher value plays bank 0.
     *
     * Current instrument index. OnOffBar handles 0 to 6, where 6 is the drum set.
     */
    int sound=0;
    /**
     * InitSound sets the flags in order 0 to 6, each right after that bank's load calls have been
     * issued. handleTouch will not switch to an instrument whose flag is still false.
     */
    boolean[] sound_loaded=new boolean[7];
    /**
     * 369 slots: six banks of 60 keys at slots 0 to 359, then nine drum samples at 360 to 368.
     * Each slot holds the sample ID returned by SoundPool.load.
     */
    int[] soundPoolID=new int[369];
    /**
     * Key code held by each pointer ID, with 0 for none. handleTouch caps its pointer loop at 10
     * to match these ten slots.
     */
    int bamPhim[]=new int[10];
    /**
     * A value of 1 shows bar 1 at full height; any other value halves bar 1 and shows the select
     * bar.
     *
     * A value of 1 shows one keyboard bar; any other value shows two, as handled in OnOffBar.
     */
    int bars=1;
    /**
     * Index of the white key placed at the left edge of the upper (bar1_pos) and lower (bar2_pos)
     * keyboard.
     *
     * This is the index of the white key drawn at the left edge of the bar. With 10 keys on
     * screen, bar 1 starts at white key 14 and shows keys 14 to 23.
     *
     * A value of 1 makes the scroll masks follow bar1_pos; any other value makes them follow
     * bar2_pos.
     */
    int bar1_pos=14,bar2_pos=4,barSelect=1;
    /**
     * Root container from activity_main, assigned at the start of InitImages. The touch listener
     * and the banner layout in onCreate both need it, so they must come after InitImages.
     */
    RelativeLayout relativeLayout;
    /**
     * Display size in pixels, read in onCreate. Every Convert method scales by these values, so
     * they must be set before InitImages builds any view.
     */
    int screenWidth,screenHeight;


    /**
     * Songs 0 to 239 are keyboard songs shown in the first list. Songs 240 to 254 are rewritten
     * for drums in LoadSong and shown in the drum list.
     */
    static private final int NUMBER_PIANO_SONGS=48*5;
    static private final int NUMBER_SONGS=255;

    /**
     * One TextView per song, created in InitImages with the names that LoadSong read. The click
     * handler finds the chosen song by comparing the clicked view with this array.
     */
    TextView textViewSongName[]=new TextView[NUMBER_SONGS];
    String[] songName=new String[NUMBER_SONGS];
    /**
     * Each song is a flat array of pairs. The even index holds a key code, where 0 or less is a
     * rest, and the following odd index holds a duration in milliseconds before speed scaling.
     * Songs start as empty arrays, so a song the file never supplies has length 0.
     */
    int[][] song = new int[NUMBER_SONGS][0];

    /**
     * Set by the list click, the play button and guided play; the timer does nothing while it is
     * false.
     */
    boolean isPlayingSong=false;
    CountDownTimer countDownTimer=null;
    int millisUntilFinishedLast;
    /**
     * Index into song. onCreate starts it at a random song, and a list click replaces it.
     */
    int song_select=0;
    /**
     * Pair index of the note now sounding. -1 means start from the first pair on the next tick,
     * and -2 means the song has ended.
     */
    int note_current=-1;
    /**
     * Milliseconds since note_current began, advanced by the timer's clamped tick time.
     */
    int note_ms=0;
    /**
     * Sized DSNARE so that indices 0..68 cover note numbers 1..69, drums included.
     *
     * Indexed by key number minus 1: keys 1 to 60 are piano keys and 61 to 69 are drum pads.
     */
    boolean[] bamPhimPlayingSong=new boolean[DSNARE];
    /**
     * Multiplier on every song duration: 0.66, 1 or 1.5 through the speed buttons. A larger value
     * stretches the notes, so 1.5 turns a 400 ms note into 600 ms.
     */
    float speed=1;

    /**
     * Cleared after the first accepted banner size is written, so the size is saved at most once
     * per activity instance.
     */
    boolean saveBannerSize=true;

    /**
     * Number of white keys shown across 800 units on each bar. The key-count buttons change it
     * between 10 and 35.
     */
    int number_key=10;
    /**
     * With 10 keys, a white key is 80 units wide and a black key is 49.
     *
     * Both widths follow number_key: 10 gives white keys 80 wide and black keys 49 wide. Every key
     * and label position below also divides by number_key, so changing it rescales the whole
     * keyboard.
     *
     * Set once here from the starting 10 keys: 800 / 10 = 80 layout units per white key.
     *
     * This is evaluated once at construction, so it must be recomputed whenever number_key
     * changes. With 10 keys, 800 / 10 = 80 units per white key.
     */
    float key_width=800.0f/number_key,keyden_width=490.0f/number_key;

    /**
     * hand turns on guided play: the timer only highlights the next note, and hand_next false
     * makes the timer wait until a touch plays that note.
     */
    boolean hand=false,hand_next=true;
    /**
     * Extra duration multiplier during guided play: 0.60 while hand is on and 1 otherwise. At
     * speed 1, a 500 ms note then advances after 300 ms.
     */
    float hand_speed=1.0f;
    
    /**
     * Runs InitSound off the main thread so onCreate is not held up while 369 load calls are
     * issued.
     */
    class ThreadLoadSound extends AsyncTask<Void, Integer, Boolean>{

        /**
         * Only defers to the base class.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Only defers to the base class; no progress is ever published.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Boolean doInBackground(Void... p) {
            // Fills soundPoolID and sound_loaded on this worker thread while the UI thread reads
            // them in handleTouch and BamPhim.
            InitSound();
            return null;
        }
    }
    /**
     * Stream ID returned by the last keyboard play in BamPhim. -12345 marks that nothing has
     * played yet, so sounds 4 and 5 skip the stop on the very first press.
     */
    int lastNote=-12345;

    //selecting a song in the list starts playing it
    View.OnClickListener myhandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // All 255 rows share this listener, so the clicked row is found by identity, and its
            // array index is the song index.
            for (int i=0;i<NUMBER_SONGS;i++)
                if (v==textViewSongName[i]) {
                    showSongList=false;
                    scrollViewSongList.scrollView.setVisibility(View.GONE);
                    scrollViewSongListDrum.scrollView.setVisibility(View.GONE);
                    // With note_current at -1 and note_ms at 0, the timer starts from the first
                    // pair on its next tick.
                    song_select=i;
                    note_current=-1;
                    note_ms=0;
                    isPlayingSong=true;
                    // Called after isPlayingSong is set, so it releases any notes still held from
                    // the previous song and shows the stop image.
                    RefreshPlayStopButton();
                    // In guided play the new song starts unblocked, so the timer highlights its
                    // first note straight away.
                    if (hand==true) {
                        hand_next=true;
                    }
                }
        }
    };

    //==============================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        int i;
        // Every bank is flagged unloaded before the loader starts, so an early tap on the
        // instrument button shows the toast.
        for (i=0;i<7;i++) sound_loaded[i]=false;
        // Loading runs on a worker thread while the rest of onCreate builds the screen. Bank 0 is
        // the first to be flagged.
        new ThreadLoadSound().execute();


        // At start no pointer holds a key and no song note is held.
        for (i=0;i<10;i++) bamPhim[i]=0;
        for (i=0;i<DSNARE;i++) bamPhimPlayingSong[i]=false;

        // The reported size sets the scale of every layout unit. On a 1280 by 720 pixel display,
        // one unit is 1.6 pixels across and 1.5 pixels down.
        Display d = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth=d.getWidth();
        screenHeight=d.getHeight();

        // Picks any of the 255 songs, keyboard or drum, so pressing Play before any list click
        // plays a random song.
        song_select=rand.nextInt(NUMBER_SONGS);

        // Made once here and reused by the instrument button.
        toast = Toast.makeText(getApplicationContext(), "Loading sound, please wait...", Toast.LENGTH_SHORT);

        // LoadSong must run before InitImages, because InitImages copies songName into the list
        // rows.
        LoadSong();
        // InitImages creates every CImage, and the refresh calls after it edit those params, so
        // this order cannot change. RefreshNumberKey sets widths and ends in RefreshBarPos,
        // OnOffBar sets visibility for the current sound, and RefreshBar12 sets bar 1's height for
        // the current bar count.
        InitImages();
        RefreshNumberKey();
        OnOffBar();
        RefreshBar12();
        RefreshBarPos();


        // Every touch on the root layout goes to handleTouch. Returning true keeps the rest of the
        // gesture coming here, so moves and releases arrive as well.
        relativeLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent m)
            {
                handleTouch(m);
                return true;
            }
        });

        // Starting point for the tick difference. It equals the timer's full length, so the first
        // tick measures against the moment the timer started.
        millisUntilFinishedLast=100000000;
        // A 100000000 ms timer that ticks every 20 ms serves as a repeating clock for song
        // playback. Its onFinish does nothing.
        countDownTimer=new CountDownTimer(millisUntilFinishedLast, 20) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Time since the last tick, taken from the drop in remaining time. For example,
                // 99999980 then 99999960 gives 20. After the timer restarts,
                // millisUntilFinishedLast still holds the old value, so the difference can be
                // negative or very large, and the check on the next line turns both into 100.
                int ms_delta=(int)(millisUntilFinishedLast-millisUntilFinished);
                if (ms_delta>50*2 || ms_delta<0) ms_delta=50*2;  //elapsed time is clamped to 100ms
                millisUntilFinishedLast=(int)millisUntilFinished;
                // Nothing advances while isPlayingSong is false, but the tick time above is still
                // recorded so the next difference stays small.
                if (isPlayingSong) {
                    // In guided play the clock stops while a highlighted note waits for a touch.
                    // note_ms does not grow during that wait, and the release check below does not
                    // fire.
                    if (hand==true && hand_next==false) return;
                    note_ms += ms_delta;
                    // Held song notes are released at 60% of the current note's scaled length,
                    // since 3 * 2 / 10 is 0.6. A 500 ms note at speed 1 is released at 300 ms.
                    // Every flag in bamPhimPlayingSong is cleared, so chord notes are released
                    // too.
                    if ((note_current >= 0 && note_ms >= speed * 3 * 2 * song[song_select][note_current * 2 + 1] / 10)) {
                        for (int i = 0; i < DSNARE; i++)
                            if (bamPhimPlayingSong[i] == true) {
                                // Key codes are the array index plus 1.
                                NhaPhim(i + 1);
                                bamPhimPlayingSong[i] = false;
                            }
                    }

                    // Advances as many pairs as are due within one tick. A pair with duration 0
                    // passes at once, so notes written with 0 between them sound together as a
                    // chord. The next pair is due when note_ms reaches hand_speed * speed *
                    // duration: with 0.6, 1 and 500 ms, that is after 300 ms.
                    while (note_current==-1 || (note_current>=0 && note_ms>=hand_speed*speed*song[song_select][note_current*2+1])) {
                        note_current++;
                        note_ms=0;
                        // Past the last pair the song ends. -2 keeps the loop idle until play sets
                        // -1 again, and guided play is switched off below.
                        if (note_current>=song[song_select].length/2) {
                            note_current=-2;
                            isPlayingSong=false;
                            // Releases any notes still held and shows the play image.
                            RefreshPlayStopButton();
                            if (hand==true) {
                                hand=false;
                                RefreshHand();
                                hand_speed=1.0f;
                            }
                            break;
                        }

                        // Key codes of 0 or less are rests: their time passes, but nothing sounds
                        // or gets flagged.
                        if (song[song_select][note_current * 2] > 0) {
                        if (hand==true) {
                            // In guided play the note is only highlighted, with no sound. It is
                            // flagged as held so the next touch can play it through BamPhim, and
                            // hand_next false pauses the clock.
                            BamPhimHand(song[song_select][note_current*2]);
                            bamPhimPlayingSong[song[song_select][note_current*2]-1]=true;
                            hand_next=false;
                        }
                        else {
                            // Plays and shows the note, then flags it so the release check or
                            // RefreshPlayStopButton can let it go.
                            BamPhim(song[song_select][note_current * 2]);
                            bamPhimPlayingSong[song[song_select][note_current * 2] - 1] = true;
                        }

                        }

                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };
        // Started here and again in onResume. It is cancelled in onPause, onUserLeaveHint,
        // onDestroy and on the final back press.
        countDownTimer.start();

        //create layout to Adview size

        adView = new AdView(this);
        // The ad unit and banner size must both be set before loadAd is called.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView.setAdSize(AdSize.BANNER);

        //choi phai de onloaded xong moi hien thi
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Pixel size of the banner as measured once it has loaded.
                int banner_x=adView.getWidth();
                int banner_y=adView.getHeight();
                // Only sizes from 320 to 3199 by 50 to 499 pixels are stored, and only on the
                // first accepted load. Later launches read them to scale the banner into the logo
                // area.
                if (saveBannerSize==true && banner_x>=320 && banner_x<3200 && banner_y>=50 && banner_y<500) {
                    saveBannerSize=false;
                    SharedPreferences sharedPreferences=getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor sharedPreferencesEditor=sharedPreferences.edit();
                    sharedPreferencesEditor.putInt("banner_x",banner_x);
                    sharedPreferencesEditor.putInt("banner_y",banner_y);
                    // commit writes the two values synchronously on the UI thread.
                    sharedPreferencesEditor.commit();
                }
                adView.setVisibility(View.VISIBLE); //show the advert
            }
        });

        // The banner sits in its own LinearLayout so that the container can be scaled and moved as
        // one unit.
        LinearLayout layout = new LinearLayout(this);

        //saved banner size

        SharedPreferences sharedPreferences=getPreferences(Context.MODE_PRIVATE);
        // 1 is the default when nothing has been saved, and the checks below treat it as the
        // marker for no saved size.
        int banner_x=sharedPreferences.getInt("banner_x",1);
        int banner_y=sharedPreferences.getInt("banner_y",1);
        // Without a saved size the banner keeps its natural scale.
        if (banner_x==1) {
            layout.setScaleX(1);
            layout.setScaleY(1);
        }
        else {
            // Scales the saved banner to fill the 320 by 50 unit logo area. On a 1280 pixel wide
            // screen that area is 512 pixels wide, so a saved width of 640 gives a scale of 0.8.
            // The division is in float because Convert800toX returns float.
            layout.setScaleX(Convert800toX(320)/banner_x);  //default 320px*50px
            layout.setScaleY(Convert480toY(50)/banner_y);
        }

        layout.addView(adView);

        if (banner_x==1) {
            // With no saved size, the container's left edge is placed at the right screen edge,
            // Convert800toX(800).
            layout.setX(Convert800toX(800));
            layout.setY(Convert480toY(0));
        }
        else {
            // Scaling works about the view's centre, so the container is shifted by half the
            // difference between the area and the banner. 512 and 640 give -64, which lands the
            // scaled 512-pixel banner at x 0.
            layout.setX((Convert800toX(320)-banner_x)/2);
            layout.setY((Convert480toY(50)-banner_y)/2);
        }
        // Added after InitImages, so the banner draws above every other view.
        relativeLayout.addView(layout);


        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Hidden until onAdLoaded, so a request that never fills leaves the logo showing.
        adView.setVisibility(View.GONE);


    }

    @Override
    public void onBackPressed() {
        // Back closes one layer at a time: first the info popup, then the song list, then a
        // playing song. Only when none of these is active does it stop the timer and leave.
        if (showInfo==true) {
            showInfo = false;
            imagePopupInfo.imageView.setVisibility(View.GONE);
        }
        else if (showSongList==true) {
            showSongList=false;
            scrollViewSongList.scrollView.setVisibility(View.GONE);
            scrollViewSongListDrum.scrollView.setVisibility(View.GONE);
        }
        else if (isPlayingSong==true) {
            // Stopping through back also ends guided play, the same way the play button does.
            isPlayingSong=false;
            RefreshPlayStopButton();
            if (hand==true) {
                hand=false;
                RefreshHand();
                hand_speed=1.0f;
            }
        }
        else {
            // The timer is cancelled before the activity finishes, so no tick runs after leaving.
            countDownTimer.cancel();
            super.onBackPressed();
        }
    }

    @Override
    public void onUserLeaveHint() {
        // Leaving through Home stops the clock, and onResume starts it again.
        countDownTimer.cancel();
        super.onUserLeaveHint();
    }

    @Override
    public void onPause() {
        // Stops ticks while the screen is hidden. isPlayingSong stays set, so the song continues
        // from its position once onResume restarts the timer.
        countDownTimer.cancel();
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // start begins the full 100000000 ms count again, and the tick clamp absorbs the jump in
        // remaining time.
        countDownTimer.start();
        super.onResume();
        adView.resume();
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        adView.destroy();
        // Releases the SoundPool that the loader thread created.
        FreeMemory();
        super.onDestroy();
    }

	private void InitImages()
	{
		// All views here are added to this container. Later children draw over earlier ones, so
		// the order below sets the stacking.
		relativeLayout=(RelativeLayout)findViewById(R.id.container);
		imageLogo=new CImage();
		imageLogo.imageView=new ImageView(this);
		imageLogo.imageView.setImageResource(R.drawable.logo);
		imageLogo.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Top row, y 0 to 49: logo at x 0 to 319, info at 375 to 424, instrument at 425 to 649,
		// hand at 650 to 699, play at 700 to 749, and song list at 750 to 799. handleTouch uses
		// the same x ranges for y under 50.
		imageLogo.params=new RelativeLayout.LayoutParams((int)Convert800toX(320), (int)Convert480toY(50));
		imageLogo.params.leftMargin=(int)Convert800toX(0);
		imageLogo.params.topMargin=(int)Convert480toY(0);
		relativeLayout.addView(imageLogo.imageView, imageLogo.params);
		
		imageInfo=new CImage();
		imageInfo.imageView=new ImageView(this);
		imageInfo.imageView.setImageResource(R.drawable.buttoninfo);
		imageInfo.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageInfo.params=new RelativeLayout.LayoutParams((int)Convert800toX(50), (int)Convert480toY(50));
		imageInfo.params.leftMargin=(int)Convert800toX(375);
		imageInfo.params.topMargin=(int)Convert480toY(0);
		relativeLayout.addView(imageInfo.imageView, imageInfo.params);
		
		imageSound=new CImage();
		imageSound.imageView=new ImageView(this);
		imageSound.imageView.setImageResource(R.drawable.buttonacousticpiano);
		imageSound.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageSound.params=new RelativeLayout.LayoutParams((int)Convert800toX(225), (int)Convert480toY(50));
		imageSound.params.leftMargin=(int)Convert800toX(425);
		imageSound.params.topMargin=(int)Convert480toY(0);
		relativeLayout.addView(imageSound.imageView, imageSound.params);

		imageHand=new CImage();
		imageHand.imageView=new ImageView(this);
		imageHand.imageView.setImageResource(R.drawable.buttonhand);
		imageHand.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageHand.params=new RelativeLayout.LayoutParams((int)Convert800toX(50), (int)Convert480toY(50));
		imageHand.params.leftMargin=(int)Convert800toX(650);
		imageHand.params.topMargin=(int)Convert480toY(0);
		relativeLayout.addView(imageHand.imageView, imageHand.params);
		
		imagePlayStop=new CImage();
		imagePlayStop.imageView=new ImageView(this);
		imagePlayStop.imageView.setImageResource(R.drawable.buttonplay);
		imagePlayStop.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imagePlayStop.params=new RelativeLayout.LayoutParams((int)Convert800toX(50), (int)Convert480toY(50));
		imagePlayStop.params.leftMargin=(int)Convert800toX(700);
		imagePlayStop.params.topMargin=(int)Convert480toY(0);
		relativeLayout.addView(imagePlayStop.imageView, imagePlayStop.params);

		imageSelectSong=new CImage();
		imageSelectSong.imageView=new ImageView(this);
		imageSelectSong.imageView.setImageResource(R.drawable.buttonselectsong);
		imageSelectSong.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageSelectSong.params=new RelativeLayout.LayoutParams((int)Convert800toX(50), (int)Convert480toY(50));
		imageSelectSong.params.leftMargin=(int)Convert800toX(750);
		imageSelectSong.params.topMargin=(int)Convert480toY(0);
		relativeLayout.addView(imageSelectSong.imageView, imageSelectSong.params);
		
		// lower keyboard: white keys
		int i;
		// Lower bar white keys. Key i starts (i - bar2_pos) * key_width from the left, so keys
		// before bar2_pos get negative margins and sit off screen. With bar2_pos 4 and width 80,
		// key 4 is at 0 and key 13 at 720.
		for(i=0;i<35;i++)
		{
			phimTrang2[i]=new CImage();
			phimTrang2[i].imageView=new ImageView(this);
			phimTrang2[i].imageView.setImageResource(R.drawable.phimtrang);
			phimTrang2[i].imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// 215 units tall from y 265, filling the lower half of the screen.
			phimTrang2[i].params=new RelativeLayout.LayoutParams((int)Convert800toX(key_width), (int)Convert480toY(215));
			phimTrang2[i].params.leftMargin=(int)Convert800toX((i-bar2_pos)*key_width);
			phimTrang2[i].params.topMargin=(int)Convert480toY(265);
			relativeLayout.addView(phimTrang2[i].imageView, phimTrang2[i].params);
		}

		// lower keyboard: black keys, 5 per octave of 7 white keys
		for(i=0;i<25;i++)
		{
			// The 25 black keys come in groups of five for every seven white keys. thutu is the
			// group number, and each group starts at thutu * 7 white keys.
			phimDen2[i]=new CImage();
			phimDen2[i].imageView=new ImageView(this);
			phimDen2[i].imageView.setImageResource(R.drawable.phimden);
			phimDen2[i].imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			phimDen2[i].params=new RelativeLayout.LayoutParams((int)Convert800toX(keyden_width), (int)Convert480toY(135));
			int thutu=i/5;
			// Offsets inside a group are 500, 1400, 2900, 3750 and 4600 divided by number_key.
			// With 10 keys they are 50, 140, 290, 375 and 460 units into a 560-unit group, so a
			// 49-unit black key straddles the edge between two white keys, for example 50 to 99
			// across the edge at 80.
			switch(i%5)
			{
				case 0:
					phimDen2[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar2_pos)+500.0f/number_key);
				break;
				case 1:
					phimDen2[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar2_pos)+1400.0f/number_key);
				break;
				case 2:
					phimDen2[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar2_pos)+2900.0f/number_key);
				break;
				case 3:
					phimDen2[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar2_pos)+3750.0f/number_key);
				break;
				case 4:
					phimDen2[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar2_pos)+4600.0f/number_key);
				break;
			}
			phimDen2[i].params.rightMargin=(int)Convert800toX(2800);
			phimDen2[i].params.topMargin=(int)Convert480toY(265);
			// Black keys are added after the white keys of the same bar, so they draw on top of
			// them.
			relativeLayout.addView(phimDen2[i].imageView, phimDen2[i].params);
		}

		// lower keyboard: key name labels
		for(i=0;i<5;i++)
		{
			imageTenPhimTrangBar2[i]=new CImage();
			imageTenPhimTrangBar2[i].imageView=new ImageView(this);
			// Labels 1 to 5 go to the five groups of seven white keys, left to right.
			switch(i)
			{
				case 0:
					imageTenPhimTrangBar2[i].imageView.setImageResource(R.drawable.tenphimtrangbar1);
				break;
				case 1:
					imageTenPhimTrangBar2[i].imageView.setImageResource(R.drawable.tenphimtrangbar2);
				break;
				case 2:
					imageTenPhimTrangBar2[i].imageView.setImageResource(R.drawable.tenphimtrangbar3);
				break;
				case 3:
					imageTenPhimTrangBar2[i].imageView.setImageResource(R.drawable.tenphimtrangbar4);
				break;
				case 4:
					imageTenPhimTrangBar2[i].imageView.setImageResource(R.drawable.tenphimtrangbar5);
				break;
			}
			imageTenPhimTrangBar2[i].imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// 5600 / number_key is integer division: 560 with 10 keys and 509 with 11, which is
			// one group of seven white keys.
			imageTenPhimTrangBar2[i].params=new RelativeLayout.LayoutParams((int)Convert800toX(5600/number_key), (int)Convert480toY(23));
			// i * 5600 is divided after multiplying, and then the bar offset in key widths is
			// subtracted. With bar2_pos 4 and 10 keys, label 0 starts at -320.
			imageTenPhimTrangBar2[i].params.leftMargin=(int)Convert800toX(i*5600/number_key-bar2_pos*key_width);
			imageTenPhimTrangBar2[i].params.rightMargin=(int)Convert800toX(2800);
			// Labels sit in the bottom strip of the keys, y 442 to 464.
			imageTenPhimTrangBar2[i].params.topMargin=(int)Convert480toY(442);
			relativeLayout.addView(imageTenPhimTrangBar2[i].imageView, imageTenPhimTrangBar2[i].params);
		}

		// upper keyboard: white keys
		for(i=0;i<35;i++)
		{
			// Upper bar white keys, built the same way as the lower bar but offset by bar1_pos.
			phimTrang1[i]=new CImage();
			phimTrang1[i].imageView=new ImageView(this);
			phimTrang1[i].imageView.setImageResource(R.drawable.phimtrang);
			phimTrang1[i].imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Bar 1 starts 430 units tall from y 50 for the one-bar layout, and RefreshBar12
			// halves it to 215 when two bars show.
			phimTrang1[i].params=new RelativeLayout.LayoutParams((int)Convert800toX(key_width), (int)Convert480toY(430));
			// Bar 1 is added after bar 2, so in one-bar mode it would cover bar 2 wherever they
			// overlap; OnOffBar also hides bar 2 in that mode.
			phimTrang1[i].params.leftMargin=(int)Convert800toX((i-bar1_pos)*key_width);
			phimTrang1[i].params.topMargin=(int)Convert480toY(50);
			relativeLayout.addView(phimTrang1[i].imageView, phimTrang1[i].params);
		}

		// upper keyboard: black keys
		for(i=0;i<25;i++)
		{
			phimDen1[i]=new CImage();
			phimDen1[i].imageView=new ImageView(this);
			phimDen1[i].imageView.setImageResource(R.drawable.phimden);
			phimDen1[i].imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Black keys on bar 1 are 270 tall in one-bar mode, and RefreshBar12 sets 135 for two
			// bars.
			phimDen1[i].params=new RelativeLayout.LayoutParams((int)Convert800toX(keyden_width), (int)Convert480toY(270));
			int thutu=i/5;
			switch(i%5)
			{
			case 0:
				// Same group offsets as the lower bar, measured from bar1_pos.
				phimDen1[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar1_pos)+500.0f/number_key);
				break;
			case 1:
				phimDen1[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar1_pos)+1400.0f/number_key);
				break;
			case 2:
				phimDen1[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar1_pos)+2900.0f/number_key);
				break;
			case 3:
				phimDen1[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar1_pos)+3750.0f/number_key);
				break;
			case 4:
				phimDen1[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar1_pos)+4600.0f/number_key);
				break;
			}
			phimDen1[i].params.rightMargin=(int)Convert800toX(2800);
			phimDen1[i].params.topMargin=(int)Convert480toY(50);
			relativeLayout.addView(phimDen1[i].imageView, phimDen1[i].params);
		}

		// upper keyboard: key name labels
		for(i=0;i<5;i++)
		{
			imageTenPhimTrangBar1[i]=new CImage();
			imageTenPhimTrangBar1[i].imageView=new ImageView(this);
			switch(i)
			{
				case 0:
					imageTenPhimTrangBar1[i].imageView.setImageResource(R.drawable.tenphimtrangbar1);
				break;
				case 1:
					imageTenPhimTrangBar1[i].imageView.setImageResource(R.drawable.tenphimtrangbar2);
				break;
				case 2:
					imageTenPhimTrangBar1[i].imageView.setImageResource(R.drawable.tenphimtrangbar3);
				break;
				case 3:
					imageTenPhimTrangBar1[i].imageView.setImageResource(R.drawable.tenphimtrangbar4);
				break;
				case 4:
					imageTenPhimTrangBar1[i].imageView.setImageResource(R.drawable.tenphimtrangbar5);
				break;
			}
			imageTenPhimTrangBar1[i].imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageTenPhimTrangBar1[i].params=new RelativeLayout.LayoutParams((int)Convert800toX(5600/number_key), (int)Convert480toY(23));
			// Label margins follow bar1_pos. RefreshBar12 later moves their top from 442 to 227 in
			// two-bar mode.
			imageTenPhimTrangBar1[i].params.leftMargin=(int)Convert800toX(i*5600/number_key-bar1_pos*key_width);
			imageTenPhimTrangBar1[i].params.rightMargin=(int)Convert800toX(2800);
			imageTenPhimTrangBar1[i].params.topMargin=(int)Convert480toY(442);
			relativeLayout.addView(imageTenPhimTrangBar1[i].imageView, imageTenPhimTrangBar1[i].params);
		}
		// The strip runs from x 220 to 585 on the second row. Its 35 slots of 10 units start at x
		// 225.
		imagePhimScroll=new CImage();
		imagePhimScroll.imageView=new ImageView(this);
		imagePhimScroll.imageView.setImageResource(R.drawable.phimscroll);
		imagePhimScroll.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imagePhimScroll.params=new RelativeLayout.LayoutParams((int)Convert800toX(366), (int)Convert480toY(66));
		imagePhimScroll.params.leftMargin=(int)Convert800toX(220);
		imagePhimScroll.params.topMargin=(int)Convert480toY(46);
		relativeLayout.addView(imagePhimScroll.imageView, imagePhimScroll.params);

		// Each mask is 475 units wide. RefreshBarPos slides mask 1 so its right edge is at 225 +
		// pos * 10, and mask 2 so its left edge is at 225 + (pos + number_key) * 10, leaving a gap
		// of number_key * 10 units over the visible keys.
		imagePhimScrollMask1=new CImage();
		imagePhimScrollMask1.imageView=new ImageView(this);
		imagePhimScrollMask1.imageView.setImageResource(R.drawable.phimscrollmask);
		imagePhimScrollMask1.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imagePhimScrollMask1.params=new RelativeLayout.LayoutParams((int)Convert800toX(475), (int)Convert480toY(50));
		imagePhimScrollMask1.params.leftMargin=(int)Convert800toX(-250);
		imagePhimScrollMask1.params.topMargin=(int)Convert480toY(50);
		relativeLayout.addView(imagePhimScrollMask1.imageView, imagePhimScrollMask1.params);
		imagePhimScrollMask2=new CImage();
		imagePhimScrollMask2.imageView=new ImageView(this);
		imagePhimScrollMask2.imageView.setImageResource(R.drawable.phimscrollmask);
		imagePhimScrollMask2.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imagePhimScrollMask2.params=new RelativeLayout.LayoutParams((int)Convert800toX(475), (int)Convert480toY(50));
		imagePhimScrollMask2.params.leftMargin=(int)Convert800toX(-250);
		imagePhimScrollMask2.params.topMargin=(int)Convert480toY(50);
		relativeLayout.addView(imagePhimScrollMask2.imageView, imagePhimScrollMask2.params);
		
		// Second-row controls, y 55 to 104, are added after the masks so the masks never cover
		// them.
		imageBar=new CImage();
		imageBar.imageView=new ImageView(this);
		imageBar.imageView.setImageResource(R.drawable.buttonbar2);
		imageBar.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageBar.params=new RelativeLayout.LayoutParams((int)Convert800toX(70), (int)Convert480toY(50));
		imageBar.params.leftMargin=(int)Convert800toX(622);
		imageBar.params.topMargin=(int)Convert480toY(55);
		relativeLayout.addView(imageBar.imageView, imageBar.params);
		// Select-bar button at x 128 to 177. RefreshBar12 shows it only with two bars.
		imageSelectBar=new CImage();
		imageSelectBar.imageView=new ImageView(this);
		imageSelectBar.imageView.setImageResource(R.drawable.buttonselectbar1);
		imageSelectBar.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageSelectBar.params=new RelativeLayout.LayoutParams((int)Convert800toX(50), (int)Convert480toY(50));
		imageSelectBar.params.leftMargin=(int)Convert800toX(128);
		imageSelectBar.params.topMargin=(int)Convert480toY(55);
		relativeLayout.addView(imageSelectBar.imageView, imageSelectBar.params);
		// The left step button sits just left of the strip and the right one just past its end at
		// 580.
		imageLeft=new CImage();
		imageLeft.imageView=new ImageView(this);
		imageLeft.imageView.setImageResource(R.drawable.buttonleft);
		imageLeft.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageLeft.params=new RelativeLayout.LayoutParams((int)Convert800toX(42), (int)Convert480toY(50));
		imageLeft.params.leftMargin=(int)Convert800toX(178);
		imageLeft.params.topMargin=(int)Convert480toY(55);
		relativeLayout.addView(imageLeft.imageView, imageLeft.params);
		imageRight=new CImage();
		imageRight.imageView=new ImageView(this);
		imageRight.imageView.setImageResource(R.drawable.buttonright);
		imageRight.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageRight.params=new RelativeLayout.LayoutParams((int)Convert800toX(42), (int)Convert480toY(50));
		imageRight.params.leftMargin=(int)Convert800toX(580);
		imageRight.params.topMargin=(int)Convert480toY(55);
		relativeLayout.addView(imageRight.imageView, imageRight.params);
		
		// Key-count button at x 5 to 94. handleTouch treats x 0 to 49 as minus and 50 to 99 as
		// plus.
		imageNumberKey=new CImage();
		imageNumberKey.imageView=new ImageView(this);
		imageNumberKey.imageView.setImageResource(R.drawable.speed1);
		imageNumberKey.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageNumberKey.params=new RelativeLayout.LayoutParams((int)Convert800toX(90), (int)Convert480toY(50));
		imageNumberKey.params.leftMargin=(int)Convert800toX(5);
		imageNumberKey.params.topMargin=(int)Convert480toY(55);
		relativeLayout.addView(imageNumberKey.imageView, imageNumberKey.params);
		
		// Drum pad images overlap one another. The touch map in handleTouch uses its own
		// rectangles, tested in a fixed order, rather than these bounds.
		imageDKick=new CImage();
		imageDKick.imageView=new ImageView(this);
		imageDKick.imageView.setImageResource(R.drawable.dkick);
		imageDKick.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDKick.params=new RelativeLayout.LayoutParams((int)Convert800toX(335), (int)Convert480toY(257));
		imageDKick.params.leftMargin=(int)Convert800toX(324);
		imageDKick.params.topMargin=(int)Convert480toY(223);
		relativeLayout.addView(imageDKick.imageView, imageDKick.params);
		
		// Snare image at x 146 to 406; its touch rectangle is x 200 to 369, y 232 to 456.
		imageDSnare=new CImage();
		imageDSnare.imageView=new ImageView(this);
		imageDSnare.imageView.setImageResource(R.drawable.dsnare);
		imageDSnare.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDSnare.params=new RelativeLayout.LayoutParams((int)Convert800toX(261), (int)Convert480toY(257));
		imageDSnare.params.leftMargin=(int)Convert800toX(146);
		imageDSnare.params.topMargin=(int)Convert480toY(223);
		relativeLayout.addView(imageDSnare.imageView, imageDSnare.params);

		// Low tom image at x 577 to 799, y 238 to 472; its touch rectangle is x 606 to 789, y 246
		// to 446.
		imageDLowTom=new CImage();
		imageDLowTom.imageView=new ImageView(this);
		imageDLowTom.imageView.setImageResource(R.drawable.dlowtom);
		imageDLowTom.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDLowTom.params=new RelativeLayout.LayoutParams((int)Convert800toX(223), (int)Convert480toY(235));
		imageDLowTom.params.leftMargin=(int)Convert800toX(577);
		imageDLowTom.params.topMargin=(int)Convert480toY(238);
		relativeLayout.addView(imageDLowTom.imageView, imageDLowTom.params);
		
		// High tom image at x 246 to 430, y 78 to 262; its touch rectangle is x 258 to 408, y 86
		// to 236.
		imageDHiTom=new CImage();
		imageDHiTom.imageView=new ImageView(this);
		imageDHiTom.imageView.setImageResource(R.drawable.dhitom);
		imageDHiTom.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDHiTom.params=new RelativeLayout.LayoutParams((int)Convert800toX(185), (int)Convert480toY(185));
		imageDHiTom.params.leftMargin=(int)Convert800toX(246);
		imageDHiTom.params.topMargin=(int)Convert480toY(78);
		relativeLayout.addView(imageDHiTom.imageView, imageDHiTom.params);

		// Mid tom image at x 402 to 586; its touch rectangle is x 414 to 564, y 75 to 226.
		imageDMidTom=new CImage();
		imageDMidTom.imageView=new ImageView(this);
		imageDMidTom.imageView.setImageResource(R.drawable.dmidtom);
		imageDMidTom.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDMidTom.params=new RelativeLayout.LayoutParams((int)Convert800toX(185), (int)Convert480toY(185));
		imageDMidTom.params.leftMargin=(int)Convert800toX(402);
		imageDMidTom.params.topMargin=(int)Convert480toY(68);
		relativeLayout.addView(imageDMidTom.imageView, imageDMidTom.params);

		// Closed hi-hat image at the bottom left; its touch rectangle is x 10 to 199, y 363 to
		// 479.
		imageDClose=new CImage();
		imageDClose.imageView=new ImageView(this);
		imageDClose.imageView.setImageResource(R.drawable.dclose);
		imageDClose.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDClose.params=new RelativeLayout.LayoutParams((int)Convert800toX(226), (int)Convert480toY(193));
		imageDClose.params.leftMargin=(int)Convert800toX(0);
		imageDClose.params.topMargin=(int)Convert480toY(287);
		relativeLayout.addView(imageDClose.imageView, imageDClose.params);

		// Open hi-hat image above the closed one; its touch rectangle is x 10 to 199, y 238 to
		// 362.
		imageDOpen=new CImage();
		imageDOpen.imageView=new ImageView(this);
		imageDOpen.imageView.setImageResource(R.drawable.dopen);
		imageDOpen.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDOpen.params=new RelativeLayout.LayoutParams((int)Convert800toX(226), (int)Convert480toY(228));
		imageDOpen.params.leftMargin=(int)Convert800toX(0);
		imageDOpen.params.topMargin=(int)Convert480toY(161);
		relativeLayout.addView(imageDOpen.imageView, imageDOpen.params);

		// Crash image at the top left; its touch rectangle is x 20 to 257, y 50 to 237.
		imageDCrash=new CImage();
		imageDCrash.imageView=new ImageView(this);
		imageDCrash.imageView.setImageResource(R.drawable.dcrash);
		imageDCrash.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDCrash.params=new RelativeLayout.LayoutParams((int)Convert800toX(274), (int)Convert480toY(215));
		imageDCrash.params.leftMargin=(int)Convert800toX(7);
		imageDCrash.params.topMargin=(int)Convert480toY(50);
		relativeLayout.addView(imageDCrash.imageView, imageDCrash.params);

		// Ride image at the top right; its touch rectangle is x 565 to 799, y 50 to 239, tested
		// last.
		imageDRide=new CImage();
		imageDRide.imageView=new ImageView(this);
		imageDRide.imageView.setImageResource(R.drawable.dride);
		imageDRide.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDRide.params=new RelativeLayout.LayoutParams((int)Convert800toX(248), (int)Convert480toY(217));
		imageDRide.params.leftMargin=(int)Convert800toX(552);
		imageDRide.params.topMargin=(int)Convert480toY(50);
		relativeLayout.addView(imageDRide.imageView, imageDRide.params);

		// Black strip over the second row in drum mode. It is added after the keyboard controls,
		// so it covers them whenever both are visible.
		imageBlackBar=new CImage();
		imageBlackBar.imageView=new ImageView(this);
		imageBlackBar.imageView.setImageResource(R.drawable.blackbar);
		imageBlackBar.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageBlackBar.params=new RelativeLayout.LayoutParams((int)Convert800toX(800), (int)Convert480toY(50));
		imageBlackBar.params.leftMargin=(int)Convert800toX(0);
		imageBlackBar.params.topMargin=(int)Convert480toY(50);
		relativeLayout.addView(imageBlackBar.imageView, imageBlackBar.params);
		
		// imageSpeed is added after the black strip, so the speed control stays visible in drum
		// mode, where it is the only second-row control that handleTouch checks.
		imageSpeed=new CImage();
		imageSpeed.imageView=new ImageView(this);
		imageSpeed.imageView.setImageResource(R.drawable.speed1);
		imageSpeed.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageSpeed.params=new RelativeLayout.LayoutParams((int)Convert800toX(90), (int)Convert480toY(50));
		imageSpeed.params.leftMargin=(int)Convert800toX(705);
		imageSpeed.params.topMargin=(int)Convert480toY(55);
		relativeLayout.addView(imageSpeed.imageView, imageSpeed.params);

		// song list (songs 0..239)
		scrollViewSongList=new CScrollViewSongList();
		scrollViewSongList.scrollView=new ScrollView(this);
		// Starts hidden. It is 370 units wide at x 325 and full height.
		scrollViewSongList.scrollView.setVisibility(ScrollView.GONE);
		scrollViewSongList.scrollView.setBackgroundColor(0xFF000000);
		scrollViewSongList.params=new RelativeLayout.LayoutParams((int)Convert800toX(370), (int)Convert480toY(480));
		scrollViewSongList.params.leftMargin=(int)Convert800toX(325);
		scrollViewSongList.params.topMargin=(int)Convert480toY(0);
		
		LinearLayout l=new LinearLayout(this);
		l.setOrientation(LinearLayout.VERTICAL);
		// One 38-unit row per keyboard song in a vertical LinearLayout inside the ScrollView.
		// Every row shares myhandler.
		for(i=0;i<NUMBER_PIANO_SONGS;i++)
		{
			textViewSongName[i]=new TextView(this);
			textViewSongName[i].setText(songName[i]);
			textViewSongName[i].setTextColor(0xFF888888);
			textViewSongName[i].setBackgroundResource(R.drawable.songlist);
			textViewSongName[i].setGravity(Gravity.CENTER);
			textViewSongName[i].setOnClickListener(myhandler);
			l.addView(textViewSongName[i], (int)Convert800toX(370),(int)Convert480toY(38));
		}
		scrollViewSongList.scrollView.addView(l);
		
		// Added after the keyboard views, so an open list draws over the keys.
		relativeLayout.addView(scrollViewSongList.scrollView, scrollViewSongList.params);														
		// drum song list (songs 240..254)
		scrollViewSongListDrum=new CScrollViewSongList();
		scrollViewSongListDrum.scrollView=new ScrollView(this);
		scrollViewSongListDrum.scrollView.setVisibility(ScrollView.GONE);
		scrollViewSongListDrum.scrollView.setBackgroundColor(0xFF000000);
		scrollViewSongListDrum.params=new RelativeLayout.LayoutParams((int)Convert800toX(370), (int)Convert480toY(480));
		scrollViewSongListDrum.params.leftMargin=(int)Convert800toX(325);
		scrollViewSongListDrum.params.topMargin=(int)Convert480toY(0);
		
		LinearLayout ld=new LinearLayout(this);
		ld.setOrientation(LinearLayout.VERTICAL);
		// Rows for songs 240 to 254, built the same way as the keyboard list.
		for(i=NUMBER_PIANO_SONGS;i<NUMBER_SONGS;i++)
		{
			textViewSongName[i]=new TextView(this);
			textViewSongName[i].setText(songName[i]);
			textViewSongName[i].setTextColor(0xFF888888);
			textViewSongName[i].setBackgroundResource(R.drawable.songlist);
			textViewSongName[i].setGravity(Gravity.CENTER);
			textViewSongName[i].setOnClickListener(myhandler);
			ld.addView(textViewSongName[i], (int)Convert800toX(370),(int)Convert480toY(38));
		}
		scrollViewSongListDrum.scrollView.addView(ld);
		
		// Added at the same place as the keyboard list, after it.
		relativeLayout.addView(scrollViewSongListDrum.scrollView, scrollViewSongListDrum.params);														

		// The popup is the last image added, so it covers every other view except the banner.
		imagePopupInfo=new CImage();
		imagePopupInfo.imageView=new ImageView(this);
		imagePopupInfo.imageView.setImageResource(R.drawable.info);
		imagePopupInfo.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imagePopupInfo.imageView.setVisibility(View.GONE);
		imagePopupInfo.params=new RelativeLayout.LayoutParams((int)Convert800toX(800), (int)Convert480toY(480));
		imagePopupInfo.params.leftMargin=(int)Convert800toX(0);
		imagePopupInfo.params.topMargin=(int)Convert480toY(0);
		relativeLayout.addView(imagePopupInfo.imageView, imagePopupInfo.params);

	}
	private void LoadSong()
	{
		// i is the index of the song being collected and stays -1 until the first header. tam
		// collects that song's numbers until the next header arrives.
		int i = -1, j, k, d;
        String s;
        // Holds one song's numbers, up to 5000. A longer song throws
        // ArrayIndexOutOfBoundsException, which the catch below takes, and that ends the load.
        int[] tam = new int[5000];
        int tamSize = 0;
        // try-with-resources closes both the reader and the asset stream however the loop ends.
        try (InputStream inputStream = getResources().getAssets().open("s.txt");
            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
 
            String line = rd.readLine();
            while (line != null) 
            {
            	// A line starting with '/' is a header: it stores the song just finished and opens
            	// the next one. An empty line makes charAt(0) throw, and that also ends the load
            	// through the catch.
            	if (line.charAt(0) == '/')
            	{
            		// Numbers read before the first header are dropped, since no song is stored
            		// here and tamSize is reset below.
            		if (i>=0)
            		{
            			// Copies exactly tamSize values, so each song array is exactly as long as
            			// the numbers its lines held.
            			song[i] = new int[tamSize];
        				for (d=0;d<tamSize;d++) song[i][d] = tam[d];
            		}
            		i++;
            		// song name follows a 3-character header prefix
            		songName[i] = line.substring(3);
            		// Resets the buffer so the new song starts empty.
            		tamSize = 0;
            	}
            	else
            	{
	        		j=0;
	            	// Splits the line on spaces: skip spaces, collect the next run of non-space
	            	// characters, and stop once a run comes back empty at the end of the line. For
	            	// example, " 13  250" gives 13 and then 250.
	            	while (true)
	            	{
	            		while ((j<line.length()) && (line.charAt(j) == ' ')) j++;
	            		s = "";
	            		while ((j<line.length()) && (line.charAt(j) != ' ')) 
	            		{
	            			s +=  line.charAt(j);
	            			j++;
	            		}
		            	if (s.length() != 0) 
		            	{
		            		// parseInt throws on anything but an optional sign and digits, such as
		            		// a tab, and the catch then ends the load.
		            		tam[tamSize] = Integer.parseInt(s);
		            		tamSize++;
		            	}
		            	// An empty run means the line is used up.
		            	if (s.length() == 0) break;
	            	}
            	}
            	
                // Reads the next line; null ends the loop.
                line = rd.readLine(); 
            }
        } catch(Exception e){
        }
        // The last song has no header after it, so it is stored here after the loop. If reading
        // stops early through the catch, whatever was collected so far is stored under the current
        // index; with no header read, nothing is stored and every song stays empty.
        if (i>=0) {
            // Same copy as at a header, for the song still open when reading ended.
            song[i] = new int[tamSize];
            for (d=0;d<tamSize;d++) song[i][d] = tam[d];
        }
        // convert drum
        for (k=NUMBER_PIANO_SONGS;k<NUMBER_SONGS;k++)
        {
        	// Songs 240 to 254 are rewritten in place as pairs. When the first value is 60 or more
        	// it goes up by one, and the second value is halved with integer division. So (60, 7)
        	// becomes (61, 3) and (59, 8) becomes (59, 4). The loop runs length/2 times, so an odd
        	// trailing value is left unchanged. A song that the file does not supply stays empty and
        	// is skipped.
        	for (i=0;i<song[k].length/2;i++)
        	{
        		if (song[k][i*2] >= 60) song[k][i*2]++;
        		song[k][i*2+1] /= 2;
        	}
        }
	}

    private void InitSound() {

        // Up to 8 streams can sound at once, on the music stream whose volume BamPhim reads.
        soundPool = new SoundPool(8,AudioManager.STREAM_MUSIC,0);

        // Bank 0 fills slots 0 to 59 in key order, so slot k holds key code k + 1. The same order
        // repeats every 60 slots for banks 1 to 5, so key code c of bank b sits at slot 60 * b + c
        // - 1.
        soundPoolID[0] = soundPool.load(this, R.raw.s1do1, 1);
        soundPoolID[1] = soundPool.load(this, R.raw.s1do1t, 1);
        soundPoolID[2] = soundPool.load(this, R.raw.s1re1, 1);
        soundPoolID[3] = soundPool.load(this, R.raw.s1re1t, 1);
        soundPoolID[4] = soundPool.load(this, R.raw.s1mi1, 1);
        soundPoolID[5] = soundPool.load(this, R.raw.s1fa1, 1);
        soundPoolID[6] = soundPool.load(this, R.raw.s1fa1t, 1);
        soundPoolID[7] = soundPool.load(this, R.raw.s1so1, 1);
        soundPoolID[8] = soundPool.load(this, R.raw.s1so1t, 1);
        soundPoolID[9] = soundPool.load(this, R.raw.s1la1, 1);
        soundPoolID[10] = soundPool.load(this, R.raw.s1la1t, 1);
        soundPoolID[11] = soundPool.load(this, R.raw.s1si1, 1);
        soundPoolID[12] = soundPool.load(this, R.raw.s1do2, 1);
        soundPoolID[13] = soundPool.load(this, R.raw.s1do2t, 1);
        soundPoolID[14] = soundPool.load(this, R.raw.s1re2, 1);
        soundPoolID[15] = soundPool.load(this, R.raw.s1re2t, 1);
        soundPoolID[16] = soundPool.load(this, R.raw.s1mi2, 1);
        soundPoolID[17] = soundPool.load(this, R.raw.s1fa2, 1);
        soundPoolID[18] = soundPool.load(this, R.raw.s1fa2t, 1);
        soundPoolID[19] = soundPool.load(this, R.raw.s1so2, 1);
        soundPoolID[20] = soundPool.load(this, R.raw.s1so2t, 1);
        soundPoolID[21] = soundPool.load(this, R.raw.s1la2, 1);
        soundPoolID[22] = soundPool.load(this, R.raw.s1la2t, 1);
        soundPoolID[23] = soundPool.load(this, R.raw.s1si2, 1);
        soundPoolID[24] = soundPool.load(this, R.raw.s1do3, 1);
        soundPoolID[25] = soundPool.load(this, R.raw.s1do3t, 1);
        soundPoolID[26] = soundPool.load(this, R.raw.s1re3, 1);
        soundPoolID[27] = soundPool.load(this, R.raw.s1re3t, 1);
        soundPoolID[28] = soundPool.load(this, R.raw.s1mi3, 1);
        soundPoolID[29] = soundPool.load(this, R.raw.s1fa3, 1);
        soundPoolID[30] = soundPool.load(this, R.raw.s1fa3t, 1);
        soundPoolID[31] = soundPool.load(this, R.raw.s1so3, 1);
        soundPoolID[32] = soundPool.load(this, R.raw.s1so3t, 1);
        soundPoolID[33] = soundPool.load(this, R.raw.s1la3, 1);
        soundPoolID[34] = soundPool.load(this, R.raw.s1la3t, 1);
        soundPoolID[35] = soundPool.load(this, R.raw.s1si3, 1);
        soundPoolID[36] = soundPool.load(this, R.raw.s1do4, 1);
        soundPoolID[37] = soundPool.load(this, R.raw.s1do4t, 1);
        soundPoolID[38] = soundPool.load(this, R.raw.s1re4, 1);
        soundPoolID[39] = soundPool.load(this, R.raw.s1re4t, 1);
        soundPoolID[40] = soundPool.load(this, R.raw.s1mi4, 1);
        soundPoolID[41] = soundPool.load(this, R.raw.s1fa4, 1);
        soundPoolID[42] = soundPool.load(this, R.raw.s1fa4t, 1);
        soundPoolID[43] = soundPool.load(this, R.raw.s1so4, 1);
        soundPoolID[44] = soundPool.load(this, R.raw.s1so4t, 1);
        soundPoolID[45] = soundPool.load(this, R.raw.s1la4, 1);
        soundPoolID[46] = soundPool.load(this, R.raw.s1la4t, 1);
        soundPoolID[47] = soundPool.load(this, R.raw.s1si4, 1);
        soundPoolID[48] = soundPool.load(this, R.raw.s1do5, 1);
        soundPoolID[49] = soundPool.load(this, R.raw.s1do5t, 1);
        soundPoolID[50] = soundPool.load(this, R.raw.s1re5, 1);
        soundPoolID[51] = soundPool.load(this, R.raw.s1re5t, 1);
        soundPoolID[52] = soundPool.load(this, R.raw.s1mi5, 1);
        soundPoolID[53] = soundPool.load(this, R.raw.s1fa5, 1);
        soundPoolID[54] = soundPool.load(this, R.raw.s1fa5t, 1);
        soundPoolID[55] = soundPool.load(this, R.raw.s1so5, 1);
        soundPoolID[56] = soundPool.load(this, R.raw.s1so5t, 1);
        soundPoolID[57] = soundPool.load(this, R.raw.s1la5, 1);
        soundPoolID[58] = soundPool.load(this, R.raw.s1la5t, 1);
        soundPoolID[59] = soundPool.load(this, R.raw.s1si5, 1);

        // Set as soon as this bank's load calls have returned, before the next bank starts.
        sound_loaded[0] = true;


        // Bank 1 fills slots 60 to 119.
        soundPoolID[60] = soundPool.load(this, R.raw.s2do1, 1);
        soundPoolID[61] = soundPool.load(this, R.raw.s2do1t, 1);
        soundPoolID[62] = soundPool.load(this, R.raw.s2re1, 1);
        soundPoolID[63] = soundPool.load(this, R.raw.s2re1t, 1);
        soundPoolID[64] = soundPool.load(this, R.raw.s2mi1, 1);
        soundPoolID[65] = soundPool.load(this, R.raw.s2fa1, 1);
        soundPoolID[66] = soundPool.load(this, R.raw.s2fa1t, 1);
        soundPoolID[67] = soundPool.load(this, R.raw.s2so1, 1);
        soundPoolID[68] = soundPool.load(this, R.raw.s2so1t, 1);
        soundPoolID[69] = soundPool.load(this, R.raw.s2la1, 1);
        soundPoolID[70] = soundPool.load(this, R.raw.s2la1t, 1);
        soundPoolID[71] = soundPool.load(this, R.raw.s2si1, 1);
        soundPoolID[72] = soundPool.load(this, R.raw.s2do2, 1);
        soundPoolID[73] = soundPool.load(this, R.raw.s2do2t, 1);
        soundPoolID[74] = soundPool.load(this, R.raw.s2re2, 1);
        soundPoolID[75] = soundPool.load(this, R.raw.s2re2t, 1);
        soundPoolID[76] = soundPool.load(this, R.raw.s2mi2, 1);
        soundPoolID[77] = soundPool.load(this, R.raw.s2fa2, 1);
        soundPoolID[78] = soundPool.load(this, R.raw.s2fa2t, 1);
        soundPoolID[79] = soundPool.load(this, R.raw.s2so2, 1);
        soundPoolID[80] = soundPool.load(this, R.raw.s2so2t, 1);
        soundPoolID[81] = soundPool.load(this, R.raw.s2la2, 1);
        soundPoolID[82] = soundPool.load(this, R.raw.s2la2t, 1);
        soundPoolID[83] = soundPool.load(this, R.raw.s2si2, 1);
        soundPoolID[84] = soundPool.load(this, R.raw.s2do3, 1);
        soundPoolID[85] = soundPool.load(this, R.raw.s2do3t, 1);
        soundPoolID[86] = soundPool.load(this, R.raw.s2re3, 1);
        soundPoolID[87] = soundPool.load(this, R.raw.s2re3t, 1);
        soundPoolID[88] = soundPool.load(this, R.raw.s2mi3, 1);
        soundPoolID[89] = soundPool.load(this, R.raw.s2fa3, 1);
        soundPoolID[90] = soundPool.load(this, R.raw.s2fa3t, 1);
        soundPoolID[91] = soundPool.load(this, R.raw.s2so3, 1);
        soundPoolID[92] = soundPool.load(this, R.raw.s2so3t, 1);
        soundPoolID[93] = soundPool.load(this, R.raw.s2la3, 1);
        soundPoolID[94] = soundPool.load(this, R.raw.s2la3t, 1);
        soundPoolID[95] = soundPool.load(this, R.raw.s2si3, 1);
        soundPoolID[96] = soundPool.load(this, R.raw.s2do4, 1);
        soundPoolID[97] = soundPool.load(this, R.raw.s2do4t, 1);
        soundPoolID[98] = soundPool.load(this, R.raw.s2re4, 1);
        soundPoolID[99] = soundPool.load(this, R.raw.s2re4t, 1);
        soundPoolID[100] = soundPool.load(this, R.raw.s2mi4, 1);
        soundPoolID[101] = soundPool.load(this, R.raw.s2fa4, 1);
        soundPoolID[102] = soundPool.load(this, R.raw.s2fa4t, 1);
        soundPoolID[103] = soundPool.load(this, R.raw.s2so4, 1);
        soundPoolID[104] = soundPool.load(this, R.raw.s2so4t, 1);
        soundPoolID[105] = soundPool.load(this, R.raw.s2la4, 1);
        soundPoolID[106] = soundPool.load(this, R.raw.s2la4t, 1);
        soundPoolID[107] = soundPool.load(this, R.raw.s2si4, 1);
        soundPoolID[108] = soundPool.load(this, R.raw.s2do5, 1);
        soundPoolID[109] = soundPool.load(this, R.raw.s2do5t, 1);
        soundPoolID[110] = soundPool.load(this, R.raw.s2re5, 1);
        soundPoolID[111] = soundPool.load(this, R.raw.s2re5t, 1);
        soundPoolID[112] = soundPool.load(this, R.raw.s2mi5, 1);
        soundPoolID[113] = soundPool.load(this, R.raw.s2fa5, 1);
        soundPoolID[114] = soundPool.load(this, R.raw.s2fa5t, 1);
        soundPoolID[115] = soundPool.load(this, R.raw.s2so5, 1);
        soundPoolID[116] = soundPool.load(this, R.raw.s2so5t, 1);
        soundPoolID[117] = soundPool.load(this, R.raw.s2la5, 1);
        soundPoolID[118] = soundPool.load(this, R.raw.s2la5t, 1);
        soundPoolID[119] = soundPool.load(this, R.raw.s2si5, 1);

        // Instrument 1 becomes selectable from here.
        sound_loaded[1] = true;

        // Bank 2 fills slots 120 to 179.
        soundPoolID[120] = soundPool.load(this, R.raw.s3do1, 1);
        soundPoolID[121] = soundPool.load(this, R.raw.s3do1t, 1);
        soundPoolID[122] = soundPool.load(this, R.raw.s3re1, 1);
        soundPoolID[123] = soundPool.load(this, R.raw.s3re1t, 1);
        soundPoolID[124] = soundPool.load(this, R.raw.s3mi1, 1);
        soundPoolID[125] = soundPool.load(this, R.raw.s3fa1, 1);
        soundPoolID[126] = soundPool.load(this, R.raw.s3fa1t, 1);
        soundPoolID[127] = soundPool.load(this, R.raw.s3so1, 1);
        soundPoolID[128] = soundPool.load(this, R.raw.s3so1t, 1);
        soundPoolID[129] = soundPool.load(this, R.raw.s3la1, 1);
        soundPoolID[130] = soundPool.load(this, R.raw.s3la1t, 1);
        soundPoolID[131] = soundPool.load(this, R.raw.s3si1, 1);
        soundPoolID[132] = soundPool.load(this, R.raw.s3do2, 1);
        soundPoolID[133] = soundPool.load(this, R.raw.s3do2t, 1);
        soundPoolID[134] = soundPool.load(this, R.raw.s3re2, 1);
        soundPoolID[135] = soundPool.load(this, R.raw.s3re2t, 1);
        soundPoolID[136] = soundPool.load(this, R.raw.s3mi2, 1);
        soundPoolID[137] = soundPool.load(this, R.raw.s3fa2, 1);
        soundPoolID[138] = soundPool.load(this, R.raw.s3fa2t, 1);
        soundPoolID[139] = soundPool.load(this, R.raw.s3so2, 1);
        soundPoolID[140] = soundPool.load(this, R.raw.s3so2t, 1);
        soundPoolID[141] = soundPool.load(this, R.raw.s3la2, 1);
        soundPoolID[142] = soundPool.load(this, R.raw.s3la2t, 1);
        soundPoolID[143] = soundPool.load(this, R.raw.s3si2, 1);
        soundPoolID[144] = soundPool.load(this, R.raw.s3do3, 1);
        soundPoolID[145] = soundPool.load(this, R.raw.s3do3t, 1);
        soundPoolID[146] = soundPool.load(this, R.raw.s3re3, 1);
        soundPoolID[147] = soundPool.load(this, R.raw.s3re3t, 1);
        soundPoolID[148] = soundPool.load(this, R.raw.s3mi3, 1);
        soundPoolID[149] = soundPool.load(this, R.raw.s3fa3, 1);
        soundPoolID[150] = soundPool.load(this, R.raw.s3fa3t, 1);
        soundPoolID[151] = soundPool.load(this, R.raw.s3so3, 1);
        soundPoolID[152] = soundPool.load(this, R.raw.s3so3t, 1);
        soundPoolID[153] = soundPool.load(this, R.raw.s3la3, 1);
        soundPoolID[154] = soundPool.load(this, R.raw.s3la3t, 1);
        soundPoolID[155] = soundPool.load(this, R.raw.s3si3, 1);
        soundPoolID[156] = soundPool.load(this, R.raw.s3do4, 1);
        soundPoolID[157] = soundPool.load(this, R.raw.s3do4t, 1);
        soundPoolID[158] = soundPool.load(this, R.raw.s3re4, 1);
        soundPoolID[159] = soundPool.load(this, R.raw.s3re4t, 1);
        soundPoolID[160] = soundPool.load(this, R.raw.s3mi4, 1);
        soundPoolID[161] = soundPool.load(this, R.raw.s3fa4, 1);
        soundPoolID[162] = soundPool.load(this, R.raw.s3fa4t, 1);
        soundPoolID[163] = soundPool.load(this, R.raw.s3so4, 1);
        soundPoolID[164] = soundPool.load(this, R.raw.s3so4t, 1);
        soundPoolID[165] = soundPool.load(this, R.raw.s3la4, 1);
        soundPoolID[166] = soundPool.load(this, R.raw.s3la4t, 1);
        soundPoolID[167] = soundPool.load(this, R.raw.s3si4, 1);
        soundPoolID[168] = soundPool.load(this, R.raw.s3do5, 1);
        soundPoolID[169] = soundPool.load(this, R.raw.s3do5t, 1);
        soundPoolID[170] = soundPool.load(this, R.raw.s3re5, 1);
        soundPoolID[171] = soundPool.load(this, R.raw.s3re5t, 1);
        soundPoolID[172] = soundPool.load(this, R.raw.s3mi5, 1);
        soundPoolID[173] = soundPool.load(this, R.raw.s3fa5, 1);
        soundPoolID[174] = soundPool.load(this, R.raw.s3fa5t, 1);
        soundPoolID[175] = soundPool.load(this, R.raw.s3so5, 1);
        soundPoolID[176] = soundPool.load(this, R.raw.s3so5t, 1);
        soundPoolID[177] = soundPool.load(this, R.raw.s3la5, 1);
        soundPoolID[178] = soundPool.load(this, R.raw.s3la5t, 1);
        soundPoolID[179] = soundPool.load(this, R.raw.s3si5, 1);

        // Instrument 2 becomes selectable from here.
        sound_loaded[2] = true;


        // Bank 3 fills slots 180 to 239.
        soundPoolID[180] = soundPool.load(this, R.raw.s4do1, 1);
        soundPoolID[181] = soundPool.load(this, R.raw.s4do1t, 1);
        soundPoolID[182] = soundPool.load(this, R.raw.s4re1, 1);
        soundPoolID[183] = soundPool.load(this, R.raw.s4re1t, 1);
        soundPoolID[184] = soundPool.load(this, R.raw.s4mi1, 1);
        soundPoolID[185] = soundPool.load(this, R.raw.s4fa1, 1);
        soundPoolID[186] = soundPool.load(this, R.raw.s4fa1t, 1);
        soundPoolID[187] = soundPool.load(this, R.raw.s4so1, 1);
        soundPoolID[188] = soundPool.load(this, R.raw.s4so1t, 1);
        soundPoolID[189] = soundPool.load(this, R.raw.s4la1, 1);
        soundPoolID[190] = soundPool.load(this, R.raw.s4la1t, 1);
        soundPoolID[191] = soundPool.load(this, R.raw.s4si1, 1);
        soundPoolID[192] = soundPool.load(this, R.raw.s4do2, 1);
        soundPoolID[193] = soundPool.load(this, R.raw.s4do2t, 1);
        soundPoolID[194] = soundPool.load(this, R.raw.s4re2, 1);
        soundPoolID[195] = soundPool.load(this, R.raw.s4re2t, 1);
        soundPoolID[196] = soundPool.load(this, R.raw.s4mi2, 1);
        soundPoolID[197] = soundPool.load(this, R.raw.s4fa2, 1);
        soundPoolID[198] = soundPool.load(this, R.raw.s4fa2t, 1);
        soundPoolID[199] = soundPool.load(this, R.raw.s4so2, 1);
        soundPoolID[200] = soundPool.load(this, R.raw.s4so2t, 1);
        soundPoolID[201] = soundPool.load(this, R.raw.s4la2, 1);
        soundPoolID[202] = soundPool.load(this, R.raw.s4la2t, 1);
        soundPoolID[203] = soundPool.load(this, R.raw.s4si2, 1);
        soundPoolID[204] = soundPool.load(this, R.raw.s4do3, 1);
        soundPoolID[205] = soundPool.load(this, R.raw.s4do3t, 1);
        soundPoolID[206] = soundPool.load(this, R.raw.s4re3, 1);
        soundPoolID[207] = soundPool.load(this, R.raw.s4re3t, 1);
        soundPoolID[208] = soundPool.load(this, R.raw.s4mi3, 1);
        soundPoolID[209] = soundPool.load(this, R.raw.s4fa3, 1);
        soundPoolID[210] = soundPool.load(this, R.raw.s4fa3t, 1);
        soundPoolID[211] = soundPool.load(this, R.raw.s4so3, 1);
        soundPoolID[212] = soundPool.load(this, R.raw.s4so3t, 1);
        soundPoolID[213] = soundPool.load(this, R.raw.s4la3, 1);
        soundPoolID[214] = soundPool.load(this, R.raw.s4la3t, 1);
        soundPoolID[215] = soundPool.load(this, R.raw.s4si3, 1);
        soundPoolID[216] = soundPool.load(this, R.raw.s4do4, 1);
        soundPoolID[217] = soundPool.load(this, R.raw.s4do4t, 1);
        soundPoolID[218] = soundPool.load(this, R.raw.s4re4, 1);
        soundPoolID[219] = soundPool.load(this, R.raw.s4re4t, 1);
        soundPoolID[220] = soundPool.load(this, R.raw.s4mi4, 1);
        soundPoolID[221] = soundPool.load(this, R.raw.s4fa4, 1);
        soundPoolID[222] = soundPool.load(this, R.raw.s4fa4t, 1);
        soundPoolID[223] = soundPool.load(this, R.raw.s4so4, 1);
        soundPoolID[224] = soundPool.load(this, R.raw.s4so4t, 1);
        soundPoolID[225] = soundPool.load(this, R.raw.s4la4, 1);
        soundPoolID[226] = soundPool.load(this, R.raw.s4la4t, 1);
        soundPoolID[227] = soundPool.load(this, R.raw.s4si4, 1);
        soundPoolID[228] = soundPool.load(this, R.raw.s4do5, 1);
        soundPoolID[229] = soundPool.load(this, R.raw.s4do5t, 1);
        soundPoolID[230] = soundPool.load(this, R.raw.s4re5, 1);
        soundPoolID[231] = soundPool.load(this, R.raw.s4re5t, 1);
        soundPoolID[232] = soundPool.load(this, R.raw.s4mi5, 1);
        soundPoolID[233] = soundPool.load(this, R.raw.s4fa5, 1);
        soundPoolID[234] = soundPool.load(this, R.raw.s4fa5t, 1);
        soundPoolID[235] = soundPool.load(this, R.raw.s4so5, 1);
        soundPoolID[236] = soundPool.load(this, R.raw.s4so5t, 1);
        soundPoolID[237] = soundPool.load(this, R.raw.s4la5, 1);
        soundPoolID[238] = soundPool.load(this, R.raw.s4la5t, 1);
        soundPoolID[239] = soundPool.load(this, R.raw.s4si5, 1);

        // Instrument 3 becomes selectable from here.
        sound_loaded[3] = true;


        // Bank 4 fills slots 240 to 299.
        soundPoolID[240] = soundPool.load(this, R.raw.s5do1, 1);
        soundPoolID[241] = soundPool.load(this, R.raw.s5do1t, 1);
        soundPoolID[242] = soundPool.load(this, R.raw.s5re1, 1);
        soundPoolID[243] = soundPool.load(this, R.raw.s5re1t, 1);
        soundPoolID[244] = soundPool.load(this, R.raw.s5mi1, 1);
        soundPoolID[245] = soundPool.load(this, R.raw.s5fa1, 1);
        soundPoolID[246] = soundPool.load(this, R.raw.s5fa1t, 1);
        soundPoolID[247] = soundPool.load(this, R.raw.s5so1, 1);
        soundPoolID[248] = soundPool.load(this, R.raw.s5so1t, 1);
        soundPoolID[249] = soundPool.load(this, R.raw.s5la1, 1);
        soundPoolID[250] = soundPool.load(this, R.raw.s5la1t, 1);
        soundPoolID[251] = soundPool.load(this, R.raw.s5si1, 1);
        soundPoolID[252] = soundPool.load(this, R.raw.s5do2, 1);
        soundPoolID[253] = soundPool.load(this, R.raw.s5do2t, 1);
        soundPoolID[254] = soundPool.load(this, R.raw.s5re2, 1);
        soundPoolID[255] = soundPool.load(this, R.raw.s5re2t, 1);
        soundPoolID[256] = soundPool.load(this, R.raw.s5mi2, 1);
        soundPoolID[257] = soundPool.load(this, R.raw.s5fa2, 1);
        soundPoolID[258] = soundPool.load(this, R.raw.s5fa2t, 1);
        soundPoolID[259] = soundPool.load(this, R.raw.s5so2, 1);
        soundPoolID[260] = soundPool.load(this, R.raw.s5so2t, 1);
        soundPoolID[261] = soundPool.load(this, R.raw.s5la2, 1);
        soundPoolID[262] = soundPool.load(this, R.raw.s5la2t, 1);
        soundPoolID[263] = soundPool.load(this, R.raw.s5si2, 1);
        soundPoolID[264] = soundPool.load(this, R.raw.s5do3, 1);
        soundPoolID[265] = soundPool.load(this, R.raw.s5do3t, 1);
        soundPoolID[266] = soundPool.load(this, R.raw.s5re3, 1);
        soundPoolID[267] = soundPool.load(this, R.raw.s5re3t, 1);
        soundPoolID[268] = soundPool.load(this, R.raw.s5mi3, 1);
        soundPoolID[269] = soundPool.load(this, R.raw.s5fa3, 1);
        soundPoolID[270] = soundPool.load(this, R.raw.s5fa3t, 1);
        soundPoolID[271] = soundPool.load(this, R.raw.s5so3, 1);
        soundPoolID[272] = soundPool.load(this, R.raw.s5so3t, 1);
        soundPoolID[273] = soundPool.load(this, R.raw.s5la3, 1);
        soundPoolID[274] = soundPool.load(this, R.raw.s5la3t, 1);
        soundPoolID[275] = soundPool.load(this, R.raw.s5si3, 1);
        soundPoolID[276] = soundPool.load(this, R.raw.s5do4, 1);
        soundPoolID[277] = soundPool.load(this, R.raw.s5do4t, 1);
        soundPoolID[278] = soundPool.load(this, R.raw.s5re4, 1);
        soundPoolID[279] = soundPool.load(this, R.raw.s5re4t, 1);
        soundPoolID[280] = soundPool.load(this, R.raw.s5mi4, 1);
        soundPoolID[281] = soundPool.load(this, R.raw.s5fa4, 1);
        soundPoolID[282] = soundPool.load(this, R.raw.s5fa4t, 1);
        soundPoolID[283] = soundPool.load(this, R.raw.s5so4, 1);
        soundPoolID[284] = soundPool.load(this, R.raw.s5so4t, 1);
        soundPoolID[285] = soundPool.load(this, R.raw.s5la4, 1);
        soundPoolID[286] = soundPool.load(this, R.raw.s5la4t, 1);
        soundPoolID[287] = soundPool.load(this, R.raw.s5si4, 1);
        soundPoolID[288] = soundPool.load(this, R.raw.s5do5, 1);
        soundPoolID[289] = soundPool.load(this, R.raw.s5do5t, 1);
        soundPoolID[290] = soundPool.load(this, R.raw.s5re5, 1);
        soundPoolID[291] = soundPool.load(this, R.raw.s5re5t, 1);
        soundPoolID[292] = soundPool.load(this, R.raw.s5mi5, 1);
        soundPoolID[293] = soundPool.load(this, R.raw.s5fa5, 1);
        soundPoolID[294] = soundPool.load(this, R.raw.s5fa5t, 1);
        soundPoolID[295] = soundPool.load(this, R.raw.s5so5, 1);
        soundPoolID[296] = soundPool.load(this, R.raw.s5so5t, 1);
        soundPoolID[297] = soundPool.load(this, R.raw.s5la5, 1);
        soundPoolID[298] = soundPool.load(this, R.raw.s5la5t, 1);
        soundPoolID[299] = soundPool.load(this, R.raw.s5si5, 1);

        // Instrument 4 becomes selectable from here.
        sound_loaded[4] = true;

//		Sound 6

        soundPoolID[300] = soundPool.load(this, R.raw.s6do1, 1);
        // Bank 5 fills slots 300 to 359.
        soundPoolID[301] = soundPool.load(this, R.raw.s6do1t, 1);
        soundPoolID[302] = soundPool.load(this, R.raw.s6re1, 1);
        soundPoolID[303] = soundPool.load(this, R.raw.s6re1t, 1);
        soundPoolID[304] = soundPool.load(this, R.raw.s6mi1, 1);
        soundPoolID[305] = soundPool.load(this, R.raw.s6fa1, 1);
        soundPoolID[306] = soundPool.load(this, R.raw.s6fa1t, 1);
        soundPoolID[307] = soundPool.load(this, R.raw.s6so1, 1);
        soundPoolID[308] = soundPool.load(this, R.raw.s6so1t, 1);
        soundPoolID[309] = soundPool.load(this, R.raw.s6la1, 1);
        soundPoolID[310] = soundPool.load(this, R.raw.s6la1t, 1);
        soundPoolID[311] = soundPool.load(this, R.raw.s6si1, 1);
        soundPoolID[312] = soundPool.load(this, R.raw.s6do2, 1);
        soundPoolID[313] = soundPool.load(this, R.raw.s6do2t, 1);
        soundPoolID[314] = soundPool.load(this, R.raw.s6re2, 1);
        soundPoolID[315] = soundPool.load(this, R.raw.s6re2t, 1);
        soundPoolID[316] = soundPool.load(this, R.raw.s6mi2, 1);
        soundPoolID[317] = soundPool.load(this, R.raw.s6fa2, 1);
        soundPoolID[318] = soundPool.load(this, R.raw.s6fa2t, 1);
        soundPoolID[319] = soundPool.load(this, R.raw.s6so2, 1);
        soundPoolID[320] = soundPool.load(this, R.raw.s6so2t, 1);
        soundPoolID[321] = soundPool.load(this, R.raw.s6la2, 1);
        soundPoolID[322] = soundPool.load(this, R.raw.s6la2t, 1);
        soundPoolID[323] = soundPool.load(this, R.raw.s6si2, 1);
        soundPoolID[324] = soundPool.load(this, R.raw.s6do3, 1);
        soundPoolID[325] = soundPool.load(this, R.raw.s6do3t, 1);
        soundPoolID[326] = soundPool.load(this, R.raw.s6re3, 1);
        soundPoolID[327] = soundPool.load(this, R.raw.s6re3t, 1);
        soundPoolID[328] = soundPool.load(this, R.raw.s6mi3, 1);
        soundPoolID[329] = soundPool.load(this, R.raw.s6fa3, 1);
        soundPoolID[330] = soundPool.load(this, R.raw.s6fa3t, 1);
        soundPoolID[331] = soundPool.load(this, R.raw.s6so3, 1);
        soundPoolID[332] = soundPool.load(this, R.raw.s6so3t, 1);
        soundPoolID[333] = soundPool.load(this, R.raw.s6la3, 1);
        soundPoolID[334] = soundPool.load(this, R.raw.s6la3t, 1);
        soundPoolID[335] = soundPool.load(this, R.raw.s6si3, 1);
        soundPoolID[336] = soundPool.load(this, R.raw.s6do4, 1);
        soundPoolID[337] = soundPool.load(this, R.raw.s6do4t, 1);
        soundPoolID[338] = soundPool.load(this, R.raw.s6re4, 1);
        soundPoolID[339] = soundPool.load(this, R.raw.s6re4t, 1);
        soundPoolID[340] = soundPool.load(this, R.raw.s6mi4, 1);
        soundPoolID[341] = soundPool.load(this, R.raw.s6fa4, 1);
        soundPoolID[342] = soundPool.load(this, R.raw.s6fa4t, 1);
        soundPoolID[343] = soundPool.load(this, R.raw.s6so4, 1);
        soundPoolID[344] = soundPool.load(this, R.raw.s6so4t, 1);
        soundPoolID[345] = soundPool.load(this, R.raw.s6la4, 1);
        soundPoolID[346] = soundPool.load(this, R.raw.s6la4t, 1);
        soundPoolID[347] = soundPool.load(this, R.raw.s6si4, 1);
        soundPoolID[348] = soundPool.load(this, R.raw.s6do5, 1);
        soundPoolID[349] = soundPool.load(this, R.raw.s6do5t, 1);
        soundPoolID[350] = soundPool.load(this, R.raw.s6re5, 1);
        soundPoolID[351] = soundPool.load(this, R.raw.s6re5t, 1);
        soundPoolID[352] = soundPool.load(this, R.raw.s6mi5, 1);
        soundPoolID[353] = soundPool.load(this, R.raw.s6fa5, 1);
        soundPoolID[354] = soundPool.load(this, R.raw.s6fa5t, 1);
        soundPoolID[355] = soundPool.load(this, R.raw.s6so5, 1);
        soundPoolID[356] = soundPool.load(this, R.raw.s6so5t, 1);
        soundPoolID[357] = soundPool.load(this, R.raw.s6la5, 1);
        soundPoolID[358] = soundPool.load(this, R.raw.s6la5t, 1);
        soundPoolID[359] = soundPool.load(this, R.raw.s6si5, 1);

        // Instrument 5 becomes selectable from here.
        sound_loaded[5] = true;

//		Sound 7  DRUM

        soundPoolID[360] = soundPool.load(this, R.raw.dclose, 1);
        // Drum samples fill slots 360 to 368 in the same order as the codes DCLOSE to DSNARE.
        soundPoolID[361] = soundPool.load(this, R.raw.dcrash, 1);
        soundPoolID[362] = soundPool.load(this, R.raw.dhitom, 1);
        soundPoolID[363] = soundPool.load(this, R.raw.dkick, 1);
        soundPoolID[364] = soundPool.load(this, R.raw.dlowtom, 1);
        soundPoolID[365] = soundPool.load(this, R.raw.dmidtom, 1);
        soundPoolID[366] = soundPool.load(this, R.raw.dopen, 1);
        soundPoolID[367] = soundPool.load(this, R.raw.dride, 1);
        soundPoolID[368] = soundPool.load(this, R.raw.dsnare, 1);

        // The last flag set. The instrument button can only reach the drum set, sound 6, after
        // this.
        sound_loaded[6] = true;
    }

    /**
     * Converts layout units to pixels across. On a 1280 pixel wide screen, 80 units become 128
     * pixels.
     */
    private float Convert800toX(float x800) {
        return screenWidth * x800 / 800;
    }

    /**
     * Converts layout units to pixels down. On a 720 pixel high screen, 50 units become 75 pixels.
     */
    private float Convert480toY(float y480) {
        return screenHeight * y480 / 480;
    }

    /**
     * Converts a touch position in pixels back to units. On a 1280 pixel wide screen, x 640
     * becomes 400.
     */
    private float ConvertXto800(float x) {
        return 800 * x / screenWidth;
    }

    /**
     * Converts a pixel height back to units. On a 720 pixel high screen, y 360 becomes 240.
     */
    private float ConvertYto480(float y) {
        return 480 * y / screenHeight;
    }

    void handleTouch(MotionEvent m) {
        // Pointers past the tenth are ignored, matching the ten slots of bamPhim.
        int pointerCount = m.getPointerCount();
        if (pointerCount > 10) pointerCount = 10;
        // Every pointer is examined on each event. The press and move cases treat all pointers
        // alike, while the release case acts only on the pointer at getActionIndex.
        for (int i = 0; i < pointerCount; i++) {
            int actionIndex = m.getActionIndex();
            // Coordinates are converted to units and truncated, so every range below is on the 800
            // by 480 grid.
            int x = (int) (ConvertXto800(m.getX(i)));
            int y = (int) (ConvertYto480(m.getY(i)));
            // bamPhim is indexed by pointer ID, which stays the same for one finger across events
            // even when its index changes.
            int pointerId = m.getPointerId(i);
            // The masked action is the same for every pointer in this event.
            int action = m.getActionMasked();
            int phim = -1;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_MOVE: {
                    // While the info popup is up, presses and moves do nothing; its release is
                    // handled in the up case.
                    if (showInfo) return;
                    switch (sound) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5: {
                            // The keyboard area starts at y 100, since the first two rows hold
                            // controls.
                            if (y >= 100) {
                                // Touching the keys closes any open song list.
                                if (showSongList) {
                                    showSongList = false;
                                    scrollViewSongList.scrollView.setVisibility(View.GONE);
                                    scrollViewSongListDrum.scrollView.setVisibility(View.GONE);
                                }
                                // In guided play a key touch does not pick a key. A new press
                                // plays every highlighted note through BamPhim and lets the clock
                                // run again, while moves are ignored.
                                if (hand) {
                                    if (action == MotionEvent.ACTION_MOVE) return;
                                    if (!hand_next) {
                                        for (i = 0; i < bamPhimPlayingSong.length; ++i)
                                            if (bamPhimPlayingSong[i]) BamPhim(i + 1);
                                        hand_next = true;
                                    }
                                    break;
                                }
                                // One bar: the keys fill y 50 to 479 and the black keys end at
                                // 320, so a reading of 320 or more hits the white keys.
                                if (bars == 1) {
                                    if (y >= 320) {
                                        phim = X800toPhimTrang(x, bar1_pos);
                                    } else {
                                        // Above 320 the black-key mapper is used. Where no black
                                        // key sits, it returns the white key next to that edge.
                                        phim = X800toPhimDen(x, bar1_pos);
                                    }
                                } else {//2 tang (cung luc)
                                    // Two bars: y 400 and over hits bar 2's white keys, 275 to 399
                                    // its black-key zone, 190 to 274 bar 1's white keys, and 100
                                    // to 189 bar 1's black-key zone.
                                    if (y >= 400) {
                                        phim = X800toPhimTrang(x, bar2_pos);
                                    } else if (y >= 275) {
                                        phim = X800toPhimDen(x, bar2_pos);
                                    } else if (y >= 190) {
                                        phim = X800toPhimTrang(x, bar1_pos);
                                    } else {
                                        phim = X800toPhimDen(x, bar1_pos);
                                    }
                                }
                                //bam phim
                                if (phim > 0 && bamPhim[pointerId] != phim) {
                                    // A new key for this pointer releases its old key first, so
                                    // sliding a finger across keys plays each one once. Staying on
                                    // the same key does nothing.
                                    if (bamPhim[pointerId] != 0) {
                                        NhaPhim(bamPhim[pointerId]);
                                        bamPhim[pointerId] = 0;
                                    }
                                    bamPhim[pointerId] = phim;
                                    BamPhim(bamPhim[pointerId]);
                                }
                            } else if (y >= 50 && x >= 225 && x < 575) {
                                // Touching the strip at y 50 to 99 and x 225 to 574 moves the
                                // selected bar so that its window centres on the touch. With 10
                                // keys and x 400, (400 - 225 - 50) / 10 gives 12 in integer
                                // division.
                                int new_pos = (x - 225 - number_key * 5) / 10;
                                // Clamped to 0 and to 35 - number_key, so the window never runs
                                // past either end of the 35 white keys.
                                if (new_pos < 0) new_pos = 0;
                                if ((number_key + new_pos) > 35) new_pos = 35 - number_key;

                                if (barSelect == 1) {
                                    // Redraws only when the position changed, since moves repeat
                                    // the same value many times.
                                    if (bar1_pos != new_pos) {
                                        bar1_pos = new_pos;
                                        RefreshBarPos();
                                    }
                                } else {//barSelect==2
                                    if (bar2_pos != new_pos) {
                                        bar2_pos = new_pos;
                                        RefreshBarPos();
                                    }
                                }
                            }
                        }
                        break;

                        //drum
                        case 6: {
                            // Drum mode uses the same song-list closing and guided-play rules as
                            // the keyboard above.
                            if (y >= 100) {
                                if (showSongList) {
                                    showSongList = false;
                                    scrollViewSongList.scrollView.setVisibility(View.GONE);
                                    scrollViewSongListDrum.scrollView.setVisibility(View.GONE);
                                }
                                if (hand) {
                                    if (action == MotionEvent.ACTION_MOVE) return;
                                    if (!hand_next) {
                                        for (i = 0; i < bamPhimPlayingSong.length; ++i)
                                            if (bamPhimPlayingSong[i]) BamPhim(i + 1);
                                        hand_next = true;
                                    }
                                    break;
                                }
                                // Pads are tested in this order and the first match wins, so an
                                // overlap goes to the earlier pad. A touch at x 300, y 234 lies in
                                // both the DSNARE and DHITOM rectangles and goes to DSNARE. A
                                // point in no rectangle leaves phim at -1, and nothing is pressed.
                                if (y >= 363 && y < 480 && x >= 10 && x < 200) phim = DCLOSE;
                                else if (y >= 238 && y < 363 && x >= 10 && x < 200) phim = DOPEN;
                                else if (y >= 50 && y < 238 && x >= 20 && x < 258) phim = DCRASH;
                                else if (y >= 232 && y < 457 && x >= 200 && x < 370) phim = DSNARE;
                                else if (y >= 86 && y < 237 && x >= 258 && x < 409) phim = DHITOM;
                                else if (y >= 232 && y < 480 && x >= 370 && x < 606) phim = DKICK;
                                else if (y >= 75 && y < 227 && x >= 414 && x < 565) phim = DMIDTOM;
                                else if (y >= 246 && y < 447 && x >= 606 && x < 790) phim = DLOWTOM;
                                else if (y >= 50 && y < 240 && x >= 565 && x < 800) phim = DRIDE;


                                // Same press and slide handling as the keyboard, with drum codes
                                // 61 to 69.
                                if (phim > 0 && bamPhim[pointerId] != phim) {
                                    if (bamPhim[pointerId] != 0) {
                                        NhaPhim(bamPhim[pointerId]);
                                        bamPhim[pointerId] = 0;
                                    }
                                    bamPhim[pointerId] = phim;
                                    BamPhim(bamPhim[pointerId]);
                                }
                            }
                        }
                    }
                }
                break;

                // Both the last finger and any other finger lifting come here.
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP: {
                    // Only the pointer being lifted is handled; the fingers still down keep their
                    // keys.
                    if (i == actionIndex) {
                        // With the popup up, a release inside x 250 to 549 at y 295 to 347 opens
                        // the store page, and one at y 348 to 401 opens a fixed web page. Any
                        // release then closes the popup.
                        if (showInfo) {
                            if (x >= 250 && x < 550) {
                                if (y >= 295 && y < 348) {
                                    // The store page is built from getPackageName, so it follows
                                    // the installed package.
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                    startActivity(browserIntent);
                                } else if (y >= 348 && y < 402) {
                                    // Opens the fixed page in whatever app handles ACTION_VIEW.
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
                                    startActivity(browserIntent);
                                }
                            }
                            // The release is used up by the popup and reaches no other control.
                            showInfo = false;
                            imagePopupInfo.imageView.setVisibility(View.GONE);
                            return;
                        }
                        // Releases whatever key this pointer held, wherever it lifted.
                        if (bamPhim[pointerId] != 0) {
                            NhaPhim(bamPhim[pointerId]);
                            bamPhim[pointerId] = 0;
                        }
                        // Top row buttons are matched by x from right to left, so each test's
                        // lower bound alone picks the button. Releases at x under 375 do nothing.
                        if (y < 50) {
                            if (x >= 750) {
                                //choose Song
                                showSongList = !showSongList;
                                // Which list opens depends on sound: keyboard songs for 0 to 5,
                                // drum songs for 6.
                                if (showSongList) {
                                    switch (sound) {
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5: {
                                            scrollViewSongList.scrollView.setVisibility(View.VISIBLE);
                                            break;
                                        }
                                        case 6: {
                                            scrollViewSongListDrum.scrollView.setVisibility(View.VISIBLE);
                                            break;
                                        }
                                    }
                                } else {//false
                                    // Closing hides only the list for the current sound.
                                    switch (sound) {
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5: {
                                            scrollViewSongList.scrollView.setVisibility(View.GONE);
                                            break;
                                        }
                                        case 6: {
                                            scrollViewSongListDrum.scrollView.setVisibility(View.GONE);
                                            break;
                                        }
                                    }
                                }
                            } else if (x >= 700) {
                                //Play Stop
                                note_current = -1;
                                // Play and Stop both reset to the first pair, so pressing Play
                                // always starts the song from its beginning.
                                note_ms = 0;
                                isPlayingSong = !isPlayingSong;
                                RefreshPlayStopButton();
                                // Stopping also ends guided play and resets its multiplier.
                                if (!isPlayingSong && hand) {
                                    hand = false;
                                    RefreshHand();
                                    hand_speed = 1;
                                }
                            } else if (x >= 650) {
                                //Hand
                                hand = !hand;
                                // Turning guided play on sets hand_speed to 0.60, and also starts
                                // the selected song from the beginning if nothing is playing.
                                RefreshHand();
                                if (hand) {
                                    hand_next = true;
                                    hand_speed = 0.60f;
                                    if (!isPlayingSong) {
                                        note_current = -1;
                                        note_ms = 0;
                                        isPlayingSong = true;
                                        RefreshPlayStopButton();
                                    }
                                } else {
                                    // Turning it off while a note waits plays that note, so
                                    // nothing stays highlighted, and the clock resumes.
                                    hand_speed = 1;
                                    if (!hand_next) {
                                        for (i = 0; i < bamPhimPlayingSong.length; ++i)
                                            if (bamPhimPlayingSong[i]) BamPhim(i + 1);
                                        hand_next = true;
                                    }
                                }
                            } else if (x >= 425) {
                                //sound_choose
                                if (sound_loaded[(sound + 1) % 7]) {
                                    // Steps through the seven instruments in order and wraps from
                                    // 6 to 0. If the next bank is not flagged, the current
                                    // instrument stays and the toast shows instead.
                                    sound = (sound + 1) % 7;
                                    OnOffBar();
                                } else {
                                    toast.show();
                                }
                            } else if (x >= 375) {
                                //info
                                showInfo = true;
                                // The popup now takes the next release, as handled above.
                                imagePopupInfo.imageView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Releases at y 50 and below the top row.
                            switch (sound) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5: {
                                    // Second-row controls for the keyboard instruments. Releases
                                    // on the keys themselves were already handled by releasing the
                                    // pointer's key.
                                    if (y < 100) {
                                        if (x >= 128 && x < 178) {
                                            //chon bar
                                            if (bars != 1) {
                                                // Select-bar works only with two bars. It flips
                                                // barSelect, and then RefreshBarPos moves the scroll
                                                // masks to the other bar's window.
                                                if (barSelect == 1) {
                                                    barSelect = 2;
                                                    imageSelectBar.imageView.setImageResource(R.drawable.buttonselectbar2);
                                                } else {//barSelect==2
                                                    barSelect = 1;
                                                    imageSelectBar.imageView.setImageResource(R.drawable.buttonselectbar1);
                                                }
                                                RefreshBarPos();
                                            }
                                        } else if (x >= 705 && x < 750) {
                                            //tang speed
                                            if (speed < 1.0) {
                                                // The left half of the speed image raises the
                                                // multiplier one step, 0.66 to 1 to 1.5, and stays
                                                // at 1.5. A larger value makes playback slower.
                                                speed = 1.0f;
                                                imageSpeed.imageView.setImageResource(R.drawable.speed1);
                                            } else if (speed == 1.0f) {
                                                speed = 1.5f;
                                                imageSpeed.imageView.setImageResource(R.drawable.speed3);
                                            }
                                        } else if (x >= 750 && x < 800) {
                                            //giam speed
                                            if (speed > 1.0) {
                                                // The right half lowers it one step, 1.5 to 1 to
                                                // 0.66, and stays at 0.66.
                                                speed = 1.0f;
                                                imageSpeed.imageView.setImageResource(R.drawable.speed1);
                                            } else if (speed == 1.0f) {
                                                speed = 0.66f;
                                                imageSpeed.imageView.setImageResource(R.drawable.speed2);
                                            }
                                        } else if (x >= 622 && x < 692) {
                                            //bar
                                            if (bars == 1) {
                                                // Switching to two bars changes only the flag and
                                                // the button image.
                                                bars = 2;
                                                imageBar.imageView.setImageResource(R.drawable.buttonbar1);
                                            } else {
                                                bars = 1;
                                                imageBar.imageView.setImageResource(R.drawable.buttonbar2);
                                                // Going back to one bar forces barSelect to 1, so
                                                // the masks follow bar 1 again.
                                                if (barSelect != 1) {
                                                    barSelect = 1;
                                                    imageSelectBar.imageView.setImageResource(R.drawable.buttonselectbar1);
                                                    RefreshBarPos();
                                                }
                                            }
                                            // OnOffBar then shows or hides bar 2, and RefreshBar12
                                            // resizes bar 1 to match.
                                            OnOffBar();
                                            RefreshBar12();
                                        } else if (x >= 178 && x < 220) {
                                            //back pos
                                            if (barSelect == 1) {
                                                // Left and right step one white key, stopping at 0
                                                // and at 35 - number_key.
                                                if (bar1_pos > 0) bar1_pos--;
                                            } else {
                                                if (bar2_pos > 0) bar2_pos--;
                                            }
                                            RefreshBarPos();
                                        } else if (x >= 580 && x < 622) {
                                            //next pos
                                            if (barSelect == 1) {
                                                if (bar1_pos + number_key < 35) bar1_pos++;
                                            } else {
                                                if (bar2_pos + number_key < 35) bar2_pos++;
                                            }
                                            RefreshBarPos();
                                        } else if (x >= 0 && x < 50) {
                                            // The minus button stops at 10 keys and the plus
                                            // button at 35. RefreshNumberKey then rescales
                                            // everything and clamps both positions.
                                            if (number_key > 10) {
                                                number_key--;
                                                RefreshNumberKey();
                                            }
                                        } else if (x >= 50 && x < 100) {
                                            if (number_key < 35) {
                                                number_key++;
                                                RefreshNumberKey();
                                            }
                                        }
                                    }
                                }
                                break;

                                //drum
                                case 6: {
                                    // In drum mode only the speed control is live on the second
                                    // row.
                                    if (y < 100) {
                                        if (x >= 705 && x < 750) {
                                            //tang speed
                                            if (speed < 1.0) {
                                                speed = 1.0f;
                                                imageSpeed.imageView.setImageResource(R.drawable.speed1);
                                            } else if (speed == 1.0f) {
                                                speed = 1.5f;
                                                imageSpeed.imageView.setImageResource(R.drawable.speed3);
                                            }
                                        } else if (x >= 750 && x < 800) {
                                            //giam speed
                                            if (speed > 1.0) {
                                                speed = 1.0f;
                                                imageSpeed.imageView.setImageResource(R.drawable.speed1);
                                            } else if (speed == 1.0f) {
                                                speed = 0.66f;
                                                imageSpeed.imageView.setImageResource(R.drawable.speed2);
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    private void RefreshPlayStopButton() {
        //clear key
        int i;
        // Releases every note that the player flagged as held, so starting, stopping or changing
        // songs never leaves a key shown pressed.
        for (i = 0; i < bamPhimPlayingSong.length; ++i) {
            if (bamPhimPlayingSong[i]) {
                NhaPhim(i + 1);
                bamPhimPlayingSong[i] = false;
            }
        }
        if (isPlayingSong) {
            // Keeps the screen on while a song plays, and lets it sleep again once playback stops.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            imagePlayStop.imageView.setImageResource(R.drawable.buttonstop);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            imagePlayStop.imageView.setImageResource(R.drawable.buttonplay);
        }
    }

    private int X800toPhimTrang(int x800, int pos) {
        int phim = 0;
        // Adds the tapped key's screen slot, x / key_width, to pos to get its index among the 35
        // white keys, then maps that index to a key code. For example, x 100, width 80 and pos 14
        // give 15.25, so index 15 and code 27. An index outside 0 to 34 returns 0.
        switch ((int)(x800 / key_width+pos)) {
            // Codes climb by 2 except after the third and seventh white key of each group of
            // seven, where they climb by 1, since no black key lies between those pairs.
            case 0: phim = 1; break;
            case 1: phim = 3; break;
            case 2: phim = 5; break;
            case 3: phim = 6; break;
            case 4: phim = 8; break;
            case 5: phim = 10; break;
            case 6: phim = 12; break;
            case 7: phim = 13; break;
            case 8: phim = 15; break;
            case 9: phim = 17; break;
            case 10: phim = 18; break;
            case 11: phim = 20; break;
            case 12: phim = 22; break;
            case 13: phim = 24; break;
            case 14: phim = 25; break;
            case 15: phim = 27; break;
            case 16: phim = 29; break;
            case 17: phim = 30; break;
            case 18: phim = 32; break;
            case 19: phim = 34; break;
            case 20: phim = 36; break;
            case 21: phim = 37; break;
            case 22: phim = 39; break;
            case 23: phim = 41; break;
            case 24: phim = 42; break;
            case 25: phim = 44; break;
            case 26: phim = 46; break;
            case 27: phim = 48; break;
            case 28: phim = 49; break;
            case 29: phim = 51; break;
            case 30: phim = 53; break;
            case 31: phim = 54; break;
            case 32: phim = 56; break;
            case 33: phim = 58; break;
            case 34: phim = 60; break;
        }
        // 0 tells the caller that no key was hit.
        return phim;
    }

    private int X800toPhimDen(int x800, int pos) {
        int phim = 0;
        // Adding half a key width rounds to the nearest edge between white keys; edge b lies
        // between white indexes b - 1 and b. For example, x 100, width 80 and pos 14 give (100 +
        // 40) / 80 = 1.75, plus 14 is 15.75, so edge 15 and code 26.
        switch ((int)((x800 + key_width / 2) / key_width+pos)) {
            // Edges with a black key give its code. Edges 3, 7, 10, 14 and the like have none and
            // return the white key on their left, such as 5 for edge 3. Edge 0 returns 0, and edge
            // 35 returns 60.
            case 1: phim = 2; break;
            case 2: phim = 4; break;
            case 3: phim = 5; break;
            case 4: phim = 7; break;
            case 5: phim = 9; break;
            case 6: phim = 11; break;
            case 7: phim = 12; break;
            case 8: phim = 14; break;
            case 9: phim = 16; break;
            case 10: phim = 17; break;
            case 11: phim = 19; break;
            case 12: phim = 21; break;
            case 13: phim = 23; break;
            case 14: phim = 24; break;
            case 15: phim = 26; break;
            case 16: phim = 28; break;
            case 17: phim = 29; break;
            case 18: phim = 31; break;
            case 19: phim = 33; break;
            case 20: phim = 35; break;
            case 21: phim = 36; break;
            case 22: phim = 38; break;
            case 23: phim = 40; break;
            case 24: phim = 41; break;
            case 25: phim = 43; break;
            case 26: phim = 45; break;
            case 27: phim = 47; break;
            case 28: phim = 48; break;
            case 29: phim = 50; break;
            case 30: phim = 52; break;
            case 31: phim = 53; break;
            case 32: phim = 55; break;
            case 33: phim = 57; break;
            case 34: phim = 59; break;
            case 35: phim = 60; break;
        }
        return phim;
    }

	private void RefreshBarPos() {
		int i, j;
		// Recomputes every left margin from bar1_pos, bar2_pos and key_width and reapplies the
		// params. Widths are left as they were.
		for (i=0;i<35;i++) {
			// Same white-key formula as in InitImages, so a bar at pos 4 puts key 4 at x 0.
			phimTrang2[i].params.leftMargin = (int)Convert800toX((i - bar2_pos) * key_width);
			phimTrang2[i].imageView.setLayoutParams(phimTrang2[i].params);
		}
		for (i=0;i<25;i++) {
			j = i/5;
			switch (i%5) {
			case (0):
				// Same black-key group offsets as in InitImages.
				phimDen2[i].params.leftMargin = (int)Convert800toX(key_width *((j*7)-bar2_pos) + (500f/number_key));
				break;
			case (1):
				phimDen2[i].params.leftMargin = (int)Convert800toX(key_width *((j*7)-bar2_pos) + (1400f/number_key));
				break;
			case (2):
				phimDen2[i].params.leftMargin = (int)Convert800toX(key_width *((j*7)-bar2_pos) + (2900f/number_key));
				break;
			case (3):
				phimDen2[i].params.leftMargin = (int)Convert800toX(key_width *((j*7)-bar2_pos) + (3750f/number_key));
				break;
			case (4):
				phimDen2[i].params.leftMargin = (int)Convert800toX(key_width *((j*7)-bar2_pos) + (4600f/number_key));
				break;
			}
			phimDen2[i].imageView.setLayoutParams(phimDen2[i].params);
		}
		for (i=0;i<5;i++) {
			// Labels shift by the same bar offset as the keys.
			imageTenPhimTrangBar2[i].params.leftMargin = (int)Convert800toX(i* 5600/number_key - (bar2_pos * key_width));
			imageTenPhimTrangBar2[i].imageView.setLayoutParams(imageTenPhimTrangBar2[i].params);
		}
		for (i=0;i<35;i++) {
			phimTrang1[i].params.leftMargin = (int)Convert800toX((i - bar1_pos) * key_width);
			phimTrang1[i].imageView.setLayoutParams(phimTrang1[i].params);
		}
		for (i=0;i<25;i++) {
			j = i/5;
			switch (i%5) {
			case (0):
				phimDen1[i].params.leftMargin = (int)Convert800toX(key_width *((j*7)-bar1_pos) + (500f/number_key));
				break;
			case (1):
				phimDen1[i].params.leftMargin = (int)Convert800toX(key_width *((j*7)-bar1_pos) + (1400f/number_key));
				break;
			case (2):
				phimDen1[i].params.leftMargin = (int)Convert800toX(key_width *((j*7)-bar1_pos) + (2900f/number_key));
				break;
			case (3):
				phimDen1[i].params.leftMargin = (int)Convert800toX(key_width *((j*7)-bar1_pos) + (3750f/number_key));
				break;
			case (4):
				phimDen1[i].params.leftMargin = (int)Convert800toX(key_width *((j*7)-bar1_pos) + (4600f/number_key));
				break;
			}
			phimDen1[i].imageView.setLayoutParams(phimDen1[i].params);
		}
		for (i=0;i<5;i++) {
			imageTenPhimTrangBar1[i].params.leftMargin = (int)Convert800toX(i* 5600/number_key - (bar1_pos * key_width));
			imageTenPhimTrangBar1[i].imageView.setLayoutParams(imageTenPhimTrangBar1[i].params);
		}
		// The masks follow whichever bar barSelect picks. With pos 14 and 10 keys, mask 1 goes to
		// -110 with its right edge at 365, and mask 2 goes to 465, leaving x 365 to 464 open for
		// the ten keys.
		if (barSelect == 1) {
			imagePhimScrollMask1.params.leftMargin = (int)Convert800toX((bar1_pos * 10) - 250);
			imagePhimScrollMask1.imageView.setLayoutParams(imagePhimScrollMask1.params);
			imagePhimScrollMask2.params.leftMargin = (int)Convert800toX(((bar1_pos + number_key) * 10) + 225);
			imagePhimScrollMask2.imageView.setLayoutParams(imagePhimScrollMask2.params);			
		} else {
			imagePhimScrollMask1.params.leftMargin = (int)Convert800toX((bar2_pos * 10) - 250);
			imagePhimScrollMask1.imageView.setLayoutParams(imagePhimScrollMask1.params);
			imagePhimScrollMask2.params.leftMargin = (int)Convert800toX(((bar2_pos + number_key) * 10) + 225);
			imagePhimScrollMask2.imageView.setLayoutParams(imagePhimScrollMask2.params);
		}
	}
	
	private void RefreshBar12() {
		int i;
		// One bar: bar 1 fills y 50 to 479, with 430-unit white keys, 270-unit black keys and
		// labels at y 442. Two bars: bar 1 takes the top half at 215 and 135 units, with labels at
		// 227, above bar 2, which starts at 265.
		if (bars == 1) {
			for (i=0;i<35;i++) {
				phimTrang1[i].params.height = (int)Convert480toY(430);
				phimTrang1[i].imageView.setLayoutParams(phimTrang1[i].params);
			}
			for (i=0;i<25;i++) {
				phimDen1[i].params.height = (int)Convert480toY(270);
				phimDen1[i].imageView.setLayoutParams(phimDen1[i].params);
			}
			for (i=0;i<5;i++) {
				imageTenPhimTrangBar1[i].params.topMargin = (int)Convert480toY(442);
				imageTenPhimTrangBar1[i].imageView.setLayoutParams(imageTenPhimTrangBar1[i].params);
			}
			// The select-bar button matters only with two bars.
			imageSelectBar.imageView.setVisibility(View.GONE);
		} else {
			for (i=0;i<35;i++) {
				phimTrang1[i].params.height = (int)Convert480toY(215);
				phimTrang1[i].imageView.setLayoutParams(phimTrang1[i].params);
			}
			for (i=0;i<25;i++) {
				phimDen1[i].params.height = (int)Convert480toY(135);
				phimDen1[i].imageView.setLayoutParams(phimDen1[i].params);
			}
			for (i=0;i<5;i++) {
				imageTenPhimTrangBar1[i].params.topMargin = (int)Convert480toY(227);
				imageTenPhimTrangBar1[i].imageView.setLayoutParams(imageTenPhimTrangBar1[i].params);
			}
			// Shown here because barSelect now chooses between two visible bars.
			imageSelectBar.imageView.setVisibility(View.VISIBLE);
		}
	}

	private void BamPhim(int phim) {
		
		// Volume is the music stream's level divided by its maximum; for example, 10 of 15 gives
		// 0.67 for both channels. It is read again on every press.
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		float actualVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float volume = actualVolume / maxVolume;		
		
		// Keyboard codes light the key and play a sample from the current bank.
		if (phim>=DO1 && phim<=SI5) {
			// Each key code lights the same slot on both bars with the pressed drawable. White
			// codes map to phimTrang slots and black codes to phimDen slots, in the order the keys
			// appear.
			switch (phim) {
				case (1):
					// Key 1 is white slot 0 and key 2 is black slot 0. The black slots count only
					// the five black keys per group, so key 14 is black slot 5.
					phimTrang1[0].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[0].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (2):
					phimDen1[0].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[0].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (3):
					phimTrang1[1].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[1].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (4):
					phimDen1[1].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[1].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (5):
					phimTrang1[2].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[2].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (6):
					phimTrang1[3].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[3].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (7):
					phimDen1[2].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[2].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (8):
					phimTrang1[4].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[4].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (9):
					phimDen1[3].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[3].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (10):
					phimTrang1[5].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[5].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (11):
					phimDen1[4].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[4].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (12):
					phimTrang1[6].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[6].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (13):
					phimTrang1[7].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[7].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (14):
					phimDen1[5].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[5].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (15):
					phimTrang1[8].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[8].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (16):
					phimDen1[6].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[6].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (17):
					phimTrang1[9].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[9].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (18):
					phimTrang1[10].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[10].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (19):
					phimDen1[7].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[7].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (20):
					phimTrang1[11].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[11].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (21):
					phimDen1[8].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[8].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (22):
					phimTrang1[12].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[12].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (23):
					phimDen1[9].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[9].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (24):
					phimTrang1[13].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[13].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (25):
					phimTrang1[14].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[14].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (26):
					phimDen1[10].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[10].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (27):
					phimTrang1[15].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[15].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (28):
					phimDen1[11].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[11].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (29):
					phimTrang1[16].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[16].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (30):
					phimTrang1[17].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[17].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (31):
					phimDen1[12].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[12].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (32):
					phimTrang1[18].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[18].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (33):
					phimDen1[13].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[13].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (34):
					phimTrang1[19].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[19].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (35):
					phimDen1[14].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[14].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (36):
					phimTrang1[20].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[20].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (37):
					phimTrang1[21].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[21].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (38):
					phimDen1[15].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[15].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (39):
					phimTrang1[22].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[22].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (40):
					phimDen1[16].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[16].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (41):
					phimTrang1[23].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[23].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (42):
					phimTrang1[24].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[24].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (43):
					phimDen1[17].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[17].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (44):
					phimTrang1[25].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[25].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (45):
					phimDen1[18].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[18].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (46):
					phimTrang1[26].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[26].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (47):
					phimDen1[19].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[19].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (48):
					phimTrang1[27].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[27].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (49):
					phimTrang1[28].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[28].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (50):
					phimDen1[20].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[20].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (51):
					phimTrang1[29].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[29].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (52):
					phimDen1[21].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[21].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (53):
					phimTrang1[30].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[30].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (54):
					phimTrang1[31].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[31].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case(55):
					phimDen1[22].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[22].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (56):
					phimTrang1[32].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[32].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (57):
					phimDen1[23].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[23].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (58):
					phimTrang1[33].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[33].imageView.setImageResource(R.drawable.phimtrangs);
					break;
				case (59):
					phimDen1[24].imageView.setImageResource(R.drawable.phimdens);
					phimDen2[24].imageView.setImageResource(R.drawable.phimdens);
					break;
				case (60):
					phimTrang1[34].imageView.setImageResource(R.drawable.phimtrangs);
					phimTrang2[34].imageView.setImageResource(R.drawable.phimtrangs);
					break;
			}			
			// sounds 4 and 5 cut off the previous note before the next one plays
			if ((sound==4 || sound==5) && lastNote!=-12345) {
				// lastNote is the stream from the previous keyboard press, whichever key played
				// it.
				soundPool.stop(lastNote);
			}
			// Banks 0 to 5 take the ID stored for the key in bank 0 plus 60 per bank. For sound 2
			// and code 13, that is soundPoolID[12] + 120.
			if (sound<6) {
				lastNote = soundPool.play(soundPoolID[(phim - 1)] + (60 * sound), volume, volume,  1, 0, 1f);
			} else {
				// Drum songs keep codes under 60 unchanged, and with sound 6 those play the bank 0
				// ID as it is.
				lastNote = soundPool.play(soundPoolID[(phim - 1)], volume, volume,  1, 0, 1f);
			}
		} else if (phim>=DCLOSE && phim<=DSNARE) {
			// Drum codes light their pad with the pressed drawable.
			switch (phim) {
			case (DCLOSE):
				imageDClose.imageView.setImageResource(R.drawable.dcloses);
				break;
			case (DCRASH):
				imageDCrash.imageView.setImageResource(R.drawable.dcrashs);
				break;
			case (DHITOM):
				imageDHiTom.imageView.setImageResource(R.drawable.dhitoms);
				break;
			case (DKICK):
				imageDKick.imageView.setImageResource(R.drawable.dkicks);
				break;
			case (DLOWTOM):
				imageDLowTom.imageView.setImageResource(R.drawable.dlowtoms);
				break;
			case (DMIDTOM):
				imageDMidTom.imageView.setImageResource(R.drawable.dmidtoms);
				break;
			case (DOPEN):
				imageDOpen.imageView.setImageResource(R.drawable.dopens);
				break;
			case (DRIDE):
				imageDRide.imageView.setImageResource(R.drawable.drides);
				break;
			case (DSNARE):
				imageDSnare.imageView.setImageResource(R.drawable.dsnares);
				break;
			}
			// The ID played is the one stored at slot phim - 1, which is 60 to 68 for drum codes,
			// plus 300. lastNote is not updated by drum hits.
			soundPool.play(soundPoolID[(phim - 1)] + 300, volume, volume,  1, 0, 1f);
		}		
	}

    // Restores the released image of a key (1-60) or a drum pad (61-69)
    private void NhaPhim(int note) {
    	// Restores the normal drawables only. No stream is stopped here, so the sample keeps
    	// sounding until it ends.
    	if (note >= DO1 && note <= SI5) {
    		//Keys
    		switch (note) {
    		// Same slot mapping as BamPhim, applied to both bars.
    		case 1:
    			phimTrang1 [0].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [0].imageView.setImageResource(R.drawable.phimtrang );
    			break;
    		case 2:
    			phimDen1 [0].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [0].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 3:
    			phimTrang1 [1].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [1].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 4:
    			phimDen1 [1].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [1].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 5:
    			phimTrang1 [2].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [2].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 6:
    			phimTrang1 [3].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [3].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 7:
    			phimDen1 [2].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [2].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 8:
    			phimTrang1 [4].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [4].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 9:
    			phimDen1 [3].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [3].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 10:
    			phimTrang1 [5].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [5].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 11:
    			phimDen1 [4].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [4].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 12:
    			phimTrang1 [6].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [6].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 13:
    			phimTrang1 [7].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [7].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 14:
    			phimDen1 [5].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [5].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 15:
    			phimTrang1 [8].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [8].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 16:
    			phimDen1 [6].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [6].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 17:
    			phimTrang1 [9].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [9].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 18:
    			phimTrang1 [10].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [10].imageView.setImageResource(R.drawable.phimtrang);
    			break;	
    		case 19:
    			phimDen1 [7].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [7].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 20:
    			phimTrang1 [11].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [11].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 21:
    			phimDen1 [8].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [8].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 22:
    			phimTrang1 [12].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [12].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 23:
    			phimDen1 [9].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [9].imageView.setImageResource(R.drawable.phimden);
    			break;	
    		case 24:
    			phimTrang1 [13].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [13].imageView.setImageResource(R.drawable.phimtrang);
    			break;	
    		case 25:
    			phimTrang1 [14].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [14].imageView.setImageResource(R.drawable.phimtrang);
    			break;	
    		case 26:
    			phimDen1 [10].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [10].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 27:
    			phimTrang1 [15].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [15].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 28:
    			phimDen1 [11].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [11].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 29:
    			phimTrang1 [16].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [16].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 30:
    			phimTrang1 [17].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [17].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 31:
    			phimDen1 [12].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [12].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 32:
    			phimTrang1 [18].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [18].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 33:
    			phimDen1 [13].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [13].imageView.setImageResource(R.drawable.phimden);
    			break;	
    		case 34:
    			phimTrang1 [19].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [19].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 35:
    			phimDen1 [14].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [14].imageView.setImageResource(R.drawable.phimden);
    			break;	
    		case 36:
    			phimTrang1 [20].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [20].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 37:
    			phimTrang1 [21].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [21].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 38:
    			phimDen1 [15].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [15].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 39:
    			phimTrang1 [22].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [22].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 40:
    			phimDen1 [16].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [16].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 41:
    			phimTrang1 [23].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [23].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 42:
    			phimTrang1 [24].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [24].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 43:
    			phimDen1 [17].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [17].imageView.setImageResource(R.drawable.phimden);
    			break;	
    		case 44:
    			phimTrang1 [25].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [25].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 45:
    			phimDen1 [18].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [18].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 46:
    			phimTrang1 [26].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [26].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 47:
    			phimDen1 [19].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [19].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 48:
    			phimTrang1 [27].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [27].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 49:
    			phimTrang1 [28].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [28].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 50:
    			phimDen1 [20].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [20].imageView.setImageResource(R.drawable.phimden);
    			break;	
    		case 51:
    			phimTrang1 [29].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [29].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 52:
    			phimDen1 [21].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [21].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 53:
    			phimTrang1 [30].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [30].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 54:
    			phimTrang1 [31].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [31].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 55:
    			phimDen1 [22].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [22].imageView.setImageResource(R.drawable.phimden);
    			break;	
    		case 56:
    			phimTrang1 [32].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [32].imageView.setImageResource(R.drawable.phimtrang);
    			break;	
    		case 57:
    			phimDen1 [23].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [23].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 58:
    			phimTrang1 [33].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [33].imageView.setImageResource(R.drawable.phimtrang);
    			break;
    		case 59:
    			phimDen1 [24].imageView.setImageResource(R.drawable.phimden);
    			phimDen2 [24].imageView.setImageResource(R.drawable.phimden);
    			break;
    		case 60:
    			phimTrang1 [34].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [34].imageView.setImageResource(R.drawable.phimtrang);
    			
    		}
    	}
    	// Drum pads go back to their plain drawables.
    	if (note >= DCLOSE && note <= DSNARE) {
    		switch (note) {
    		case DCLOSE:
    			imageDClose.imageView.setImageResource(R.drawable.dclose);
    			break; 	
    		case DCRASH:
    			imageDCrash.imageView.setImageResource(R.drawable.dcrash);
    			break; 	
    		case DHITOM:
    			imageDHiTom.imageView.setImageResource(R.drawable.dhitom);
    			break; 	
    		case DKICK:
    			imageDKick.imageView.setImageResource(R.drawable.dkick);
    			break; 	
    		case DLOWTOM:
    			imageDLowTom.imageView.setImageResource(R.drawable.dlowtom);
    			break; 	
    		case DMIDTOM:
    			imageDMidTom.imageView.setImageResource(R.drawable.dmidtom);
    			break; 	
    		case DOPEN:
    			imageDOpen.imageView.setImageResource(R.drawable.dopen);
    			break; 	
    		case DRIDE:
    			imageDRide.imageView.setImageResource(R.drawable.dride);
    			break; 	
    		case DSNARE:
    			imageDSnare.imageView.setImageResource(R.drawable.dsnare);
    			break;
    		}
    	}
    }

	// Keys 1-60 light up on both keyboard bars, 61-69 are the drum pads.
	private void BamPhimHand(int phim) {
		// Uses the drawables ending in do to mark the note that a guided player must touch. No
		// sound plays until the touch calls BamPhim, and NhaPhim later restores the normal
		// drawables.
		if(phim >= DO1 && phim <= SI5) {
			switch (phim) {
			case 1:
				// Same slot mapping as BamPhim, applied to both bars.
				phimTrang1[0].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[0].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 2:
				phimDen1[0].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[0].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 3:
				phimTrang1[1].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[1].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 4:
				phimDen1[1].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[1].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 5:
				phimTrang1[2].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[2].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 6:
				phimTrang1[3].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[3].imageView.setImageResource(R.drawable.phimtrangdo);
				break;	
			case 7:
				phimDen1[2].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[2].imageView.setImageResource(R.drawable.phimdendo);
				break;	
			case 8:
				phimTrang1[4].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[4].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 9:
				phimDen1[3].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[3].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 10:
				phimTrang1[5].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[5].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 11:
				phimDen1[4].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[4].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 12:
				phimTrang1[6].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[6].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 13:
				phimTrang1[7].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[7].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 14:
				phimDen1[5].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[5].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 15:
				phimTrang1[8].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[8].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 16:
				phimDen1[6].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[6].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 17:
				phimTrang1[9].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[9].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 18:
				phimTrang1[10].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[10].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 19:
				phimDen1[7].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[7].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 20:
				phimTrang1[11].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[11].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 21:
				phimDen1[8].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[8].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 22:
				phimTrang1[12].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[12].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 23:
				phimDen1[9].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[9].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 24:
				phimTrang1[13].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[13].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 25:
				phimTrang1[14].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[14].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 26:
				phimDen1[10].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[10].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 27:
				phimTrang1[15].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[15].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 28:
				phimDen1[11].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[11].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 29:
				phimTrang1[16].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[16].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 30:
				phimTrang1[17].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[17].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 31:
				phimDen1[12].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[12].imageView.setImageResource(R.drawable.phimdendo);	
				break;
			case 32:
				phimTrang1[18].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[18].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 33:
				phimDen1[13].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[13].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 34:
				phimTrang1[19].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[19].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 35:
				phimDen1[14].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[14].imageView.setImageResource(R.drawable.phimdendo);	
				break;
			case 36:
				phimTrang1[20].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[20].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 37:
				phimTrang1[21].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[21].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 38:
				phimDen1[15].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[15].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 39:
				phimTrang1[22].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[22].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 40:
				phimDen1[16].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[16].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 41:
				phimTrang1[23].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[23].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 42:
				phimTrang1[24].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[24].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 43:
				phimDen1[17].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[17].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 44:
				phimTrang1[25].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[25].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 45:
				phimDen1[18].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[18].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 46:
				phimTrang1[26].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[26].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 47:
				phimDen1[19].imageView.setImageResource(R.drawable.phimdendo);	
				phimDen2[19].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 48:
				phimTrang1[27].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[27].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 49:
				phimTrang1[28].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[28].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 50:
				phimDen1[20].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[20].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 51:
				phimTrang1[29].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[29].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 52:
				phimDen1[21].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[21].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 53:
				phimTrang1[30].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[30].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 54:
				phimTrang1[31].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[31].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 55:
				phimDen1[22].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[22].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 56:
				phimTrang1[32].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[32].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 57:
				phimDen1[23].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[23].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 58:
				phimTrang1[33].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[33].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			case 59:
				phimDen1[24].imageView.setImageResource(R.drawable.phimdendo);
				phimDen2[24].imageView.setImageResource(R.drawable.phimdendo);
				break;
			case 60:
				phimTrang1[34].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[34].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			}	
		} else if (phim >= DCLOSE && phim <= DSNARE){
			// Drum pads get their guided drawables the same way.
			switch (phim) {
			case DCLOSE:
				imageDClose.imageView.setImageResource(R.drawable.dclosedo);
				break;
			case DCRASH:
				imageDCrash.imageView.setImageResource(R.drawable.dcrashdo);
				break;
			case DHITOM:
				imageDHiTom.imageView.setImageResource(R.drawable.dhitomdo);
				break;
			case DKICK:
				imageDKick.imageView.setImageResource(R.drawable.dkickdo);
				break;
			case DLOWTOM:
				imageDLowTom.imageView.setImageResource(R.drawable.dlowtomdo);
				break;
			case DMIDTOM:
				imageDMidTom.imageView.setImageResource(R.drawable.dmidtomdo);
				break;
			case DOPEN:
				imageDOpen.imageView.setImageResource(R.drawable.dopendo);
				break;
			case DRIDE:
				imageDRide.imageView.setImageResource(R.drawable.dridedo);
				break;
			case DSNARE:
				imageDSnare.imageView.setImageResource(R.drawable.dsnaredo);
				break;
			}
		}
		
		
	}
	
	// Shows the keyboard controls for instruments 0-5 and the drum pads for 6.
	private void OnOffBar() {
		// Cases 0 to 5 differ only in the instrument drawable. They hide the drum pads and strip,
		// show the keyboard controls and bar 1, and show bar 2 only with two bars. Any other value
		// changes nothing.
		switch (sound) {
		case 0:
			imageSound.imageView.setImageResource(R.drawable.buttonacousticpiano);
			SetOnOffDrum(ImageView.GONE);
			imagePhimScroll.imageView.setVisibility(ImageView.VISIBLE);
			imagePhimScrollMask1.imageView.setVisibility(ImageView.VISIBLE);
			imagePhimScrollMask2.imageView.setVisibility(ImageView.VISIBLE);
			imageBar.imageView.setVisibility(ImageView.VISIBLE);
			// With one bar the select button is not touched here, so it keeps the GONE set by
			// RefreshBar12 or by the drum case.
			if(bars != 1)
			imageSelectBar.imageView.setVisibility(ImageView.VISIBLE);
			imageLeft.imageView.setVisibility(ImageView.VISIBLE);
			imageRight.imageView.setVisibility(ImageView.VISIBLE);
			imageNumberKey.imageView.setVisibility(ImageView.VISIBLE);
			SetOnOffBar1(ImageView.VISIBLE);
			// Bar 2 follows the bars flag every time an instrument or the bar count changes.
			if(bars == 1) SetOnOffBar2(ImageView.GONE);
			else SetOnOffBar2(ImageView.VISIBLE);
			break;
		case 1:
			imageSound.imageView.setImageResource(R.drawable.buttonelectricpiano);
			SetOnOffDrum(ImageView.GONE);
			imagePhimScroll.imageView.setVisibility(ImageView.VISIBLE);
			imagePhimScrollMask1.imageView.setVisibility(ImageView.VISIBLE);
			imagePhimScrollMask2.imageView.setVisibility(ImageView.VISIBLE);
			imageBar.imageView.setVisibility(ImageView.VISIBLE);
			if(bars != 1)
			imageSelectBar.imageView.setVisibility(ImageView.VISIBLE);
			imageLeft.imageView.setVisibility(ImageView.VISIBLE);
			imageRight.imageView.setVisibility(ImageView.VISIBLE);
			imageNumberKey.imageView.setVisibility(ImageView.VISIBLE);
			SetOnOffBar1(ImageView.VISIBLE);
			if(bars == 1) SetOnOffBar2(ImageView.GONE);
			else SetOnOffBar2(ImageView.VISIBLE);
			break;
		case 2:
			imageSound.imageView.setImageResource(R.drawable.buttonacousticguitar);
			SetOnOffDrum(ImageView.GONE);
			imagePhimScroll.imageView.setVisibility(ImageView.VISIBLE);
			imagePhimScrollMask1.imageView.setVisibility(ImageView.VISIBLE);
			imagePhimScrollMask2.imageView.setVisibility(ImageView.VISIBLE);
			imageBar.imageView.setVisibility(ImageView.VISIBLE);
			if(bars != 1)
			imageSelectBar.imageView.setVisibility(ImageView.VISIBLE);
			imageLeft.imageView.setVisibility(ImageView.VISIBLE);
			imageRight.imageView.setVisibility(ImageView.VISIBLE);
			imageNumberKey.imageView.setVisibility(ImageView.VISIBLE);
			SetOnOffBar1(ImageView.VISIBLE);
			if(bars == 1) SetOnOffBar2(ImageView.GONE);
			else SetOnOffBar2(ImageView.VISIBLE);
			break;
		case 3:
			imageSound.imageView.setImageResource(R.drawable.buttonelectricguitar);
			SetOnOffDrum(ImageView.GONE);
			imagePhimScroll.imageView.setVisibility(ImageView.VISIBLE);
			imagePhimScrollMask1.imageView.setVisibility(ImageView.VISIBLE);
			imagePhimScrollMask2.imageView.setVisibility(ImageView.VISIBLE);
			imageBar.imageView.setVisibility(ImageView.VISIBLE);
			if(bars != 1)
			imageSelectBar.imageView.setVisibility(ImageView.VISIBLE);
			imageLeft.imageView.setVisibility(ImageView.VISIBLE);
			imageRight.imageView.setVisibility(ImageView.VISIBLE);
			imageNumberKey.imageView.setVisibility(ImageView.VISIBLE);
			SetOnOffBar1(ImageView.VISIBLE);
			if(bars == 1) SetOnOffBar2(ImageView.GONE);
			else SetOnOffBar2(ImageView.VISIBLE);
			break;
		case 4:
			imageSound.imageView.setImageResource(R.drawable.buttontrumpet);
			SetOnOffDrum(ImageView.GONE);
			imagePhimScroll.imageView.setVisibility(ImageView.VISIBLE);
			imagePhimScrollMask1.imageView.setVisibility(ImageView.VISIBLE);
			imagePhimScrollMask2.imageView.setVisibility(ImageView.VISIBLE);
			imageBar.imageView.setVisibility(ImageView.VISIBLE);
			if(bars != 1)
			imageSelectBar.imageView.setVisibility(ImageView.VISIBLE);
			imageLeft.imageView.setVisibility(ImageView.VISIBLE);
			imageRight.imageView.setVisibility(ImageView.VISIBLE);
			imageNumberKey.imageView.setVisibility(ImageView.VISIBLE);
			SetOnOffBar1(ImageView.VISIBLE);
			if(bars == 1) SetOnOffBar2(ImageView.GONE);
			else SetOnOffBar2(ImageView.VISIBLE);
			break;
		case 5:
			imageSound.imageView.setImageResource(R.drawable.buttonviolin);
			SetOnOffDrum(ImageView.GONE);
			imagePhimScroll.imageView.setVisibility(ImageView.VISIBLE);
			imagePhimScrollMask1.imageView.setVisibility(ImageView.VISIBLE);
			imagePhimScrollMask2.imageView.setVisibility(ImageView.VISIBLE);
			imageBar.imageView.setVisibility(ImageView.VISIBLE);
			if(bars != 1)
				imageSelectBar.imageView.setVisibility(ImageView.VISIBLE);
			imageLeft.imageView.setVisibility(ImageView.VISIBLE);
			imageRight.imageView.setVisibility(ImageView.VISIBLE);
			imageNumberKey.imageView.setVisibility(ImageView.VISIBLE);
			SetOnOffBar1(ImageView.VISIBLE);
			if(bars == 1) SetOnOffBar2(ImageView.GONE);
			else SetOnOffBar2(ImageView.VISIBLE);
			break;
		case 6:
			// Drum mode hides every keyboard view, both bars and the second-row controls, then
			// shows the pads and the black strip.
			imageSound.imageView.setImageResource(R.drawable.buttondrumset);
			imagePhimScroll.imageView.setVisibility(ImageView.GONE);
			imagePhimScrollMask1.imageView.setVisibility(ImageView.GONE);
			imagePhimScrollMask2.imageView.setVisibility(ImageView.GONE);
			imageBar.imageView.setVisibility(ImageView.GONE);
			imageSelectBar.imageView.setVisibility(ImageView.GONE);
			imageLeft.imageView.setVisibility(ImageView.GONE);
			imageRight.imageView.setVisibility(ImageView.GONE);
			imageNumberKey.imageView.setVisibility(ImageView.GONE);
			SetOnOffBar1(ImageView.GONE);
			SetOnOffBar2(ImageView.GONE);
			SetOnOffDrum(ImageView.VISIBLE);
			break;
		}
	}
	
	private void SetOnOffBar1(int status) {
		// Changes visibility only. Positions and sizes stay as they were set, so showing a bar
		// again brings back its last layout.
		for (int i = 0; i < 35; i++) {
			phimTrang1[i].imageView.setVisibility(status);
		}
		for(int i = 0; i < 25; i++) {
			phimDen1[i].imageView.setVisibility(status);
		}
		for(int i = 0; i < 5; i++) {
			imageTenPhimTrangBar1[i].imageView.setVisibility(status);
		}
	}

	private void SetOnOffBar2(int status) {
		// Same as SetOnOffBar1, for the lower bar's arrays.
		for (int i = 0; i < 35; i++) {
			phimTrang2[i].imageView.setVisibility(status);
		}
		for(int i = 0; i < 25; i++) {
			phimDen2[i].imageView.setVisibility(status);
		}
		for(int i = 0; i < 5; i++) {
			imageTenPhimTrangBar2[i].imageView.setVisibility(status);
		}
	}

    private void SetOnOffDrum(int status)
    {
        // Visibility of all nine pads changes together.
        imageDKick.imageView.setVisibility(status);
        imageDSnare.imageView.setVisibility(status);
        imageDLowTom.imageView.setVisibility(status);
        imageDHiTom.imageView.setVisibility(status);
        imageDMidTom.imageView.setVisibility(status);
        imageDClose.imageView.setVisibility(status);
        imageDOpen.imageView.setVisibility(status);
        imageDCrash.imageView.setVisibility(status);
        imageDRide.imageView.setVisibility(status);
        // The black strip goes with the pads and covers the second row in drum mode.
        imageBlackBar.imageView.setVisibility(status);
    }

    private void RefreshNumberKey()
    {
        // Widths follow number_key: with 12 keys, 800 / 12 gives 66.67-unit white keys, and 490 /
        // 12 gives 40.83-unit black keys.
        key_width = 800.f/number_key;
        keyden_width = 490.f/number_key;
        //Giao dien
        //Bar2

        for(int i=0;i<35;i++)
        {
            // Each key gets its new width and a margin from the current positions. RefreshBarPos
            // at the end recomputes these margins once the positions have been clamped.
            phimTrang2[i].params.width = (int)(Convert800toX(key_width));
            phimTrang2[i].params.leftMargin = (int)(Convert800toX((i - bar2_pos)* key_width));
            phimTrang2[i].imageView.setLayoutParams(phimTrang2[i].params);
        }

        for(int i=0; i<25;i++)
        {
            phimDen2[i].params.width = (int)(Convert800toX(keyden_width));
            int j=i/5;
            switch (i%5)
            {
                case 0:
                {
                    // Same group offsets as InitImages, rescaled by the new number_key.
                    phimDen2[i].params.leftMargin = (int)(Convert800toX(( j*7 - bar2_pos )*key_width + 500.f/number_key));
                }
                break;
                case 1:
                {
                    phimDen2[i].params.leftMargin = (int)(Convert800toX((j*7 - bar2_pos)*key_width + 1400.f/number_key));
                }
                break;
                case 2:
                {
                    phimDen2[i].params.leftMargin = (int)(Convert800toX((j*7 - bar2_pos)*key_width + 2900.f/number_key));
                }
                break;
                case 3:
                {
                    phimDen2[i].params.leftMargin = (int)(Convert800toX((j*7 - bar2_pos)*key_width + 3750.f/number_key));
                }
                break;
                case 4:
                {
                    phimDen2[i].params.leftMargin = (int)(Convert800toX((j*7 - bar2_pos)*key_width + 4600.f/number_key));
                }
                break;
            }
            phimDen2[i].imageView.setLayoutParams(phimDen2[i].params);
        }

        for(int i = 0;i<5;i++)
        {
            // Label width uses the integer result of 5600 / number_key, so it matches one group of
            // seven keys to within a unit.
            imageTenPhimTrangBar2[i].params.width =(int)( Convert800toX(5600/number_key));

            imageTenPhimTrangBar2[i].params.leftMargin =( int )(Convert800toX(i *5600/number_key  - bar2_pos * key_width));

            imageTenPhimTrangBar2[i].imageView.setLayoutParams(imageTenPhimTrangBar2[i].params);
        }

        //Bar1

        for(int i=0;i<35;i++)
        {
            phimTrang1[i].params.width = (int)(Convert800toX(key_width));

            // Upper bar white keys get the same width and margin update as the lower bar.
            phimTrang1[i].params.leftMargin = (int)(Convert800toX((i - bar1_pos)* key_width ));

            phimTrang1[i].imageView.setLayoutParams(phimTrang1[i].params);
        }

        for(int i=0; i<25;i++)
        {
            phimDen1[i].params.width =  (int)(Convert800toX(keyden_width));
            int j=i/5;
            switch (i%5)
            {
                case 0:
                {
                    phimDen1[i].params.leftMargin =  (int)(Convert800toX(( j*7 - bar1_pos )*key_width + 500.f/number_key));
                }
                break;
                case 1:
                {
                    phimDen1[i].params.leftMargin =  (int)(Convert800toX((j*7 - bar1_pos)*key_width + 1400.f/number_key));
                }
                break;
                case 2:
                {
                    phimDen1[i].params.leftMargin =  (int)(Convert800toX((j*7 - bar1_pos)*key_width + 2900.f/number_key));
                }
                break;
                case 3:
                {
                    phimDen1[i].params.leftMargin =  (int)(Convert800toX((j*7 - bar1_pos)*key_width + 3750.f/number_key));
                }
                break;
                case 4:
                {
                    phimDen1[i].params.leftMargin =  (int)(Convert800toX((j*7 - bar1_pos)*key_width + 4600.f/number_key));
                }
                break;
            }
            phimDen1[i].imageView.setLayoutParams(phimDen1[i].params);
        }

        for(int i = 0;i<5;i++)
        {
            imageTenPhimTrangBar1[i].params.width = (int)( Convert800toX(5600/number_key));

            imageTenPhimTrangBar1[i].params.leftMargin =  (int)(Convert800toX(i *5600/number_key  - bar1_pos * key_width ));

            imageTenPhimTrangBar1[i].imageView.setLayoutParams(imageTenPhimTrangBar1[i].params);
        }

        // The positions are clamped only after the margins above. With bar1_pos 14 and 30 keys, 44
        // is over 35, so bar1_pos becomes 5.
        if(bar1_pos + number_key > 35)
            bar1_pos = 35 - number_key;

        // Same clamp for the lower bar. With bar2_pos 4, it only applies once number_key goes past
        // 31.
        if(bar2_pos + number_key > 35)
            bar2_pos = 35 - number_key;

        // Redraws every margin and both masks with the clamped positions.
        RefreshBarPos();
    }

    void RefreshHand()
    {
        // Shows the pressed hand drawable while guided play is on.
        if(hand)
            imageHand.imageView.setImageResource(R.drawable.buttonhands);
        else
            imageHand.imageView.setImageResource(R.drawable.buttonhand);
    }

    void FreeMemory()
    {
        // Releases every sample and stream of the pool. Nothing can play through it after this.
        soundPool.release();
    }
}
