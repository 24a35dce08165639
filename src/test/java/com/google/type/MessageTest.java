/*
 * Checks the LatLng protobuf message: a built message keeps both doubles and has the expected wire
 * size, round-trips through its bytes, skips a field it does not know, rejects cut input, and is
 * not changed by later edits to its builder.
 */
package com.google.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class MessageTest {

    @Test
    public void buildsSizesWritesAndParsesBack() throws IOException {
        LatLng message = LatLng.newBuilder().setLatitude(1.5).setLongitude(-2.25).build();
        assertEquals(1.5, message.getLatitude(), 0);
        assertEquals(-2.25, message.getLongitude(), 0);
        // Each double is written as one tag byte plus eight bytes, so two set fields give 2 × 9 =
        // 18.
        assertEquals(18, message.getSerializedSize());
        LatLng parsed = LatLng.parser().parseFrom(message.toByteArray());
        assertEquals(1.5, parsed.getLatitude(), 0);
        assertEquals(-2.25, parsed.getLongitude(), 0);
        // With only latitude set, longitude keeps its default of 0 and is not written, leaving 9
        // bytes.
        assertEquals(9, LatLng.newBuilder().setLatitude(1.5).build().getSerializedSize());
    }

    @Test
    public void parseSkipsUnknownFieldsFailsWhenCutAndBuiltMessageStays() throws IOException {
        LatLng.Builder builder = LatLng.newBuilder().setLongitude(4.0);
        LatLng built = builder.build();
        builder.setLongitude(8.0);
        assertEquals(4.0, built.getLongitude(), 0);
        assertEquals(8.0, builder.build().getLongitude(), 0);

        byte[] bytes = built.toByteArray();
        byte[] withUnknown = new byte[bytes.length + 2];
        // Tag for field 3 with wire type 0 (varint); the next byte, 7, is its one-byte value,
        // which the parser must skip.
        withUnknown[0] = 3 << 3;
        withUnknown[1] = 7;
        System.arraycopy(bytes, 0, withUnknown, 2, bytes.length);
        assertEquals(4.0, LatLng.parser().parseFrom(withUnknown).getLongitude(), 0);

        // Dropping the last 3 bytes leaves the final double short of its eight bytes.
        assertThrows(InvalidProtocolBufferException.class, () -> LatLng.parser().parseFrom(Arrays.copyOf(bytes, bytes.length - 3)));
    }
}
