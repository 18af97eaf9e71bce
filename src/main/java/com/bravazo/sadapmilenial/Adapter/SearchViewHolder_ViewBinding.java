/*
 * Connects SearchViewHolder's two TextView fields to views in the row layout under ButterKnife's
 * Unbinder contract, and clears them again on unbind. findRequiredViewAsType fails if either view
 * is missing or has a different type.
 */
package com.bravazo.sadapmilenial.Adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.sadapmilenial.R;

public class SearchViewHolder_ViewBinding implements Unbinder {
  private SearchViewHolder target;

  @UiThread
  public SearchViewHolder_ViewBinding(SearchViewHolder target, View source) {
    this.target = target;

    target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
    target.tv_translate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tv_translate'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchViewHolder target = this.target;
    // unbind works once. It nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_word = null;
    target.tv_translate = null;
  }
}
