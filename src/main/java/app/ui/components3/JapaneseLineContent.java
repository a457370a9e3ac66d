/*
 * Serves as the content lambda of a FlowRow, since its receiver is cast to FlowRowScope. invoke
 * walks segments in order and, for each one, emits layout nodes whose two child calls receive a
 * ruby string and then a base string. A segment with a null ruby is split by code point, one node
 * per code point with " " in the ruby slot. A segment with a ruby yields a single node holding the
 * whole ruby and the whole base. Sizes, fonts and colors come only from the fields set by the
 * constructor.
 */
package app.ui.components3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import app.theme.AppFonts;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;

public final class JapaneseLineContent implements Function3 {
    /**
     * Elements are cast to RubyAnnotation in invoke, so an element of any other type throws
     * ClassCastException there.
     */
    public final List segments;
    /**
     * Passed twice to every ruby-slot call, the blank " " one included, so plain and annotated
     * columns give their ruby slot the same values.
     */
    public final long baseLineHeight;
    public final long fontSize;
    public final long lineHeight;
    /**
     * Holds a FontWeight despite its name, and fontStyle holds a FontFamily; both go only to the
     * base-text calls.
     */
    public final androidx.compose.ui.text.font.FontWeight textStyle;
    public final androidx.compose.ui.text.font.FontFamily fontStyle;
    /**
     * Used only by the ruby call of the annotated branch; the base text and the blank ruby slot
     * never receive it.
     */
    public final long textColor;

    public JapaneseLineContent(List segments, long baseLineHeight, long fontSize,
                               long lineHeight, androidx.compose.ui.text.font.FontWeight textStyle, androidx.compose.ui.text.font.FontFamily fontStyle,
                               long textColor) {
        this.segments = segments;
        this.baseLineHeight = baseLineHeight;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.textStyle = textStyle;
        this.fontStyle = fontStyle;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object var1, Object var2, Object var3) {
        androidx.compose.foundation.layout.FlowRowScope scope = (androidx.compose.foundation.layout.FlowRowScope) var1;
        Composer composer = (Composer) var2;
        int changed = ((Number) var3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$FlowRow");
        // Skips only when bit 1 of changed is clear, bit 16 is set and the composer allows
        // skipping; for example changed = 16 can skip while changed = 17 always runs the body.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing is started here only when a trace is active and is ended at the bottom, so
            // the skip path neither starts nor ends a trace event.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-894337392, changed, -1, "global.tar.greatsage.ui.components.JapaneseLine.<anonymous> (JapaneseText.kt:112)");
            }

            // Columns are emitted in list order, so the FlowRow receives them in reading order; an
            // empty list emits no nodes.
            Iterator iterator = this.segments.iterator();

            while (iterator.hasNext()) {
                RubyAnnotation segment = (RubyAnnotation) iterator.next();
                // The two branches use different replace-group keys, so a segment that gains or
                // loses its ruby gets fresh nodes rather than reusing the other branch's slots.
                if (segment.ruby == null) {
                    // No reading: each character gets its own column with an empty ruby line
                    composer.startReplaceGroup(-698408822);
                    String base = segment.base;
                    // The bound is in UTF-16 chars while the loop steps by code points; an empty
                    // base opens and closes the group but emits no node.
                    int length = base.length();

                    // Iterates over code points. "漢字" gives two columns, and a character outside
                    // the Basic Multilingual Plane stays whole in a single column.
                    for (int i = 0; i < length; i = base.offsetByCodePoints(i, 1)) {
                        String ch = base.substring(i, base.offsetByCodePoints(i, 1));
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                                androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 48);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier modifier = z0.a_2.d(composer, androidx.compose.ui.Modifier.Companion);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // A null applier means there is no node tree to attach to, and
                        // invalidApplier stops composition with an error.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        // On first composition a new node is built from the ComposeUiNode
                        // constructor; on recomposition the existing node is reused and only
                        // updated.
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Composer updater = Updater.constructor_impl(composer);
                        Updater.set_impl_2(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl_2(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on insertion or when it differs from the
                        // remembered value, which avoids redundant writes on each recomposition.
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                            L0.L_2.u(keyHash, updater, keyHash, setKeyHash);
                        }
                        Updater.set_impl_2(updater, modifier, ComposeUiNode.Companion.getSetModifier());
                        w0.u3_2.b(" ", null, 0L,
                                this.baseLineHeight,
                                null, null, null, 0L, null, null, this.baseLineHeight,
                                0, false, 0, 0, null, null, composer, 6, 0, 130038);
                        w0.u3_2.b(String.valueOf(ch), null, this.fontSize,
                                this.lineHeight, null, this.textStyle, this.fontStyle,
                                0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 0, 0, 130962);
                        // Pairs with startReusableNode once per code point; skipping it would
                        // leave the node stack unbalanced for the next iteration.
                        composer.endNode();
                    }

                    // Closes the group opened before the loop, once per segment rather than once
                    // per character.
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-697977550);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                            androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 48);
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier = z0.a_2.d(composer, androidx.compose.ui.Modifier.Companion);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    Updater.set_impl_2(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                        L0.L_2.u(keyHash, updater, keyHash, setKeyHash);
                    }
                    Updater.set_impl_2(updater, modifier, ComposeUiNode.Companion.getSetModifier());
                    // Only this call uses textColor, a medium weight and AppFonts.family, so the
                    // ruby keeps its own font whatever textStyle and fontStyle the base uses.
                    w0.u3_2.b(segment.ruby, null, this.textColor, this.baseLineHeight,
                            null, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), AppFonts.family, 0L, null, null,
                            this.baseLineHeight, 0, false, 1, 0, null, null, composer, 1769472, 3456, 117650);
                    // The base is not split here, so one node carries the whole pair; for example
                    // ruby "かんじ" with base "漢字" gives a single column.
                    w0.u3_2.b(segment.base, null, this.fontSize, this.lineHeight,
                            null, this.textStyle, this.fontStyle, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 130962);
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit as the Function3 contract requires; the composable output goes through the
        // composer, not the return value.
        return Unit.INSTANCE;
    }
}
