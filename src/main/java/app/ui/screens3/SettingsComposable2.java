/*
 * Draws five unrelated pieces of UI as composable lambdas. Each constructor fixes kind from 0 to 4
 * and stores its typed arguments in the same five generic fields, and invoke casts them back for
 * that kind. Every branch follows one pattern: skip when the composer allows it, open a trace
 * section if tracing is on, remember click handlers keyed on the inputs they capture, then emit
 * the UI. The branches draw an email row with an optional remove button, a topic verses screen,
 * the themed app content, a pairing dialog driven by a status string, and an update stage with a
 * window effect.
 */
package app.ui.screens3;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import actions.DismissAction;
import animation.ApproveAction;
import app.animation.RiteAction;
import app.compose.util.RebuildScreenKt;
import app.chart.ArtImageKt;
import app.coach.ScreenStateAction;
import app.ui.components3.ParentWindowEffect;
import app.dashboard.AssistantViewModel;
import app.ui3.AppContentLambda;
import app.scene3.GlassDrawing;
import app.ui.screens.TaskScreenKt;
import app.theme.AppFonts;
import app.theme.GreatSageTheme;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import global.tar.greatsage.data.SageSettings;
import global.tar.greatsage.data.SettingsRepository;
import global.tar.greatsage.ui.MainActivity;

