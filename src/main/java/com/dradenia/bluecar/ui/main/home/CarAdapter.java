/*
 * Turns each SecondBean of the list it was given into one centred text row showing its cd_name. It
 * also owns the static newRow factory that AllCarAdapter calls, so rows in both lists have the
 * same height, gravity and text style. getCount and getItem read the list on every call, so after
 * the screen refills the list the view must be told through notifyDataSetChanged before it asks
 * for rows again.
 */
package com.dradenia.bluecar.ui.main.home;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.xu_library.bean.AllCarBean;

import java.util.List;

/**
 * <p>描述：右侧车型列表，显示所选品牌的车型</p>
 * Keeps the list it was given: the screen refills that same list and calls notifyDataSetChanged.
 */
public class CarAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<AllCarBean.ResultBean.SecondBean> mList;
    /**
     * The brand row (left list) whose car types are listed.
     */
    private int mFirstCurrentPosition;

    public CarAdapter(Context context, List<AllCarBean.ResultBean.SecondBean> list) {
        mContext = context;
        mList = list;
    }

    public void setFirstCurrentPosition(int position) {
        mFirstCurrentPosition = position;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows come only from newRow, so a recycled convertView is a TextView; only the text is
        // set, since newRow's style never changes per row.
        TextView tv = convertView == null ? newRow(mContext) : (TextView) convertView;
        tv.setText(mList.get(position).getCd_name());
        return tv;
    }

    /**
     * A list row: one line of text, 48dp high.
     */
    static TextView newRow(Context context) {
        TextView tv = new TextView(context);
        // 48dp is converted to pixels for the screen's density, e.g. 48 × 3.0 = 144 px on a
        // density 3.0 screen, then truncated to an int.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        // Full width with the fixed pixel height, given in the params type that list views use for
        // their rows.
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        // Size in sp, so it follows the user's font scale setting.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }
}
