/*
 * Wraps LinearLayoutManager so that vertical scrolling can be switched off by a flag, and
 * otherwise behaves like the parent class.
 */
package com.ralrobex.spaceplus.base.view.complete;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CleanerLinearLayoutManager extends LinearLayoutManager {
  private boolean verticalScrollEnabled = true;

  public CleanerLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public boolean canScrollVertically() {
    // When the flag is false this returns false and blocks vertical scrolling; when it is true,
    // the parent's orientation check decides.
    return this.verticalScrollEnabled ? super.canScrollVertically() : this.verticalScrollEnabled;
  }
}
