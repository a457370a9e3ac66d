/*
 * Renders a ToolTrace as a Compose card whose layout is picked by the trace's kind string.
 * toolTraceView matches the kind against five exact values and calls one per-kind function; any
 * other kind emits an empty group and draws nothing. Each per-kind function builds a header lambda
 * and a body lambda from the trace and passes them to panel, which emits a column node holding a
 * row node for the header, one further call and a box node for the body. Every function computes a
 * dirty mask from changed, skips when all parameters report unchanged, and registers an updater
 * after endRestartGroup so the group can run again.
 */
package app.ui.components3;

import app.mast.SwitchableLambda;
import app.music.MusicIslandBodyContent;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui.screens3.DialogContentWrapper;
import app.ui.screens3.ScreenContentLambda11;
import app.ui.screens3.UiLambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import global.tar.greatsage.data.ToolTrace;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class ToolTraceViewKt {

    // Rounded, bordered card: a header row, a divider, then a scrollable body.
    public static final void panel(int changed, Composer composer, ComposableLambda header, ComposableLambda body, androidx.compose.ui.Modifier modifier) {
        int dirty;
        Composer restarted = composer.startRestartGroup(-394451175);
        // Each parameter owns a slot in changed: header bits 6, modifier bits 48, body bits 384. A
        // zero slot means the caller gave no information, so the composer is asked and writes 4,
        // 32 or 256 for a different value, or 2, 16 or 128 for an equal one.
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(header) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.changedInstance(body) ? 256 : 128;
        }
        // 147 picks the low bit 1 plus the equal-value bit of each slot, and 146 means all three
        // slots report equal with bit 1 clear. For example, changed 0 with nothing different gives
        // 2|16|128 = 146, so the group is skipped. A new body instance gives 2|16|256, which masks
        // to 18, so it recomposes.
        if ((dirty & 147) == 146 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-394451175, dirty, -1, "global.tar.greatsage.ui.components.Panel (ToolTraceView.kt:69)");
            }
            androidx.compose.ui.Modifier background = g8.k.S(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), m0.f_2.b(8.0f)), ThemeColors.getTertiaryColor(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 1.0f, ThemeColors.activeScheme.outline, m0.f_2.b(8.0f));
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), restarted, 0);
            int hashCode = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap currentCompositionLocalMap = restarted.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(restarted, background);

            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Node emission needs an applier, so invalidApplier is called before any node work
            // when there is none.
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Every startReusableNode must be balanced by an endNode. The column's endNode is the
            // last of the three, after the header row and the body box have been closed inside it.
            restarted.startReusableNode();
            // On first composition a new node is built from the ComposeUiNode constructor. On
            // recomposition the existing node is reused and only the properties set below are
            // updated.
            if (restarted.getInserting()) {
                restarted.createNode(nodeFactory);
            } else {
                restarted.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(restarted);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setLocals);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only when the node is being inserted or the
            // remembered hash differs, so an unchanged hash causes no write.
            if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(hashCode))) {
                L0.L_2.u(hashCode, columnComposer, hashCode, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnComposer, materialized, setModifier);
            androidx.compose.ui.Modifier headerModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), ThemeColors.getSecondaryColor(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 10.0f, 6.0f);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(e0.m_2.h(6.0f), verticalAlignment, restarted, 54);
            int hashCode2 = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap currentCompositionLocalMap2 = restarted.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedHeader = z0.a_2.d(restarted, headerModifier);
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(nodeFactory);
            } else {
                restarted.useNode();
            }
            // Receives the row's measure policy and locals together with the same setter functions
            // used for the column, and returns the composer used to set the row's remaining
            // properties.
            Composer rowComposer = app.text2.Strings.setUpNode(restarted, rowPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocals);
            if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(hashCode2))) {
                L0.L_2.u(hashCode2, rowComposer, hashCode2, setKeyHash);
            }
            Updater.set_impl_2(rowComposer, materializedHeader, setModifier);
            // The header lambda gets fixed bits 6 for its first argument. The header's own slot is
            // shifted left by 3 into the lambda's second slot, so an equal header (2) arrives as
            // 16.
            header.invoke(e0.s0.a, restarted, Integer.valueOf(((dirty << 3) & 112) | 6));
            // Closes the header row, so the next call and the body box become its siblings inside
            // the column.
            restarted.endNode();
            e0.r_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 1.0f), ThemeColors.activeScheme.outline, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), restarted, 0);
            androidx.compose.ui.Modifier bodyModifier = androidx.compose.foundation.layout.a_2.n(0.0f, 6.0f, 1, B.f_2.n0(androidx.compose.ui.Modifier.Companion, app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, restarted)));
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int hashCode3 = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap currentCompositionLocalMap3 = restarted.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedBody = z0.a_2.d(restarted, bodyModifier);
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(nodeFactory);
            } else {
                restarted.useNode();
            }
            Composer boxComposer = app.text2.Strings.setUpNode(restarted, boxPolicy, setMeasurePolicy, currentCompositionLocalMap3, setLocals);
            if (boxComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxComposer.rememberedValue(), Integer.valueOf(hashCode3))) {
                L0.L_2.u(hashCode3, boxComposer, hashCode3, setKeyHash);
            }
            Updater.set_impl_2(boxComposer, materializedBody, setModifier);
            // The body lambda takes only a composer, so the body slot moves from bits 7-9 down to
            // bits 1-3. An equal body (128) arrives as 2 and a different one (256) as 4.
            body.invoke(restarted, Integer.valueOf((dirty >> 6) & 14));
            // The first endNode closes the body box and the second closes the column opened above.
            restarted.endNode();
            restarted.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope gets an updater holding these same arguments and the original changed,
        // so this group can be rerun on its own.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DialogContentWrapper(header, modifier, body, changed));
        }
    }

    /**
     * Loads resId with painterResource and passes the painter and tint on. resId and tint are
     * compared separately, so a change to either one alone recomposes the group.
     */
    public static final void headerGlyph(int resId, long tint, Composer composer, int changed) {
        int dirty;
        Composer restarted = composer.startRestartGroup(-1971618560);
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(resId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (restarted.changed(tint) ? 32 : 16);
        }
        // 19 against 18 skips only when both slots report equal and the low bit 1 of changed is
        // clear.
        if ((dirty & 19) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1971618560, dirty, -1, "global.tar.greatsage.ui.components.HeaderGlyph (ToolTraceView.kt:92)");
            }
            // painterResource gets only the resId slot (dirty & 14). For the second call the tint
            // slot is shifted by 6 from bits 4-6 to bits 10-12 (mask 7168), so 32 becomes 2048.
            // 432 fills slots two and three, the null and the fixed modifier, with constant bits,
            // while the painter slot stays 0.
            w0.k1_2.a(PainterResources_androidKt.painterResource(resId, restarted, 14 & dirty), null, androidx.compose.foundation.layout.c_2.o(androidx.compose.ui.Modifier.Companion, 12), tint, restarted, ((dirty << 6) & 7168) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HeaderGlyphUpdater(tint, resId, changed));
        }
    }

    /**
     * In defaults, bit 2 means color was not supplied and bit 4 means modifier was not supplied.
     * text is always required.
     */
    public static final void headerText(int changed, int defaults, long color, Composer composer, String text, androidx.compose.ui.Modifier modifier) {
        int dirty;
        androidx.compose.ui.Modifier modifier2;
        Composer restarted = composer.startRestartGroup(2134069132);
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // A defaulted color is never compared. Its slot is marked 16 (equal), so it does not
            // block skipping.
            dirty |= (defaults & 2) == 0 && restarted.changed(color) ? 32 : 16;
        }
        // A defaulted modifier gets 384, both slot bits, and is not compared.
        if ((defaults & 4) != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            dirty |= restarted.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if ((dirty & 147) == 146 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            restarted.startDefaults();
            // Defaults are computed when bit 1 of changed is clear or the stored defaults are
            // invalid; otherwise the defaults group is skipped. In both branches a defaulted
            // color's slot is cleared to 0, so the text call treats the color as unknown.
            if ((changed & 1) == 0 || restarted.getDefaultsInvalid()) {
                if ((defaults & 2) != 0) {
                    color = ThemeColors.activeScheme.primary;
                    dirty &= ~112;
                }
                if ((defaults & 4) != 0) {
                    modifier2 = androidx.compose.ui.Modifier.Companion;
                }
            } else {
                restarted.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~112;
                }
            }
            restarted.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2134069132, dirty, -1, "global.tar.greatsage.ui.components.HeaderText (ToolTraceView.kt:96)");
            }
            // Font size 10.5 sp and AppFonts.family are fixed. The flags reorder slots to the
            // callee's order text, modifier, color: text stays in bits 1-3, modifier moves down by
            // 3 from bits 7-9 to 4-6, and color moves up by 3 from 4-6 to 7-9. 1575936 adds
            // constant bits for the fixed arguments.
            w0.u3_2.b(text, modifier2, color, TextUnitKt.getSp(10.5d), null, null, AppFonts.family, 0L, null, null, 0L, 2, false, 1, 0, null, null, restarted, (dirty & 14) | 1575936 | ((dirty >> 3) & 112) | ((dirty << 3) & 896), 3120, 120752);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // The updater gets modifier2, which is Modifier.Companion when the modifier was
            // defaulted, together with the original defaults mask.
            scope.updateScope(new SwitchableLambda(text, color, modifier2, changed, defaults));
        }
    }

    /**
     * Renders a shell trace. The failure flag worked out below goes to both the header and the
     * body lambda.
     */
    public static final void bashTrace(ToolTrace trace, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        int dirty;

        Composer restarted = composer.startRestartGroup(1970660556);
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(trace) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (restarted.changed(modifier) ? 32 : 16);
        }
        if ((dirty & 19) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1970660556, dirty, -1, "global.tar.greatsage.ui.components.BashTrace (ToolTraceView.kt:99)");
            }
            Integer code = trace.getCode();
            // A missing exit code counts as success.
            boolean z = false;
            // For example, code 127 sets z to true, while code 0 or null leaves it false.
            if ((code != null ? code.intValue() : 0) != 0) {
                z = true;
            }
            // 390 fills the header slot (6) and the body slot (384) with constant bits, so panel
            // does not compare the remembered lambdas. dirty & 112 forwards this function's
            // modifier slot, which sits at the same bits in panel.
            panel(390 | (dirty & 112), restarted, ComposableLambdaKt.rememberComposableLambda(368024571, true, new UiLambda(trace, z, 5), restarted, 54), ComposableLambdaKt.rememberComposableLambda(908460757, true, new MusicIslandBodyContent(trace, z, 2), restarted, 54), modifier);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // Each per-kind updater is the same class with a different final number: 2 here, 1 for
            // grep, 0 for list, 4 for diff and 3 for read.
            scope.updateScope(new ToolTraceContentBlock(trace, modifier, changed, 2));
        }
    }

    public static final void grepTrace(ToolTrace trace, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        int dirty;

        Composer restarted = composer.startRestartGroup(30440014);
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(trace) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (restarted.changed(modifier) ? 32 : 16);
        }
        if ((dirty & 19) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(30440014, dirty, -1, "global.tar.greatsage.ui.components.GrepTrace (ToolTraceView.kt:152)");
            }
            // Header and body are built from the trace alone. grep and list differ only in their
            // group keys and in the numbers passed to the shared lambda classes.
            panel(390 | (dirty & 112), restarted, ComposableLambdaKt.rememberComposableLambda(-1572195971, true, new ToolTraceContent(trace, 1), restarted, 54), ComposableLambdaKt.rememberComposableLambda(-1031759785, true, new ToolTraceLambda(trace, 0), restarted, 54), modifier);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToolTraceContentBlock(trace, modifier, changed, 1));
        }
    }

    public static final void listTrace(ToolTrace trace, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        int dirty;

        Composer restarted = composer.startRestartGroup(173094422);
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(trace) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (restarted.changed(modifier) ? 32 : 16);
        }
        if ((dirty & 19) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(173094422, dirty, -1, "global.tar.greatsage.ui.components.ListTrace (ToolTraceView.kt:219)");
            }
            panel(390 | (dirty & 112), restarted, ComposableLambdaKt.rememberComposableLambda(-1429541563, true, new ToolTraceContent(trace, 2), restarted, 54), ComposableLambdaKt.rememberComposableLambda(-889105377, true, new ToolTraceLambda(trace, 1), restarted, 54), modifier);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToolTraceContentBlock(trace, modifier, changed, 0));
        }
    }

    public static final void diffTrace(ToolTrace trace, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        int dirty;

        Composer restarted = composer.startRestartGroup(-1056516419);
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(trace) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (restarted.changed(modifier) ? 32 : 16);
        }
        if ((dirty & 19) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1056516419, dirty, -1, "global.tar.greatsage.ui.components.DiffTrace (ToolTraceView.kt:186)");
            }
            // Both colors are computed each time this group runs, from the active scheme's success
            // and error colors with 0.14. They are passed to the body lambda as plain long values.
            long addedColor = G0.v_2.c(ThemeColors.activeScheme.success, 0.14f);
            long removedColor = G0.v_2.c(ThemeColors.activeScheme.error, 0.14f);
            panel(390 | (dirty & 112), restarted, ComposableLambdaKt.rememberComposableLambda(1635814892, true, new ToolTraceContent(trace, 0), restarted, 54), ComposableLambdaKt.rememberComposableLambda(-2118716218, true, new DiffLinesContent(trace, addedColor, removedColor), restarted, 54), modifier);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToolTraceContentBlock(trace, modifier, changed, 4));
        }
    }

    public static final void readTrace(ToolTrace trace, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        int dirty;

        Composer restarted = composer.startRestartGroup(-20555506);
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(trace) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (restarted.changed(modifier) ? 32 : 16);
        }
        if ((dirty & 19) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-20555506, dirty, -1, "global.tar.greatsage.ui.components.ReadTrace (ToolTraceView.kt:128)");
            }
            // Gives the text after the last dot of the path, or an empty string when there is
            // none. For example, "src/Main.kt" gives "kt", "archive.tar.gz" gives "gz" and
            // "Makefile" gives "".
            String extension = kotlin.text.StringsKt.substringAfterLast(trace.getPath(), '.', "");
            // The highlighted text is cached in a replace group keyed on the trace and the theme
            // text color, so a theme change highlights it again.
            restarted.startReplaceGroup(704709798);
            // Uses | rather than || so both changed calls run every time. Each one records its own
            // slot, and skipping one would shift the slots read after it.
            boolean traceChanged = restarted.changed(trace) | restarted.changed(ThemeColors.activeScheme.text);
            Object remembered = restarted.rememberedValue();
            // The value is rebuilt on first run, when the slot holds the Empty sentinel, or when
            // either key changed; otherwise the cached AnnotatedString is reused.
            if (traceChanged || remembered == Composer.Companion.getEmpty()) {
                String code = j7.q_2.r1(trace.getLines(), "\n", null, null, null, 62);
                ProvidableCompositionLocal localPalette = MarkdownTextKt.LocalMarkdownPalette;
                remembered = MarkdownTextKt.highlightCode(code, extension, MarkdownTextKt.codePalette(ThemeColors.activeScheme.text));
                restarted.updateRememberedValue(remembered);
            }
            androidx.compose.ui.text.AnnotatedString highlighted = (androidx.compose.ui.text.AnnotatedString) remembered;
            restarted.endReplaceGroup();
            int start = trace.getStart();
            // Gutter width grows with the number of digits in the line numbers.
            float gutterWidth = String.valueOf(trace.getLines().size() + start).length() * 7 + 6;
            // The body lambda receives the gutter width, the cached highlighted text and the
            // trace; the header uses the shared lambda class with 3.
            panel(390 | (dirty & 112), restarted, ComposableLambdaKt.rememberComposableLambda(-1623191491, true, new ToolTraceContent(trace, 3), restarted, 54), ComposableLambdaKt.rememberComposableLambda(-1082755305, true, new ToolTraceContent2(gutterWidth, highlighted, trace), restarted, 54), modifier);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToolTraceContentBlock(trace, modifier, changed, 3));
        }
    }

    public static final long smallTextSize = TextUnitKt.getSp(11);
    public static final long largeTextSize = TextUnitKt.getSp(16);

    /**
     * Picks one per-kind renderer by exact, case-sensitive match on getKind(). In defaults, bit 2
     * means the modifier was not passed.
     */
    public static final void toolTraceView(final ToolTrace trace, androidx.compose.ui.Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        // A null trace throws here, before any group is started.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trace, "trace");
        Composer restarted = composer.startRestartGroup(1984039019);
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(trace) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted modifier is marked 48 and not compared. It is replaced by Modifier.Companion
        // only once the group is known to run.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restarted.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if ((defaults & 2) != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1984039019, dirty, -1, "global.tar.greatsage.ui.components.ToolTraceView (ToolTraceView.kt:51)");
            }
            String kind = trace.getKind();
            // Each branch sits in its own replace group with a distinct key. When a trace's kind
            // changes between compositions, the old branch's slots are replaced rather than reused
            // for the new one.
            switch (kind) {
                case "bash":
                    restarted.startReplaceGroup(433958437);
                    // dirty & 126 passes the trace and modifier slots (bits 2 through 64) and
                    // drops the low bit 1. Each callee uses the same slot layout.
                    bashTrace(trace, modifier, restarted, dirty & 126);
                    restarted.endReplaceGroup();
                    break;
                case "diff":
                    restarted.startReplaceGroup(433962373);
                    diffTrace(trace, modifier, restarted, dirty & 126);
                    restarted.endReplaceGroup();
                    break;
                case "grep":
                    restarted.startReplaceGroup(433961061);
                    grepTrace(trace, modifier, restarted, dirty & 126);
                    restarted.endReplaceGroup();
                    break;
                case "list":
                    restarted.startReplaceGroup(433963685);
                    listTrace(trace, modifier, restarted, dirty & 126);
                    restarted.endReplaceGroup();
                    break;
                case "read":
                    restarted.startReplaceGroup(433959749);
                    readTrace(trace, modifier, restarted, dirty & 126);
                    restarted.endReplaceGroup();
                    break;
                // Any other kind, including case variants such as "Bash", renders nothing but
                // still opens and closes a group, so the slot layout stays consistent across
                // compositions.
                default:
                    restarted.startReplaceGroup(568001303);
                    restarted.endReplaceGroup();
                    break;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The updater captures the modifier after defaulting, together with the original changed
        // and defaults values.
        androidx.compose.ui.Modifier modifier2 = modifier;
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentLambda11(trace, modifier2, changed, defaults, 16));
        }
    }
}
