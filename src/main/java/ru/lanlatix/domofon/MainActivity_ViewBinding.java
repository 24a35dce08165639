package ru.lanlatix.domofon;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;
  private View accountView;
  
  public MainActivity_ViewBinding(final MainActivity target, View source)
  {
    this.target = target;
    target.recyclerView = butterknife.a.b_2.a(source, R.id.recyclerViewMain, "field 'recyclerView'", RecyclerView.class);
    // The account icon forwards taps to MainActivity.click, which opens the name dialog.
    accountView = butterknife.a.b_2.a(source, R.id.imageViewAccount, "method 'click'");
    accountView.setOnClickListener(new butterknife.a.a_2()
    {
      @Override
      public void a(View view)
      {
        target.click();
      }
    });
  }
}
