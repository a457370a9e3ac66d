/*
 * Function1 reference to LanternRiverScene.stepShort: invoke unboxes a Number argument to a double
 * and returns the String that stepShort produces.
 */
package app.chart;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StepShortReference
        extends FunctionReferenceImpl
        implements kotlin.jvm.functions.Function1 {

    public static final StepShortReference INSTANCE = new StepShortReference(1, LanternRiverScene.class, "stepShort", "stepShort(D)Ljava/lang/String;", 1);

    public StepShortReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object d) {
        // A non-Number argument fails the cast with ClassCastException, and null fails the
        // unboxing with NullPointerException.
        return LanternRiverScene.stepShort(((Number) d).doubleValue());
    }
}
