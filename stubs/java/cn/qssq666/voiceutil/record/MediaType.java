package cn.qssq666.voiceutil.record;

/**
 * Stand-in for voiceutil's recording formats, which no registry here serves; see {@link RecordFactory}
 * for what each records with Android's MediaRecorder.
 */
public enum MediaType {
    AAC, WAV, MP3, WAV_TO_MP3, AMR
}
