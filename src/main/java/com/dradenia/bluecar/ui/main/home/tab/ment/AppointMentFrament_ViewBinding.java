/*
 * Butter Knife view binding for AppointMentFrament. The constructor finds the five annotated views
 * by id in the inflated layout and writes them into the fragment's fields; findRequiredViewAsType
 * fails if a view is missing or has the wrong type. unbind clears those fields and the stored
 * target.
 */
package com.dradenia.bluecar.ui.main.home.tab.ment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lfq.pulltorefresh.library.PullToRefreshSwipeRecyclerView;
import com.dradenia.bluecar.R;

public class AppointMentFrament_ViewBinding implements Unbinder {
  private AppointMentFrament target;

  @UiThread
  public AppointMentFrament_ViewBinding(AppointMentFrament target, View source) {
    this.target = target;

    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tvArrive, "field 'tvArrive'", TextView.class);
    target.tvNoArrive = Utils.findRequiredViewAsType(source, R.id.tvNoArrive, "field 'tvNoArrive'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.refreshSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshSwipeRecyclerView'", PullToRefreshSwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointMentFrament target = this.target;
    // Guards against unbinding twice: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvArrive = null;
    target.tvNoArrive = null;
    target.tvAdd = null;
    target.refreshSwipeRecyclerView = null;
  }
}
