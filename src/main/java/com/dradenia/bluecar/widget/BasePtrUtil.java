package com.dradenia.bluecar.widget;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * <p>描述：分页列表的上拉下拉样式</p>
 */
public class BasePtrUtil {
    /**
     * 上拉下拉自定义头: pulling down shows the classic header and refreshes; scrolling the list to its
     * last row loads the next page (the PtrDefaultHandler2 set later gets onLoadMoreBegin).
     */
    public static void setPagedPtrStyle(PtrFrameLayout ptrFrameLayout) {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(ptrFrameLayout.getContext());
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.disableWhenHorizontalMove(true);
        PtrDefaultHandler2.enableLoadMore(ptrFrameLayout);
    }
}
