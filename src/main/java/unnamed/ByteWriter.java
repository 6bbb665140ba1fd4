package unnamed;

import java.io.EOFException;

import okio.Buffer;

/** Collects varints and UTF-8 text in an okio buffer; count is the number of bytes written. */
public final class ByteWriter {
    public final Buffer buffer = new Buffer();
    public int count;

    public void writeVarint(int value) {
        while ((value & ~0x7F) != 0) {
            buffer.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer.writeByte(value);
        count = (int) buffer.size();
    }

    public void writeUtf8(String text) {
        buffer.writeUtf8(text);
        count = (int) buffer.size();
    }

    public byte[] toByteArray(int length) throws EOFException {
        return buffer.copy().readByteArray(length);
    }
}
