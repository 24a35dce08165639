package com.google.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class MessageTest {

    @Test
    public void buildsSizesWritesAndParsesBack() throws IOException {
        a_2 message = a_2.newBuilder().a(1.5).b(-2.25).build();
        assertEquals(1.5, message.a(), 0);
        assertEquals(-2.25, message.b(), 0);
        assertEquals(18, message.getSerializedSize());
        a_2 parsed = a_2.parser().parseFrom(message.toByteArray());
        assertEquals(1.5, parsed.a(), 0);
        assertEquals(-2.25, parsed.b(), 0);
        assertEquals(9, a_2.newBuilder().a(1.5).build().getSerializedSize());
    }

    @Test
    public void parseSkipsUnknownFieldsFailsWhenCutAndBuiltMessageStays() throws IOException {
        a_2.Builder builder = a_2.newBuilder().b(4.0);
        a_2 built = builder.build();
        builder.b(8.0);
        assertEquals(4.0, built.b(), 0);
        assertEquals(8.0, builder.build().b(), 0);

        byte[] bytes = built.toByteArray();
        byte[] withUnknown = new byte[bytes.length + 2];
        withUnknown[0] = 3 << 3;
        withUnknown[1] = 7;
        System.arraycopy(bytes, 0, withUnknown, 2, bytes.length);
        assertEquals(4.0, a_2.parser().parseFrom(withUnknown).b(), 0);

        assertThrows(InvalidProtocolBufferException.class, () -> a_2.parser().parseFrom(Arrays.copyOf(bytes, bytes.length - 3)));
    }
}
