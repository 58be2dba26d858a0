/*
 * Backs the left brand list with a list of AllCarBean.ResultBean, one text row per entry built by
 * CarAdapter.newRow, so both lists share a row style. Exactly one row, the one whose index equals
 * mSelectedPosition, is drawn highlighted. setSelectedPosition only stores the index and does not
 * redraw, so the caller must refresh the list, for example with notifyDataSetChanged, for the
 * highlight to move.
 */
package com.dradenia.bluecar.ui.main.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.xu_library.bean.AllCarBean;

import java.util.List;

/**
 * <p>描述：左侧品牌列表，选中的一行高亮</p>
 */
public class AllCarAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<AllCarBean.ResultBean> mList;
    /**
     * -1 matches no row, so until a position is set every row is drawn unselected.
     */
    private int mSelectedPosition = -1;

    public AllCarAdapter(Context context, List<AllCarBean.ResultBean> list) {
        mContext = context;
        mList = list;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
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
        // Row ids are just positions, so an id does not follow an item if the list is reordered.
        return position;
    }

    /**
     * The selected row is white with blue text; the others grey with dark text.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This adapter has one view type and makes every row with newRow, so a recycled
        // convertView is always one of its TextViews and the cast holds.
        TextView tv = convertView == null ? CarAdapter.newRow(mContext) : (TextView) convertView;
        boolean selected = position == mSelectedPosition;
        tv.setText(mList.get(position).getCd_name());
        // Text, selected state and both colours are set on every call, because a recycled row
        // still carries the look of the position it showed before.
        tv.setSelected(selected);
        tv.setBackgroundColor(Color.parseColor(selected ? "#FFFFFF" : "#F1F1F1"));
        tv.setTextColor(Color.parseColor(selected ? "#0078D7" : "#333333"));
        return tv;
    }
}
