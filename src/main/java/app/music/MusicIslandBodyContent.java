/*
 * Draws one of three composable bodies picked by Q: a song cover beside a column with the title
 * and a playing or paused status, a menu glyph whose fold value follows a flag, or a tool trace
 * showing a styled command line and its output. S carries the Song, the nullable Color or the
 * ToolTrace that the chosen branch casts it to, and R is the flag each branch reads. Each branch
 * skips its whole body when the composer allows, and otherwise wraps it in trace events.
 */
package app.music;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import global.tar.greatsage.data.ToolTrace;

import app.ui.components3.DispatchFunction;
import app.ui.components3.MenuOverlayKt;

import app.island.FlowBodyKt;
import app.island.IslandColors;

import app.theme.AppFonts;
import app.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

public final class MusicIslandBodyContent implements Function2 {
    /**
     * 0 selects the song body, 1 the menu glyph, and any other value the tool trace; it must agree
     * with the type in S or the cast in invoke fails.
     */
    public final int Q;
    public final Object S;
    /**
     * In branch 0 this picks "playing" over "paused", in branch 1 it picks 1f over 0f, and in the
     * last branch it colours the output with highlight.
     */
    public final boolean R;

    /**
     * General constructor; the caller supplies the branch index that matches the object passed.
     */
    public MusicIslandBodyContent(Object obj, boolean z, int i) {
        this.Q = i;
        this.S = obj;
        this.R = z;
    }

