package com.brirodex.mypianophone;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.view.Display;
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
import java.util.Random;

public class MainActivity extends ActionBarActivity {

    /**
     * Sound numbers run 1..60 for five octaves of 12 semitones, then 61..69 for drums.
     */
    static final private int LANG=0,
            DO1=1,DOt1=2,RE1=3,REt1=4,MI1=5,FA1=6,FAt1=7,SO1=8,SOt1=9,LA1=10,LAt1=11,SI1=12,
            DO2=13,DOt2=14,RE2=15,REt2=16,MI2=17,FA2=18,FAt2=19,SO2=20,SOt2=21,LA2=22,LAt2=23,SI2=24,
            DO3=25,DOt3=26,RE3=27,REt3=28,MI3=29,FA3=30,FAt3=31,SO3=32,SOt3=33,LA3=34,LAt3=35,SI3=36,
            DO4=37,DOt4=38,RE4=39,REt4=40,MI4=41,FA4=42,FAt4=43,SO4=44,SOt4=45,LA4=46,LAt4=47,SI4=48,
            DO5=49,DOt5=50,RE5=51,REt5=52,MI5=53,FA5=54,FAt5=55,SO5=56,SOt5=57,LA5=58,LAt5=59,SI5=60,

            DCLOSE=61,DCRASH=62,DHITOM=63,DKICK=64,DLOWTOM=65,DMIDTOM=66,DOPEN=67,DRIDE=68,DSNARE=69;

    class CScrollViewSongList{
        public ScrollView scrollView;
        public RelativeLayout.LayoutParams params;
    };

    CScrollViewSongList scrollViewSongList,scrollViewSongListDrum;

    class CImage {
        public ImageView imageView;
        public RelativeLayout.LayoutParams params;
    };
    CImage imageLogo,imageSpeed;
    CImage imageBar,imageBlackBar;
    AdView adView;
    CImage imageSelectBar,imageSelectSong;
    CImage imageInfo;
    CImage imageLeft,imageRight;
    CImage imageHand;
    CImage imageSound,imageNumberKey;
    CImage imagePlayStop;

    CImage imagePhimScroll,imagePhimScrollMask1,imagePhimScrollMask2;

    CImage imageDMidTom,imageDSnare,imageDClose,imageDHiTom,imageDRide,imageDKick,imageDCrash;
    CImage imageDLowTom,imageDOpen;

    CImage imagePopupInfo;
    CImage[] phimTrang1=new CImage[7*5],phimDen1=new CImage[5*5];
    CImage[] phimTrang2=new CImage[7*5],phimDen2=new CImage[5*5];

    CImage[] imageTenPhimTrangBar1=new CImage[5],imageTenPhimTrangBar2=new CImage[5];

    boolean showSongList=false,showInfo=false;
    Toast toast;

    SoundPool soundPool;
    Random rand=new Random();
    int sound=0;
    boolean[] sound_loaded=new boolean[7];
    int[] soundPoolID=new int[369];
    int bamPhim[]=new int[10];
    int bars=1;
    int bar1_pos=14,bar2_pos=4,barSelect=1;
    RelativeLayout relativeLayout;
    int screenWidth,screenHeight;


    static private final int NUMBER_PIANO_SONGS=48*5;
    static private final int NUMBER_SONGS=255;

    TextView textViewSongName[]=new TextView[NUMBER_SONGS];
    String[] songName=new String[NUMBER_SONGS];
    int[][] song = new int[NUMBER_SONGS][];

    boolean isPlayingSong=false;
    CountDownTimer countDownTimer=null;
    int millisUntilFinishedLast;
    int song_select=0;
    int note_current=-1;
    int note_ms=0;
    /**
     * Sized DSNARE so that indices 0..68 cover note numbers 1..69, drums included.
     */
    boolean[] bamPhimPlayingSong=new boolean[DSNARE];
    float speed=1;

