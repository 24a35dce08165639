package com.google.g;

import com.google.e.ac;
import com.google.e.o;
import com.google.e.t;

import java.io.IOException;

/**
 * Message with two double fields; a field equal to 0.0 is treated as unset and is neither written
 * nor counted in the size.
 */
public final class a_2
  extends o<a_2, a_2.a_3>
  implements b_2
{
  /**
   * Parser is created lazily under double-checked locking, so the field must stay volatile.
   */
  private static volatile ac<a_2> g;
  private static final a_2 f = new a_2();
  private double d;
  private double e;
  
  static
  {
    // Freezes the shared default instance before any builder copies from it.
    f.w();
  }
  
  private a_2() {}
  
  public static a_3 c()
  {
    return f.y();
  }
  
  public static a_2 d()
  {
    return f;
  }
  
  public static ac<a_2> e()
  {
    return f.t();
  }
  
  public final double a()
  {
    return d;
  }
  
  @Override
  protected final Object a(o.i method, Object arg0, Object arg1)
  {
    switch (method)
    {
      case NEW_MUTABLE_INSTANCE:
        return new a_2();
      case IS_INITIALIZED:
        return f;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new a_3();
      case VISIT:
      {
        o.j visitor = (o.j) arg0;
        a_2 other = (a_2) arg1;
        // Non-zero means present, so merging only overwrites d when the other message has a
        // non-zero value.
        d = visitor.a(d != 0.0D, d, other.d != 0.0D, other.d);
        e = visitor.a(e != 0.0D, e, other.e != 0.0D, other.e);
        o.h mergeVisitor = o.h.a;
        return this;
      }
      case MERGE_FROM_STREAM:
      {
        com.google.e.h input = (com.google.e.h) arg0;
        boolean done = false;
        while (!done)
        {
          try
          {
            int tag = input.a();
            if (tag != 0)
            {
              // Tag 9 is field 1 with wire type 1 (1 << 3 | 1), a 64-bit double.
              if (tag == 9)
              {
                d = input.c();
                continue;
              }
              // Tag 17 is field 2 with wire type 1 (2 << 3 | 1).
              if (tag == 17)
              {
                e = input.c();
                continue;
              }
              // Unknown fields are skipped; a false return ends the loop as if end of input were
              // reached.
              if (input.b(tag)) {
                continue;
              }
            }
            // Tag 0 marks end of input.
            done = true;
          }
          catch (t protocolException)
          {
            throw new RuntimeException(protocolException.a(this));
          }
          catch (IOException ioException)
          {
            throw new RuntimeException(new t(ioException.getMessage()).a(this));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE:
        break;
      case GET_PARSER:
        if (g == null)
        {
          synchronized (a_2.class)
          {
            if (g == null) {
              g = new o.b<>(f);
            }
          }
        }
        return g;
      default:
        throw new UnsupportedOperationException();
    }
    return f;
  }
  
  @Override
  public final void a(com.google.e.i output) throws IOException
  {
    if (d != 0.0D) {
      output.a(1, d);
    }
    if (e != 0.0D) {
      output.a(2, e);
    }
  }
  
  public final double b()
  {
    return e;
  }
  
  @Override
  public final int f()
  {
    // Cached size; -1 means not yet computed. For d = 1.5 and e = 0, size is 9: one tag byte plus
    // eight bytes.
    int size = c_3;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (d != 0.0D) {
      size = 0 + com.google.e.i.b(1, d);
    }
    if (e != 0.0D) {
      size += com.google.e.i.b(2, e);
    }
    c_3 = size;
    return size;
  }
  
  public static final class a_3
    extends o.a<a_2, a_3>
    implements b_2
  {
    private a_3()
    {
      super(a_2.f);
    }
    
    public final a_3 a(double value)
    {
      // Must run before writing so the builder does not mutate a shared or already built instance.
      b();
      ((a_2) a).d = value;
      return this;
    }
    
    public final a_3 b(double value)
    {
      b();
      ((a_2) a).e = value;
      return this;
    }
  }
}
