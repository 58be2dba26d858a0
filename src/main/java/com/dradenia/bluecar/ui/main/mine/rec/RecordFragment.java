/*
 * Shows a pull-to-refresh, paged list of FineSoundBean recordings with a player bar for the chosen
 * row. Refresh and load-more requests go to RecordPresenter with a fixed uid and empty time
 * bounds. Its replies through setListData, setEmpty or showDataException stop the spinner and set
 * whether more pages remain. Selecting a row stores its address; the play button pauses, resumes
 * or loads that address into a MediaPlayer, and starts a SeekBarThread that copies the position
 * into the SeekBar every 100 ms. The player and flags are shared with that thread, which reads
 * them under the fragment's monitor, the same monitor onDestroy holds while releasing the player.
 */
package com.dradenia.bluecar.ui.main.mine.rec;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

/**
 * description：录音
 */

public class RecordFragment extends BaseFragment<RecordPresenter, RecordModel> implements
        RecordContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.tvRecordTime)
    TextView tvRecordTime;

    @BindView(R.id.m_current)
    TextView mCurrent;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.m_total)
    TextView mTotal;
    @BindView(R.id.pause1)
    ImageView pause1;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.ll_mp3)
    LinearLayout llMp3;
    /**
     * Holds the adapter's rows in the same order, so the clicked position indexes the right bean.
     */
    public ArrayList<FineSoundBean> fineSoundBeans = new ArrayList<>();
    private BaseQuickAdapter<FineSoundBean, BaseViewHolder> mFineSoundAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initRefreshLayout();

        // A player exists before any recording is chosen, so isPlaying and stop calls always have
        // an object.
        mediaPlayer = new MediaPlayer();
        progress.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        initAdapter();
    }

    /**
     * 刷新
     */
    private void initRefreshLayout() {
        // The spinner stays on until one of the presenter callbacks turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, RecordFragment.class);
        return intent;
    }

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }


    /**
     * 适配器
     */
    private void initAdapter() {
        mFineSoundAdapter = new BaseQuickAdapter<FineSoundBean, BaseViewHolder>(R.layout.item_record) {
            @Override
            protected void convert(BaseViewHolder helper, FineSoundBean item) {

                helper.setText(R.id.tvBuy, item.getName());
                // Shows the first ten characters of the add time; a shorter value makes substring
                // throw.
                helper.setText(R.id.tvBuyTime, item.getF_addtime().substring(0, 10));
                helper.setText(R.id.tvSalesName, item.getName());
                helper.setText(R.id.tvPlaybackNumber, item.getF_listen_num());

                // The record icon is visible only for rows with a non-empty recording address.
                helper.setVisible(R.id.ivRecord, item.getF_record() != null && !item.getF_record().equals(""));
                helper.addOnClickListener(R.id.list);
            }

        };
        mFineSoundAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.list:
                    // Choosing a row stores its address, pauses any current recording and shows
                    // the player bar. Loading waits for the next play press.
                    mp3Url = fineSoundBeans.get(position).getF_record();
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    // With flage cleared, the next play press loads the chosen address instead of
                    // resuming the earlier recording.
                    flage = false;
                    pause1.setImageResource(R.drawable.bofang);
                    tvTime.setText(fineSoundBeans.get(position).getF_addtime());

                    llMp3.setVisibility(View.VISIBLE);

                    break;

            }
        });

        mFineSoundAdapter.openLoadAnimation();
        mFineSoundAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mFineSoundAdapter);
        recyclerView.setFocusable(false);
    }

    /**
     * Sent unchanged with every refresh and next-page request.
     */
    private String uid = "0";
    private String startTime = "";
    private String endTime = "";

    @Override
    public void onRefresh() {
        mPresenter.getFirstPage(uid, startTime, endTime);

    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getNextPage(uid, startTime, endTime);
    }

    @Override
    public void setEmpty() {
        // Ends load-more so no further pages are requested after an empty reply.
        mSwipeRefreshLayout.setRefreshing(false);
        mFineSoundAdapter.loadMoreEnd();
    }

    @Override
    public void showDataException(String errorMsg) {
        super.showDataException(errorMsg);
        mSwipeRefreshLayout.setRefreshing(false);
        mFineSoundAdapter.loadMoreEnd();
    }

    ArrayList<FineSoundBean> beans = new ArrayList<>();

    @Override
    public void setListData(int page, ArrayList<FineSoundBean> beans) {
        this.beans = beans;
        mSwipeRefreshLayout.setRefreshing(false);
        // A null page counts as the last page.
        if (beans == null) {
            mFineSoundAdapter.loadMoreEnd();
        } else {
            // Page one replaces both lists; later pages append to both, so adapter positions match
            // fineSoundBeans indexes.
            if (page == 1) {
                fineSoundBeans.clear();
                mFineSoundAdapter.setNewData(beans);
            } else {
                mFineSoundAdapter.addData(beans);
            }
            fineSoundBeans.addAll(beans);

            // Matches the page size of ten in RecordModel: a page of 4 rows ends paging, a full
            // page of 10 allows another request.
            if (beans.size() < 10) {
                mFineSoundAdapter.loadMoreEnd();
            } else {
                mFineSoundAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * 播放录音
     */


    private String mp3Url;
    /**
     * True only after the play button paused playback; it selects the resume branch.
     */
    private boolean flage = false;
    /**
     * Position in milliseconds saved at the pause press.
     */
    private int time;
    private MediaPlayer mediaPlayer;

    @Override
    public void onDestroy() {
        // SeekBarThread checks released under this same monitor, so it cannot read the player
        // while it is being released.
        synchronized (this) {
            if (mediaPlayer.isPlaying()) {
                //停止播放
                mediaPlayer.stop();
            }
            //释放MediaPlayer
            mediaPlayer.release();
            released = true;
        }
        super.onDestroy();
    }

    /**
     * Set once onDestroy has released the player, so SeekBarThread stops touching it.
     */
    private boolean released;

    /**
     * Set when onPause paused a playing recording, so onResume starts only that one again.
     */
    private boolean resumeOnReturn;

    @Override
    public void onResume() {
        super.onResume();

        // Restarts only playback that onPause stopped, with a new updater because the previous one
        // exited when playback paused.
        if (mediaPlayer != null && resumeOnReturn) {
            mediaPlayer.start();
            thread = new Thread(new SeekBarThread());
            thread.start();
            resumeOnReturn = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            //停止播放
            mediaPlayer.pause();
            resumeOnReturn = true;
        }
    }

    private Thread thread;

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // Drags and thread updates both land here; values are milliseconds since the maximum is
        // the duration.
        mCurrent.setText(ShowTime(value));
    }


    private boolean isChanging = false;//互斥变量，防止进度条与定时器冲突。

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A running SeekBarThread sees this flag and exits, leaving the thumb to the user.
        isChanging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mCurrent.setText(ShowTime(seekBar.getProgress()));
        // Seeks to the dragged position, then starts a new updater to replace the one that exited.
        mediaPlayer.seekTo(seekBar.getProgress());
        isChanging = false;
        thread = new Thread(new SeekBarThread());
        thread.start();
    }

    /**
     * Converts milliseconds to mm:ss: 65000 gives 65 seconds, so minute 1 and second 5, shown as
     * "01:05"; hours are removed by minute %= 60.
     */
    public String ShowTime(int time) {
        /*设置并显示时间*/
        int seconds = time / 1000;
        int minute = seconds / 60;
        int hour = minute / 60;
        int second = seconds % 60;
        minute %= 60;
        return String.format("%02d:%02d", minute, second);
    }

    class SeekBarThread implements Runnable {

        @Override
        public void run() {
            // Stops when released is set, a drag is in progress or playback ends; the sleep runs
            // outside the lock so other callers can take it.
            while (true) {
                synchronized (RecordFragment.this) {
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

        subscribeClick(pause1, o -> {

            // Playing pauses and saves the position; paused by this button resumes; otherwise the
            // selected address is loaded.
            if (mediaPlayer.isPlaying()) {
                //暂停播放
                time = mediaPlayer.getCurrentPosition();

                mediaPlayer.pause();
                pause1.setImageResource(R.drawable.bofang);
                flage = true;
            } else if (flage) {
                // start followed by seekTo(time) continues from the saved position.
                mediaPlayer.start();
                mediaPlayer.seekTo(time);
                pause1.setImageResource(R.drawable.zanting);
                flage = false;
            } else {
                //重新播放前释放MediaPlayer
                MediaPlayer player = mp3Url == null ? null : MediaPlayer.create(mContext, Uri.parse(mp3Url));
                // When there is no address or it cannot be prepared, the current player is left
                // untouched and nothing plays.
                if (player == null) {
                    return;
                }
                // The old player is released only after the new one was created, so a failed load
                // keeps a usable player.
                mediaPlayer.release();
                mediaPlayer = player;
                // A range equal to the duration lets progress values be used directly as
                // millisecond positions.
                progress.setMax(mediaPlayer.getDuration());
                mTotal.setText(ShowTime(mediaPlayer.getDuration()));
                mediaPlayer.start();
                pause1.setImageResource(R.drawable.zanting);
            }

            // Started after every branch; after a pause it exits on its first check.
            thread = new Thread(new SeekBarThread());
            thread.start();
        });

        subscribeClick(ivStop, o -> {
            //停止播放
            mediaPlayer.stop();
            // A stopped player must be prepared before playing again, so the next play press
            // rebuilds it from mp3Url.
            flage = false;
            pause1.setImageResource(R.drawable.bofang);
            progress.setProgress(0);
        });
    }
}
