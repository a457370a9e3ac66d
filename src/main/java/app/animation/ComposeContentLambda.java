/*
 * Bundles five composable bodies behind one Function3, chosen by the integer `kind` given at
 * construction together with one captured value whose type depends on that kind. invoke casts the
 * composer and changed-flag arguments, then runs one branch: a companion detail modal (0), a large
 * fluency score (1), up to six missed titles (2), a person avatar with initials and first name
 * built from Glance types (3), or a verse-of-the-day caption and reference (any other value).
 * Branches 0 to 2 consult the changed flags and the composer's skipping state and call
 * skipToGroupEnd when they may skip, while branch 3 and the default branch always render. Every
 * branch wraps its work in traceEventStart and traceEventEnd only while tracing is active, and
 * returns Unit.INSTANCE.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.call.Person2;
import app.chart.ColorPalette;
import app.chart.TypographyStyles;
import app.dashboard.DispatchLambda;
import app.observe.QuestStyles;
import app.overlay.OverlayUtilsKt;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.tribunal.Evidence;
import app.ui.screens3.SwitchedComposable;
import app.widget.Widgets;

import global.tar.greatsage.data.FamiliarState;
import global.tar.greatsage.data.PermissiveReport;
import global.tar.greatsage.data.SystemQuest;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import w0.u3_2;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ComposeContentLambda implements Function3 {
    // Selects which composable body invoke runs.
    public final int kind;
    /**
     * Cast inside invoke according to kind: FamiliarState for 0, PermissiveReport for 1, Evidence
     * for 2, Person2 for 3, and SystemQuest otherwise. In the default branch it may be null. A
     * mismatched pairing fails with ClassCastException at the cast.
     */
    public final Object captured;

    /**
     * The argument order is captured value first, then kind. There is no range check, so any kind
     * other than 0 to 3 selects the verse branch.
     */
    public ComposeContentLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * The receiver is read only in case 0, where it is a ColumnScope used for alignment. The other
     * branches ignore it. changedArg must be a Number, because every branch unboxes it with
     * intValue.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Assigned only in case 3, where it holds the pieces of the split name.
        Iterable words;
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.layout.ColumnScope $this$GlassModal = (androidx.compose.foundation.layout.ColumnScope) receiver;
                Composer $composer = (Composer) composerArg;
                int $changed = ((Number) changedArg).intValue();
                // When the caller has not already encoded the receiver's state in the low bits,
                // the composer is asked whether it changed: 4 means changed and 2 means unchanged.
                // The skip test below reads these bits.
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed($this$GlassModal) ? 4 : 2;
                }
                // The body runs unless the masked flags equal 18 and the composer is currently
                // skipping. In that case skipToGroupEnd keeps the previous output.
                if (($changed & 19) != 18 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(46539167, $changed, -1, "global.tar.greatsage.ui.screens.system.FamiliarModal.<anonymous> (ReliquaryScreen.kt:572)");
                    }
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier artModifier = $this$GlassModal.align(androidx.compose.foundation.layout.c_2.p(modifierCompanion, 208, 186), androidx.compose.ui.Alignment.Companion.getCenterHorizontally());
                    FamiliarState familiarState = (FamiliarState) this.captured;
                    // The art gets a 208 by 186 box, centred horizontally in the column, with 104
                    // passed as a further size argument.
                    FamiliarComponents.FamiliarArt(familiarState, artModifier, 104, $composer, 384);
                    androidx.compose.ui.text.TextStyle captionStyle = TypographyStyles.caption;
                    long strongColor = ColorPalette.strong;
                    u3_2.b("YOUR COMPANION", $this$GlassModal.align(modifierCompanion, androidx.compose.ui.Alignment.Companion.getCenterHorizontally()), strongColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, $composer, 390, 1572864, 65528);
                    String name = familiarState.getName();
                    u3_2.b(name, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ColorPalette.base, 0L, null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, g1.K_2.a(TypographyStyles.headlineSmall, 0L, TextUnitKt.getSp(24), null, null, null, null, 0L, null, null, 0, TextUnitKt.getSp(28), null, null, 16646141), $composer, 432, 0, 65016);
                    FamiliarComponents.Words($composer, 0, familiarState.getWords());
                    // The Today line is tinted by mood: "sulk" gives tone3, "glad" gives tone1,
                    // and any other mood, null included, gives base. areEqual is null-safe, so a
                    // missing mood does not throw.
                    FamiliarComponents.Fact("Today", familiarState.getLine(), kotlin.jvm.internal.Intrinsics.areEqual(familiarState.getMood(), "sulk") ? ColorPalette.tone3 : kotlin.jvm.internal.Intrinsics.areEqual(familiarState.getMood(), "glad") ? ColorPalette.tone1 : ColorPalette.base, $composer, 6, 0);
                    FamiliarComponents.Fact("What comes next", FamiliarComponents.familiarNote(familiarState), 0L, $composer, 6, 4);
                    FamiliarComponents.Fact("What she does", "She grows with the longest run you have held and never goes back. She lives with you: on every page of Sage, and outside it if you let her. Tap her and she shows it.", 0L, $composer, 54, 4);
                    // Current run and best run are passed to concatMixed alongside the two literal
                    // fragments, and the result is drawn in the strong colour.
                    FamiliarComponents.Fact("Your run", OverlayUtilsKt.concatMixed(" now, ", familiarState.getRun(), familiarState.getBest(), " at your best."), strongColor, $composer, 390, 0);
                    // The switches are drawn only for a stage above zero. A stage of 0 or a
                    // negative stage leaves them out.
                    if (familiarState.getStage() > 0) {
                        FamiliarComponents.KitsuneSwitches($composer, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) composerArg;
                int $changed2 = ((Number) changedArg).intValue();
                // This branch has no receiver to compare, so only the mask 17 against 16 and the
                // skipping state decide whether to redraw.
                if (($changed2 & 17) != 16 || !$composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(854468350, $changed2, -1, "global.tar.greatsage.ui.screens.system.permissive.PermissiveReportCard.<anonymous>.<anonymous>.<anonymous> (PermissiveSessionScreen.kt:907)");
                    }
                    // The score is shown as its decimal string at 40 sp, in bold, using the
                    // display font and the active scheme colour.
                    u3_2.b(String.valueOf(((PermissiveReport) this.captured).getFluencyScore()), null, ThemeColors.activeScheme.i, TextUnitKt.getSp(40), null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), AppFonts.display, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 1772544, 0, 130962);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) composerArg;
                int $changed3 = ((Number) changedArg).intValue();
                if (($changed3 & 17) != 16 || !$composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1308687551, $changed3, -1, "global.tar.greatsage.ui.screens.tribunal.TribunalScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TribunalRoom.kt:199)");
                    }
                    // take(…, 6) caps the output at the first six missed titles. With fewer than
                    // six, all of them are drawn, and an empty list draws nothing.
                    for (String titleText : (List<String>) kotlin.collections.CollectionsKt.take((Iterable) ((Evidence) this.captured).missedTitles, 6)) {
                        QuestStyles qs = QuestStyles.INSTANCE;
                        // Each title is limited to one line and uses a 13 sp label style. Its
                        // background is QuestStyles.warningColor passed with 0.12f, and the text
                        // has 10 horizontal and 6 vertical units of spacing.
                        u3_2.b(titleText, androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.ui.Modifier.Companion, m0.f_2.b(10.0f)), G0.v_2.c(QuestStyles.warningColor, 0.12f), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 10.0f, 6), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, QuestStyles.getLabelStyle(qs, TextUnitKt.getSp(13), QuestStyles.surfaceStrongColor, null, 0L, 0L, 28), $composer3, 0, 3120, 55292);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer $composer4 = (Composer) composerArg;
                int $changed4 = ((Number) changedArg).intValue();
                // This branch has no skip check, so the avatar and label are rebuilt on every
                // recomposition.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1356430079, $changed4, -1, "global.tar.greatsage.widget.People.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:212)");
                }
                String name2 = ((Person2) this.captured).name;
                // The name is trimmed before splitting, so leading or trailing whitespace does not
                // produce empty first or last pieces.
                String trimmed = kotlin.text.StringsKt.trim(name2).toString();
                // Split the trimmed name on runs of whitespace.
                Pattern nativePattern = Pattern.compile("\\s+");
                // Limit 0 means no limit, so every whitespace run splits the name.
                kotlin.text.StringsKt.requireNonNegativeLimit(0);
                Matcher matcher = nativePattern.matcher(trimmed);
                // With no whitespace the whole trimmed name is the only piece. For an empty or
                // all-blank name that piece is "", which the blank filter below then removes,
                // leaving no parts.
                if (!matcher.find()) {
                    words = kotlin.collections.CollectionsKt.listOf(trimmed.toString());
                } else {
                    ArrayList result = new ArrayList(10);
                    int pos = 0;
                    // Each match closes the piece that began at pos, and pos then moves past the
                    // whitespace run. For "Ada  Lovelace King" the loop yields "Ada" and
                    // "Lovelace", and the line after it adds "King".
                    do {
                        result.add(trimmed.subSequence(pos, matcher.start()).toString());
                        pos = matcher.end();
                    } while (matcher.find());
                    result.add(trimmed.subSequence(pos, trimmed.length()).toString());
                    words = result;
                }
                ArrayList nonBlankParts = new ArrayList();
                for (Object part : words) {
                    if (!kotlin.text.StringsKt.isBlank((String) part)) {
                        nonBlankParts.add(part);
                    }
                }
                // Only the first two non-blank pieces feed the initials. From the example above,
                // "King" is dropped, leaving ["Ada", "Lovelace"].
                List nameParts = kotlin.collections.CollectionsKt.take(nonBlankParts, 2);
                $composer4.startReplaceGroup(1783960901);
                // The DispatchLambda is created only when the slot is empty, so later
                // recompositions reuse the same instance inside this replace group.
                Object value$iv = $composer4.rememberedValue();
                if (value$iv == Composer.Companion.getEmpty()) {
                    value$iv = new DispatchLambda(5);
                    $composer4.updateRememberedValue(value$iv);
                }
                $composer4.endReplaceGroup();
                // nameParts and the remembered lambda are handed to j7.q_2.r1, with an empty
                // string as the first text argument, and the result is what the avatar's inner
                // content shows.
                String initials = j7.q_2.r1(nameParts, "", null, null, (Function1) value$iv, 30);
                // The background resource is chosen by hashing the untrimmed name and clearing the
                // sign bit, which gives a non-negative index for cyclicGet. The same name
                // therefore always gets the same background. For example, a hash of -5 becomes
                // 2147483643 before indexing.
                compat.glance.BoxKt.Box(B.f_2.R(g8.c_2.a0(46), new androidx.glance.AndroidResourceImageProvider(((Number) OverlayUtilsKt.cyclicGet(name2.hashCode() & Integer.MAX_VALUE, Widgets.avatarBackgrounds)).intValue())), androidx.glance.layout.Alignment.Companion.getCenter(), ComposableLambdaKt.rememberComposableLambda(-1304263329, true, new SwitchedComposable(initials, 5), $composer4, 54), $composer4, 384, 0);
                g8.k.P(g8.c_2.T(androidx.glance.GlanceModifier.Companion, 5), $composer4, 0);
                // The label is the text before the first space of the untrimmed name, or the whole
                // name when it has no space. "Ada Lovelace" shows "Ada", and "Ada" shows "Ada". It
                // is drawn at 11.5 sp in the name colour.
                g8.k.Q(kotlin.text.StringsKt.substringBefore(name2, ' ', name2), null, Widgets.bodyStyle$default(11.5f, Widgets.nameColor, 0, 4), 1, $composer4, 3072, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer $composer5 = (Composer) composerArg;
                int $changed5 = ((Number) changedArg).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(944024995, $changed5, -1, "global.tar.greatsage.widget.Word.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:264)");
                }
                // The caption is drawn at 11.5 sp in the caption colour, before the reference.
                g8.k.Q("Verse of the day", null, Widgets.bodyStyle$default(11.5f, Widgets.captionColor, 0, 4), 1, $composer5, 3078, 2);
                SystemQuest it = (SystemQuest) this.captured;
                String reference;
                // A null captured quest and a quest with a null reference both fall back to "The
                // Word", so the heading is never empty because of nulls.
                if (it != null) {
                    reference = it.getReference();
                } else {
                    reference = null;
                }
                if (reference == null) {
                    reference = "The Word";
                }
                // The reference is drawn larger, at 16.5 sp, with weight 700, and no explicit
                // colour is passed.
                g8.k.Q(reference, null, Widgets.bodyStyle$default(16.5f, null, 700, 2), 1, $composer5, 3072, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
