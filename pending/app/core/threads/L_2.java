package app.core.threads;

public abstract class L_2 {
    public static final P7.e_2 a = P7.e_2.T;

    static {
        // Reading S initializes E0_2 before anything in L_2 is used.
        int unused = E0_2.S;
    }

    public static final J7.d_2 a() {
        return N7.o_2.a;
    }
}
