/*
 * Supplies three content lambdas, chosen by kind, that each receive a scope, a Composer and a
 * changed word and share one captured float. Kind 0 draws a full-size shaded veil whose opacity
 * follows a produced level. Kind 1 shows the Settings page header, and any other kind shows a
 * music scrubber at the value. Every branch has the same restartable shape: it skips when allowed,
 * or otherwise brackets its body with trace start and end calls.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import app.chart.SparkTheme;
import app.math.UiUtilsKt;
import app.ui.components3.WaveMath;
import app.ui.kit.PieceUtils;
import app.music.MusicRoomKt;
import app.layout.Divider;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import motion.SpringSpec;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.Modifier;
import androidx.compose.animation.core.AnimateAsStateKt;
import kotlin.jvm.internal.Intrinsics;

public final class SceneContentLambda2 implements Function3 {
    /**
     * Serves as the veil floor for kind 0, the value handed to WaveMath for kind 1, and the
     * scrubber position for the others.
     */
    public final float value;
    public final int kind;

    public SceneContentLambda2(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        float value = this.value;
        switch (this.kind) {
            case 0: {
                BoxScope sceneHostScope = (BoxScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
                // The body runs unless the changed word masked with 17 equals 16 and the composer
                // reports it may skip. In that case, skipToGroupEnd keeps the earlier output.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(16756787, intValue, -1, "global.tar.greatsage.ui.screens.ChatScreen.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:669)");
                    }
                    Float initial = Float.valueOf(0.4f);
                    // Remembering inside this replace group creates one PollFloatState on first
                    // composition and hands the same instance back on later recompositions.
                    composer.startReplaceGroup(-154791623);
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new PollFloatState(2, null);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function2 producer = (Function2) rememberedValue;
                    composer.endReplaceGroup();
                    // The produced level reads 0.4 until the producer sets another value.
                    float floatValue = ((Number) SnapshotStateKt.produceState(initial, producer, composer, 6).getValue()).floatValue();
                    ProvidableCompositionLocal providableCompositionLocal = SparkTheme.INSTANCE.getLocalSparkGlow();
                    // The veil never drops below the given minimum opacity.
                    State animateValueAsState = AnimateAsStateKt.animateFloatAsState(Math.max(value, UiUtilsKt.coerceInFloat(1.0f - (0.3f / UiUtilsKt.maxFloat(floatValue * 1.25f, 0.01f)), 0.0f, 0.6f)), SpringSpec.spec(800, 0, null, 6), 0.01f, "veil", null, composer, 3120, 20);
                    // At zero opacity the overlay is not composed at all.
                    if (((Number) animateValueAsState.getValue()).floatValue() > 0.0f) {
                        Divider.render(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), Color2.alphaScaled(Color2.ShadeColor, ((Number) animateValueAsState.getValue()).floatValue()), ColorFactory.DefaultShape), composer, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-550831794, intValue, -1, "global.tar.greatsage.ui.screens.SettingsRoot.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:1738)");
                    }
                    // The header texts are fixed; only the captured value varies, and it goes to
                    // WaveMath.isTraceActive.
                    PieceUtils.PageHeader("Sage's house · Great Sage 大賢者", "Settings", null, null, composer, 54, 12);
                    // traceEventEnd runs only when this call returns true, rather than on the
                    // isTraceInProgress check the other branches use.
                    if (WaveMath.isTraceActive(Modifier.Companion, value, composer, 0)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1841993601, intValue, -1, "global.tar.greatsage.ui.screens.music.NowPlaying.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MusicRoom.kt:439)");
                    }
                    // Passes the captured value with true as the second argument and 48 as the
                    // changed word.
                    MusicRoomKt.Scrubber(value, true, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
