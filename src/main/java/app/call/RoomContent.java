/*
 * Renders one of two full-screen Compose layouts inside a box scope, chosen by the classId that
 * each constructor sets. Case 0 is a phone screen: a header with a close button and title, an
 * optional card offering to become the default phone app, a three-tab bar and the body of the
 * selected tab. Any other classId gives a tribunal screen: a header with step labels and a bottom
 * panel whose page animates on the selected step. Both constructors fill the same ten argument
 * fields, and invoke casts each field to the type its branch expects. The selected tab or step
 * lives in a MutableIntState that recomposition reads to pick colours and content.
 */
package app.call;

import app.anim.Easing;
import app.util.Pair2;
import kotlin.Triple;
import kotlin.Unit;
import app.coach.SessionLambda;
import kotlinx.coroutines.CoroutineScope;
import app.flow.Alignments;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.layout.Arrangements;
import androidx.compose.foundation.layout.ColumnScope;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScope;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxScope;
import app.layout.WindowInsets2;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.observe.QuestStyles;
import app.observe.RoomKit;
import app.overlay.OverlayUtilsKt;
import androidx.activity.result.ActivityResultLauncher;
import app.shapes.DpConverter;
import app.text.Oscillator;
import app.text2.Strings;
import app.tribunal.Evidence;
import app.tribunal.EvidenceJson;
import app.tribunal.ScreenContentLambda;
import app.tribunal.TribunalRoomKt;
import app.ui.PartnerPanelContent;
import app.ui.components3.WaveMath;
import app.ui.kit.PieceUtils;
import app.ui.screens.TaskScreenKt;
import app.ui.screens3.ActionCallback;
import app.ui.screens3.AppSettingsCallback;
import app.ui.screens3.StateSetters2;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import quest.clock.IntStateSetter;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.glance.appwidget.protobuf.a0_2;

import global.tar.greatsage.data.SystemQuest;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Each field is filled by both constructors but holds a different kind of value in each case. Any
 * change to one constructor's field order must be matched in the branch of invoke that reads that
 * field, or its casts will fail at runtime.
 */
public final class RoomContent implements kotlin.jvm.functions.Function3 {
    /**
     * Chooses the branch of invoke. The first constructor sets 0 and the second sets 1. The switch
     * handles only 0 explicitly, so 1 and any other value fall into the tribunal branch.
     */
    public final int $r8$classId;
    /**
     * Holds a Context in both cases. On the phone screen it is the key and argument of the
     * remembered callbacks. On the tribunal screen it is passed to ScreenContentLambda.
     */
    public final Context $initialAppState;
    /**
     * On the phone screen this holds the nullable keypad String. On the tribunal screen it holds a
     * CoroutineScope, which is cast when ScreenContentLambda is built.
     */
    public final Object $isDefaultApp;
    /**
     * On the phone screen this holds a Boolean that picks the subtitle and whether the default-app
     * card appears. On the tribunal screen it holds an Evidence or null, which drives the range
     * label and is handed to the page content.
     */
    public final MutableState $defaultAppState$delegate;
    /**
     * In both branches this is the tap action of the box that holds the Close icon. The tribunal
     * branch also passes it on to ScreenContentLambda.
     */
    public final Function0 $onOpenKeypad;
    /**
     * On the phone screen this holds the selected tab index, where 0 is People, 1 is Recents and
     * anything else is Keypad. On the tribunal screen it holds the selected step, which also
     * serves as the AnimatedContent target.
     */
    public final MutableIntState $selectedTab$delegate;
    /**
     * On the phone screen this holds the List given to PeopleTab. On the tribunal screen it is
     * passed through to ScreenContentLambda.
     */
    public final MutableState $recents$delegate;
    /**
     * On the phone screen this holds the ActivityResultLauncher captured by the card's callback.
     * On the tribunal screen it holds the SystemQuest handed to the page content.
     */
    public final Object $keyboardArrowUp;
    /**
     * On the phone screen this holds a State read as a String for PeopleTab. On the tribunal
     * screen it holds a SnapshotStateList that is cast and handed to ScreenContentLambda.
     */
    public final Object $sharedState;
    /**
     * On the phone screen this holds the input text state, read for PeopleTab and written through
     * the remembered StateSetters2. On the tribunal screen it is only passed through.
     */
    public final MutableState $dialQuery$delegate;
    /**
     * On the phone screen this holds the List shown by RecentsTab. On the tribunal screen it is
     * only passed through to ScreenContentLambda.
     */
    public final MutableState $recentsState;

    /**
     * Builds the phone screen body (classId 0). keypadText may be null, and invoke then shows an
     * empty string. launcher must be a ActivityResultLauncher and textState a State holding a String,
     * because invoke casts them without checking.
     */
    public RoomContent(Context context, String keypadText, Function0 onClose, MutableState defaultAppState, ActivityResultLauncher launcher, MutableIntState selectedTab, MutableState peopleState, State textState, MutableState inputState, MutableState recentsState) {
        this.$r8$classId = 0;
        this.$initialAppState = context;
        this.$isDefaultApp = keypadText;
        this.$onOpenKeypad = onClose;
        this.$defaultAppState$delegate = defaultAppState;
        this.$keyboardArrowUp = launcher;
        this.$selectedTab$delegate = selectedTab;
        this.$recents$delegate = peopleState;
        this.$sharedState = textState;
        this.$dialQuery$delegate = inputState;
        this.$recentsState = recentsState;
    }

