/*
 * Holds one ComposableLambda, built once when the class loads from DashCardContent.INSTANCE under
 * a fixed key, with tracking off.
 */
package app.anim;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class FigureLambdas {
    public static final FigureLambdas INSTANCE = new FigureLambdas();
    public static final ComposableLambda figureLambda = ComposableLambdaKt.composableLambdaInstance(-2023452851, false, DashCardContent.INSTANCE);
}
