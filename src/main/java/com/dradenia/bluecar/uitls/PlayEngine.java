package com.dradenia.bluecar.uitls;

import android.media.MediaPlayer;

/**
 * <p>描述：全局播放器，随界面一起释放</p>
 */
public class PlayEngine {
    private static MediaPlayer sMediaPlayer;

    /**
     * Releases the shared player, if one is held.
     */
    public static void destory() {
        if (sMediaPlayer != null) {
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
    }
}
