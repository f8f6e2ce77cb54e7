package com.brirodex.mypianophone;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.v7.app.ActionBarActivity;

/**
 * The activity owns one SoundPool that holds six note banks and one drum bank. Each sample is
 * addressed by a flat index into soundPoolID.
 */
public class MainActivity extends ActionBarActivity {

    /**
     * Stays null until InitSound runs. Anything that plays a sound or reads soundPoolID before
     * then has no pool to use.
     */
    SoundPool soundPool;
    /**
     * Holds the sound IDs returned by SoundPool.load, not resource IDs. An ID plays only in the
     * pool that issued it. The size 369 is six note banks of 60 at indices 0 to 359 plus nine drum
     * samples at 360 to 368. Adding a sample without growing this array throws
     * ArrayIndexOutOfBoundsException partway through InitSound, after the earlier banks have
     * already been queued and flagged.
     */
    int[] soundPoolID = new int[369];
    /**
     * One flag per bank, in the same order as the banks in soundPoolID. Flags 0 to 5 are the note
     * banks at 60 slots each, and flag 6 is the drum bank. The flags start false and are only ever
     * set to true here, never cleared.
     */
    boolean[] sound_loaded = new boolean[7];

    /**
     * Builds a new pool and queues all 369 samples in one pass on the calling thread. Calling it
     * again replaces soundPool and overwrites every slot in soundPoolID, so any ID copied
     * elsewhere from the previous pool no longer belongs to the current one. The banks are filled
     * in index order, so a lower-numbered flag in sound_loaded is always set before any higher
     * one.
     */
    private void InitSound() {

        // At most 8 streams play at once. Starting another while 8 are active makes SoundPool stop
        // one of them, choosing by priority and then by age. The last argument is the sample-rate
        // converter quality, and 0 is the default. Every ID stored in soundPoolID is tied to this
        // pool instance.
        soundPool = new SoundPool(8,AudioManager.STREAM_MUSIC,0);

        // Every note bank uses the same layout: index = bank * 60 + (octave - 1) * 12 + position.
        // Position runs 0 to 11 over do, do t, re, re t, mi, fa, fa t, so, so t, la, la t, si. Mi
        // and si have no t entry, which is why an octave holds 12 slots and not 14. For example,
        // s3so2t is bank 2, octave 2, position 8, so its index is 2 * 60 + 12 + 8 = 140. Any code
        // that computes an index depends on this order, so entries must not be reordered, skipped
        // or inserted. The priority argument of 1 is repeated on every load, and SoundPool does
        // not use it when loading.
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

        // SoundPool.load only queues decoding and returns at once. This flag therefore means that
        // every load call for bank 0 has been issued, not that the samples have finished decoding.
        // Calling play on a sound that is still decoding returns 0 and makes no sound, so true
        // here does not mean the bank is ready to play.
        sound_loaded[0] = true;


        // Bank 1 starts at 1 * 60 = 60 and keeps the same 12-per-octave order as bank 0. For
        // example, s2do1 sits at 60 and s2si5 at 60 + 4 * 12 + 11 = 119.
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

        sound_loaded[1] = true;

        // Bank 2 starts at 2 * 60 = 120, and its last entry, s3si5, is 120 + 59 = 179.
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

        sound_loaded[2] = true;


        // Bank 3 starts at 3 * 60 = 180 and ends at 239.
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

        sound_loaded[3] = true;


        // Bank 4 starts at 4 * 60 = 240 and ends at 299.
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

        sound_loaded[4] = true;

//		Sound 6

        soundPoolID[300] = soundPool.load(this, R.raw.s6do1, 1);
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

        // Marks bank 5, the last note bank, at indices 300 to 359. For example, s6la3 is 300 + 2 *
        // 12 + 9 = 333.
        sound_loaded[5] = true;

//		Sound 7  DRUM

        soundPoolID[360] = soundPool.load(this, R.raw.dclose, 1);
        soundPoolID[361] = soundPool.load(this, R.raw.dcrash, 1);
        soundPoolID[362] = soundPool.load(this, R.raw.dhitom, 1);
        soundPoolID[363] = soundPool.load(this, R.raw.dkick, 1);
        soundPoolID[364] = soundPool.load(this, R.raw.dlowtom, 1);
        soundPoolID[365] = soundPool.load(this, R.raw.dmidtom, 1);
        soundPoolID[366] = soundPool.load(this, R.raw.dopen, 1);
        soundPoolID[367] = soundPool.load(this, R.raw.dride, 1);
        soundPoolID[368] = soundPool.load(this, R.raw.dsnare, 1);

        // The drum bank has no octave layout. It holds nine single samples at 360 to 368, in
        // alphabetical order of their resource names, so its index is 360 plus the position in
        // that list. For example, dkick is 360 + 3 = 363. Index 368 is the last slot of the
        // 369-entry array, so another drum needs a larger array. Once this flag is set, all seven
        // flags are true.
        sound_loaded[6] = true;
    }

}
