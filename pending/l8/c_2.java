package l8;

import okio.ByteString;

public final class c_2 {
    public final int a;
    public final ByteString b;

    /**
     * Holds an int and an ByteString; both references are fixed at construction.
     */
    public c_2(int a, ByteString b) {
        this.a = a;
        this.b = b;
    }
}
