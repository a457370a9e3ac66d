package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Three composable lambdas are built once when the class loads, each under a fixed key. Only intro
 * and outro have getters. (The fourth, trailingLambda, is in the kept-out ComposableSingletonsUnbuiltKinds.java.)
 */
public final class ComposableSingletons {
    public static final ComposableLambda introLambda;
    public static final ComposableLambda mainLambda;
    public static final ComposableSingletons INSTANCE;
    public static final ComposableLambda outroLambda;

    static {
        INSTANCE = new ComposableSingletons();
        // false creates each lambda untracked. The keys must stay the same for every run.
        introLambda = ComposableLambdaKt.composableLambdaInstance(-441770157, false, SystemVisibilityLambda.INSTANCE);
        mainLambda = ComposableLambdaKt.composableLambdaInstance(958923544, false, SystemScreenLabelLambda.INSTANCE);
        outroLambda = ComposableLambdaKt.composableLambdaInstance(-830955495, false, NewFingersButtonLambda.INSTANCE);
    }

    public static ComposableLambda getIntroLambda() {
        return introLambda;
    }

    public static ComposableLambda getOutroLambda() {
        return outroLambda;
    }
}
