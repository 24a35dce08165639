// Own small replacement for ButterKnife's runtime: binds an activity through its generated
// <ActivityClass>_ViewBinding class.
package butterknife;

import android.app.Activity;
import android.view.View;

public final class ButterKnife
{
  public static Unbinder a(Activity target)
  {
    View source = target.getWindow().getDecorView();
    try
    {
      Class<?> binding = Class.forName(target.getClass().getName() + "_ViewBinding");
      return (Unbinder) binding.getConstructor(target.getClass(), View.class).newInstance(target, source);
    }
    catch (ReflectiveOperationException e)
    {
      throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
    }
  }
}
