/*
 * Static helpers that read Java's signed byte, short, int and long as unsigned values. They turn
 * those values into decimal or radix strings, floats and doubles, compare them, and narrow
 * floating-point values by plain casts. The rest forward single reads and writes to
 * RandomAccessFile, ByteBuffer and IntBuffer, and return the buffer wherever the underlying call
 * does. As in NIO, relative buffer calls move the position and indexed ones do not. Widening uses
 * the mask helpers near the end, and float and double results also pass through
 * unsignedLongToBigInteger, so no input ever comes out negative.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public final class PrimitiveIoUtils {
    /**
     * Throwing here means even a reflective call cannot create an instance.
     */
    private PrimitiveIoUtils() {
        throw new Error("Do not instantiate");
    }

    public static void writeIntToFile(RandomAccessFile file, int value) throws IOException {
        file.writeInt(value);
    }

    public static long readLongFromFile(RandomAccessFile file) throws IOException {
        return file.readLong();
    }

    public static float shortToFloat(short value) {
        // The short is widened without its sign first: -1 (0xFFFF) becomes 65535 and then
        // 65535.0f.
        return unsignedLongToBigInteger(unsignedShortToLong(value)).floatValue();
    }

    public static int compareUnsignedBytes(byte a, byte b) {
        // Both bytes are masked to 0..255 before comparing, so (byte) -1 counts as 255 and ranks
        // above 1.
        return compareUnsignedInts(unsignedByteToInt(a), unsignedByteToInt(b));
    }

    public static int getIntAt(IntBuffer buffer, int index) {
        return buffer.get(index);
    }

    public static IntBuffer putIntValue(IntBuffer buffer, int value) {
        return buffer.put(value);
    }

    public static int readIntoBuffer(RandomAccessFile file, byte[] buffer, int offset, int length) throws IOException {
        // Returns the number of bytes read, which may be less than length, or -1 at end of file.
        return file.read(buffer, offset, length);
    }

    public static ByteBuffer putShortValue(ByteBuffer buffer, short value) {
        return buffer.putShort(value);
    }

    public static void getBytesInto(ByteBuffer buffer, byte[] value) {
        buffer.get(value);
    }

    public static ByteBuffer putByteAt(ByteBuffer buffer, int index, byte value) {
        return buffer.put(index, value);
    }

    public static String unsignedIntToRadixString(int value, int radix) {
        // Going through the masked long gives unsigned digits: -1 in radix 16 gives "ffffffff",
        // not "-1".
        return Long.toString(unsignedIntToLong(value), radix);
    }

    public static String unsignedLongToString(long value) {
        return unsignedLongToBigInteger(value).toString();
    }

    public static ByteBuffer putIntAt(ByteBuffer buffer, int index, int value) {
        return buffer.putInt(index, value);
    }

    public static double unsignedByteToDouble(byte value) {
        return unsignedLongToBigInteger(unsignedByteToLong(value)).doubleValue();
    }

    public static double unsignedIntToDouble(int value) {
        return unsignedLongToBigInteger(unsignedIntToLong(value)).doubleValue();
    }

    /**
     * Returns a {@link BigInteger} holding the given bits read as an unsigned 64-bit value.
     */
    private static BigInteger unsignedLongToBigInteger(long value) {
        // A non-negative long means the same thing signed and unsigned.
        if (value >= 0) {
            return BigInteger.valueOf(value);
        } else {
            // A negative long is split into two unsigned 32-bit halves; the high half is shifted
            // up 32 bits and the low half added. For -1 that is 4294967295 * 2^32 + 4294967295 =
            // 18446744073709551615.
            return BigInteger.valueOf(unsignedIntToLong((int) (value >>> 32))).shiftLeft(32).add(BigInteger.valueOf(unsignedIntToLong((int) value)));
        }
    }

    public static char readCharFromFile(RandomAccessFile file) throws IOException {
        // Reads two bytes, high byte first, as RandomAccessFile does for every multi-byte value
        // here.
        return file.readChar();
    }

    public static String unsignedByteToDecimalString(byte value) {
        return Long.toString(unsignedByteToLong(value));
    }

    public static String unsignedLongToRadixString(long value, int radix) {
        return unsignedLongToBigInteger(value).toString(radix);
    }

    public static void readFullyInto(RandomAccessFile file, byte[] buffer) throws IOException {
        file.readFully(buffer);
    }

    public static int getIntValue(ByteBuffer buffer) {
        return buffer.getInt();
    }

    public static String unsignedIntToDecimalString(int value) {
        return Long.toString(unsignedIntToLong(value));
    }

    public static byte readByteFromFile(RandomAccessFile file) throws IOException {
        return file.readByte();
    }

    public static void writeBytesToFile(RandomAccessFile file, byte[] buffer, int offset, int length) throws IOException {
        file.write(buffer, offset, length);
    }

    public static short getShortValue(ByteBuffer buffer) {
        return buffer.getShort();
    }

    public static int readIntFromFile(RandomAccessFile file) throws IOException {
        return file.readInt();
    }

    public static void writeLongToFile(RandomAccessFile file, long value) throws IOException {
        file.writeLong(value);
    }

    public static IntBuffer putIntsAtIndex(IntBuffer buffer, int index, int value) {
        return buffer.put(index, value);
    }

    public static String unsignedShortToRadixString(short value, int radix) {
        return Long.toString(unsignedShortToLong(value), radix);
    }

    public static ByteBuffer wrapBytes(byte[] buffer) {
        return ByteBuffer.wrap(buffer);
    }

    public static ByteBuffer putShortAt(ByteBuffer buffer, int index, short value) {
        return buffer.putShort(index, value);
    }

    public static void writeCharToFile(RandomAccessFile file, char value) throws IOException {
        // writeChar writes only the low 16 bits of its int, so the mask leaves the output
        // unchanged.
        file.writeChar(PrimitiveIoUtils.charToInt(value));
    }

    public static double unsignedShortToDouble(short value) {
        return unsignedLongToBigInteger(unsignedShortToLong(value)).doubleValue();
    }

    public static ByteBuffer putIntUnchecked(ByteBuffer buffer, int value) {
        return buffer.putInt(value);
    }

    public static String unsignedShortToDecimalString(short value) {
        return Long.toString(unsignedShortToLong(value));
    }

    public static int compareUnsignedShorts(short a, short b) {
        return compareUnsignedInts(unsignedShortToInt(a), unsignedShortToInt(b));
    }

    public static byte getByteValue(ByteBuffer buffer) {
        return buffer.get();
    }

    public static double unsignedLongToDouble(long value) {
        return unsignedLongToBigInteger(value).doubleValue();
    }

    public static ByteBuffer getBytesRange(ByteBuffer buffer, byte[] dst, int offset, int length) {
        return buffer.get(dst, offset, length);
    }

    /**
     * Compares two longs as unsigned values; shifting both by the sign bit makes a signed
     * comparison order them as unsigned.
     */
    public static int compareUnsignedLongs(long a, long b) {
        // For example a = -1 becomes Long.MAX_VALUE and b = 1 becomes Long.MIN_VALUE + 1, so the
        // result is positive: unsigned, -1 is the larger value.
        return Long.compare(a + Long.MIN_VALUE, b + Long.MIN_VALUE);
    }

    public static ByteBuffer putByteValue(ByteBuffer buffer, byte value) {
        return buffer.put(value);
    }

    public static IntBuffer putIntArrayRange(IntBuffer buffer, int[] ints, int offset, int length) {
        return buffer.put(ints, offset, length);
    }

    public static float unsignedIntToFloat(int value) {
        return unsignedLongToBigInteger(unsignedIntToLong(value)).floatValue();
    }

    public static IntBuffer putIntArray(IntBuffer buffer, int[] src) {
        return buffer.put(src);
    }


    public static ByteBuffer wrapBytesRange(byte[] array, int start, int len) {
        return ByteBuffer.wrap(array, start, len);
    }

    public static float unsignedLongToFloat(long value) {
        return unsignedLongToBigInteger(value).floatValue();
    }

    public static ByteBuffer putLongAt(ByteBuffer buffer, int index, long value) {
        return buffer.putLong(index, value);
    }

    public static byte getByteAt(ByteBuffer buffer, int index) {
        return buffer.get(index);
    }

    public static void writeByteToFile(RandomAccessFile file, byte value) throws IOException {
        // writeByte keeps only the low 8 bits, so the written byte equals value whether or not it
        // is masked.
        file.writeByte(PrimitiveIoUtils.unsignedByteToInt(value));
    }

    public static short readShortFromFile(RandomAccessFile file) throws IOException {
        return file.readShort();
    }

    public static String unsignedByteToRadixString(byte value, int radix) {
        return Long.toString(unsignedByteToLong(value), radix);
    }

    public static void writeShortToFile(RandomAccessFile file, short value) throws IOException {
        // As with bytes, only the low 16 bits are written, so the mask does not change the output.
        file.writeShort(PrimitiveIoUtils.unsignedShortToInt(value));
    }

    /**
     * Compares two ints as unsigned values; shifting both by the sign bit makes a signed
     * comparison order them as unsigned.
     */
    public static int compareUnsignedInts(int a, int b) {
        // For example a = -1 becomes Integer.MAX_VALUE and b = 0 becomes Integer.MIN_VALUE, so -1
        // ranks as the largest unsigned int.
        return Integer.compare(a + Integer.MIN_VALUE, b + Integer.MIN_VALUE);
    }

    public static float unsignedByteToFloat(byte value) {
        return unsignedLongToBigInteger(unsignedByteToLong(value)).floatValue();
    }

    public static long unsignedIntToLong(int value) {
        // The cast sign-extends and the mask clears the upper 32 bits: -1 becomes 4294967295.
        return (long) value & 0xffffffffL;
    }

    public static long floatToLong(float value) {
        // Java float-to-long casts turn NaN into 0, cut fractions toward zero, and clamp
        // out-of-range values to Long.MIN_VALUE or Long.MAX_VALUE.
        return (long) value;
    }

    public static short doubleToShort(double value) {
        // A double goes to int first (clamped) and then keeps the low 16 bits: 70000.0 becomes
        // 70000 - 65536 = 4464.
        return (short) value;
    }

    public static byte doubleToByte(double value) {
        // The same two steps keep the low 8 bits: 300.0 becomes 300 - 256 = 44.
        return (byte) value;
    }

    public static long unsignedByteToLong(byte value) {
        return (long) value & 0xffL;
    }

    public static short floatToShort(float value) {
        return (short) value;
    }

    public static int doubleToInt(double d) {
        // NaN gives 0, fractions are cut toward zero (-2.7 gives -2), and values past the int
        // range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
        return (int) d;
        // 当浮点数超出整数范围时，此处将会导致不为预期的值
        // 使用方法时，需要注意此处即可.
    }

    public static long charToLong(char value) {
        return (long) value & 0xFFFFL;
    }

    public static int charToInt(char c) {
        return (int) c & 0xFFFF;
    }

    public static int unsignedShortToInt(short x) {
        // The short is sign-extended to int, and the mask then removes the sign: (short) -1
        // becomes 65535.
        return x & 0xFFFF;
    }

    public static int floatToInt(float value) {
        return (int) value;
    }

    public static int unsignedByteToInt(byte b) {
        return (int) b & 0xFF;
    }

    public static long doubleToLong(double value) {
        return (long) value;
    }

    public static long unsignedShortToLong(short value) {
        return (long) value & 0xFFFFL;
    }

    public static short charToShort(char c) {
        return (short) ((int) c & 0xFFFF);
    }

    public static byte floatToByte(float value) {
        return (byte) value;
    }

    public static short unsignedByteToShort(byte b) {
        // Unlike a plain cast, the mask first clears the sign: (byte) -1 becomes 255, not -1.
        return (short) ((int) b & 0xFF);
    }
}
