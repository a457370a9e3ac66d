/*
 * Composable content for a quest card placed inside a column. It first emits a header row with the
 * quest tag, a flexible spacer, an optional XP label and a footer. Below that come the title, an
 * optional description, an optional coloured notes line, and one action button chosen by the
 * QuestMove hold flag. SystemQuest and the nullable QuestPay supply all text. Each callback is
 * wrapped in a remembered click action that is rebuilt only when the callback or quest changes.
 * Every start group or node call is matched by an end call in the same order, which Compose's slot
 * table requires.
 */
package app.animation;

import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.actions.ComposeLambda;
import app.chart.ColorPalette;
import app.chart.Dimens;
import app.chart.TypographyStyles;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.math.UiUtilsKt;
import app.text.Oscillator;
import app.text2.Strings;
import app.ui.screens2.ScreenComposables;
import app.ui.screens3.QuestClickAction;
import app.ui5.TextComposable;

import compose.canvas.Color2;
import app.font.FontWeight;
import app.layout.Arrangements;
import androidx.compose.foundation.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.RowLayout;
import compat.compose.SpanStyleCtor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.text.AnnotatedString.Builder;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import app.typography.TextStyle2;

import global.tar.greatsage.data.QuestPay;
import global.tar.greatsage.data.SystemQuest;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.ComposedModifierKt;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class QuestPane implements Function3 {
    public final SystemQuest quest;
    /**
     * May be null: a null value hides the XP label and notes and switches the footer to the
     * quest's own reward XP.
     */
    public final QuestPay pay;
    public final QuestMove state;
    public final RelicType modifier;
    public final Function1 onAction;
    public final Float progress;
    public final Function1 onAltAction;
    /**
     * Formatted by ScreenComposables.formatDuration into the footer text.
     */
    public final long timeMillis;

    public QuestPane(SystemQuest systemQuest, QuestPay questPay, QuestMove questMove, 
             RelicType relicType, Function1 function1, Float float2, 
             Function1 function12, long elapsedMillis) {
        this.quest = systemQuest;
        this.pay = questPay;
        this.state = questMove;
        this.modifier = relicType;
        this.onAction = function1;
        this.progress = float2;
        this.onAltAction = function12;
        this.timeMillis = elapsedMillis;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Pane");
        // The body is skipped only when bit 0 of the flags is clear, bit 4 is set, and the
        // composer allows skipping. For example, changed 16 gives 16 & 17 = 16 and skips, while 17
        // gives 17 and recomposes.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace start here is paired with traceEventEnd at the end of the else branch.
                ComposerKt.traceEventStart(1042234978, changed, -1, "global.tar.greatsage.ui.screens.system.NowPane.<anonymous> (WorldBoard.kt:324)");
            }
            Vertical verticalAlignment2 = Alignments.CenterVertically;
            Modifier.Companion companion = Modifier.Companion;
            // Row children are laid out with the default arrangement and centred vertically.
            MeasurePolicy measurePolicy = RowLayout.rememberRowMeasurePolicy(Arrangements.rowDefault, verticalAlignment2, composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeNodes.INSTANCE.getClass();
            Function0 constructor = NodeSetters.Constructor;
            // A node can only be emitted with an applier present; on first insertion a new layout
            // node is created, and later the existing one is reused.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl(nodeComposer, measurePolicy, NodeSetters.SetMeasurePolicy);
            Updater.set_impl(nodeComposer, currentCompositionLocalMap, NodeSetters.SetCompositionLocalMap);
            Function2 setCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value, which avoids redundant node updates.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.initCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl(nodeComposer, materialized, NodeSetters.SetModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            String statCategory = UiUtilsKt.toStatCategory(quest.getStat());
            long tagColor = Color2.Unspecified;
            // Penalty quests tint the tag with tone3; others keep Unspecified, which leaves the
            // tag's default color in place.
            if (quest.isPenalty()) {
                ColorPalette colorPalette = ColorPalette.INSTANCE;
                colorPalette.getClass();
                tagColor = ColorPalette.tone3;
            }
            long questTagColor = tagColor;
            ComposableLambda tagContent = ComposableLambdaKt.rememberComposableLambda(-1024212368, true, new ComposeLambda(quest, 11), composer, 54);
            RelicType relicType = modifier;
            QuestIcons.QuestTag(relicType, statCategory, null, 0.0f, questTagColor, tagContent, composer, 196608);
            // A weighted box with fill set takes the leftover row width, pushing the XP label and
            // footer to the row's end.
            ContentBox.render(rowScope.weight(companion, 1.0f, true), composer, 0);
            // The replace group keeps slot positions stable whether or not the XP label is
            // emitted.
            composer.startReplaceGroup(1652566594);
            if (pay != null) {
                // The pay XP is wrapped with "+" before and " XP" after.
                String xpLabel = Strings.decorate(pay.getXp(), "+", " XP");
                TypographyStyles typographyStyles = TypographyStyles.INSTANCE;
                typographyStyles.getClass();
                TextComposable.render(xpLabel, null, ScreenComposables.moodColor(pay), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.caption, composer, 0, 1572864, 65530);
            }
            composer.endReplaceGroup();
            long elapsed = timeMillis;
            // Without pay, the footer is built from the quest's reward; for example, rewardXp 50
            // gives "+50 XP · " followed by the formatted duration. With pay, only the joined
            // duration is shown.
            String footer = pay != null ? Strings.joinWith(" · ", ScreenComposables.formatDuration(elapsed)) : "+" + quest.getRewardXp() + " XP · " + ScreenComposables.formatDuration(elapsed);
            TypographyStyles.INSTANCE.getClass();
            ColorPalette.INSTANCE.getClass();
            long strongColor = ColorPalette.strong;
            TextComposable.render(footer, null, strongColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.caption, composer, 384, 1572864, 65530);
            // Closes the row node; everything after this is a direct child of the column.
            composer.endNode();
            Dimens.INSTANCE.getClass();
            ContentBox.render(SizeKt.height(companion, Dimens.headerGap), composer, 6);
            String title = quest.getTitle();
            TextComposable.render(title, null, ColorPalette.base, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, TextStyle2.copy(TypographyStyles.titleLarge, 0L, 0L, FontWeight.TitleWeight, null, null, null, 0L, null, null, 0, 0L, null, null, 16777211), composer, 384, 3120, 55290);
            composer.startReplaceGroup(-1565913938);
            // The description and its spacer are both emitted only for non-blank text, so an empty
            // description leaves no gap.
            if (!StringsKt.isBlank(quest.getDescription())) {
                ContentBox.render(SizeKt.height(companion, Dimens.descriptionGap), composer, 6);
                TextComposable.render(quest.getDescription(), null, strongColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, TextStyle2.copy(TypographyStyles.labelSmall, 0L, 0L, null, null, null, null, 0L, null, null, 0, TextUnitKt.getSp(17), null, null, 16646143), composer, 384, 3120, 55290);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1565906868);
            if (pay != null) {
                ContentBox.render(SizeKt.height(companion, Dimens.notesGap), composer, 6);
                // All notes are merged into one styled string. Each note is a Pair of text and a
                // positive flag, with a soft-colored "  ·  " separator before every note after the
                // first. For example, [("A", true), ("B", false)] becomes "A  ·  B", with A in
                // tone1 and B in tone3.
                Builder annotatedBuilder = new Builder();
                Iterator iterator = pay.getNotes().iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // Guards against the int counter wrapping negative after too many items.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    Pair note = (Pair) next;
                    String noteText = (String) note.getFirst();
                    boolean positive = ((Boolean) note.getSecond()).booleanValue();
                    if (index > 0) {
                        ColorPalette colorPalette3 = ColorPalette.INSTANCE;
                        colorPalette3.getClass();
                        // Push and pop sit inside try/catch so the style stack is popped even if
                        // the append throws.
                        int separatorStyle = annotatedBuilder.pushStyle(SpanStyleCtor.create(ColorPalette.soft, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                        try {
                            annotatedBuilder.append("  ·  ");
                            annotatedBuilder.pop(separatorStyle);
                        } catch (Throwable th) {
                            annotatedBuilder.pop(separatorStyle);
                            throw th;
                        }
                    }
                    // A note is highlighted only when the mood is exactly "bet", the note is
                    // positive, and its text starts with "The cat" (case-sensitive, since
                    // ignoreCase is false).
                    boolean highlighted = Intrinsics.areEqual(pay.getMood(), "bet") && positive && StringsKt.startsWith(noteText, "The cat", false);
                    long noteColor;
                    if (highlighted) {
                        ColorPalette colorPalette4 = ColorPalette.INSTANCE;
                        colorPalette4.getClass();
                        noteColor = ColorPalette.tone2;
                    } else if (positive) {
                        ColorPalette colorPalette5 = ColorPalette.INSTANCE;
                        colorPalette5.getClass();
                        noteColor = ColorPalette.tone1;
                    } else {
                        ColorPalette colorPalette6 = ColorPalette.INSTANCE;
                        colorPalette6.getClass();
                        noteColor = ColorPalette.tone3;
                    }
                    int noteStyle = annotatedBuilder.pushStyle(SpanStyleCtor.create(noteColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                    try {
                        annotatedBuilder.append(noteText);
                        annotatedBuilder.pop(noteStyle);
                        // The index advances only after the note is appended, so the separator
                        // check stays correct.
                        index = nextIndex;
                    } catch (Throwable th2) {
                        annotatedBuilder.pop(noteStyle);
                        throw th2;
                    }
                }
                AnnotatedString annotatedString = annotatedBuilder.toAnnotatedString();
                TypographyStyles.INSTANCE.getClass();
                // With no notes, the annotated string is empty but the spacer and text are still
                // emitted because pay is present.
                TextComposable.renderAnnotated(annotatedString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, TextStyle2.copy(TypographyStyles.labelSmall, 0L, 0L, FontWeight.NotesWeight, null, null, null, 0L, null, null, 0, TextUnitKt.getSp(17), null, null, 16646139), composer, 0, 3120, 120830);
            }
            composer.endReplaceGroup();
            Dimens.INSTANCE.getClass();
            ContentBox.render(SizeKt.height(companion, Dimens.sectionGap), composer, 6);
            QuestMove move = state;
            // Hold shows ActionButton with onAction and progress; otherwise AltActionButton with
            // onAltAction. Each branch uses its own group key so switching between them does not
            // reuse the other's slots.
            if (move.hold) {
                composer.startReplaceGroup(-1565898406);
                Function1 function1 = onAction;
                composer.startReplaceGroup(-1565897273);
                // The click action is rebuilt only when the callback or quest instance changed, or
                // nothing is remembered yet; otherwise the same instance is reused across
                // recompositions.
                boolean invalid = composer.changed(function1) | composer.changedInstance(quest);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = new QuestClickAction(function1, quest, 13);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                ScreenComposables.ActionButton(move.label, relicType, onClick, null, progress, 0.0f, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1565895944);
                Function1 function12 = onAltAction;
                composer.startReplaceGroup(-1565895262);
                // Same reuse rule as the primary branch, keyed on the alternate callback and the
                // quest.
                boolean invalid2 = composer.changed(function12) | composer.changedInstance(quest);
                Object remembered2 = composer.rememberedValue();
                if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new QuestClickAction(function12, quest, 14);
                    composer.updateRememberedValue(remembered2);
                }
                Function0 onClick2 = (Function0) remembered2;
                composer.endReplaceGroup();
                ScreenComposables.AltActionButton(move.label, onClick2, composer, 0);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
