// Name adapter: the decompiled code's short names for ratingdialog's RatingDialog (b_2), its
// Builder (a_2) and its rating listener (b_3), handing on to the real library.
package com.a.a;

import android.content.Context;

import com.codemybrainsout.ratingdialog.RatingDialog;

public class b_2
{
  public static class a_2 extends RatingDialog.Builder
  {
    public a_2(Context context)
    {
      super(context);
    }

    public a_2 a(float threshold)
    {
      threshold(threshold);
      return this;
    }

    public a_2 a(int session)
    {
      session(session);
      return this;
    }

    public a_2 a(String title)
    {
      title(title);
      return this;
    }

    public a_2 b(String text)
    {
      positiveButtonText(text);
      return this;
    }

    public a_2 c(String text)
    {
      negativeButtonText(text);
      return this;
    }

    public a_2 d(String title)
    {
      formTitle(title);
      return this;
    }

    public a_2 e(String hint)
    {
      formHint(hint);
      return this;
    }

    public a_2 f(String text)
    {
      formSubmitText(text);
      return this;
    }

    public a_2 g(String text)
    {
      formCancelText(text);
      return this;
    }

    public a_2 a(b_3 listener)
    {
      onRatingChanged(listener::a);
      return this;
    }

    public RatingDialog a()
    {
      return build();
    }

    public interface b_3
    {
      void a(float rating, boolean thresholdCleared);
    }
  }
}
