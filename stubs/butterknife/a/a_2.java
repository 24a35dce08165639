// Own small replacement for ButterKnife's runtime under this short name: a click listener that
// hands the click to a(View).
package butterknife.a;

import android.view.View;

public abstract class a_2 implements View.OnClickListener
{
  @Override
  public final void onClick(View view)
  {
    a(view);
  }

  public abstract void a(View view);
}
