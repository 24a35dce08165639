// Stand-in for the protobuf-lite message base that com.google.g.a_2 extends under this short name:
// the project's own small runtime; the wire format is handed on to protobuf-javalite (see h and i).
package com.google.e;

import java.io.IOException;

public abstract class o<M extends o<M, B>, B extends o.a<M, B>>
{
  /** Cached serialized size; -1 until f() has computed it. */
  protected int c_3 = -1;

  public enum i
  {
    IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
    GET_DEFAULT_INSTANCE, GET_PARSER
  }

  /** Merges one field: the present flags and values of this message and of the other. */
  public interface j
  {
    double a(boolean minePresent, double mine, boolean otherPresent, double other);
  }

  /** The merge visitor: takes the other's value where the other has one. */
  public static class h implements j
  {
    public static final h a = new h();

    @Override
    public double a(boolean minePresent, double mine, boolean otherPresent, double other)
    {
      return otherPresent ? other : mine;
    }
  }

  protected abstract Object a(i method, Object arg0, Object arg1);

  public abstract void a(com.google.e.i output) throws IOException;

  public abstract int f();

  protected final void w()
  {
    a(i.MAKE_IMMUTABLE, null, null);
  }

  @SuppressWarnings("unchecked")
  protected final B y()
  {
    return (B) a(i.NEW_BUILDER, null, null);
  }

  @SuppressWarnings("unchecked")
  protected final ac<M> t()
  {
    return (ac<M>) a(i.GET_PARSER, null, null);
  }

  /** The parser made from a default instance. */
  public static class b<T extends o<T, ?>> implements ac<T>
  {
    private final T defaultInstance;

    public b(T defaultInstance)
    {
      this.defaultInstance = defaultInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T a(byte[] bytes) throws t
    {
      T message = (T) defaultInstance.a(i.NEW_MUTABLE_INSTANCE, null, null);
      try
      {
        message.a(i.MERGE_FROM_STREAM, new com.google.e.h(bytes), null);
      }
      catch (RuntimeException e)
      {
        if (e.getCause() instanceof t) {
          throw (t) e.getCause();
        }
        throw e;
      }
      message.w();
      return message;
    }
  }

  /** The builder: edits a mutable instance and copies it on the first write after a build. */
  public abstract static class a<M extends o<M, B>, B extends a<M, B>>
  {
    protected M a;
    private boolean built;

    @SuppressWarnings("unchecked")
    protected a(M defaultInstance)
    {
      a = (M) defaultInstance.a(i.NEW_MUTABLE_INSTANCE, null, null);
    }

    @SuppressWarnings("unchecked")
    protected final void b()
    {
      if (built)
      {
        M copy = (M) a.a(i.NEW_MUTABLE_INSTANCE, null, null);
        copy.a(i.VISIT, h.a, a);
        a = copy;
        built = false;
      }
    }

    public final M c()
    {
      if (!built)
      {
        a.w();
        built = true;
      }
      return a;
    }
  }
}
