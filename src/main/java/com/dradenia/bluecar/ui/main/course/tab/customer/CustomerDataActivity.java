/*
 * Screen class tied to the customer-data contract: it names its layout, takes its presenter and
 * model types through BaseActivity's type parameters, and offers a factory for an Intent that
 * opens it.
 */
package com.dradenia.bluecar.ui.main.course.tab.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.peng_library.bean.ClientMessageBean;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.base.BaseResponse;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.course.tab.baoke.customer.CustomerDataContract;
import com.dradenia.bluecar.ui.main.course.tab.baoke.customer.CustomerDataModel;
import com.dradenia.bluecar.ui.main.course.tab.baoke.customer.CustomerDataPresenter;

public class CustomerDataActivity extends BaseActivity<CustomerDataPresenter, CustomerDataModel> implements CustomerDataContract.View {

    @Override
    public int getLayoutId() {
        // Layout resource handed to BaseActivity through getLayoutId.
        return R.layout.activity_customer_data_two;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Builds an explicit Intent aimed at this class with no extras, so opening the screen this way
     * passes it no client id.
     */
    public static Intent crearIntent(Context context){
        return new Intent(context,CustomerDataActivity.class);
    }

    @Override
    public void showClientMessageData(BaseResponse<ClientMessageBean> response) {

    }
}
