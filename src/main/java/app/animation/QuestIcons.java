/*
 * Draws quest icons and quest tags in Jetpack Compose, and builds the paths used by their
 * progress-driven reveal effects. QuestIcon picks a named icon from a quest's verify method, stat
 * and kind. When IconMapper returns no entry, QuestIcon falls back to FinishIcon with the
 * RelicType from iconKindFor. QuestTag shows either FinishIcon or caller-supplied content beside a
 * caption. The float that FinishIcon and QuestTag pass on to their drawing comes from livingClock
 * by default; livingClock loops, or returns a fixed value under reduced motion. iconPath,
 * hashNoise and easeOutCubic are pure helpers, while measureIconPath and drawDiamond work inside a
 * DrawScope.
 */
package app.animation;

import app.accessibility.AccessibilityLocals;
import app.animation2.IconMapper;
import app.animation2.NamedIcon;
import app.chart.ColorPalette;
import app.chart.LoadingAnimationRenderer;
import app.chart.SectionLabel;
import app.chart.TypographyStyles;
import app.core.CodedException;
import app.drawing.DrawScope;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.geometry.DpUtil;
import app.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import app.geometry.Size2;
import app.island.DrawLambda;
import app.island.QuestIconUpdater;
import app.layout.Arrangement;
import app.layout.ContentBox;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.math.UiUtilsKt;
import app.motion.SpringSpec;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.typography.TextStyle2;
import app.text.Oscillator;
import app.tls.ComposeHelpers;
import app.tls.UiHelpersKt;
import app.ui.compose.UiHelpers;
import app.ui.kit.PieceUtils;
import app.ui.screens.TaskScreenKt;
import app.ui.screens3.ComposableDelegate2;
import app.ui.screens3.ComposeCall;
import app.ui5.TextComposable;
import app.util.ArrayUtils;

import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Path;
import compose.canvas.PathMeasurer;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;

import android.graphics.PathMeasure;

import global.tar.greatsage.data.LibraryModelsKt;
import global.tar.greatsage.data.SystemQuest;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.animation.core.InfiniteTransitionKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Holder with only static members.
 */
public abstract class QuestIcons {
    public static final long accentColor = ColorKt.Color(4290767103L);
    public static final long trackColor = ColorKt.Color(4293322990L);

