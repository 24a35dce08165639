package ru.lanlatix.domofon;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

public class DomofonActivity_ViewBinding implements Unbinder {
  private DomofonActivity target;
  
  public DomofonActivity_ViewBinding(DomofonActivity target, View source)
  {
    this.target = target;
    // Both views must exist in the layout; onCreate uses them right after binding.
    target.textViewMore = butterknife.a.b_2.a(source, R.id.textViewMore, "field 'textViewMore'", TextView.class);
    target.progressBar = butterknife.a.b_2.a(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }
}
