/*
 * Same dialog as CustomDatePicker, but it sets the protected mTitle after super, so show uses it
 * as the dialog title.
 */
package com.example.xu_library.utils.time;

import android.content.Context;

/**
 * <p>描述：带标题的日期时间选择对话框，其余同 CustomDatePicker</p>
 */
public class CustomDatePicker2 extends CustomDatePicker {

    public CustomDatePicker2(Context context, String title, ResultHandler resultHandler, String startDate, String endDate) {
        super(context, resultHandler, startDate, endDate);
        mTitle = title;
    }
}