    /**
     * Composable that draws one relic icon on a canvas sized by modifier. i carries Compose's
     * per-parameter change flags: three bits per parameter starting at bit 1, where 2 means same
     * and 4 means different. i2 is the default mask; its bit 4 means size was omitted and is
     * filled from livingClock. The draw lambda is remembered and rebuilt only when relicType, size
     * or tint differ.
     */
    public static final void FinishIcon(RelicType relicType, Modifier modifier, float size, long tint, Composer composer, int i, int i2) {
        Composer composerStartRestartGroup = composer.startRestartGroup(1451228471);
        int i3;
        // An unset slot means the caller did not know whether the value changed, so changed()
        // decides and records same or different. For example, a new relicType gives 4 | i.
        if ((i & 6) == 0) {
            i3 = (composerStartRestartGroup.changed(relicType) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // When size is defaulted, its slot is marked same here, because the real value is only
            // computed in the defaults block below.
            i3 |= ((i2 & 4) == 0 && composerStartRestartGroup.changed(size)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composerStartRestartGroup.changed(tint) ? 2048 : 1024;
        }
        // 1171 tests bit 0 (forced recompose) plus the low bit of each of the four slots. 1170
        // means every slot has that bit and nothing is forced, so the whole body can be skipped
        // when the composer allows it.
        if ((i3 & 1171) == 1170 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            composerStartRestartGroup.startDefaults();
            // Bit 0 set with valid defaults means the defaults were already computed, so they are
            // skipped and size keeps the value passed back in. Clearing 896 wipes size's slot so
            // that size is treated as uncertain.
            if ((i & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if ((i2 & 4) != 0) {
                    i3 &= ~896;
                }
            } else if ((i2 & 4) != 0) {
                // Defaulted size reads livingClock in this composition, and its flag bits are
                // cleared because the caller's flags say nothing about this value.
                size = livingClock(composerStartRestartGroup);
                i3 &= ~896;
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1451228471, i3, -1, "global.tar.greatsage.ui.screens.system.FinishIcon (QuestFinish.kt:103)");
            }
            composerStartRestartGroup.startReplaceGroup(1619468693);
            // Each term is 1 when its parameter is known to differ (slot value 4, 256 or 2048).
            // For size, the term is also 1 when its state is uncertain and changed() reports a new
            // value.
            int invalid = ((i3 & 14) == 4 ? 1 : 0)
                    | ((((i3 & 896) ^ 384) > 256 && composerStartRestartGroup.changed(size)) || (i3 & 384) == 256 ? 1 : 0)
                    | ((i3 & 7168) == 2048 ? 1 : 0);
            Object function1 = composerStartRestartGroup.rememberedValue();
            if (invalid != 0 || function1 == Composer.Companion.getEmpty()) {
                function1 = new DrawLambda(relicType, size, tint, 4);
                composerStartRestartGroup.updateRememberedValue(function1);
            }
            Function1 onDraw = (Function1) function1;
            composerStartRestartGroup.endReplaceGroup();
            // (i3 >> 3) & 14 moves modifier's slot (bits 4–6) into slot 0 of DrawCanvas, where
            // modifier is the first argument.
            UiHelpers.DrawCanvas(modifier, onDraw, composerStartRestartGroup, (i3 >> 3) & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When a restart scope exists, it receives a ComposableDelegate2 holding the same
        // arguments and flags, for later recomposition.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposableDelegate2(relicType, modifier, size, tint, i, i2, 2));
        }
    }

    /**
     * Clamps the input to [0, 1] and returns 1 − (1 − t)³, which rises fast at first and flattens
     * near the end. For t = 0.5 the result is 1 − 0.125 = 0.875, and any t ≥ 1 gives 1.
     */
    public static final float easeOutCubic(float f) {
        float fClamp = UiUtilsKt.coerceInFloat(f, 0.0f, 1.0f);
        float f2 = 1;
        float f3 = f2 - fClamp;
        return f2 - ((f3 * f3) * f3);
    }

    /**
     * Composable that shows the icon for quest q, passing f and tint j on to whichever icon is
     * drawn. The icon name is derived once and remembered, keyed on the quest's id, stat and
     * verify method.
     */
    public static final void QuestIcon(final SystemQuest q, final float f, final long j, Modifier modifier, Composer composer, final int i) {
        int i2;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(q, "q");
        Composer composerStartRestartGroup = composer.startRestartGroup(9590618);
        if ((i & 6) == 0) {
            i2 = i | (composerStartRestartGroup.changedInstance(q) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changed(f) ? 32 : 16;
        }
        // Flag 3072 marks modifier's slot (bits 10–12) as static, so modifier never blocks
        // skipping.
        int i3 = ((i & 384) == 0 ? i2 | (composerStartRestartGroup.changed(j) ? 256 : 128) : i2) | 3072;
        // Same skip test as in FinishIcon: every slot unchanged and no forced recompose.
        if ((i3 & 1171) != 1170 || !composerStartRestartGroup.getSkipping()) {
            // The content below is laid out with the empty Modifier.Companion. modifier2 records
            // which modifier is handed to the restart scope afterwards.
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(9590618, i3, -1, "global.tar.greatsage.ui.screens.system.QuestIcon (QuestFinish.kt:215)");
            }
            long id = q.getId();
            String stat = q.getStat();
            String verifyMethod = q.getVerifyMethod();
            composerStartRestartGroup.startReplaceGroup(1256420264);
            boolean zChanged = composerStartRestartGroup.changed(id);
            boolean zChanged2 = composerStartRestartGroup.changed(stat) | zChanged | composerStartRestartGroup.changed(verifyMethod);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged2 || objRememberedValue == Composer.Companion.getEmpty()) {
                String upperCase = q.getVerifyMethod().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                String stat2 = q.getStat();
                Locale locale = Locale.ROOT;
                String lowerCase = stat2.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // Ordered rule chain where the first match wins. It tests the uppercased verify
                // method and the lowercased stat; Locale.ROOT keeps the case mapping independent
                // of the device locale. Example: method "rep" becomes "REP" and gives "workout".
                // Stat "Earning" becomes "earning" and gives "code". Method "DATA" gives "compass"
                // only when kind is "away", and "wallet" otherwise. No match gives "sparkle".
                String str = (upperCase.equals("REP") || upperCase.equals("HOLD") || lowerCase.equals("physical") || lowerCase.equals("health")) ? "workout" : (upperCase.equals("SYSTEMS") || upperCase.equals("CODE") || ArrayUtils.asList(new String[]{"coding", "systems", "earning"}).contains(lowerCase)) ? "code" : (upperCase.equals("JAPANESE") || lowerCase.equals("languages")) ? "torii" : upperCase.equals("MEAL_PHOTO") ? "meal" : LibraryModelsKt.isLibraryQuest(q) ? "book" : lowerCase.equals("legal") ? "scales" : ArrayUtils.asList(new String[]{"intellectual", "intelligence"}).contains(lowerCase) ? "brain" : (upperCase.equals("DATA") && Intrinsics.areEqual(q.getKind(), "away")) ? "compass" : (upperCase.equals("DATA") || ArrayUtils.asList(new String[]{"capital", "financial"}).contains(lowerCase)) ? "wallet" : (upperCase.equals("PERMISSIVE") || lowerCase.equals("speaking")) ? "mic" : ArrayUtils.asList(new String[]{"people", "social", "emotional"}).contains(lowerCase) ? "person" : (lowerCase.equals("mental") || lowerCase.equals("judgment")) ? "moon" : lowerCase.equals("discipline") ? "shield" : "sparkle";
                // A null result is also remembered, and it selects the fallback branch below until
                // a key changes.
                objRememberedValue = IconMapper.lookupEntry(str);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            NamedIcon namedIconLookupEntry = (NamedIcon) objRememberedValue;
            composerStartRestartGroup.endReplaceGroup();
            if (namedIconLookupEntry != null) {
                composerStartRestartGroup.startReplaceGroup(1256425930);
                int i4 = i3 << 3;
                // The flag shifts move modifier (slot 3), f (slot 1) and j (slot 2) into
                // LivingIconView's slots 1, 2 and 3. Default mask 112 marks its fifth to seventh
                // arguments as omitted.
                app.animation2.LivingIconKt.LivingIconView(namedIconLookupEntry, companion, f, j, 0L, 0.0f, null, composerStartRestartGroup, ((i3 >> 6) & 112) | (i4 & 896) | (i4 & 7168), 112);
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(1256427923);
                // Fallback branch: FinishIcon with the coarser RelicType mapping and 0.8 × f
                // passed to c_2.o. Default mask 4 makes FinishIcon's float come from livingClock,
                // and (i3 << 3) & 7168 carries j's flags into FinishIcon's tint slot.
                RelicType relicTypeIconKindFor = iconKindFor(q);
                Modifier modifierO = androidx.compose.foundation.layout.c_2.o(companion, 0.8f * f);
                FinishIcon(relicTypeIconKindFor, modifierO, 0.0f, j, composerStartRestartGroup, (i3 << 3) & 7168, 4);
                composerStartRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier2 = companion;
        } else {
            // Skipped: nothing is emitted, and the caller's modifier goes to the restart scope.
            composerStartRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
        }
        final Modifier modifier3 = modifier2;
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new QuestIconUpdater(q, f, j, modifier3, i, 3));
        }
    }

    /**
     * Composable chip with a glass background and a padded row. The row holds either function2's
     * content or a FinishIcon, then a spacer and the label text. On a fresh composition, both
     * modifier and f are replaced in the defaults block, so the passed values are used only when
     * defaults are skipped.
     */
    public static final void QuestTag(RelicType relicType, String label, Modifier modifier, float f, long j, Function2 function2, Composer composer, int i) {
        int i2;
        Modifier modifier2;
        Composer composerStartRestartGroup = composer.startRestartGroup(1456020143);
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changed(relicType) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changed(label) ? 32 : 16;
        }
        // 384 sets modifier's slot to static. When f's flags are unset, 1408 also marks f as same,
        // since f is recomputed below anyway.
        int i3 = i2 | 384;
        if ((i & 3072) == 0) {
            i3 = i2 | 1408;
        }
        if ((i & 24576) == 0) {
            i3 |= composerStartRestartGroup.changed(j) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(function2) ? 131072 : 65536;
        }
        // 74899 covers bit 0 and the low bit of all six slots; 74898 means all six are unchanged
        // with no forced recompose.
        if ((i3 & 74899) == 74898 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            composerStartRestartGroup.startDefaults();
            Modifier.Companion companion = Modifier.Companion;
            int i4;
            if ((i & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                modifier2 = modifier;
                i4 = i3 & ~7168;
            } else {
                // Fresh defaults: f comes from livingClock and modifier becomes the empty
                // Modifier.Companion. Clearing 7168 drops f's incoming flags.
                f = livingClock(composerStartRestartGroup);
                i4 = i3 & ~7168;
                modifier2 = companion;
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1456020143, i4, -1, "global.tar.greatsage.ui.screens.system.QuestTag (QuestFinish.kt:223)");
            }
            // (i4 >> 6) & 14 moves modifier's slot into slot 0 of glassModifier, and 48 marks its
            // second argument, SectionLabel.Chip, as static.
            Modifier modifierPieceGlass = PieceUtils.glassModifier(modifier2, SectionLabel.Chip, composerStartRestartGroup, ((i4 >> 6) & 14) | 48);
            float f2 = 4;
            Modifier modifierO = androidx.compose.foundation.layout.a_2.o(modifierPieceGlass, 8, f2, 10, f2);
            Vertical alignment = Alignments.centerVertically;
            // Start of an inline row layout: a measure policy with start arrangement and vertical
            // centring, then a node whose policy, composition locals, key hash and modifier are
            // written through Updater.
            MeasurePolicy rowMeasurePolicyMeasurePolicy = RowLayout.measurePolicy(Arrangement.start, alignment, composerStartRestartGroup, 48);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierO);
            Function0 nodeFactory = NodeSetters.nodeFactory;
            // A missing applier is reported through invalidApplier before any node is created or
            // reused.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // Inserting creates a new layout node; otherwise the existing node at this position is
            // reused.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(nodeFactory);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composer2 = Updater.constructor_impl(composerStartRestartGroup);
            Updater.set_impl_2(composer2, rowMeasurePolicyMeasurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2(composer2, currentCompositionLocalMap, NodeSetters.setCompositionLocals);
            Function2 nodeSetter = NodeSetters.setCompositeKeyHash;
            // The key hash is rewritten only on insert or when the remembered hash differs, which
            // avoids a setter call on every recomposition.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                Oscillator.insertKeyHash(compositeKeyHash, composer2, compositeKeyHash, nodeSetter);
            }
            Updater.set_impl_2(composer2, modifierResolveModifier, NodeSetters.setModifier);
            // A null function2 selects the built-in icon. Distinct group keys keep each branch's
            // state apart when function2 switches between null and non-null.
            if (function2 != null) {
                composerStartRestartGroup.startReplaceGroup(2063513316);
                // (i4 >> 15) & 14 passes function2's own slot (bits 16–18) as the lambda's flag
                // bits.
                function2.invoke(composerStartRestartGroup, (i4 >> 15) & 14);
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(2063513741);
                // relicType keeps slot 0, 48 makes the modifier static, and j's slot 4 moves to
                // tint's slot 3. Size's slot is left uncertain, so FinishIcon compares f itself.
                FinishIcon(relicType, androidx.compose.foundation.layout.c_2.o(companion, 13), f, j, composerStartRestartGroup, (i4 & 14) | 48 | ((i4 >> 3) & 7168), 0);
                composerStartRestartGroup.endReplaceGroup();
            }
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(companion, 6), composerStartRestartGroup, 6);
            androidx.compose.ui.text.TextStyle textStyle = TypographyStyles.caption;
            // An unspecified j falls back to ColorPalette.strong for the label colour, and (i4 >>
            // 3) & 14 maps label's slot 1 to slot 0.
            TextComposable.render(label, null, Color2.isSameColor(j, Color2.unspecified) ? ColorPalette.strong : j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyle, composerStartRestartGroup, (i4 >> 3) & 14, 1575936, 57338);
            // Closes the row node opened by startReusableNode above.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Captures the values actually used, so the restart scope replays with the resolved
        // modifier and f.
        final Modifier modifier3 = modifier2;
        final float f3 = f;
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposeCall(relicType, label, modifier3, f3, j, function2, i));
        }
    }

    /**
     * Wraps drawing in drawWithContent with a LoadingAnimationRenderer only while progress f is
     * strictly between 0 and 1. A null f, or any value at or outside 0 and 1, returns the modifier
     * unchanged; for example, f = 1.0 adds no effect.
     */
    public static final Modifier finishFx(Modifier modifier, RelicType relicType, Float f, float f2, long j) {
        Intrinsics.checkNotNullParameter(modifier, "$this$finishFx");
        return (f == null || f.floatValue() <= 0.0f || f.floatValue() >= 1.0f) ? modifier : androidx.compose.ui.draw.DrawModifierKt.drawWithContent(modifier, new LoadingAnimationRenderer(j, relicType, f, f2, 2));
    }

    // Deterministic hash of two integers, scaled to [0, 1].
    public static final float hashNoise(int i, int i2) {
        // Java int arithmetic wraps on overflow, so the result is deterministic for any inputs,
        // including negative ones.
        int i3 = (374761393 * i) + (668265263 * i2);
        int i4 = (i3 ^ (i3 >>> 13)) * 1274126177;
        // Keeping the low 16 bits and dividing by 65535 gives 65536 evenly spaced values, with
        // both 0 and 1 reachable.
        return ((i4 ^ (i4 >>> 16)) & 65535) / 65535.0f;
    }

    // Reveal mask of the given size for the relic type; f3 is the progress from 0 to 1.
    public static final Path iconPath(RelicType relicType, float f, float f2, float f3, float f4, float f5) {
        Path pathNewPath = ColorFactory.newPath();
        // Edge progress values short-circuit: zero or less gives an empty path and one or more
        // gives the whole rectangle, so the cases below only see 0 < f3 < 1.
        if (f3 <= 0.0f) {
            return pathNewPath;
        }
        if (f3 >= 1.0f) {
            pathNewPath.addRect(new Rect(0.0f, 0.0f, f, f2), Path.Direction.CounterClockwise);
            return pathNewPath;
        }
        // f7 is the x position of the reveal front; for example, width 100 at progress 0.4 gives
        // 40.
        float f7 = f * f3;
        switch (relicType.ordinal()) {
            case 0:
                // Ordinal 0: a polygon from the left edge through 8 points spaced f2/7 down. Each
                // point's x comes from A4.c_2.b applied to centred noise, 10, f5 and f7. The noise
                // key (int)(14·f4) changes only every 1/14 of f4, so the edge jumps in steps
                // rather than sliding.
                pathNewPath.moveTo(0.0f, 0.0f);
                for (int i2 = 0; i2 < 8; i2++) {
                    pathNewPath.lineTo(A4.c_2.b(hashNoise((int) (14 * f4), i2) - 0.5f, 10, f5, f7), (i2 * f2) / 7);
                }
                pathNewPath.lineTo(0.0f, f2);
                pathNewPath.close();
                return pathNewPath;
            case 1:
                float f8 = 2;
                float f9 = f / f8;
                float f10 = f2 / f8;
                // Ordinal 1: a circle centred on the box. The hypot of the half-sizes is the
                // centre-to-corner distance, so the circle covers the corners as f3 nears 1.
                // Example for a 100×60 box: centre (50, 30), radius ≈ 58.3 × f3.
                pathNewPath.addOval(UiHelpersKt.squareAround(androidx.compose.ui.geometry.OffsetKt.Offset(f9, f10), ((float) Math.hypot(f9, f10)) * f3), Path.Direction.CounterClockwise);
                return pathNewPath;
            case 2:
                int i3 = 0;
                while (i3 < 9) {
                    // Ordinal 2: nine horizontal strips, each trailing the front by up to 26·f5 of
                    // noise that shrinks as 1 − f3 falls. Widths floor at 0, and the 0.5 extra
                    // height at the bottom hides seams between strips.
                    pathNewPath.addRect(new Rect(0.0f, (i3 * f2) / 9, UiUtilsKt.maxFloat(f7 - ((1 - f3) * (hashNoise(i3, 77) * 26 * f5)), 0.0f), (((i3 + 1) * f2) / 9) + 0.5f), Path.Direction.CounterClockwise);
                    i3++;
                }
                return pathNewPath;
            case 3:
                float f11 = f / 6;
                int i4 = 0;
                while (i4 < 6) {
                    // Ordinal 3: six columns fill in turn, with column i filled to clamp(6·f3 −
                    // i). Example at f3 = 0.5: columns 0–2 are full, column 3 gets 0, and the
                    // method returns because later columns would be empty too.
                    float fCoerceInFloat = UiUtilsKt.coerceInFloat((f3 * 6) - i4, 0.0f, 1.0f);
                    if (fCoerceInFloat <= 0.0f) {
                        return pathNewPath;
                    }
                    float f12 = i4 * f11;
                    pathNewPath.addRect(new Rect(f12, 0.0f, (fCoerceInFloat * f11) + f12, f2), Path.Direction.CounterClockwise);
                    i4++;
                }
                return pathNewPath;
            case 4:
                float f13 = 14 * f5;
                // Ordinal 4: columns f13 = 14·f5 wide, with enough of them to cover the width. For
                // example, width 100 and f5 = 1 give ceil(7.14) = 8 columns.
                int iCeil = (int) ((float) Math.ceil(f / f13));
                int i5 = 0;
                while (i5 < iCeil) {
                    // Each column rises from the bottom with fill clamp(n·f3 − i), and its top
                    // sits at (1 − fill)·f2. Drawing stops at the first empty column.
                    float fCoerceInFloat2 = UiUtilsKt.coerceInFloat((iCeil * f3) - i5, 0.0f, 1.0f);
                    if (fCoerceInFloat2 <= 0.0f) {
                        return pathNewPath;
                    }
                    float f14 = (1 - fCoerceInFloat2) * f2;
                    float f15 = i5 * f13;
                    pathNewPath.moveTo(f15, f2);
                    float f16 = 3 * f5;
                    pathNewPath.lineTo(f15, f14 + f16);
                    float f17 = f13 / 2;
                    float f18 = f15 + f13 + 0.5f;
                    // The quadratic's control point lifts the column top into an arch reaching
                    // 3·f5 above its end points. The extra 0.5 width overlaps the next column.
                    pathNewPath.quadraticTo(f17 + f15, f14 - f16, f18, f14 + f16);
                    pathNewPath.lineTo(f18, f2);
                    pathNewPath.close();
                    i5++;
                }
                return pathNewPath;
            case 5:
                // Ordinal 5: like ordinal 0, but with 13 points spaced f2/12 along one full sine
                // period over the height. The phase is shifted by 5·f4, so the wave moves as f4
                // grows.
                float f19 = 5 * f4;
                pathNewPath.moveTo(0.0f, 0.0f);
                for (int i6 = 0; i6 < 13; i6++) {
                    float f20 = (i6 * f2) / 12;
                    pathNewPath.lineTo(A4.c_2.b((float) Math.sin(f19 + f20 / f2 * 2 * 3.1415927f), 6, f5, f7), f20);
                }
                pathNewPath.lineTo(0.0f, f2);
                pathNewPath.close();
                return pathNewPath;
            case 6:
                float f22 = 4 * f5;
                for (float f24 = 0.0f; f24 < f2; f24 += f22) {
                    for (float f25 = 0.0f; f25 < f; f25 += f22) {
                        // Ordinal 6: a grid of 4·f5 cells, where a cell appears once 72 % of its
                        // relative x plus 28 % of its noise drops below f3. This gives a
                        // left-to-right sweep with a ragged edge. At f3 = 0.5, a mid-width cell
                        // shows only when its noise is below 0.5.
                        if (f25 / f * 0.72f + hashNoise((int) (f25 / f22), (int) (f24 / f22)) * 0.28f < f3) {
                            pathNewPath.addRect(new Rect(f25, f24, f25 + f22 + 0.5f, f24 + f22 + 0.5f), Path.Direction.CounterClockwise);
                        }
                    }
                }
                return pathNewPath;
            case 7:
                // Ordinal 7: a plain rectangle from the left edge to the front.
                pathNewPath.addRect(new Rect(0.0f, 0.0f, f7, f2), Path.Direction.CounterClockwise);
                return pathNewPath;
            default:
                // Any other ordinal throws CodedException.
                throw new CodedException(false);
        }
    }

    /**
     * Coarser ordered mapping onto RelicType, using the same uppercased method and lowercased
     * stat; the first match wins and Seal is the fallback. Unlike QuestIcon's names, "legal" joins
     * library quests under Pages. A quest of kind "away" that reaches the last rules, DATA ones
     * included, becomes Bird unless its stat is "capital" or "financial".
     */
    public static final RelicType iconKindFor(SystemQuest q) {
        Intrinsics.checkNotNullParameter(q, "<this>");
        String upperCase = q.getVerifyMethod().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        String stat = q.getStat();
        Locale locale = Locale.ROOT;
        String lowerCase = stat.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (upperCase.equals("REP") || upperCase.equals("HOLD") || lowerCase.equals("physical") || lowerCase.equals("health")) {
            return RelicType.Bolt;
        }
        if (upperCase.equals("SYSTEMS") || upperCase.equals("CODE") || ArrayUtils.asList(new String[]{"coding", "systems", "earning"}).contains(lowerCase)) {
            return RelicType.Focus;
        }
        if (upperCase.equals("JAPANESE") || lowerCase.equals("languages")) {
            return RelicType.Brush;
        }
        return LibraryModelsKt.isLibraryQuest(q) || ArrayUtils.asList(new String[]{"intellectual", "intelligence", "legal"}).contains(lowerCase) ? RelicType.Pages : (upperCase.equals("DATA") && !Intrinsics.areEqual(q.getKind(), "away")) || ArrayUtils.asList(new String[]{"capital", "financial"}).contains(lowerCase) ? RelicType.Coins : (upperCase.equals("PERMISSIVE") || Intrinsics.areEqual(q.getKind(), "away") || ArrayUtils.asList(new String[]{"people", "social", "speaking", "emotional"}).contains(lowerCase)) ? RelicType.Bird : ArrayUtils.asList(new String[]{"mental", "discipline", "judgment"}).contains(lowerCase) ? RelicType.Stars : RelicType.Seal;
    }

    // Looping animation clock from 0 to 60; a fixed value when the consumed flag is set.
    public static final float livingClock(Composer composer) {
        composer.startReplaceGroup(1760564503);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1760564503, 0, -1, "global.tar.greatsage.ui.screens.system.livingClock (QuestFinish.kt:94)");
        }
        // Both return paths close the replace group opened above.
        if (((Boolean) composer.consume(AccessibilityLocals.reduceMotion)).booleanValue()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return 1.3f;
        }
        // A 60000 ms linear tween from 0 to 60 advances one unit per second. The infinite
        // transition is remembered under the label "living".
        float fFloatValue = ((Number) SpringSpec.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("living", composer, 6, 0), 0.0f, 60.0f, SpringSpec.repeatable(SpringSpec.tween(60000, 0, AnimationSpecs.linear, 2), 1, 0L, 4), "t", composer, 29112, 0).state.getValue()).floatValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return fFloatValue;
    }

    /**
     * Builds a rounded rectangle covering the whole draw area, with corner radius f on both axes.
     * It returns that rectangle loaded into a PathMeasurer so callers can measure along the
     * outline.
     */
    public static final PathMeasurer measureIconPath(androidx.compose.ui.graphics.drawscope.DrawScope drawScope, float f) {
        Path pathNewPath = ColorFactory.newPath();
        float width = Size2.width(compat.compose.DrawScopes.f(drawScope));
        float height = Size2.height(compat.compose.DrawScopes.f(drawScope));
        long jPack = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(f, f);
        pathNewPath.addRoundRect(ComposeHelpers.cornerRadii(0.0f, 0.0f, width, height, DpUtil.unpackX(jPack), DpUtil.unpackY(jPack)), Path.Direction.CounterClockwise);
        PathMeasure pathMeasure = new PathMeasure();
        PathMeasurer pathMeasurer = new PathMeasurer(pathMeasure);
        pathMeasurer.setPath(pathNewPath);
        return pathMeasurer;
    }

    /**
     * Draws a four-pointed star of half-extent f at centre j in colour j2. Each side is a
     * quadratic curve from one tip to the next with the centre as control point, so the sides bow
     * inward. Example with f = 10 at (50, 50): tips at (50, 40), (60, 50), (50, 60) and (40, 50).
     */
    public static final void drawDiamond(float f, long j, long j2, androidx.compose.ui.graphics.drawscope.DrawScope drawScope) {
        Path pathNewPath = ColorFactory.newPath();
        pathNewPath.moveTo(Offset.x(j), Offset.y(j) - f);
        pathNewPath.quadraticTo(Offset.x(j), Offset.y(j), Offset.x(j) + f, Offset.y(j));
        pathNewPath.quadraticTo(Offset.x(j), Offset.y(j), Offset.x(j), Offset.y(j) + f);
        pathNewPath.quadraticTo(Offset.x(j), Offset.y(j), Offset.x(j) - f, Offset.y(j));
        pathNewPath.quadraticTo(Offset.x(j), Offset.y(j), Offset.x(j), Offset.y(j) - f);
        pathNewPath.close();
        DrawScope.drawPath(drawScope, pathNewPath, j2, 0.0f, null, 60);
    }
}
