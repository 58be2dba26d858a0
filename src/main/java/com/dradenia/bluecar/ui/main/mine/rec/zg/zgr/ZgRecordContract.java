/*
 * Declares the three roles of the record-list screen. The Model returns Rx observables for paged
 * listing and for the update, restore and delete calls on one recording by id. The View receives
 * pages, result messages and the empty signal. The Presenter sits between them and keeps the
 * paging state, so the view only passes the current uid and time range with each request.
 */
package com.dradenia.bluecar.ui.main.mine.rec.zg.zgr;

import com.example.peng_library.bean.BackSoundBean;
import com.example.peng_library.bean.DelSoundBean;
import com.example.peng_library.bean.MineFineSoundBean;
import com.example.peng_library.bean.SoundBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.ArrayList;

import rx.Observable;

public interface ZgRecordContract {

    interface Model extends BaseModel {
        /**
         * Page and filters travel as strings, and ZgRecordModel forwards them with a fixed page
         * size of ten.
         */
        Observable<BaseResponse<ArrayList<MineFineSoundBean>>> sound(String page, String uid, String starttime, String endtime);

        /**
         * 修改录音
         *
         * @param fId
         * @return
         */
        Observable<SoundBean> update_sound(String fId);

        /**
         * 恢复录音
         *
         * @param fId
         * @return
         */
        Observable<BackSoundBean> back_sound(String fId);

        /**
         * 删除录音
         *
         * @param fId
         * @return
         */
        Observable<DelSoundBean> del_sound(String fId);

    }

    interface View extends BaseView {

        /**
         * An mPage of 1 means the list is replaced, and any other value means the rows are
         * appended.
         */
        void setListData(int mPage, ArrayList<MineFineSoundBean> result);

        void showSound(String sound);

        void showbackSound(String backSound);

        void showdelSound(String delSound);

        void setEmpty();
    }

    /**
     * The three recording actions are package-private, so only types in this package, such as the
     * fragment, can call them.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * 执行首页搜索，清空原数据，替换为当前搜索结果
         *
         * @param uid
         * @param starttime
         * @param endtime
         */
        abstract public void getFirstPage(String uid, String starttime, String endtime);

        /**
         * 下一页数据请求 加载更多
         *
         * @param uid
         * @param starttime
         * @param endtime
         */
        public abstract void getNextPage(String uid, String starttime, String endtime);

        /**
         * 修改录音
         *
         * @param fId
         */
        abstract void update_sound(String fId);

        /**
         * 恢复录音
         *
         * @param fId
         */
        abstract void back_sound(String fId);

        /**
         * 删除录音
         *
         * @param fId
         */
        abstract void del_sound(String fId);

    }
}
