/*
 * A single class serves two composable bodies, picked by classId. The default branch draws a
 * glass-framed card surface. Its content is a new instance of this class with classId 0, built
 * from the same languages, callback and selection. Branch 0 lays out a padded column with a bold
 * heading, then one clickable surface row per language. A row is highlighted when its code equals
 * selectedCode. Each row's click action is remembered and rebuilt only when the callback or that
 * language changes.
 */
package app.ui.screens3;

import androidx.compose.foundation.FoundationModifiers;
import compat.compose.PaddingKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.actions.UiActionLambda;
import compose.canvas.Color2;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.font.FontWeight;
import app.island.ScreenLambda;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.graphics.Shape;
import app.text.Oscillator;
import app.theme.ThemeColors;
import app.ui.components3.AppShapes;
import app.ui.components3.WaveMath;
import app.ui5.SurfaceKt;
import app.ui5.TextComposable;
import app.scene3.GlassDrawing;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * The three data fields are shared by both branches. The outer branch passes them unchanged into
 * the inner instance it creates.
 */
public final class LanguageDialogContent implements Function2 {
    // 0: the dialog's column of language rows; otherwise: the framed dialog surface around it
    public final int classId;
    /**
     * Each element is treated as a Language when the rows are built, so the list must hold only
     * Language values.
     */
    public final List languages;
    /**
     * Together with the tapped option, this is handed to each row's click action.
     */
    public final Function1 onSelect;
    /**
     * Compared with each option's code through equals; a null value highlights no row.
     */
    public final String selectedCode;

    public LanguageDialogContent(List list, Function1 function1, String str, int i) {
        this.classId = i;
        this.languages = list;
        this.onSelect = function1;
        this.selectedCode = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    // Skips the whole body when nothing changed and the composer allows skipping.
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(303525983, intValue, -1,
                                    "global.tar.greatsage.ui.screens.LanguageDialog.<anonymous>.<anonymous> (SettingsScreen.kt:1606)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier paddedModifier = PaddingKt.padding(companion, 20);
                        Iterable languageList = this.languages;
                        Function1 selectCallback = this.onSelect;
                        String selected = this.selectedCode;
                        // The column stacks rows from the top and aligns them to the start edge.
                        MeasurePolicy columnPolicy = ColumnLayout.create(Arrangement.TOP, Alignments.START, composer, 0);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeNodes.INSTANCE.getClass();
                        Function0 nodeFactory = NodeSetters.CONSTRUCTOR;
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer updater = Updater.constructor_impl(composer);
                        Updater.set_impl(updater, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
                        Updater.set_impl(updater, currentCompositionLocalMap, NodeSetters.SET_RESOLVED_COMPOSITION_LOCALS);
                        Function2 setCompositeKey = NodeSetters.SET_COMPOSITE_KEY;
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                            Oscillator.updateCompositeKey(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKey);
                        }
                        Updater.set_impl(updater, materializedModifier, NodeSetters.SET_MODIFIER);
                        // The heading is 12 sp bold with 2 sp letter spacing, in the primary text
                        // colour.
                        long titleSize = TextUnitKt.getSp(12);
                        androidx.compose.ui.text.font.FontWeight titleWeight = FontWeight.BOLD;
                        long letterSpacing = TextUnitKt.getSp(2);
                        ThemeColors.INSTANCE.getClass();
                        TextComposable.text("SELECT LANGUAGE", null, ThemeColors.activeScheme.primaryText, titleSize, null,
                                titleWeight, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                12782598, 0, 130898);
                        WaveMath.spacerAndStartGroup(companion, 16, composer, 6, 169156706);
                        // Rows are emitted in the list's iteration order, and an empty list shows
                        // only the heading.
                        for (Language option : (Iterable<Language>) languageList) {
                            Modifier rowModifier = PaddingKt.padding(0.0F, 4, 1,
                                    SizeKt.fillMaxWidth(companion, 1.0F));
                            composer.startReplaceGroup(1793771883);
                            // The bitwise or makes both changed calls run, so each one records its
                            // value in the slot table; a short-circuit would skip recording the
                            // second.
                            boolean changed = composer.changed(selectCallback) | composer.changed(option);
                            Object remembered = composer.rememberedValue();
                            // The action is rebuilt on first composition, when the slot still
                            // holds the empty marker, or when either input changed. Otherwise the
                            // stored lambda is reused.
                            if (changed || remembered == Composer.Companion.getEmpty()) {
                                remembered = new UiActionLambda(17, selectCallback, option);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.endReplaceGroup();
                            Modifier clickableModifier = FoundationModifiers.clickable(rowModifier, false, null, onClick, 7);
                            AppShapes.INSTANCE.getClass();
                            Shape shape = AppShapes.card;
                            long background;
                            // The selected row takes the theme's selected colour; every other row
                            // uses one fixed colour.
                            if (option.code.equals(selected)) {
                                ThemeColors.INSTANCE.getClass();
                                background = ThemeColors.selectedColor();
                            } else {
                                ProvidableCompositionLocal local = SettingsScreenKt.LocalPageTitle;
                                background = ColorKt.Color(4027584532L);
                            }
                            // Each row gets the card shape, and its inner content is delegated to
                            // ScreenLambda with the option and the current selection.
                            SurfaceKt.surface(clickableModifier, shape, background, 0L, 0.0F, 0.0F, null,
                                    ComposableLambdaKt.rememberComposableLambda(1027695281, true,
                                    new ScreenLambda(9, option, selected), composer, 54), composer, 12582912, 120);
                        }
                        if (Oscillator.endNodeAndCheckTrace(composer)) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    // Same skip check as branch 0, applied to the outer frame.
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1385513446, intValue, -1,
                                    "global.tar.greatsage.ui.screens.LanguageDialog.<anonymous> (SettingsScreen.kt:1601)");
                        }
                        AppShapes.INSTANCE.getClass();
                        Shape shape = AppShapes.card;
                        long backdrop = Color2.BACKDROP;
                        // The glass modifier is applied under a card-shaped surface whose fill is
                        // the backdrop colour.
                        SurfaceKt.surface(GlassDrawing.glassSurface(Modifier.Companion, shape, null, 0.0F, 0.0F, composer, 6, 30),
                                shape, backdrop, 0L, 0.0F, 0.0F, null,
                                ComposableLambdaKt.rememberComposableLambda(303525983, true,
                                new LanguageDialogContent(this.languages, this.onSelect, this.selectedCode, 0),
                                composer, 54), composer, 12583296, 120);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
