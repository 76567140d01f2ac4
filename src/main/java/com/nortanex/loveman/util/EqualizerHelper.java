/*
 * Attaches an enabled Equalizer to a MediaPlayer's audio session and exposes its band count and
 * band levels.
 */
package com.nortanex.loveman.util;

import android.annotation.TargetApi;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;

@TargetApi(9)
public class EqualizerHelper {

    private final Equalizer equalizer;

    public EqualizerHelper(MediaPlayer player) {
        Equalizer equalizer = new Equalizer(0, player.getAudioSessionId());
        equalizer.setEnabled(true);
        this.equalizer = equalizer;
    }

    public short getBandCount() {
        return equalizer.getNumberOfBands();
    }

    /**
     * Band indexes run from 0 to getBandCount() - 1; the level goes to Equalizer.setBandLevel
     * unchanged.
     */
    public void setBandLevel(short band, short stepLevel) {
        equalizer.setBandLevel(band, stepLevel);
    }

}
