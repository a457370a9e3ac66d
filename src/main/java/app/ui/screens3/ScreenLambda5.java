/*
 * Runs one of several Compose UI bodies, chosen by the integer $branch fixed at construction, and
 * each body uses the single MutableState stored next to it. Every body casts the three arguments
 * to a receiver scope, the Composer and the boxed $changed flags, then either skips or emits its
 * content, and returns kotlin.Unit. The button bodies pick a label from a Boolean state. The
 * list-item bodies show hint text over an empty String, pass that String and a remembered change
 * callback to n0.j_2.a, show the size of a List state, or build a no-result message. The fallback
 * body builds a full-size scrim and passes a remembered ResetStateAction built on the state to
 * TimeUtils.clickableModifier.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import compat.compose.Updater;

import app.chart.ColorPalette;
import app.chart.TypographyStyles;
import app.mast.StateSetter;
import app.meetings.MeetingsScreenKt;
import app.music.ResetStateAction;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.ui.components2.ThinkingOrbsKt;
import app.worry.KugiriScreenKt;


import java.util.List;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

// Composable lambda bodies of several screens; $branch picks the body that runs.
public final class ScreenLambda5 implements kotlin.jvm.functions.Function3 {
    /**
     * Selects the body that invoke runs. Values 0, 1, 6, 7, 9 and 10 have their own bodies, and
     * every other value, negative ones included, goes to the scrim body. The field is final, so
     * one instance always runs the same body for its whole life.
     */
    public final int $branch;
    /**
     * Despite its name, this state's value type depends on the branch: Boolean for 0 and 1, String
     * for 6, 9 and 10, and List for 7. The fallback only passes the state on, without a cast. If
     * the state holds any other type, the cast in that body throws ClassCastException.
     */
    public final MutableState $searchQuery$delegate;

    /**
     * Takes the state first and the branch second, the reverse of the field order. The branch
     * value is stored without any range check, so an unexpected value silently selects the scrim
     * body.
     */
    public ScreenLambda5(MutableState mutableState, int i) {
        this.$branch = i;
        this.$searchQuery$delegate = mutableState;
    }


    /**
     * Called by Compose with the receiver scope, the Composer and $changed boxed as a Number.
     * Every body returns kotlin.Unit. Each body checks that its receiver is non-null before
     * emitting anything, so a null receiver throws at once.
     */
    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        // Shared label that both button bodies show while their Boolean state is true.
        String ellipsis = "...";
        int changedFlag = 4;
        // Branches 2, 3, 4, 5 and 8, and any value above 10, all reach default.
        switch (this.$branch) {
            case 0:
                {
                    // In the button bodies the receiver is only null-checked and never used
                    // afterwards.
                    androidx.compose.foundation.layout.RowScope $this$Button = (androidx.compose.foundation.layout.RowScope) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = ((Number) o3).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                    // Skip test. With $changed = 16, 16 & 0x11 gives 16, so if the composer also
                    // reports it may skip, the earlier output stays and nothing below runs. With
                    // $changed = 17 or 0 the mask gives 17 or 0, so the body always runs. Every
                    // listed branch uses this same test.
                    if (($changed & 0x11) == 16 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        // Trace start and end are both guarded by isTraceInProgress, so they stay
                        // paired. The key passed here identifies this lambda and differs in each
                        // branch.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(406012646, $changed, -1,
                                    "global.tar.greatsage.ui.screens.EmailManagerSection.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:1529)");
                        }
                        ProvidableCompositionLocal local = SettingsScreenKt.settingsLocal;
                        // Reads the Boolean on each run: false gives "Send" and true gives the
                        // shared "...". Because the state is read during composition, a change to
                        // it causes this body to run again with the other label. The 13 sp size
                        // and the flags 3072, 0 and 131062 are passed to w0.u3_2.b unchanged.
                        w0.u3_2.b(!((Boolean) this.$searchQuery$delegate.getValue()).booleanValue() ? "Send" : ellipsis, null, 0L, TextUnitKt.getSp(13), null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131062);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    // Both the skip path and the run path reach this return, since Function3 must
                    // return an Object.
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.foundation.layout.RowScope $this$Button = (androidx.compose.foundation.layout.RowScope) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = ((Number) o3).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                    if (($changed & 0x11) == 16 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(99209071, $changed, -1,
                                    "global.tar.greatsage.ui.screens.EmailManagerSection.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:1581)");
                        }
                        ProvidableCompositionLocal local = SettingsScreenKt.settingsLocal;
                        // Same as branch 0, except that the label while false is "Verify". Only
                        // the trace key and this string differ between the two button bodies.
                        w0.u3_2.b(!((Boolean) this.$searchQuery$delegate.getValue()).booleanValue() ? "Verify" : ellipsis, null, 0L, TextUnitKt.getSp(13), null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131062);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    // Branch 6 is a numbered step with one card. Inside the card is a nested node
                    // holding the hint and the input, and a second node holding MicButton, aligned
                    // to the bottom end. Both callbacks write to the same String state.
                    androidx.compose.foundation.lazy.LazyItemScope $this$item = (androidx.compose.foundation.lazy.LazyItemScope) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = ((Number) o3).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$item, "$this$item");
                    if (($changed & 0x11) == 16 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1205682288, $changed, -1,
                                    "global.tar.greatsage.ui.screens.kugiri.KugiriScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KugiriScreen.kt:119)");
                        }
                        // Step gets the fixed number "1" and its title, with flags 54.
                        KugiriScreenKt.Step("1", "What happened", $composer, 54);
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        float dp10 = 10;
                        // e0.f_2.b is emitted between the step header and the card, with a
                        // modifier built from the value 10.
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, dp10), $composer, 6);
                        androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
                        float dp16 = 16;
                        androidx.compose.ui.Modifier cardModifier = ThinkingOrbsKt.pane(fillMaxWidth, m0.f_2.b(dp16), $composer, 6);
                        androidx.compose.ui.Alignment alignTopStart = androidx.compose.ui.Alignment.Companion.getTopStart();
                        androidx.compose.ui.layout.MeasurePolicy cardPolicy = e0.r_2.e(alignTopStart, false);
                        // The key hash and the local map are read before the node starts, so they
                        // describe this position in the composition. The modifier is then resolved
                        // against the composer.
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = z0.a_2.d($composer, cardModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // Node emission needs an applier. When there is none, invalidApplier is
                        // called before any node is started.
                        if ($composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // Reuse or create: while inserting, createNode builds a fresh node from
                        // the constructor factory; otherwise useNode takes the node already at
                        // this slot. Each startReusableNode in this body is closed by an endNode
                        // further down, in reverse order.
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(factory);
                        } else {
                            $composer.useNode();
                        }
                        // Updater writes the measure policy, resolved locals, key hash and
                        // modifier onto the node just started, in that order.
                        Composer composer1 = Updater.constructor_impl($composer);
                        kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.set_impl_2(composer1, cardPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.set_impl_2(composer1, currentCompositionLocalMap, setCompositionLocals);
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written through L0.L_2.u only while inserting or when
                        // the remembered value differs. For example, a reused node whose
                        // remembered hash already equals the current one skips the write.
                        if (composer1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                            L0.L_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.set_impl_2(composer1, materialized, setModifier);
                        // Box scope used further down to align the button node inside the outer
                        // card.
                        androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
                        androidx.compose.ui.Modifier minHeight = androidx.compose.foundation.layout.c_2.j(130, 0.0F, 2,
                                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F));
                        float dp14 = 14;
                        androidx.compose.ui.Modifier fieldPadding = androidx.compose.foundation.layout.a_2.o(minHeight, dp16, dp14, 60, dp14);
                        androidx.compose.ui.layout.MeasurePolicy fieldPolicy = e0.r_2.e(alignTopStart, false);
                        // The second node starts while the outer one is still open, so it becomes
                        // a child of the card.
                        int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap currentCompositionLocalMap1 = $composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized1 = z0.a_2.d($composer, fieldPadding);
                        if ($composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(factory);
                        } else {
                            $composer.useNode();
                        }
                        // Strings.setUpNode receives this node's measure policy, locals and their
                        // setters. It returns the composer used for the key-hash and modifier
                        // writes that follow.
                        Composer composer2 = app.text2.Strings.setUpNode($composer, fieldPolicy, setMeasurePolicy, currentCompositionLocalMap1, setCompositionLocals);
                        if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash1)) {
                            L0.L_2.u(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, setCompositeKeyHash);
                        }
                        Updater.set_impl_2(composer2, materialized1, setModifier);
                        // The hint sits in its own replace group, so the slot layout keeps the
                        // same shape whether or not the hint is emitted. Each group key in this
                        // body is distinct.
                        $composer.startReplaceGroup(2143693777);
                        MutableState keelVoice$delegate = this.$searchQuery$delegate;
                        // The hint shows only for a zero-length string, so even a single space
                        // hides it. Its color is the error color passed with 0.7 to G0.v_2.c, at
                        // 16 sp in the primary font.
                        if (((String) keelVoice$delegate.getValue()).length() == 0) {
                            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.primary;
                            long fontSize = TextUnitKt.getSp(16);
                            w0.u3_2.b("Exactly what happened. \"I overtraded and lost\u2026\"", null,
                                    G0.v_2.c(KugiriScreenKt.getErrorColor(), 0.7F), fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, null, $composer, 1576326, 0, 130994);
                        }
                        $composer.endReplaceGroup();
                        // The value is read again after the group, so the input always gets the
                        // current text, whether or not the hint was emitted.
                        String value = (String) keelVoice$delegate.getValue();
                        androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.primary;
                        long fontSize = TextUnitKt.getSp(16);
                        long lineHeight = TextUnitKt.getSp(23);
                        long textColor;
                        // Text and cursor share one color, read once from getPrimaryColor.
                        long cursorColor = textColor = KugiriScreenKt.getPrimaryColor();
                        // The style carries that color, 16 sp size, the primary font and 23 sp
                        // line height. The final mask is passed to TextStyleCtor.create as it is.
                        androidx.compose.ui.text.TextStyle textStyle = compat.compose.TextStyleCtor.create(textColor, fontSize, null, null, fontFamily, null, 0L, null, 0, lineHeight, null, null, 0, 0, 16646108);
                        androidx.compose.ui.graphics.SolidColor cursorBrush = compat.compose.Brushes.solidColor(cursorColor);
                        androidx.compose.ui.Modifier fieldWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
                        $composer.startReplaceGroup(2143700628);
                        // On the first composition the Empty sentinel is found, so a StateSetter2
                        // is built on the state with code 9 and stored. Later compositions get the
                        // same instance back, so the callback keeps one identity. It is not keyed
                        // on the state, so it stays bound to the state it was first built with.
                        Object rememberedValue = $composer.rememberedValue();
                        Composer.Companion composerCompanion = Composer.Companion;
                        if (rememberedValue == composerCompanion.getEmpty()) {
                            rememberedValue = new StateSetter2(keelVoice$delegate, 9);
                            $composer.updateRememberedValue(rememberedValue);
                        }
                        kotlin.jvm.functions.Function1 onTextChange = (kotlin.jvm.functions.Function1) rememberedValue;
                        $composer.endReplaceGroup();
                        // The input receives the current text, the remembered callback, full
                        // width, the style and the cursor brush. The flags 432, 24576 and 49112
                        // are passed through unchanged.
                        n0.j_2.a(value, onTextChange, fieldWidth, false, false, textStyle, null, null, false, 0, 0, null, null, null, cursorBrush, null,
                                $composer, 432, 24576, 49112);
                        // Closes the input node, so the button node that follows is a sibling of
                        // it inside the card.
                        $composer.endNode();
                        // boxScope.align places the button node at the bottom end of the card, and
                        // the value 10 is then passed to a_2.l.
                        androidx.compose.ui.Modifier micModifier = androidx.compose.foundation.layout.a_2.l(boxScope.align(companion, androidx.compose.ui.Alignment.Companion.getBottomEnd()), dp10);
                        androidx.compose.ui.layout.MeasurePolicy micPolicy = e0.r_2.e(alignTopStart, false);
                        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap currentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized2 = z0.a_2.d($composer, micModifier);
                        if ($composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(factory);
                        } else {
                            $composer.useNode();
                        }
                        Composer composer3 = app.text2.Strings.setUpNode($composer, micPolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
                        if (composer3.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer3.rememberedValue(), currentCompositeKeyHash2)) {
                            L0.L_2.u(currentCompositeKeyHash2, composer3, currentCompositeKeyHash2, setCompositeKeyHash);
                        }
                        Updater.set_impl_2(composer3, materialized2, setModifier);
                        $composer.startReplaceGroup(2143710549);
                        // A second remembered callback, built once with code 10 on the same state
                        // and handed to MicButton. Its replace group keeps it in a separate slot
                        // from the input's callback.
                        Object rememberedMic = $composer.rememberedValue();
                        if (rememberedMic == composerCompanion.getEmpty()) {
                            rememberedMic = new StateSetter2(keelVoice$delegate, 10);
                            $composer.updateRememberedValue(rememberedMic);
                        }
                        kotlin.jvm.functions.Function1 onMicResult = (kotlin.jvm.functions.Function1) rememberedMic;
                        $composer.endReplaceGroup();
                        KugiriScreenKt.MicButton(onMicResult, $composer, 6);
                        // The first endNode closes the button node and the next one closes the
                        // card. Removing either would leave the node tree unbalanced.
                        $composer.endNode();
                        $composer.endNode();
                        if (m6.d1_2.q(companion, 28, $composer, 6)) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    androidx.compose.foundation.lazy.LazyItemScope $this$item = (androidx.compose.foundation.lazy.LazyItemScope) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = ((Number) o3).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$item, "$this$item");
                    if (($changed & 0x11) == 16 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(20687796, $changed, -1,
                                    "global.tar.greatsage.ui.screens.kugiri.KugiriScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KugiriScreen.kt:187)");
                        }
                        // Branch 7 is a row holding a label and a count taken from the List state,
                        // followed by a fixed note under the row.
                        androidx.compose.ui.Alignment.Vertical alignCenter = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        // The row's measure policy comes from e0.p0_2.b, given start arrangement
                        // and vertical centering.
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), alignCenter, $composer, 48);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = z0.a_2.d($composer, companion);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                        if ($composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(factory);
                        } else {
                            $composer.useNode();
                        }
                        Composer composer1 = Updater.constructor_impl($composer);
                        Updater.set_impl_2(composer1, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl_2(composer1, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                            L0.L_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash);
                        }
                        Updater.set_impl_2(composer1, materialized, ComposeUiNode.Companion.getSetModifier());
                        // Row scope whose a(companion, 1.0F, true) result is used as the label's
                        // modifier.
                        e0.s0 rowScope = e0.s0.a;
                        TextStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle labelStyle = TextStyles.label;
                        // The error color is read once and shared by the label, the count and the
                        // note.
                        long sealedColor = KugiriScreenKt.getErrorColor();
                        w0.u3_2.b("SEALED", rowScope.a(companion, 1.0F, true), sealedColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, labelStyle, $composer, 390, 1572864, 65528);
                        // The count is the List size in decimal: three items give "3" and an empty
                        // list gives "0". The size is read on every run, so a state change that
                        // triggers recomposition updates the number. The body style is adjusted to
                        // 13 sp through g1.K_2.a.
                        w0.u3_2.b(String.valueOf(((List) this.$searchQuery$delegate.getValue()).size()), null, sealedColor, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null,
                                g1.K_2.a(TextStyles.body, 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null, 0, 0L, null,
                                null, 16777213), $composer, 384, 0, 65530);
                        // Closes the row, so the note below is emitted after the row rather than
                        // inside it.
                        $composer.endNode();
                        androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.primary;
                        long fontSize = TextUnitKt.getSp(13);
                        // Fixed note in the same error color at 13 sp. Its modifier comes from
                        // a_2.p with the values 4 and 14.
                        w0.u3_2.b("What happened stays sealed. Only when, how long, and what you did next.",
                                androidx.compose.foundation.layout.a_2.p(companion, 0.0F, 4, 0.0F, 14, 5), sealedColor, fontSize, null, null,
                                fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1576374, 0, 130992);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    androidx.compose.foundation.lazy.LazyItemScope $this$item = (androidx.compose.foundation.lazy.LazyItemScope) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = ((Number) o3).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$item, "$this$item");
                    if (($changed & 0x11) == 16 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1064479489, $changed, -1,
                                    "global.tar.greatsage.ui.screens.meetings.MeetingPage.<anonymous>.<anonymous>.<anonymous> (MeetingsScreen.kt:511)");
                        }
                        // Branch 9 is a caption followed by one framed node that holds hint text
                        // and the input over the String search query.
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, 6), $composer, 6);
                        TypographyStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle caption = TypographyStyles.caption;
                        ColorPalette.INSTANCE.getClass();
                        long strongColor = ColorPalette.strong;
                        // Caption "WHAT WAS SAID" in the strong palette color and caption style,
                        // with a modifier from a_2.p using 4 and 8.
                        w0.u3_2.b("WHAT WAS SAID", androidx.compose.foundation.layout.a_2.p(companion, 4, 0.0F, 0.0F, 8, 6),
                                strongColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, $composer, 438,
                                1572864, 65528);
                        // Frame modifier: fillMaxWidth, then pane with the field shape, then a_2.m
                        // with 14 and 12. This chain becomes the node's modifier.
                        androidx.compose.ui.Modifier fieldModifier = androidx.compose.foundation.layout.a_2.m(ThinkingOrbsKt.pane(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion,
                                1.0F), MeetingsScreenKt.getFieldShape(), $composer, 54), 14, 12);
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = z0.a_2.d($composer, fieldModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                        if ($composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(factory);
                        } else {
                            $composer.useNode();
                        }
                        Composer composer1 = Updater.constructor_impl($composer);
                        Updater.set_impl_2(composer1, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl_2(composer1, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                            L0.L_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash);
                        }
                        Updater.set_impl_2(composer1, materialized, ComposeUiNode.Companion.getSetModifier());
                        // A replace group around the optional hint keeps the slot layout the same
                        // whether or not the hint appears.
                        $composer.startReplaceGroup(-892250895);
                        MutableState searchQuery$delegate = this.$searchQuery$delegate;
                        // Same zero-length rule as branch 6: the hint appears only while the query
                        // is exactly empty.
                        if (((String) searchQuery$delegate.getValue()).length() == 0) {
                            androidx.compose.ui.text.TextStyle bodyLarge = TypographyStyles.bodyLarge;
                            w0.u3_2.b("Find a word or a person in this meeting", null, ColorPalette.soft, 0L, null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, $composer, 390, 1572864, 65530);
                        }
                        $composer.endReplaceGroup();
                        String value = (String) searchQuery$delegate.getValue();
                        androidx.compose.ui.text.TextStyle bodyLarge = TypographyStyles.bodyLarge;
                        long baseColor;
                        // Text and cursor use the base palette color. g1.K_2.a gives the input a
                        // copy of bodyLarge with that color set.
                        long cursorColor = baseColor = ColorPalette.base;
                        androidx.compose.ui.text.TextStyle textStyle = g1.K_2.a(bodyLarge, baseColor, 0L, null, null, null, null, 0L, null, null, 0, 0L, null, null,
                                16777214);
                        androidx.compose.ui.graphics.SolidColor cursorBrush = compat.compose.Brushes.solidColor(cursorColor);
                        androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
                        $composer.startReplaceGroup(-892245538);
                        // Unlike branch 6, this callback is keyed on the state. When changed
                        // reports a different state object, a new StateSetter with code 6 replaces
                        // the remembered one, so input always reaches the current state.
                        boolean changed = $composer.changed(searchQuery$delegate);
                        Object rememberedValue = $composer.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StateSetter(searchQuery$delegate, 6);
                            $composer.updateRememberedValue(rememberedValue);
                        }
                        kotlin.jvm.functions.Function1 onQueryChange = (kotlin.jvm.functions.Function1) rememberedValue;
                        $composer.endReplaceGroup();
                        // Same arguments as branch 6, except that true is passed where branch 6
                        // passes false, and the flags are 100663680, 24576 and 48856.
                        n0.j_2.a(value, onQueryChange, fillMaxWidth, false, false, textStyle, null, null, true, 0, 0, null, null, null, cursorBrush, null,
                                $composer, 100663680, 24576, 48856);
                        // Only one node was started in this body, so a single endNode closes it.
                        $composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 10:
                {
                    androidx.compose.foundation.lazy.LazyItemScope $this$item = (androidx.compose.foundation.lazy.LazyItemScope) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = ((Number) o3).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$item, "$this$item");
                    if (($changed & 0x11) == 16 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1688494364, $changed, -1,
                                    "global.tar.greatsage.ui.screens.meetings.MeetingPage.<anonymous>.<anonymous>.<anonymous> (MeetingsScreen.kt:522)");
                        }
                        // Branch 10 shows the message used when the search has nothing to show,
                        // built from the same String query.
                        State searchQuery$delegate = this.$searchQuery$delegate;
                        // isBlank counts whitespace-only text as empty. So "" or "   " gives the
                        // fixed sentence, while a query such as "plan" is passed between the two
                        // quote fragments to Z.v0_2.k, and its result becomes the message.
                        String message = kotlin.text.StringsKt.isBlank((String) searchQuery$delegate.getValue()) ? "Nothing was heard in this one."
                                : Z.v0_2.k("No line has \"", (String) searchQuery$delegate.getValue(), "\".");
                        TypographyStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle bodyLarge = TypographyStyles.bodyLarge;
                        ColorPalette.INSTANCE.getClass();
                        long strongColor = ColorPalette.strong;
                        // The message sits in a full-width pane with the card shape. The value 16
                        // is then passed to a_2.l, and the text uses the strong color and
                        // bodyLarge.
                        w0.u3_2.b(message,
                                androidx.compose.foundation.layout.a_2.l(ThinkingOrbsKt.pane(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion,
                                1.0F), MeetingsScreenKt.getCardShape(), $composer, 54), 16), strongColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, bodyLarge, $composer, 384, 1572864, 65528);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Fallback for every unlisted branch, with an AnimatedVisibility receiver. It
                    // has no skip test, so it emits on every call.
                    androidx.compose.animation.AnimatedVisibilityScope $this$AnimatedVisibility = (androidx.compose.animation.AnimatedVisibilityScope) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = ((Number) o3).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(227805323, $changed, -1,
                                "global.tar.greatsage.ui.screens.music.MusicScreen.<anonymous>.<anonymous> (MusicScreen.kt:130)");
                    }
                    // The scrim modifier is built from fillMaxSize, the color from G0.v_2.c with
                    // G0.v_2.b and 0.45, and a rectangle shape, all passed to
                    // androidx.compose.foundation.a_2.b.
                    androidx.compose.ui.Modifier scrim = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f),
                            G0.v_2.c(G0.v_2.b, 0.45F), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                    $composer.startReplaceGroup(-1218340704);
                    // The reset action is built once with code 10 on the state and then reused, so
                    // the callback given to the modifier keeps one identity across recompositions.
                    Object rememberedValue = $composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ResetStateAction(this.$searchQuery$delegate, 10);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 onScrimClick = (kotlin.jvm.functions.Function0) rememberedValue;
                    $composer.endReplaceGroup();
                    // The remembered action goes with the scrim to TimeUtils.clickableModifier,
                    // and the resulting modifier is passed to e0.r_2.a with flags 0.
                    e0.r_2.a(app.ui.components3.TimeUtils.clickableModifier(scrim, false, 0.0F, onScrimClick, 7), $composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
