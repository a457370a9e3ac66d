/*
 * Two composable wrappers that set up the app's look before drawing caller content. GreatSageTheme
 * picks a ThemeColorScheme and a K_2 value from darkMode and stores the scheme in ThemeColors'
 * shared static fields. It then schedules a side effect tied to the Android view and passes the
 * K_2 value, shapes, AppFonts.appTypography and content to m1_2.a. SceneInk runs content bare when
 * darkMode is false and otherwise routes it through m1_2.a with lightTypography. Both read the
 * schemes, K_2 values and shapes built once in the static block, and each registers a restart
 * lambda holding its original arguments.
 */
package app.theme;

import app.ui.screens3.MultiActionRunnable;
import app.ui.screens3.SwitchingComposableLambda;

import app.actions.ComposeLambda;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.Shapes;
import app.ui5.K_2;
import app.ui5.M_2;
import app.ui5.m1_2;
import androidx.compose.material3.Typography;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.graphics.ColorKt;

public abstract class GreatSageTheme {

    public static final void GreatSageTheme(boolean darkMode, ComposableLambda content, Composer composer, int $$changed) {
        Intrinsics.checkNotNullParameter(content, "content");
        // The same key is passed to traceEventStart below, and the restart group must be closed by
        // endRestartGroup on every path.
        Composer $composer2 = composer.startRestartGroup(-951040600);
        int $dirty;
        // $$changed holds a force bit at bit 0, then three bits per argument: bits 1 to 3 (mask
        // 14) for darkMode and bits 4 to 6 (mask 112) for content. When the caller leaves a slot
        // unknown (the 6 or 48 test gives zero), the composer is asked instead, giving 4 or 32 for
        // changed and 2 or 16 for unchanged.
        if (($$changed & 6) == 0) {
            $dirty = ($composer2.changed(darkMode) ? 4 : 2) | $$changed;
        } else {
            $dirty = $$changed;
        }
        if (($$changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 32 : 16;
        }
        // 18 is 2 | 16: both arguments reported unchanged, with the force bit (bit 0 of 19) clear.
        // The body is skipped only in that state and only while the composer allows skipping.
        if (($dirty & 19) != 18 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-951040600, $dirty, -1, "global.tar.greatsage.ui.theme.GreatSageTheme (Theme.kt:585)");
            }
            // A true darkMode selects lightScheme and a false one darkScheme. The K_2 choice below
            // follows the same pairing.
            ThemeColorScheme scheme = darkMode ? lightScheme : darkScheme;
            ThemeColors.INSTANCE.getClass();
            Intrinsics.checkNotNullParameter(scheme, "<set-?>");
            // Written during composition on each non-skipped run, so ThemeColors getters called
            // later read the scheme chosen here. The field is volatile, so readers on other
            // threads see the latest write.
            ThemeColors.activeScheme = scheme;
            ThemeColorScheme currentScheme = ThemeColors.activeScheme;
            Intrinsics.checkNotNullParameter(currentScheme, "<set-?>");
            // fallbackScheme receives the same instance, read back from activeScheme.
            ThemeColors.fallbackScheme = currentScheme;
            K_2 colorScheme = darkMode ? lightTypography : darkTypography;
            // View.isInEditMode is true when the view is drawn by layout tooling rather than a
            // running app. In that case no side effect is set up.
            View view = $composer2.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // This replace group is opened before the edit-mode test and closed after it, so the
            // group structure is the same whichever branch runs.
            $composer2.startReplaceGroup(-392102344);
            if (!view.isInEditMode()) {
                $composer2.startReplaceGroup(-392101077);
                // The remembered runnable is rebuilt when darkMode changed (its slot reads 4) or
                // when the view or the K_2 value differ from the last composition. Otherwise the
                // stored instance is reused, and SideEffect receives the same object.
                boolean invalid = ($dirty & 14) == 4 | ($composer2.changedInstance(view) | $composer2.changed(colorScheme));
                Object effect = $composer2.rememberedValue();
                // The empty marker means the slot has never been written, which covers the first
                // composition.
                if (invalid || effect == Composer.Companion.getEmpty()) {
                    effect = new MultiActionRunnable(view, colorScheme, darkMode);
                    $composer2.updateRememberedValue(effect);
                }
                Function0 sideEffect = (Function0) effect;
                $composer2.endReplaceGroup();
                // SideEffect runs the function after the composition is applied, not while
                // composing.
                EffectsKt.SideEffect(sideEffect, $composer2, 0);
            }
            $composer2.endReplaceGroup();
            // The shift by 6 moves content's bits 4 to 6 into bits 10 to 12 (mask 7168), the
            // fourth argument's slot. 432 is 48 + 384, the value 3 in the second and third
            // argument slots.
            m1_2.a(colorScheme, shapes, AppFonts.appTypography, content, $composer2, $dirty << 6 & 7168 | 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Keeps the previous output of this group when nothing changed.
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup may return null, in which case no restart lambda is registered.
        ScopeUpdateScope updateScope = $composer2.endRestartGroup();
        if (updateScope != null) {
            // The lambda keeps the original $$changed rather than $dirty, so a restart works out
            // the change bits again.
            updateScope.updateScope(new SwitchingComposableLambda(darkMode, content, $$changed, 4));
        }
    }

    public static final void SceneInk(boolean darkMode, Function2 content, Composer composer, int $$changed) {
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = composer.startRestartGroup(1045179934);
        int $dirty = $$changed;
        if (($$changed & 6) == 0) {
            $dirty |= $composer2.changed(darkMode) ? 4 : 2;
        }
        if (($$changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 32 : 16;
        }
        if (($dirty & 19) != 18 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1045179934, $dirty, -1, "global.tar.greatsage.ui.theme.SceneInk (Theme.kt:615)");
            }
            // Opened before the darkMode test and closed in both branches, so the group count
            // matches on either path.
            $composer2.startReplaceGroup(1646050480);
            // With darkMode false, content runs directly, with its change bits shifted down by 3
            // into bits 1 to 3 (mask 14). The method returns early here, so it must close its own
            // groups and register its restart lambda itself, with variant 0.
            if (!darkMode) {
                content.invoke($composer2, $dirty >> 3 & 14);
                $composer2.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope updateScope = $composer2.endRestartGroup();
                if (updateScope != null) {
                    updateScope.updateScope(new ThemeRecomposeAction(darkMode, content, $$changed, 0));
                }
                return;
            }
            $composer2.endReplaceGroup();
            Typography appTypography = AppFonts.appTypography;
            // Content is wrapped in a remembered ComposableLambda under a fixed key, so the
            // wrapper keeps its identity across recompositions.
            ComposableLambda themedContent = ComposableLambdaKt.rememberComposableLambda(-1562834702, true, new ComposeLambda(content, 12), $composer2, 54);
            // 3510 is 6 + 48 + 384 + 3072, the value 3 in all four argument slots. This path is
            // reached only when darkMode is true and always passes lightTypography.
            m1_2.a(lightTypography, shapes, appTypography, themedContent, $composer2, 3510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = $composer2.endRestartGroup();
        if (updateScope != null) {
            // Variant 1 marks the themed path; ThemeRecomposeAction handles both variants the same
            // way.
            updateScope.updateScope(new ThemeRecomposeAction(darkMode, content, $$changed, 1));
        }
    }

    static {
        // Each colour is named once and reused across both schemes. green, blue, rose, amber and
        // gray73 equal AccentPalettes lightColors[4], [1], [3], [5] and [11].
        long gray11 = ColorKt.Color(4279308561L);
        long gray1A = ColorKt.Color(4279900698L);
        long black = ColorKt.Color(4278190080L);
        long gray0A = ColorKt.Color(4278848010L);
        long grayFA = ColorKt.Color(4294638330L);
        long grayA1 = ColorKt.Color(4288782753L);
        long gray73 = ColorKt.Color(4285756275L);
        long grayE5 = ColorKt.Color(4293256677L);
        long gray40 = ColorKt.Color(4282400832L);
        long green = ColorKt.Color(4279599165L);
        long blue = ColorKt.Color(4280110808L);
        long rose = ColorKt.Color(4290646588L);
        long amber = ColorKt.Color(4291463684L);
        long gray33 = ColorKt.Color(4281545523L);
        long white = ColorKt.Color(4294967295L);
        long gray4A = ColorKt.Color(4283058762L);
        long grayD4 = ColorKt.Color(4292138196L);
        long gray52 = ColorKt.Color(4283585106L);
        // lightScheme takes true as its first argument and darkScheme takes false. GreatSageTheme
        // stores lightScheme when darkMode is true.
        lightScheme = new ThemeColorScheme(true, gray11, gray1A, black, black, gray0A, black, black, grayFA, grayA1, gray73,
                grayE5, gray40, grayE5, grayE5, green, gray73, blue, rose, blue, green, rose, grayE5, grayE5, grayE5, grayE5,
                grayA1, gray33, grayE5, black, white, gray40, gray4A, blue, green, rose, amber, amber, grayFA, grayD4, gray73,
                grayFA, grayA1, gray52);
        long grayEB = ColorKt.Color(4293651435L);
        long grayF5 = ColorKt.Color(4294309365L);
        long gray17 = ColorKt.Color(4279703319L);
        long darkGreen = ColorKt.Color(4279657780L);
        long darkBlue = ColorKt.Color(4280171146L);
        long darkRose = ColorKt.Color(4288614969L);
        long darkAmber = ColorKt.Color(4288766471L);
        long deepAmber = ColorKt.Color(4286926094L);
        // Its accents match darkColors: darkGreen [4], darkBlue [1], darkRose [3], deepAmber [5]
        // and gray52 [11]. darkAmber appears in neither palette.
        darkScheme = new ThemeColorScheme(false, grayEB, grayE5, white, white, grayF5, white, white, gray0A, gray73, grayA1,
                gray17, grayE5, gray17, gray17, darkGreen, grayA1, darkBlue, darkRose, darkBlue, darkGreen, darkRose, gray17,
                gray17, gray17, gray17, gray73, grayE5, gray17, grayFA, white, grayE5, grayA1, darkBlue, darkGreen, darkRose,
                darkAmber, deepAmber, gray0A, gray40, grayA1, gray0A, gray73, grayD4);
        ProvidableCompositionLocal colorSchemeLocal = M_2.a;
        lightTypography = new K_2(grayE5, black, gray0A, grayFA, y0.a_2.b, grayA1, black, gray0A, grayFA, grayE5, black,
                y0.a_2.e, y0.a_2.d, black, grayFA, black, grayFA, gray0A, grayA1, grayE5, grayFA, black, rose, grayFA,
                y0.a_2.a, y0.a_2.c, gray33, gray33, black, gray0A, black, black, black, gray0A, black, black);
        darkTypography = M_2.e(gray17, grayFA, grayF5, gray0A, gray73, grayFA, grayF5, gray0A, gray17, grayFA, white, gray0A,
                white, gray0A, grayF5, gray73, gray0A, white, darkRose, grayFA, grayE5, grayE5, white, white, grayF5, grayF5,
                white, white, grayF5, 319297552, 0);
        // Material3 Shapes takes extraSmall through extraLarge in this order, so the values built
        // from 6, 8, 12, 16 and 20 fill those slots from smallest to largest.
        shapes = new Shapes(m0.f_2.b(6), m0.f_2.b(8), m0.f_2.b(12), m0.f_2.b(16), m0.f_2.b(20));
    }

    /**
     * Assigned by the static block above. ThemeColors reads lightScheme as its starting value,
     * which causes this class to be initialised first.
     */
    public static final ThemeColorScheme lightScheme;
    public static final ThemeColorScheme darkScheme;
    public static final K_2 lightTypography;
    public static final K_2 darkTypography;
    public static final Shapes shapes;
}
