/*
 * Looks up DomofonActivity's progress bar and show-more text view by id when built, and clears
 * them on unbind; a missing or mistyped view fails at bind time, and a second unbind throws.
 */
package ru.lanlatix.domofon;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DomofonActivity_ViewBinding implements Unbinder {
  private DomofonActivity target;
  
  public DomofonActivity_ViewBinding(DomofonActivity target, View source)
  {
    this.target = target;
    // The quoted text names the field in the error for a missing view.
    target.textViewMore = Utils.findRequiredViewAsType(source, R.id.textViewMore, "field 'textViewMore'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind()
  {
    DomofonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMore = null;
    target.progressBar = null;
  }
}
