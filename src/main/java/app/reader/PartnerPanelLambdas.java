/*
 * Holds two shared composable lambdas that wrap the chevron-icon and close-icon bodies. Each is
 * created untracked under the same key its body uses for tracing, and call sites reuse these
 * instances on every composition.
 */
package app.reader;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PartnerPanelLambdas {
    public static final PartnerPanelLambdas INSTANCE = new PartnerPanelLambdas();

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-471266332, false, PartnerPanelIconLambda.INSTANCE);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-254119253, false, PartnerPanelTextLambda.INSTANCE);
}
