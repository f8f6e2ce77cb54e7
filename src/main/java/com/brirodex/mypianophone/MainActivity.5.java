package com.brirodex.mypianophone;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

/**
 * Keyboard screen with two bars of 35 white and 25 black keys, plus nine drum pads. Positions are
 * given on an 800 by 480 reference and converted by Convert800toX and Convert480toY.
 */
public class MainActivity extends ActionBarActivity {
	
	/**
	 * Selects the sample bank for keys 1 to 60. Values 0 to 5 shift the sample ID by 60 per bank,
	 * and any higher value plays bank 0.
	 */
	int sound = 0;
	int[] soundPoolID = new int[369];
	SoundPool soundPool;
	
	CImage imageDClose, imageDCrash, imageDHiTom, imageDKick, imageDLowTom, imageDMidTom, imageDOpen, imageDRide, imageDSnare;
	CImage[] phimTrang1 = new CImage[35];
	CImage[] phimDen1 = new CImage[25];
	CImage[] phimTrang2 = new CImage[35];
	CImage[] phimDen2 = new CImage[25];
	
	CImage[] imageTenPhimTrangBar1 = new CImage[5];
	CImage imagePhimScrollMask1;
	
	CImage[] imageTenPhimTrangBar2 = new CImage[5];
	CImage imagePhimScrollMask2;
	
	CImage imageSelectBar;
	
	/**
	 * A value of 1 shows bar 1 at full height; any other value halves bar 1 and shows the select
	 * bar.
	 */
	int bars = 1;
	/**
	 * This is the index of the white key drawn at the left edge of the bar. With 10 keys on
	 * screen, bar 1 starts at white key 14 and shows keys 14 to 23.
	 */
	int bar1_pos = 14;
	int bar2_pos = 4;
	/**
	 * A value of 1 makes the scroll masks follow bar1_pos; any other value makes them follow
	 * bar2_pos.
	 */
	int barSelect = 1;
	int number_key = 10;
	/**
	 * This is evaluated once at construction, so it must be recomputed whenever number_key
	 * changes. With 10 keys, 800 / 10 = 80 units per white key.
	 */
	float key_width = (float)800/(float)number_key;
	
