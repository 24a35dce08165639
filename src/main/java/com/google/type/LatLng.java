/*
 * Stores a latitude and a longitude as two doubles in a lite protocol buffer message and converts
 * them to and from the wire format. The base class routes creation, merging, stream parsing and
 * parser lookup through dynamicMethod. Parsing accepts tags 9 and 17. writeTo and
 * getSerializedSize both skip fields equal to zero, so an all-zero message encodes to nothing.
 */
package com.google.type;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class LatLng
  extends GeneratedMessageLite<LatLng, LatLng.Builder>
  implements LatLngOrBuilder
{
  /**
   * Created lazily by GET_PARSER; volatile so the double-checked lock publishes a fully built
   * parser to other threads.
   */
  private static volatile Parser<LatLng> PARSER;
  private static final LatLng DEFAULT_INSTANCE = new LatLng();
  private double latitude_;
  private double longitude_;
  
  static
  {
    DEFAULT_INSTANCE.makeImmutable();
  }
  
  private LatLng() {}
  
  public static Builder newBuilder()
  {
    return DEFAULT_INSTANCE.toBuilder();
  }
  
  public static LatLng getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static Parser<LatLng> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  public final double getLatitude()
  {
    return latitude_;
  }
  
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
      case NEW_MUTABLE_INSTANCE:
        return new LatLng();
      case IS_INITIALIZED:
        // A non-null result marks the message initialized; there are no required fields to check.
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case VISIT:
      {
        Visitor visitor = (Visitor) arg0;
        LatLng other = (LatLng) arg1;
        // Non-zero means present, so merging only overwrites latitude_ when the other message has
        // a non-zero value.
        latitude_ = visitor.visitDouble(latitude_ != 0.0D, latitude_, other.latitude_ != 0.0D, other.latitude_);
        longitude_ = visitor.visitDouble(longitude_ != 0.0D, longitude_, other.longitude_ != 0.0D, other.longitude_);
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
            // A zero tag marks the end of input and ends the loop.
            if (tag != 0)
            {
              // Tag 9 is field 1 with wire type 1, a fixed 64-bit value: (1 << 3) | 1 = 9; field 2
              // likewise gives (2 << 3) | 1 = 17.
              if (tag == 9)
              {
                latitude_ = input.readDouble();
                continue;
              }
              if (tag == 17)
              {
                longitude_ = input.readDouble();
                continue;
              }
              // Unknown fields are read past and dropped; a false result, as for an end-group tag,
              // stops parsing.
              if (input.skipField(tag)) {
                continue;
              }
            }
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
        // Falls through to the shared return below, as does a finished stream merge.
        break;
      case GET_PARSER:
        if (PARSER == null)
        {
          synchronized (LatLng.class)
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
    // 0.0 is the unset value and is not written; -0.0 compares equal to it, so it is dropped too
    // and reads back as 0.0.
    if (latitude_ != 0.0D) {
      output.writeDouble(1, latitude_);
    }
    if (longitude_ != 0.0D) {
      output.writeDouble(2, longitude_);
    }
  }
  
  public final double getLongitude()
  {
    return longitude_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    // Cached size; -1 means not yet computed. For latitude_ = 1.5 and longitude_ = 0, size is 9:
    // one tag byte plus eight bytes.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (latitude_ != 0.0D) {
      size += CodedOutputStream.computeDoubleSize(1, latitude_);
    }
    if (longitude_ != 0.0D) {
      size += CodedOutputStream.computeDoubleSize(2, longitude_);
    }
    // Cached on first call; with both fields non-zero the size is 9 + 9 = 18.
    memoizedSerializedSize = size;
    return size;
  }
  
  public static final class Builder
    extends GeneratedMessageLite.Builder<LatLng, Builder>
    implements LatLngOrBuilder
  {
    private Builder()
    {
      super(DEFAULT_INSTANCE);
    }
    
    public final Builder setLatitude(double value)
    {
      // Copies the instance first so a message already handed out, such as the shared default, is
      // not changed.
      copyOnWrite();
      instance.latitude_ = value;
      return this;
    }
    
    public final Builder setLongitude(double value)
    {
      copyOnWrite();
      instance.longitude_ = value;
      return this;
    }
  }
}
