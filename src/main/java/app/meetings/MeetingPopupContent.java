/*
 * Draws one of two Compose bodies, chosen by the mode that the constructor sets. Mode 0 shows text
 * as a title, a boxed text field bound to state, and a Save button that is enabled only while the
 * field is non-blank and that hands off to action. Mode 1 loops over HomeHudKt.getCities, derives
 * a flag from each city's time zone, and emits one clickable row per city whose click runs action
 * with that city and state. Both modes skip their work when Compose reports no change.
 */
package app.meetings;

import app.island.ScreenLambda2;

import app.ui.screens3.TextSubmitAction;

import app.mast.ActionRunner;
import app.mast.StateSetter;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chart.ColorPalette;
import app.chart.TypographyStyles;

import ui.home.HomeHudKt;

import java.time.ZoneId;
import java.util.List;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;

/**
 * Composable content for the meeting name sheet (mode 0: title, name field and save button)
 * and for the city entries of the city chip's dropdown menu (mode 1).
 */
public final class MeetingPopupContent implements kotlin.jvm.functions.Function3 {
    /**
     * Always 0 or 1, because each constructor fixes it; invoke treats any value other than 0 like
     * 1.
     */
    public final int mode;
    /**
     * Mode 0 shows this as the title; mode 1 passes it into each row's text lambda.
     */
    public final String text;
    public final kotlin.jvm.functions.Function1 action;
    /**
     * Mode 0 reads and writes the name through it; mode 1 hands it to each row's ActionRunner.
     */
    public final MutableState state;

    /**
     * The parameter order alone picks the mode: String first gives 0, Function1 first gives 1.
     */
    public MeetingPopupContent(String text, kotlin.jvm.functions.Function1 action, MutableState state) {
        this.mode = 0;
        this.text = text;
        this.action = action;
        this.state = state;
    }

