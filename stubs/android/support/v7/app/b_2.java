// Name adapter: the decompiled code's short name for the support library's AlertDialog, with its
// builder a_2: b(View) sets the dialog's view, c() creates and shows the dialog.
package android.support.v7.app;

import android.content.Context;
import android.view.View;

public class b_2 extends AlertDialog
{
  protected b_2(Context context)
  {
    super(context);
  }

  public static class a_2
  {
    private final Context context;
    private View view;

    public a_2(Context context)
    {
      this.context = context;
    }

    public a_2 b(View view)
    {
      this.view = view;
      return this;
    }

    public b_2 c()
    {
      b_2 dialog = new b_2(context);
      dialog.setView(view);
      dialog.show();
      return dialog;
    }
  }
}
