/*
 * A stateless composable lambda that takes a scope, a Composer and changed flags. It first emits a
 * full-size box whose background is built from three position-value pairs. It then renders
 * settingsRoot with a fresh default SageSettings, an empty list, true, and a callback remembered
 * in the slot table. The skip check and the tracing follow the usual generated composable pattern.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.chart.JobLambda;
import global.tar.greatsage.data.SageSettings;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsPreviewLambda implements Function3 {
                public static final SettingsPreviewLambda INSTANCE = new SettingsPreviewLambda();

                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    // Mask 17 tests bits 0 and 4: the body is skipped only when bit 4 is set, the
                    // force bit 0 is clear and the composer can skip.
                    if ((intValue & 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2064589466, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$SettingsScreenKt.lambda-10.<anonymous> (SettingsScreen.kt:1812)");
                    }
                    // The stops sit at 0.3, 0.5 and 1.0; the last two are derived from G0.v_2.b
                    // with 0.42f and 0.66f.
                    e0.r_2.a(androidx.compose.foundation.BackgroundKt.background(
                            androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f),
                            G0.P_2.p(new Pair[]{
                                    new Pair(Float.valueOf(0.3f), G0.v_2.a(G0.v_2.g)),
                                    new Pair(Float.valueOf(0.5f), G0.v_2.a(G0.v_2.c(G0.v_2.b, 0.42f))),
                                    new Pair(Float.valueOf(1.0f), G0.v_2.a(G0.v_2.c(G0.v_2.b, 0.66f)))
                            }, 0.0f, 0.0f, 14)
                    , androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);
                    // Default settings and the shared EmptyList are passed to settingsRoot on
                    // every pass.
                    SageSettings sageSettings = new SageSettings();
                    kotlin.collections.EmptyList list = kotlin.collections.EmptyList.INSTANCE;
                    composer.startReplaceGroup(-1631696633);
                    // The JobLambda(21) callback is created only when the slot is empty and is
                    // reused afterwards, so settingsRoot receives the same instance on each
                    // recomposition.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new JobLambda(21);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    SettingsScreenKt.settingsRoot(sageSettings, list, true, (Function1) rememberedValue, composer, 0xDB0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
