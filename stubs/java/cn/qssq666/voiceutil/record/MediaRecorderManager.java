package cn.qssq666.voiceutil.record;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

import cn.qssq666.voiceutil.utils.MediaDirectoryUtils;

/**
 * Part of the voiceutil stand-in: records the microphone with Android's MediaRecorder into a new file
 * in MediaDirectoryUtils.getCachePath().
 */
class MediaRecorderManager implements RecordManagerI {
    private final int mOutputFormat;
    private final int mAudioEncoder;
    private final String mExtension;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private long mStopTime;
    private OnTimeOutStopListener mListener;

    MediaRecorderManager(int outputFormat, int audioEncoder, String extension) {
        mOutputFormat = outputFormat;
        mAudioEncoder = audioEncoder;
        mExtension = extension;
    }

    /** A recording still running is stopped first. */
    @Override
    public void startRecordCreateFile(int maxSeconds) throws IOException {
        stopRecord();
        File dir = MediaDirectoryUtils.getCachePath();
        dir.mkdirs();
        mFile = new File(dir, "record_" + System.currentTimeMillis() + mExtension);
        MediaRecorder recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(mOutputFormat);
        recorder.setAudioEncoder(mAudioEncoder);
        recorder.setOutputFile(mFile.getAbsolutePath());
        recorder.setMaxDuration(maxSeconds * 1000);
        recorder.setOnInfoListener((mr, what, extra) -> {
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                stopRecord();
                if (mListener != null) {
                    mListener.onStop();
                }
            }
        });
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // e.g. no microphone or no permission: reported as the IOException callers expect.
            recorder.release();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        mRecorder = recorder;
        mStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder throws when nothing was recorded yet; the (empty) file is still the result.
        }
        mRecorder.release();
        mRecorder = null;
        mStopTime = SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrenttime() {
        return ((mRecorder != null ? SystemClock.elapsedRealtime() : mStopTime) - mStartTime) / 1000;
    }

    @Override
    public File getFile() {
        return mFile;
    }

    @Override
    public void setOnTimeOutStopListener(OnTimeOutStopListener listener) {
        mListener = listener;
    }

    /** Ends the recording, if any. */
    void release() {
        mListener = null;
        stopRecord();
    }
}