    /**
     * Builds the tribunal screen (classId 1). onClose goes into the close-callback field and
     * selectedStep into the index field. evidenceState must hold an Evidence or null, and scope,
     * quest and items are stored untyped and cast later. A different type in any of them fails
     * when invoke builds the page content.
     */
    public RoomContent(Function0 onClose, MutableIntState selectedStep, MutableState evidenceState, CoroutineScope scope, Context context, SystemQuest quest, MutableState listState, SnapshotStateList items, MutableState inputState, MutableState resultState) {
        this.$r8$classId = 1;
        this.$onOpenKeypad = onClose;
        this.$selectedTab$delegate = selectedStep;
        this.$defaultAppState$delegate = evidenceState;
        this.$isDefaultApp = scope;
        this.$initialAppState = context;
        this.$keyboardArrowUp = quest;
        this.$recents$delegate = listState;
        this.$sharedState = items;
        this.$dialQuery$delegate = inputState;
        this.$recentsState = resultState;
    }

    /**
     * Emits the UI for whichever screen this instance was built for and always returns
     * Unit.INSTANCE. receiver must be a BoxScope, composerArg a Composer and flagsArg a
     * Number. Anything else fails on the casts or on requireParam.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        // The launcher read here is used only by the phone branch's card callback. The tribunal
        // branch reads the same field again and casts it to SystemQuest instead.
        Object captured = this.$keyboardArrowUp;
        // This is a Boolean state in case 0 and an Evidence state in the default branch, so the
        // cast on each read depends on the branch.
        MutableState mutableState = this.$defaultAppState$delegate;
        // Supplies weight modifiers for children of the rows built below: the title column, the
        // tabs, and the tribunal header spacers.
        RowScope rowArea = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // A value of 0 draws the phone screen. Every other value runs the default branch, which is
        // the tribunal screen.
        switch (this.$r8$classId) {
            case 0:
                BoxScope sceneHostScope = (BoxScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
                // The body runs unless the masked flags equal 16 and the composer also reports it
                // may skip. For example, flags 16 gives 16 & 17 = 16, so the body is skipped only
                // while getSkipping() is true. Flags 17 gives 17, so the body always runs.
                if ((flags & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1889476368, flags, -1, "global.tar.greatsage.ui.screens.call.PhoneRoom.<anonymous> (PhoneRoom.kt:123)");
                    }
                    // The root fills the whole box. Status-bar padding is applied first and
                    // navigation-bar padding on top of it, so content stays clear of both system
                    // bars.
                    Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-675090670, 6, -1, "androidx.compose.foundation.layout.<get-statusBars> (WindowInsets.android.kt:192)");
                    }
                    WeakHashMap insetsByView = WindowInsets2.viewMap;
                    WindowInsets2 statusInsets = WindowInsets2.current(composer);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    Modifier statusPadded = WindowInsetsPaddingKt.windowInsetsPadding(fillMaxSize, statusInsets.statusBars);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1596175702, 6, -1, "androidx.compose.foundation.layout.<get-navigationBars> (WindowInsets.android.kt:184)");
                    }
                    WindowInsets2 navigationInsets = WindowInsets2.current(composer);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    Modifier screenModifier = WindowInsetsPaddingKt.windowInsetsPadding(statusPadded, navigationInsets.navigationBars);
                    Vertical columnArrangement = Arrangements.columnDefault;
                    Alignment.Horizontal columnAlignment = Alignments.columnDefault;
                    // Each UI node below follows the same sequence. First it captures the key hash
                    // and locals and materializes the modifier. Then it starts a reusable node,
                    // creating one on insert or reusing it otherwise. Finally it sets policy,
                    // locals, key hash and modifier. Every node is closed by a matching endNode.
                    MeasurePolicy rootPolicy = ColumnLayout.policy(columnArrangement, columnAlignment, composer, 0);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rootModifier = ComposedModifierKt.materializeModifier(composer, screenModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = NodeSetters.factory;
                    // Node emission needs an applier. Without one, the composer cannot attach the
                    // node, so this case is reported before the node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // The node must be started before the updater's set calls. On first
                    // composition getInserting() is true and a new node comes from
                    // NodeSetters.factory; on later passes the existing node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer rootUpdater = Updater.constructor_impl(composer);
                    Function2 setPolicy = NodeSetters.setPolicy;
                    Updater.set_impl_2(rootUpdater, rootPolicy, setPolicy);
                    Function2 setLocals = NodeSetters.setLocals;
                    Updater.set_impl_2(rootUpdater, currentCompositionLocalMap, setLocals);
                    Function2 setKeyHash = NodeSetters.setKeyHash;
                    // The key hash is rewritten only on insert or when the remembered value
                    // differs. For example, if the remembered value is 42 and the current hash is
                    // 42, no update call is made.
                    if (rootUpdater.getInserting() || !Intrinsics.areEqual(rootUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash, rootUpdater, currentCompositeKeyHash, setKeyHash);
                    }
                    Function2 setModifier = NodeSetters.setModifier;
                    Updater.set_impl_2(rootUpdater, rootModifier, setModifier);
                    Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    // This 16 is reused as the side inset for the header, the default-app card and
                    // the tab bar, and as the card's own padding. Changing it shifts all of them
                    // together.
                    float horizontalPadding = 16;
                    Modifier headerModifier = androidx.compose.foundation.layout.a_2.p(fullWidth, horizontalPadding, 8, horizontalPadding, 0.0f, 8);
                    Alignment.Vertical rowAlignment = Alignments.rowDefault;
                    Arrangement.Horizontal rowArrangement = Arrangements.rowDefault;
                    MeasurePolicy headerPolicy = RowLayout.policy(rowArrangement, rowAlignment, composer, 48);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier headerNodeModifier = ComposedModifierKt.materializeModifier(composer, headerModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Easing.initRowNode receives the row policy and locals together with their
                    // setters. The Composer it returns is then used for the key hash and modifier
                    // steps, just as the root uses its own updater.
                    Composer headerUpdater = Easing.initRowNode(composer, headerPolicy, setPolicy, currentCompositionLocalMap2, setLocals);
                    if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash2, headerUpdater, currentCompositeKeyHash2, setKeyHash);
                    }
                    Updater.set_impl_2(headerUpdater, headerNodeModifier, setModifier);
                    // The close box is a RoomKit glass surface with DpConverter.round as its
                    // shape, made tappable with the close callback. Tapping anywhere in the box
                    // runs it.
                    Modifier closeGlass = RoomKit.roomGlass(androidx.compose.foundation.layout.c_2.o(modifierCompanion, 44), DpConverter.round, 0.0f, null, composer, 6, 6);
                    Function0 onClose = this.$onOpenKeypad;
                    Modifier closeModifier = RoomKit.withTap(closeGlass, onClose);
                    Alignment boxAlignment = Alignments.boxDefault;
                    MeasurePolicy closePolicy = Divider.policy(boxAlignment, false);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier closeNodeModifier = ComposedModifierKt.materializeModifier(composer, closeModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer closeUpdater = Strings.initBoxNode(composer, closePolicy, setPolicy, currentCompositionLocalMap3, setLocals);
                    if (closeUpdater.getInserting() || !Intrinsics.areEqual(closeUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash3, closeUpdater, currentCompositeKeyHash3, setKeyHash);
                    }
                    Updater.set_impl_2(closeUpdater, closeNodeModifier, setModifier);
                    // Draws the close icon with the content description "Close", tinted
                    // Color2.primary.
                    ButtonHelper.icon(TaskScreenKt.getKeyboardArrowDown(), "Close", androidx.compose.foundation.layout.c_2.o(modifierCompanion, 22), Color2.primary, composer, 3504, 0);
                    // This endNode closes the close box, matching the startReusableNode that
                    // opened it. A missing or extra endNode would misplace every later sibling in
                    // the tree.
                    composer.endNode();
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 12), composer, 6);
                    // With weight 1 and fill true, the title column takes all the row width left
                    // after the close box and the spacer.
                    Modifier titleModifier = rowArea.weight(modifierCompanion, 1.0f, true);
                    MeasurePolicy titlePolicy = ColumnLayout.policy(columnArrangement, columnAlignment, composer, 0);
                    int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                    Modifier titleNodeModifier = ComposedModifierKt.materializeModifier(composer, titleModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer titleUpdater = Easing.initColumnNode(composer, titlePolicy, setPolicy, currentCompositionLocalMap4, setLocals);
                    if (titleUpdater.getInserting() || !Intrinsics.areEqual(titleUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash4, titleUpdater, currentCompositeKeyHash4, setKeyHash);
                    }
                    Updater.set_impl_2(titleUpdater, titleNodeModifier, setModifier);
                    QuestStyles questStyles = QuestStyles.INSTANCE;
                    TextComposable.text("Phone", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(30), 0L, FontWeight.emphasized, TextUnitKt.getSp(-0.6d), 0L, 18), composer, 6, 0, 65534);
                    // If the state holds true, the subtitle says the app is listening; otherwise
                    // it says the app is not yet the phone app. A non-Boolean value fails this
                    // cast, and a null value fails the unboxing.
                    String subtitle = ((Boolean) mutableState.getValue()).booleanValue() ? "Your number, Sage listening" : "Sage isn't your phone app yet";
                    long subtitleColor = QuestStyles.surfaceStrongColor;
                    TextComposable.text(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(13), subtitleColor, null, 0L, 0L, 28), composer, 0, 0, 65534);
                    // These two endNode calls close the title column and then the header row, in
                    // the reverse order of how they were opened.
                    composer.endNode();
                    composer.endNode();
                    WaveMath.startReplaceWithSpacer(modifierCompanion, 14, composer, 6, 1114044916);
                    // The Boolean is read again here. The default-app card below is emitted only
                    // when it is false, so once the state flips to true the card leaves the
                    // composition.
                    boolean isDefault = ((Boolean) mutableState.getValue()).booleanValue();
                    Context context = this.$initialAppState;
                    if (!isDefault) {
                        Modifier cardModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.n(horizontalPadding, 0.0f, 2, modifierCompanion), 1.0f);
                        long successColor = QuestStyles.successColor;
                        // The card is a full-width glass panel tinted from
                        // QuestStyles.successColor. It holds a title, an explanation and a pill
                        // button stacked in a column.
                        Modifier cardPaddedModifier = androidx.compose.foundation.layout.a_2.l(RoomKit.roomGlass(cardModifier, null, 0.0f, G0.v_2.a(successColor), composer, 3078, 3), horizontalPadding);
                        MeasurePolicy cardPolicy = ColumnLayout.policy(columnArrangement, columnAlignment, composer, 0);
                        int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                        Modifier cardNodeModifier = ComposedModifierKt.materializeModifier(composer, cardPaddedModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer cardUpdater = Easing.initColumnNode(composer, cardPolicy, setPolicy, currentCompositionLocalMap5, setLocals);
                        if (cardUpdater.getInserting() || !Intrinsics.areEqual(cardUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
                            Oscillator.applyKeyHash(currentCompositeKeyHash5, cardUpdater, currentCompositeKeyHash5, setKeyHash);
                        }
                        Updater.set_impl_2(cardUpdater, cardNodeModifier, setModifier);
                        TextComposable.text("Make Sage your phone app", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(17), 0L, FontWeight.emphasized, 0L, 0L, 26), composer, 6, 0, 65534);
                        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 4), composer, 6);
                        TextComposable.text("Calls in and out come to Sage's screen, on your own SIM and number. Sage can write the call out as you talk. You can switch back to Google's Phone in Settings any time.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(13.5d), subtitleColor, null, 0L, TextUnitKt.getSp(19), 12), composer, 6, 0, 65534);
                        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 12), composer, 6);
                        float pillHeight = 46;
                        composer.startReplaceGroup(-2064267063);
                        // The non-short-circuit | makes both changedInstance checks run on every
                        // pass. Each check reads and stores a slot, so skipping one would shift
                        // the slots compared after it.
                        boolean launcherChanged = composer.changedInstance(context) | composer.changedInstance(captured);
                        Object requestRemembered = composer.rememberedValue();
                        // The callback is built on first composition, when the slot is Empty, and
                        // rebuilt whenever the context or launcher instance changes. Otherwise the
                        // stored object is reused, so BigPill receives the same lambda across
                        // recompositions.
                        if (launcherChanged || requestRemembered == Composer.Companion.getEmpty()) {
                            // The launcher comes from the captured field. A value of any other
                            // type fails this cast when the callback is first built.
                            requestRemembered = new ActionCallback(2, context, (ActivityResultLauncher) captured);
                            composer.updateRememberedValue(requestRemembered);
                        }
                        composer.endReplaceGroup();
                        // The pill shows "Make it my phone app" at height 46, and a tap runs the
                        // remembered callback.
                        RoomKit.BigPill("Make it my phone app", null, 0L, 0L, null, pillHeight, (Function0) requestRemembered, composer, 196614, 30);
                        OverlayUtilsKt.endNodeWithPadding(composer, modifierCompanion, 12, composer, 6);
                    }
                    composer.endReplaceGroup();
                    // The tab bar is a full-width glass strip, 44 high, with rounded corners of
                    // 22. Its three tabs share the row equally.
                    Modifier tabsModifier = androidx.compose.foundation.layout.a_2.l(RoomKit.roomGlass(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.n(horizontalPadding, 0.0f, 2, modifierCompanion), 1.0f), 44), DpConverter.rounded(22), 0.0f, null, composer, 6, 6), 4);
                    MeasurePolicy tabsPolicy = RowLayout.policy(rowArrangement, Alignments.tabRow, composer, 0);
                    int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
                    Modifier tabsNodeModifier = ComposedModifierKt.materializeModifier(composer, tabsModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer tabsUpdater = Easing.initRowNode(composer, tabsPolicy, setPolicy, currentCompositionLocalMap6, setLocals);
                    if (tabsUpdater.getInserting() || !Intrinsics.areEqual(tabsUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash6))) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash6, tabsUpdater, currentCompositeKeyHash6, setKeyHash);
                    }
                    Updater.set_impl_2(tabsUpdater, tabsNodeModifier, setModifier);
                    composer.startReplaceGroup(-2064256089);
                    // A label's list position is its tab index. That index is compared with the
                    // selected state for colouring, captured by the tap handler, and matched by
                    // the dispatch below: 0 is People, 1 is Recents, 2 is Keypad.
                    List<String> tabLabels = CollectionsKt.listOf(new String[]{"People", "Recents", "Keypad"});
                    MutableIntState selectedTab = this.$selectedTab$delegate;
                    int index = 0;
                    for (Object tabItem : tabLabels) {
                        int nextIndex = index + 1;
                        // The index can only go negative after int overflow. In that case
                        // throwIndexOverflow throws, and the throw null after it is never reached.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String label = (String) tabItem;
                        Modifier tabBase = rowArea.weight(modifierCompanion, 1.0f, true).then(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f));
                        // The selected tab's background is Color2.primary and the others are
                        // Color2.muted. Reading getIntValue here ties the colouring to the state,
                        // so a change in the selected tab recomposes it.
                        Modifier tabBackground = androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(tabBase, DpConverter.rounded(18)), selectedTab.getIntValue() == index ? Color2.primary : Color2.muted, ColorFactory.shape);
                        composer.startReplaceGroup(-1042791272);
                        // Each tab's tap handler is remembered inside its own replace group. It is
                        // rebuilt only on first composition or when this tab's index changes, and
                        // is built from the index and the selected-tab state.
                        boolean indexChanged = composer.changed(index);
                        Object selectRemembered = composer.rememberedValue();
                        if (indexChanged || selectRemembered == Composer.Companion.getEmpty()) {
                            selectRemembered = new IntStateSetter(index, selectedTab, 1);
                            composer.updateRememberedValue(selectRemembered);
                        }
                        composer.endReplaceGroup();
                        Modifier tabModifier = RoomKit.withTap(tabBackground, (Function0) selectRemembered);
                        MeasurePolicy tabPolicy = Divider.policy(boxAlignment, false);
                        int currentCompositeKeyHash7 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap7 = composer.getCurrentCompositionLocalMap();
                        Modifier tabNodeModifier = ComposedModifierKt.materializeModifier(composer, tabModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory2 = NodeSetters.factory;
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory2);
                        } else {
                            composer.useNode();
                        }
                        // Unlike the earlier nodes, the tab node is set up with explicit Updater
                        // calls for policy and locals. The key hash and modifier steps then follow
                        // as before.
                        Composer tabUpdater = Updater.constructor_impl(composer);
                        Updater.set_impl_2(tabUpdater, tabPolicy, NodeSetters.setPolicy);
                        Updater.set_impl_2(tabUpdater, currentCompositionLocalMap7, NodeSetters.setLocals);
                        Function2 tabKeyHashSetter = NodeSetters.setKeyHash;
                        if (tabUpdater.getInserting() || !Intrinsics.areEqual(tabUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash7))) {
                            Oscillator.applyKeyHash(currentCompositeKeyHash7, tabUpdater, currentCompositeKeyHash7, tabKeyHashSetter);
                        }
                        Updater.set_impl_2(tabUpdater, tabNodeModifier, NodeSetters.setModifier);
                        QuestStyles tabStyles = QuestStyles.INSTANCE;
                        long tabTextSize = TextUnitKt.getSp(14);
                        int selected = this.$selectedTab$delegate.getIntValue();
                        tabStyles.getClass();
                        // The label colour is QuestStyles.shadowColor for the selected tab and
                        // surfaceStrongColor for the rest. For example, with tab 1 selected, only
                        // "Recents" gets shadowColor.
                        TextComposable.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(tabStyles, tabTextSize, index == selected ? QuestStyles.shadowColor : QuestStyles.surfaceStrongColor, FontWeight.emphasized, 0L, 0L, 24), composer, 0, 0, 65534);
                        composer.endNode();
                        index = nextIndex;
                    }
                    OverlayUtilsKt.endNodeAndPadding(composer, modifierCompanion, 12, composer, 6);
                    // 0 = People, 1 = Recents, anything else = Keypad
                    int currentTab = this.$selectedTab$delegate.getIntValue();
                    // The tab value is read once, so only one of the three bodies is emitted per
                    // pass. Each body is wrapped in its own replace group, so switching tabs
                    // replaces the old body instead of reusing its slots.
                    if (currentTab == 0) {
                        composer.startReplaceGroup(1114088459);
                        // The list is cast to List and the shared text to String. Values of other
                        // types fail these casts when the People tab is shown.
                        List people = (List) this.$recents$delegate.getValue();
                        String sharedText = (String) ((State) this.$sharedState).getValue();
                        MutableState inputState = this.$dialQuery$delegate;
                        String inputText = (String) inputState.getValue();
                        composer.startReplaceGroup(1114089757);
                        Object setterRemembered = composer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        // The input setter has no key and is created only on first composition,
                        // then reused. It is built from inputState and is the change handler
                        // PeopleTab receives.
                        if (setterRemembered == companion.getEmpty()) {
                            setterRemembered = new StateSetters2(inputState, 16);
                            composer.updateRememberedValue(setterRemembered);
                        }
                        Function1 onInputChange = (Function1) setterRemembered;
                        // ends the setter group and opens the next one, reporting whether the context changed
                        boolean contextChanged = com.google.mediapipe.tasks.components.containers.a_2.y(composer, 1114090288, context);
                        Object openRemembered = composer.rememberedValue();
                        // The People callback is rebuilt when the context instance changes or on
                        // first composition, as are the Recents and Keypad callbacks. The three
                        // use different second arguments: 1 for People, 2 for Recents and 3 for
                        // Keypad.
                        if (contextChanged || openRemembered == companion.getEmpty()) {
                            openRemembered = new AppSettingsCallback(context, 1);
                            composer.updateRememberedValue(openRemembered);
                        }
                        composer.endReplaceGroup();
                        PartnerPanelContent.PeopleTab(people, sharedText, inputText, onInputChange, (Function1) openRemembered, composer, 3072);
                        composer.endReplaceGroup();
                    } else if (currentTab != 1) {
                        composer.startReplaceGroup(1114094054);
                        String keypadText = (String) this.$isDefaultApp;
                        if (keypadText == null) {
                            keypadText = "";
                        }
                        composer.startReplaceGroup(1114094736);
                        // This remembered callback is keyed on the context alone, and is the
                        // handler passed to keypadTab together with the keypad text.
                        boolean keypadContextChanged = composer.changedInstance(context);
                        Object keypadRemembered = composer.rememberedValue();
                        if (keypadContextChanged || keypadRemembered == Composer.Companion.getEmpty()) {
                            keypadRemembered = new AppSettingsCallback(context, 3);
                            composer.updateRememberedValue(keypadRemembered);
                        }
                        composer.endReplaceGroup();
                        PartnerPanelContent.keypadTab(keypadText, (Function1) keypadRemembered, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1114091812);
                        // The recents list comes from its own field, separate from the People
                        // list, and must be a List or this cast fails.
                        List recents = (List) this.$recentsState.getValue();
                        composer.startReplaceGroup(1114092432);
                        boolean recentsContextChanged = composer.changedInstance(context);
                        Object recentsRemembered = composer.rememberedValue();
                        if (recentsContextChanged || recentsRemembered == Composer.Companion.getEmpty()) {
                            recentsRemembered = new AppSettingsCallback(context, 2);
                            composer.updateRememberedValue(recentsRemembered);
                        }
                        composer.endReplaceGroup();
                        PartnerPanelContent.RecentsTab(recents, (Function1) recentsRemembered, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // This endNode closes the root column opened at the start of the branch, after
                    // the header, optional card, tab bar and tab body.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    // When skipping, skipToGroupEnd keeps the output from the previous
                    // composition, and none of the states above are read.
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            default:
                BoxScope sceneHostScope2 = (BoxScope) receiver;
                Composer composer2 = (Composer) composerArg;
                int flags2 = ((Number) flagsArg).intValue();
                Intrinsics.checkNotNullParameter(sceneHostScope2, "$this$SceneHost");
                if ((flags2 & 17) != 16 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-86833691, flags2, -1, "global.tar.greatsage.ui.screens.tribunal.TribunalScreen.<anonymous> (TribunalRoom.kt:161)");
                    }
                    // The tribunal root fills the box and applies three inset paddings from
                    // ContentBox in turn: outer, then middle, then inner.
                    Modifier screenModifier2 = WindowInsetsPaddingKt.windowInsetsPadding(WindowInsetsPaddingKt.windowInsetsPadding(WindowInsetsPaddingKt.windowInsetsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), ContentBox.outerInsets(composer2)), ContentBox.middleInsets(composer2)), ContentBox.innerInsets(composer2));
                    Vertical columnArrangement2 = Arrangements.columnDefault;
                    Alignment.Horizontal columnAlignment2 = Alignments.columnDefault;
                    MeasurePolicy rootPolicy2 = ColumnLayout.policy(columnArrangement2, columnAlignment2, composer2, 0);
                    int currentCompositeKeyHash8 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap8 = composer2.getCurrentCompositionLocalMap();
                    Modifier rootModifier2 = ComposedModifierKt.materializeModifier(composer2, screenModifier2);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory3 = NodeSetters.factory;
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory3);
                    } else {
                        composer2.useNode();
                    }
                    Composer rootUpdater2 = Updater.constructor_impl(composer2);
                    Function2 setPolicy2 = NodeSetters.setPolicy;
                    Updater.set_impl_2(rootUpdater2, rootPolicy2, setPolicy2);
                    Function2 setLocals2 = NodeSetters.setLocals;
                    Updater.set_impl_2(rootUpdater2, currentCompositionLocalMap8, setLocals2);
                    Function2 setKeyHash2 = NodeSetters.setKeyHash;
                    if (rootUpdater2.getInserting() || !Intrinsics.areEqual(rootUpdater2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash8))) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash8, rootUpdater2, currentCompositeKeyHash8, setKeyHash2);
                    }
                    Function2 setModifier2 = NodeSetters.setModifier;
                    Updater.set_impl_2(rootUpdater2, rootModifier2, setModifier2);
                    // Provides the column weight used by the spacer between the top bar and the
                    // bottom panel.
                    ColumnScope columnArea = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    Modifier topBarModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16, 8);
                    Alignment.Vertical rowAlignment2 = Alignments.rowDefault;
                    MeasurePolicy topBarPolicy = RowLayout.policy(Arrangements.rowDefault, rowAlignment2, composer2, 48);
                    int currentCompositeKeyHash9 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap9 = composer2.getCurrentCompositionLocalMap();
                    Modifier topBarNodeModifier = ComposedModifierKt.materializeModifier(composer2, topBarModifier);
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory3);
                    } else {
                        composer2.useNode();
                    }
                    Composer topBarUpdater = Easing.initRowNode(composer2, topBarPolicy, setPolicy2, currentCompositionLocalMap9, setLocals2);
                    if (topBarUpdater.getInserting() || !Intrinsics.areEqual(topBarUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash9))) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash9, topBarUpdater, currentCompositeKeyHash9, setKeyHash2);
                    }
                    Updater.set_impl_2(topBarUpdater, topBarNodeModifier, setModifier2);
                    // The close box repeats the phone screen's close button: the same glass, the
                    // same tap callback field and the same icon.
                    Modifier closeGlass2 = RoomKit.roomGlass(androidx.compose.foundation.layout.c_2.o(modifierCompanion, 44), DpConverter.round, 0.0f, null, composer2, 6, 6);
                    Function0 onClose2 = this.$onOpenKeypad;
                    Modifier closeModifier2 = RoomKit.withTap(closeGlass2, onClose2);
                    MeasurePolicy closePolicy2 = Divider.policy(Alignments.boxDefault, false);
                    int currentCompositeKeyHash10 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap10 = composer2.getCurrentCompositionLocalMap();
                    Modifier closeNodeModifier2 = ComposedModifierKt.materializeModifier(composer2, closeModifier2);
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory3);
                    } else {
                        composer2.useNode();
                    }
                    Composer closeUpdater2 = Strings.initBoxNode(composer2, closePolicy2, setPolicy2, currentCompositionLocalMap10, setLocals2);
                    if (closeUpdater2.getInserting() || !Intrinsics.areEqual(closeUpdater2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash10))) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash10, closeUpdater2, currentCompositeKeyHash10, setKeyHash2);
                    }
                    Updater.set_impl_2(closeUpdater2, closeNodeModifier2, setModifier2);
                    ButtonHelper.icon(TaskScreenKt.getKeyboardArrowDown(), "Close", androidx.compose.foundation.layout.c_2.o(modifierCompanion, 22), Color2.primary, composer2, 3504, 0);
                    composer2.endNode();
                    // The two weight-1 spacers on either side of the steps pill split the free row
                    // space equally between them.
                    ContentBox.spacer(rowArea.weight(modifierCompanion, 1.0f, true), composer2, 0);
                    Modifier stepsModifier = androidx.compose.foundation.layout.a_2.n(14, 0.0f, 2, RoomKit.roomGlass(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 36), DpConverter.rounded(18), 0.0f, null, composer2, 6, 6));
                    // Step labels are spaced 10 apart within a glass pill that is 36 high with
                    // corners rounded to 18.
                    MeasurePolicy stepsPolicy = RowLayout.policy(Arrangements.spaced(10), rowAlignment2, composer2, 54);
                    int currentCompositeKeyHash11 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap11 = composer2.getCurrentCompositionLocalMap();
                    Modifier stepsNodeModifier = ComposedModifierKt.materializeModifier(composer2, stepsModifier);
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory3);
                    } else {
                        composer2.useNode();
                    }
                    Composer stepsUpdater = Easing.initRowNode(composer2, stepsPolicy, setPolicy2, currentCompositionLocalMap11, setLocals2);
                    if (stepsUpdater.getInserting() || !Intrinsics.areEqual(stepsUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash11))) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash11, stepsUpdater, currentCompositeKeyHash11, setKeyHash2);
                    }
                    Updater.set_impl_2(stepsUpdater, stepsNodeModifier, setModifier2);
                    composer2.startReplaceGroup(-1428359312);
                    // the step labels are "Evidence" followed by the prompt texts
                    List evidenceStep = CollectionsKt.listOf("Evidence");
                    EvidenceJson.INSTANCE.getClass();
                    Iterable prompts = EvidenceJson.prompts;
                    // The list is presized to the prompt count when prompts is a Collection, and
                    // to 10 otherwise.
                    ArrayList promptTexts = new ArrayList(CollectionsKt.collectionSizeOrDefault(prompts, 10));
                    // Each prompt is a Triple whose third component is the step label. A
                    // non-String third value fails this cast.
                    for (Triple prompt : (Iterable<Triple>) prompts) {
                        promptTexts.add((String) prompt.getThird());
                    }
                    MutableIntState selectedStep = this.$selectedTab$delegate;
                    int step = 0;
                    // There are prompts.size() + 1 steps, with "Evidence" first, as page 0 shows it. With no
                    // prompts there is a single step at index 0.
                    for (Object stepItem : CollectionsKt.plus(evidenceStep, promptTexts)) {
                        int nextStep = step + 1;
                        if (step < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String stepLabel = (String) stepItem;
                        QuestStyles stepStyles = QuestStyles.INSTANCE;
                        long stepTextSize = TextUnitKt.getSp(12.5d);
                        // The current step is coloured surfaceColor, earlier steps successColor
                        // and later steps surfaceMutedColor. For example, with step 2 selected,
                        // "Evidence" and step 1 are success-coloured, step 2 is surface-coloured,
                        // and step 3 onward is muted.
                        long stepColor = step == selectedStep.getIntValue() ? QuestStyles.surfaceColor : step < selectedStep.getIntValue() ? QuestStyles.successColor : QuestStyles.surfaceMutedColor;
                        int currentStep = selectedStep.getIntValue();
                        stepStyles.getClass();
                        // Only the current step's label is emphasized; all others use
                        // FontWeight.regular.
                        TextComposable.text(stepLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(stepStyles, stepTextSize, stepColor, step == currentStep ? FontWeight.emphasized : FontWeight.regular, 0L, 0L, 24), composer2, 0, 0, 65534);
                        step = nextStep;
                    }
                    // These calls close, in order, the step loop's replace group, the steps row
                    // and the top bar row.
                    composer2.endReplaceGroup();
                    composer2.endNode();
                    ContentBox.spacer(rowArea.weight(modifierCompanion, 1.0f, true), composer2, 0);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 44), composer2, 6);
                    composer2.endNode();
                    // This weighted spacer takes all free column height, so the panel below sits
                    // at the bottom of the screen.
                    ContentBox.spacer(columnArea.weight(modifierCompanion, 1.0f, true), composer2, 0);
                    Modifier panelModifier = androidx.compose.foundation.layout.a_2.l(RoomKit.roomGlass(androidx.compose.foundation.layout.c_2.j(0.0f, 640, 1, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.l(modifierCompanion, 10), 1.0f)), null, 0.5f, null, composer2, 390, 5), 20);
                    MeasurePolicy panelPolicy = ColumnLayout.policy(Arrangements.columnDefault, columnAlignment2, composer2, 0);
                    int currentCompositeKeyHash12 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap12 = composer2.getCurrentCompositionLocalMap();
                    Modifier panelNodeModifier = ComposedModifierKt.materializeModifier(composer2, panelModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory4 = NodeSetters.factory;
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory4);
                    } else {
                        composer2.useNode();
                    }
                    Composer panelUpdater = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(panelUpdater, panelPolicy, NodeSetters.setPolicy);
                    Updater.set_impl_2(panelUpdater, currentCompositionLocalMap12, NodeSetters.setLocals);
                    Function2 setKeyHash3 = NodeSetters.setKeyHash;
                    if (panelUpdater.getInserting() || !Intrinsics.areEqual(panelUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash12))) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash12, panelUpdater, currentCompositeKeyHash12, setKeyHash3);
                    }
                    Updater.set_impl_2(panelUpdater, panelNodeModifier, NodeSetters.setModifier);
                    // A null Evidence leaves the label as "THIS WEEK". A value of another type
                    // fails this cast.
                    Evidence evidence = (Evidence) mutableState.getValue();
                    String rangeText = "THIS WEEK";
                    if (evidence != null) {
                        // parseMonthDay returns a Pair of a day number and a month String for each
                        // end of the range.
                        kotlin.Pair fromParts = TribunalRoomKt.parseMonthDay(evidence.from);
                        int fromDay = ((Number) fromParts.getFirst()).intValue();
                        String fromMonth = (String) fromParts.getSecond();
                        kotlin.Pair toParts = TribunalRoomKt.parseMonthDay(evidence.to);
                        int toDay = ((Number) toParts.getFirst()).intValue();
                        String toMonth = (String) toParts.getSecond();
                        // For a range within one month, the days share one month. For example, (3,
                        // "Mar") to (9, "Mar") gives "3 – 9 Mar". For different months, such as
                        // (28, "Feb") to (3, "Mar"), the builder holds "28 Feb – 3", and
                        // Strings.appendAndBuild is given " " and "Mar".
                        rangeText = Intrinsics.areEqual(fromMonth, toMonth) ? fromDay + " – " + toDay + " " + toMonth : Strings.appendAndBuild(new StringBuilder().append(fromDay).append(" ").append(fromMonth).append(" – ").append(toDay), " ", toMonth);
                    }
                    // The panel heading is "TRIBUNAL · " joined with the range text, drawn in the
                    // section label style.
                    TextComposable.text(Strings.join("TRIBUNAL · ", rangeText), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.sectionLabelStyle(QuestStyles.INSTANCE), composer2, 0, 0, 65534);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 12), composer2, 6);
                    // The selected step, boxed, is the AnimatedContent target. Each change to the
                    // step state animates from the old page to the new one.
                    Integer selectedIndex = Integer.valueOf(this.$selectedTab$delegate.getIntValue());
                    composer2.startReplaceGroup(-707863050);
                    // The transition spec, SessionLambda(7), has no key. It is remembered once and
                    // reused on every pass.
                    Object pageRemembered = composer2.rememberedValue();
                    if (pageRemembered == Composer.Companion.getEmpty()) {
                        pageRemembered = new SessionLambda(7);
                        composer2.updateRememberedValue(pageRemembered);
                    }
                    composer2.endReplaceGroup();
                    // The page content lambda is remembered under its own key with tracking
                    // enabled. It receives the current Evidence and every field, with the scope,
                    // quest and list cast to their types here, so a wrong type fails on this line.
                    androidx.compose.animation.AnimatedContentKt.AnimatedContent(selectedIndex, null, (Function1) pageRemembered, null, "stand", null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.rememberComposableLambda(1312659867, true, new ScreenContentLambda(evidence, this.$onOpenKeypad, (CoroutineScope) this.$isDefaultApp, this.$initialAppState, (SystemQuest) this.$keyboardArrowUp, this.$recents$delegate, this.$selectedTab$delegate, (SnapshotStateList) this.$sharedState, this.$dialQuery$delegate, this.$recentsState), composer2, 54), composer2, 1597824, 42);
                    // Easing.endNodeTracing's boolean result decides whether the trace section
                    // started at the top of this branch is ended.
                    if (Easing.endNodeTracing(composer2)) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
                break;
        }
        // Both branches, skipped or not, finish here and return Unit.INSTANCE, since the screen is
        // produced only through the composer.
        return Unit.INSTANCE;
    }
}