    public MeetingPopupContent(kotlin.jvm.functions.Function1 action, String text, MutableState state) {
        this.mode = 1;
        this.action = action;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        switch (this.mode) {
            case 0:
                // Skips only when bit 4 of changed is set, bit 0 is clear and the composer allows
                // skipping. For example, 16 & 17 = 16 skips, while 17 & 17 = 17 composes.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Trace start and end are both guarded by isTraceInProgress and bracket the
                    // whole body, so they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(473185481, intValue, -1, "global.tar.greatsage.ui.screens.meetings.NameSheet.<anonymous> (MeetingsScreen.kt:568)");
                    }
                    androidx.compose.ui.text.TextStyle titleStyle = TypographyStyles.titleLarge;
                    long base = ColorPalette.base;
                    u3_2.b(this.text, null, base, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 1572864, 65530);
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // Full width, clipped to the field shape, then passed through foundation a_2.b
                    // and layout a_2.m with 14 and 12.
                    androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), MeetingsScreenKt.getFieldShape()), G0.v_2.c(G0.v_2.d, 0.1f), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 14, 12);
                    // Layout node that holds the name field
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = z0.a_2.d(composer, boxModifier);
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // The steps from here to endNode must run in this order: start the node,
                    // create or reuse it, set its properties, emit the children, then end it.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeUpdater = Updater.constructor_impl(composer);
                    Updater.set_impl_2(nodeUpdater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(nodeUpdater, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written on insert or when it differs from the remembered
                    // one; otherwise the call is skipped.
                    if (nodeUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        L0.L_2.u(currentCompositeKeyHash, nodeUpdater, currentCompositeKeyHash, nodeSetter);
                    }
                    Updater.set_impl_2(nodeUpdater, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    MutableState nameState = this.state;
                    String str = (String) nameState.getValue();
                    androidx.compose.ui.text.TextStyle fieldStyle = g1.K_2.a(TypographyStyles.bodyLarge, base, 0L, null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777214);
                    androidx.compose.ui.graphics.SolidColor cursorBrush = compat.compose.Brushes.solidColor(base);
                    androidx.compose.ui.Modifier fieldModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    composer.startReplaceGroup(-460630550);
                    Object valueSetter = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // Remembered once with no key, so the setter stays bound to the state object
                    // present at first composition.
                    if (valueSetter == companion.getEmpty()) {
                        valueSetter = new StateSetter(nameState, 10);
                        composer.updateRememberedValue(valueSetter);
                    }
                    kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) valueSetter;
                    composer.endReplaceGroup();
                    n0.j_2.a(str, onValueChange, fieldModifier, false, false, fieldStyle, null, null, true, 0, 0, null, null, null, cursorBrush, null, composer, 100663728, 24576, 48856);
                    composer.endNode();
                    // Whitespace counts as blank, so a name of "  " leaves Save disabled.
                    boolean canSave = !kotlin.text.StringsKt.isBlank((String) nameState.getValue());
                    composer.startReplaceGroup(-628688724);
                    kotlin.jvm.functions.Function1 onSave = this.action;
                    // The save lambda is rebuilt only when action changes; nameState is not a key.
                    boolean saveChanged = composer.changed(onSave);
                    Object saveAction = composer.rememberedValue();
                    if (saveChanged || saveAction == companion.getEmpty()) {
                        saveAction = new TextSubmitAction(onSave, nameState, 2);
                        composer.updateRememberedValue(saveAction);
                    }
                    kotlin.jvm.functions.Function0 onSaveClick = (kotlin.jvm.functions.Function0) saveAction;
                    composer.endReplaceGroup();
                    MeetingsScreenKt.Solid("Save", canSave, false, onSaveClick, composer, 6, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                // This is the mode 0 skip test inverted: changed of 16 with a skipping composer
                // jumps to the group end.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1717662067, intValue, -1, "global.tar.greatsage.ui.components.home.CityChip.<anonymous>.<anonymous> (HomeHud.kt:162)");
                    }
                    // Each pair holds the city key first and its display name second.
                    for (kotlin.Pair entry : (List<kotlin.Pair>) (List) HomeHudKt.getCities()) {
                        String city = (String) entry.getFirst();
                        String displayName = (String) entry.getSecond();
                        String flag;
                        // A blank city key gets the pin emoji and never looks up a time zone.
                        if (kotlin.text.StringsKt.isBlank(city)) {
                            flag = "📍";
                        } else {
                            String zone = (String) HomeHudKt.getCityToZone().get(city);
                            // A city missing from getCityToZone falls back to "UTC", so the flag
                            // comes from the region code of UTC.
                            if (zone == null) {
                                zone = "UTC";
                            }
                            // ZoneId.of throws DateTimeException if the mapped zone string is not
                            // a valid id.
                            ZoneId zoneId = ZoneId.of(zone);
                            flag = HomeHudKt.countryFlag(HomeHudKt.regionCode(zoneId));
                        }
                        ComposableLambda itemText = ComposableLambdaKt.rememberComposableLambda(602347620, true, new ScreenLambda2((Object) flag, (Object) displayName, (Object) city, (Object) this.text, 13), composer, 54);
                        composer.startReplaceGroup(1081340632);
                        kotlin.jvm.functions.Function1 onSelect = this.action;
                        // The | operator evaluates both changed calls, as Compose requires, so the
                        // click lambda is rebuilt when either action or city changes.
                        boolean selectChanged = composer.changed(onSelect) | composer.changed(city);
                        Object selectAction = composer.rememberedValue();
                        if (selectChanged || selectAction == Composer.Companion.getEmpty()) {
                            selectAction = new ActionRunner(onSelect, city, this.state, 23);
                            composer.updateRememberedValue(selectAction);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) selectAction;
                        composer.endReplaceGroup();
                        // Emits one row per city, using the remembered lambda and the row text.
                        w0.p_2.b(itemText, onClick, null, null, null, false, null, null, null, composer, 6);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
