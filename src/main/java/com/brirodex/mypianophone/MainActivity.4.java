package com.brirodex.mypianophone;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Touch coordinates are mapped into an 800 x 480 layout, so every hit test below uses those units
 * whatever the screen size.
 */
public class MainActivity extends ActionBarActivity {

    int screenWidth;
    int screenHeight;

    /**
     * Layout to screen: with a 1600-pixel-wide screen, 200 becomes 400.
     */
    private float Convert800toX(float x800) {
        return screenWidth * x800 / 800;
    }

    private float Convert480toY(float y480) {
        return screenHeight * y480 / 480;
    }

    /**
     * Screen to layout: with a 1600-pixel-wide screen, a touch at 400 becomes 200.
     */
    private float ConvertXto800(float x) {
        return 800 * x / screenWidth;
    }

    private float ConvertYto480(float y) {
        return 480 * y / screenHeight;
    }

    CImage imageSelectBar;
    CImage imageBar;
    CImage imageSpeed;
    CImage imagePlayStop;
    CScrollViewSongList scrollViewSongList;
    CScrollViewSongList scrollViewSongListDrum;
    CImage imagePopupInfo;

    /**
     * Instrument index 0 to 6; 0 to 5 use the keyboard layout and 6 uses the drum layout.
     */
    int sound = 0;
    boolean[] sound_loaded = new boolean[7];
    Toast toast;
    boolean showSongList = false;
    boolean showInfo = false;

