/*
 * Shows a paged, filterable list of recordings and plays a chosen one with a seek bar. Filter
 * values arrive as named events on the presenter's RxManager and are reused for refresh, load-more
 * and search. The presenter answers through the View callbacks, which fill both the adapter and a
 * parallel list that click handlers index by position. A tap picks a recording for the player
 * panel, a long press opens a dialog that deletes or updates it, and the play button builds the
 * MediaPlayer on demand while SeekBarThread polls its position under the fragment's monitor.
 */
package com.dradenia.bluecar.ui.main.mine.rec.zg.zgr;

import android.annotation.SuppressLint;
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
import com.example.peng_library.bean.MineFineSoundBean;
import com.example.peng_mvp_library.base.BaseFragment;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.widget.DialogUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class ZgRecordFragment extends BaseFragment<ZgRecordPresenter, ZgRecordModel> implements ZgRecordContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SeekBar.OnSeekBarChangeListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter<MineFineSoundBean, BaseViewHolder> mMineFineSoundAdapter;
    /**
     * Mirrors the adapter's rows in the same order, so the position passed to click handlers
     * indexes it directly; setListData keeps the two in step.
     */
    public ArrayList<MineFineSoundBean> mineFineSoundBeans = new ArrayList<>();
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.m_current)
    TextView mCurrent;
    @BindView(R.id.m_total)
    TextView mTotal;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.pause1)
    ImageView pause1;
    @BindView(R.id.ll_mp3)
    LinearLayout llMp3;
    @BindView(R.id.tvRecordTime)
    TextView tvRecordTime;
    private MediaPlayer mediaPlayer;
    /**
     * True while playback is paused by the play button, so the next press resumes instead of
     * loading mp3Url again; picking a row or stopping clears it.
     */
    private boolean flage = false;
    /**
     * Playback position in milliseconds, saved at pause and sought back to on resume.
     */
    private int time;
    private Thread thread;
    /**
     * True while the user drags the seek bar; SeekBarThread exits when it sees this, so it does
     * not overwrite the dragged position.
     */
    private boolean isChanging = false;
    private String mp3Url;

    /**
     * 按条件查询的字段
     */
    private String uid = "0";
    /**
     * Empty start and end times, together with uid "0", are the unfiltered defaults that reset
     * restores and search rejects.
     */
    private String startTime = "";
    private String endTime = "";


    public static ZgRecordFragment newInstance() {
        return new ZgRecordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_luyin;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        // Created empty so that onPause, onDestroy and the stop button always have an instance to
        // call; the play button swaps in a player built for the chosen recording.
        mediaPlayer = new MediaPlayer();
        progress.setOnSeekBarChangeListener(this);

        // The uid, startTime and endTime events only store the filter, and nothing is fetched
        // until a search, reset, refresh or load-more uses it.
        mPresenter.mRxManager.on("uid", new Action1<Object>() {
            @Override
            public void call(Object o) {
                uid = (String) o;
            }
        });
        mPresenter.mRxManager.on("startTime", new Action1<Object>() {
            @Override
            public void call(Object o) {
                startTime = (String) o;

            }
        });
        mPresenter.mRxManager.on("endTime", new Action1<Object>() {
            @Override
            public void call(Object o) {
                endTime = (String) o;

            }
        });

        // Restores the unfiltered defaults, which are the same values the presenter's onStart
        // loads, and reloads page one.
        mPresenter.mRxManager.on("reset", new Action1<Object>() {
            @Override
            public void call(Object o) {
                uid = "0";
                startTime = "";
                endTime = "";
                mPresenter.getFirstPage(uid, startTime, endTime);
            }
        });

        mPresenter.mRxManager.on("search", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The checks run in order, so only the first missing filter is reported, and a
                // search needs all three before page one is requested.
                if (uid.equals("0")) {
                    showToast("请选择顾问");
                } else if (TextUtils.isEmpty(startTime)) {
                    showToast("请选择开始时间");
                } else if (TextUtils.isEmpty(endTime)) {
                    showToast("请选择结束时间");
                } else {
                    mPresenter.getFirstPage(uid, startTime, endTime);
                }
            }
        });
    }


    private void initRefreshLayout() {
        // The spinner starts on and stays on until setListData, setEmpty or showDataException
        // turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        initAdapter();
    }

    private void initAdapter() {
        mMineFineSoundAdapter = new BaseQuickAdapter<MineFineSoundBean, BaseViewHolder>(R.layout.item_record) {
            @SuppressLint("HandlerLeak")
            @Override
            protected void convert(BaseViewHolder helper, MineFineSoundBean item) {
                helper.setText(R.id.tvBuy, item.getName());
                // Keeps the first ten characters of the add time, so that time needs at least ten
                // characters or substring throws.
                helper.setText(R.id.tvBuyTime, item.getF_addtime().substring(0, 10));
                helper.setText(R.id.tvSalesName, item.getName());
                helper.setText(R.id.tvPlaybackNumber, item.getF_listen_num());
                // The record icon shows only when the row has a non-null, non-empty recording URL.
                helper.setVisible(R.id.ivRecord, item.getF_record() != null && !item.getF_record().equals(""));
                helper.addOnClickListener(R.id.list);
                helper.addOnLongClickListener(R.id.list);
            }
        };
        //长按
        mMineFineSoundAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.list:

                        // Confirm deletes the pressed row's recording and cancel updates it, both
                        // by its f_id, and the results come back through showdelSound and
                        // showSound.
                        DialogUtils dialog = new DialogUtils(mContext, "录音", mineFineSoundBeans.get(position).getF_record(), "删除", "优秀");
                        dialog.show();
                        dialog.setClicklistener(new DialogUtils.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                mPresenter.del_sound(mineFineSoundBeans.get(position).getF_id());
                                dialog.dismiss();
                            }

                            @Override
                            public void doCancel() {

                                mPresenter.update_sound(mineFineSoundBeans.get(position).getF_id());
                                dialog.dismiss();

                            }
                        });
                        break;
                }
                return true;
            }
        });
        mMineFineSoundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.list:
                        // Only selects the recording and reveals the player panel; clearing flage
                        // makes the next play press build a new player for this URL rather than
                        // resume the old one.
                        mp3Url = mineFineSoundBeans.get(position).getF_record();
                        flage = false;
                        tvTime.setText(mineFineSoundBeans.get(position).getF_addtime());
                        llMp3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        mMineFineSoundAdapter.openLoadAnimation();
        mMineFineSoundAdapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mMineFineSoundAdapter);
        recyclerView.setFocusable(false);
    }


    @Override
    public void onRefresh() {

        // Pull-to-refresh reuses the stored filter, so an active search stays in force.
        mPresenter.getFirstPage(uid, startTime, endTime);

    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getNextPage(uid, startTime, endTime);

    }


    @Override
    public void setEmpty() {
        mSwipeRefreshLayout.setRefreshing(false);
        // loadMoreEnd marks the list as fully loaded, so no further next-page requests follow.
        mMineFineSoundAdapter.loadMoreEnd();
    }

    @Override
    public void showDataException(String e) {
        super.showDataException(e);
        mSwipeRefreshLayout.setRefreshing(false);
        mMineFineSoundAdapter.loadMoreEnd();
    }

    @Override
    public void setListData(int page, ArrayList<MineFineSoundBean> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (result == null) {
            mMineFineSoundAdapter.loadMoreEnd();
        } else {
            // Page one clears the mirror list before both lists are refilled, so positions restart
            // at zero, while later pages append to both.
            if (page == 1) {
                mineFineSoundBeans.clear();
                mMineFineSoundAdapter.setNewData(result);
            } else mMineFineSoundAdapter.addData(result);

            mineFineSoundBeans.addAll(result);
            // A page with fewer rows than the page size of ten is the last page: 23 rows arrive as
            // 10, 10 and 3, and the third call ends load-more. A page of exactly 10 leaves
            // load-more open, and the next, empty page ends it through setEmpty.
            if (result.size() < 10) {
                mMineFineSoundAdapter.loadMoreEnd();
            } else mMineFineSoundAdapter.loadMoreComplete();
        }
    }

    /**
     * 修改成功
     *
     * @param sound
     */
    @Override
    public void showSound(String sound) {
        showToast(sound);
    }

    /**
     * 恢复成功
     *
     * @param backSound
     */
    @Override
    public void showbackSound(String backSound) {

    }

    @Override
    public void showdelSound(String delSound) {
        showToast(delSound);
    }


    @Override
    public void onDestroy() {
        // Holds the same monitor as SeekBarThread, so the thread never reads the player between
        // the release and the released flag being set.
        synchronized (this) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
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
        // Restarts only a recording that onPause paused, and starts a new polling thread with it
        // because the old one exited when playback stopped.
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
            mediaPlayer.pause();
            resumeOnReturn = true;
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        mCurrent.setText(ShowTime(value));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isChanging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the dragged position, then starts a new poller, because the old one exited once
        // isChanging became true.
        mCurrent.setText(ShowTime(seekBar.getProgress()));
        mediaPlayer.seekTo(seekBar.getProgress());
        isChanging = false;
        thread = new Thread(new SeekBarThread());
        thread.start();
    }

    /**
     * 转换化
     *
     * @param time
     * @return
     */
    public String ShowTime(int time) {
        // Converts milliseconds to mm:ss; for example, 125000 ms becomes 125 s, minute 2 and
        // second 5, giving "02:05".
        time /= 1000;
        int minute = time / 60;
        int hours = minute / 60;
        int second = time % 60;
        minute %= 60;
        return String.format("%02d:%02d", minute, second);
    }


    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(pause1, o -> {
            //如果再播放
            if (mediaPlayer.isPlaying()) {
                time = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
                pause1.setImageResource(R.drawable.bofang);
                flage = true;
            } else {
                if (flage) {
                    mediaPlayer.start();
                    mediaPlayer.seekTo(time);
                    pause1.setImageResource(R.drawable.zanting);
                    flage = false;
                } else {

                    mediaPlayer.reset();
                    if (mp3Url == null) {
                        showToast("路径错误");
                        return;
                    }
                    // The previous player is reset, then released and replaced by a new instance
                    // created for mp3Url.
                    MediaPlayer created = MediaPlayer.create(mContext, Uri.parse(mp3Url));
                    // MediaPlayer.create returns null when the source cannot be prepared, and the
                    // old player is released only after a new one exists, so this branch never
                    // leaves mediaPlayer pointing at a released player.
                    if (created == null) {
                        showToast("路径错误");
                        return;
                    }
                    mediaPlayer.release();
                    mediaPlayer = created;
                    // The seek bar range is the duration in milliseconds, matching the positions
                    // SeekBarThread writes.
                    progress.setMax(mediaPlayer.getDuration());
                    mTotal.setText(ShowTime(mediaPlayer.getDuration()));
                    mediaPlayer.start();
                    pause1.setImageResource(R.drawable.zanting);
                }
            }

            // Started after every branch that does not return; when playback was just paused, the
            // thread sees the player is not playing and exits at once.
            thread = new Thread(new SeekBarThread());
            thread.start();
        });
        subscribeClick(ivStop, aVoid -> {
            // Clearing flage makes the next play press create a fresh player instead of calling
            // start on the stopped one.
            mediaPlayer.stop();
            flage = false;
            pause1.setImageResource(R.drawable.bofang);
            progress.setProgress(0);
        });
    }

    /**
     * Polls the player every 100 ms and moves the seek bar to its position. It stops once the
     * player is released, a drag begins or playback ends, so each start of playback needs a new
     * thread.
     */
    class SeekBarThread implements Runnable {

        @Override
        public void run() {
            while (true) {
                synchronized (ZgRecordFragment.this) {
                    // released is checked first so that a destroyed player is never queried.
                    if (released || isChanging || !mediaPlayer.isPlaying()) {
                        break;
                    }
                    //  将SeekBar位置设置到当前播放位置
                    progress.setProgress(mediaPlayer.getCurrentPosition());
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
