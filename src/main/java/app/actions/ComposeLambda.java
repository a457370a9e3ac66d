/*
 * Draws one small piece of Compose UI, chosen by an integer kind, from a single captured object.
 * The caller builds a ComposeLambda with an object and a kind and hands it to Compose as a
 * two-argument content function. Compose then calls invoke with its Composer and a changed
 * bitmask. invoke switches on kind, casts the captured object to the type that branch expects and
 * composes that branch's content. Kind 21 is delegated to renderVoiceButton, and every kind with
 * no case of its own falls to the default branch, which treats the captured object as a
 * SubtleNotification.
 */
package app.actions;

import app.call.SageCall;
import app.call.CallIsland;
import app.callbacks.ActivityLambda;
import app.chart.IconDrawScope;
import app.chart.ColorPalette;
import app.ui.components3.LazyIcons;
import app.ui.components3.Icons;
import app.ui.theme.SageShapes;
import app.components.ServerInfo;
import app.layout.Spacers;
import app.ui.components3.SubtleNotification;
import app.ui.evolution.EvolutionSheet;
import app.ui.evolution.EvoKitKt;
import app.reader.PartnerView;
import app.overlay.SageOverlayManager;
import app.gallery.MuseumScreenKt;
import app.ui.screens3.EntryDetailAction;
import app.ui.screens3.ComposableLambdaCache;
import app.ui.screens3.Language;
import app.ui.screens3.ComposableSingletons4;
import app.dashboard.SageViewModel3;
import app.dashboard.FocusViewModel;
import app.dashboard.GalleryViewModel;
import app.dashboard.QueuedChat;
import app.state.SettingsState;
import app.dashboard.CatalogViewModel;
import app.animation.QuestIcons;
import app.theme.ThemeColors;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.voice.VoiceEnrollment;
import app.widget.LoftWidgets;
import app.widget.RoomItem;
import app.widget.Widgets;

import G0.v_2;

import L0.L_2;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;

import e0.p0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import e0.s0;

import androidx.compose.ui.text.TextStyle;

import global.tar.greatsage.R;
import global.tar.greatsage.data.FileResult;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.service.KitsuneWakeActivity;
import global.tar.greatsage.service.LockSageActivity;

import kotlin.Unit;

import java.util.Locale;


import w0.k1_2;
import w0.u3_2;
import w0.v1_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.text2.Strings;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * One class stands in for many content functions: a (captured, kind) pair picks both the data and
 * the UI, so each kind has a fixed expected type for captured and a mismatch fails with a
 * ClassCastException on first composition.
 */
public final class ComposeLambda implements kotlin.jvm.functions.Function2 {

    /**
     * The only input data for every branch, held as Object and cast per kind, for example to
     * FileResult for kind 1, Language for kind 6, a Function0 for kind 5 or a nullable SageCall
     * for kind 9.
     */
    public final Object captured;

    /**
     * Selects the branch in invoke; values 0 to 21 have dedicated handling, and any other value,
     * negative ones included, runs the default notification branch.
     */
    public final int kind;

