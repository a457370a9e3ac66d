/*
 * Builds the body of the cool stuff screen as two Compose content lambdas that share one set of
 * state holders. The outer variant dims the screen as the shared scroll state grows. It then hosts
 * a full-size box whose content is a second instance of this class in the inner variant, and opens
 * the selected item's sheet when one is set. The inner variant lays out a column: a page header, a
 * height-scaled spacer, then either a status line while no arcade data exists, or the floors view,
 * a link-logging pane and the items grouped into price bands two per row. Tapping a card writes
 * the selected-item holder, and the outer variant reads that holder to show the sheet.
 */
package app.pledge;

import android.content.Context;

import compat.compose.BackgroundKt;
import androidx.compose.ui.Modifier;
import compat.compose.PaddingKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import compose.canvas.Color2;
import compose.canvas.ColorFactory;

import app.chart.ArtImageKt;
import app.chart.ColorPalette;
import app.chart.Dimens;
import app.chart.SectionLabel;
import app.chart.TypographyStyles;

import collections.CollectionUtils;

import app.ui.components3.WaveMath;

import app.ui.screens2.ScreenComposables;

import easing.Easing;

import app.ui.evolution.MappingLambda;

import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.gallery.StateSetterCallback;


import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import app.ui.kit.PieceUtils;

import layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import layout.CodeBlock;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import layout.DividerKt;
import androidx.compose.foundation.layout.PaddingValues;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import layout.StatusInsets;
import layout.WindowInsets2;

import app.ui5.TextComposable;

import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import androidx.compose.foundation.ScrollState;
import app.text2.Strings;

import ranges.Utils_jvmKt;

import app.scene2.ProductClassifier;
import app.scene2.TitleScreen;

import app.ui.screens3.ActionCallback2;
import app.ui.screens3.ContactSaveAction;
import screens.ItemSelectAction;
import app.ui.screens3.ScreenActionLambda;
import app.ui.screens3.ScreenContentLambda6;
import app.ui.screens3.StateToggleAction;


import app.text.Oscillator;

import kotlinx.coroutines.CoroutineScope;

import app.typography.TextStyle2;

import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Content of the cool stuff screen: kind 1 draws the scene host (dimming, content box and item sheet),
 * kind 0 draws the scrollable column inside the box.
 */
public final class CoolStuffContent implements Function3 {
    /**
     * Chooses the branch in invoke; it is set only by which constructor runs, never afterwards.
     */
    public final int kind;
    public final PaddingValues bottomInsets;
    /**
     * Scroll state shared by both branches: the inner column passes it into its modifier chain,
     * and the outer branch turns its value into the dimming alpha.
     */
    public final ScrollState progressState;
    /**
     * Holds the loaded ArcadeState, or null until it arrives; null makes the inner column show
     * only the status line.
     */
    public final MutableState itemsState;
    /**
     * Status text shown while no arcade data exists, with a default opening line when null; it is
     * also handed to both sheet actions.
     */
    public final MutableState statusText;
    /**
     * Progress compared with each band's opens threshold to decide whether cards and the sheet
     * count as open; Floors also receives it.
     */
    public final MutableDoubleState progress;
    public final CoroutineScope scope;
    public final Context context;
    /**
     * Text of the link field; its http prefix also decides whether the log button is enabled.
     */
    public final MutableState linkState;
    public final MutableState whyState;
    public final MutableState loadingState;
    /**
     * Optional message shown under the log button, drawn only when non-null; the save action
     * receives this holder.
     */
    public final MutableState messageState;
    /**
     * Currently selected item: card taps receive it, a non-null value opens the sheet, and the
     * sheet's close action receives it too.
     */
    public final MutableState selectedItem;

    /**
     * Builds the inner column variant (kind 0). It differs from the other constructor only in the
     * order of its first two parameters, and that order alone picks the kind, so swapping the
     * arguments changes the branch.
     */
    public CoolStuffContent(PaddingValues bottomInsets, ScrollState progressState, MutableState itemsState, MutableState statusText, MutableDoubleState progress, CoroutineScope scope, Context context, MutableState linkState, MutableState whyState, MutableState loadingState, MutableState messageState, MutableState selectedItem) {
        this.kind = 0;
        this.bottomInsets = bottomInsets;
        this.progressState = progressState;
        this.itemsState = itemsState;
        this.statusText = statusText;
        this.progress = progress;
        this.scope = scope;
        this.context = context;
        this.linkState = linkState;
        this.whyState = whyState;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.selectedItem = selectedItem;
    }

