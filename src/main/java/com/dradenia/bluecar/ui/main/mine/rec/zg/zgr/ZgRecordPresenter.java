/*
 * Drives the record list by keeping the current page number, requesting pages from the Model and
 * handing the results to the View. It also forwards the update, restore and delete calls on a
 * recording and passes each server message on. Every subscription is added to mRxManager. Page
 * requests carry their page number, so a reply that no longer matches mPage is dropped.
 */
package com.dradenia.bluecar.ui.main.mine.rec.zg.zgr;

import com.example.peng_library.bean.BackSoundBean;
import com.example.peng_library.bean.DelSoundBean;
import com.example.peng_library.bean.MineFineSoundBean;
import com.example.peng_library.bean.SoundBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.ArrayList;

import rx.Subscriber;

public class ZgRecordPresenter extends ZgRecordContract.Presenter {
    /**
     * The page most recently requested; getFirstPage resets it to 1, and getNextPage raises it
     * before asking.
     */
    private int mPage = 1;

    @Override
    public void onStart() {
        // The initial load uses no filter, with the same defaults that the fragment's reset
        // restores.
        getFirstPage("0", "", "");
    }

    @Override
    public void getNextPage(String uid, String starttime, String endtime) {
        // Incremented before the request, so the reply for page 3 is checked against an mPage of
        // 3.
        mPage++;
        sound(mPage, uid, starttime, endtime);
    }

    @Override
    public void getFirstPage(String uid, String starttime, String endtime) {
        mPage = 1;
        sound(mPage, uid, starttime, endtime);
    }

    @Override
    void update_sound(String fId) {
        // onNext and onError reach the view. Completion shows nothing.
        mRxManager.add(mModel.update_sound(fId).subscribe(new Subscriber<SoundBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showNetworkException();
            }

            @Override
            public void onNext(SoundBean soundBean) {
                mView.showSound(soundBean.getMsg());
            }
        }));
    }

    @Override
    void back_sound(String fId) {
        // Restore results reach showbackSound, and errors produce no view call.
        mRxManager.add(mModel.back_sound(fId).subscribe(new Subscriber<BackSoundBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BackSoundBean backSoundBean) {
                mView.showbackSound(backSoundBean.getMsg());
            }
        }));
    }

    @Override
    void del_sound(String fId) {
        // Deletion follows the same routing as update_sound and ends in showdelSound.
        mRxManager.add(mModel.del_sound(fId).subscribe(new Subscriber<DelSoundBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showNetworkException();
            }

            @Override
            public void onNext(DelSoundBean delSoundBean) {
                mView.showdelSound(delSoundBean.getMsg());
            }
        }));
    }

    private void sound(final int page, String uid, String starttime, String endtime) {
        mRxManager.add(mModel.sound(String.valueOf(page), uid, starttime, endtime)
                .subscribe(new BaseObserver<BaseResponse<ArrayList<MineFineSoundBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MineFineSoundBean>> response) {
                        // Discards stale replies: if a refresh resets mPage to 1 while page 2 is
                        // in flight, page 2's reply arrives with page 2 != 1 and is ignored, so
                        // old rows are not appended after the new first page.
                        if (page != mPage) {
                            return;
                        }
                        // An empty page goes to setEmpty, which stops the spinner and ends
                        // load-more without touching the rows already shown.
                        if (response.getResult().size() == 0) {
                            mView.setEmpty();
                        } else
                            mView.setListData(page, response.getResult());
                    }

                    @Override
                    public void onServerError(String msg) {
                        mView.showDataException(msg);
                    }
                }));
    }
}
