package cn.qssq666.voiceutil.record;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for voiceutil's recorder interface, which no registry here serves.
 */
public interface RecordManagerI {

    /** Starts recording into a new file; stops by itself after maxSeconds. */
    void startRecordCreateFile(int maxSeconds) throws IOException;

    void stopRecord();

    /** Seconds recorded: so far while recording, else by the last recording. */
    long getCurrenttime();

    /** The file of the last recording. */
    File getFile();

    void setOnTimeOutStopListener(OnTimeOutStopListener listener);

    /** Called when a recording stops at its time limit; its file is then complete. */
    interface OnTimeOutStopListener {
        void onStop();
    }
}
