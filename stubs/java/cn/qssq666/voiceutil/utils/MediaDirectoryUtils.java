package cn.qssq666.voiceutil.utils;

import java.io.File;

/**
 * Stand-in for voiceutil's directory helper, which no registry here serves. The files live under
 * java.io.tmpdir, which Android points at the app's cache directory.
 */
public class MediaDirectoryUtils {

    /** The directory of the recordings (may not exist yet). */
    public static File getCachePath() {
        return new File(System.getProperty("java.io.tmpdir"), "voice");
    }

    /** A new, not yet created .mp3 file name in the cache directory. */
    public static File getTempMp3FileName() {
        return new File(getCachePath(), "temp_" + System.currentTimeMillis() + ".mp3");
    }
}