    /**
     * Stores both values unchanged; neither is validated, so a wrong pairing only shows up when
     * invoke runs.
     */
    public ComposeLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Compose passes the Composer as the first argument and the changed flags as a boxed Number
     * second; each branch unboxes both before use and always returns Unit.INSTANCE, since the
     * Function2 contract requires a result.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fetched once so every branch can return the same Unit value without repeating the
        // lookup.
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        // The switch is the whole dispatch; adding a kind means adding a case here and making sure
        // callers pass the matching captured type.
        switch (this.kind) {
            // Kind 0 expects captured to be an FxEffect and hands it straight to
            // FxEffectKt.FxEffectLayer.
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the low two bits of changed equal 2 and the composer reports it may skip,
                // the previous output is kept and nothing below runs; every branch repeats this
                // same check before doing any work.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The trace start and end calls are each guarded by isTraceInProgress and wrap
                    // the branch's content, so the integer key and label mark this group in a
                    // trace only when tracing is on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1088868604, changed, -1, "global.tar.greatsage.ui.overlay.SageFxOverlay.play.<anonymous>.<anonymous>.<anonymous> (SageFxOverlay.kt:146)");
                    }
                    // The cast happens only on the non-skipping path, so a wrong captured type
                    // surfaces only when this content is really composed.
                    FxEffect effect = (FxEffect) captured;
                    FxEffectKt.FxEffectLayer(effect, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 1 expects a FileResult and lays out a row with a tinted format badge, a
            // weighted title column and a trailing download icon.
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1437622208, changed, -1, "global.tar.greatsage.ui.screens.FileDownloadCards.<anonymous>.<anonymous> (ChatScreen.kt:1392)");
                    }
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    // The same value 12 feeds both the row padding on the next line and the
                    // arrangement spacing built from it, so changing it changes both.
                    float spacing = 12;
                    androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.l(modifier, spacing);
                    androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = e0.m_2.h(spacing);
                    // Every text and color choice below reads from this one FileResult: its format
                    // drives the badge color, icon description and second line, and its title
                    // fills the first line.
                    FileResult fileResult = (FileResult) captured;
                    // Row: format badge, title column, download icon
                    MeasurePolicy rowPolicy = p0_2.b(arrangement, centerVertically, composer, 54);
                    // Each layout node records the current composite key hash and composition
                    // locals before it is created, so they are captured for the node about to be
                    // emitted.
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, padded);
                    kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    // Guards node emission; if the composer has no applier the invalidApplier call
                    // is made before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Begins the row node; every startReusableNode here must be matched by an
                    // endNode, and nested ones must close in reverse order.
                    composer.startReusableNode();
                    // On the first composition a new node is built with the shared constructor; on
                    // later passes the existing node is reused and only its properties are
                    // updated.
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // The row's properties are set in a fixed order through this updater: measure
                    // policy, resolved composition locals, composite key hash and finally the
                    // modifier.
                    Composer rowUpdater = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set_impl_2(rowUpdater, rowLocalMap, setLocalMap);
                    kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, which avoids rewriting it on every
                    // recomposition.
                    if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                        L_2.u(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set_impl_2(rowUpdater, rowModifier, setModifier);
                    // Kept so the title column can later be given a weight of 1.0 inside this row.
                    s0 rowScope = s0.a;
                    // Locale.ROOT keeps the lowercasing independent of the device language, so a
                    // format of "PDF" always becomes "pdf" and the string checks on the next line
                    // still match.
                    String lowerCase = fileResult.getFormat().toLowerCase(Locale.ROOT);
                    int formatHash = lowerCase.hashCode();
                    // The nested ternary is a string switch by hash followed by an equals check,
                    // so a hash collision still falls back to muted. For example "md" hashes to
                    // 109*31+100 = 3479 and gets colorMarkdown, "csv" gives 98822 and colorCsv,
                    // "pdf" gives 110834 and colorPdf, and any other format, such as "txt", gets
                    // the muted color.
                    long formatColor = formatHash != 3479 ? formatHash != 98822 ? (formatHash == 110834 && lowerCase.equals("pdf")) ? ThemeColors.activeScheme.colorPdf : ThemeColors.activeScheme.muted : !lowerCase.equals("csv") ? ThemeColors.activeScheme.muted : ThemeColors.activeScheme.colorCsv : !lowerCase.equals("md") ? ThemeColors.activeScheme.muted : ThemeColors.activeScheme.colorMarkdown;
                    // The badge modifier is built from the bare modifier with 40, separate from
                    // the padded row modifier, so the row padding is not applied to the badge
                    // itself.
                    androidx.compose.ui.Modifier badgeSize = androidx.compose.foundation.layout.c_2.o(modifier, 40);
                    // The badge background is derived from the same format color with a 0.15F
                    // factor, so badge and icon stay in the same hue for each format.
                    long badgeTint = v_2.c(formatColor, 0.15F);
                    // The tinted badge modifier also takes SageShapes.iconShape for its shape.
                    androidx.compose.ui.Modifier badge = androidx.compose.foundation.a_2.b(badgeSize, badgeTint, SageShapes.iconShape);
                    // The badge box uses center alignment, so the document icon sits in the middle
                    // of the badge.
                    MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier boxModifier = z0.a_2.d(composer, badge);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // The box node receives its own policy and locals along with the row's
                    // setters; the updater it returns is then used for the key hash check and the
                    // modifier, as the row's was.
                    Composer boxUpdater = Strings.setUpNode(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap);
                    if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                        L_2.u(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(boxUpdater, boxModifier, setModifier);
                    // The icon is read from a lazily held value on each composition rather than
                    // stored in a field of this class.
                    androidx.compose.ui.graphics.vector.ImageVector documentIcon = (androidx.compose.ui.graphics.vector.ImageVector) LazyIcons.documentIcon.getValue();
                    // The uppercased format serves as the icon's description, for example "PDF"
                    // for a pdf file.
                    String upperCase = fileResult.getFormat().toUpperCase(Locale.ROOT);
                    // The icon is tinted with the same format color computed above, at size 22.
                    k1_2.b(documentIcon, upperCase, androidx.compose.foundation.layout.c_2.o(modifier, 22), formatColor, composer, 384, 0);
                    // Closes the badge box; without it the column that follows would be nested
                    // inside the badge.
                    composer.endNode();
                    // A weight of 1.0 with fill set to true lets the title column take the space
                    // left between the badge and the download icon.
                    androidx.compose.ui.Modifier weighted = rowScope.a(modifier, 1.0F, true);
                    // The column stacks from the top and aligns to the start.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, weighted);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer columnUpdater = app.text2.Strings.setUpNode(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap);
                    if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                        L_2.u(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(columnUpdater, columnModifier, setModifier);
                    // The title goes on the first line of the column, in medium weight at 13 sp
                    // with the foreground ink color.
                    String title = fileResult.getTitle();
                    long titleSize = TextUnitKt.getSp(13);
                    androidx.compose.ui.text.font.FontWeight titleWeight = FontWeight.Companion.getMedium();
                    u3_2.b(title, null, ThemeColors.activeScheme.fgInk, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834);
                    // The format is uppercased a second time here for the second line of the
                    // column, shown smaller in the muted color.
                    String formatLabel = fileResult.getFormat().toUpperCase(Locale.ROOT);
                    u3_2.b(formatLabel, null, ThemeColors.activeScheme.muted, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // Closes the column, so the download icon that follows becomes a sibling of
                    // the column inside the row.
                    composer.endNode();
                    // The download icon is drawn at size 20 in the muted color after the column,
                    // so it sits at the end of the row.
                    k1_2.b(Icons.downloadIcon, "Download", androidx.compose.foundation.layout.c_2.o(modifier, 20), ThemeColors.activeScheme.muted, composer, 432, 0);
                    // Closes the row node opened at the start of this branch; the three endNode
                    // calls mirror the three nodes started.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 2 expects a QueuedChat and shows its content text with padding values 16 and
            // 12, at 14 sp and a line height of 22 sp.
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(74114674, changed, -1, "global.tar.greatsage.ui.screens.QueuedMessage.<anonymous>.<anonymous> (ChatScreen.kt:2284)");
                    }
                    // The content field is read directly with no empty or null check, so an empty
                    // message still produces a padded text area.
                    u3_2.b(((QueuedChat) captured).content, androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.Companion, 16, 12), ThemeColors.activeScheme.fgInk, TextUnitKt.getSp(14), null, null, null, 0L, null, null, TextUnitKt.getSp(22), 0, false, 0, 0, null, null, composer, 3120, 6, 130032);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 3 expects a SageViewModel3 and passes a remembered click action together with a
            // cached content lambda.
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1318160979, changed, -1, "global.tar.greatsage.ui.screens.CurseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurseScreen.kt:204)");
                    }
                    // The replace group gives the remembered lambda below a stable slot of its own
                    // in the composition.
                    composer.startReplaceGroup(-557881862);
                    SageViewModel3 curseState = (SageViewModel3) captured;
                    // changedInstance compares the captured view model with the one seen last
                    // time, so a new view model instance forces a fresh action.
                    boolean stateChanged = composer.changedInstance(curseState);
                    Object onClick = composer.rememberedValue();
                    // A new EntryDetailAction with selector 11 is built only on first composition
                    // or when the view model changed; otherwise the stored instance is reused, so
                    // the click action keeps the same identity across recompositions.
                    if (stateChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new EntryDetailAction(curseState, 11);
                        composer.updateRememberedValue(onClick);
                    }
                    // The remembered slot holds Object, so it is cast back to a no-argument
                    // function before being passed on.
                    kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) onClick;
                    composer.endReplaceGroup();
                    // The click action and the shared ComposableLambdaCache.lambdaItem are passed
                    // on, so only the action varies with the captured view model.
                    v1_2.h(clickAction, null, false, null, null, null, null, null, null, ComposableLambdaCache.lambdaItem, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 4 expects an EvolutionSheet and shows a section titled "Cores" with the hero's
            // OVR value.
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1775413620, changed, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:182)");
                    }
                    // The subtitle is built by string concatenation, so a hero whose ovr is 87
                    // gives "OVR 87".
                    EvoKitKt.SectionTitle("Cores", "OVR " + ((EvolutionSheet) captured).hero.ovr, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 5 expects captured to be a Function0 and uses it directly as the click action,
            // with no remembering, because the captured function is already a stable object.
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(397585600, changed, -1, "global.tar.greatsage.ui.screens.SchedulePage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ScheduleScreen.kt:143)");
                    }
                    // The content comes from a shared singleton lambda, so every kind 5 instance
                    // has the same content and differs only in the action.
                    ComposableLambda buttonContent = ComposableSingletons4.Lambda4;
                    v1_2.h((kotlin.jvm.functions.Function0) captured, null, false, null, null, null, null, null, null, buttonContent, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 6 expects a Language and lays out a row with a code badge, a weighted name
            // column and a trailing select icon.
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1220731957, changed, -1, "global.tar.greatsage.ui.screens.LanguageSelector.<anonymous> (SettingsScreen.kt:1183)");
                    }
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    // The value 16 is used both as the row padding and as the gap passed with the
                    // badge close call, so the two stay equal.
                    float spacing = 16;
                    androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.l(modifier, spacing);
                    androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    // The code, native name and name used below are all read from this one
                    // Language instance.
                    Language option = (Language) captured;
                    // Row: code badge, name column, select icon
                    MeasurePolicy rowPolicy = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, padded);
                    kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer rowUpdater = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set_impl_2(rowUpdater, rowLocalMap, setLocalMap);
                    kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                        L_2.u(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set_impl_2(rowUpdater, rowModifier, setModifier);
                    s0 rowScope = s0.a;
                    // The badge is given size 42 and SageShapes.badgeShape, with no background
                    // tint, unlike the tinted kind 1 badge.
                    androidx.compose.ui.Modifier badgeSize = androidx.compose.foundation.layout.c_2.o(modifier, 42);
                    androidx.compose.ui.Modifier badge = android.support.v4.media.session.b_2.Q(badgeSize, SageShapes.badgeShape);
                    MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier boxModifier = z0.a_2.d(composer, badge);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer boxUpdater = Strings.setUpNode(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap);
                    if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                        L_2.u(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(boxUpdater, boxModifier, setModifier);
                    // Locale.ROOT keeps the uppercasing of the language code the same on every
                    // device, so a code of "en" always becomes "EN".
                    String code = option.code.toUpperCase(Locale.ROOT);
                    // The uppercased code is shown inside the badge in the foreground ink color,
                    // with 13 passed as a size.
                    android.support.v4.media.session.b_2.k(code, null, ThemeColors.activeScheme.fgInk, 13, composer, 3072, 2);
                    // Closes the badge box and adds the gap after it
                    Spacers.closeWithSpacer(composer, modifier, spacing, composer, 6);
                    // As in kind 1, a weight of 1.0 lets the name column fill the space between
                    // the badge and the select icon.
                    androidx.compose.ui.Modifier weighted = rowScope.a(modifier, 1.0F, true);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, weighted);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer columnUpdater = app.text2.Strings.setUpNode(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap);
                    if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                        L_2.u(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(columnUpdater, columnModifier, setModifier);
                    // The native name is the first line, in medium weight at 15 sp with the
                    // foreground ink color.
                    u3_2.b(option.nativeName, null, ThemeColors.activeScheme.fgInk, TextUnitKt.getSp(15), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    // The name is the second line, at 10 sp in the muted color, with an extra text
                    // unit value of 1 sp passed in the slot left as 0L elsewhere.
                    u3_2.b(option.name, null, ThemeColors.activeScheme.muted, TextUnitKt.getSp(10), null, null, null, TextUnitKt.getSp(1), null, null, 0L, 0, false, 0, 0, null, null, composer, 12585984, 0, 130930);
                    // Closes the name column so the select icon becomes a sibling of it inside the
                    // row.
                    composer.endNode();
                    // The select icon is read from its lazy holder and given "Select" as its
                    // description, passing null in the size position that kind 1 fills.
                    k1_2.b((androidx.compose.ui.graphics.vector.ImageVector) LazyIcons.selectIcon.getValue(), "Select", null, ThemeColors.activeScheme.muted, composer, 48, 4);
                    // Closes the row; the badge box was closed earlier by the spacer call, so this
                    // is the last open node of this branch.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 7 expects a VoiceEnrollment and shows one button label chosen from its
            // enrollment state.
            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1450183231, changed, -1, "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:741)");
                    }
                    // The label is "Re-enroll (5 takes)" when the store reports it is enrolled and
                    // "Set up (5 takes)" otherwise, drawn semibold at 13 sp in the button ink
                    // color across the full width.
                    u3_2.b(((VoiceEnrollment) captured).store.isEnrolled() ? "Re-enroll (5 takes)" : "Set up (5 takes)", androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 14), 1.0f), ThemeColors.activeScheme.buttonInk, TextUnitKt.getSp(13), null, FontWeight.Companion.getSemiBold(), null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130512);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 8 expects a SettingsState and renders server info for the repository's HTTP
            // base.
            case 8: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2133913628, changed, -1, "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:838)");
                    }
                    // The base address is read at composition time, so each composition shows
                    // whatever the repository returns at that moment.
                    ServerInfo.render(composer, 0, ((SettingsState) captured).sageRepository.getHttpBase());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 9 expects a SageCall or null, and renders nothing when it is null.
            case 9: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1082345823, changed, -1, "global.tar.greatsage.ui.screens.call.ComposableSingletons$CallIslandKt.lambda-4.<anonymous>.<anonymous> (CallIsland.kt:175)");
                    }
                    SageCall peer = (SageCall) captured;
                    // A null peer leaves this content empty while the skip and trace handling
                    // still run as usual.
                    if (peer != null) {
                        // The peer is passed to CallIsland.Duo with 32 and true.
                        CallIsland.INSTANCE.Duo(peer, 32, true, composer, 432, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 10 expects a PartnerView and shows a voice icon whose tint and extra indicator
            // depend on its voiceOn flag.
            case 10: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(92178107, changed, -1, "global.tar.greatsage.ui.screens.library.PanelHead.<anonymous>.<anonymous> (PartnerPanel.kt:232)");
                    }
                    androidx.compose.ui.graphics.vector.ImageVector voiceIcon = Icons.voiceIcon;
                    boolean voiceOn = ((PartnerView) captured).voiceOn;
                    // When voice is on the icon takes the error color; when off it takes the
                    // success color.
                    long iconTint = voiceOn ? ThemeColors.errorColor() : ThemeColors.successColor();
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    // The voice icon is drawn at size 17 with no description, tinted with the
                    // color chosen above.
                    k1_2.b(voiceIcon, null, androidx.compose.foundation.layout.c_2.o(modifier, 17), iconTint, composer, 438, 0);
                    // The extra drawn indicator appears only while voice is off, so turning voice
                    // on removes it on the next composition.
                    if (!voiceOn) {
                        long successColor = ThemeColors.successColor();
                        androidx.compose.ui.Modifier indicatorSize = androidx.compose.foundation.layout.c_2.o(modifier, 20);
                        // The replace group is only entered on the voice-off path, so the
                        // remembered draw action exists only while the indicator is shown.
                        composer.startReplaceGroup(1082271162);
                        // The draw action is keyed on the color value, so a theme change that
                        // alters the success color builds a new one.
                        boolean colorChanged = composer.changed(successColor);
                        Object onDraw = composer.rememberedValue();
                        if (colorChanged || onDraw == Composer.Companion.getEmpty()) {
                            // The draw action is an IconDrawScope given the success color and 14;
                            // it is stored so later compositions with the same color reuse it.
                            onDraw = new IconDrawScope(successColor, 14);
                            composer.updateRememberedValue(onDraw);
                        }
                        kotlin.jvm.functions.Function1 drawAction = (kotlin.jvm.functions.Function1) onDraw;
                        composer.endReplaceGroup();
                        // The canvas is given size 20 and the remembered draw action.
                        androidx.compose.foundation.CanvasKt.Canvas(indicatorSize, drawAction, composer, 6);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 11 expects a SystemQuest and shows its icon at size 16.
            case 11: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1024212368, changed, -1, "global.tar.greatsage.ui.screens.system.NowPane.<anonymous>.<anonymous>.<anonymous> (WorldBoard.kt:325)");
                    }
                    SystemQuest systemQuest = (SystemQuest) captured;
                    // Penalty quests are tinted with ColorPalette.tone3; all others use v_2.d.
                    QuestIcons.QuestIcon(systemQuest, 16, systemQuest.isPenalty() ? ColorPalette.tone3 : v_2.d, null, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 12 expects captured to be a composable content function and composes it with
            // the theme's ink as the content color.
            case 12: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1562834702, changed, -1, "global.tar.greatsage.ui.theme.SceneInk.<anonymous> (Theme.kt:618)");
                    }
                    // LocalContentColor is the composition local that Material components read for
                    // their default content color.
                    ProvidableCompositionLocal contentColor = ContentColorKt.getLocalContentColor();
                    long ink = ThemeColors.activeScheme.ink;
                    // The scene ink is provided for LocalContentColor, and captured content
                    // composed inside sees that value. For this kind, captured must be a kotlin.jvm.functions.Function2
                    // content lambda.
                    CompositionLocalKt.CompositionLocalProvider(contentColor.provides(v_2.a(ink)), (kotlin.jvm.functions.Function2) captured, composer, ProvidedValue.$stable);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 13 expects a kotlin.Triple and passes it whole to LoftWidgets.Loft.
            case 13: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-531356585, changed, -1, "global.tar.greatsage.widget.MusicWidget.provideGlance.<anonymous> (MusicWidget.kt:82)");
                    }
                    // The Triple is passed without unpacking, so its element types are whatever
                    // Loft expects.
                    LoftWidgets.Loft((kotlin.Triple) captured, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 14 expects a RoomItem and shows only its icon at size 16.
            case 14: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-155180364, changed, -1, "global.tar.greatsage.widget.Rooms.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:113)");
                    }
                    // Only the room's icon field is read here; nothing else from the RoomItem is
                    // used.
                    Widgets.Icon(((RoomItem) captured).icon, 16, null, composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 15 expects a KitsuneWakeActivity and composes its Scene with a remembered
            // finish action.
            case 15: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1193394755, changed, -1, "global.tar.greatsage.service.KitsuneWakeActivity.onCreate.<anonymous> (KitsuneWake.kt:130)");
                    }
                    // The replace group isolates the remembered finish action so its slot stays
                    // stable across recompositions.
                    composer.startReplaceGroup(-1921263852);
                    KitsuneWakeActivity kitsuneWakeActivity = (KitsuneWakeActivity) captured;
                    // A different activity instance forces a new action, so the action always
                    // points at the activity being shown.
                    boolean activityChanged = composer.changedInstance(kitsuneWakeActivity);
                    Object onFinish = composer.rememberedValue();
                    if (activityChanged || onFinish == Composer.Companion.getEmpty()) {
                        // The action is an ActivityLambda built with the activity and selector 27,
                        // created only when missing or when the activity changed.
                        onFinish = new ActivityLambda(kitsuneWakeActivity, 27);
                        composer.updateRememberedValue(onFinish);
                    }
                    kotlin.jvm.functions.Function0 finishAction = (kotlin.jvm.functions.Function0) onFinish;
                    composer.endReplaceGroup();
                    // The Scene composable receives the remembered action as its first argument.
                    kitsuneWakeActivity.Scene(finishAction, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 16 expects a LockSageActivity and composes its LockScreen with no extra
            // arguments.
            case 16: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(970413878, changed, -1, "global.tar.greatsage.service.LockSageActivity.onCreate.<anonymous> (LockSageActivity.kt:132)");
                    }
                    ((LockSageActivity) captured).LockScreen(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 17 expects a SageOverlayManager and passes its two dismiss-target flags on for
            // rendering.
            case 17: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1400615344, changed, -1, "global.tar.greatsage.service.SageOverlayManager.showDismissTarget.<anonymous>.<anonymous> (SageOverlayManager.kt:916)");
                    }
                    SageOverlayManager overlayManager = (SageOverlayManager) captured;
                    // Both dismissVisible and dismissHovered are read at composition time and cast
                    // to Boolean, so each composition shows their current values.
                    android.support.v4.media.session.b_2.c((Boolean) overlayManager.dismissVisible.getValue(), (Boolean) overlayManager.dismissHovered.getValue(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kinds 18 to 20 each open one full screen from a captured view model; kind 18 expects
            // a FocusViewModel for the schedule screen.
            case 18: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1484041353, changed, -1, "global.tar.greatsage.ui.GreatSageApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GreatSageApp.kt:569)");
                    }
                    // The view model is passed as is; this class holds no state of its own for the
                    // screen.
                    app.dashboard.FocusScheduleScreenKt.ScheduleScreen((FocusViewModel) captured, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 19 expects a CatalogViewModel for the catalog screen.
            case 19: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2099526738, changed, -1, "global.tar.greatsage.ui.GreatSageApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GreatSageApp.kt:585)");
                    }
                    // The second argument is passed as null, leaving that parameter of
                    // CatalogScreen without a value from here.
                    app.dashboard.CatalogScreenKt.CatalogScreen((CatalogViewModel) captured, null, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 20 expects a GalleryViewModel for the gallery screen.
            case 20: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2126098804, changed, -1, "global.tar.greatsage.ui.GreatSageApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GreatSageApp.kt:679)");
                    }
                    // Only the view model is passed; any further screen state is left to the
                    // screen itself.
                    MuseumScreenKt.GalleryScreen((GalleryViewModel) captured, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Kind 21 is moved into its own method; its arguments are cast and unboxed here
            // exactly as in the other branches.
            case 21:
                return renderVoiceButton((Composer) composerArg, ((Number) changedArg).intValue());
            // Any kind without a case, such as 22 or -1, lands here and expects captured to be a
            // SubtleNotification.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1919667040, changed, -1, "global.tar.greatsage.ui.components.SubtleXpNotificationItem.<anonymous>.<anonymous> (SageOverlays.kt:950)");
                    }
                    androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    // The padding values 9 and 5 give a compact row around the notification dot
                    // and label.
                    androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.m(modifier, 9, 5);
                    // Row: colored dot, gap, label
                    MeasurePolicy rowPolicy = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, padded);
                    kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer rowUpdater = Updater.constructor_impl(composer);
                    // Here the setters are fetched inline instead of being kept in locals, since
                    // this row has no nested box or column that would reuse them.
                    Updater.set_impl_2(rowUpdater, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(rowUpdater, rowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                        L_2.u(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(rowUpdater, rowModifier, ComposeUiNode.Companion.getSetModifier());
                    // The dot is given size 4 and filled with the notification color in a
                    // rectangle shape.
                    androidx.compose.ui.Modifier dotSize = androidx.compose.foundation.layout.c_2.o(modifier, 4);
                    // Both the dot and the label take their color from this notification, so they
                    // always match.
                    SubtleNotification notification = (SubtleNotification) captured;
                    // The dot modifier is passed on its own with no content inside.
                    e0.r_2.a(androidx.compose.foundation.a_2.b(dotSize, notification.color, RectangleShapeKt.getRectangleShape()), composer, 0);
                    // A width of 6 separates the dot from the label.
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, 6), composer, 6);
                    // Locale.ROOT makes the uppercasing independent of device language, so the
                    // label reads the same on every device.
                    String label = notification.text.toUpperCase(Locale.ROOT);
                    TextStyle labelStyle = TextStyles.tabularBodyStyle;
                    // The label uses TextStyles.tabularBodyStyle and the notification color,
                    // leaving the font size unset so the style decides it.
                    u3_2.b(label, null, notification.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 1572864, 65530);
                    // Closes the row; this branch opens only one node, so one endNode balances it.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Draws the voice image for kind 21, tinted from the captured Color2 or from the theme's
     * accentSage color when nothing was captured, using the same skip and trace handling as the
     * other branches.
     */
    private final Object renderVoiceButton(Composer composer, int changed) {
        Unit unit = Unit.INSTANCE;
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1698861706, changed, -1, "global.tar.greatsage.ui.components.VoiceOrb.<anonymous>.<anonymous> (SageNavBar.kt:197)");
            }
            // The image comes from the drawable resource R.drawable.sage and is loaded through the
            // composer on each composition.
            androidx.compose.ui.graphics.painter.Painter painter = PainterResources_androidKt.painterResource(R.drawable.sage, composer, 0);
            // The image is given size 24.
            androidx.compose.ui.Modifier iconSize = androidx.compose.foundation.layout.c_2.o(androidx.compose.ui.Modifier.Companion, 24);
            // Unlike the other branches this one reads the field rather than the local, and allows
            // it to be null.
            compose.canvas.Color2 tint = (compose.canvas.Color2) this.captured;
            // A non-null Color2 supplies its value; with null the theme's accentSage color is used
            // instead.
            long tintColor = tint != null ? tint.value : ThemeColors.activeScheme.accentSage;
            // The tint color is passed twice into the filter object, once directly and once
            // through G0.o_2.a.a, with 5 in both places, and "Voice" serves as the image
            // description.
            ImageKt.Image(painter, "Voice", iconSize, null, null, 0.0f, new G0.n_2(tintColor, 5, G0.o_2.a.a(tintColor, 5)), composer, 432, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit so the result matches what invoke returns from every other branch.
        return unit;
    }
}