    /**
     * Builds the outer host variant (kind 1), which takes the scroll state first.
     */
    public CoolStuffContent(ScrollState progressState, PaddingValues bottomInsets, MutableState itemsState, MutableState statusText, MutableDoubleState progress, CoroutineScope scope, Context context, MutableState linkState, MutableState whyState, MutableState loadingState, MutableState messageState, MutableState selectedItem) {
        this.kind = 1;
        this.progressState = progressState;
        this.bottomInsets = bottomInsets;
        this.itemsState = itemsState;
        this.statusText = statusText;
        this.progress = progress;
        this.scope = scope;
        this.context = context;
        this.linkState = linkState;
        this.whyState = whyState;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.selectedItem = selectedItem;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // Read-only view of the selected item, used for the sheet check; the select and close
        // callbacks take the holder itself.
        State state = this.selectedItem;
        ScrollState progressState = this.progressState;
        switch (this.kind) {
            case 0: {
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                // Fills in the scope's change flag when the caller left it undetermined, so the
                // skip test below can tell whether the BoxWithConstraints scope changed.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
                }
                if ((intValue & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1303697410, intValue, -1, "example.app.ui.screens.icarus.CoolStuffScreen.<anonymous>.<anonymous> (CoolStuffScreen.kt:90)");
                    }
                    // Hero spacer height is 55% of the box's max height, minus 70, minus the top
                    // inset, and never below 180. With a max height of 800 and top padding of 24
                    // it is 440 − 70 − 24 = 346; with 400 it is 220 − 70 − 24 = 126, which is
                    // raised to 180.
                    float availableHeight = boxWithConstraintsScope.maxHeight() * 0.55f - 70;
                    PaddingValues bottomInsets = this.bottomInsets;
                    float heroHeight = availableHeight - bottomInsets.calculateTopPadding();
                    Dp spacerHeight = (Dp) Utils_jvmKt.coerceAtLeast(new Dp(heroHeight), new Dp(180));
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-675090670, 6, -1, "androidx.compose.foundation.layout.<get-statusBars> (WindowInsets.android.kt:192)");
                    }
                    WeakHashMap viewInsets = WindowInsets2.viewInsets;
                    // Status-bar insets are read through the composer, so the column's top padding
                    // follows the current window insets.
                    WindowInsets2 insets = StatusInsets.getStatusBars(composer);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Combines the full-width, status-bar-padded modifier with the shared scroll
                    // state through this helper; the same state's value drives the outer branch's
                    // dimming.
                    Modifier clickable = ScreenComposables.clickable(CodeBlock.windowInsetsPadding(fullWidth, insets.insets), progressState, 14);
                    Dimens.INSTANCE.getClass();
                    // Screen padding is applied horizontally, then side padding whose bottom value
                    // grows with the bottom inset: an inset of 24 gives 24 + 96 = 120.
                    Modifier paddedModifier = PaddingKt.paddingSides(PaddingKt.paddingSymmetric(Dimens.screenPadding, 0.0f, 2, clickable), 0.0f, 16, 0.0f, bottomInsets.calculateBottomPadding() + 96, 5);
                    float spacing = 10;
                    HorizontalOrVertical spacedHStart = Arrangement.spacedBy(spacing);
                    androidx.compose.ui.Alignment.Horizontal hStart = Alignments.Start;
                    // Column children are spaced 10 apart and aligned to the start; the same
                    // spacing value is reused for the log pane and for the item rows.
                    MeasurePolicy rememberColumnMeasurePolicy = ColumnLayout.measurePolicy(spacedHStart, hStart, composer, 6);
                    int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeNodes.Companion.getClass();
                    Function0 constructor = NodeSetters.Constructor;
                    // Emits a layout node: it is created on first insertion and reused on
                    // recomposition, then its measure policy, locals and modifier are set. The key
                    // hash is written only on insertion or when it differs from the remembered
                    // one.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer columnComposer = Updater.constructor_impl(composer);
                    Function2 setMeasurePolicy = NodeSetters.SetMeasurePolicy;
                    Updater.set_impl_2(columnComposer, rememberColumnMeasurePolicy, setMeasurePolicy);
                    Function2 setCompositionLocals = NodeSetters.SetCompositionLocals;
                    Updater.set_impl_2(columnComposer, compositionLocalMap, setCompositionLocals);
                    Function2 setCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
                    if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), hashCode)) {
                        Oscillator.setCompositeKey(hashCode, columnComposer, hashCode, setCompositeKeyHash);
                    }
                    Function2 setModifier = NodeSetters.SetModifier;
                    Updater.set_impl_2(columnComposer, materializedModifier, setModifier);
                    composer.startReplaceGroup(-1005004965);
                    List tiers = CoolStuffScreenKt.tiers;
                    MutableState mutableState = this.itemsState;
                    ArcadeState value = (ArcadeState) mutableState.getValue();
                    // The header's content lambda captures the current arcade value, which may
                    // still be null at this point.
                    PieceUtils.PageHeader("Icarus \u00b7 the arcade", "Cool Stuff", null, ComposableLambdaKt.rememberComposableLambda(-1110593748, true, new ScreenContentLambda6(value, 21), composer, 54), composer, 3126, 4);
                    WaveMath.startReplaceWithSpacer(modifierCompanion, spacerHeight.value, composer, 0, -1002245220);
                    MutableState mutableState2 = this.statusText;
                    // Until the arcade data arrives only the status line is shown, because the
                    // floors, the pane and the bands all read the loaded value.
                    if (value == null) {
                        String status = (String) mutableState2.getValue();
                        String str = status == null ? "Opening the arcade…" : status;
                        TypographyStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle textStyle2 = TypographyStyles.bodyLarge;
                        ColorPalette.INSTANCE.getClass();
                        long j = ColorPalette.strong;
                        TextComposable.Text(str, PaddingKt.paddingSymmetric(0.0f, 20, 1, modifierCompanion), j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 432, 1572864, 65528);
                        // Each branch ends two replace groups in total (both here, or one now and
                        // one after the bands loop), so the composer's group structure matches
                        // whichever branch runs.
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else {
                        composer.endReplaceGroup();
                        MutableDoubleState mutableDoubleState = this.progress;
                        CoolStuffScreenKt.Floors(mutableDoubleState.getDoubleValue(), value, composer, 0);
                        Modifier modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                        SectionLabel pane = SectionLabel.Pane;
                        // The log pane is a glass-styled, full-width column padded by the pane
                        // label's own padding.
                        Modifier paneModifier = PaddingKt.padding(PieceUtils.glassModifier(modifier, pane, composer, 54), pane.padding);
                        MeasurePolicy rememberColumnMeasurePolicy2 = ColumnLayout.measurePolicy(Arrangement.spacedBy(spacing), hStart, composer, 6);
                        int hashCode2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composer, paneModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer composerUpdateNode = Easing.updateNode(composer, rememberColumnMeasurePolicy2, setMeasurePolicy, currentCompositionLocalMap, setCompositionLocals);
                        if (composerUpdateNode.getInserting() || !Intrinsics.areEqual(composerUpdateNode.rememberedValue(), hashCode2)) {
                            Oscillator.setCompositeKey(hashCode2, composerUpdateNode, hashCode2, setCompositeKeyHash);
                        }
                        Updater.set_impl_2(composerUpdateNode, materializedModifier2, setModifier);
                        TypographyStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle textStyle22 = TypographyStyles.caption;
                        ColorPalette.INSTANCE.getClass();
                        long strong = ColorPalette.strong;
                        TextComposable.Text("LOG SOMETHING", null, strong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle22, composer, 390, 1572864, 65530);
                        MutableState mutableState3 = this.linkState;
                        String str2 = (String) mutableState3.getValue();
                        // The setter callbacks are remembered once with no key, since they only
                        // capture a state holder that keeps its identity across recompositions.
                        composer.startReplaceGroup(-529902854);
                        Object linkRemembered = composer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        if (linkRemembered == companion.getEmpty()) {
                            linkRemembered = new StateSetterCallback(mutableState3, 1);
                            composer.updateRememberedValue(linkRemembered);
                        }
                        Function1 function1 = (Function1) linkRemembered;
                        composer.endReplaceGroup();
                        PledgeRoomKt.Field("Link", str2, function1, "https://… a product, a post, an article", false, false, composer, 3462, 48);
                        MutableState mutableState4 = this.whyState;
                        String str3 = (String) mutableState4.getValue();
                        composer.startReplaceGroup(-529899278);
                        Object whyRemembered = composer.rememberedValue();
                        if (whyRemembered == companion.getEmpty()) {
                            whyRemembered = new StateSetterCallback(mutableState4, 2);
                            composer.updateRememberedValue(whyRemembered);
                        }
                        Function1 function12 = (Function1) whyRemembered;
                        composer.endReplaceGroup();
                        PledgeRoomKt.Field("Why you want it", str3, function12, "Optional", false, false, composer, 3462, 48);
                        MutableState mutableState5 = this.loadingState;
                        String str4 = ((Boolean) mutableState5.getValue()).booleanValue() ? "Getting it and its picture…" : "Log it";
                        boolean z = !((Boolean) mutableState5.getValue()).booleanValue() && StringsKt.startsWith((String) mutableState3.getValue(), "http", false);
                        composer.startReplaceGroup(-529893708);
                        CoroutineScope scope = this.scope;
                        boolean zChanged = composer.changedInstance(scope);
                        Context context = this.context;
                        boolean zChangedInstance = zChanged | composer.changedInstance(context);
                        Object saveRemembered = composer.rememberedValue();
                        MutableState messageState = this.messageState;
                        // The save action is rebuilt on first composition or when the scope or
                        // context instance changes; it captures the state holders themselves, so
                        // it reads their current values when it runs.
                        if (zChangedInstance || saveRemembered == companion.getEmpty()) {
                            saveRemembered = new ContactSaveAction(scope, mutableState5, messageState, context, mutableState3, mutableState4, mutableState, mutableDoubleState, mutableState2);
                            composer.updateRememberedValue(saveRemembered);
                        }
                        Function0 function0 = (Function0) saveRemembered;
                        composer.endReplaceGroup();
                        PledgeRoomKt.SheetButton(str4, z, 0L, function0, composer, 0, 4);
                        String str5 = (String) messageState.getValue();
                        composer.startReplaceGroup(-529878786);
                        // The message line is emitted only when a message exists, but its group is
                        // always opened and closed so the slot structure stays the same.
                        if (str5 != null) {
                            TextComposable.Text(str5, null, strong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.footnote, composer, 384, 1572864, 65530);
                        }
                        composer.endReplaceGroup();
                        androidx.compose.ui.text.TextStyle textStyle23 = TypographyStyles.footnote;
                        TextComposable.Text("Or send the link to Sage in chat and say log it.", null, ColorPalette.strong2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle23, composer, 390, 1572864, 65530);
                        // Closes the pane's column node before the bands, so each band is a
                        // sibling of the pane in the outer column.
                        composer.endNode();
                        // Each band keeps only the items whose price tier equals its own; an item
                        // whose priceTier is 2 appears only under the band with tier 2.
                        for (Band band : (List<Band>) tiers) {
                            composer.startReplaceGroup(-1003364539);
                            ArrayList inBand = new ArrayList<>();
                            for (Object item : value.items) {
                                CoolItem coolItem = (CoolItem) item;
                                ProductClassifier classifier = TitleScreen.Companion;
                                double price = coolItem.price;
                                classifier.getClass();
                                if (ProductClassifier.priceTier(price) == band.tier) {
                                    inBand.add(item);
                                }
                            }
                            composer.startReplaceGroup(-1002195469);
                            Object firstRemembered = composer.rememberedValue();
                            Composer.Companion companion1 = Composer.Companion;
                            if (firstRemembered == companion1.getEmpty()) {
                                firstRemembered = new MappingLambda(20);
                                composer.updateRememberedValue(firstRemembered);
                            }
                            Function1 firstKey = (Function1) firstRemembered;
                            Object secondRemembered = Easing.startReplaceGroupRemembered(composer, -1002195022);
                            if (secondRemembered == companion1.getEmpty()) {
                                secondRemembered = new MappingLambda(21);
                                composer.updateRememberedValue(secondRemembered);
                            }
                            Function1 secondKey = (Function1) secondRemembered;
                            composer.endReplaceGroup();
                            // Band items are further filtered by a predicate combined from two
                            // remembered lambdas. If nothing is left, the band's group is closed
                            // and no label or rows are drawn.
                            List filter = CollectionUtils.filterWith(inBand, ArtImageKt.combine(firstKey, secondKey));
                            if (filter.isEmpty()) {
                                composer.endReplaceGroup();
                                continue;
                            }
                            // The band label is the band name, a middle-dot separator and the
                            // price range text.
                            PledgeRoomKt.sectionLabel(composer, 0, Strings.prefixed(band.name, " · ").append(band.range).toString());
                            // Items are laid out two per row and the last partial window is kept,
                            // so five items give rows [a, b], [c, d], [e].
                            for (List list2 : (ArrayList<List>) CollectionsKt.windowed(filter, 2, 2, true)) {
                                MeasurePolicy rememberRowMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(spacing), Alignments.CenterVertically, composer, 6);
                                int hashCode3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                                Modifier materializedModifier3 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                                ComposeNodes.Companion.getClass();
                                Function0 constructor2 = NodeSetters.Constructor;
                                if (composer.getApplier() == null) {
                                    ComposablesKt.invalidApplier();
                                }
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(constructor2);
                                } else {
                                    composer.useNode();
                                }
                                Composer rowComposer = Updater.constructor_impl(composer);
                                Updater.set_impl_2(rowComposer, rememberRowMeasurePolicy, NodeSetters.SetMeasurePolicy);
                                Updater.set_impl_2(rowComposer, currentCompositionLocalMap2, NodeSetters.SetCompositionLocals);
                                Function2 setCompositeKeyHash2 = NodeSetters.SetCompositeKeyHash;
                                if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), hashCode3)) {
                                    Oscillator.setCompositeKey(hashCode3, rowComposer, hashCode3, setCompositeKeyHash2);
                                }
                                Updater.set_impl_2(rowComposer, materializedModifier3, NodeSetters.SetModifier);
                                androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
                                composer.startReplaceGroup(719048256);
                                for (CoolItem coolItem : (List<CoolItem>) list2) {
                                    // A card counts as open once progress reaches the band's opens
                                    // threshold; the outer branch uses the same test for the
                                    // sheet.
                                    boolean z2 = mutableDoubleState.getDoubleValue() >= band.opens;
                                    Modifier weighted = rowScope.weight(modifierCompanion, 1.0f, true);
                                    composer.startReplaceGroup(1867262387);
                                    // The select action is keyed on the item, so each card keeps a
                                    // callback bound to its own item.
                                    boolean changed = composer.changed(coolItem);
                                    Object objRememberedValue = composer.rememberedValue();
                                    if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                                        objRememberedValue = new ItemSelectAction(18, coolItem, state);
                                        composer.updateRememberedValue(objRememberedValue);
                                    }
                                    Function0 onSelect = (Function0) objRememberedValue;
                                    composer.endReplaceGroup();
                                    CoolStuffScreenKt.ThingCard(coolItem, z2, band, weighted, onSelect, composer, 0);
                                }
                                composer.endReplaceGroup();
                                composer.startReplaceGroup(719051604);
                                // A lone item in the last row gets an empty box of equal weight,
                                // so it keeps half the width instead of stretching across the row.
                                if (list2.size() == 1) {
                                    ContentBox.EmptyBox(rowScope.weight(modifierCompanion, 1.0f, true), composer, 0);
                                }
                                composer.endReplaceGroup();
                                composer.endNode();
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$SceneHost");
                // The body is skipped only when the flags report no change and the composer allows
                // skipping.
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-47780820, intValue2, -1, "example.app.ui.screens.icarus.CoolStuffScreen.<anonymous> (CoolStuffScreen.kt:87)");
                    }
                    // Dimming alpha is the scroll value divided by 1600 and clamped to 0..0.55. A
                    // value of 400 gives 0.25; 1200 would give 0.75 and is capped at 0.55; 0 draws
                    // no overlay.
                    float fCoerceInFloat = Utils_jvmKt.coerceInFloat(progressState.value.getIntValue() / 1600.0f, 0.0f, 0.55f);
                    composer2.startReplaceGroup(450527228);
                    if (fCoerceInFloat > 0.0f) {
                        DividerKt.draw(BackgroundKt.background(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), Color2.withAlpha(Color2.Black, fCoerceInFloat), ColorFactory.Default), composer2, 0);
                    }
                    composer2.endReplaceGroup();
                    androidx.compose.ui.Modifier fillMaxSize = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    MutableState mutableState = this.itemsState;
                    MutableDoubleState mutableDoubleState2 = this.progress;
                    MutableState mutableState6 = this.messageState;
                    MutableState mutableState7 = this.selectedItem;
                    // The box content is a new instance of this class built by the first
                    // constructor, so it takes the inner branch while sharing every state holder
                    // with this one.
                    ContentBox.Box(fillMaxSize, null, false, ComposableLambdaKt.rememberComposableLambda(1303697410, true, new CoolStuffContent(this.bottomInsets, this.progressState, mutableState, this.statusText, mutableDoubleState2, this.scope, this.context, this.linkState, this.whyState, this.loadingState, mutableState6, mutableState7), composer2, 54), composer2, 3078, 6);
                    CoolItem coolItem2 = (CoolItem) state.getValue();
                    // The sheet is composed only while an item is selected, and it comes after the
                    // box in composition order.
                    if (coolItem2 != null) {
                        List tiers = CoolStuffScreenKt.tiers;
                        TitleScreen.Companion.getClass();
                        // The band is looked up at position priceTier − 1, so the tiers list must
                        // hold tier n at index n − 1: tier 1 maps to index 0, and a tier outside
                        // 1..size throws.
                        Band band2 = (Band) tiers.get(ProductClassifier.priceTier(coolItem2.price) - 1);
                        boolean z3 = mutableDoubleState2.getDoubleValue() >= band2.opens;
                        composer2.startReplaceGroup(2014369815);
                        Object closeRemembered = composer2.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        Object empty = companion.getEmpty();
                        MutableState selected = this.selectedItem;
                        // The close action only captures the selected-item holder, so it is
                        // created once and never refreshed.
                        if (closeRemembered == empty) {
                            closeRemembered = new StateToggleAction(selected, 29);
                            composer2.updateRememberedValue(closeRemembered);
                        }
                        Function0 function02 = (Function0) closeRemembered;
                        composer2.endReplaceGroup();
                        composer2.startReplaceGroup(2014370868);
                        CoroutineScope scope = this.scope;
                        boolean zChangedInstance = composer2.changedInstance(scope);
                        Context context = this.context;
                        // Both sheet actions are rebuilt whenever the scope, the context or the
                        // selected item changes, so they act on the item currently shown.
                        boolean zChanged = zChangedInstance | composer2.changedInstance(context) | composer2.changed(coolItem2);
                        Object callbackRemembered = composer2.rememberedValue();
                        MutableState statusText = this.statusText;
                        if (zChanged || callbackRemembered == companion.getEmpty()) {
                            callbackRemembered = new ActionCallback2(scope, context, coolItem2, mutableState, mutableDoubleState2, statusText, selected);
                            composer2.updateRememberedValue(callbackRemembered);
                        }
                        Function1 function1 = (Function1) callbackRemembered;
                        composer2.endReplaceGroup();
                        composer2.startReplaceGroup(2014377763);
                        boolean zChanged2 = composer2.changedInstance(scope) | composer2.changedInstance(context) | composer2.changed(coolItem2);
                        Object actionRemembered = composer2.rememberedValue();
                        if (zChanged2 || actionRemembered == companion.getEmpty()) {
                            actionRemembered = new ScreenActionLambda(scope, context, coolItem2, mutableState, mutableDoubleState2, statusText, selected);
                            composer2.updateRememberedValue(actionRemembered);
                        }
                        Function0 function03 = (Function0) actionRemembered;
                        composer2.endReplaceGroup();
                        CoolStuffScreenKt.ThingSheet(coolItem2, z3, band2, function02, function1, function03, composer2, 3072);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
    }
}