    /**
     * Fixes Q to 1, so the colour, possibly null, goes to the menu glyph branch.
     */
    public MusicIslandBodyContent(boolean z, androidx.compose.ui.graphics.Color color) {
        this.Q = 1;
        this.R = z;
        this.S = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.Q) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits of the flag word equal 2 and the composer can skip,
                // nothing is emitted and the group is skipped; all three branches share this
                // check.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1670591839, intValue, -1, "global.tar.greatsage.ui.screens.music.MusicLiveIsland.show.<anonymous>.<anonymous> (MusicIslandLive.kt:83)");
                    }
                    // Song body: the cover comes first, then an e0.f_2.b element, then a column
                    // node holding the title and the status.
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier coverModifier = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 46);
                    androidx.compose.foundation.shape.RoundedCornerShape coverShape = m0.f_2.b(12);
                    Song song = (Song) this.S;
                    MusicRoomKt.SongCover(song, coverModifier, coverShape, composer, 48);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 10), composer, 6);
                    // The column's measure policy places children from the top and aligns them to
                    // the start.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap map = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier nodeModifier = z0.a_2.d(composer, modifierCompanion);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // A node cannot be emitted without an applier, so invalidApplier is called
                    // when none is present.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Everything emitted between startReusableNode and endNode becomes a child of
                    // this column; createNode runs only while inserting, and useNode reuses the
                    // existing node on recomposition.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, the composition locals and the modifier are written to
                    // the node through Updater on every pass.
                    Composer composerConstructor_impl = Updater.constructor_impl(composer);
                    Updater.set_impl(composerConstructor_impl, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl(composerConstructor_impl, map, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is only written when the node is new or the
                    // remembered hash differs, so an unchanged hash costs no node update.
                    if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        L0.L_2.u(compositeKeyHash, composerConstructor_impl, compositeKeyHash, setter);
                    }
                    Updater.set_impl(composerConstructor_impl, nodeModifier, ComposeUiNode.Companion.getSetModifier());
                    long sp = TextUnitKt.getSp(15);
                    // The title at 15sp comes first, then the status line below it in the column.
                    FlowBodyKt.islandLabel(song.title, 0L, sp, null, 190, composer, 24960, 10);
                    // Example: R true renders "playing", and R false renders "paused".
                    String status = this.R ? "playing" : "paused";
                    IslandColors.INSTANCE.getClass();
                    long translucent = IslandColors.Translucent;
                    long fontSize = TextUnitKt.getSp(11.5d);
                    // The weight used is FontWeight normal, with IslandColors.Translucent at
                    // 11.5sp.
                    androidx.compose.ui.text.font.FontWeight medium = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
                    Composer composer2 = composer;
                    u3_2.b(status, null, translucent, fontSize, null, medium, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer2, 199680, 3072, 122834);
                    // Closes the column opened by startReusableNode; the status text must be
                    // emitted before this.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer3 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-631521783, intValue, -1, "global.tar.greatsage.ui.components.SageNavBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SageNavBar.kt:118)");
                    }
                    // The glyph value is read from the state that Y.i_2.b returns, which is given
                    // 1f when R is true and 0f when it is false, under the label "menuFold".
                    float fFloatValue = ((Number) Y.i_2.b(this.R ? 1.0f : 0.0f, Y.f_2.r(0.7f, 420.0f, null, 4), "menuFold", composer3, 3120, 20).getValue()).floatValue();
                    float size = 20;
                    androidx.compose.ui.graphics.Color color = (androidx.compose.ui.graphics.Color) this.S;
                    long tint;
                    // A null S falls back to ThemeColors.activeScheme.textSecondary; a non-null
                    // Color is unboxed to its packed long.
                    if (color != null) {
                        tint = G0.v_2.unbox(color);
                    } else {
                        ThemeColors.INSTANCE.getClass();
                        tint = ThemeColors.activeScheme.textSecondary;
                    }
                    androidx.compose.ui.Modifier.Companion modifierCompanion2 = androidx.compose.ui.Modifier.Companion;
                    // The DispatchFunction(2) callback is created only when the remembered slot is
                    // empty and is reused on later passes, so the onGloballyPositioned modifier
                    // gets the same instance on each recomposition.
                    composer3.startReplaceGroup(539527727);
                    Object rememberedValue = composer3.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DispatchFunction(2);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    composer3.endReplaceGroup();
                    // Size 20 and the tint are passed with the float value; the remembered
                    // callback is attached through onGloballyPositioned.
                    MenuOverlayKt.MenuGlyph(fFloatValue, size, 3120, 0, tint, composer3, androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(modifierCompanion2, function1));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(908460757, intValue, -1, "global.tar.greatsage.ui.components.BashTrace.<anonymous> (ToolTraceView.kt:111)");
                    }
                    // Tool trace body: a column holding the styled command line and, when present,
                    // the output text.
                    androidx.compose.ui.Modifier.Companion modifierCompanion3 = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(10, 0.0f, 2, modifierCompanion3);
                    ToolTrace toolTrace = (ToolTrace) this.S;
                    boolean z = this.R;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy2 = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer4, 0);
                    int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer4, 0);
                    CompositionLocalMap map2 = composer4.getCurrentCompositionLocalMap();
                    // The column's modifier comes from the a_2.n result rather than from the bare
                    // companion that the song branch uses.
                    androidx.compose.ui.Modifier nodeModifier2 = z0.a_2.d(composer4, paddedModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                    if (composer4.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(nodeFactory2);
                    } else {
                        composer4.useNode();
                    }
                    Composer composerConstructor_impl2 = Updater.constructor_impl(composer4);
                    Updater.set_impl(composerConstructor_impl2, columnPolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl(composerConstructor_impl2, map2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setter2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                        L0.L_2.u(compositeKeyHash2, composerConstructor_impl2, compositeKeyHash2, setter2);
                    }
                    Updater.set_impl(composerConstructor_impl2, nodeModifier2, ComposeUiNode.Companion.getSetModifier());
                    // The command line is built as two styled spans: "$ " in the theme accent at
                    // SemiBold, then the command text in textPrimary.
                    g1.c_2 annotatedBuilder = new g1.c_2();
                    ThemeColors.INSTANCE.getClass();
                    long commandColor = ThemeColors.activeScheme.accent;
                    androidx.compose.ui.text.font.FontWeight bold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                    int promptStyle = annotatedBuilder.i(new g1.B_2(commandColor, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
                    // Each push index from i is popped in a finally block, so a failing append
                    // still closes its style span and the next span starts from the base style.
                    try {
                        annotatedBuilder.d("$ ");
                    } finally {
                        annotatedBuilder.f(promptStyle);
                    }
                    long argColor = ThemeColors.activeScheme.textPrimary;
                    int commandStyle = annotatedBuilder.i(new g1.B_2(argColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                    try {
                        annotatedBuilder.d(toolTrace.getCmd());
                    } finally {
                        annotatedBuilder.f(commandStyle);
                    }
                    androidx.compose.ui.text.AnnotatedString annotatedString = annotatedBuilder.j();
                    // The command and the output share the code font and the 11sp and 16sp values.
                    androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.codeFont;
                    long smallSize = TextUnitKt.getSp(11);
                    long largeSize = TextUnitKt.getSp(16);
                    u3_2.c(annotatedString, null, 0L, smallSize, null, null, fontFamily, 0L, null, null, largeSize, 0, false, 0, 0, null, null, null, composer4, 1575936, 6, 261046);
                    // The output part sits in its own replace group, because it is only emitted
                    // for some traces.
                    composer4.startReplaceGroup(1225164837);
                    // Output that is empty or only whitespace is not shown, and neither is the
                    // e0.f_2.b element before it; otherwise it is coloured highlight when R is
                    // true and textSecondary when it is false.
                    if (!kotlin.text.StringsKt.isBlank(toolTrace.getOut())) {
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion3, 4), composer4, 6);
                        u3_2.b(toolTrace.getOut(), null, z ? ThemeColors.activeScheme.highlight : ThemeColors.activeScheme.textSecondary, smallSize, null, null, fontFamily, 0L, null, null, largeSize, 0, false, 0, 0, null, null, composer4, 1575936, 6, 129970);
                    }
                    if (L0.L_2.w(composer4)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
