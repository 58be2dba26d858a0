package in.srain.cube.views.ptr;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * Stand-in for the load-more handler of an ultra-ptr fork, which no registry here serves. The served
 * ultra-ptr 1.0.11 PtrFrameLayout only refreshes; {@link #enableLoadMore} gives a frame its load-more:
 * when the list in the frame is scrolled to its last row, the frame's handler, if it is a
 * PtrDefaultHandler2 whose checkCanDoLoadMore agrees, gets onLoadMoreBegin.
 */
public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    /** True when content cannot scroll further down, i.e. its end is shown. */
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);

    /**
     * Watches the RecyclerView that is frame's content (or the first one inside it); call once, before
     * or after frame.setPtrHandler. Each time the list is scrolled to its end (see atEnd), the handler
     * set at that time is asked checkCanDoLoadMore(frame, frame.getContentView(), null) and, if it
     * agrees, gets onLoadMoreBegin(frame). There is no footer view, so footer is null. A frame without
     * a RecyclerView gets no load-more.
     */
    public static void enableLoadMore(final PtrFrameLayout frame) {
        RecyclerView list = findList(frame.getContentView());
        if (list == null) {
            return;
        }
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                PtrHandler handler = handlerOf(frame);
                if (atEnd(recyclerView) && handler instanceof PtrDefaultHandler2
                        && ((PtrDefaultHandler2) handler).checkCanDoLoadMore(frame, frame.getContentView(), null)) {
                    // Posted: the handler may change the list's data, which is not allowed during a
                    // scroll or layout.
                    recyclerView.post(() -> ((PtrDefaultHandler2) handler).onLoadMoreBegin(frame));
                }
            }
        });
    }

    /**
     * Scrolled (by hand, or by scrollToPosition and the layout after it) to the last row of a list
     * longer than its view; a list that fits has no more pages.
     */
    private static boolean atEnd(RecyclerView list) {
        return !list.canScrollVertically(1) && list.canScrollVertically(-1);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** 1.0.11's PtrFrameLayout keeps its handler in a private field with no getter. */
    private static PtrHandler handlerOf(PtrFrameLayout frame) {
        try {
            Field field = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
            field.setAccessible(true);
            return (PtrHandler) field.get(frame);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
