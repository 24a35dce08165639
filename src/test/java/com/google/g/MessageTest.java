package com.google.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.e.i;
import com.google.e.t;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class MessageTest {

    static byte[] write(a_2 message) throws IOException {
        byte[] bytes = new byte[message.f()];
        message.a(new i(bytes));
        return bytes;
    }

    @Test
    public void buildsSizesWritesAndParsesBack() throws IOException {
        a_2 message = a_2.c().a(1.5).b(-2.25).c();
        assertEquals(1.5, message.a(), 0);
        assertEquals(-2.25, message.b(), 0);
        assertEquals(18, message.f());
        a_2 parsed = a_2.e().a(write(message));
        assertEquals(1.5, parsed.a(), 0);
        assertEquals(-2.25, parsed.b(), 0);
        assertEquals(9, a_2.c().a(1.5).c().f());
    }

    @Test
    public void parseSkipsUnknownFieldsFailsWhenCutAndBuiltMessageStays() throws IOException {
        a_2.a_3 builder = a_2.c().b(4.0);
        a_2 built = builder.c();
        builder.b(8.0);
        assertEquals(4.0, built.b(), 0);
        assertEquals(8.0, builder.c().b(), 0);

        byte[] bytes = write(built);
        byte[] withUnknown = new byte[bytes.length + 2];
        withUnknown[0] = 3 << 3;
        withUnknown[1] = 7;
        System.arraycopy(bytes, 0, withUnknown, 2, bytes.length);
        assertEquals(4.0, a_2.e().a(withUnknown).b(), 0);

        assertThrows(t.class, () -> a_2.e().a(Arrays.copyOf(bytes, bytes.length - 3)));
    }
}
