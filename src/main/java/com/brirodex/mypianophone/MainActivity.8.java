package com.brirodex.mypianophone;

import android.media.SoundPool;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class MainActivity extends ActionBarActivity {

    /**
     * params is edited in place and then reapplied with setLayoutParams, so the view picks up the
     * change.
     */
    class CImage
    {
        public ImageView imageView;
        public RelativeLayout.LayoutParams params;
    }

    class CScrollViewSongList
    {
        public ScrollView scrollView;
        public RelativeLayout.LayoutParams params;
    }

    /**
     * The 35/25/5 sizes must match the loop bounds in RefreshNumberKey. Every slot must hold a
     * CImage before that method runs, since new arrays hold nulls.
     */
    CImage[] phimTrang1 = new CImage[35];
    CImage[] phimDen1 = new CImage[25];
    CImage[] phimTrang2 = new CImage[35];
    CImage[] phimDen2  = new CImage[25];
    CImage[] imageTenPhimTrangBar1 = new CImage[5];
    CImage[] imageTenPhimTrangBar2  = new CImage[5];


    int bar1_pos = 14;
    int bar2_pos = 4;
    int number_key = 10;
    float key_width = 800.f/number_key;
    float keyden_width = 490.f/number_key;

    CImage imageDKick;
    CImage imageDSnare;
    CImage imageDLowTom;
    CImage imageDHiTom;
    CImage imageDMidTom;
    CImage imageDClose;
    CImage imageDOpen;
    CImage imageDCrash;
    CImage imageDRide;
    CImage imageBlackBar;
    CImage imageHand;

    SoundPool soundPool;

    boolean hand = false;


    /**
     * status goes straight to setVisibility, so it must be a View visibility constant.
     */
    private void SetOnOffDrum(int status)
    {
        imageDKick.imageView.setVisibility(status);
        imageDSnare.imageView.setVisibility(status);
        imageDLowTom.imageView.setVisibility(status);
        imageDHiTom.imageView.setVisibility(status);
        imageDMidTom.imageView.setVisibility(status);
        imageDClose.imageView.setVisibility(status);
        imageDOpen.imageView.setVisibility(status);
        imageDCrash.imageView.setVisibility(status);
        imageDRide.imageView.setVisibility(status);
        imageBlackBar.imageView.setVisibility(status);
    }

    private void RefreshNumberKey()
    {
        // number_key must not be zero: the float divisions give Infinity, and the int division
        // 5600/number_key below throws ArithmeticException. With 10, key_width is 80 and
        // keyden_width is 49.
        key_width = 800.f/number_key;
        keyden_width = 490.f/number_key;
        //Giao dien
        //Bar2

        for(int i=0;i<35;i++)
        {
            phimTrang2[i].params.width = (int)(Convert800toX(key_width));
            // White key bar2_pos sits at margin 0, and keys to its left get negative margins. With
            // bar2_pos 4 and width 80, key 0 sits at -320.
            phimTrang2[i].params.leftMargin = (int)(Convert800toX((i - bar2_pos)* key_width));
            phimTrang2[i].imageView.setLayoutParams(phimTrang2[i].params);
        }

        for(int i=0; i<25;i++)
        {
            phimDen2[i].params.width = (int)(Convert800toX(keyden_width));
            // Each group j of five black keys lines up with a group of seven white keys. The case
            // offsets below are measured from that group's first white key: 50, 140, 290, 375 and
            // 460 when number_key is 10.
            int j=i/5;
            switch (i%5)
            {
                case 0:
                {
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
            // 5600/number_key is int division and truncates. With 10 it is 560, exactly seven key
            // widths; with 3 it is 1866, not 1866.67.
            imageTenPhimTrangBar2[i].params.width =(int)( Convert800toX(5600/number_key));

            imageTenPhimTrangBar2[i].params.leftMargin =( int )(Convert800toX(i *5600/number_key  - bar2_pos * key_width));

            imageTenPhimTrangBar2[i].imageView.setLayoutParams(imageTenPhimTrangBar2[i].params);
        }

        //Bar1

        for(int i=0;i<35;i++)
        {
            phimTrang1[i].params.width = (int)(Convert800toX(key_width));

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

        // This clamp keeps bar_pos + number_key within the 35 white keys. It runs after the
        // margins above were computed, so the new position takes effect only through
        // RefreshBarPos.
        if(bar1_pos + number_key > 35)
            bar1_pos = 35 - number_key;

        if(bar2_pos + number_key > 35)
            bar2_pos = 35 - number_key;

        RefreshBarPos();
    }

    void RefreshHand()
    {
        if(hand)
            imageHand.imageView.setImageResource(R.drawable.buttonhands);
        else
            imageHand.imageView.setImageResource(R.drawable.buttonhand);
    }

    void FreeMemory()
    {
        soundPool.release();
    }

    class ThreadLoadSound extends AsyncTask<Void, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {

            InitSound();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }
}
