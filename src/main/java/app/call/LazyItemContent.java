/*
 * Renders one row of a lazy list, picking one of three layouts by variant: a contact row, a
 * recent-call row, or an achievement tile. Each call reads the item at the given index, casts it
 * to the type that variant expects, and emits Compose layout nodes (row, column, box) by hand,
 * pairing every start call with its end call. The click handler is remembered in the composition
 * as an ActionRunner that wraps onItemClick together with the item. The recent-call layout shares
 * lazily built direction icons, held in static fields on other classes, with every row that draws
 * them.
 */
package app.call;

import app.ui.screens3.ActionRunner;

import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import compose.canvas.SolidColorBrush;

import androidx.compose.ui.layout.MeasurePolicy;

import app.text2.Strings;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.compose.ui.Alignment;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;

import app.dashboard.EvolutionAchievement;

import app.ui5.ButtonHelper;
import app.ui5.TextComposable;

import kotlin.jvm.internal.Lambda;


import app.observe.QuestStyles;
import app.observe.RoomKit;

import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.ImageVectorBuilder;
import app.text.Oscillator;

import app.ui.components.DictateScreenKt;

import app.ui.kit.PieceUtils;

import app.util.Lerp;

import app.ui.ext.ModifierExt;

import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import app.typography.TextStyle2;

import app.tls.UiHelpersKt;

import kotlin.Unit;

import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;


import app.ui.components3.TimeUtils;

import app.motion.Easing;

import format.StringFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.theme.AppFonts;
import app.theme.ThemeColors;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Item-content lambda with arity four (scope, index, composer, changed bits), so one instance can
 * be handed to a lazy list's items call; every field is final and is set only by the constructor.
 */
public final class LazyItemContent extends Lambda implements Function4 {
    /**
     * Picks the branch in invoke: 0 treats items as Person2 entries, 1 as RecentCall entries, and
     * any other value as EvolutionAchievement entries.
     */
    public final int variant;
    /**
     * Must hold elements of the type the variant expects, or the cast in invoke throws
     * ClassCastException.
     */
    public final List items;
    /**
     * Never called directly here; each branch wraps it in an ActionRunner with the tapped item,
     * and that runner becomes the row's or card's tap action.
     */
    public final Function1 onItemClick;

