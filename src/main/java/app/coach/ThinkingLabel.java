/*
 * Stateless composable body, run inside a column scope, that passes the text "Thinking", a 13 sp
 * size and the composer to a0_2.M. ComposableSingletons wraps this single instance as
 * thinkingLambda.
 */
package app.coach;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.glance.appwidget.protobuf.a0_2;

import androidx.compose.foundation.layout.ColumnScope;

import kotlin.jvm.functions.Function3;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class ThinkingLabel implements Function3 {
    /**
     * One shared instance is enough because the body captures nothing.
     */
    public static final ThinkingLabel INSTANCE = new ThinkingLabel();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope scope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$PermissiveSageTurn");
        // Work is skipped only when the flags masked by 17 equal 16 and the composer is skipping.
        // With flags 16 while skipping, control goes to skipToGroupEnd. With flags 17, the forced
        // bit makes the label be emitted again.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            // The trace start and end calls run only while a Compose trace is recording, and they
            // bracket the a0_2.M call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1747676279, intValue, -1, "global.tar.greatsage.ui.screens.system.permissive.ComposableSingletons$PermissiveSessionScreenKt.lambda-1.<anonymous> (PermissiveSessionScreen.kt:490)");
            }
            a0_2.M("Thinking", TextUnitKt.getSp(13), composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
