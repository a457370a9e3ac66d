/*
 * A stateless composable lambda that emits the fixed string "Caption (optional)" through w0.u3_2.b
 * with the theme's textMuted colour at 14sp. It skips when its changed flags show nothing changed
 * and the composer allows skipping, and it opens a trace event only while tracing.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class BlackBoxCaptionLambda implements Function2 {
                /**
                 * The lambda captures nothing, so this one shared instance serves every caller.
                 */
                public static final BlackBoxCaptionLambda INSTANCE = new BlackBoxCaptionLambda();

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    // Skips when the low two changed bits equal 2 and the composer allows
                    // skipping.
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(411917450, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$BlackBoxScreenKt.lambda-3.<anonymous> (BlackBoxScreen.kt:718)");
                        }
                        // The colour is read from ThemeColors.activeScheme on each composition, so
                        // it follows whichever scheme is active at that moment.
                        w0.u3_2.b("Caption (optional)", null, ThemeColors.activeScheme.textMuted, TextUnitKt.getSp(14),
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 3078, 0, 131058);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
