package com.example.peng_library.utils;

/**
 * <p>描述：图片网格（带"添加"格子）</p>
 * Screens keep a field of this type and hand an {@link onAddPicClickListener} to open the picture
 * selector; the grid itself is not built by any screen.
 */
public class GridImageAdapter {

    /**
     * Tapping the "add" tile.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
