package com.brirodex.mypianophone;
import android.support.v7.app.ActionBarActivity;

public class MainActivity extends ActionBarActivity {
    
    //Images
       //Drums
    CImage imageDRide;
    CImage imageDKick;
    CImage imageDClose;
    CImage imageDHiTom;
    CImage imageDLowTom;
    CImage imageDMidTom;
    CImage imageDSnare;
    CImage imageDOpen;
    CImage imageDCrash;
       //Keys
    CImage[] phimTrang1 = new CImage [35];
    /**
     * 25 slots are 5 groups of 5 black keys, covering the same notes 1 to 60.
     */
    CImage[] phimDen1 = new CImage [25];
    /**
     * The second row is indexed exactly like the first, and each release resets both.
     */
    CImage[] phimTrang2 = new CImage [35];
    CImage[] phimDen2 = new CImage [25];
    
    
    // Restores the released image of a key (1-60) or a drum pad (61-69)
    private void NhaPhim(int note) {
    	// Key notes and drum notes do not overlap, so at most one switch acts. A note of 0, a
    	// negative note, or one above 69 changes no image.
    	if (note >= 1 && note <= 60) {
    		//Keys
    		switch (note) {
    		// Notes repeat a 12-step pattern: white, black, white, black, white, white, black,
    		// white, black, white, black, white. That gives 7 white and 5 black keys per group.
    		// For note n the group is (n-1)/12. The index is group×7 (white) or group×5 (black),
    		// plus the number of same-colour keys earlier in the group. So note 13 gives white
    		// index 7, note 59 gives black index 24, and note 60 gives white index 34.
    		case 1:
    			// Both rows are always reset together at the same index, so the two arrays of each
    			// colour must keep the same layout.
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
    		// This is the last white key and fills slot 34, the final slot of both white arrays.
    		case 60:
    			phimTrang1 [34].imageView.setImageResource(R.drawable.phimtrang);
    			phimTrang2 [34].imageView.setImageResource(R.drawable.phimtrang);
    			
    		}
    	}
    	// The case labels below are literal numbers, so w must stay 61. Changing it alone would
    	// move the range test away from the cases and leave some pads unreachable.
    	int w = 61;
    	if (note >= w && note <= (w+8)) {
    		switch (note) {
    		// Pads are numbered in alphabetical order of their names, from Close at 61 to Snare at
    		// 69.
    		case 61:
    			imageDClose.imageView.setImageResource(R.drawable.dclose);
    			break; 	
    		case 62:
    			imageDCrash.imageView.setImageResource(R.drawable.dcrash);
    			break; 	
    		case 63:
    			imageDHiTom.imageView.setImageResource(R.drawable.dhitom);
    			break; 	
    		case 64:
    			imageDKick.imageView.setImageResource(R.drawable.dkick);
    			break; 	
    		case 65:
    			imageDLowTom.imageView.setImageResource(R.drawable.dlowtom);
    			break; 	
    		case 66:
    			imageDMidTom.imageView.setImageResource(R.drawable.dmidtom);
    			break; 	
    		case 67:
    			imageDOpen.imageView.setImageResource(R.drawable.dopen);
    			break; 	
    		case 68:
    			imageDRide.imageView.setImageResource(R.drawable.dride);
    			break; 	
    		case 69:
    			imageDSnare.imageView.setImageResource(R.drawable.dsnare);
    			break;
    		}
    	}
    }
}
