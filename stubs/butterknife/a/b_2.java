// Own small replacement for ButterKnife's runtime helpers under this short name: required views.
package butterknife.a;

import android.view.View;

public final class b_2
{
  public static View a(View source, int id, String who)
  {
    View view = source.findViewById(id);
    if (view == null) {
      throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
    }
    return view;
  }

  public static <T> T a(View source, int id, String who, Class<T> type)
  {
    return type.cast(a(source, id, who));
  }
}
