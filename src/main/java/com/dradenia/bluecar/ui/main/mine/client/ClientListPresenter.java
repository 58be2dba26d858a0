/*
 * Holds the current page number and search keyword for the client list and turns view calls into
 * Model requests. getFirstPage and setkeyword reset to page 1 and getNextPage increments; all
 * three go through client_list. client_list hands a reply to setData only when it belongs to the
 * latest requested page. apply_through forwards the server's message, or the error text, to
 * shouToastApply.
 */
package com.dradenia.bluecar.ui.main.mine.client;

import com.example.peng_library.bean.ApplyThroughBean;
import com.example.peng_library.bean.ClientListBean;

import rx.Subscriber;

public class ClientListPresenter extends ClientListContract.Presenter {
    /**
     * The last page requested; replies carrying any other number are ignored.
     */
    private int page = 1;
    /**
     * The keyword is kept between calls, so refresh and load-more reuse the last search.
     */
    private String name ="";
    @Override
    public void onStart() {
        getFirstPage();
    }


    void client_list(String name,int page) {
        mRxManager.add(mModel.client_list( String.valueOf(page),name).subscribe(new Subscriber<ClientListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure for an outdated page is ignored. For example, an error for page 2
                // arriving after a reset to page 1 does not touch the view.
                if (page != ClientListPresenter.this.page) {
                    return;
                }
                // Stops the spinner and ends load-more; a refresh or search starts again at page 1.
                mView.setData(page, null);
                mView.showDataException(e.getMessage());
            }

            @Override
            public void onNext(ClientListBean clientListBean) {
                if (page != ClientListPresenter.this.page) {
                    return;
                }
                mView.setData(page,clientListBean);
            }
        }));
    }

    @Override
    void getNextPage() {
        page ++;
        client_list(name,page);
    }

    @Override
    void getFirstPage() {
        page =1;
        client_list(name,page);
    }

    @Override
    void apply_through(String client_id) {
        mRxManager.add(mModel.apply_through(client_id).subscribe(new Subscriber<ApplyThroughBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Falls back to toString when the Throwable has no message, so shouToastApply,
                // which calls equals on its argument, gets non-null text.
                mView.shouToastApply(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onNext(ApplyThroughBean applyThroughBean) {
                mView.shouToastApply(applyThroughBean.getMsg());
            }
        }));
    }

    @Override
    void setkeyword(String colum_str) {
        // A new keyword starts again at page 1, so setData replaces the rows instead of appending
        // to the old results.
        name = colum_str;
        page = 1;
        client_list(name,page);
    }


}