    boolean saveBannerSize=true;

    int number_key=10;
    /**
     * With 10 keys, a white key is 80 units wide and a black key is 49.
     */
    float key_width=800.0f/number_key,keyden_width=490.0f/number_key;

    boolean hand=false,hand_next=true;
    float hand_speed=1.0f;
    
    class ThreadLoadSound extends AsyncTask<Void, Integer, Boolean>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Boolean doInBackground(Void... p) {
            InitSound();
            return null;
        }
    }
    int lastNote=-12345;

    //selecting a song in the list starts playing it
    View.OnClickListener myhandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int i=0;i<NUMBER_SONGS;i++)
                if (v==textViewSongName[i]) {
                    showSongList=false;
                    scrollViewSongList.scrollView.setVisibility(View.GONE);
                    scrollViewSongListDrum.scrollView.setVisibility(View.GONE);
                    song_select=i;
                    // -1 makes the next tick start at the first note.
                    note_current=-1;
                    note_ms=0;
                    isPlayingSong=true;
                    RefreshPlayStopButton();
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
        // Cleared before the background load starts so no sound counts as ready early.
        for (i=0;i<7;i++) sound_loaded[i]=false;
        ThreadLoadSound threadLoadSound=new ThreadLoadSound();
        threadLoadSound.execute();


        for (i=0;i<10;i++) bamPhim[i]=0;
        for (i=0;i<DSNARE;i++) bamPhimPlayingSong[i]=false;

        Display d = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth=d.getWidth();
        screenHeight=d.getHeight();

        song_select=rand.nextInt(NUMBER_SONGS);

        toast = Toast.makeText(getApplicationContext(), "Loading sound, please wait...", Toast.LENGTH_SHORT);

        LoadSong();
        InitImages();
        RefreshNumberKey();
        OnOffBar();
        RefreshBar12();
        RefreshBarPos();


        RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.container);
        myLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent m)
            {
                handleTouch(m);
                // Returning true keeps the move and up events coming for the same gesture.
                return true;
            }
        });

        // The countdown is about 27.8 hours and ticks every 20 ms, so it acts as the app's frame
        // loop.
        millisUntilFinishedLast=100000000;
        countDownTimer=new CountDownTimer(millisUntilFinishedLast, 20) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time comes from the drop in remaining countdown time. After onResume
                // restarts the countdown, the stored value is lower than the new remaining time,
                // so the delta goes negative and is clamped to 100 ms instead of jumping.
                int ms_delta=(int)(millisUntilFinishedLast-millisUntilFinished);
                if (ms_delta>50*2 || ms_delta<0) ms_delta=50*2;  //elapsed time is clamped to 100ms
                millisUntilFinishedLast=(int)millisUntilFinished;
                if (isPlayingSong) {
                    // In hand mode, time stops advancing until hand_next is set true again.
                    if (hand==true && hand_next==false) return;
                    note_ms += ms_delta;
                    // A held key is released after 0.6 of its speed-scaled duration
                    // (speed*3*2/10). For example, duration 500 at speed 1 releases after 300 ms.
                    // hand_speed is not applied here.
                    if ((note_current >= 0 && note_ms >= speed * 3 * 2 * song[song_select][note_current * 2 + 1] / 10)) {
                        for (int i = 0; i < DSNARE; i++)
                            if (bamPhimPlayingSong[i] == true) {
                                NhaPhim(i + 1);
                                bamPhimPlayingSong[i] = false;
                            }
                    }

                    // Song data is pairs of [note, duration], so a song holds length/2 notes. The
                    // loop keeps advancing while the current duration has elapsed. That way
                    // zero-length entries all fire in the same tick as a chord, and
                    // note_current==-1 starts the first note at once.
                    while (note_current==-1 || (note_current>=0 && note_ms>=hand_speed*speed*song[song_select][note_current*2+1])) {
                        note_current++;
                        note_ms=0;
                        if (note_current>=song[song_select].length/2) {
                            // -2 marks the end of the song. Only a reset to -1 (as on song
                            // selection) starts it again.
                            note_current=-2;
                            isPlayingSong=false;
                            RefreshPlayStopButton();
                            if (hand==true) {
                                hand=false;
                                RefreshHand();
                                hand_speed=1.0f;
                            }
                            break;
                        }

                        // A note value of 0 or less is a rest, so no key is pressed.
                        if (song[song_select][note_current * 2] > 0) {
                        if (hand==true) {
                            BamPhimHand(song[song_select][note_current*2]);
                            // Note numbers are 1-based, so the flag lives at index note-1.
                            bamPhimPlayingSong[song[song_select][note_current*2]-1]=true;
                            // Pauses the song on this note until hand_next is set true.
                            hand_next=false;
                        }
                        else {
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
        countDownTimer.start();

        //create layout to Adview size

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView.setAdSize(AdSize.BANNER);

        //choi phai de onloaded xong moi hien thi
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                int banner_x=adView.getWidth();
                int banner_y=adView.getHeight();
                // Sizes outside these bounds, such as an unmeasured 0, are not saved. Only the
                // first accepted size in this activity instance is stored.
                if (saveBannerSize==true && banner_x>=320 && banner_x<3200 && banner_y>=50 && banner_y<500) {
                    saveBannerSize=false;
                    SharedPreferences sharedPreferences=getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor sharedPreferencesEditor=sharedPreferences.edit();;
                    sharedPreferencesEditor.putInt("banner_x",banner_x);
                    sharedPreferencesEditor.putInt("banner_y",banner_y);
                    sharedPreferencesEditor.commit();
                }
                adView.setVisibility(View.VISIBLE); //show the advert
            }
        });

        LinearLayout layout = new LinearLayout(this);

        //saved banner size

        SharedPreferences sharedPreferences=getPreferences(Context.MODE_PRIVATE);
        // The default of 1 means no banner size has been saved yet.
        int banner_x=sharedPreferences.getInt("banner_x",1);
        int banner_y=sharedPreferences.getInt("banner_y",1);
        if (banner_x==1) {
            layout.setScaleX(1);
            layout.setScaleY(1);
        }
        else {
            layout.setScaleX(Convert800toX(320)/banner_x);  //default 320px*50px
            layout.setScaleY(Convert480toY(50)/banner_y);
        }

        layout.addView(adView);

        if (banner_x==1) {
            layout.setX(Convert800toX(800));
            layout.setY(Convert480toY(0));
        }
        else {
            // A view scales around its center, so shift by half the size difference to put the
            // scaled banner at the origin. For example, 480 scaled to 320 leaves an 80 px margin,
            // which setX(-80) removes.
            layout.setX((Convert800toX(320)-banner_x)/2);
            layout.setY((Convert480toY(50)-banner_y)/2);
        }
        relativeLayout.addView(layout);


        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The banner stays hidden until onAdLoaded shows it.
        adView.setVisibility(View.GONE);


    }

    @Override
    public void onBackPressed() {
        // Each press closes one layer: popup, then song list, then the playing song. Only then
        // does the activity exit, after the timer is stopped.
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
            isPlayingSong=false;
            RefreshPlayStopButton();
            if (hand==true) {
                hand=false;
                RefreshHand();
                hand_speed=1.0f;
            }
        }
        else {
            countDownTimer.cancel();
            super.onBackPressed();
        }
    }

    @Override
    public void onUserLeaveHint() {
        countDownTimer.cancel();
        super.onUserLeaveHint();
    }

    @Override
    public void onPause() {
        countDownTimer.cancel();
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // start() restarts the full countdown, and the negative delta this causes is clamped in
        // onTick.
        countDownTimer.start();
        super.onResume();
        adView.resume();
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        adView.destroy();
        FreeMemory();
        super.onDestroy();
    }

}
