// Stand-in for the host messenger's binary serializer: little-endian ints and length-prefixed UTF-8 strings.
package org.telegram.tgnet;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class SerializedData {
    private final ByteArrayOutputStream out;
    private final ByteBuffer in;

    public SerializedData() {
        out = new ByteArrayOutputStream();
        in = null;
    }

    public SerializedData(byte[] data) {
        out = null;
        in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void writeInt32(int value) {
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array(), 0, 4);
    }

    public void writeInt64(long value) {
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array(), 0, 8);
    }

    /**
     * Strings here carry a four-byte little-endian length and no padding, unlike the messenger's
     * own serializer, which writes a one-byte length below 254 (or 254 and three length bytes) and
     * pads to a multiple of four.
     */
    public void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt32(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    /** Reads past the end give 0, or throw when exception is set. */
    public int readInt32(boolean exception) {
        if (in.remaining() < 4) {
            return (int) fail(exception);
        }
        return in.getInt();
    }

    public long readInt64(boolean exception) {
        if (in.remaining() < 8) {
            return fail(exception);
        }
        return in.getLong();
    }

    /** A string that runs past the end gives null, or throws when exception is set. */
    public String readString(boolean exception) {
        int length = readInt32(exception);
        if (length < 0 || in.remaining() < length) {
            fail(exception);
            return null;
        }
        byte[] bytes = new byte[length];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static long fail(boolean exception) {
        if (exception) {
            throw new RuntimeException("read past the end of the data");
        }
        return 0;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    public byte[] b() {
        return toByteArray();
    }

    public void cleanup() {
    }
}
