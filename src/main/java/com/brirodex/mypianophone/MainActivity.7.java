package com.brirodex.mypianophone;
import android.support.v7.app.ActionBarActivity;
import android.widget.ImageView;

/**
 * Holds two parallel keyboard bars and a set of drum pads, and reaches each CImage through its
 * imageView field. Index i in phimTrang1 and phimTrang2 (and in phimDen1 and phimDen2) refers to
 * the same key on each bar.
 */
public class MainActivity extends ActionBarActivity {
    CImage imagePhimScroll;
    CImage imagePhimScrollMask1;
    CImage imagePhimScrollMask2;
    CImage imageBar;
    CImage imageSelectBar;
    CImage imageLeft;
    CImage imageRight;
    CImage imageNumberKey;
    CImage imageSound;
    
    CImage imageDClose;
    CImage imageDCrash;
    CImage imageDHiTom;
    CImage imageDKick;
    CImage imageDLowTom;
    CImage imageDMidTom;
    CImage imageDOpen;
    CImage imageDRide;
    CImage imageDSnare;
    
    /**
     * Current instrument index. OnOffBar handles 0 to 6, where 6 is the drum set.
     */
    int sound = 0;
    
    /**
     * A value of 1 shows one keyboard bar; any other value shows two, as handled in OnOffBar.
     */
    int bars = 1;
	
	/**
	 * 35 white and 25 black keys per bar cover key numbers 1 to 60 in BamPhimHand. SetOnOffBar1
	 * and SetOnOffBar2 loop over these same counts.
	 */
	CImage[] phimTrang1 = new CImage[35];
    CImage[] phimDen1 = new CImage[25];
    CImage[] phimTrang2 = new CImage[35];
    CImage[] phimDen2 = new CImage[25];
    /**
     * Five entries per bar; the loops in SetOnOffBar1 and SetOnOffBar2 assume this length.
     */
    CImage[] imageTenPhimTrangBar1 = new CImage[5];
    CImage[] imageTenPhimTrangBar2 = new CImage[5];
    
	// Keys 1-60 light up on both keyboard bars, 61-69 are the drum pads.
	private void BamPhimHand(int phim) {
		// Numbers below 1 or above 69 fall in neither range and change nothing. Every element used
		// here must already hold a CImage. The arrays start out filled with null, so calling this
		// before they are filled throws NullPointerException.
		if(phim >= 1 && phim <= 60) {
			// Key numbers repeat in groups of 12. Within a group, steps 1, 3, 5, 6, 8, 10 and 12
			// are white keys and steps 2, 4, 7, 9 and 11 are black keys. The n-th white key of
			// group g (g counted from 0) uses phimTrang index 7*g+n-1, and the m-th black key uses
			// phimDen index 5*g+m-1. For example, key 14 is step 2 of group 1, the first black key
			// there, so it uses phimDen[5].
			switch (phim) {
			// Both bars are updated even when bars is 1 and the second bar is GONE, because
			// setting an image does not depend on visibility.
			case 1:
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
			// Key 13 starts the second group of 12, so the white index jumps to 7 while the black
			// index carries on at 5.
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
			// Key 60 takes the last white slot, index 34. Five groups of 12 fill exactly 35 white
			// and 25 black slots, so any higher key number would need longer arrays.
			case 60:
				phimTrang1[34].imageView.setImageResource(R.drawable.phimtrangdo);
				phimTrang2[34].imageView.setImageResource(R.drawable.phimtrangdo);
				break;
			}	
		} else if (phim >= 61 && phim <= 69){
			// Each drum number sets only its own pad's image; the keyboard arrays are not touched.
			switch (phim) {
			case 61:
				imageDClose.imageView.setImageResource(R.drawable.dclosedo);
				break;
			case 62:
				imageDCrash.imageView.setImageResource(R.drawable.dcrashdo);
				break;
			case 63:
				imageDHiTom.imageView.setImageResource(R.drawable.dhitomdo);
				break;
			case 64:
				imageDKick.imageView.setImageResource(R.drawable.dkickdo);
				break;
			case 65:
				imageDLowTom.imageView.setImageResource(R.drawable.dlowtomdo);
				break;
			case 66:
				imageDMidTom.imageView.setImageResource(R.drawable.dmidtomdo);
				break;
			case 67:
				imageDOpen.imageView.setImageResource(R.drawable.dopendo);
				break;
			case 68:
				imageDRide.imageView.setImageResource(R.drawable.dridedo);
				break;
			case 69:
				imageDSnare.imageView.setImageResource(R.drawable.dsnaredo);
				break;
			}
		}
		
		
	}
	
	// Shows the keyboard controls for instruments 0-5 and the drum pads for 6.
	private void OnOffBar() {
		// Cases 0 to 5 differ only in the button image set on imageSound, and 6 switches to the
		// drum layout. Any other value of sound matches no case, so neither the button image nor
		// any visibility changes.
		switch (sound) {
		case 0:
			imageSound.imageView.setImageResource(R.drawable.buttonacousticpiano);
			SetOnOffDrum(ImageView.GONE);
			imagePhimScroll.imageView.setVisibility(ImageView.VISIBLE);
			imagePhimScrollMask1.imageView.setVisibility(ImageView.VISIBLE);
			imagePhimScrollMask2.imageView.setVisibility(ImageView.VISIBLE);
			imageBar.imageView.setVisibility(ImageView.VISIBLE);
			// When bars is 1, the select bar's visibility is left as it was rather than set here.
			if(bars != 1)
			imageSelectBar.imageView.setVisibility(ImageView.VISIBLE);
			imageLeft.imageView.setVisibility(ImageView.VISIBLE);
			imageRight.imageView.setVisibility(ImageView.VISIBLE);
			imageNumberKey.imageView.setVisibility(ImageView.VISIBLE);
			SetOnOffBar1(ImageView.VISIBLE);
			// A bars value of 1 shows only the first keyboard bar; any other value shows both.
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
		// Drum mode hides every keyboard control, including the select bar whatever bars holds,
		// and calls SetOnOffDrum after the keyboard parts are hidden.
		case 6:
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
	
	/**
	 * status is an Android visibility constant such as ImageView.VISIBLE or ImageView.GONE; GONE
	 * also gives up the view's layout space, unlike INVISIBLE. The loop bounds are written out by
	 * hand and must match the array lengths. A shorter bound skips keys, and a longer one throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void SetOnOffBar1(int status) {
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

	/**
	 * Same as SetOnOffBar1, applied to the second bar's arrays, with the same fixed bounds of 35,
	 * 25 and 5.
	 */
	private void SetOnOffBar2(int status) {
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
}
