/*
 * Function that maps any non-null string to a new Color2 holding the default color.
 */
package app.ui.screens3;

import kotlin.jvm.functions.Function1;
import compose.canvas.Color2;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultStateFactory implements Function1 {
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

    public DefaultStateFactory() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The string only passes the null check, so every key yields the same default color.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return new Color2(Color2.defaultColor);
    }
}
