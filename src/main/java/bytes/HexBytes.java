/*
 * Wraps a copy of a byte array so it can serve as a value key: equality and hash follow the array
 * contents, and toString prints the bytes as lowercase hex.
 */
package bytes;

import java.util.Arrays;

public final class HexBytes {
    public final byte[] data;

    /**
     * Copies the first length bytes; a length above source.length makes arraycopy throw.
     */
    public HexBytes(byte[] source, int length) {
        data = new byte[length];
        System.arraycopy(source, 0, data, 0, data.length);
    }

    @Override
    public final boolean equals(final Object aThat) {
        if (!(aThat instanceof HexBytes)) {
            return false;
        }
        final HexBytes that = (HexBytes) aThat;
        return Arrays.equals(that.data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return "Bytes(" + toHexString(data) + ")";
    }

    private static final String HEX_ALPHABET = "0123456789abcdef";

    private static String toHexString(final byte[] block) {
        StringBuilder buf = new StringBuilder(block.length * 2);
        for (byte b : block) {
            // Masking makes the byte unsigned, so -1 becomes 255 and prints as ff.
            final int bi = b & 0xff;

            buf.append(HEX_ALPHABET.charAt(bi / 16));
            buf.append(HEX_ALPHABET.charAt(bi % 16));
        }

        return buf.toString();
    }
}
