/*
 * A shared no-op callback that does nothing and returns Unit. The single INSTANCE avoids
 * allocating one per use.
 */
package app.ui.screens3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