import java.util.List;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class SettingsComposable2 implements Function2 {
    /**
     * Chosen by the constructor and never changed. invoke switches on it, and any value other than
     * 0 to 3 falls into the update stage branch.
     */
    public final int kind;
    /**
     * Holds the email address in kind 0, the topic passed to the verses screen in kind 1, the
     * first string handed to the app content in kind 2, the pairing link in kind 3 and the title
     * for the update stage in kind 4.
     */
    public final String title;
    /**
     * Holds a CoroutineScope in kinds 0 and 3, an AssistantViewModel in kind 1, a
     * SettingsRepository in kind 2 and the List of stages in kind 4.
     */
    public final Object target;
    /**
     * Holds a Context in kinds 0 and 3, a MutableState in kind 1, the MainActivity in kind 2 and
     * the MutableIntState step index in kind 4.
     */
    public final Object context;
    /**
     * Despite its name this is not always a function. It holds a Y7.s_2 in kind 0, a MutableState
     * in kinds 1 and 4, a String in kind 2 and the close Function0 in kind 3.
     */
    public final Object callback;
    /**
     * Holds a MutableState in kinds 0, 1, 3 and 4, and a String in kind 2.
     */
    public final Object extra;

    /**
     * Builds the kind 2 lambda, which themes the app from saved settings and shows its content.
     * Both callback and extra hold strings here, not functions or states.
     */
    public SettingsComposable2(SettingsRepository settingsRepository, MainActivity mainActivity, String title, String callback, String extra) {
        this.kind = 2;
        this.target = settingsRepository;
        this.context = mainActivity;
        this.title = title;
        this.callback = callback;
        this.extra = extra;
    }

    /**
     * Builds the kind 1 lambda for the topic verses screen. The three states are split over the
     * extra, context and callback fields.
     */
    public SettingsComposable2(String title, AssistantViewModel viewModel, MutableState extra, MutableState context, MutableState callback) {
        this.kind = 1;
        this.title = title;
        this.target = viewModel;
        this.extra = extra;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Builds the kind 0 lambda for one email row. The client goes into callback and the list of
     * addresses into extra.
     */
    public SettingsComposable2(kotlinx.coroutines.CoroutineScope coroutineScope, Y7.s_2 client, Context context, MutableState mutableState, String str) {
        this.kind = 0;
        this.title = str;
        this.target = coroutineScope;
        this.context = context;
        this.callback = client;
        this.extra = mutableState;
    }

    /**
     * Builds the kind 3 lambda for the pairing dialog. The pairing status state goes into extra,
     * the link into title and the close function into callback.
     */
    public SettingsComposable2(MutableState mutableState, kotlinx.coroutines.CoroutineScope coroutineScope, String str, Context context, Function0 function0) {
        this.kind = 3;
        this.extra = mutableState;
        this.target = coroutineScope;
        this.title = str;
        this.context = context;
        this.callback = function0;
    }

    /**
     * Builds the kind 4 lambda for the update stage. The step index state goes into context and
     * the two boolean states into extra and callback.
     */
    public SettingsComposable2(String str, List list, MutableIntState mutableIntState, MutableState extra, MutableState callback) {
        this.kind = 4;
        this.title = str;
        this.target = list;
        this.context = mutableIntState;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * The first argument is the Composer and the second the boxed changed flags. Each branch reads
     * the fields into locals, casts them to that kind's types and returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        boolean changed;
        boolean darkTheme;
        int kind = this.kind;
        String title = this.title;
        Object targetValue = this.target;
        Object contextValue = this.context;
        Object callbackValue = this.callback;
        Object extraValue = this.extra;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                int changedFlags = ((Number) flagsObject).intValue();
                // When the two low flag bits equal 2 and the composer reports skipping, the row is
                // left as is through skipToGroupEnd. For example, flags 6 gives 6 & 3 = 2 and may
                // skip, while flags 3 gives 3 and always redraws.
                if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
                    // The trace section opens only while tracing is active, so the key and label
                    // cost nothing otherwise.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1912403861, changedFlags, -1,
                                "global.tar.greatsage.ui.screens.EmailManagerSection.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:1445)");
                    }
                    androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(baseModifier, 16, 12);
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    String email = title;
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) targetValue;
                    Context context = (Context) contextValue;
                    Y7.s_2 client = (Y7.s_2) callbackValue;
                    MutableState addresses = (MutableState) extraValue;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    // The key hash, composition locals and materialized modifier are gathered
                    // before the node starts, because the updater below writes them onto that
                    // node.
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, rowModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // A layout node needs an applier. createNode builds the node on first
                    // insertion, and useNode reuses the existing one on recomposition.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer rowUpdater = Updater.constructor_impl(composer);
                    Updater.set_impl_2(rowUpdater, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(rowUpdater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, which saves a redundant update on every recomposition.
                    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), keyHash)) {
                        L0.L_2.u(keyHash, rowUpdater, keyHash, setHash);
                    }
                    Updater.set_impl_2(rowUpdater, materialized, ComposeUiNode.Companion.getSetModifier());
                    e0.s0 rowScope = e0.s0.a;
                    long emailSize = TextUnitKt.getSp(13);
                    ThemeColors.INSTANCE.getClass();
                    long emailColor = ThemeColors.activeScheme.text;
                    w0.u3_2.b(email, rowScope.a(baseModifier, 1.0f, true), emailColor, emailSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                    composer.startReplaceGroup(1313797317);
                    ProvidableCompositionLocal settingsLocal = SettingsScreenKt.settingsLocal;
                    // The remove button shows only while the address list holds more than one
                    // entry, so the last address cannot be removed. With one address the row shows
                    // only the email. With two addresses each row also shows "x".
                    if (((List) addresses.getValue()).size() > 1) {
                        long removeSize = TextUnitKt.getSp(14);
                        long removeColor = ThemeColors.activeScheme.textSecondary;
                        composer.startReplaceGroup(1313802871);
                        // Uses | rather than ||, so every changed or changedInstance call runs and
                        // records its input even after one returns true.
                        boolean removeInvalid = composer.changedInstance(scope) | composer.changedInstance(context) | composer.changed(email) | composer.changedInstance(client);
                        Object removeValue = composer.rememberedValue();
                        // A new ActionHandler is built only when one of those inputs changed or
                        // nothing has been remembered yet. Otherwise the same instance is reused,
                        // so the clickable gets a stable callback.
                        if (removeInvalid || removeValue == Composer.Companion.getEmpty()) {
                            removeValue = new ActionHandler(scope, client, context, addresses, email);
                            composer.updateRememberedValue(removeValue);
                        }
                        Function0 onRemove = (Function0) removeValue;
                        composer.endReplaceGroup();
                        w0.u3_2.b("x", androidx.compose.foundation.a_2.g(baseModifier, false, null, onRemove, 7), removeColor, removeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
                    }
                    if (L0.L_2.w(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                int changedFlags2 = ((Number) flagsObject).intValue();
                if ((changedFlags2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1011335692, changedFlags2, -1,
                                "global.tar.greatsage.ui.GreatSageApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GreatSageApp.kt:650)");
                    }
                    // The dismiss action is remembered with no keys, so it is built once from the
                    // extra state and reused on every later recomposition.
                    composer2.startReplaceGroup(1899826954);
                    Object dismissValue = composer2.rememberedValue();
                    if (dismissValue == Composer.Companion.getEmpty()) {
                        dismissValue = new ScreenStateAction((MutableState) extraValue, 25);
                        composer2.updateRememberedValue(dismissValue);
                    }
                    Function0 onDismiss = (Function0) dismissValue;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(1899829030);
                    // The verse click handler is rebuilt only when the topic string changes. The
                    // two states it captures are not part of that check.
                    boolean titleChanged = composer2.changed(title);
                    Object resultValue = composer2.rememberedValue();
                    if ((titleChanged) || resultValue == Composer.Companion.getEmpty()) {
                        resultValue = new TopicVerseClick(title, (MutableState) contextValue, (MutableState) callbackValue, 5);
                        composer2.updateRememberedValue(resultValue);
                    }
                    composer2.endReplaceGroup();
                    // The screen gets the topic, the view model cast from target, the remembered
                    // dismiss action and the click handler.
                    TopicVersesKt.TopicVersesScreen(title, (AssistantViewModel) targetValue, onDismiss, (Function1) resultValue, null, composer2, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObject;
                int changedFlags3 = ((Number) flagsObject).intValue();
                if ((changedFlags3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-786380086, changedFlags3, -1,
                                "global.tar.greatsage.ui.MainActivity.handleIntent.<anonymous> (MainActivity.kt:126)");
                    }
                    // Collecting the repository's settings as Compose state means a saved change
                    // to the theme mode recomposes this branch with the new value.
                    State settingsState = SnapshotStateKt.collectAsState(((SettingsRepository) targetValue).getSettings(), null, composer3, 0, 1);
                    boolean systemDark = TaskScreenKt.isDarkTheme(composer3);
                    String themeMode = ((SageSettings) settingsState.getValue()).getThemeMode();
                    // "dark" forces a dark theme and "light" a light one. Any other mode,
                    // including null, follows isDarkTheme. For example, a mode of "system" gives
                    // whatever the system reports.
                    if (!Intrinsics.areEqual(themeMode, "dark")) {
                        if (Intrinsics.areEqual(themeMode, "light")) {
                            darkTheme = false;
                        } else {
                            darkTheme = systemDark;
                        }
                    } else {
                        darkTheme = true;
                    }
                    MainActivity mainActivity = (MainActivity) contextValue;
                    // The content lambda is remembered so the theme does not get a new lambda on
                    // each recomposition. It receives the activity, its intentState, and the
                    // title, callback and extra strings.
                    GreatSageTheme.GreatSageTheme(darkTheme, ComposableLambdaKt.rememberComposableLambda(-263869940, true, new AppContentLambda(mainActivity, mainActivity.intentState, title, (String) callbackValue, (String) extraValue, 1), composer3, 54), composer3, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObject;
                int changedFlags4 = ((Number) flagsObject).intValue();
                if ((changedFlags4 & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1638254591, changedFlags4, -1,
                                "global.tar.greatsage.ui.components.PairLinkDialog.<anonymous> (PairComputer.kt:242)");
                    }
                    androidx.compose.ui.Modifier.Companion dialogModifier = androidx.compose.ui.Modifier.Companion;
                    // Also used later as the first size passed for the Not now button, so the
                    // button's spacing changes whenever the card's corners change.
                    float cornerSize = 18;
                    androidx.compose.foundation.shape.RoundedCornerShape cardShape = m0.f_2.b(cornerSize);
                    androidx.compose.ui.Modifier cardModifier = androidx.compose.foundation.layout.a_2.l(GlassDrawing.glassSurface(dialogModifier, cardShape, null, 0.0f, 0.0f, composer4, 6, 30), 26);
                    androidx.compose.ui.Alignment.Horizontal columnAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    MutableState pairState = (MutableState) extraValue;
                    kotlinx.coroutines.CoroutineScope pairScope = (kotlinx.coroutines.CoroutineScope) targetValue;
                    String pairLink = title;
                    Context pairContext = (Context) contextValue;
                    Function0 onClose = (Function0) callbackValue;
                    // The card is a column with its children centred horizontally. It is set up
                    // the same way as the email row, with its own key hash and materialized
                    // modifier.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), columnAlignment, composer4, 48);
                    int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer4, 0);
                    CompositionLocalMap columnLocals = composer4.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnMaterialized = z0.a_2.d(composer4, cardModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 dialogNodeFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer4.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(dialogNodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    Composer columnUpdater = Updater.constructor_impl(composer4);
                    kotlin.jvm.functions.Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set_impl_2(columnUpdater, columnPolicy, setPolicy);
                    kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set_impl_2(columnUpdater, columnLocals, setLocals);
                    kotlin.jvm.functions.Function2 setCompositeHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                        L0.L_2.u(columnHash, columnUpdater, columnHash, setCompositeHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set_impl_2(columnUpdater, columnMaterialized, setModifier);
                    androidx.compose.ui.graphics.painter.Painter linkIcon = ArtImageKt.artPainter(2131231158, 0, composer4);
                    long accentColor = G0.v_2.d;
                    w0.k1_2.a(linkIcon, null, androidx.compose.foundation.layout.c_2.o(dialogModifier, 52), accentColor, composer4, 3504, 0);
                    // The status string comes from the pair state. The checks below treat it as
                    // null, "busy", or text starting with "linked:" or "error:".
                    String status = (String) com.google.mediapipe.tasks.components.containers.a_2.k(dialogModifier, 16, composer4, 6, pairState);
                    String heading;
                    // A "linked:" prefix gives the heading "Linked" and an "error:" prefix gives
                    // "That didn't work". Null, "busy" and anything else show the pairing
                    // question.
                    if (status == null || !kotlin.text.StringsKt.startsWith(status, "linked:", false)) {
                        if (status == null || !kotlin.text.StringsKt.startsWith(status, "error:", false)) {
                            heading = "Pair Hexahedral AI?";
                        } else {
                            heading = "That didn't work";
                        }
                    } else {
                        heading = "Linked";
                    }
                    androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.family;
                    androidx.compose.ui.text.font.FontWeight headingWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                    w0.u3_2.b(heading, null, accentColor, TextUnitKt.getSp(20), null, headingWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 1772928, 0, 130962);
                    String message;
                    // The message is built from the status. "linked:Laptop" becomes "Laptop can
                    // see your sessions now. Go back to it.", and "error:timeout" shows just
                    // "timeout". Other statuses show the fixed explanation.
                    if (status == null || !kotlin.text.StringsKt.startsWith(status, "linked:", false)) {
                        if (status == null || !kotlin.text.StringsKt.startsWith(status, "error:", false)) {
                            message = "It will see your laptop's and the server's sessions, as Sage does.";
                        } else {
                            message = kotlin.text.StringsKt.removePrefix(status, "error:");
                        }
                    } else {
                        message = kotlin.text.StringsKt.removePrefix(status, "linked:").concat(" can see your sessions now. Go back to it.");
                    }
                    long messageSize = TextUnitKt.getSp(13);
                    ThemeColors.INSTANCE.getClass();
                    long messageColor = ThemeColors.activeScheme.textSecondary;
                    w0.u3_2.b(message, androidx.compose.foundation.layout.a_2.p(dialogModifier, 0.0f, 8, 0.0f, 0.0f, 13), messageColor, messageSize, null, null, fontFamily, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer4, 1575984, 0, 130480);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(dialogModifier, 20), composer4, 6);
                    // The buttons sit in a row built with the same node constructor and the same
                    // setter functions fetched for the card column.
                    androidx.compose.ui.layout.MeasurePolicy buttonRowPolicy = e0.p0_2.b(e0.m_2.h(10), androidx.compose.ui.Alignment.Companion.getTop(), composer4, 6);
                    int buttonRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer4, 0);
                    CompositionLocalMap buttonRowLocals = composer4.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier buttonRowMaterialized = z0.a_2.d(composer4, dialogModifier);
                    if (composer4.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(dialogNodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    Composer buttonRowUpdater = app.text2.Strings.setUpNode(composer4, buttonRowPolicy, setPolicy, buttonRowLocals, setLocals);
                    if (buttonRowUpdater.getInserting() || !Intrinsics.areEqual(buttonRowUpdater.rememberedValue(), buttonRowHash)) {
                        L0.L_2.u(buttonRowHash, buttonRowUpdater, buttonRowHash, setCompositeHash);
                    }
                    Updater.set_impl_2(buttonRowUpdater, buttonRowMaterialized, setModifier);
                    androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                    // Before linking, the row offers Not now and Approve. Once the status starts
                    // with "linked:", it shows only Done. Each branch opens its own replace group,
                    // so switching between them swaps the group cleanly.
                    if (status == null || !kotlin.text.StringsKt.startsWith(status, "linked:", false)) {
                        composer4.startReplaceGroup(2005901286);
                        long notNowSize = TextUnitKt.getSp(14);
                        long notNowColor = ThemeColors.activeScheme.textSecondary;
                        float buttonRadius = 99;
                        androidx.compose.ui.Modifier notNowClip = ClipKt.clip(dialogModifier, m0.f_2.b(buttonRadius));
                        composer4.startReplaceGroup(-1043667285);
                        // Remembered once with no keys, so the dismiss action keeps wrapping the
                        // close function it was first built with.
                        Object notNowValue = composer4.rememberedValue();
                        if (notNowValue == Composer.Companion.getEmpty()) {
                            notNowValue = new DismissAction(onClose, 7);
                            composer4.updateRememberedValue(notNowValue);
                        }
                        Function0 onNotNow = (Function0) notNowValue;
                        composer4.endReplaceGroup();
                        androidx.compose.ui.Modifier notNowClickable = androidx.compose.foundation.a_2.g(notNowClip, false, null, onNotNow, 7);
                        float buttonPadding = 11;
                        w0.u3_2.b("Not now", androidx.compose.foundation.layout.a_2.m(notNowClickable, cornerSize, buttonPadding), notNowColor, notNowSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 1575942, 0, 130992);
                        String approveLabel;
                        // While the status is exactly "busy", the label reads "Pairing…". The
                        // click is disabled for that same status, so a second pairing cannot start
                        // mid-request.
                        if (Intrinsics.areEqual(status, "busy")) {
                            approveLabel = "Pairing\u2026";
                        } else {
                            approveLabel = "Approve";
                        }
                        long approveSize = TextUnitKt.getSp(14);
                        long approveColor = G0.v_2.b;
                        androidx.compose.ui.Modifier approveBackground = androidx.compose.foundation.a_2.b(ClipKt.clip(dialogModifier, m0.f_2.b(buttonRadius)), accentColor, rectangle);
                        boolean approveEnabled = !Intrinsics.areEqual(status, "busy");
                        composer4.startReplaceGroup(-1043656659);
                        // The approve handler is rebuilt when the pair state, scope, link or
                        // context changes. The | operator keeps every input recorded.
                        changed = composer4.changed(pairState) | composer4.changedInstance(pairScope) | composer4.changed(pairLink) | composer4.changedInstance(pairContext);
                        Object approveValue = composer4.rememberedValue();
                        if ((changed) || approveValue == Composer.Companion.getEmpty()) {
                            approveValue = new ApproveAction(pairScope, pairState, pairLink, pairContext, 2);
                            composer4.updateRememberedValue(approveValue);
                        }
                        Function0 onApprove = (Function0) approveValue;
                        composer4.endReplaceGroup();
                        w0.u3_2.b(approveLabel, androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.g(approveBackground, approveEnabled, null, onApprove, 6), 22, buttonPadding), approveColor, approveSize, null, headingWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 1772928, 0, 130960);
                        composer4.endReplaceGroup();
                    } else {
                        // Done uses the same pill look as Approve and closes the dialog through a
                        // remembered dismiss action.
                        composer4.startReplaceGroup(2005604678);
                        long doneSize = TextUnitKt.getSp(14);
                        long doneColor = G0.v_2.b;
                        androidx.compose.ui.Modifier doneBackground = androidx.compose.foundation.a_2.b(ClipKt.clip(dialogModifier, m0.f_2.b(99)), accentColor, rectangle);
                        composer4.startReplaceGroup(-1043675093);
                        Object doneValue = composer4.rememberedValue();
                        if (doneValue == Composer.Companion.getEmpty()) {
                            doneValue = new DismissAction(onClose, 6);
                            composer4.updateRememberedValue(doneValue);
                        }
                        Function0 onDone = (Function0) doneValue;
                        composer4.endReplaceGroup();
                        w0.u3_2.b("Done", androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.g(doneBackground, false, null, onDone, 7), 22, 11), doneColor, doneSize, null, headingWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 1772934, 0, 130960);
                        composer4.endReplaceGroup();
                    }
                    if (q0.i_2.u(composer4)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) composerObject;
                int changedFlags5 = ((Number) flagsObject).intValue();
                if ((changedFlags5 & 3) != 2 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1479219263, changedFlags5, -1,
                                "global.tar.greatsage.ui.components.UpdateCeremony.<anonymous> (UpdateCeremony.kt:142)");
                    }
                    // Reading LocalView gives the Android View hosting this composition, which the
                    // window effect needs.
                    View view = composer5.consume(AndroidCompositionLocals_androidKt.getLocalView());
                    composer5.startReplaceGroup(30880779);
                    // The effect object is rebuilt only for a new view instance. LaunchedEffect is
                    // keyed on the same view, so it restarts only when the host view changes.
                    changed = composer5.changedInstance(view);
                    Object effectValue = composer5.rememberedValue();
                    if ((changed) || effectValue == Composer.Companion.getEmpty()) {
                        effectValue = new ParentWindowEffect(view, null);
                        composer5.updateRememberedValue(effectValue);
                    }
                    composer5.endReplaceGroup();
                    EffectsKt.LaunchedEffect(view, (Function2) effectValue, composer5, 0);
                    // Reading the step index and both states during composition subscribes this
                    // branch, so changing any of them recomposes the stage.
                    int stepIndex = ((MutableIntState) contextValue).getIntValue();
                    MutableState extraState = (MutableState) extraValue;
                    // The cast and unboxing need the state to hold a non-null Boolean. A null
                    // value throws NullPointerException.
                    boolean extraFlag = (Boolean) extraState.getValue();
                    MutableState callbackState = (MutableState) callbackValue;
                    boolean callbackFlag = (Boolean) callbackState.getValue();
                    composer5.startReplaceGroup(30886671);
                    Object resetValue = composer5.rememberedValue();
                    // The reset action captures the two boolean states. It is remembered with no
                    // keys, so it is built once and reused.
                    if (resetValue == Composer.Companion.getEmpty()) {
                        resetValue = new ResetStateAction2(extraState, callbackState, 13);
                        composer5.updateRememberedValue(resetValue);
                    }
                    composer5.endReplaceGroup();
                    // The stage gets the title, the stage list, the current step, both flags and
                    // the reset action.
                    RebuildScreenKt.updateStage(title, (List) targetValue, stepIndex, extraFlag, callbackFlag, (Function0) resetValue, composer5, 196608);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