	/**
	 * Recomputes horizontal margins for both bars from their scroll positions. Each params change
	 * is followed by setLayoutParams, since editing the object alone does not trigger a new
	 * layout.
	 */
	private void RefreshBarPos() {
		int i, j;
		for (i=0;i<35;i++) {
			// White key i sits (i - bar2_pos) key widths from the left, so keys scrolled off the
			// left get negative margins. With bar2_pos 4, key 4 is at 0 and key 0 at -320.
			phimTrang2[i].params.leftMargin = (int)Convert800toX(((float)i - bar2_pos) * key_width);
			phimTrang2[i].imageView.setLayoutParams(phimTrang2[i].params);
		}
		for (i=0;i<25;i++) {
			// Black keys come five per octave, and octave j starts at white key 7 * j.
			j = i/5;
			// The five black keys sit c / number_key units past the octave start, which scales
			// with key_width just as the white keys do. At 10 keys that is 50, 140, 290, 375 and
			// 460.
			switch (i%5) {
			case (0):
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
			// i * 5600 / number_key is the start of octave i (7 white keys times 800, divided by
			// the key count). It is evaluated in int arithmetic before the float scroll offset is
			// subtracted. At 10 keys it is 560 * i.
			imageTenPhimTrangBar2[i].params.leftMargin = (int)Convert800toX(i* 5600/number_key - (bar2_pos * key_width));
			imageTenPhimTrangBar2[i].imageView.setLayoutParams(imageTenPhimTrangBar2[i].params);
		}
		for (i=0;i<35;i++) {
			phimTrang1[i].params.leftMargin = (int)Convert800toX(((float)i - bar1_pos) * key_width);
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
		if (barSelect == 1) {
			// The mask strip uses 10 units per white key regardless of key_width. With bar1_pos 14
			// the left mask sits at 140 - 250 = -110.
			imagePhimScrollMask1.params.leftMargin = (int)Convert800toX((bar1_pos * 10) - 250);
			imagePhimScrollMask1.imageView.setLayoutParams(imagePhimScrollMask1.params);
			// With bar1_pos 14 and 10 keys the right mask starts at 240 + 225 = 465, so the gap
			// between the masks follows the visible range.
			imagePhimScrollMask2.params.leftMargin = (int)Convert800toX(((bar1_pos + number_key) * 10) + 225);
			imagePhimScrollMask2.imageView.setLayoutParams(imagePhimScrollMask2.params);			
		} else {
			imagePhimScrollMask1.params.leftMargin = (int)Convert800toX((bar2_pos * 10) - 250);
			imagePhimScrollMask1.imageView.setLayoutParams(imagePhimScrollMask1.params);
			imagePhimScrollMask2.params.leftMargin = (int)Convert800toX(((bar2_pos + number_key) * 10) + 225);
			imagePhimScrollMask2.imageView.setLayoutParams(imagePhimScrollMask2.params);
		}
	}
	
	/**
	 * Only bar 1 changes size here. The select bar is visible only when bars is not 1.
	 */
	private void RefreshBar12() {
		int i;
		if (bars == 1) {
			for (i=0;i<35;i++) {
				// At full height, white keys take 430 of 480 units and black keys 270, with the
				// labels just below at 442.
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
			imageSelectBar.imageView.setVisibility(View.GONE);
		} else {
			for (i=0;i<35;i++) {
				// At half height, white keys are 215 units and black keys 135, with the labels at
				// 227.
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
			imageSelectBar.imageView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * -12345 means no note has played yet, so the first key press never calls stop.
	 */
	int lastNote = -12345;
	/**
	 * Handles a key press. Values 1 to 60 are piano keys, 61 to 69 are drum pads, and any other
	 * value does nothing. A piano key is highlighted on both bars at once.
	 */
	private void BamPhim(int phim) {
		
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		float actualVolume = (float) audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = (float) audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// This is the music stream volume as a fraction of its maximum, passed as both channel
		// volumes. For example, level 6 of 15 gives 0.4, and a zero stream volume plays the sample
		// silently.
		float volume = actualVolume / maxVolume;		
		
		if (phim>=1 && phim<=60) {
			// Each 12-key octave maps to 7 white and 5 black images in the order white, black,
			// white, black, white, white, black, white, black, white, black, white. Key 13
			// therefore starts the next octave at white index 7 and black index 5.
			switch (phim) {
				case (1):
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
				soundPool.stop(lastNote);
			};
			if (sound<6) {
				// The bank offset is added to the stored sample ID, not to the array index, so
				// bank n relies on its IDs being exactly 60 * n above bank 0's. Loop 0 and rate 1f
				// play the sample once at normal speed.
				lastNote = soundPool.play(soundPoolID[(phim - 1)] + (60 * sound), volume, volume,  1, 0, 1f);
			} else {
				lastNote = soundPool.play(soundPoolID[(phim - 1)], volume, volume,  1, 0, 1f);
			}
		} else if (phim>=61 && phim<=69) {
			switch (phim) {
			case (61):
				imageDClose.imageView.setImageResource(R.drawable.dcloses);
				break;
			case (62):
				imageDCrash.imageView.setImageResource(R.drawable.dcrashs);
				break;
			case (63):
				imageDHiTom.imageView.setImageResource(R.drawable.dhitoms);
				break;
			case (64):
				imageDKick.imageView.setImageResource(R.drawable.dkicks);
				break;
			case (65):
				imageDLowTom.imageView.setImageResource(R.drawable.dlowtoms);
				break;
			case (66):
				imageDMidTom.imageView.setImageResource(R.drawable.dmidtoms);
				break;
			case (67):
				imageDOpen.imageView.setImageResource(R.drawable.dopens);
				break;
			case (68):
				imageDRide.imageView.setImageResource(R.drawable.drides);
				break;
			case (69):
				imageDSnare.imageView.setImageResource(R.drawable.dsnares);
				break;
			}
			// Drum pads play the ID stored at index 60 to 68, shifted by 300. The returned stream
			// ID is discarded, so sounds 4 and 5 never cut off a drum hit.
			soundPool.play(soundPoolID[(phim - 1)] + 300, volume, volume,  1, 0, 1f);
		}		
	}
	
}
