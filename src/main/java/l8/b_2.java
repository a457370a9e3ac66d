/*
 * Holds one shared ByteString constant, a, decoded from a hex literal.
 */
package l8;

import okio.ByteString;

public abstract class b_2 {
    public static final ByteString a;

    static {
        ByteString empty = ByteString.EMPTY;
        a = ByteString.decodeHex("000000ffff");
    }
}
