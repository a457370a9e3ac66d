/*
 * Shared stateless no-argument callback whose invoke does nothing and returns null.
 */
package app.reader;

import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return null;
    }
}
