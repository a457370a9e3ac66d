/*
 * Abstract TLS platform base whose static initializer calls a0_2.x0() and discards the result.
 */
package app.tls;

import androidx.glance.appwidget.protobuf.a0_2;

public abstract class BaseTlsPlatform extends TlsPlatform {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        a0_2.x0();
    }
}
