package app.core.threads;

public final class I0_2 extends m7.a_2 {
    /**
     * R is one shared w_2 instance created at class load.
     */
    public static final w_2 R = new w_2();

    public I0_2(m7.g_2 key) {
        super(key);
    }
}
