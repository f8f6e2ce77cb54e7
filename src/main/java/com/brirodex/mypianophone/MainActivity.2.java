package com.brirodex.mypianophone;

import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivity extends ActionBarActivity 
{
	/**
	 * Keeps a song list scroll view together with the layout params it was added with.
	 */
	class CScrollViewSongList
	{
		public RelativeLayout.LayoutParams params;
		public ScrollView scrollView;
	}

	/**
	 * Keeps an image view together with the layout params it was added with.
	 */
	class CImage
	{
		public ImageView imageView;
		public RelativeLayout.LayoutParams params;
	}
	CImage imageLogo,imageSound,imageInfo,imageHand,imagePlayStop,imageSelectSong;
	CImage[] phimTrang1=new CImage[35],phimDen1=new CImage[25];
	CImage[] phimTrang2=new CImage[35],phimDen2=new CImage[25];
	CImage[] imageTenPhimTrangBar1=new CImage[5];
	CImage[] imageTenPhimTrangBar2=new CImage[5];
	CImage imagePhimScroll;
	CImage imagePhimScrollMask1,imagePhimScrollMask2;
	CImage imageNumberKey,imageBar,imageSelectBar,imageLeft,imageRight,imageSpeed;
	CImage imageDKick,imageDSnare,imageDLowTom,imageDHiTom,imageDMidTom,imageDClose,imageDOpen,imageDCrash,imageDRide;
	CImage imageBlackBar,imagePopupInfo;

	/**
	 * Index of the white key placed at the left edge of the upper (bar1_pos) and lower (bar2_pos)
	 * keyboard.
	 */
	int bar1_pos=14,bar2_pos=4;

	/**
	 * One slot per song. The same index links the name, the list row and the numbers in song.
	 */
	TextView[] textViewSongName=new TextView[255];
	String[] songName=new String[255];
	int[][] song=new int[255][];

	int number_key=10;
	/**
	 * Both widths follow number_key: 10 gives white keys 80 wide and black keys 49 wide. Every key
	 * and label position below also divides by number_key, so changing it rescales the whole
	 * keyboard.
	 */
	float key_width=800.0f/number_key;
	float keyden_width=490.0f/number_key;

	RelativeLayout relativeLayout;
	CScrollViewSongList scrollViewSongList;
	CScrollViewSongList scrollViewSongListDrum;

	/**
	 * Builds every view by hand and adds it to the container. RelativeLayout draws children in the
	 * order they are added, so each later block draws over earlier ones. Black keys draw over
	 * white keys, the upper keyboard over the lower one, and the song lists and info popup over
	 * everything. Reordering the blocks changes what is visible. songName must already be filled,
	 * because the list rows copy it once here.
	 */
	private void InitImages()
	{
		relativeLayout=(RelativeLayout)findViewById(R.id.container);
		imageLogo=new CImage();
		imageLogo.imageView=new ImageView(this);
		imageLogo.imageView.setImageResource(R.drawable.logo);
		imageLogo.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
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
		for(i=0;i<35;i++)
		{
			phimTrang2[i]=new CImage();
			phimTrang2[i].imageView=new ImageView(this);
			phimTrang2[i].imageView.setImageResource(R.drawable.phimtrang);
			phimTrang2[i].imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			phimTrang2[i].params=new RelativeLayout.LayoutParams((int)Convert800toX(key_width), (int)Convert480toY(215));
			// White key i sits (i - bar2_pos) key widths from the left. Key bar2_pos is therefore
			// at 0, and lower keys get negative margins that place them off screen. With bar2_pos
			// 4 and key_width 80, key 6 is at 160.
			phimTrang2[i].params.leftMargin=(int)Convert800toX((i-bar2_pos)*key_width);
			phimTrang2[i].params.topMargin=(int)Convert480toY(265);
			relativeLayout.addView(phimTrang2[i].imageView, phimTrang2[i].params);
		}

		// lower keyboard: black keys, 5 per octave of 7 white keys
		for(i=0;i<25;i++)
		{
			phimDen2[i]=new CImage();
			phimDen2[i].imageView=new ImageView(this);
			phimDen2[i].imageView.setImageResource(R.drawable.phimden);
			phimDen2[i].imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			phimDen2[i].params=new RelativeLayout.LayoutParams((int)Convert800toX(keyden_width), (int)Convert480toY(135));
			// Each group of 5 black keys belongs to one octave of 7 white keys, so the 25 black
			// keys match the 35 white keys. The offsets 500 to 4600, divided by number_key, place
			// a key inside its octave. With number_key 10 they are 50, 140, 290, 375 and 460 in a
			// 560-wide octave. For octave 1 on the lower keyboard, case 0 gives 80*(7-4)+50 = 290.
			int thutu=i/5;
			switch(i%5)
			{
				case 0:
					phimDen2[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar2_pos)+500.0f/(float)number_key);
				break;
				case 1:
					phimDen2[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar2_pos)+1400.0f/(float)number_key);
				break;
				case 2:
					phimDen2[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar2_pos)+2900.0f/(float)number_key);
				break;
				case 3:
					phimDen2[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar2_pos)+3750.0f/(float)number_key);
				break;
				case 4:
					phimDen2[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar2_pos)+4600.0f/(float)number_key);
				break;
			}
			phimDen2[i].params.rightMargin=(int)Convert800toX(2800);
			phimDen2[i].params.topMargin=(int)Convert480toY(265);
			relativeLayout.addView(phimDen2[i].imageView, phimDen2[i].params);
		}

		// lower keyboard: key name labels
		for(i=0;i<5;i++)
		{
			imageTenPhimTrangBar2[i]=new CImage();
			imageTenPhimTrangBar2[i].imageView=new ImageView(this);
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
			// 5600/number_key is integer division and gives 560, one octave of 7 white keys at
			// width 80. A number_key that does not divide 5600 truncates this width, and the
			// labels no longer line up with the keys.
			imageTenPhimTrangBar2[i].params=new RelativeLayout.LayoutParams((int)Convert800toX((float)(5600/number_key)), (int)Convert480toY(23));
			// Label i starts at octave boundary i, shifted by the keyboard position. With bar2_pos
			// 4, label 1 is at 560 - 320 = 240.
			imageTenPhimTrangBar2[i].params.leftMargin=(int)Convert800toX(i*5600/number_key-bar2_pos*key_width);
			imageTenPhimTrangBar2[i].params.rightMargin=(int)Convert800toX(2800);
			imageTenPhimTrangBar2[i].params.topMargin=(int)Convert480toY(442);
			relativeLayout.addView(imageTenPhimTrangBar2[i].imageView, imageTenPhimTrangBar2[i].params);
		}

		// upper keyboard: white keys
		for(i=0;i<35;i++)
		{
			phimTrang1[i]=new CImage();
			phimTrang1[i].imageView=new ImageView(this);
			phimTrang1[i].imageView.setImageResource(R.drawable.phimtrang);
			phimTrang1[i].imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			phimTrang1[i].params=new RelativeLayout.LayoutParams((int)Convert800toX(key_width), (int)Convert480toY(430));
			// Same placement rule as the lower keyboard, using bar1_pos: key 14 is at the left
			// edge and key 20 is at 480.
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
			phimDen1[i].params=new RelativeLayout.LayoutParams((int)Convert800toX(keyden_width), (int)Convert480toY(270));
			int thutu=i/5;
			switch(i%5)
			{
			case 0:
				phimDen1[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar1_pos)+500.0f/(float)number_key);
				break;
			case 1:
				phimDen1[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar1_pos)+1400.0f/(float)number_key);
				break;
			case 2:
				phimDen1[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar1_pos)+2900.0f/(float)number_key);
				break;
			case 3:
				phimDen1[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar1_pos)+3750.0f/(float)number_key);
				break;
			case 4:
				phimDen1[i].params.leftMargin=(int)Convert800toX(key_width*(thutu*7-bar1_pos)+4600.0f/(float)number_key);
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
			imageTenPhimTrangBar1[i].params=new RelativeLayout.LayoutParams((int)Convert800toX((float)(5600/number_key)), (int)Convert480toY(23));
			imageTenPhimTrangBar1[i].params.leftMargin=(int)Convert800toX(i*5600/number_key-bar1_pos*key_width);
			imageTenPhimTrangBar1[i].params.rightMargin=(int)Convert800toX(2800);
			imageTenPhimTrangBar1[i].params.topMargin=(int)Convert480toY(442);
			relativeLayout.addView(imageTenPhimTrangBar1[i].imageView, imageTenPhimTrangBar1[i].params);
		}
		imagePhimScroll=new CImage();
		imagePhimScroll.imageView=new ImageView(this);
		imagePhimScroll.imageView.setImageResource(R.drawable.phimscroll);
		imagePhimScroll.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imagePhimScroll.params=new RelativeLayout.LayoutParams((int)Convert800toX(366), (int)Convert480toY(66));
		imagePhimScroll.params.leftMargin=(int)Convert800toX(220);
		imagePhimScroll.params.topMargin=(int)Convert480toY(46);
		relativeLayout.addView(imagePhimScroll.imageView, imagePhimScroll.params);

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
		
		imageBar=new CImage();
		imageBar.imageView=new ImageView(this);
		imageBar.imageView.setImageResource(R.drawable.buttonbar2);
		imageBar.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageBar.params=new RelativeLayout.LayoutParams((int)Convert800toX(70), (int)Convert480toY(50));
		imageBar.params.leftMargin=(int)Convert800toX(622);
		imageBar.params.topMargin=(int)Convert480toY(55);
		relativeLayout.addView(imageBar.imageView, imageBar.params);
		imageSelectBar=new CImage();
		imageSelectBar.imageView=new ImageView(this);
		imageSelectBar.imageView.setImageResource(R.drawable.buttonselectbar1);
		imageSelectBar.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageSelectBar.params=new RelativeLayout.LayoutParams((int)Convert800toX(50), (int)Convert480toY(50));
		imageSelectBar.params.leftMargin=(int)Convert800toX(128);
		imageSelectBar.params.topMargin=(int)Convert480toY(55);
		relativeLayout.addView(imageSelectBar.imageView, imageSelectBar.params);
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
		
		imageNumberKey=new CImage();
		imageNumberKey.imageView=new ImageView(this);
		imageNumberKey.imageView.setImageResource(R.drawable.speed1);
		imageNumberKey.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageNumberKey.params=new RelativeLayout.LayoutParams((int)Convert800toX(90), (int)Convert480toY(50));
		imageNumberKey.params.leftMargin=(int)Convert800toX(5);
		imageNumberKey.params.topMargin=(int)Convert480toY(55);
		relativeLayout.addView(imageNumberKey.imageView, imageNumberKey.params);
		
		imageDKick=new CImage();
		imageDKick.imageView=new ImageView(this);
		imageDKick.imageView.setImageResource(R.drawable.dkick);
		imageDKick.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDKick.params=new RelativeLayout.LayoutParams((int)Convert800toX(335), (int)Convert480toY(257));
		imageDKick.params.leftMargin=(int)Convert800toX(324);
		imageDKick.params.topMargin=(int)Convert480toY(223);
		relativeLayout.addView(imageDKick.imageView, imageDKick.params);
		
		imageDSnare=new CImage();
		imageDSnare.imageView=new ImageView(this);
		imageDSnare.imageView.setImageResource(R.drawable.dsnare);
		imageDSnare.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDSnare.params=new RelativeLayout.LayoutParams((int)Convert800toX(261), (int)Convert480toY(257));
		imageDSnare.params.leftMargin=(int)Convert800toX(146);
		imageDSnare.params.topMargin=(int)Convert480toY(223);
		relativeLayout.addView(imageDSnare.imageView, imageDSnare.params);

		imageDLowTom=new CImage();
		imageDLowTom.imageView=new ImageView(this);
		imageDLowTom.imageView.setImageResource(R.drawable.dlowtom);
		imageDLowTom.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDLowTom.params=new RelativeLayout.LayoutParams((int)Convert800toX(223), (int)Convert480toY(235));
		imageDLowTom.params.leftMargin=(int)Convert800toX(577);
		imageDLowTom.params.topMargin=(int)Convert480toY(238);
		relativeLayout.addView(imageDLowTom.imageView, imageDLowTom.params);
		
		imageDHiTom=new CImage();
		imageDHiTom.imageView=new ImageView(this);
		imageDHiTom.imageView.setImageResource(R.drawable.dhitom);
		imageDHiTom.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDHiTom.params=new RelativeLayout.LayoutParams((int)Convert800toX(185), (int)Convert480toY(185));
		imageDHiTom.params.leftMargin=(int)Convert800toX(246);
		imageDHiTom.params.topMargin=(int)Convert480toY(78);
		relativeLayout.addView(imageDHiTom.imageView, imageDHiTom.params);

		imageDMidTom=new CImage();
		imageDMidTom.imageView=new ImageView(this);
		imageDMidTom.imageView.setImageResource(R.drawable.dmidtom);
		imageDMidTom.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDMidTom.params=new RelativeLayout.LayoutParams((int)Convert800toX(185), (int)Convert480toY(185));
		imageDMidTom.params.leftMargin=(int)Convert800toX(402);
		imageDMidTom.params.topMargin=(int)Convert480toY(68);
		relativeLayout.addView(imageDMidTom.imageView, imageDMidTom.params);

		imageDClose=new CImage();
		imageDClose.imageView=new ImageView(this);
		imageDClose.imageView.setImageResource(R.drawable.dclose);
		imageDClose.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDClose.params=new RelativeLayout.LayoutParams((int)Convert800toX(226), (int)Convert480toY(193));
		imageDClose.params.leftMargin=(int)Convert800toX(0);
		imageDClose.params.topMargin=(int)Convert480toY(287);
		relativeLayout.addView(imageDClose.imageView, imageDClose.params);

		imageDOpen=new CImage();
		imageDOpen.imageView=new ImageView(this);
		imageDOpen.imageView.setImageResource(R.drawable.dopen);
		imageDOpen.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDOpen.params=new RelativeLayout.LayoutParams((int)Convert800toX(226), (int)Convert480toY(228));
		imageDOpen.params.leftMargin=(int)Convert800toX(0);
		imageDOpen.params.topMargin=(int)Convert480toY(161);
		relativeLayout.addView(imageDOpen.imageView, imageDOpen.params);

		imageDCrash=new CImage();
		imageDCrash.imageView=new ImageView(this);
		imageDCrash.imageView.setImageResource(R.drawable.dcrash);
		imageDCrash.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDCrash.params=new RelativeLayout.LayoutParams((int)Convert800toX(274), (int)Convert480toY(215));
		imageDCrash.params.leftMargin=(int)Convert800toX(7);
		imageDCrash.params.topMargin=(int)Convert480toY(50);
		relativeLayout.addView(imageDCrash.imageView, imageDCrash.params);

		imageDRide=new CImage();
		imageDRide.imageView=new ImageView(this);
		imageDRide.imageView.setImageResource(R.drawable.dride);
		imageDRide.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageDRide.params=new RelativeLayout.LayoutParams((int)Convert800toX(248), (int)Convert480toY(217));
		imageDRide.params.leftMargin=(int)Convert800toX(552);
		imageDRide.params.topMargin=(int)Convert480toY(50);
		relativeLayout.addView(imageDRide.imageView, imageDRide.params);

		imageBlackBar=new CImage();
		imageBlackBar.imageView=new ImageView(this);
		imageBlackBar.imageView.setImageResource(R.drawable.blackbar);
		imageBlackBar.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageBlackBar.params=new RelativeLayout.LayoutParams((int)Convert800toX(800), (int)Convert480toY(50));
		imageBlackBar.params.leftMargin=(int)Convert800toX(0);
		imageBlackBar.params.topMargin=(int)Convert480toY(50);
		// Added after the drum images, so it draws over the top of the crash and ride images.
		// imageSpeed is added next so it stays above this bar.
		relativeLayout.addView(imageBlackBar.imageView, imageBlackBar.params);
		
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
		// Starts hidden. It is 370 wide at left 325 and covers the full height.
		scrollViewSongList.scrollView.setVisibility(ScrollView.GONE);
		scrollViewSongList.scrollView.setBackgroundColor(0xFF000000);
		scrollViewSongList.params=new RelativeLayout.LayoutParams((int)Convert800toX(370), (int)Convert480toY(480));
		scrollViewSongList.params.leftMargin=(int)Convert800toX(325);
		scrollViewSongList.params.topMargin=(int)Convert480toY(0);
		
		LinearLayout l=new LinearLayout(this);
		l.setOrientation(LinearLayout.VERTICAL);
		// Rows 0 to 239 go in this list and rows 240 to 254 in the drum list below. Each row's
		// text is copied from songName at this point.
		for(i=0;i<240;i++)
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
		for(i=240;i<255;i++)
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
		
		relativeLayout.addView(scrollViewSongListDrum.scrollView, scrollViewSongListDrum.params);														

		imagePopupInfo=new CImage();
		imagePopupInfo.imageView=new ImageView(this);
		imagePopupInfo.imageView.setImageResource(R.drawable.info);
		imagePopupInfo.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Starts hidden. It spans the full 800 by 480 and is added last, so it covers everything
		// when visible.
		imagePopupInfo.imageView.setVisibility(View.GONE);
		imagePopupInfo.params=new RelativeLayout.LayoutParams((int)Convert800toX(800), (int)Convert480toY(480));
		imagePopupInfo.params.leftMargin=(int)Convert800toX(0);
		imagePopupInfo.params.topMargin=(int)Convert480toY(0);
		relativeLayout.addView(imagePopupInfo.imageView, imagePopupInfo.params);

	}
	/**
	 * Reads songs from the asset s.txt into songName and song in file order, so the i-th header
	 * fills slot i. At most 255 songs fit. Songs 0 to 239 appear in the song list and 240 to 254
	 * in the drum list.
	 */
	private void LoadSong()
	{
		int i = -1, j, k, d;
        String s;
        // Collects one song's numbers before they are copied into an exactly sized array, so one
        // song may hold at most 5000 numbers.
        int[] tam = new int[5000];
        int tamSize = 0;
        // Any exception ends loading with what was read so far. This covers a missing asset, a
        // token that is not a number, and an empty line.
        try {
            InputStream inputStream = getResources().getAssets().open("s.txt");
            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
 
            String line = rd.readLine();
            while (line != null) 
            {
            	// A line whose first character is '/' starts a new song. Every other line adds
            	// space-separated integers to the current song. Each line needs at least one
            	// character for charAt(0).
            	if (line.charAt(0) == '/')
            	{
            		// Nothing is stored before the first header. Numbers read before it are
            		// dropped when tamSize is reset below.
            		if (i>=0)
            		{
            			song[i] = new int[tamSize];
        				for (d=0;d<tamSize;d++) song[i][d] = tam[d];
            		}
            		i++;
            		// song name follows a 3-character header prefix
            		songName[i] = line.substring(3);
            		tamSize = 0;
            	}
            	else
            	{
	        		j=0;
	            	// Only the space character separates tokens, so a tab stays inside a token and
	            	// makes parseInt throw. The loop ends at the first empty token, which means
	            	// the end of the line.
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
		            		tam[tamSize] = Integer.parseInt(s);
		            		tamSize++;
		            	}
		            	if (s.length() == 0) break;
	            	}
            	}
            	
                line = rd.readLine(); 
            }
        } catch(Exception e){
        }
        // The last song has no header after it, so it is stored here after the loop. If reading
        // stops early through the catch, whatever was collected so far is stored under the current
        // index.
        song[i] = new int[tamSize];
		for (d=0;d<tamSize;d++) song[i][d] = tam[d];
        // convert drum
        for (k=240;k<255;k++)
        {
        	// Songs 240 to 254 are rewritten in place as pairs. When the first value is 60 or more
        	// it goes up by one, and the second value is halved with integer division. So (60, 7)
        	// becomes (61, 3) and (59, 8) becomes (59, 4). The loop runs length/2 times, so an odd
        	// trailing value is left unchanged. Every song[k] from 240 to 254 is read here, so the
        	// file must supply all 255 songs.
        	for (i=0;i<song[k].length/2;i++)
        	{
        		if (song[k][i*2] >= 60) song[k][i*2]++;
        		song[k][i*2+1] /= 2;
        	}
        }
	}
}
