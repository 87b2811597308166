/*
 * Connects HomeSearchActivity to its layout through ButterKnife. The constructor finds each of the
 * eight views by id under a root view and stores it in the activity's package-visible field, and
 * unbind sets those fields back to null. No click handlers are attached here; the activity sets
 * its own listeners.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private HomeSearchActivity target;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the given field when the id is missing or
    // the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
    target.listViewHistory = Utils.findRequiredViewAsType(source, R.id.listView_history, "field 'listViewHistory'", ListView.class);
    target.tvHistoryClear = Utils.findRequiredViewAsType(source, R.id.tv_history_clear, "field 'tvHistoryClear'", TextView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etContent = null;
    target.tvHistoryTitle = null;
    target.listViewHistory = null;
    target.tvHistoryClear = null;
    target.llHistory = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
