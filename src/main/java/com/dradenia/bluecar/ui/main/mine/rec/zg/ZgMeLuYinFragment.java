/*
 * Shows a paged, filterable list of recordings and plays a chosen one in an inline player bar. The
 * presenter delivers pages through setListData or setEmpty. Pull-to-refresh and the reset and
 * search bus events reload page 1, and scrolling to the end requests the next page. Tapping a row
 * only stores its URL and shows the bar; the pause1 button then creates, pauses or resumes the
 * MediaPlayer. A SeekBarThread copies the play position to the seek bar until playback stops, the
 * user drags, or onDestroy releases the player.
 */
package com.dradenia.bluecar.ui.main.mine.rec.zg;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.FineSoundBean;
import com.example.peng_mvp_library.base.BaseFragment;
import com.dradenia.bluecar.R;

import java.util.ArrayList;

public class ZgMeLuYinFragment extends BaseFragment<ZgMeLuYinPresenter, ZgMeLuYinModel>
        implements ZgMeLuYinContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        SeekBar.OnSeekBarChangeListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Mirrors the adapter's rows so the click handler can look up a row's recording by its
     * position.
     */
    public ArrayList<FineSoundBean> fineSoundBeans = new ArrayList<>();
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tvRecordTime)
    TextView tvRecordTime;
    @BindView(R.id.pause1)
    ImageView pause1;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.ll_mp3)
    LinearLayout llMp3;
    private MediaPlayer mediaPlayer;
    @BindView(R.id.m_current)
    TextView mCurrent;
    @BindView(R.id.m_total)
    TextView mTotal;
    /**
     * Play position in milliseconds saved on pause, and restored with seekTo when the same
     * recording resumes.
     */
    private int time;
    /**
     * True only while pause1 has paused the current player, so the next tap resumes it instead of
     * building a new player from mp3Url.
     */
    private boolean flage = false;
    private String mp3Url;
    private Thread thread;
    /**
     * True while the user drags the seek bar, which makes SeekBarThread exit so it does not move
     * the thumb under the finger.
     */
    private boolean isChanging = false;// 互斥变量

    /**
     * Current filter values. Here "0" and empty strings mean no advisor or time filter; the bus
     * events below overwrite them.
     */
    private String uid = "0";
    private String startTime = "";
    private String endTime = "";

    private BaseQuickAdapter<FineSoundBean, BaseViewHolder> mFineSoundAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_luyin;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        mediaPlayer = new MediaPlayer();
        progress.setOnSeekBarChangeListener(this);
        // Each bus event carries its value as an Object, cast to String here.
        mPresenter.mRxManager.on("uid", (o) -> uid = (String)o);
        mPresenter.mRxManager.on("startTime", (o) -> startTime = (String)o);
        mPresenter.mRxManager.on("endTime", (o) -> endTime = (String)o);

        // 重置
        mPresenter.mRxManager.on("reset", (o) -> {
            uid= "0";
            startTime = "";
            endTime = "";
            // Reset clears all three filters and reloads page 1 unfiltered.
            mPresenter.getFirstPage(uid, startTime, endTime);
        });
        mPresenter.mRxManager.on("search", (o) -> {
            // Search needs an advisor, a start time and an end time; if any is missing, only a
            // toast is shown and no request is made.
            if(uid.equals("0")){
                showToast("请选择顾问");
            }else if(TextUtils.isEmpty(startTime)){
                showToast("请选择开始时间");
            }else if(TextUtils.isEmpty(endTime)){
                showToast("请选择结束时间");
            }else{
                // 搜索
                mPresenter.getFirstPage(uid,startTime,endTime);
            }

        });

    }

    private void initRefreshLayout() {
        // The spinner stays on until the first reply reaches setListData, setEmpty or
        // showDataException.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    public static ZgMeLuYinFragment newInstance() {
        return new ZgMeLuYinFragment();
    }

    @Override
    public void initData() {
        super.initData();
        initAdapter();
    }
    @Override
    public void onRefresh() {
        mPresenter.getFirstPage(uid,startTime,endTime);
    }

    private void initAdapter() {
        mFineSoundAdapter = new BaseQuickAdapter<FineSoundBean, BaseViewHolder>(R.layout.item_record) {
            @Override
            protected void convert(BaseViewHolder helper, FineSoundBean item) {
                helper.setText(R.id.tvBuy, item.getName());
                // Keeps only the first ten characters of the add time, so each value must be at
                // least that long.
                helper.setText(R.id.tvBuyTime,item.getF_addtime().substring(0,10));
                helper.setText(R.id.tvSalesName,item.getName());
                helper.setText(R.id.tvPlaybackNumber,item.getF_listen_num());
                // The record icon is hidden when the item has no recording URL, either null or
                // empty.
                helper.setVisible(R.id.ivRecord, (item.getF_record()==null||item.getF_record().equals(""))?false:true);
                helper.addOnClickListener(R.id.list);
            }
        };
        mFineSoundAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.list:// 选择录音并显示播放栏
                    // Choosing a row stores the URL, pauses any current recording and shows the
                    // player bar. Playback starts on the pause1 tap.
                    mp3Url = fineSoundBeans.get(position).getF_record();
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    // Clearing flage makes the next pause1 tap create a fresh player for the new
                    // URL instead of resuming the old recording.
                    flage = false;
                    pause1.setImageResource(R.drawable.bofang);
                    tvTime.setText(fineSoundBeans.get(position).getF_addtime());
                    llMp3.setVisibility(View.VISIBLE);
                    break;
            }
        });
        mFineSoundAdapter.openLoadAnimation();
        // Scrolling to the end of the list calls onLoadMoreRequested, which asks the presenter for
        // the next page.
        mFineSoundAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mFineSoundAdapter);
        recyclerView.setFocusable(false);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getNextPage(uid,startTime,endTime);
    }

    @Override
    public void setEmpty() {
        mSwipeRefreshLayout.setRefreshing(false);
        // An empty page ends load-more, so scrolling no longer requests further pages.
        mFineSoundAdapter.loadMoreEnd();
    }

    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        mFineSoundAdapter.loadMoreEnd();
    }

    @Override
    public void setListData(int page, ArrayList<FineSoundBean> fineSoundBean) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (fineSoundBean == null) {
            mFineSoundAdapter.loadMoreEnd();
        } else {
            // Page 1 replaces both the adapter data and the mirror list; later pages append to
            // both.
            if (page == 1) {
                fineSoundBeans.clear();
                mFineSoundAdapter.setNewData(fineSoundBean);
            } else {
                mFineSoundAdapter.addData(fineSoundBean);
            }
            fineSoundBeans.addAll(fineSoundBean);
            // The model asks for 10 items per page, so a shorter page is the last one. For
            // example, 7 items ends load-more, while 10 allows another request.
            if (fineSoundBean.size() < 10) {
                mFineSoundAdapter.loadMoreEnd();
            } else {
                mFineSoundAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Uses the same lock as SeekBarThread, so the thread cannot query the player while it is
        // being released. Setting released makes the thread's next check exit.
        synchronized (this) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();

            }
            mediaPlayer.release();
            released = true;
        }
        super.onDestroy();


    }

    /**
     * Set when onPause paused a playing recording, so onResume starts only that one again.
     */
    private boolean resumeOnReturn;

    /**
     * Set once onDestroy has released the player, so SeekBarThread stops touching it.
     */
    private boolean released;

    @Override
    public void onResume() {
        super.onResume();
        if(mediaPlayer!=null){
            // Restarts only a recording that onPause paused itself. A new poller thread is needed
            // because the old one exited when playback paused.
            if (resumeOnReturn) {
                mediaPlayer.start();
                thread = new Thread(new SeekBarThread());
                thread.start();
                resumeOnReturn = false;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if(mediaPlayer!=null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                resumeOnReturn = true;
            }
        }

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
        // Updates the elapsed label for both user drags and the poller's updates.
        mCurrent.setText(ShowTime(progressValue));
    }

    //开始拖动
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isChanging = true;
    }

    //停止拖动
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mCurrent.setText(ShowTime(seekBar.getProgress()));

        //当拖动停止后，控制MediaPlayer跳到指定位置进行播放
        mediaPlayer.seekTo(seekBar.getProgress());
        // The poller exited when dragging began, so a new one is started. It stops at once if the
        // player is not playing.
        isChanging = false;
        thread = new Thread(new SeekBarThread());
        thread.start();
    }

    /**
     * 将毫秒数转换为 mm:ss 显示格式
     */
    public String ShowTime(int time) {
        // Converts milliseconds to minutes and seconds, and hours are not shown. For example,
        // 125000 gives 125 s and prints "02:05". Because minute %= 60, 3725000 also prints
        // "02:05".
        time /= 1000;
        int minute = time / 60;
        int hour = minute / 60;

        int second = time % 60;
        minute %= 60;
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * Polls the player every 100 ms under the fragment's lock and copies its position to the seek
     * bar. Because the seek bar's max is the duration, progress equals position.
     */
    class SeekBarThread implements Runnable {

        @Override
        public void run() {
            while (true) {
                synchronized (ZgMeLuYinFragment.this) {
                    // The released check comes first so a released player is never asked whether
                    // it is playing.
                    if (released || isChanging || !mediaPlayer.isPlaying()) {
                        break;
                    }
                    // 将SeekBar位置设置到当前播放位置
                    progress.setProgress(mediaPlayer.getCurrentPosition());
                }
                try {
                    // 每100毫秒更新一次位置
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(pause1, (none) -> {
            if (mediaPlayer.isPlaying()) {
                time = mediaPlayer.getCurrentPosition();// 获取当前位置
                mediaPlayer.pause();
                // 暂停播放
                pause1.setImageResource(R.drawable.bofang);
                flage = true;
            } else {
                if (flage) {
                    // Resumes the paused player and jumps back to the position saved when it was
                    // paused.
                    mediaPlayer.start();
                    mediaPlayer.seekTo(time);
                    pause1.setImageResource(R.drawable.zanting);
                    flage = false;
                } else {
                    // Builds a new player from the selected URL. With no URL, or if creation
                    // returns null, the tap does nothing and no poller starts.
                    MediaPlayer created = TextUtils.isEmpty(mp3Url) ? null : MediaPlayer.create(mContext, Uri.parse(mp3Url));
                    if (created == null) {
                        return;
                    }
                    // The old player is released before being replaced, so only one player is held
                    // at a time.
                    mediaPlayer.release();
                    mediaPlayer = created;
                    // The seek bar's range is the duration in milliseconds, so seekTo can take its
                    // progress directly.
                    progress.setMax(mediaPlayer.getDuration());
                    mTotal.setText(ShowTime(mediaPlayer.getDuration()));
                    // 开始播放
                    mediaPlayer.start();
                    pause1.setImageResource(R.drawable.zanting);
                }
            }
            // A poller starts after every pause1 tap; after a pause it exits at its first check
            // because nothing is playing.
            thread = new Thread(new SeekBarThread());
            thread.start();
        });
        subscribeClick(ivStop, (none) -> {
            // 停止播放
            mediaPlayer.stop();
            // After a stop, the next pause1 tap must create a new player from mp3Url, so flage is
            // cleared.
            flage = false;
            pause1.setImageResource(R.drawable.bofang);
            progress.setProgress(0);
        });
    }
}
