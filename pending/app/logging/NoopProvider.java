/*
 * ProviderBase subclass with one shared instance, built in the static initializer; its only own
 * behavior is returning a fixed name from toString.
 */
package app.logging;

import provider.ProviderBase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NoopProvider extends ProviderBase {
    public static final NoopProvider INSTANCE;

    static {
        NoopProvider provider = new NoopProvider();
        new AtomicBoolean();
        INSTANCE = provider;
    }

    @Override
    public final String toString() {
        return "No-op Provider";
    }
}
