package com.dradenia.bluecar.ui.main.measure.tab.history;

import com.example.peng_library.bean.OldBean;

import rx.Subscriber;

public class HistoryPresenter extends HistoryContract.Presenter {
    /**
     * Next page number to request. getFirstPage resets it to 1.
     */
    private int mPage = 1;
    /**
     * Nothing in this class reassigns it, so onStart always sends "" as the sort code.
     */
    private String type = "";

    @Override
    public void onStart() {
        old(mPage++, type);
    }

    void old(int page, String type) {
        mRxManager.add(mModel.old(String.valueOf(page), type).subscribe(new Subscriber<OldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (page != mPage - 1) {
                    return;
                }
                HistoryPresenter.this.mPage = page;
                mView.showDataException(e.getMessage());
            }

            @Override
            public void onNext(OldBean oldBean) {
                if (page != mPage - 1) {
                    return;
                }
                // An empty later page goes to setEmpty, an empty first page to showOldBean with no
                // list so the old rows are cleared. A non-empty list goes to showOldBean together
                // with the page that was requested.
                if (oldBean.getResult().getList().size() == 0 && page > 1) {
                    mView.setEmpty();
                } else if (oldBean.getResult().getList().size() == 0) {
                    mView.showOldBean(page, null);
                } else {
                    mView.showOldBean(page, oldBean.getResult().getList());
                }
            }
        }));
    }

    @Override
    public void getNextPage(String type) {
        // Sort names map to codes "1", "2" and "3", and any other name sends no request. mPage++
        // sends the current value before advancing it, so mPage 2 requests page 2 and leaves 3.
        switch (type) {
            case "按留档时间排序":
                old(mPage++, "1");
                break;
            case "按车型排序":
                old(mPage++, "2");
                break;
            case "按等级排序":
                old(mPage++, "3");
                break;
        }
    }

    @Override
    public void getFirstPage(String type) {
        // Resets paging: page 1 is requested and the next getNextPage asks for page 2.
        mPage = 1;
        switch (type) {
            case "按留档时间排序":
                old(mPage++, "1");
                break;
            case "按车型排序":
                old(mPage++, "2");
                break;
            case "按等级排序":
                old(mPage++, "3");
                break;
        }
    }
}
