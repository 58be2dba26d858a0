/*
 * Feedback screen: the user types an opinion, and the commit button passes non-empty text to the
 * presenter. The presenter sends it through the model and calls opinionSuccess when the server
 * accepts it, which closes the screen. The toolbar back image also closes it.
 */
package com.dradenia.bluecar.ui.main.mine.sug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;

/**
 * Description:  意见反馈Activity
 */
public class SuggestActivity extends BaseActivity<SuggestPresenter, SuggestModel> implements SuggestContract.View {

    @BindView(R.id.et_opinion)
    EditText etOpinion;
    @BindView(R.id.bt_commit)
    Button btCommit;
    /**
     * Holds the text read from the input on the latest commit tap; each tap overwrites it.
     */
    protected String content;
    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;


    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton, o -> finish());
    }

    public static Intent creatIntent(Context context) {
        Intent intent = new Intent(context, SuggestActivity.class);
        return intent;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @OnClick(R.id.bt_commit)
    public void onViewClicked() {
        content = etOpinion.getText().toString();
        // TextUtils.isEmpty only rejects null or zero-length text, so text made only of spaces
        // still passes and is sent.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入意见");
        } else {
            mPresenter.opinion(content);
        }

    }

    @Override
    public void opinionSuccess(String Msg) {
        // Msg is the server's result text; the toast is shown after the finish request.
        finish();
        showToast(Msg);
    }
}
