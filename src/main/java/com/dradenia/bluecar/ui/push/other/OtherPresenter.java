/*
 * Subscribes to each OtherModel request and gives the emitted bean, or part of it, to the view,
 * registering every subscription with mRxManager. onStart reloads the list. The view calls it for
 * pull-to-refresh and after add and delete replies.
 */
package com.dradenia.bluecar.ui.push.other;

import com.example.peng_library.bean.AddComeShopBean;
import com.example.peng_library.bean.ComeShopBean;
import com.example.peng_library.bean.DelComeShopBean;
import com.example.peng_library.bean.ShopImgBean;

import rx.Subscriber;

public class OtherPresenter extends OtherContract.Presenter {
    @Override
    public void onStart() {
        // Start and every reload go through the same list request.
        come_shop();

    }

    @Override
    void come_shop() {
        // The subscription goes to mRxManager, so it is tracked with the presenter's other
        // requests.
        mRxManager.add(mModel.come_shop().subscribe(new Subscriber<ComeShopBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ComeShopBean comeShopBean) {
                // Forwards only the result list, which setListData accepts even when it is null.
                mView.setListData(comeShopBean.getResult());
            }
        }));
    }

    @Override
    void add_come_shop(String ct_title) {
        mRxManager.add(mModel.add_come_shop(ct_title).subscribe(new Subscriber<AddComeShopBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AddComeShopBean addComeShopBean) {
                // Passes on only the result string; the view decides from it whether to reload.
                mView.showToastAddCome(addComeShopBean.getResult());
            }
        }));

    }

    @Override
    void del_come_shop(String ct_id) {
        mRxManager.add(mModel.del_come_shop(ct_id).subscribe(new Subscriber<DelComeShopBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(DelComeShopBean delComeShopBean) {
                // Passes the whole bean, so the view can show its result and then reload.
                mView.showToastDelCome(delComeShopBean);
            }
        }));

    }

    @Override
    void shop_img(String ct_id, String client_id, String token) {
        mRxManager.add(mModel.shop_img(ct_id, client_id, token).subscribe(new Subscriber<ShopImgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ShopImgBean shopImgBean) {
               // Forwards the whole bean, because the view checks msg and shows result separately.
               mView.shouToastShopImg(shopImgBean);
            }
        }));
    }
}
