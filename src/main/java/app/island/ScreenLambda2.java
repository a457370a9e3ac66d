/*
 * Holds one composable body in a single Function2 object. The constructor stores kind and up to
 * four captured values, and invoke(composer, changed) switches on kind, casts those values and
 * emits the matching UI. Kinds 0 to 5 are written inline in invoke, 6 to 12 call private render
 * methods, and every other kind falls to the check-mark label body. Each body first applies the
 * same skip test to the changed bits. It then opens layout nodes, remembers callbacks in the
 * composer's slots, and closes each node and replace group in reverse order of opening. Values
 * that change after construction reach a body through the State objects it reads on each run.
 */
package app.island;

import app.auth.AuthStore;
import app.chart.SceneHost;
import app.coach.RoomLook;
import app.dashboard.AssistantViewModel;
import app.dashboard.BookReaderViewModel;
import app.dashboard.HomeViewModel;
import app.dashboard.LibraryUiState;
import app.dashboard.SageChatViewModel;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.gallery.StateSetterCallback;
import app.mast.ActionRunner;
import app.music.ResetStateAction;
import app.overlay.OverlayUtilsKt;
import app.overlay.SceneWallpaperKt;
import app.reader.LambdaDispatcher;
import app.reader.LibraryScreenKt;
import app.scene3.GlassDrawing;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.tls.ComposeHelpers;
import app.ui.components3.DesignTokens;
import app.ui.components3.Icons;
import app.ui.components3.TimeUtils;
import app.ui.kit.PieceUtils;
import app.ui.screens3.BibleStudyScreen;
import app.ui.screens3.CallbackAction;
import app.ui.screens3.ChatComponents;
import app.ui.screens3.Language;
import app.ui.screens3.PickerLauncher;
import app.ui.screens3.ScreenLambdas;
import app.ui.screens3.SettingsActions;
import app.ui.screens3.SettingsScreenKt;
import app.ui.screens3.SettingsUpdater;
import app.ui.screens3.StateResetAction;
import app.ui.screens3.StateUpdater2;
import app.ui.screens3.TaskItemLambdas;
import app.ui.screens3.VoiceComposables2;
import app.ui5.ButtonComposables;
import app.ui5.ButtonHelper;
import androidx.compose.material3.DatePickerState;
import app.ui5.TextComposable;
import app.walk.map.StateLambda;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;

import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.activity.result.ActivityResultLauncher;
import app.layout.WindowInsets2;
import app.layout.ColumnLayout;
import app.layout.Arrangement;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import app.layout.WindowInsets2;
import app.typography.TextStyle2;
import app.image.AsyncImages;
import app.util.Pair2;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import shapes.DpConverter;
import androidx.compose.ui.graphics.Shape;
import app.motion.Easing;
import app.request.ImageRequestBuilder;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.node.ComposeNodes;
import app.util.ListUtils;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import quest.clock.IntStateSetter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import global.tar.greatsage.data.LibraryAssignment;
import global.tar.greatsage.data.PermissiveDebrief;
import global.tar.greatsage.data.PermissiveReport;
import global.tar.greatsage.data.SageSettings;
import global.tar.greatsage.data.SanctuaryState;
import global.tar.greatsage.service.SageWallpaper;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Composable lambda bodies shared by several screens; {@code kind} selects the body and
 * the captured values are cast according to it.
 */
public final class ScreenLambda2 implements Function2 {
    /**
     * Selects the body that invoke runs. Values 0 to 5 are inline cases and 6 to 12 delegate to
     * the private render methods. Any other value, negative ones included, runs the default
     * check-mark label body.
     */
    public final int kind;
    /**
     * What each captured slot holds depends on kind. For example, kind 6 reads captured1 as a
     * State of LibraryUiState, while kind 12 reads it as a MutableState. A constructor argument of
     * the wrong type only fails, with a ClassCastException, when invoke runs the matching body.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    /**
     * Fixes kind 5, the full sheet. content is drawn under the header, onClick is the close box
     * action, and title and subtitle fill the two header texts.
     */
    public ScreenLambda2(ComposableLambda content, Function0 onClick, String title, String subtitle) {
        kind = 5;
        captured1 = content;
        captured2 = onClick;
        captured3 = title;
        captured4 = subtitle;
    }

    /**
     * General form where the caller supplies the kind. The argument order differs from the field
     * order: third and fourth go to captured3 and captured4, first and second to captured1 and
     * captured2.
     */
    public ScreenLambda2(Object third, Object fourth, Object first, Object second, int kind) {
        this.kind = kind;
        captured3 = third;
        captured4 = fourth;
        captured1 = first;
        captured2 = second;
    }

    /**
     * Same name-to-field mapping as the overload above, but typed with a String third and a State
     * second. The overloads differ only in parameter types, so the caller's static argument types
     * pick which one runs.
     */
    public ScreenLambda2(Object fourth, Object first, String third, State second, int kind) {
        this.kind = kind;
        captured4 = fourth;
        captured1 = first;
        captured3 = third;
        captured2 = second;
    }

    /**
     * Another kind-taking overload, told apart from the others by its String second parameter. The
     * names first to fourth still map to captured1 to captured4.
     */
    public ScreenLambda2(Object fourth, String third, Object first, Object second, int kind) {
        this.kind = kind;
        captured4 = fourth;
        captured3 = third;
        captured1 = first;
        captured2 = second;
    }

    /**
     * Fixes kind 0, the island news card. third is the title, fourth the subtitle, second the list
     * of label and action pairs, and first the key handed to every button's SelectItemAction.
     */
    public ScreenLambda2(String third, String fourth, List second, String first) {
        kind = 0;
        captured3 = third;
        captured4 = fourth;
        captured2 = second;
        captured1 = first;
    }

    /**
     * Fixes kind 3, the language block. list holds the Language entries searched for matches,
     * state holds SageSettings, state1 is the MutableState both language selectors act on, and
     * viewModel receives the response mode actions.
     */
    public ScreenLambda2(List list, State state, MutableState state1, HomeViewModel viewModel) {
        kind = 3;
        captured2 = list;
        captured3 = state;
        captured4 = state1;
        captured1 = viewModel;
    }

