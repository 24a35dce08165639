package com.google.g;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message with two double fields; a field equal to 0.0 is treated as unset and is neither written
 * nor counted in the size.
 */
public final class a_2
  extends GeneratedMessageLite<a_2, a_2.Builder>
  implements b_2
{
  /**
   * Parser is created lazily under double-checked locking, so the field must stay volatile.
   */
  private static volatile Parser<a_2> PARSER;
  private static final a_2 DEFAULT_INSTANCE = new a_2();
  private double d;
  private double e;
  
  static
  {
    // Freezes the shared default instance before any builder copies from it.
    DEFAULT_INSTANCE.makeImmutable();
  }
  
  private a_2() {}
  
  public static Builder newBuilder()
  {
    return DEFAULT_INSTANCE.toBuilder();
  }
  
  public static a_2 getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static Parser<a_2> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  public final double a()
  {
    return d;
  }
  
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
      case NEW_MUTABLE_INSTANCE:
        return new a_2();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case VISIT:
      {
        Visitor visitor = (Visitor) arg0;
        a_2 other = (a_2) arg1;
        // Non-zero means present, so merging only overwrites d when the other message has a
        // non-zero value.
        d = visitor.visitDouble(d != 0.0D, d, other.d != 0.0D, other.d);
        e = visitor.visitDouble(e != 0.0D, e, other.e != 0.0D, other.e);
        return this;
      }
      case MERGE_FROM_STREAM:
      {
        CodedInputStream input = (CodedInputStream) arg0;
        boolean done = false;
        while (!done)
        {
          try
          {
            int tag = input.readTag();
            if (tag != 0)
            {
              // Tag 9 is field 1 with wire type 1 (1 << 3 | 1), a 64-bit double.
              if (tag == 9)
              {
                d = input.readDouble();
                continue;
              }
              // Tag 17 is field 2 with wire type 1 (2 << 3 | 1).
              if (tag == 17)
              {
                e = input.readDouble();
                continue;
              }
              // Unknown fields are skipped; a false return ends the loop as if end of input were
              // reached.
              if (input.skipField(tag)) {
                continue;
              }
            }
            // Tag 0 marks end of input.
            done = true;
          }
          catch (InvalidProtocolBufferException protocolException)
          {
            throw new RuntimeException(protocolException.setUnfinishedMessage(this));
          }
          catch (IOException ioException)
          {
            throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()).setUnfinishedMessage(this));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE:
        break;
      case GET_PARSER:
        if (PARSER == null)
        {
          synchronized (a_2.class)
          {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public final void writeTo(CodedOutputStream output) throws IOException
  {
    if (d != 0.0D) {
      output.writeDouble(1, d);
    }
    if (e != 0.0D) {
      output.writeDouble(2, e);
    }
  }
  
  public final double b()
  {
    return e;
  }
  
  @Override
  public final int getSerializedSize()
  {
    // Cached size; -1 means not yet computed. For d = 1.5 and e = 0, size is 9: one tag byte plus
    // eight bytes.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (d != 0.0D) {
      size += CodedOutputStream.computeDoubleSize(1, d);
    }
    if (e != 0.0D) {
      size += CodedOutputStream.computeDoubleSize(2, e);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static final class Builder
    extends GeneratedMessageLite.Builder<a_2, Builder>
    implements b_2
  {
    private Builder()
    {
      super(DEFAULT_INSTANCE);
    }
    
    public final Builder a(double value)
    {
      // Must run before writing so the builder does not mutate a shared or already built instance.
      copyOnWrite();
      instance.d = value;
      return this;
    }
    
    public final Builder b(double value)
    {
      copyOnWrite();
      instance.e = value;
      return this;
    }
  }
}
