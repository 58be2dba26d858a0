package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for nice-spinner, which no registry here serves: a TextView showing the picked item
 * (the first one at the start). A tap opens the items in a drop-down list (Android's
 * ListPopupWindow); picking one shows it here and calls the item click listener with its position.
 */
public class NiceSpinner extends TextView {
    private final ListPopupWindow mPopup;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPopup = new ListPopupWindow(context);
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        mPopup.setOnItemClickListener((parent, view, position, id) -> {
            setText(String.valueOf(parent.getItemAtPosition(position)));
            mPopup.dismiss();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(parent, view, position, id);
            }
        });
        setOnClickListener(v -> mPopup.show());
    }

    public void attachDataSource(List<String> dataset) {
        mPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, dataset));
        setText(dataset.get(0));
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