    /**
     * Kind 6 chooses among three library views from the LibraryUiState in captured1. It shows a
     * writing desk while generating, an empty hall while loading with no books, and otherwise the
     * hall with books, the assignment and the search text from captured2. Generating is tested
     * first, so it wins even when loading is also true. A loading state that already has books
     * shows the full hall.
     */
    private final Object renderLibraryContent(Object composerArg, Object changedArg) {
        // Passed unchanged to both hall calls as their Function0, so for kind 6 captured4 must be
        // a Function0 even though it is read before the skip test.
        Object callback = captured4;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Low two bits of changed equal to 2 mean the caller reports no changed inputs. If the
        // composer may also skip, the whole group is skipped and nothing below runs. Any other bit
        // pattern, such as 0 from a plain call, makes the body run.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls come in matched pairs. traceEventStart runs here only while a trace is
            // in progress, and traceEventEnd runs at the bottom under the same test.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-842182391, intValue, -1,
                        "global.tar.greatsage.ui.screens.library.LibraryScreen.<anonymous>.<anonymous> (LibraryScreen.kt:249)");
            }
            float navBarPadding = LibraryScreenKt.navBarPadding;
            State state = (State) captured1;
            // Each getValue is a snapshot read that subscribes this scope, so a new LibraryUiState
            // recomposes it and the branch is chosen again.
            if (((LibraryUiState) state.getValue()).generating) {
                // Each branch opens its own replace group with a distinct key. Switching branches
                // therefore replaces the old slots instead of reusing them for different content.
                composer.startReplaceGroup(527835763);
                // Top padding is the top value of the PaddingValues provided through
                // SceneHost.localScene and read with composer.consume, so the desk starts below
                // that inset.
                Modifier padding = androidx.compose.foundation.layout.a_2.p(Modifier.Companion, 0.0F,
                        compat.compose.DrawScopes.paddingTop((PaddingValues) composer.consume(SceneHost.localScene)), 0.0F, 0.0F, 13);
                // Box policy with top-start alignment. The node below is assembled by hand rather
                // than through a layout call.
                androidx.compose.ui.layout.MeasurePolicy measurePolicy = Divider.boxMeasurePolicy(Alignments.topStart, false);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, padding);
                ComposeNodes.Constructor.getClass();
                Function0 constructor = NodeSetters.Constructor;
                // Node steps shared by every layout in this class. Check the applier, call
                // startReusableNode, then createNode on first insertion or useNode on
                // recomposition. Next set the measure policy, local map, composite key and
                // modifier, emit the children, and finish with endNode. Each startReusableNode
                // needs exactly one later endNode, or the slot table falls out of step.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer composer1 = Updater.constructor_impl(composer);
                Updater.set_impl_2(composer1, measurePolicy, NodeSetters.SetMeasurePolicy);
                Updater.set_impl_2(composer1, currentCompositionLocalMap, NodeSetters.SetLocalMap);
                Function2 setCompositeKey = NodeSetters.SetCompositeKey;
                // The composite key hash is written only when the node is new or the remembered
                // hash differs, so stable recompositions skip a redundant setter call.
                if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                    Oscillator.updateKeyed(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKey);
                }
                Updater.set_impl_2(composer1, materialized, NodeSetters.SetModifier);
                // The box's only child is the desk, given the String from captured3.
                LibraryScreenKt.writingPagesDesk(composer, 0, (String) captured3);
                // Closes the box node, then the generating group, in reverse order of opening.
                composer.endNode();
                composer.endReplaceGroup();
            } else if (((LibraryUiState) state.getValue()).loading && ((LibraryUiState) state.getValue()).books.isEmpty()) {
                composer.startReplaceGroup(527842417);
                EmptyList emptyLists = EmptyList.INSTANCE;
                composer.startReplaceGroup(527846044);
                // Remembered once with no key, so the same LambdaDispatcher instance is passed on
                // every recomposition while this branch stays active.
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new LambdaDispatcher(0);
                    composer.updateRememberedValue(remembered);
                }
                Function1 onEmpty = (Function1) remembered;
                composer.endReplaceGroup();
                // The loading hall gets an empty list, no assignment, no query text and the true
                // flag, so it has nothing to list until books arrive.
                LibraryScreenKt.hall(emptyLists, null, null, (Function0) callback, onEmpty, true, composer, 221622);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(527848013);
                List books = ((LibraryUiState) state.getValue()).books;
                LibraryAssignment assigned = ((LibraryUiState) state.getValue()).assigned;
                // captured2 holds the search text as a MutableState of String. Reading it here
                // ties this scope to every edit.
                MutableState queryState = (MutableState) captured2;
                String value = (String) queryState.getValue();
                composer.startReplaceGroup(527853514);
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    // StateSetterCallback is built with the first queryState seen and kept with no
                    // key. Replacing captured2 with a different MutableState later would not reach
                    // this handler.
                    remembered = new StateSetterCallback(queryState, 19);
                    composer.updateRememberedValue(remembered);
                }
                Function1 onChange = (Function1) remembered;
                composer.endReplaceGroup();
                // Differs from the loading call only in the real books, the assignment, the
                // current query and the false flag.
                LibraryScreenKt.hall(books, assigned, value, (Function0) callback, onChange, false, composer, 221184);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 7 builds a confirmation card. It has a title, an explanation, a row of day chips bound
     * to the MutableIntState in captured4, and a row with Not now and Rest. Rest gets an
     * ActionRunner built from onRest in captured1, the day state and the dialog MutableState in
     * captured2.
     */
    private final Object renderSanctuaryCard(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The same skip test as the other bodies, written as its inverse: the body runs unless the
        // low bits are 2 and the composer may skip.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1002493591, intValue, -1,
                        "global.tar.greatsage.ui.screens.system.SanctuaryCard.<anonymous> (Sanctuary.kt:120)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The radius of 16 is reused for the card, every chip and both action buttons, so all
            // their corners match.
            float radius = 16;
            // The card modifier starts from worldGlass with the rounded 16 shape, and the outer
            // call then adds 20.
            Modifier padded = androidx.compose.foundation.layout.a_2.l(GlassDrawing.worldGlass(modifierCompanion,
                    DpConverter.rounded(radius), null, 0.0F, 0.0F, composer, 6, 30), 20);
            androidx.compose.ui.Alignment.Horizontal horizontalEnd = Alignments.horizontalEnd;
            SanctuaryState state = (SanctuaryState) captured3;
            MutableIntState selectedDays = (MutableIntState) captured4;
            Function1 onRest = (Function1) captured1;
            MutableState dialogState = (MutableState) captured2;
            // Card column with its children aligned to the horizontal end.
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, horizontalEnd, composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeNodes.Constructor.getClass();
            Function0 constructor = NodeSetters.Constructor;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composer1 = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            Updater.set_impl_2(composer1, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.SetLocalMap;
            Updater.set_impl_2(composer1, currentCompositionLocalMap, setLocalMap);
            Function2 setCompositeKey = NodeSetters.SetCompositeKey;
            if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.updateKeyed(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKey);
            }
            Function2 setModifier = NodeSetters.SetModifier;
            Updater.set_impl_2(composer1, materialized, setModifier);
            // Top indicator, then a 12 spacer before the title.
            ListUtils.indicator(6, 2, composer, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 96), false);
            // gap is reused later as the value passed when padding the Not now and Rest labels.
            float gap = 12;
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, gap), composer, 6);
            FontFamily fontFamily = AppFonts.body;
            androidx.compose.ui.text.font.FontWeight titleWeight = FontWeight.Regular;
            long titleSize = TextUnitKt.getSp(18);
            ThemeColors.INSTANCE.getClass();
            TextComposable.Text("Enter Sanctuary?", null, ThemeColors.activeScheme.textPrimary, titleSize, null,
                    titleWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772550, 0, 130962);
            // The value returned here is used as the font size of the long explanation text below.
            long bodySize = OverlayUtilsKt.spacerWithFontUnits(modifierCompanion, 6, composer, 6, 13);
            long smallSize = TextUnitKt.getSp(18);
            TextComposable.Text("Starts today. No new quests, no penalties. Today's quests are set aside and any debt waits for your first day back. Your run stays where it is: it won't grow, and it won't break. Once every 30 days.",
                    null, ThemeColors.activeScheme.surfaceVariant, bodySize, null, null, fontFamily, 0L, null,
                    r1.i_2.a(3), smallSize, 0, false, 0, 0, null, null, composer, 1575942, 6, 129458);
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 14), composer, 6);
            // Chip row: children spaced 8 apart and centred vertically.
            HorizontalOrVertical spacing8 = Arrangement.spacedBy(8);
            androidx.compose.ui.Alignment.Vertical verticalCenter = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(spacing8, verticalCenter, composer, 6);
            int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composer2 = Easing.composeRowNode(composer, rowPolicy, setMeasurePolicy, currentCompositionLocalMap1, setLocalMap);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash1)) {
                Oscillator.updateKeyed(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, setCompositeKey);
            }
            Updater.set_impl_2(composer2, materialized2, setModifier);
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
            composer.startReplaceGroup(1040559867);
            // One selectable chip per allowed rest length.
            IntIterator days = new IntRange(1, state.getMaxDays()).iterator();
            androidx.compose.ui.graphics.Shape brush;
            while (true) {
                boolean hasNext = days.hasNext();
                // brush is set on every pass and before the break, so after the loop it holds
                // defaultBrush for the action buttons even when no chip was drawn.
                brush = ColorFactory.defaultBrush;
                if (!hasNext) {
                    break;
                }
                int day = days.nextInt();
                int selected;
                // selected is 1 only for the chip equal to the current MutableIntState value.
                // Reading getIntValue subscribes this scope, so tapping a chip recomposes the row
                // with the new highlight.
                if (day == selectedDays.getIntValue()) {
                    selected = 1;
                } else {
                    selected = 0;
                }
                // Label from pluralize with the " day" stem and a suffix of "" for 1 and "s"
                // otherwise, so day 1 and day 4 get different endings.
                String label = Oscillator.pluralize(day, " day", day == 1 ? "" : "s");
                FontFamily family = AppFonts.body;
                long labelSize = TextUnitKt.getSp(14);
                ThemeColors.INSTANCE.getClass();
                // Selected chips use secondary for the label colour and textPrimary for the colour
                // given with the chip modifier. Unselected chips use textPrimary and the tertiary
                // colour.
                long fill = selected != 0 ? ThemeColors.activeScheme.secondary : ThemeColors.activeScheme.textPrimary;
                // Weight 1 with fill true on each chip splits the row width evenly, so three chips
                // each get a third.
                Modifier shadowed = PieceUtils.withShadowColor(rowScope.weight(modifierCompanion, 1.0F, true),
                        DpConverter.rounded(radius));
                long borderColor;
                if (selected != 0) {
                    ThemeColors.INSTANCE.getClass();
                    borderColor = ThemeColors.activeScheme.textPrimary;
                } else {
                    ThemeColors.INSTANCE.getClass();
                    borderColor = ThemeColors.getTertiaryColor();
                }
                Modifier clickable = androidx.compose.foundation.a_2.b(shadowed, borderColor, brush);
                composer.startReplaceGroup(722487797);
                // The click handler is keyed on the day value. A slot that now holds a different
                // day gets a fresh IntStateSetter, and an unchanged day keeps the remembered one.
                boolean changed = composer.changed(day);
                Object rememberedDay = composer.rememberedValue();
                MutableIntState currentDays;
                if (!changed && rememberedDay != Composer.Companion.getEmpty()) {
                    currentDays = selectedDays;
                } else {
                    rememberedDay = new IntStateSetter(day, currentDays = selectedDays, 4);
                    composer.updateRememberedValue(rememberedDay);
                }
                Function0 dayAction = (Function0) rememberedDay;
                composer.endReplaceGroup();
                TextComposable.Text(label,
                        androidx.compose.foundation.layout.a_2.n(0.0F, 10, 1,
                        androidx.compose.foundation.a_2.g(clickable, false, null, dayAction, 7)), fill, labelSize, null,
                        null, family, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130480);
                // Reassigns the same MutableIntState reference. After the loop, selectedDays is
                // still the day state the Rest handler receives.
                selectedDays = currentDays;
            }
            // The chip row is finished here, with radius 16 passed along, before the action row is
            // built.
            OverlayUtilsKt.endNodeAndPadding(composer, modifierCompanion, radius, composer, 6);
            // Action row: children spaced 10 apart and centred vertically.
            MeasurePolicy rowPolicy2 = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(10), verticalCenter, composer, 6);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeNodes.Constructor.getClass();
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
            Composer composer3 = Updater.constructor_impl(composer);
            Updater.set_impl_2(composer3, rowPolicy2, NodeSetters.SetMeasurePolicy);
            Updater.set_impl_2(composer3, currentCompositionLocalMap2, NodeSetters.SetLocalMap);
            Function2 setCompositeKey2 = NodeSetters.SetCompositeKey;
            if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), currentCompositeKeyHash2)) {
                Oscillator.updateKeyed(currentCompositeKeyHash2, composer3, currentCompositeKeyHash2, setCompositeKey2);
            }
            Updater.set_impl_2(composer3, materialized3, setModifier);
            FontFamily bodyFamily = AppFonts.body;
            long notNowSize = TextUnitKt.getSp(15);
            ThemeColors.INSTANCE.getClass();
            long notNowColor = ThemeColors.activeScheme.textPrimary;
            // Not now takes equal weight and the tertiary colour, like an unselected chip.
            Modifier bordered = androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(rowScope.weight(modifierCompanion, 1.0F, true),
                    DpConverter.rounded(radius)), ThemeColors.getTertiaryColor(), brush);
            composer.startReplaceGroup(1040588349);
            Object rememberedNotNow = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            MutableState currentDialog;
            // Remembered once without a key, so the ResetStateAction keeps the dialogState seen
            // first. Either path sets currentDialog to captured2's MutableState, which the Rest
            // handler then receives.
            if (rememberedNotNow == composerCompanion.getEmpty()) {
                rememberedNotNow = new ResetStateAction(currentDialog = dialogState, 27);
                composer.updateRememberedValue(rememberedNotNow);
            } else {
                currentDialog = dialogState;
            }
            Function0 notNowAction = (Function0) rememberedNotNow;
            composer.endReplaceGroup();
            TextComposable.Text("Not now",
                    androidx.compose.foundation.layout.a_2.n(0.0F, gap, 1,
                    androidx.compose.foundation.a_2.g(bordered, false, null, notNowAction, 7)), notNowColor, notNowSize,
                    null, null, bodyFamily, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 1575942, 0, 130480);
            androidx.compose.ui.text.font.FontWeight restWeight = FontWeight.Regular;
            long restSize = TextUnitKt.getSp(15);
            // Rest uses the secondary colour for its label and textPrimary with its modifier, the
            // same pair a selected chip uses.
            long restColor = ThemeColors.activeScheme.secondary;
            Modifier restModifier = androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(rowScope.weight(modifierCompanion, 1.0F, true),
                    DpConverter.rounded(radius)), ThemeColors.activeScheme.textPrimary, brush);
            composer.startReplaceGroup(1040599436);
            // Only onRest is a key, so a new onRest rebuilds the ActionRunner. The day and dialog
            // states stay as first captured.
            boolean changed = composer.changed(onRest);
            Object rememberedRest = composer.rememberedValue();
            if (changed || rememberedRest == composerCompanion.getEmpty()) {
                rememberedRest = new ActionRunner(onRest, selectedDays, currentDialog, 13);
                composer.updateRememberedValue(rememberedRest);
            }
            Function0 restAction = (Function0) rememberedRest;
            composer.endReplaceGroup();
            TextComposable.Text("Rest",
                    androidx.compose.foundation.layout.a_2.n(0.0F, gap, 1,
                    androidx.compose.foundation.a_2.g(restModifier, false, null, restAction, 7)), restColor, restSize,
                    null, restWeight, bodyFamily, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 1772550, 0, 130448);
            // Closes the open nodes and groups, then reports whether a trace is running.
            if (Easing.shouldEndTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 8 draws a centred column. It holds a small accent header built from the report's spoken
     * time and the upper-cased thread id, a 4 spacer, and then the debrief headline in bold.
     */
    private final Object renderDebriefNotes(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1176311722, intValue, -1,
                        "global.tar.greatsage.ui.screens.system.permissive.PermissiveDebriefScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PermissiveStage.kt:304)");
            }
            // Fields are read as report from captured4, thread id from captured3, room look from
            // captured1 and debrief from captured2, unlike the field order kind 9 uses.
            PermissiveReport report = (PermissiveReport) captured4;
            String threadId = (String) captured3;
            RoomLook roomLook = (RoomLook) captured1;
            PermissiveDebrief debrief = (PermissiveDebrief) captured2;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignments.horizontalCenter, composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeNodes.Constructor.getClass();
            Function0 constructor = NodeSetters.Constructor;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composer1 = Updater.constructor_impl(composer);
            Updater.set_impl_2(composer1, columnPolicy, NodeSetters.SetMeasurePolicy);
            Updater.set_impl_2(composer1, currentCompositionLocalMap, NodeSetters.SetLocalMap);
            Function2 setCompositeKey = NodeSetters.SetCompositeKey;
            if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.updateKeyed(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKey);
            }
            Updater.set_impl_2(composer1, materialized, NodeSetters.SetModifier);
            // Integer division splits the milliseconds. 125000 ms gives 125000 / 60000 = 2 minutes
            // and 125000 / 1000 % 60 = 5 seconds, shown as 2M 5S. For non-negative input the
            // seconds part stays below 60.
            int minutes = report.getMetrics().getSpokenMs() / 60000;
            int seconds = report.getMetrics().getSpokenMs() / 1000 % 60;
            // Locale.ROOT keeps the upper-casing the same on every device locale, so a letter such
            // as i does not change form under a Turkish locale.
            String upperThreadId = threadId.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperThreadId, "toUpperCase(...)");
            // Example: thread id "alpha" with 2 minutes 5 seconds gives "YOUR NOTES · ALPHA · 2M
            // 5S SPOKEN".
            String header = "YOUR NOTES \u00b7 " + upperThreadId + " \u00b7 " + minutes + "M " + seconds + "S SPOKEN";
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.tabularBodyStyle;
            // The header colour is the RoomLook accent, and its style is the tabular body style
            // from TextStyles.
            TextComposable.Text(header, null, roomLook.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                    composer, 0, 1572864, 65530);
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 4), composer, 6);
            String headline = debrief.getHeadline();
            // Headline at 30 sp with a 35 sp line height, in textPrimary and bold.
            long headlineSize = TextUnitKt.getSp(30);
            long lineHeight = TextUnitKt.getSp(35);
            androidx.compose.ui.text.font.FontWeight bold = FontWeight.Bold;
            ThemeColors.INSTANCE.getClass();
            TextComposable.Text(headline, null, ThemeColors.activeScheme.textPrimary, headlineSize, null, bold, null, 0L, null,
                    null, lineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 130002);
            // Closes the column node. This body opens no replace group, so nothing else needs
            // closing.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 9 builds an end-aligned, full-width column with an optional reward line, a main action
     * pill and, when a claim is offered, a secondary Later link. captured1 is the optional claim
     * action and captured2 the later action. Whether onClaim is null decides the pill label, the
     * pill's click target and whether the link appears.
     */
    private final Object renderDebriefRewards(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2029951889, intValue, -1,
                        "global.tar.greatsage.ui.screens.system.permissive.PermissiveDebriefScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PermissiveStage.kt:401)");
            }
            androidx.compose.ui.Alignment.Horizontal horizontalEnd = Alignments.horizontalEnd;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier filled = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            PermissiveReport report = (PermissiveReport) captured3;
            RoomLook roomLook = (RoomLook) captured4;
            Function0 onClaim = (Function0) captured1;
            Function0 onLater = (Function0) captured2;
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, horizontalEnd, composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, filled);
            ComposeNodes.Constructor.getClass();
            Function0 constructor = NodeSetters.Constructor;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composer1 = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            Updater.set_impl_2(composer1, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.SetLocalMap;
            Updater.set_impl_2(composer1, currentCompositionLocalMap, setLocalMap);
            Function2 setCompositeKey = NodeSetters.SetCompositeKey;
            if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.updateKeyed(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKey);
            }
            Function2 setModifier = NodeSetters.SetModifier;
            Updater.set_impl_2(composer1, materialized, setModifier);
            composer.startReplaceGroup(525101964);
            // The reward line appears only for an uninterrupted report with positive xp or
            // positive trait delta; an interrupted run shows nothing here even with rewards. It
            // sits in its own replace group, so toggling it keeps the later slots aligned.
            if (!report.getInterrupted() && (report.getXp() > 0 || report.getTraitDelta() > 0.0)) {
                // Example: xp 40 and traitDelta 0.5 give "+40 XP · +0.5 SPEAKING". The double is
                // appended with Java's default formatting, so 1 prints as 1.0.
                String xpLine = "+" + report.getXp() + " XP \u00b7 +" + report.getTraitDelta() + " SPEAKING";
                TextStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle headlineStyle = TextStyles.tabularHeadlineStyle;
                long accent = roomLook.accent;
                // The reward line is drawn on a circular worldGlass backing in the room accent,
                // using the tabular headline style.
                TextComposable.Text(xpLine,
                        androidx.compose.foundation.layout.a_2.m(GlassDrawing.worldGlass(modifierCompanion, RoundedCornerShapeKt.getCircleShape(),
                        null, 0.0F, 0.0F, composer, 6, 30), 14, 7), accent, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, headlineStyle, composer, 0, 1572864, 65528);
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 12), composer, 6);
            }
            composer.endReplaceGroup();
            // With onClaim present, the pill reads Claim quest and runs onClaim. Without it, the
            // pill reads Done and runs onLater.
            String actionLabel = onClaim != null ? "Claim quest" : "Done";
            long actionSize = TextUnitKt.getSp(17);
            androidx.compose.ui.text.font.FontWeight regular = FontWeight.Regular;
            long actionColor = ColorKt.Color(4278913808L);
            // The pill spans the full width with a circle shape and takes the room accent
            // alongside defaultBrush.
            Modifier actionBg = androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), RoundedCornerShapeKt.getCircleShape()),
                    roomLook.accent, ColorFactory.defaultBrush);
            composer.startReplaceGroup(525123264);
            Object rememberedSource = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // When the slot is empty, the interaction source comes from Oscillator.rememberState.
            // Otherwise the stored object is cast back and reused, so the pill keeps one source
            // across recompositions.
            MutableInteractionSource remembered = (MutableInteractionSource) (rememberedSource == composerCompanion.getEmpty() ? Oscillator.rememberState(composer) : rememberedSource);
            composer.endReplaceGroup();
            TextComposable.Text(actionLabel,
                    androidx.compose.foundation.layout.a_2.n(0.0F, 17, 1,
                    androidx.compose.foundation.a_2.f(actionBg, remembered, null, false, null, onClaim == null ? onLater : onClaim, 28)),
                    actionColor, actionSize, null, regular, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null,
                    composer, 200064, 0, 130512);
            composer.startReplaceGroup(525128367);
            // The Later link appears only when a claim is offered, because without onClaim the
            // main pill already runs onLater.
            if (onClaim != null) {
                // The font size of the Later link is the value returned by this call.
                long doneSize = OverlayUtilsKt.spacerWithFontUnits(modifierCompanion, 10, composer, 6, 13);
                ThemeColors.INSTANCE.getClass();
                long doneColor = ThemeColors.activeScheme.textSecondary;
                Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                composer.startReplaceGroup(525137504);
                Object rememberedSource2 = composer.rememberedValue();
                // A second interaction source in its own group, kept apart from the pill's source.
                MutableInteractionSource remembered2 = (MutableInteractionSource) (rememberedSource2 == composerCompanion.getEmpty() ? Oscillator.rememberState(composer) : rememberedSource2);
                composer.endReplaceGroup();
                TextComposable.Text("The quest is already done. Later",
                        androidx.compose.foundation.layout.a_2.n(0.0F, 8, 1,
                        androidx.compose.foundation.a_2.f(fullWidth, remembered2, null, false, null, onLater, 28)), doneColor, doneSize,
                        null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130544);
            }
            if (Oscillator.shouldEndTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 10 reads the SageSettings State in captured2. It passes the chat wallpaper path, dim,
     * blur, chat world and its light setting to ChatContent, together with the view model from
     * captured1 and the thread id from captured3.
     */
    private final Object renderChatWallpaper(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1320396600, intValue, -1,
                        "global.tar.greatsage.ui.GreatSageApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GreatSageApp.kt:539)");
            }
            State state = (State) captured2;
            String chatWallpaperPath = ((SageSettings) state.getValue()).getChatWallpaperPath();
            float wallpaperDim = ((SageSettings) state.getValue()).getWallpaperDim();
            float wallpaperBlur = ((SageSettings) state.getValue()).getWallpaperBlur();
            String chatWorld = ((SageSettings) state.getValue()).getChatWorld();
            String chatWorldLight = ((SageSettings) state.getValue()).getChatWorldLight();
            // Top padding is 0 only when neither a chat world nor a wallpaper path is set. If
            // either is set, it is the top value of the PaddingValues in captured4. For example, a
            // world with no path still gets the padding.
            float topPadding = ((SageSettings) state.getValue()).getChatWorld() == null
                    && ((SageSettings) state.getValue()).getChatWallpaperPath() == null ? 0.0F : compat.compose.DrawScopes.paddingTop((PaddingValues) captured4);
            String threadId = (String) captured3;
            ChatComponents.ChatContent((SageChatViewModel) captured1, threadId, chatWallpaperPath, wallpaperDim, wallpaperBlur,
                    topPadding, chatWorld, chatWorldLight, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 11 works out the world and the hour the voice screen shows from SageSettings in
     * captured2. It then calls VoiceScreen with the BookReaderViewModel from captured4, the thread
     * id from captured3 and a settings updater bound to the HomeViewModel in captured1.
     */
    private final Object renderChatWorld(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1462676441, intValue, -1,
                        "global.tar.greatsage.ui.GreatSageApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GreatSageApp.kt:551)");
            }
            State state = (State) captured2;
            String chatWorld;
            // A voice world of "chat" follows the chat world, falling back to "sky".
            if (Intrinsics.areEqual(((SageSettings) state.getValue()).getVoiceWorld(), "chat")) {
                chatWorld = ((SageSettings) state.getValue()).getChatWorld();
                if (chatWorld == null) {
                    chatWorld = "sky";
                }
            } else {
                // Any other voice world, null included, is passed through as the world unchanged.
                chatWorld = ((SageSettings) state.getValue()).getVoiceWorld();
            }
            Double hour;
            // An hour is given only when the voice world follows chat and a chat world is set;
            // hourForMode then maps chatWorldLight. With voice world "chat" and no chat world, the
            // world falls back to sky and the hour stays null.
            if (Intrinsics.areEqual(((SageSettings) state.getValue()).getVoiceWorld(), "chat")
                    && ((SageSettings) state.getValue()).getChatWorld() != null) {
                SceneWallpaperKt wallpaper = SageWallpaper.Companion;
                String chatWorldLight = ((SageSettings) state.getValue()).getChatWorldLight();
                wallpaper.getClass();
                hour = SceneWallpaperKt.hourForMode(chatWorldLight);
            } else {
                hour = null;
            }
            composer.startReplaceGroup(1899641497);
            HomeViewModel viewModel = (HomeViewModel) captured1;
            // changedInstance rebuilds the SettingsUpdater when the HomeViewModel reference
            // changes. Otherwise the remembered updater is reused.
            boolean changedInstance = composer.changedInstance(viewModel);
            Object remembered = composer.rememberedValue();
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                remembered = new SettingsUpdater(viewModel, 12);
                composer.updateRememberedValue(remembered);
            }
            Function1 onChange = (Function1) remembered;
            composer.endReplaceGroup();
            String threadId = (String) captured3;
            VoiceComposables2.VoiceScreen((BookReaderViewModel) captured4, threadId, chatWorld, hour, onChange, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 12 remembers two callbacks and passes them to BibleStudyScreen with the
     * AssistantViewModel from captured3. One is a toggle bound to the MutableState in captured4,
     * and the other a selection handler bound to the MutableStates in captured1 and captured2.
     */
    private final Object renderActionRow(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-849470764, intValue, -1,
                        "global.tar.greatsage.ui.GreatSageApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GreatSageApp.kt:660)");
            }
            composer.startReplaceGroup(1899839028);
            Object rememberedToggle = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // Remembered with no key, so the StateLambda keeps the captured4 state seen on first
            // composition.
            if (rememberedToggle == composerCompanion.getEmpty()) {
                rememberedToggle = new StateLambda((MutableState) captured4, 3);
                composer.updateRememberedValue(rememberedToggle);
            }
            Function1 onToggle = (Function1) rememberedToggle;
            // The second slot is read through Easing.rememberWithKey with its own key before the
            // same empty-slot test.
            Object rememberedSelect = Easing.rememberWithKey(composer, 1899841410);
            if (rememberedSelect == composerCompanion.getEmpty()) {
                rememberedSelect = new StateUpdater2((MutableState) captured1, (MutableState) captured2, 13);
                composer.updateRememberedValue(rememberedSelect);
            }
            Function1 onSelect = (Function1) rememberedSelect;
            // Closes the group opened before the first remembered callback.
            composer.endReplaceGroup();
            BibleStudyScreen.BibleStudyScreen((AssistantViewModel) captured3, onToggle, onSelect, null, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Called with the Composer and the changed mask, and every branch returns Unit.INSTANCE. A
     * kind with no case below lands in the default body, so adding a kind means adding both a
     * constructor value and a case.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((3 & intValue) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1800758217, intValue, -1,
                                    "global.tar.greatsage.ui.island.SageIsland.news.<anonymous>.<anonymous> (SageIsland.kt:238)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 6), composer, 6);
                        IslandColors.INSTANCE.getClass();
                        long white = IslandColors.White;
                        long titleSize = TextUnitKt.getSp(16);
                        long titleLineHeight = TextUnitKt.getSp(21);
                        androidx.compose.ui.text.font.FontWeight weight = FontWeight.Regular;
                        // Title in IslandColors.White at 16 sp with a 21 sp line height.
                        TextComposable.Text((String) captured3, null, white, titleSize, null, weight, null, 0L, null, null, titleLineHeight, 2, false, 2, 0,
                                null, null, composer, 199680, 3126, 119762);
                        composer.startReplaceGroup(1834825104);
                        String subtitle = (String) captured4;
                        // Blank means empty or whitespace only, and such a subtitle is not drawn.
                        // Its replace group is opened and closed either way, so the slots after it
                        // line up in both cases.
                        if (!StringsKt.isBlank(subtitle)) {
                            long translucent = IslandColors.Translucent;
                            long subtitleSize = TextUnitKt.getSp(14.5);
                            long subtitleLineHeight = TextUnitKt.getSp(20);
                            TextComposable.Text(subtitle, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 2, 0.0F, 0.0F, 13),
                                    translucent, subtitleSize, null, null, null, 0L, null, null, subtitleLineHeight, 2, false, 3, 0, null, null, composer, 3120,
                                    3126, 119792);
                        }
                        composer.endReplaceGroup();
                        List list = (List) captured2;
                        // An empty list creates no row node, so the card then ends after the
                        // texts.
                        if (!list.isEmpty()) {
                            Modifier padded = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 10, 0.0F, 0.0F, 13);
                            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(8), Alignments.centerVertically, composer, 6);
                            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                            ComposeNodes.Constructor.getClass();
                            Function0 constructor = NodeSetters.Constructor;
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Composer composer1 = Updater.constructor_impl(composer);
                            Updater.set_impl_2(composer1, rowPolicy, NodeSetters.SetMeasurePolicy);
                            Updater.set_impl_2(composer1, currentCompositionLocalMap, NodeSetters.SetLocalMap);
                            Function2 setCompositeKey = NodeSetters.SetCompositeKey;
                            if (composer1.getInserting()
                                    || !Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                                Oscillator.updateKeyed(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKey);
                            }
                            Updater.set_impl_2(composer1, materialized, NodeSetters.SetModifier);
                            composer.startReplaceGroup(-1918037835);
                            Iterator iterator = list.iterator();
                            int index = 0;
                            // index counts from 0 so the first pair can be told apart. If it ever
                            // went negative after passing Integer.MAX_VALUE, throwIndexOverflow
                            // stops the loop.
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                // Each list item must be a Pair2 of a String label and a Function0
                                // action. Any other element fails the casts here.
                                Pair2 pair = (Pair2) item;
                                String label = (String) pair.first;
                                Function0 onSelect = (Function0) pair.second;
                                // The first button is highlighted, the rest use the island palette.
                                long tint;
                                if (index == 0) {
                                    tint = Color2.Highlight;
                                } else {
                                    IslandColors.INSTANCE.getClass();
                                    tint = IslandColors.Sand;
                                }
                                long base;
                                // The base colour follows the same split as the tint: Color2.Base
                                // for the first button and IslandColors.White for the rest.
                                if (index == 0) {
                                    base = Color2.Base;
                                } else {
                                    IslandColors.INSTANCE.getClass();
                                    base = IslandColors.White;
                                }
                                composer.startReplaceGroup(1484279955);
                                // The SelectItemAction is rebuilt when the pair's action or the
                                // key in captured1 changes. The group key repeats on each pass,
                                // and slots are matched by pass order.
                                boolean changed = composer.changed(onSelect);
                                String itemKey = (String) captured1;
                                boolean anyChanged = changed | composer.changed(itemKey);
                                Object rememberedPick = composer.rememberedValue();
                                if (anyChanged || rememberedPick == Composer.Companion.getEmpty()) {
                                    rememberedPick = new SelectItemAction(onSelect, itemKey, 1);
                                    composer.updateRememberedValue(rememberedPick);
                                }
                                Function0 onPick = (Function0) rememberedPick;
                                composer.endReplaceGroup();
                                // Each button gets its label, the tint and base chosen above, and
                                // the remembered action.
                                FlowBodyKt.islandButton(label, tint, base, null, onPick, composer, 0, 8);
                                index = nextIndex;
                            }
                            // Closes the loop group, then the row node.
                            composer.endReplaceGroup();
                            composer.endNode();
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1, a settings status row. While the Boolean State in captured3 is true
                    // and the label State in captured4 is still null, a skeleton row stands in.
                    // Otherwise a row shows an upper-cased label over an upper-cased detail from
                    // captured1.
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((3 & intValue) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(495179973, intValue, -1,
                                    "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:802)");
                        }
                        State state = (State) captured3;
                        ProvidableCompositionLocal localPageTitle = SettingsScreenKt.LocalPageTitle;
                        // Unboxing the Boolean to boolean throws a NullPointerException if the
                        // State holds null.
                        boolean booleanValue = (Boolean) state.getValue();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // When the flag is false, the real row shows even with a null label, which
                        // then reads UNKNOWN.
                        if (booleanValue && (String) ((State) captured4).getValue() == null) {
                            composer.startReplaceGroup(1579320296);
                            SettingsScreenKt.SkeletonRow(44, 54, 0, composer, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F));
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1579437042);
                            Modifier filled = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                            androidx.compose.ui.Alignment.Vertical verticalTop = Alignments.top;
                            State labelState = (State) captured4;
                            State detailState = (State) captured1;
                            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, verticalTop, composer, 48);
                            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, filled);
                            ComposeNodes.Constructor.getClass();
                            Function0 constructor = NodeSetters.Constructor;
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Composer composer1 = Updater.constructor_impl(composer);
                            Function2 setMeasurePolicy = NodeSetters.SetMeasurePolicy;
                            Updater.set_impl_2(composer1, rowPolicy, setMeasurePolicy);
                            Function2 setLocalMap = NodeSetters.SetLocalMap;
                            Updater.set_impl_2(composer1, currentCompositionLocalMap, setLocalMap);
                            Function2 setCompositeKey = NodeSetters.SetCompositeKey;
                            if (composer1.getInserting()
                                    || !Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                                Oscillator.updateKeyed(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKey);
                            }
                            Function2 setModifier = NodeSetters.SetModifier;
                            Updater.set_impl_2(composer1, materialized, setModifier);
                            // The inner column takes weight 1, so it fills the row's width.
                            Modifier weighted = RowScope.INSTANCE.weight(modifierCompanion, 1.0F, true);
                            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignments.horizontalCenter, composer, 0);
                            int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, weighted);
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Composer composer2 = Easing.composeColumnNode(composer, columnPolicy, setMeasurePolicy, currentCompositionLocalMap1, setLocalMap);
                            if (composer2.getInserting()
                                    || !Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash1)) {
                                Oscillator.updateKeyed(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, setCompositeKey);
                            }
                            Updater.set_impl_2(composer2, materialized2, setModifier);
                            String value = (String) labelState.getValue();
                            // A null label falls back to "unknown", shown as UNKNOWN after
                            // upper-casing with Locale.ROOT.
                            String label = value == null ? "unknown" : value;
                            Locale locale = Locale.ROOT;
                            String upperLabel = label.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(upperLabel, "toUpperCase(...)");
                            long labelSize = TextUnitKt.getSp(12);
                            androidx.compose.ui.text.font.FontWeight regular = FontWeight.Regular;
                            long labelSpacing = TextUnitKt.getSp(0.6);
                            ThemeColors.INSTANCE.getClass();
                            TextComposable.Text(upperLabel, null, ThemeColors.activeScheme.textPrimary, labelSize, null, regular, null, labelSpacing, null, null,
                                    0L, 0, false, 1, 0, null, null, composer, 12782592, 3072, 122706);
                            String detail = (String) detailState.getValue();
                            // A null detail falls back to an em dash, which upper-casing leaves
                            // unchanged.
                            String upperDetail = (detail == null ? "\u2014" : detail).toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(upperDetail, "toUpperCase(...)");
                            long detailSize = TextUnitKt.getSp(9);
                            long detailSpacing = TextUnitKt.getSp(0.8);
                            TextComposable.Text(upperDetail, null, ThemeColors.activeScheme.textSecondary, detailSize, null, null, null, detailSpacing, null,
                                    null, 0L, 0, false, 1, 0, null, null, composer, 12585984, 3072, 122738);
                            // Two endNode calls close the inner column, then the outer row, in
                            // that order.
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        // StatusSlot runs after either branch, so the status String from captured2
                        // is also shown beside the skeleton.
                        SettingsScreenKt.StatusSlot((String) ((State) captured2).getValue(), null, 0.0F, 0L, composer, 0, 14);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Kind 2, the profile row. A round 72 avatar launches the picker in captured3
                    // when tapped, a column shows the name and hint, and a remove button appears
                    // when SageSettings in captured2 holds a profile picture path.
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((3 & intValue) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1718965996, intValue, -1,
                                    "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:275)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier filled = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        androidx.compose.ui.Alignment.Vertical verticalTop = Alignments.top;
                        ActivityResultLauncher launcher = (ActivityResultLauncher) captured3;
                        HomeViewModel viewModel = (HomeViewModel) captured4;
                        Context context = (Context) captured1;
                        State state = (State) captured2;
                        MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, verticalTop, composer, 48);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, filled);
                        ComposeNodes.Constructor.getClass();
                        Function0 constructor = NodeSetters.Constructor;
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer composer1 = Updater.constructor_impl(composer);
                        Function2 setMeasurePolicy = NodeSetters.SetMeasurePolicy;
                        Updater.set_impl_2(composer1, rowPolicy, setMeasurePolicy);
                        Function2 setLocalMap = NodeSetters.SetLocalMap;
                        Updater.set_impl_2(composer1, currentCompositionLocalMap, setLocalMap);
                        Function2 setCompositeKey = NodeSetters.SetCompositeKey;
                        if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                            Oscillator.updateKeyed(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKey);
                        }
                        Function2 setModifier = NodeSetters.SetModifier;
                        Updater.set_impl_2(composer1, materialized, setModifier);
                        androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
                        Modifier avatarSize = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 72);
                        Shape shape = RoundedCornerShapeKt.getCircleShape();
                        Modifier avatarBackground = androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(avatarSize, shape), SettingsScreenKt.subtleColor(), ColorFactory.defaultBrush);
                        ThemeColors.INSTANCE.getClass();
                        // Border of 2 in the theme border colour, following the same circle shape
                        // as the background.
                        Modifier avatarBorder = ComposeHelpers.borderWithColor(avatarBackground, 2, ThemeColors.activeScheme.border, shape);
                        composer.startReplaceGroup(70536643);
                        // The picker action is rebuilt only when the ActivityResultLauncher
                        // instance changes.
                        boolean changedInstance = composer.changedInstance(launcher);
                        Object rememberedPick = composer.rememberedValue();
                        if (changedInstance || rememberedPick == Composer.Companion.getEmpty()) {
                            rememberedPick = new PickerLauncher(launcher, 4);
                            composer.updateRememberedValue(rememberedPick);
                        }
                        Function0 onPick = (Function0) rememberedPick;
                        composer.endReplaceGroup();
                        Modifier avatarClickable = androidx.compose.foundation.a_2.g(avatarBorder, false, null, onPick, 7);
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = Divider.boxMeasurePolicy(Alignments.center, false);
                        int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
                        Modifier avatarMaterialized = ComposedModifierKt.materializeModifier(composer, avatarClickable);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer composer2 = Strings.layoutNode(composer, measurePolicy, setMeasurePolicy, currentCompositionLocalMap1, setLocalMap);
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash1)) {
                            Oscillator.updateKeyed(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, setCompositeKey);
                        }
                        Updater.set_impl_2(composer2, avatarMaterialized, setModifier);
                        composer.startReplaceGroup(-1465503481);
                        Object rememberedAvatar = composer.rememberedValue();
                        Composer.Companion composerCompanion = Composer.Companion;
                        // The account avatar is read from AuthStore once and kept with no key, so
                        // a later change there is not picked up while this slot lives. A blank
                        // value is stored as null.
                        if (rememberedAvatar == composerCompanion.getEmpty()) {
                            AuthStore.INSTANCE.getClass();
                            String avatar = AuthStore.getUserAvatar(context);
                            if (avatar == null || StringsKt.isBlank(avatar)) {
                                avatar = null;
                            }
                            composer.updateRememberedValue(avatar);
                            rememberedAvatar = avatar;
                        }
                        String avatarPath = (String) rememberedAvatar;
                        Object imageData = avatarPath;
                        composer.endReplaceGroup();
                        // A picture chosen in settings wins over the account avatar.
                        String profilePicPath = ((SageSettings) state.getValue()).getProfilePicPath();
                        // A null or blank profile path leaves the account avatar, if any, as the
                        // image source.
                        if (profilePicPath != null && !StringsKt.isBlank(profilePicPath)) {
                            avatarPath = profilePicPath;
                            imageData = avatarPath;
                        }
                        // With both sources absent, the person icon branch runs instead. Each
                        // branch has its own replace group.
                        if (imageData != null) {
                            composer.startReplaceGroup(1814223059);
                            ImageRequestBuilder request = new ImageRequestBuilder(context);
                            request.data = !StringsKt.startsWith(avatarPath, "http", false) ? new File(avatarPath) : imageData;
                            request.prepare();
                            // The image fills the 72 avatar box with Fit scaling and uses
                            // "Profile" as its description.
                            AsyncImages.asyncImage(request.build(), "Profile", androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null,
                                    ContentScale.Companion.getFit(), 0.0F, null, composer, 1573296, 4024);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1814651603);
                            Icons.INSTANCE.getClass();
                            ImageVector addPhotoIcon = Icons.personIcon;
                            long addPhotoColor = ThemeColors.activeScheme.textSecondary;
                            // Person icon at 32, with "Add photo" as its description, tinted
                            // textSecondary.
                            ButtonHelper.labeledIcon(addPhotoIcon, "Add photo", androidx.compose.foundation.layout.c_2.o(modifierCompanion, 32),
                                    addPhotoColor, composer, 432, 0);
                            composer.endReplaceGroup();
                        }
                        // Closes the avatar box before the 16 spacer and the text column.
                        composer.endNode();
                        ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 16), composer, 6);
                        Modifier weighted = rowScope.weight(modifierCompanion, 1.0F, true);
                        MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignments.horizontalCenter, composer, 0);
                        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, weighted);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer composer3 = Easing.composeColumnNode(composer, columnPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
                        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), currentCompositeKeyHash2)) {
                            Oscillator.updateKeyed(currentCompositeKeyHash2, composer3, currentCompositeKeyHash2, setCompositeKey);
                        }
                        Updater.set_impl_2(composer3, materialized3, setModifier);
                        // Fixed texts: the name Master in bold at 18 sp and the hint at 12 sp in
                        // textSecondary.
                        TextComposable.Text("Master", null, ThemeColors.activeScheme.textPrimary, TextUnitKt.getSp(18), null,
                                FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                        TextComposable.Text("Tap photo to change", null, ThemeColors.activeScheme.textSecondary,
                                TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 3078, 0, 131058);
                        composer.endNode();
                        composer.startReplaceGroup(70579825);
                        // The remove button appears for any non-null path, blank ones included,
                        // whereas the avatar test above also rejects blank paths.
                        if (((SageSettings) state.getValue()).getProfilePicPath() != null) {
                            composer.startReplaceGroup(70581957);
                            boolean changedInstance1 = composer.changedInstance(viewModel);
                            Object rememberedClear = composer.rememberedValue();
                            if (changedInstance1 || rememberedClear == composerCompanion.getEmpty()) {
                                // The SettingsActions built with argument 1 is rebuilt when the
                                // HomeViewModel instance changes.
                                rememberedClear = new SettingsActions(viewModel, 1);
                                composer.updateRememberedValue(rememberedClear);
                            }
                            Function0 onPhoto = (Function0) rememberedClear;
                            composer.endReplaceGroup();
                            TaskItemLambdas.INSTANCE.getClass();
                            ButtonComposables.filledButton(onPhoto, null, false, null, null, TaskItemLambdas.itemHeader, composer, 196608, 30);
                        }
                        if (Oscillator.shouldEndTrace(composer)) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Kind 3, the language block: two labelled selectors for conversation and
                    // notification language, then a row with the flexible and fixed response mode
                    // buttons.
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((intValue & 3) != 2 || !composer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-910127605, intValue, -1,
                                    "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:375)");
                        }
                        float gap = 10;
                        HorizontalOrVertical spacing = Arrangement.spacedBy(gap);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(spacing, Alignments.horizontalCenter, composer, 6);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                        ComposeNodes.Constructor.getClass();
                        Function0 constructor = NodeSetters.Constructor;
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer composer1 = Updater.constructor_impl(composer);
                        Function2 setMeasurePolicy = NodeSetters.SetMeasurePolicy;
                        Updater.set_impl_2(composer1, columnPolicy, setMeasurePolicy);
                        Function2 setLocalMap = NodeSetters.SetLocalMap;
                        Updater.set_impl_2(composer1, currentCompositionLocalMap, setLocalMap);
                        Function2 setCompositeKey = NodeSetters.SetCompositeKey;
                        if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                            Oscillator.updateKeyed(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKey);
                        }
                        Function2 setModifier = NodeSetters.SetModifier;
                        Updater.set_impl_2(composer1, materialized, setModifier);
                        SettingsScreenKt.settingsFieldLabel("Conversation", "The language you speak with Sage", composer, 54);
                        List list = (List) captured2;
                        // Find the configured language, falling back to the first entry.
                        Iterator iterator = list.iterator();
                        State state;
                        Object conversationMatch;
                        // Linear search for the first Language whose code equals the configured
                        // conversation language. state is assigned inside the loop, so it is set
                        // even when the list is empty.
                        do {
                            boolean hasNext = iterator.hasNext();
                            state = (State) captured3;
                            if (!hasNext) {
                                conversationMatch = null;
                                break;
                            }
                            conversationMatch = iterator.next();
                        } while (!((Language) conversationMatch).code.equals(((SageSettings) state.getValue()).getConversationLanguage()));
                        Language conversationLanguage = (Language) conversationMatch;
                        // No match, including a null setting (code.equals(null) is false), falls
                        // back to the first list entry. An empty list makes get(0) throw
                        // IndexOutOfBoundsException.
                        if (conversationLanguage == null) {
                            conversationLanguage = (Language) list.get(0);
                        }
                        composer.startReplaceGroup(70664071);
                        Object rememberedConversation = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        MutableState pickerState = (MutableState) captured4;
                        // Both selectors act through StateResetAction on the same MutableState,
                        // with argument 3 here and 4 below. Each is remembered once without a key.
                        if (rememberedConversation == empty) {
                            rememberedConversation = new StateResetAction(pickerState, 3);
                            composer.updateRememberedValue(rememberedConversation);
                        }
                        Function0 onConversation = (Function0) rememberedConversation;
                        composer.endReplaceGroup();
                        SettingsScreenKt.LanguageSelector(conversationLanguage, onConversation, composer, 48);
                        float smallGap = 6;
                        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, smallGap), composer, 6);
                        SettingsScreenKt.settingsFieldLabel("Notifications", "Alerts and reminders", composer, 54);
                        Iterator iterator1 = list.iterator();
                        Object candidate;
                        Object notificationMatch;
                        // The same search for the notification language, over the same list and
                        // with the same fallback to the first entry.
                        do {
                            if (!iterator1.hasNext()) {
                                notificationMatch = null;
                                break;
                            }
                            notificationMatch = candidate = iterator1.next();
                        } while (!((Language) candidate).code.equals(((SageSettings) state.getValue()).getNotificationLanguage()));
                        Language matchedNotification = (Language) notificationMatch;
                        Language notificationLanguage = matchedNotification == null ? (Language) list.get(0) : matchedNotification;
                        composer.startReplaceGroup(70673735);
                        Object rememberedNotifications = composer.rememberedValue();
                        Composer.Companion composerCompanion = Composer.Companion;
                        if (rememberedNotifications == composerCompanion.getEmpty()) {
                            rememberedNotifications = new StateResetAction(pickerState, 4);
                            composer.updateRememberedValue(rememberedNotifications);
                        }
                        Function0 onNotifications = (Function0) rememberedNotifications;
                        composer.endReplaceGroup();
                        SettingsScreenKt.LanguageSelector(notificationLanguage, onNotifications, composer, 48);
                        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, smallGap), composer, 6);
                        SettingsScreenKt.settingsFieldLabel("Response mode", "How Sage picks which language to reply in", composer, 54);
                        Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(gap), Alignments.centerVertically, composer, 6);
                        int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, fullWidth);
                        ComposeNodes.Constructor.getClass();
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
                        Composer composer2 = Updater.constructor_impl(composer);
                        Updater.set_impl_2(composer2, rowPolicy, NodeSetters.SetMeasurePolicy);
                        Updater.set_impl_2(composer2, currentCompositionLocalMap1, NodeSetters.SetLocalMap);
                        Function2 setCompositeKey2 = NodeSetters.SetCompositeKey;
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash1)) {
                            Oscillator.updateKeyed(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, setCompositeKey2);
                        }
                        Updater.set_impl_2(composer2, materialized2, NodeSetters.SetModifier);
                        androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
                        DesignTokens.INSTANCE.getClass();
                        ImageVector flexibleIcon = (ImageVector) DesignTokens.flexibleIcon.getValue();
                        // Exact string match. A response mode other than "flexible" or "fixed", or
                        // null, leaves both buttons unselected.
                        boolean isFlexible = Intrinsics.areEqual(((SageSettings) state.getValue()).getResponseMode(), "flexible");
                        composer.startReplaceGroup(-1465351480);
                        HomeViewModel viewModel = (HomeViewModel) captured1;
                        boolean changedInstance = composer.changedInstance(viewModel);
                        Object rememberedFlexible = composer.rememberedValue();
                        if (changedInstance || rememberedFlexible == composerCompanion.getEmpty()) {
                            rememberedFlexible = new SettingsActions(viewModel, 2);
                            composer.updateRememberedValue(rememberedFlexible);
                        }
                        Function0 onFlexible = (Function0) rememberedFlexible;
                        composer.endReplaceGroup();
                        // Both buttons take weight 1, so they split the row evenly.
                        SettingsScreenKt.responseModeButton("FLEXIBLE", "Responds in the language you use", flexibleIcon, isFlexible, onFlexible,
                                rowScope.weight(modifierCompanion, 1.0F, true), composer, 54);
                        Icons.INSTANCE.getClass();
                        ImageVector lockIcon = Icons.lockIcon;
                        boolean isFixed = Intrinsics.areEqual(((SageSettings) state.getValue()).getResponseMode(), "fixed");
                        composer.startReplaceGroup(-1465339899);
                        boolean changedInstance1 = composer.changedInstance(viewModel);
                        Object rememberedFixed = composer.rememberedValue();
                        if (changedInstance1 || rememberedFixed == composerCompanion.getEmpty()) {
                            // The fixed button's handler uses argument 3 where the flexible one
                            // used 2. Both are rebuilt on a new HomeViewModel instance.
                            rememberedFixed = new SettingsActions(viewModel, 3);
                            composer.updateRememberedValue(rememberedFixed);
                        }
                        Function0 onFixed = (Function0) rememberedFixed;
                        composer.endReplaceGroup();
                        SettingsScreenKt.responseModeButton("FIXED", "Always responds in set language", lockIcon, isFixed, onFixed,
                                rowScope.weight(modifierCompanion, 1.0F, true), composer, 54);
                        if (Easing.shouldEndTrace(composer)) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Kind 4, the done button of the deadline picker. It is an outlined button
                    // whose content is ScreenLambdas.chipLambda and whose action is a
                    // CallbackAction over the DatePickerState in captured3, the selection callback
                    // in captured4 and the MutableStates in captured1 and captured2.
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((3 & intValue) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-760508183, intValue, -1,
                                    "global.tar.greatsage.ui.screens.DeadlinePicker.<anonymous> (TaskScreen.kt:729)");
                        }
                        composer.startReplaceGroup(531904158);
                        DatePickerState deadlineState = (DatePickerState) captured3;
                        boolean changed = composer.changed(deadlineState);
                        Function1 onSelect = (Function1) captured4;
                        boolean anyChanged = changed | composer.changed(onSelect);
                        Object rememberedDone = composer.rememberedValue();
                        // Rebuilt when the picker state or the callback changes. The two
                        // MutableStates are not keys, so the remembered action keeps the first
                        // pair it saw.
                        if (anyChanged || rememberedDone == Composer.Companion.getEmpty()) {
                            composer.updateRememberedValue(rememberedDone = new CallbackAction(deadlineState, onSelect, (MutableState) captured1, (MutableState) captured2, 15));
                        }
                        Function0 onDone = (Function0) rememberedDone;
                        composer.endReplaceGroup();
                        ScreenLambdas.INSTANCE.getClass();
                        ButtonComposables.outlinedButton(onDone, null, false, null, null, null, null, null, null, ScreenLambdas.chipLambda, composer, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Kind 5, a full-screen sheet: a gradient background padded by the system bar
                    // insets, a header row with title, subtitle and a close box, then the caller's
                    // content below.
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((3 & intValue) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1760614235, intValue, -1,
                                    "global.tar.greatsage.ui.screens.evolution.FullSheet.<anonymous> (Skills.kt:120)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                        Color2[] colors = new Color2[2];
                        long base = Color2.Base;
                        // The gradient runs from Color2.Base at 0.55 alpha to the same colour at
                        // 0.8 alpha.
                        long firstAlpha = Color2.withAlpha(base, 0.55F);
                        colors[0] = new Color2(firstAlpha);
                        long secondAlpha = Color2.withAlpha(base, 0.8F);
                        colors[1] = new Color2(secondAlpha);
                        Modifier background = androidx.compose.foundation.BackgroundKt.background(fill, Brush.linearGradient(ArraysKt.asList(colors), 0.0F, 0.0F, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-282936756, 6, -1,
                                    "androidx.compose.foundation.layout.<get-systemBars> (WindowInsets.android.kt:200)");
                        }
                        WeakHashMap cache = WindowInsets2.cache;
                        // System bar insets come from the composer inside their own trace pair.
                        // Padding by them keeps the header clear of the status and navigation
                        // bars.
                        WindowInsets2 insets = WindowInsets2.getSystemBars(composer);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        Modifier insetModifier = WindowInsetsPaddingKt.windowInsetsPadding(background, insets.systemBars);
                        Function2 content = (ComposableLambda) captured1;
                        Function0 onClick = (Function0) captured2;
                        String title = (String) captured3;
                        String subtitle = (String) captured4;
                        Vertical top = Arrangement.Top;
                        androidx.compose.ui.Alignment.Horizontal horizontalCenter = Alignments.horizontalCenter;
                        MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, horizontalCenter, composer, 0);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, insetModifier);
                        ComposeNodes.Constructor.getClass();
                        Function0 constructor = NodeSetters.Constructor;
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer composer1 = Updater.constructor_impl(composer);
                        Function2 setMeasurePolicy = NodeSetters.SetMeasurePolicy;
                        Updater.set_impl_2(composer1, columnPolicy, setMeasurePolicy);
                        Function2 setLocalMap = NodeSetters.SetLocalMap;
                        Updater.set_impl_2(composer1, currentCompositionLocalMap, setLocalMap);
                        Function2 setCompositeKey = NodeSetters.SetCompositeKey;
                        if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                            Oscillator.updateKeyed(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKey);
                        }
                        Function2 setModifier = NodeSetters.SetModifier;
                        Updater.set_impl_2(composer1, materialized, setModifier);
                        Modifier gapped = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        float gap = 12;
                        // Header row at full width, padded with 22, 12, 12 and 8.
                        Modifier headerPadding = androidx.compose.foundation.layout.a_2.o(gapped, 22, gap, gap, 8);
                        androidx.compose.ui.Alignment.Vertical verticalTop = Alignments.top;
                        MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, verticalTop, composer, 48);
                        int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
                        Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerPadding);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer composer2 = Easing.composeRowNode(composer, rowPolicy, setMeasurePolicy, currentCompositionLocalMap1, setLocalMap);
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash1)) {
                            Oscillator.updateKeyed(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, setCompositeKey);
                        }
                        Updater.set_impl_2(composer2, headerMaterialized, setModifier);
                        // The text column takes weight 1, so it uses the remaining width and the
                        // close box stays at the end.
                        Modifier textColumn = RowScope.INSTANCE.weight(modifierCompanion, 1.0F, true);
                        MeasurePolicy columnPolicy2 = ColumnLayout.columnMeasurePolicy(top, horizontalCenter, composer, 0);
                        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                        Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, textColumn);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer composer3 = Easing.composeColumnNode(composer, columnPolicy2, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
                        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), currentCompositeKeyHash2)) {
                            Oscillator.updateKeyed(currentCompositeKeyHash2, composer3, currentCompositeKeyHash2, setCompositeKey);
                        }
                        Updater.set_impl_2(composer3, textMaterialized, setModifier);
                        FontFamily bodyFamily = AppFonts.body;
                        androidx.compose.ui.text.font.FontWeight regular = FontWeight.Regular;
                        long titleSize = TextUnitKt.getSp(24);
                        ThemeColors.INSTANCE.getClass();
                        TextComposable.Text(title, null, ThemeColors.activeScheme.textPrimary, titleSize, null, regular, bodyFamily, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
                        long subtitleSize = TextUnitKt.getSp(13);
                        TextComposable.Text(subtitle, null, ThemeColors.activeScheme.surfaceVariant, subtitleSize, null, null, bodyFamily,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
                        composer.endNode();
                        Modifier closeSize = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 40);
                        // A radius of 20 is half the size of 40, so the rounded shape makes the
                        // close box a circle. Tapping it runs onClick from captured2.
                        float radius = 20;
                        Modifier closeButton = TimeUtils.clickableModifier(ComposeHelpers.borderWithColor(PieceUtils.withShadowColor(closeSize, DpConverter.rounded(radius)),
                                1, ThemeColors.activeScheme.border, DpConverter.rounded(radius)), false, 0.0F, onClick, 7);
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = Divider.boxMeasurePolicy(Alignments.center, false);
                        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                        Modifier closeMaterialized = ComposedModifierKt.materializeModifier(composer, closeButton);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer composer4 = Strings.layoutNode(composer, boxPolicy, setMeasurePolicy, currentCompositionLocalMap3, setLocalMap);
                        if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), currentCompositeKeyHash3)) {
                            Oscillator.updateKeyed(currentCompositeKeyHash3, composer4, currentCompositeKeyHash3, setCompositeKey);
                        }
                        Updater.set_impl_2(composer4, closeMaterialized, setModifier);
                        long closeGlyphSize = TextUnitKt.getSp(15);
                        TextComposable.Text("\u2715", null, ThemeColors.activeScheme.textPrimary, closeGlyphSize, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        // Closes the close box, then the header row, leaving the outer column open
                        // for the content.
                        composer.endNode();
                        composer.endNode();
                        // The content composes inside the outer column under the header, with a
                        // changed mask of 0, whose low bits are not 2.
                        content.invoke(composer, 0);
                        // The final endNode closes the outer column opened at the start of this
                        // case.
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                return renderLibraryContent(composerArg, changedArg);
            case 7:
                return renderSanctuaryCard(composerArg, changedArg);
            case 8:
                return renderDebriefNotes(composerArg, changedArg);
            case 9:
                return renderDebriefRewards(composerArg, changedArg);
            case 10:
                return renderChatWallpaper(composerArg, changedArg);
            case 11:
                return renderChatWorld(composerArg, changedArg);
            case 12:
                return renderActionRow(composerArg, changedArg);
            // Reached for any kind outside 0 to 12.
            default:
                {
                    // Default kind, a chip label. It joins captured3 and captured4 with two spaces
                    // and adds a check mark when captured1 equals captured2.
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((3 & intValue) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(602347620, intValue, -1,
                                    "global.tar.greatsage.ui.components.home.CityChip.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeHud.kt:165)");
                        }
                        // Intrinsics.areEqual counts two nulls as equal, so both null also earns
                        // the check. Otherwise the suffix is two spaces and a check mark, or
                        // empty.
                        String check = Intrinsics.areEqual((String) captured1, (String) captured2) ? "  \u2713" : "";
                        // concatParts receives the builder already holding captured3 and two
                        // spaces, plus captured4 and the check suffix.
                        String label = Strings.concatParts(new StringBuilder().append((String) captured3).append("  "), (String) captured4, check);
                        FontFamily family = AppFonts.body;
                        TextComposable.Text(label, null, 0L, TextUnitKt.getSp(14), null, null, family, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 1575936, 0, 130998);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
