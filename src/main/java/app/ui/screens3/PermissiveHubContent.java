/*
 * Composes the body of the Permissive hub inside a box scope. A full-size gradient sits behind a
 * vertically scrolling column, which holds a header, a spacer, a column with the tutor card and an
 * optional focus card, and an optional horizontally scrolling row of room cards. Below these comes
 * a column with the start button, an error line, trend and habit cards, recent rows and a
 * featured-mission card. All data comes in read-only through the constructor. pendingMissionState
 * is only passed into each room card's click action, and onMissionClick is called from the start
 * button and from the featured card. Every layout node is opened with startReusableNode and must
 * be closed by a matching endNode, and every startReplaceGroup needs its endReplaceGroup, in the
 * same nesting, or the composer's slot table gets out of step.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import global.tar.greatsage.data.PermissiveHub;
import global.tar.greatsage.data.PermissiveMission;
import global.tar.greatsage.data.PermissiveTrendPoint;

import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.font.FontWeight;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxScope;
import app.layout.ScreenPadding;
import app.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.text2.Strings;
import r1.i_2;
import shape.CornerShapes;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.typography.TextStyle2;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.DesignTokens;
import app.ui.kit.PieceUtils;
import app.ui.screens2.ScreenComposables;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import compose.canvas.Gradients;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class PermissiveHubContent implements Function3 {
    public final PermissiveHub hub;
    /**
     * Rooms shown in the horizontal row. When the list is empty, both the "PICK A ROOM" label and
     * the row are left out.
     */
    public final ArrayList missionList;
    public final Context appContext;
    /**
     * Not read by this class; it is handed to the click action built for each room card.
     */
    public final MutableState pendingMissionState;
    /**
     * Reached only through the remembered MissionAction objects of the start button and the
     * featured card.
     */
    public final Function1 onMissionClick;
    /**
     * Marks the matching room card by key; when null, no start button is composed.
     */
    public final PermissiveMission selectedMission;
    /**
     * When null, the whole featured-mission card is left out.
     */
    public final PermissiveMission featuredMission;
    /**
     * When true, a fixed error line is shown under the start button.
     */
    public final boolean showStartError;
    /**
     * Only its top and bottom values are read, on the outer scroll column.
     */
    public final ScreenPadding paddingValues;
    /**
     * Height of the spacer between the page header and the tutor column.
     */
    public final float spacing;

    /**
     * The parameter order differs from the field order, so callers must follow this signature and
     * not the field list.
     */
    public PermissiveHubContent(ScreenPadding paddingValues, PermissiveHub hub, float spacing, ArrayList missionList, PermissiveMission selectedMission, Context appContext, MutableState pendingMissionState, Function1 onMissionClick, boolean showStartError, PermissiveMission featuredMission) {
        this.paddingValues = paddingValues;
        this.hub = hub;
        this.spacing = spacing;
        this.missionList = missionList;
        this.selectedMission = selectedMission;
        this.appContext = appContext;
        this.pendingMissionState = pendingMissionState;
        this.onMissionClick = onMissionClick;
        this.showStartError = showStartError;
        this.featuredMission = featuredMission;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope SceneHost = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(SceneHost, "$this$SceneHost");
        // The body is skipped only when the flags report no relevant change and the composer
        // allows skipping; otherwise everything below is composed again.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Paired with traceEventEnd at the end of the body; both run only while a trace is
                // in progress.
                ComposerKt.traceEventStart(1668964900, intValue, -1, "global.tar.greatsage.ui.screens.PermissiveHubBody.<anonymous> (PermissiveScreen.kt:191)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // This one full-size modifier is the base for both the backdrop and the scroll column,
            // so the two always cover the same area.
            Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // Full-size gradient backdrop behind the scrolling content
            BoxKt.Box(androidx.compose.foundation.BackgroundKt.background(fill, compose.canvas.Brush.linearGradient(new Pair[]{new Pair(Float.valueOf(0.4f), new Color2(Color2.ContentColor)), new Pair(Float.valueOf(0.58f), new Color2(Color2.withAlpha(Color2.baseColor, 0.42f))), new Pair(Float.valueOf(1.0f), new Color2(Color2.withAlpha(Color2.baseColor, 0.64f)))}, 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);
            // Built on the shared full-size modifier plus a vertical scroll over a remembered
            // scroll state. Only the top and bottom of paddingValues are passed on here.
            Modifier scrollModifier = androidx.compose.foundation.layout.a_2.p(ScreenComposables.verticalScroll(fill, ScreenComposables.rememberScrollState(0, 0, 1, composer), 14), 0.0f, this.paddingValues.getTop(), 0.0f, this.paddingValues.getBottom(), 5);
            // This single value of 12 is used as the spacing of all three columns and as the
            // spacer width beside the featured card's icon.
            float gap = 12;
            HorizontalOrVertical spaced = Arrangement.spacedBy(gap);
            Horizontal start = Alignments.Start;
            MeasurePolicy measurePolicy = ColumnLayout.columnPolicy(spaced, start, composer, 6);
            // The key hash, the locals map and the materialized modifier are read before the node
            // starts, because they belong to this position in the parent.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier composed = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = NodeSetters.constructor;
            // Fails at once if the composer has no applier, before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created only on first insertion; on recomposition the existing node is
            // reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composer1 = Updater.constructor_impl(composer);
            Function2 nodeSetter = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(composer1, measurePolicy, nodeSetter);
            Function2 nodeSetter2 = NodeSetters.setCompositionLocalMap;
            Updater.set_impl_2(composer1, currentCompositionLocalMap, nodeSetter2);
            Function2 nodeSetter3 = NodeSetters.setCompositeKeyHash;
            // The composite key hash is rewritten only when the node is new or the remembered hash
            // differs, which avoids needless updates on recomposition.
            if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.updateCompositeKey(currentCompositeKeyHash, composer1, currentCompositeKeyHash, nodeSetter3);
            }
            Function2 nodeSetter4 = NodeSetters.setModifier;
            Updater.set_impl_2(composer1, composed, nodeSetter4);
            // Subtitle choice: 0 sessions gives the tutor line; a streak above 1 (for example 3)
            // gives Strings.format of the streak with the "days running" text; otherwise the count
            // with a singular or plural word, so 1 session with streak 1 gives "The open mic · 1
            // session".
            PieceUtils.PageHeader(this.hub.getSessions() == 0 ? "The open mic · speaking tutor" : this.hub.getStreak() > 1 ? Strings.format(this.hub.getStreak(), "The open mic · ", " days running") : "The open mic · " + this.hub.getSessions() + " " + (this.hub.getSessions() == 1 ? "session" : "sessions"), "Permissive", androidx.compose.foundation.layout.a_2.p(companion, 18, 16, 18, 0.0f, 8), null, composer, 48, 8);
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(companion, this.spacing), composer, 0);
            Modifier n = androidx.compose.foundation.layout.a_2.n(16, 0.0f, 2, companion);
            MeasurePolicy measurePolicy1 = ColumnLayout.columnPolicy(Arrangement.spacedBy(gap), start, composer, 6);
            int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
            Modifier composed1 = ComposedModifierKt.materializeModifier(composer, n);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Strings.setUpNode receives the measure-policy and locals setters and returns the
            // composer that the key hash and modifier are then applied to, as was done by hand for
            // the outer column.
            Composer composer2 = Strings.setUpNode(composer, measurePolicy1, nodeSetter, currentCompositionLocalMap1, nodeSetter2);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash1))) {
                Oscillator.updateCompositeKey(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, nodeSetter3);
            }
            Updater.set_impl_2(composer2, composed1, nodeSetter4);
            // The tutor card is always shown. The focus card is added only when the focus label is
            // not blank, whitespace-only labels included.
            PermissiveScreenKt.tutorCard(this.hub, composer, 0);
            // Wrapping the optional card in its own replace group lets it appear or disappear
            // without shifting the slots of the content that follows.
            composer.startReplaceGroup(-1870832467);
            if (!StringsKt.isBlank(this.hub.getFocus().getLabel())) {
                PermissiveScreenKt.focusCard(this.hub, composer, 0);
            }
            composer.endReplaceGroup();
            // Closes the tutor/focus column, so the room row below becomes its sibling inside the
            // outer column and not its child.
            composer.endNode();
            composer.startReplaceGroup(2146331686);
            // The label and the row node are created and closed inside this branch, so an empty
            // list leaves no node behind.
            if (!this.missionList.isEmpty()) {
                TextStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle textStyle = TextStyles.tabularBodyStyle;
                ThemeColors.INSTANCE.getClass();
                long j = ThemeColors.activeScheme.textSecondary;
                TextComposable.renderText("PICK A ROOM", androidx.compose.foundation.layout.a_2.p(companion, 16, 6, 0.0f, 0.0f, 12), j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 54, 1572864, 65528);
                // The row scrolls horizontally with a scroll state of its own, separate from the
                // page's vertical scroll.
                Modifier rowModifier = androidx.compose.foundation.layout.a_2.n(16, 0.0f, 2, ScreenComposables.horizontalScroll(companion, ScreenComposables.rememberScrollState(0, 0, 1, composer), 0));
                MeasurePolicy rowPolicy = RowLayout.rowPolicy(Arrangement.spacedBy(10), Alignments.Top, composer, 6);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier composed2 = ComposedModifierKt.materializeModifier(composer, rowModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer composer3 = Strings.setUpNode(composer, rowPolicy, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
                if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                    Oscillator.updateCompositeKey(currentCompositeKeyHash2, composer3, currentCompositeKeyHash2, nodeSetter3);
                }
                Updater.set_impl_2(composer3, composed2, nodeSetter4);
                composer.startReplaceGroup(-1870816085);
                Iterator it = this.missionList.iterator();
                while (it.hasNext()) {
                    PermissiveMission mission = (PermissiveMission) it.next();
                    PermissiveMission permissiveMission = this.selectedMission;
                    // Selection is decided by comparing keys, not object identity, so a mission
                    // object that is equal by key still counts as selected.
                    boolean areEqual = Intrinsics.areEqual(mission.getKey(), permissiveMission != null ? permissiveMission.getKey() : null);
                    composer.startReplaceGroup(-483777940);
                    // The click action is rebuilt only when the mission or the context changes;
                    // otherwise the remembered instance is reused across recompositions.
                    boolean changedInstance = composer.changed(mission) | composer.changedInstance(this.appContext);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changedInstance || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new ActionLambda2(mission, this.appContext, this.pendingMissionState, 8);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    composer.endReplaceGroup();
                    // Each card gets its own mission, its selected flag and its remembered click
                    // action.
                    PermissiveScreenKt.roomCard(mission, areEqual, (Function0) rememberedValue4, composer, 0);
                }
                composer.endReplaceGroup();
                // Closes the room row; this happens only inside the non-empty branch that opened
                // it.
                composer.endNode();
            }
            composer.endReplaceGroup();
            Modifier n2 = androidx.compose.foundation.layout.a_2.n(16, 0.0f, 2, companion);
            // Third column, using the same 12 spacing, holding the start controls and the history
            // sections.
            MeasurePolicy measurePolicy2 = ColumnLayout.columnPolicy(Arrangement.spacedBy(gap), start, composer, 6);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier composed3 = ComposedModifierKt.materializeModifier(composer, n2);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory2 = NodeSetters.constructor;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory2);
            } else {
                composer.useNode();
            }
            Composer composer4 = Updater.constructor_impl(composer);
            Updater.set_impl_2(composer4, measurePolicy2, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2(composer4, currentCompositionLocalMap3, NodeSetters.setCompositionLocalMap);
            Function2 nodeSetter5 = NodeSetters.setCompositeKeyHash;
            if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                Oscillator.updateCompositeKey(currentCompositeKeyHash3, composer4, currentCompositeKeyHash3, nodeSetter5);
            }
            Updater.set_impl_2(composer4, composed3, NodeSetters.setModifier);
            composer.startReplaceGroup(-1870802355);
            // The start button needs a selected room; its title and colour both come from that
            // mission, the colour from colorForKey applied to the key.
            if (this.selectedMission != null) {
                String title = this.selectedMission.getTitle();
                long value = PieceUtils.colorForKey(this.selectedMission.getKey()).value;
                composer.startReplaceGroup(-1870798480);
                // Remembered per onMissionClick and selectedMission, so a new callback or a new
                // selection builds a fresh MissionAction.
                boolean changedInstance2 = composer.changed(this.onMissionClick) | composer.changed(this.selectedMission);
                Object rememberedValue6 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new MissionAction(this.onMissionClick, this.selectedMission, 0);
                    composer.updateRememberedValue(rememberedValue6);
                }
                composer.endReplaceGroup();
                PermissiveScreenKt.startButton(title, value, (Function0) rememberedValue6, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1870797346);
            if (this.showStartError) {
                long intToSp = TextUnitKt.getSp(13);
                ThemeColors.INSTANCE.getClass();
                long j2 = ThemeColors.activeScheme.errorColor;
                // The error line is fixed text at 13sp in the scheme's error colour, filling the
                // column width.
                TextComposable.renderText("Could not start. The server did not answer; try again.", androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), j2, intToSp, null, null, null, 0L, null, i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 130544);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1870789020);
            // The trend card needs at least two points, while the RECENT list needs only one. For
            // example, a one-point trend shows a single recent row but no trend card.
            if (this.hub.getTrend().size() >= 2) {
                PermissiveScreenKt.trendCard(this.hub, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1870787468);
            // The habits card is shown only when at least one pattern exists.
            if (!this.hub.getPatterns().isEmpty()) {
                PermissiveScreenKt.habitsCard(this.hub.getPatterns(), composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1870785197);
            if (!this.hub.getTrend().isEmpty()) {
                TextStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle textStyle2 = TextStyles.tabularBodyStyle;
                ThemeColors.INSTANCE.getClass();
                long j3 = ThemeColors.activeScheme.textSecondary;
                TextComposable.renderText("RECENT", androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 6, 0.0f, 0.0f, 13), j3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 54, 1572864, 65528);
                // At most the first 8 points are shown, in the order the trend list holds them; a
                // trend of 12 points shows its first 8.
                Iterator it2 = CollectionsKt.take(CollectionsKt.toList(this.hub.getTrend()), 8).iterator();
                while (it2.hasNext()) {
                    // Each row also gets the hub's full mission list alongside its trend point.
                    PermissiveScreenKt.recentRow((PermissiveTrendPoint) it2.next(), this.hub.getMissions(), composer, 0);
                }
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1870776421);
            // Featured card: a full-width pane with corners of 18 that calls onMissionClick with
            // the featured mission when tapped.
            if (this.featuredMission != null) {
                Modifier pane = ThinkingOrbsKt.pane(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), CornerShapes.rounded(18), composer, 6);
                composer.startReplaceGroup(-1870771484);
                Object rememberedValue7 = composer.rememberedValue();
                Composer.Companion companion3 = Composer.Companion;
                // The interaction source is made only when this slot is empty, so the same
                // instance survives recompositions.
                if (rememberedValue7 == companion3.getEmpty()) {
                    rememberedValue7 = Oscillator.rememberState(composer);
                }
                MutableInteractionSource rememberedState = (MutableInteractionSource) rememberedValue7;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1870769585);
                boolean changedInstance3 = composer.changed(this.onMissionClick) | composer.changed(this.featuredMission);
                Object rememberedValue8 = composer.rememberedValue();
                // Rebuilt only when the callback or the featured mission changes.
                if (changedInstance3 || rememberedValue8 == companion3.getEmpty()) {
                    rememberedValue8 = new MissionAction(this.onMissionClick, this.featuredMission, 1);
                    composer.updateRememberedValue(rememberedValue8);
                }
                composer.endReplaceGroup();
                Modifier n3 = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.f(pane, rememberedState, null, false, null, (Function0) rememberedValue8, 28), 16, 14);
                Vertical centerVertically = Alignments.CenterVertically;
                // Row content is centred vertically and starts from the leading edge.
                MeasurePolicy rowPolicy2 = RowLayout.rowPolicy(Arrangement.start, centerVertically, composer, 48);
                int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                Modifier composed4 = ComposedModifierKt.materializeModifier(composer, n3);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory3 = NodeSetters.constructor;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory3);
                } else {
                    composer.useNode();
                }
                Composer composer5 = Updater.constructor_impl(composer);
                Function2 nodeSetter6 = NodeSetters.setMeasurePolicy;
                Updater.set_impl_2(composer5, rowPolicy2, nodeSetter6);
                Function2 nodeSetter7 = NodeSetters.setCompositionLocalMap;
                Updater.set_impl_2(composer5, currentCompositionLocalMap4, nodeSetter7);
                Function2 nodeSetter8 = NodeSetters.setCompositeKeyHash;
                if (composer5.getInserting() || !Intrinsics.areEqual(composer5.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                    Oscillator.updateCompositeKey(currentCompositeKeyHash4, composer5, currentCompositeKeyHash4, nodeSetter8);
                }
                Function2 nodeSetter9 = NodeSetters.setModifier;
                Updater.set_impl_2(composer5, composed4, nodeSetter9);
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                DesignTokens.INSTANCE.getClass();
                // The icon is read from a lazy value in DesignTokens and drawn at 18 in the
                // secondary text colour.
                ImageVector value2 = (ImageVector) DesignTokens.lazyN18.getValue();
                ThemeColors.INSTANCE.getClass();
                long j4 = ThemeColors.activeScheme.textSecondary;
                ButtonHelper.render(value2, null, androidx.compose.foundation.layout.c_2.o(companion, 18), j4, composer, 432, 0);
                SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.s(companion, gap), composer, 6);
                // With weight 1 and fill true, the text column takes all the width the icon and
                // the spacer leave.
                Modifier weight = rowScope.weight(companion, 1.0f, true);
                MeasurePolicy columnPolicy = ColumnLayout.columnPolicy(Arrangement.center, start, composer, 0);
                int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                Modifier composed5 = ComposedModifierKt.materializeModifier(composer, weight);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory3);
                } else {
                    composer.useNode();
                }
                Composer composer6 = Strings.setUpNode(composer, columnPolicy, nodeSetter6, currentCompositionLocalMap5, nodeSetter7);
                if (composer6.getInserting() || !Intrinsics.areEqual(composer6.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
                    Oscillator.updateCompositeKey(currentCompositeKeyHash5, composer6, currentCompositeKeyHash5, nodeSetter8);
                }
                Updater.set_impl_2(composer6, composed5, nodeSetter9);
                // Title at 14sp in the title weight and primary colour, then the mission's line at
                // 12sp in the secondary colour.
                TextComposable.renderText(this.featuredMission.getTitle(), null, ThemeColors.activeScheme.textPrimary, TextUnitKt.getSp(14), null, FontWeight.titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                TextComposable.renderText(this.featuredMission.getLine(), null, ThemeColors.activeScheme.textSecondary, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                // Two endNode calls: the first closes the text column, the second closes the
                // clickable row.
                composer.endNode();
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the lower column; the trailing spacer then sits directly in the scroll
            // column.
            composer.endNode();
            // A 20 spacer at the end of the scroll column, below all the content.
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(companion, 20), composer, 6);
            // Closes the outer scroll column opened at the start, which balances the node count.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped pass, the composer jumps over this group and keeps what was composed
            // before.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
