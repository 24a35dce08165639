/*
 * Binds MainActivity's list by id and routes taps on the account image to its click method. On
 * unbind it clears the field, detaches the listener and refuses a second call.
 */
package ru.lanlatix.domofon;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;
  private View accountView;
  
  public MainActivity_ViewBinding(final MainActivity target, View source)
  {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewMain, "field 'recyclerView'", RecyclerView.class);
    accountView = Utils.findRequiredView(source, R.id.imageViewAccount, "method 'click'");
    // Debounced, so a burst of taps triggers click once.
    accountView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.click();
      }
    });
  }

  @Override
  public void unbind()
  {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops its reference to the activity.
    accountView.setOnClickListener(null);
    accountView = null;
  }
}
