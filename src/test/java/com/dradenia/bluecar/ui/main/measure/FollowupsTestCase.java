package com.dradenia.bluecar.ui.main.measure;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradenia.bluecar.AppTestCase;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Opens the follow-up screens as the app does, and closes them after each test (their bus listeners go with them). */
public abstract class FollowupsTestCase extends AppTestCase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    protected <A extends Activity> A open(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    /** Shows the fragment in an activity of its own, as MainActivity's pager shows it, and lets it load. */
    protected AppCompatActivity show(Fragment fragment) {
        AppCompatActivity activity = open(AppCompatActivity.class, null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return activity;
    }

    /** The view of the host's child page of that class. */
    protected static View page(Fragment host, Class<? extends Fragment> cls) {
        for (Fragment child : host.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(child)) {
                return child.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }

    /** The view of that id in the list's row, after scrolling the list to the row. */
    protected static <V extends View> V row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
