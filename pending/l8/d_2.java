package l8;

import m8.m_2;

public final class d_2 {
    public final int a;
    public final m_2 b;

    /**
     * Holds an int and an m_2; both references are fixed at construction.
     */
    public d_2(int a, m_2 b) {
        this.a = a;
        this.b = b;
    }
}
