package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chart.ArtImageKt;
import app.ui.evolution.TitleRung;

import kotlin.Unit;

/**
 * Kept outside the build (this file stays in pending/). This is ComposableParamsLambda's kind 1: the
 * restart of a composable lost from the first commit (ArtImageKt.rungImage, a title rung's image; kind 3,
 * the restart of a0_2.N, went back once a0_2.N was written). A restart lambda is built only by the composable it re-invokes, and nothing in the tree
 * constructs ComposableParamsLambda. It is moved from ComposableParamsLambda.java verbatim, with the import
 * only it uses, and goes back into its switch once that composable is written.
 */
final class ComposableParamsLambdaUnbuiltKinds {
    public final int kind;
    public final float size;
    public final Object value;
    public final boolean enabled;
    public final int changedBits;

    ComposableParamsLambdaUnbuiltKinds(ComposableParamsLambda lambda) {
        this.kind = lambda.kind;
        this.size = lambda.size;
        this.value = lambda.value;
        this.enabled = lambda.enabled;
        this.changedBits = lambda.changedBits;
    }

    public final Object invoke(Object value1, Object value2) {
        int kind = this.kind;
        Composer composer = (Composer) value1;
        Integer changed = (Integer) value2;
        switch (kind) {
            case 1:
                {
                    changed.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    ArtImageKt.rungImage((TitleRung) value, enabled, size, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
