package l8;

import m8.m_2;

public abstract class b_2 {
    public static final m_2 a;

    static {
        m_2 empty = m_2.T;
        // Built once when the class loads and shared through a.
        a = V1.e_2.l("000000ffff");
    }
}
