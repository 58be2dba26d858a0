package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView's options picker, which no registry here serves: a dialog with two
 * linked lists, each row showing its item's toString(). Tapping a left item shows its sub-items on the
 * right; tapping a right item hands both indexes to the listener and closes the dialog.
 */
public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final String mTitle;
    private final int mDividerColor;
    private final int mTextColorCenter;
    private final int mContentTextSize;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;

    /** Made by OptionsPickerBuilder.build(). */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        mDividerColor = dividerColor;
        mTextColorCenter = textColorCenter;
        mContentTextSize = contentTextSize;
    }

    /** options2Items.get(i) are the sub-items of options1Items.get(i). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
    }

    public void show() {
        // Each show opens a new Dialog whose lists start at the first item. The library's picker
        // instead slides up at the bottom of the window and opens at the positions given to
        // setSelectOptions, which this stub lacks.
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle(mTitle);
        final OptionAdapter options1 = new OptionAdapter(mOptions1Items);
        // The library takes a null options2Items as a one-list picker, but here isEmpty() throws
        // on null.
        final OptionAdapter options2 = new OptionAdapter(mOptions2Items.isEmpty() ? new ArrayList<T>() : mOptions2Items.get(0));
        options1.mSelected = 0;
        LinearLayout lists = new LinearLayout(mContext);
        addList(lists, options1).setOnItemClickListener((parent, view, position, id) -> {
            options1.mSelected = position;
            options1.notifyDataSetChanged();
            options2.clear();
            options2.addAll(mOptions2Items.get(position));
        });
        addList(lists, options2).setOnItemClickListener((parent, view, position, id) -> {
            mListener.onOptionsSelect(options1.mSelected, position, 0, view);
            dialog.dismiss();
        });
        dialog.setContentView(lists, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (300 * mContext.getResources().getDisplayMetrics().density)));
        dialog.show();
    }

    private ListView addList(LinearLayout lists, OptionAdapter adapter) {
        ListView list = new ListView(mContext);
        list.setDivider(new ColorDrawable(mDividerColor));
        list.setDividerHeight(1);
        list.setAdapter(adapter);
        lists.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    /** Rows in the content text size; with a picked row, the others are grey. */
    private class OptionAdapter extends ArrayAdapter<T> {
        int mSelected = -1;

        OptionAdapter(List<T> items) {
            super(mContext, android.R.layout.simple_list_item_1, new ArrayList<>(items));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setTextSize(mContentTextSize);
            view.setTextColor(mSelected < 0 || position == mSelected ? mTextColorCenter : Color.GRAY);
            return view;
        }
    }
}