    /**
     * Handles every pointer in the event. Down and move events play keys or drag the bar; up
     * events release keys and press the buttons in the two top strips.
     */
    void handleTouch(MotionEvent m) {
        int pointerCount = m.getPointerCount();
        // Capped at 10 to match the size of bamPhim, which is indexed by pointer id.
        if (pointerCount > 10) pointerCount = 10;
        for (int i = 0; i < pointerCount; i++) {
            int actionIndex = m.getActionIndex();
            int x = (int) (ConvertXto800(m.getX(i)));
            int y = (int) (ConvertYto480(m.getY(i)));
            int pointerId = m.getPointerId(i);
            int action = m.getActionMasked();
            int phim = -1;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_MOVE: {
                    // While the info popup is shown, down and move events do nothing; only the up
                    // event can close it.
                    if (showInfo) return;
                    switch (sound) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5: {
                            if (y >= 100) {
                                if (showSongList) {
                                    showSongList = false;
                                    scrollViewSongList.scrollView.setVisibility(View.GONE);
                                    scrollViewSongListDrum.scrollView.setVisibility(View.GONE);
                                }
                                // In hand mode a touch does not pick a key from its position. The
                                // first down after hand_next was cleared presses every key the
                                // song is holding. Move events are ignored so that a sliding
                                // finger does not trigger it again.
                                if (hand) {
                                    if (action == MotionEvent.ACTION_MOVE) return;
                                    if (!hand_next) {
                                        for (i = 0; i < bamPhimPlayingSong.length; ++i)
                                            if (bamPhimPlayingSong[i]) BamPhim(i + 1);
                                        hand_next = true;
                                    }
                                    break;
                                }
                                // One bar: white keys fill y 320 to 480 and black keys fill y 100
                                // to 320. Two bars: bar 2 sits below bar 2's black row at 275 to
                                // 400 and its white row at 400 and up, and bar 1 takes y 100 to
                                // 275.
                                if (bars == 1) {
                                    if (y >= 320) {
                                        phim = X800toPhimTrang(x, bar1_pos);
                                    } else {
                                        phim = X800toPhimDen(x, bar1_pos);
                                    }
                                } else {//2 tang (cung luc)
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
                                    if (bamPhim[pointerId] != 0) {
                                        NhaPhim(bamPhim[pointerId]);
                                        bamPhim[pointerId] = 0;
                                    }
                                    bamPhim[pointerId] = phim;
                                    BamPhim(bamPhim[pointerId]);
                                }
                            } else if (y >= 50 && x >= 225 && x < 575) {
                                // Subtracting number_key * 5 centres the visible window on the
                                // finger. Example: with 10 keys and x = 400, (400 - 225 - 50) / 10
                                // = 12.
                                int new_pos = (int) ((x - 225 - number_key * 5) / 10);
                                if (new_pos < 0) new_pos = 0;
                                // This keeps the window inside the 35 white keys, so the start
                                // stays between 0 and 35 - number_key.
                                if ((number_key + new_pos) > 35) new_pos = 35 - number_key;

                                if (barSelect == 1) {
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
                                // The drum pads are rectangles tested in order, and the first
                                // match wins where two overlap. For example, x 258 to 370 at y 232
                                // to 237 gives 69, not 63. Since y is at least 100 here, pads
                                // listed from y 50 actually start at 100.
                                if (y >= 363 && y < 480 && x >= 10 && x < 200) phim = 61;
                                else if (y >= 238 && y < 363 && x >= 10 && x < 200) phim = 67;
                                else if (y >= 50 && y < 238 && x >= 20 && x < 258) phim = 62;
                                else if (y >= 232 && y < 457 && x >= 200 && x < 370) phim = 69;
                                else if (y >= 86 && y < 237 && x >= 258 && x < 409) phim = 63;
                                else if (y >= 232 && y < 480 && x >= 370 && x < 606) phim = 64;
                                else if (y >= 75 && y < 227 && x >= 414 && x < 565) phim = 66;
                                else if (y >= 246 && y < 447 && x >= 606 && x < 790) phim = 65;
                                else if (y >= 50 && y < 240 && x >= 565 && x < 800) phim = 68;


                                if (phim != 0 && bamPhim[pointerId] != phim) {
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

                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP: {
                    // The up event describes only the pointer at actionIndex; the other pointers
                    // in the event are still down.
                    if (i == actionIndex) {
                        if (showInfo) {
                            // Popup buttons: y 295 to 348 opens this app's store page, y 348 to
                            // 402 opens a web page. Any up closes the popup.
                            if (x >= 250 && x < 550) {
                                if (y >= 295 && y < 348) {
                                    String str = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()).toString();
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                                    startActivity(browserIntent);
                                } else if (y >= 348 && y < 402) {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
                                    startActivity(browserIntent);
                                }
                            }
                            showInfo = false;
                            imagePopupInfo.imageView.setVisibility(View.GONE);
                            return;
                        }
                        // The finger's key is released first, so a finger lifted on a button does
                        // not leave its note held.
                        if (bamPhim[pointerId] != 0) {
                            NhaPhim(bamPhim[pointerId]);
                            bamPhim[pointerId] = 0;
                        }
                        // Top strip, read right to left: song list from 750, play/stop 700 to 750,
                        // hand 650 to 700, instrument 425 to 650, info 375 to 425.
                        if (y < 50) {
                            if (x >= 750) {
                                //choose Song
                                showSongList = !showSongList;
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
                                note_ms = 0;
                                isPlayingSong = !isPlayingSong;
                                RefreshPlayStopButton();
                                // Stopping also leaves hand mode and restores the normal
                                // hand_speed.
                                if (!isPlayingSong && hand) {
                                    hand = false;
                                    RefreshHand();
                                    hand_speed = 1;
                                }
                            } else if (x >= 650) {
                                //Hand
                                hand = !hand;
                                RefreshHand();
                                // Turning hand mode on slows the song to 0.60 and starts playback
                                // if it was stopped.
                                if (hand) {
                                    hand_next = true;
                                    hand_speed = (float) 0.60;
                                    if (!isPlayingSong) {
                                        note_current = -1;
                                        note_ms = 0;
                                        isPlayingSong = true;
                                        RefreshPlayStopButton();
                                    }
                                } else {
                                    hand_speed = 1;
                                    // If the song was waiting for a touch, the held keys are
                                    // pressed now so the song is not left stuck.
                                    if (!hand_next) {
                                        for (i = 0; i < bamPhimPlayingSong.length; ++i)
                                            if (bamPhimPlayingSong[i]) BamPhim(i + 1);
                                        hand_next = true;
                                    }
                                }
                            } else if (x >= 425) {
                                //sound_choose
                                if (sound_loaded[(sound + 1) % 7]) {
                                    sound = (sound + 1) % 7;
                                    OnOffBar();
                                } else {
                                    toast.show();
                                }
                            } else if (x >= 375) {
                                //info
                                showInfo = true;
                                imagePopupInfo.imageView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            switch (sound) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5: {
                                    if (y < 100) {
                                        if (x >= 128 && x < 178) {
                                            //chon bar
                                            if (bars != 1) {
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
                                        } else if (x >= 622 && x < 692) {
                                            //bar
                                            if (bars == 1) {
                                                bars = 2;
                                                imageBar.imageView.setImageResource(R.drawable.buttonbar1);
                                            } else {
                                                bars = 1;
                                                imageBar.imageView.setImageResource(R.drawable.buttonbar2);
                                                if (barSelect != 1) {
                                                    barSelect = 1;
                                                    imageSelectBar.imageView.setImageResource(R.drawable.buttonselectbar1);
                                                    RefreshBarPos();
                                                }
                                            }
                                            OnOffBar();
                                            RefreshBar12();
                                        } else if (x >= 178 && x < 220) {
                                            //back pos
                                            if (barSelect == 1) {
                                                if (bar1_pos > 0) bar1_pos--;
                                            } else {
                                                if (bar2_pos > 0) bar2_pos--;
                                            }
                                            RefreshBarPos();
                                        } else if (x >= 580 && x < 622) {
                                            //next pos
                                            if (barSelect == 1) {
                                                // These steps use the same limit as the slider:
                                                // start + number_key is never more than 35.
                                                if (bar1_pos + number_key < 35) bar1_pos++;
                                            } else {
                                                if (bar2_pos + number_key < 35) bar2_pos++;
                                            }
                                            RefreshBarPos();
                                        } else if (x >= 0 && x < 50) {
                                            // The visible key count stays between 10 and 35.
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

    int bars = 1;
    int bar1_pos = 14, bar2_pos = 4;
    int barSelect = 1;
    boolean isPlayingSong = false;
    int note_current = -1;
    int note_ms = 0;
    /**
     * Indexed by key number minus 1: keys 1 to 60 are piano keys and 61 to 69 are drum pads.
     */
    boolean[] bamPhimPlayingSong = new boolean[69];//index=0~68

    /**
     * Every key the song is holding is released before the button image changes, so a start or
     * stop never leaves notes sounding. The screen stays on only while a song plays.
     */
    private void RefreshPlayStopButton() {
        //clear key
        int i;
        for (i = 0; i < bamPhimPlayingSong.length; ++i) {
            if (bamPhimPlayingSong[i]) {
                NhaPhim(i + 1);
                bamPhimPlayingSong[i] = false;
            }
        }
        if (isPlayingSong) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            imagePlayStop.imageView.setImageResource(R.drawable.buttonstop);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            imagePlayStop.imageView.setImageResource(R.drawable.buttonplay);
        }
    }

    /**
     * The key held by each pointer id; 0 means that pointer holds none.
     */
    int[] bamPhim = new int[10];

    /**
     * Turns a white-key column into a chromatic key number. Columns 0 to 34 are 35 white keys
     * across 5 octaves, and each octave of 12 numbers repeats the pattern 1, 3, 5, 6, 8, 10, 12.
     * Example: key_width 80, pos 14, x = 200 gives 2.5 + 14 = 16, which is key 29. Columns outside
     * 0 to 34 return 0.
     */
    private int X800toPhimTrang(int x800, int pos) {
        int phim = 0;
        switch ((int)(x800 / key_width+pos)) {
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
        return phim;
    }

    /**
     * The half-key shift puts column c between white columns c - 1 and c. Example: key_width 80,
     * pos 14, x = 100 gives (100 + 40) / 80 + 14 = 15, which is key 26. Where two white keys have
     * no black key between them, the column returns the left white key's number, as in column 3,
     * which gives 5. Column 0 returns 0.
     */
    private int X800toPhimDen(int x800, int pos) {
        int phim = 0;
        switch ((int)((x800 + key_width / 2) / key_width+pos)) {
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

    float speed = 1.0f;
    int number_key = 10;
    /**
     * Set once here from the starting 10 keys: 800 / 10 = 80 layout units per white key.
     */
    float key_width = 800.0f / number_key;
    boolean hand = false, hand_next = true;
    float hand_speed = 1.0f;
}
