/*
 * Lets the user record a voice clip by holding a button, play it back, and post it in two network
 * steps. Pressing ivYuYin starts the record manager and the chronometer; releasing it keeps the
 * clip in mAudioFile if it is long enough. The record manager's time-out listener also sets
 * mAudioFile. Tapping tvPost sends that file through the presenter's upload. The server's reply
 * comes back into upload(List), which calls postilPost with fr_id, type, the first returned string
 * and the recorded length. The final reply shows its message and closes the screen. mAudioFile,
 * recordManager and isPlaying are shared between the touch, click and playback paths.
 */
package com.dradenia.bluecar.ui.main.measure;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qssq666.voiceutil.record.MediaType;
import cn.qssq666.voiceutil.record.RecordFactory;
import cn.qssq666.voiceutil.record.RecordManagerI;
import cn.qssq666.voiceutil.utils.MediaDirectoryUtils;

import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.utils.Logg;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.uitls.PlayEngine;
import com.dradenia.bluecar.widget.MUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ZhuGuanActivity extends BaseActivity<ZhuGuanPresenter, ZhuGuanModel> implements ZhuGuanContract.View {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.record_audio_chronometer_time)
    Chronometer mChronometerTime;
    @BindView(R.id.ivYuYin)
    ImageView ivYuYin;
    @BindView(R.id.tvLuYinTime)
    TextView tvLuYinTime;
    @BindView(R.id.tvPost)
    TextView tvPost;
    /**
     * Read from the launching intent in initView and sent unchanged as fr_id in postilPost; it is
     * null if the intent lacks that extra.
     */
    private String fr_id;


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhu_guan;
    }

    @BindView(R.id.flLuYin)
    FrameLayout flLuYin;
    @BindView(R.id.ll_luyin)
    LinearLayout llLuyin;
    @BindView(R.id.ivLuYin)
    ImageView ivLuYin;
    /**
     * Kept so the previous player can be released before the next playback and again in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set true when play begins and back to false on completion, error or a failed prepare; while
     * it is true, taps on ivLuYin are ignored.
     */
    private boolean isPlaying = false;
    private AnimationDrawable animationDrawable;
    /**
     * The empty default is replaced in initView by the intent extra, which may be null, and is
     * sent as fr_type.
     */
    private String type = "";

    //录制相关
    private RecordManagerI recordManager;
    /**
     * Picks which RecordFactory instance getRecordManager builds; it is read only on the first
     * call, so changing it later has no effect.
     */
    MediaType mediaType = MediaType.MP3;//MP3是默认

    @Override
    public void initView(Bundle savedInstanceState) {
        tvLuYinTime.setVisibility(View.GONE);
        fr_id = getIntent().getStringExtra("fr_id");
        type = getIntent().getStringExtra("type");
        //提前创建好录音缓存目录
        MediaDirectoryUtils.getCachePath().mkdirs();
        ivYuYin.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Toast.makeText(getContext(), "开始录音...", Toast.LENGTH_SHORT).show();
                        // Resetting the base to the current elapsed time makes the chronometer
                        // count from zero for each press.
                        mChronometerTime.setBase(SystemClock.elapsedRealtime());
                        mChronometerTime.start();
                        try {

                            getRecordManager().startRecordCreateFile(60);

                        } catch (IOException e) {
                            // Stops the manager when the file cannot be created, so it is not left
                            // half started.
                            getRecordManager().stopRecord();
                            e.printStackTrace();
                            Toast.makeText(ZhuGuanActivity.this, "无法录制 " + e.toString(), Toast.LENGTH_SHORT).show();

                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        Toast.makeText(getContext(), "录音结束...", Toast.LENGTH_SHORT).show();
                        // A clip is rejected when the manager's counter reads below 2, for example
                        // 1 at release; in that case mAudioFile keeps its earlier value and
                        // flLuYin stays as it was.
                        if (getRecordManager().getCurrenttime() < 2) {
                            getRecordManager().stopRecord();
                            mChronometerTime.stop();
                            Toast.makeText(ZhuGuanActivity.this, "录音时间太短", Toast.LENGTH_SHORT).show();

                        } else {
                            getRecordManager().stopRecord();
                            // This is one of only two places that set mAudioFile, so playback and
                            // posting use the last accepted clip.
                            mAudioFile = getRecordManager().getFile();
                            flLuYin.setVisibility(View.VISIBLE);
                            // The chronometer text is copied before it is stopped, so the shown
                            // length matches the recording.
                            tvLuYinTime.setText(mChronometerTime.getText().toString());
                            mChronometerTime.stop();
                        }
                        break;
                }
                // Consuming every event keeps this view receiving ACTION_UP after its ACTION_DOWN.
                return true;
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvPost, R.id.ll_luyin, R.id.ivLuYin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvPost:
                //上传录音
                List<MultipartBody.Part> parts = new ArrayList<>();
                // mAudioFile is assigned on release of the record button and in the
                // OnTimeOutStopListener set up in getRecordManager.
                RequestBody photoRequestBody = RequestBody.create(okhttp3.MediaType.parse("data/*"), mAudioFile);
                // The part goes under the form field "file[]" and uses the recorded file's own
                // name.
                MultipartBody.Part photoPart = MultipartBody.Part.createFormData("file[]", mAudioFile.getName(), photoRequestBody);
                parts.add(photoPart);
                if (parts.size() != 0) {
                    // The server's reply comes back through the presenter into upload(List), which
                    // starts the second request.
                    mPresenter.upload(parts);
                }
                break;
            case R.id.ivLuYin:
                // Ignores the tap while a clip is already playing, so no second player or
                // animation is started.
                if (!isPlaying) {
                    playAnim(true);
                    play();
                }
                break;

        }

    }

    /**
     * With true, it swaps in record_1 and starts it as an AnimationDrawable. With false, it stops
     * whatever drawable ivLuYin holds, so that drawable must still be the animation, and then
     * shows shouji.
     */
    private void playAnim(boolean isPlay) {
        Logg.i("isPlay" + isPlay);
        if (isPlay) {
            ivLuYin.setImageResource(R.drawable.record_1);
            animationDrawable = (AnimationDrawable) ivLuYin.getDrawable();
            animationDrawable.start();
        } else {
            animationDrawable = (AnimationDrawable) ivLuYin.getDrawable();
            animationDrawable.stop();
            ivLuYin.setImageResource(R.drawable.shouji);
        }
    }

    private void play() {
        isPlaying = true;
        try {
            if (mediaPlayer != null) {
                // Frees the previous player's native resources before a new one replaces the
                // reference.
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(mAudioFile.getAbsolutePath());
            // prepare runs synchronously on the calling thread and throws IOException if the file
            // cannot be read.
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlaying = false;
                    playAnim(false);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    showToast("播放错误");
                    isPlaying = false;
                    playAnim(false);
                    // Returning true keeps MediaPlayer from calling the OnCompletionListener, so
                    // the animation is reset only once.
                    return true;
                }
            });
        } catch (IOException e) {
            // Clears the flag so a later tap can try again.
            isPlaying = false;
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the record manager, the shared play engine and this screen's player when the
        // activity goes away.
        RecordFactory.release(recordManager);
        PlayEngine.destory();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // The reference is cleared after release so the released player is never reused.
            mediaPlayer = null;
        }
    }

    private File mAudioFile;

    @Override
    public void upload(List<String> list) {
        // The first element of the server's list is sent as fr_file, so the list must not be
        // empty; the manager's current time is sent as postil_time.
        mPresenter.postilPost(MUtils.getToken(), fr_id, list.get(0), String.valueOf(getRecordManager().getCurrenttime()), type);
    }

    @Override
    public void postilPost(String mag) {
        Toast.makeText(getContext(), mag, Toast.LENGTH_SHORT).show();
        // The screen closes after showing the server's message.
        finish();
    }

    /**
     * 按 mediaType 创建录音管理器, 只创建一次
     *
     * @return
     */
    public RecordManagerI getRecordManager() {
        if (recordManager == null) {


            // With the default MP3, the MP3 record instance is created.
            switch (mediaType) {
                case AAC:
                    recordManager = RecordFactory.getAAcRocrdInstance();
                    break;
                case WAV:
                    recordManager = RecordFactory.getWavRecordInstance();
                    break;
                case MP3:
                    recordManager = RecordFactory.getMp3RecordInstance();
                    break;
                case WAV_TO_MP3:
                    recordManager = RecordFactory.getWavRecordMp3OutInstance();
                    break;
                case AMR:
                    recordManager = RecordFactory.getAmrRocrdInstance();
                    break;
            }
            // When the manager stops on its own, the clip is taken from it here, because no
            // ACTION_UP handling ran.
            recordManager.setOnTimeOutStopListener(new RecordManagerI.OnTimeOutStopListener() {
                @Override
                public void onStop() {
                    mAudioFile = recordManager.getFile();
                    File desFile = MediaDirectoryUtils.getTempMp3FileName();
                    try {
                        // createNewFile makes an empty file at the temporary name and does nothing
                        // if one already exists; a failure is only printed.
                        desFile.createNewFile();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });


        }
        return recordManager;
    }

}