    public LazyItemContent(int variant, List items, Function1 onItemClick) {
        // Passes arity 4 to the Kotlin Lambda base, matching the four invoke parameters.
        super(4);
        this.variant = variant;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    /**
     * Called with the item scope, the item index, the Composer and the changed-bits int. The index
     * must be a valid position in items, because it is passed straight to List.get. Always returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        // Declared up front but only assigned and read in the contact branch.
        androidx.compose.ui.text.TextStyle titleStyle;
        switch (this.variant) {
            // Contact row: avatar, then a weighted column with name and number, then a round
            // bubble holding a call icon.
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the caller left the scope's two bits clear, ask the composer whether the
                // scope changed and record 4 for changed or 2 for unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                // Same check for the index, recording 32 if it changed or 16 if not.
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // The body is skipped only when the masked bits equal 146 (2, 16 and 128 set, the
                // low bit 1 clear) and the composer reports it may skip. For example, with scope
                // and index both unchanged and 128 passed in, changed & 147 is 146, so only
                // getSkipping decides.
                if ((changed & 147) != 146 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // An index outside the list makes List.get throw, so the lazy list must pass
                    // indices below items.size().
                    Person2 person = (Person2) this.items.get(index);
                    // Opens the replace group that the endReplaceGroup at the bottom of this
                    // branch closes; the two calls must stay paired.
                    composer.startReplaceGroup(276133284);
                    QuestStyles questStyles = QuestStyles.INSTANCE;
                    questStyles.getClass();
                    // Full-width glass background shared by both row variants, built from the
                    // shared body style at 0.34.
                    Modifier glassModifier = RoomKit.roomGlass(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), QuestStyles.bodyStyle, 0.34f, null, composer, 438, 4);
                    composer.startReplaceGroup(1948571517);
                    Function1 onClick = this.onItemClick;
                    // A non-short-circuit OR, so changed is called for both values and each
                    // records its current value in the composition even when the first already
                    // reports a change.
                    boolean clickChanged = composer.changed(onClick) | composer.changed(person);
                    Object clickAction = composer.rememberedValue();
                    // Builds a new ActionRunner only when the callback or the person changed, or
                    // when this slot has never been filled. Otherwise the stored runner is reused,
                    // so recomposition keeps the same tap action.
                    if (clickChanged || clickAction == Composer.Companion.getEmpty()) {
                        clickAction = new ActionRunner(9, onClick, person);
                        composer.updateRememberedValue(clickAction);
                    }
                    Function0 onTap = (Function0) clickAction;
                    composer.endReplaceGroup();
                    // The tap is attached to the glass modifier before the outer wrapper is
                    // applied, so the whole padded row responds to taps.
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(RoomKit.withTap(glassModifier, onTap), 12, 10);
                    androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
                    Vertical verticalAlignment = Alignments.centerVertically;
                    MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
                    // Captured before the node opens so it can be compared with the value
                    // remembered on the node further down.
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeNodes.Companion.getClass();
                    Function0 nodeFactory = NodeSetters.factory;
                    // Compose reports an invalid applier here instead of creating a node it cannot
                    // attach.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On first composition a new layout node is created from the shared factory;
                    // on later passes the existing node is reused in place.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy and composition locals are written through the node
                    // updater, which updates only when the value differs.
                    Composer rowComposer = Updater.constructor_impl(composer);
                    Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
                    Function2 setLocalMap = NodeSetters.setLocalMap;
                    Updater.set_impl_2(rowComposer, rowLocalMap, setLocalMap);
                    Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
                    // The key hash is written only when the node is new or when the value
                    // remembered on the node differs from the current hash, so an unchanged row
                    // skips this write.
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        Oscillator.applyKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash);
                    }
                    Function2 setModifier = NodeSetters.setModifier;
                    Updater.set_impl_2(rowComposer, rowMaterialized, setModifier);
                    androidx.compose.foundation.layout.RowScope rowScope = RowScope.a;
                    // Avatar at size 44, resolved by CallManager from the person's name, photo and
                    // number.
                    RoomKit.Face(person.name, CallManager.INSTANCE.avatarUrl(person.name, person.photo, person.number), 44, null, composer, 384);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(Modifier.Companion, 12), composer, 6);
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    // Weight 1 with fill true gives the text column the row's remaining width,
                    // which pushes the call bubble to the row's end.
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, rowScope.weight(Modifier.Companion, 1.0f, true));
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Helper that does the policy and locals setup for the column node and returns
                    // the composer used for the key hash and modifier updates that follow.
                    Composer columnComposer = Easing.initColumnNode(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap);
                    if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        Oscillator.applyKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(columnComposer, columnModifier, setModifier);
                    // Semibold 16 sp title style derived from the shared label style; the trailing
                    // 26 is passed through to the helper as is.
                    titleStyle = QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(16), 0L, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), 0L, 0L, 26);
                    TextComposable.Text(person.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55294);
                    CallManager callManager = CallManager.INSTANCE;
                    String number = person.number;
                    callManager.getClass();
                    TextComposable.Text(number, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(13), QuestStyles.surfaceMutedColor, null, 0L, 0L, 28), composer, 0, 3072, 57342);
                    // Closes the text column; the box and the row nodes are still open.
                    composer.endNode();
                    // Circular shadowed bubble whose background is the base bubble color at 10
                    // percent alpha.
                    Modifier bubbleModifier = androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 38), RoundedCornerShapeKt.getCircleShape()), Color2.copyWithAlpha(Color2.bubbleBase, 0.1f), ColorFactory.defaultShape);
                    MeasurePolicy boxPolicy = Divider.boxMeasurePolicy(Alignments.center, false);
                    int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, bubbleModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Same node setup as the column, but with the centered box policy so the icon
                    // sits in the middle of the bubble.
                    Composer boxComposer = Strings.initBoxNode(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap);
                    if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                        Oscillator.applyKeyHash(boxKeyHash, boxComposer, boxKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(boxComposer, boxModifier, setModifier);
                    // Filled call icon in the success color with the content description "Call".
                    ButtonHelper.Icon(androidx.compose.material.icons.filled.CallKt.getCall(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Call", androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 18), QuestStyles.successColor, composer, 3504, 0);
                    composer.endNode();
                    // The first endNode closes the bubble box and the second closes the outer row,
                    // balancing the three startReusableNode calls in this branch.
                    composer.endNode();
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed, so the composer reuses everything emitted in the previous
                    // pass up to the end of this group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Recent-call row: avatar, a column with the title and a detail line (direction icon,
            // relative time, optional duration), then a trailing call icon.
            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                if ((changed & 147) != 146 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // Same index precondition as the other branches; a non-RecentCall element
                    // fails on this cast.
                    RecentCall recentCall = (RecentCall) this.items.get(index);
                    composer.startReplaceGroup(-766781115);
                    int callType = recentCall.type;
                    // Type 3 or 5 counts as missed; this flag colors both the title and the
                    // direction icon with the danger color.
                    boolean isMissed = callType == 3 || callType == 5;
                    String number = recentCall.number;
                    String name = recentCall.name;
                    // Show the contact name when it is set and not blank, else the number
                    String title = number;
                    // A name made only of whitespace counts as blank, so for example a name of two
                    // spaces falls back to the number.
                    if (name != null && !StringsKt.isBlank(name)) {
                        title = name;
                    }
                    QuestStyles questStyles = QuestStyles.INSTANCE;
                    questStyles.getClass();
                    Modifier glassModifier = RoomKit.roomGlass(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), QuestStyles.bodyStyle, 0.34f, null, composer, 438, 4);
                    composer.startReplaceGroup(806555044);
                    Function1 onClick = this.onItemClick;
                    boolean clickChanged = composer.changed(onClick) | composer.changed(recentCall);
                    Object clickAction = composer.rememberedValue();
                    if (clickChanged || clickAction == Composer.Companion.getEmpty()) {
                        clickAction = new ActionRunner(10, onClick, recentCall);
                        composer.updateRememberedValue(clickAction);
                    }
                    Function0 onTap = (Function0) clickAction;
                    composer.endReplaceGroup();
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(RoomKit.withTap(glassModifier, onTap), 12, 10);
                    androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
                    Vertical verticalAlignment = Alignments.centerVertically;
                    MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeNodes.Companion.getClass();
                    Function0 nodeFactory = NodeSetters.factory;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer rowComposer = Updater.constructor_impl(composer);
                    Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
                    Function2 setLocalMap = NodeSetters.setLocalMap;
                    Updater.set_impl_2(rowComposer, rowLocalMap, setLocalMap);
                    Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        Oscillator.applyKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash);
                    }
                    Function2 setModifier = NodeSetters.setModifier;
                    Updater.set_impl_2(rowComposer, rowMaterialized, setModifier);
                    androidx.compose.foundation.layout.RowScope rowScope = RowScope.a;
                    CallManager callManager = CallManager.INSTANCE;
                    String photoUri = recentCall.photo;
                    callManager.getClass();
                    // The avatar label uses the resolved title, but the URL lookup receives the
                    // raw name, which may be null or blank.
                    RoomKit.Face(title, CallManager.avatarUrl(name, photoUri, number), 40, null, composer, 384);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(Modifier.Companion, 12), composer, 6);
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, rowScope.weight(Modifier.Companion, 1.0f, true));
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer columnComposer = Easing.initColumnNode(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap);
                    if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        Oscillator.applyKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(columnComposer, columnModifier, setModifier);
                    // 15.5 sp semibold title, in the danger color for missed calls and the normal
                    // surface color otherwise.
                    TextComposable.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(15.5d), isMissed ? QuestStyles.dangerColor : QuestStyles.surfaceColor, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), 0L, 0L, 24), composer, 0, 3120, 55294);
                    // The detail line is a nested row that reuses the outer row's start
                    // arrangement and vertical centering; this node sits inside the column.
                    MeasurePolicy detailPolicy = RowLayout.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
                    int detailKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap detailLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier detailModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer detailComposer = Easing.initRowNode(composer, detailPolicy, setMeasurePolicy, detailLocalMap, setLocalMap);
                    if (detailComposer.getInserting() || !Intrinsics.areEqual(detailComposer.rememberedValue(), Integer.valueOf(detailKeyHash))) {
                        Oscillator.applyKeyHash(detailKeyHash, detailComposer, detailKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(detailComposer, detailModifier, setModifier);
                    // Direction picks the icon: 1 draws the received arrow, 2 the made arrow, and
                    // every other value, including 3, 5 and any unknown type, falls to the missed
                    // arrow.
                    int direction = recentCall.type;
                    // Each direction icon is built once and then cached
                    ImageVector directionIcon;
                    // Each icon is built from its path once, stored in a static field, and reused
                    // by every later row.
                    if (direction != 1) {
                        if (direction != 2) {
                            directionIcon = DictateScreenKt.callMissedIcon;
                            // Only the first row that needs this icon pays the cost of building
                            // it; the builder sets the vector's name and its 24 by 24 size.
                            if (directionIcon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.CallMissed", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                                int defaultFillType = L0.I_2.a;
                                SolidColorBrush fill = new SolidColorBrush(Color2.iconFill);
                                PathBuilder path = new PathBuilder();
                                path.moveTo(19.59f, 7.0f);
                                path.lineTo(12.0f, 14.59f);
                                path.lineTo(6.41f, 9.0f);
                                path.horizontalLineTo(11.0f);
                                path.verticalLineTo(7.0f);
                                path.horizontalLineTo(3.0f);
                                path.verticalLineToRelative(8.0f);
                                path.horizontalLineToRelative(2.0f);
                                path.verticalLineToRelative(-4.59f);
                                path.lineToRelative(7.0f, 7.0f);
                                path.lineToRelative(9.0f, -9.0f);
                                path.close();
                                ImageVectorBuilder.addPath(builder, path.getNodes(), "", fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f, 14336);
                                directionIcon = builder.build();
                                DictateScreenKt.callMissedIcon = directionIcon;
                            }
                        } else {
                            directionIcon = PieceUtils.callMadeIcon;
                            if (directionIcon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.CallMade", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                                int defaultFillType = L0.I_2.a;
                                SolidColorBrush fill = new SolidColorBrush(Color2.iconFill);
                                PathBuilder path = new PathBuilder();
                                path.moveTo(9.0f, 5.0f);
                                path.verticalLineToRelative(2.0f);
                                path.horizontalLineToRelative(6.59f);
                                path.lineTo(4.0f, 18.59f);
                                path.lineTo(5.41f, 20.0f);
                                path.lineTo(17.0f, 8.41f);
                                path.verticalLineTo(15.0f);
                                path.horizontalLineToRelative(2.0f);
                                path.verticalLineTo(5.0f);
                                path.close();
                                ImageVectorBuilder.addPath(builder, path.getNodes(), "", fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f, 14336);
                                directionIcon = builder.build();
                                PieceUtils.callMadeIcon = directionIcon;
                            }
                        }
                    } else {
                        directionIcon = ModifierExt.callReceivedIcon;
                        if (directionIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.CallReceived", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                            int defaultFillType = L0.I_2.a;
                            SolidColorBrush fill = new SolidColorBrush(Color2.iconFill);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(20.0f, 5.41f);
                            path.lineTo(18.59f, 4.0f);
                            path.lineTo(7.0f, 15.59f);
                            path.verticalLineTo(9.0f);
                            path.horizontalLineTo(5.0f);
                            path.verticalLineToRelative(10.0f);
                            path.horizontalLineToRelative(10.0f);
                            path.verticalLineToRelative(-2.0f);
                            path.horizontalLineTo(8.41f);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.getNodes(), "", fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f, 14336);
                            directionIcon = builder.build();
                            ModifierExt.callReceivedIcon = directionIcon;
                        }
                    }
                    // The arrow uses the danger color for missed calls and the muted color
                    // otherwise, independent of which arrow was drawn.
                    long iconColor = isMissed ? QuestStyles.dangerColor : QuestStyles.surfaceMutedColor;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    ButtonHelper.Icon(directionIcon, null, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 13), iconColor, composer, 432, 0);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 5), composer, 6);
                    // Wall-clock time is read on every composition, so the text only updates when
                    // the row recomposes.
                    long now = System.currentTimeMillis();
                    long callTime = recentCall.at;
                    // Whole minutes since the call, truncated by integer division; a call time in
                    // the future gives zero or a negative value.
                    long minutesAgo = (now - callTime) / 60000;
                    // Buckets: under 1 minute gives "Just now" (this also covers future times),
                    // under 60 gives minutes, under 1440 gives whole hours, under 2880 gives
                    // "Yesterday", and older calls show the day and short month in the US locale.
                    // For example, 90 minutes gives 90 / 60 = 1, which is passed with " h ago",
                    // and 1500 minutes gives "Yesterday".
                    String timeText = minutesAgo < 1 ? "Just now" : minutesAgo < 60 ? StringFormat.withSuffix(minutesAgo, " min ago") : minutesAgo < 1440 ? StringFormat.withSuffix(minutesAgo / 60, " h ago") : minutesAgo < 2880 ? "Yesterday" : new SimpleDateFormat("d MMM", Locale.US).format(new Date(callTime));
                    long seconds = recentCall.seconds;
                    // The duration is appended after " · " only when seconds is positive; it is
                    // converted to milliseconds for formatDuration, so 75 seconds is passed as
                    // 75000.
                    TextComposable.Text(Strings.concat(timeText, seconds > 0 ? " · ".concat(CallManager.formatDuration(seconds * 1000)) : ""), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(12.5d), QuestStyles.surfaceMutedColor, null, 0L, 0L, 28), composer, 0, 0, 65534);
                    // The first endNode closes the detail row and the second closes the text
                    // column; the outer row stays open for the trailing icon.
                    composer.endNode();
                    composer.endNode();
                    // This icon is placed after the weighted column, so it lands at the right end
                    // of the row; the next endNode closes that row.
                    ButtonHelper.Icon(androidx.compose.material.icons.filled.CallKt.getCall(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Call", androidx.compose.foundation.layout.c_2.o(modifierCompanion, 19), QuestStyles.successColor, composer, 3504, 0);
                    composer.endNode();
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Achievement tile: a centered column holding a clickable collectible card and a
            // progress label beneath it.
            default: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                if ((changed & 147) != 146 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // This default branch runs for any variant other than 0 or 1, so the list must
                    // hold EvolutionAchievement elements.
                    EvolutionAchievement achievement = (EvolutionAchievement) this.items.get(index);
                    composer.startReplaceGroup(203030183);
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.centerHorizontally, composer, 48);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    ComposeNodes.Companion.getClass();
                    Function0 nodeFactory = NodeSetters.factory;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer columnComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(columnComposer, columnPolicy, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(columnComposer, columnLocalMap, NodeSetters.setLocalMap);
                    Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
                    if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        Oscillator.applyKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(columnComposer, columnModifier, NodeSetters.setModifier);
                    // Fixed-size card modifier; the click is added to it further down, once the
                    // remembered action is resolved.
                    Modifier cardModifier = androidx.compose.foundation.layout.c_2.s(modifierCompanion, 150);
                    composer.startReplaceGroup(1569660177);
                    Function1 onClick = this.onItemClick;
                    boolean clickChanged = composer.changed(onClick) | composer.changed(achievement);
                    Object clickAction = composer.rememberedValue();
                    if (clickChanged || clickAction == Composer.Companion.getEmpty()) {
                        clickAction = new ActionRunner(11, onClick, achievement);
                        composer.updateRememberedValue(clickAction);
                    }
                    Function0 onTap = (Function0) clickAction;
                    composer.endReplaceGroup();
                    // The remembered action is attached through the clickable helper, so tapping
                    // the card calls onItemClick with this achievement.
                    UiHelpersKt.CollectibleCard(achievement, TimeUtils.clickableModifier(cardModifier, false, 0.0f, onTap, 7), false, composer, 0, 4);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 6), composer, 6);
                    String progressText;
                    // Unlocked achievements show "Held"; locked ones show progress built from
                    // current and target.
                    if (achievement.isUnlocked) {
                        progressText = "Held";
                    } else {
                        Integer current = achievement.progressCurrent;
                        // A null current or target counts as 0, so an achievement with no progress
                        // data joins 0 and 0 with " of ".
                        int currentValue = current != null ? current.intValue() : 0;
                        Integer target = achievement.progressTarget;
                        progressText = Lerp.join(currentValue, target != null ? target.intValue() : 0, " of ");
                    }
                    FontFamily fontFamily = AppFonts.family;
                    androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
                    long fontSize = TextUnitKt.getSp(12);
                    long textColor;
                    // The accent color marks unlocked achievements and the muted color marks
                    // locked ones, both taken from the active theme scheme at composition time.
                    if (achievement.isUnlocked) {
                        ThemeColors.INSTANCE.getClass();
                        textColor = ThemeColors.activeScheme.accent;
                    } else {
                        ThemeColors.INSTANCE.getClass();
                        textColor = ThemeColors.activeScheme.muted;
                    }
                    // Medium-weight 12 sp text in the app font family, with color, size, weight
                    // and family passed as direct arguments instead of through a style.
                    TextComposable.Text(progressText, null, textColor, fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
                    // Closes the only node this branch opens, the centered column.
                    composer.endNode();
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipped tiles keep the card and label from the previous composition
                    // unchanged.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
