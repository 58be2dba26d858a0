package cn.qssq666.voiceutil.record;

import android.media.MediaRecorder;

/**
 * Stand-in for voiceutil's recorder factory, which no registry here serves. Every recorder uses
 * Android's MediaRecorder, which cannot write WAV or MP3: those recorders, like the AAC one, record
 * AAC in an .m4a file; the AMR recorder writes .amr.
 */
public class RecordFactory {

    public static RecordManagerI getAAcRocrdInstance() {
        return aac();
    }

    public static RecordManagerI getWavRecordInstance() {
        return aac();
    }

    public static RecordManagerI getMp3RecordInstance() {
        return aac();
    }

    public static RecordManagerI getWavRecordMp3OutInstance() {
        return aac();
    }

    public static RecordManagerI getAmrRocrdInstance() {
        return new MediaRecorderManager(MediaRecorder.OutputFormat.AMR_NB, MediaRecorder.AudioEncoder.AMR_NB, ".amr");
    }

    private static RecordManagerI aac() {
        return new MediaRecorderManager(MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.AudioEncoder.AAC, ".m4a");
    }

    /** Ends the recorder's recording, if any; null (no recorder was made) is allowed. */
    public static void release(RecordManagerI recordManager) {
        if (recordManager != null) {
            ((MediaRecorderManager) recordManager).release();
        }
    }
}
