/*
 * Renders lists of skills and achievement cards with Jetpack Compose. Two preview blocks, Arsenal
 * for skills and Collection for cards, each lead to a full list shown through FullSheet, and a
 * single item opens in CardViewer or SkillSheet. Skill lists are sorted by three remembered key
 * selectors and laid out as a three-column grid of SkillTile cells, while card previews are split
 * into owned, in-progress and untouched groups. Every composable here follows one pattern: open a
 * restart group, fold per-parameter change bits into a dirty mask, skip when nothing changed,
 * otherwise emit, and finally register a restart lambda holding the original changed value.
 * rarityMarks turns a rarity name into a row of diamonds shown on earned tiles.
 */
package app.ui.evolution;

import app.art.SkillArtKt;
import app.call.LazyListContent;
import app.dashboard.EvolutionAchievement;
import app.dialog.DialogRenderer;
import app.island.ComposableCall;
import app.island.ScreenLambda2;
import app.text.Oscillator;
import app.ui.components3.TimeUtils;
import app.text2.Strings;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.screens3.ActionCallback;
import app.ui.screens3.DispatchComposable;
import app.ui.screens3.ListComposableLambda;
import app.ui.screens3.ScreenContentLambda2;
import app.ui.screens3.SortComparator;
import app.ui.screens3.SwitchLambda;
import app.ui.screens3.TextContentLambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.ui5.X1_2;
import w0.u3_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import kotlin.comparisons.ComparisonsKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Abstract, so it cannot be instantiated; it only carries static composables and one shared
 * constant, all reached through the class name.
 */
public abstract class SkillsKt {
    /** Sort rank of each rarity, most valuable first. */
    public static final Object rarityRanks;

    static {
        // Four rarity names map to ranks 0 to 3, and a lower rank sorts first. The keys are
        // lowercase, so a lookup must lowercase its input the way rarityMarks does, or mixed-case
        // values will miss. mapOf keeps only the last value for a repeated key, so adding a name
        // twice replaces its rank without any error.
        Pair[] pairArr = {new Pair("legendary", 0), new Pair("epic", 1), new Pair("rare", 2), new Pair("common", 3)};
        rarityRanks = kotlin.collections.MapsKt.mapOf(pairArr);
    }

    /**
     * Full-screen card list. It sorts every card with three remembered key selectors, counts
     * unlocked cards for the header, and hands a lazy list lambda holding the sorted cards and
     * onOpen to FullSheet. onOpen and onClose are null-checked on entry. An empty list still opens
     * the sheet, with a count of zero.
     */
    public static final void AllCards(ArrayList<EvolutionAchievement> list, Function1 onOpen, Function0 onClose,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onOpen, "onOpen");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        // The restart group must be closed by endRestartGroup on every path. The scope it returns
        // is what lets Compose rerun only this function when its inputs change.
        Composer restartComposer = composer.startRestartGroup(1191132098);
        int dirty;
        // Each parameter owns three bits of changed: list at bits 1-3 (mask 6), onOpen at bits 4-6
        // (0x30) and onClose at bits 7-9 (0x180). When the caller left a slot empty, the composer
        // is asked, and the slot gets the higher value (4, 32, 256) if the value differs from last
        // time or the lower one (2, 16, 128) if it matches. An unchanged list and a changed onOpen
        // give 2 | 32 = 34 before onClose is checked.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onOpen) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onClose) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the three "unchanged" values, and mask 0x93 also covers bit 0. The
        // body is skipped only when all three parameters match and the composer allows skipping. A
        // changed onOpen, for example dirty 34 | 128 = 162, masks to 130 and falls through to a
        // full recomposition.
        if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1191132098, dirty, -1,
                        "global.tar.greatsage.ui.screens.evolution.AllCards (Skills.kt:149)");
            }
            // Each key function is created only when its slot still holds the Empty marker, and it
            // is stored with updateRememberedValue. Later passes therefore build the comparator
            // from the same three instances. The replace group keeps these slots apart from the
            // rest of the body.
            restartComposer.startReplaceGroup(-424375713);
            Object primaryRemembered = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (primaryRemembered == companion.getEmpty()) {
                primaryRemembered = new SwitchLambda(28);
                restartComposer.updateRememberedValue(primaryRemembered);
            }
            Function1 primaryKey = (Function1) primaryRemembered;
            Object secondaryRemembered = q0.i_2.n(restartComposer, -424375048);
            if (secondaryRemembered == companion.getEmpty()) {
                secondaryRemembered = new SwitchLambda(29);
                restartComposer.updateRememberedValue(secondaryRemembered);
            }
            Function1 secondaryKey = (Function1) secondaryRemembered;
            Object tertiaryRemembered = q0.i_2.n(restartComposer, -424373640);
            if (tertiaryRemembered == companion.getEmpty()) {
                tertiaryRemembered = new SortKeySelector(1);
                restartComposer.updateRememberedValue(tertiaryRemembered);
            }
            Function1 tertiaryKey = (Function1) tertiaryRemembered;
            restartComposer.endReplaceGroup();
            // compareBy applies primaryKey first and falls back to the next key only on ties.
            // sortedWith returns a new list and leaves list in its input order. The sort is
            // stable, so cards equal on all three keys keep their input order.
            List sorted = kotlin.collections.CollectionsKt.sortedWith(list, ComparisonsKt.compareBy(primaryKey, secondaryKey, tertiaryKey));
            int ownedCount;
            // Counts unlocked cards. With 10 cards of which 4 are unlocked, the header gets 4 and
            // 10. The isEmpty branch gives the same zero that the loop would.
            if (list.isEmpty()) {
                ownedCount = 0;
            } else {
                ownedCount = 0;
                for (EvolutionAchievement card : list) {
                    // The pre-increment runs only for unlocked cards. If the count ever wrapped
                    // past Integer.MAX_VALUE it would turn negative, and this branch ends in a
                    // throw, so a negative count never reaches the header.
                    if (card.isUnlocked && ++ownedCount < 0) {
                        z7.a_2.F0();
                        throw null;
                    }
                }
            }
            // The header is built from ownedCount and list.size(), with " of " and " held" around
            // them. dirty & 0x380 forwards only onClose's bits, which sit in the same third slot
            // in FullSheet, so FullSheet skips its own onClose check. The added 0xc06 makes
            // FullSheet's (changed & 6) and (changed & 0xc00) tests nonzero, so it also takes the
            // title and content slots as given instead of asking the composer.
            FullSheet("Collection", Strings.countLabel(" of ", ownedCount, list.size(), " held"), onClose,
                    ComposableLambdaKt.rememberComposableLambda(-1215145148, true,
                    new SkillsScreenLambda(0, sorted, onOpen), restartComposer, 54), restartComposer,
                    dirty & 0x380 | 0xc06);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup may return null; when it returns a scope, that scope stores a lambda
        // that calls back with the original changed, not dirty, so the next run re-derives every
        // parameter bit.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListSheetRestart(list, onOpen, onClose, changed, 2));
        }
    }

    /**
     * Full-screen skill list, shaped like AllCards. It sorts skills with three remembered key
     * selectors, counts earned skills and skills still charging for the header, and passes the
     * sorted list and onTap into the sheet content.
     */
    public static final void AllSkills(ArrayList<Skill> list, Function1 onTap, Function0 onClose, Composer composer,
            int changed) {
        // Declared before the restart group so that it is zero on every path. It changes only in
        // the loop below, which counts skills whose earned flag is false.
        int chargingCount = 0;
        Intrinsics.checkNotNullParameter(onTap, "onTap");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer restartComposer = composer.startRestartGroup(863893821);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onTap) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onClose) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(863893821, dirty, -1,
                        "global.tar.greatsage.ui.screens.evolution.AllSkills (Skills.kt:136)");
            }
            restartComposer.startReplaceGroup(1871985638);
            Object primaryRemembered = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (primaryRemembered == companion.getEmpty()) {
                primaryRemembered = new SwitchLambda(25);
                restartComposer.updateRememberedValue(primaryRemembered);
            }
            Function1 primaryKey = (Function1) primaryRemembered;
            Object secondaryRemembered = q0.i_2.n(restartComposer, 1871986167);
            if (secondaryRemembered == companion.getEmpty()) {
                secondaryRemembered = new SwitchLambda(26);
                restartComposer.updateRememberedValue(secondaryRemembered);
            }
            Function1 secondaryKey = (Function1) secondaryRemembered;
            Object tertiaryRemembered = q0.i_2.n(restartComposer, 1871987208);
            if (tertiaryRemembered == companion.getEmpty()) {
                tertiaryRemembered = new SwitchLambda(27);
                restartComposer.updateRememberedValue(tertiaryRemembered);
            }
            Function1 tertiaryKey = (Function1) tertiaryRemembered;
            restartComposer.endReplaceGroup();
            // Each pass builds a fresh sorted list from the three remembered selectors, and list
            // itself keeps its input order.
            List sorted = kotlin.collections.CollectionsKt.sortedWith(list, ComparisonsKt.compareBy(primaryKey, secondaryKey, tertiaryKey));
            int earnedCount;
            if (list.isEmpty()) {
                earnedCount = 0;
            } else {
                earnedCount = 0;
                for (Skill skill : list) {
                    if (skill.earned && ++earnedCount < 0) {
                        z7.a_2.F0();
                        throw null;
                    }
                }
            }
            // The two loops split the list on earned, so the two counts always add up to
            // list.size(). Six skills with two earned give 2 and 4.
            if (!list.isEmpty()) {
                for (Skill skill : list) {
                    if (!skill.earned && ++chargingCount < 0) {
                        z7.a_2.F0();
                        throw null;
                    }
                }
            }
            // The header places " earned · " between the two counts and " charging" after them.
            // dirty & 0x380 | 0xc06 forwards onClose's bits and bypasses FullSheet's title and
            // content checks, the same as in AllCards.
            FullSheet("Skills", Strings.countLabel(" earned \u00b7 ", earnedCount, chargingCount, " charging"), onClose,
                    ComposableLambdaKt.rememberComposableLambda(-716256773, true,
                    new SkillsScreenLambda(1, sorted, onTap), restartComposer, 54),
                    restartComposer, dirty & 0x380 | 0xc06);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListSheetRestart(list, onTap, onClose, changed, 1));
        }
    }

    /**
     * Preview block for skills. With no skills it shows a fixed explanatory line. Otherwise it
     * sorts them with three SortKeySelector variants and draws an EvoCard whose content lambda
     * captures the sorted list, onTap and onSeeAll.
     */
    public static final void Arsenal(ArrayList<Skill> list, Function1 onTap, Function0 onSeeAll, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(onTap, "onTap");
        Composer restartComposer = composer.startRestartGroup(199322154);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onTap) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onSeeAll) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(199322154, dirty, -1,
                        "global.tar.greatsage.ui.screens.evolution.Arsenal (Skills.kt:80)");
            }
            restartComposer.startReplaceGroup(1015027830);
            // The empty branch must close everything this function opened before it returns: the
            // replace group, the trace section and the restart group. Leaving any of these open
            // would leave the composer's group stack unbalanced for every later call.
            if (list.isEmpty()) {
                showEmptyLine(restartComposer, 6,
                        "No skills yet. Sage watches what you actually do; the first one forms after a couple of sessions of the same craft.");
                // The replace group opened above is shared by both branches. Here it closes before
                // any sort key is created, so an empty list stores no key slots.
                restartComposer.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scope = restartComposer.endRestartGroup();
                if (scope != null) {
                    // Registers a restart lambda like the one on the normal exit, but with 0 as
                    // its last argument instead of 3. Both exits therefore leave a way to
                    // recompose this call.
                    scope.updateScope(new ListSheetRestart(list, onTap, onSeeAll, changed, 0));
                }
                return;
            }
            // The three keys are remembered only on the non-empty path, each under its own group
            // key.
            Object primaryRemembered = q0.i_2.n(restartComposer, 1015034777);
            Composer.Companion companion = Composer.Companion;
            if (primaryRemembered == companion.getEmpty()) {
                primaryRemembered = new SortKeySelector(0);
                restartComposer.updateRememberedValue(primaryRemembered);
            }
            Function1 primaryKey = (Function1) primaryRemembered;
            Object secondaryRemembered = q0.i_2.n(restartComposer, 1015035306);
            if (secondaryRemembered == companion.getEmpty()) {
                secondaryRemembered = new SortKeySelector(2);
                restartComposer.updateRememberedValue(secondaryRemembered);
            }
            Function1 secondaryKey = (Function1) secondaryRemembered;
            Object tertiaryRemembered = q0.i_2.n(restartComposer, 1015036347);
            if (tertiaryRemembered == companion.getEmpty()) {
                tertiaryRemembered = new SortKeySelector(3);
                restartComposer.updateRememberedValue(tertiaryRemembered);
            }
            Function1 tertiaryKey = (Function1) tertiaryRemembered;
            restartComposer.endReplaceGroup();
            // Ties on the first selector fall to the second, and then to the third. Two skills
            // with equal first keys are ordered by the second selector alone.
            List sorted = kotlin.collections.CollectionsKt.sortedWith(list, ComparisonsKt.compareBy(primaryKey, secondaryKey, tertiaryKey));
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The card receives a modifier built from SpacingLarge and the value 10 as its second
            // argument. Its content is a remembered lambda holding sorted, onTap and onSeeAll, so
            // the shelf layout itself lives in ShelfSectionLambda.
            EvoKitKt.EvoCard(androidx.compose.foundation.layout.a_2.n(EvoKitKt.SpacingLarge, 0.0F, 2, modifierCompanion), 10,
                    ComposableLambdaKt.rememberComposableLambda(153136249, true,
                    new ShelfSectionLambda(sorted, onTap, onSeeAll), restartComposer, 54),
                    restartComposer, 438, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListSheetRestart(list, onTap, onSeeAll, changed, 3));
        }
    }

    /**
     * Dialog for one achievement card. It remembers a reveal Animatable that starts at 0, launches
     * CardRevealEffect to drive it, and renders the card with that reveal inside a dialog
     * dismissed through onDismiss.
     */
    public static final void CardViewer(EvolutionAchievement card, Function0 onDismiss, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer restartComposer = composer.startRestartGroup(-880112181);
        int dirty;
        if ((changed & 6) == 0) {
            // card is compared with changed, which uses equals, unlike the list parameters
            // elsewhere that use changedInstance and compare identity. A new but equal card object
            // therefore counts as unchanged and lets the body skip.
            dirty = (restartComposer.changed(card) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 32 : 16;
        }
        // With two tracked parameters the skip test covers bits 0 to 6. 18 is 2 + 16, meaning both
        // are unchanged.
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-880112181, dirty, -1,
                        "global.tar.greatsage.ui.screens.evolution.CardViewer (Skills.kt:283)");
            }
            restartComposer.startReplaceGroup(764718920);
            // The Animatable is created when the viewer first enters composition, starting at 0. A
            // recomposition with another card keeps the same instance and its current value.
            Object revealRemembered = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (revealRemembered == companion.getEmpty()) {
                revealRemembered = androidx.compose.animation.core.AnimatableKt.Animatable(0.0F, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
                restartComposer.updateRememberedValue(revealRemembered);
            }
            androidx.compose.animation.core.Animatable reveal = (androidx.compose.animation.core.Animatable) revealRemembered;
            restartComposer.endReplaceGroup();
            // With Unit as its only key, the effect starts when this group first composes. Later
            // recompositions do not restart it, even when a new effect block is remembered.
            Unit effectKey = Unit.INSTANCE;
            restartComposer.startReplaceGroup(764720597);
            boolean revealChanged = restartComposer.changedInstance(reveal);
            Object effectRemembered = restartComposer.rememberedValue();
            // A new CardRevealEffect is remembered only when the reveal instance changes. The
            // remember above keeps one instance, so the effect is built on first composition.
            if (revealChanged || effectRemembered == companion.getEmpty()) {
                effectRemembered = new CardRevealEffect(reveal, null);
                restartComposer.updateRememberedValue(effectRemembered);
            }
            Function2 revealEffect = (Function2) effectRemembered;
            restartComposer.endReplaceGroup();
            EffectsKt.LaunchedEffect(effectKey, revealEffect, restartComposer, 6);
            // onDismiss is both the dialog's dismiss request and a capture of the content lambda,
            // along with card and reveal. dirty >> 3 & 0xe moves onDismiss's bits from the second
            // slot (bits 4-6) down to the first (bits 1-3), where the dialog takes its first
            // argument. With onDismiss unchanged, 16 >> 3 gives 2.
            DialogRenderer.dialog(onDismiss, new androidx.compose.ui.window.DialogProperties(true, true, false),
                    ComposableLambdaKt.rememberComposableLambda(-1933743966, true,
                    new ScreenContentLambda2(onDismiss, card, reveal, 7),
                    restartComposer, 54), restartComposer, dirty >> 3 & 0xe | 0x1b0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restart lambda stores card, onDismiss and the original changed, with 1 as its
            // last argument. SkillSheet uses the same type with 0.
            scope.updateScope(new ComposeDispatchLambda(card, onDismiss, changed, 1));
        }
    }

    /**
     * Card preview row. It shows up to eight cards in a horizontal lazy list, followed by a
     * full-width button whose label is built from the card count with "See all " and " cards". The
     * button calls onSeeAll. An empty list shows a single line instead.
     */
    public static final void Collection(ArrayList<EvolutionAchievement> list, Function1 onOpen, Function0 onSeeAll,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onOpen, "onOpen");
        Composer restartComposer = composer.startRestartGroup(2030080358);
        int openDirty;
        if ((changed & 6) == 0) {
            openDirty = (restartComposer.changedInstance(list) ? 4 : 2) | changed;
        } else {
            openDirty = changed;
        }
        if ((changed & 0x30) == 0) {
            openDirty |= restartComposer.changedInstance(onOpen) ? 32 : 16;
        }
        // The same three-slot dirty computation as the other list composables, written as a
        // conditional expression. onSeeAll occupies bits 7-9.
        int dirty = (changed & 0x180) == 0
                ? openDirty | (restartComposer.changedInstance(onSeeAll) ? 256 : 128)
                : openDirty;
        // The usual skip test in inverted form: the body runs when any parameter differs or the
        // composer cannot skip, and the else branch at the end does the skip.
        if ((dirty & 0x93) != 146 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2030080358, dirty, -1,
                        "global.tar.greatsage.ui.screens.evolution.Collection (Skills.kt:258)");
            }
            restartComposer.startReplaceGroup(740600563);
            // Returns after closing the replace group, the trace section and the restart group
            // itself. The restart lambda gets 4 as its last argument here and 5 on the normal
            // exit.
            if (list.isEmpty()) {
                showEmptyLine(restartComposer, 6, "No cards in the catalog yet.");
                restartComposer.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scope = restartComposer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ListSheetRestart(list, onOpen, onSeeAll, changed, 4));
                }
                return;
            }
            restartComposer.endReplaceGroup();
            // Owned cards are those with isUnlocked set, ordered by comparator variant 2. They
            // come last in the preview.
            ArrayList owned = new ArrayList<>();
            for (EvolutionAchievement card : list) {
                if (card.isUnlocked) {
                    owned.add(card);
                }
            }
            List ownedSorted = kotlin.collections.CollectionsKt.sortedWith(owned, new SortComparator(2));
            ArrayList inProgress = new ArrayList<>();
            // A card counts as in progress only when it is locked and progressCurrent is above
            // zero. A null progress is read as 0, so a locked card with no progress value lands in
            // the remaining group.
            for (EvolutionAchievement card : list) {
                boolean started = false;
                if (!card.isUnlocked) {
                    Integer progress = card.progressCurrent;
                    if ((progress != null ? progress.intValue() : 0) > 0) {
                        started = true;
                    }
                }
                if (started) {
                    inProgress.add(card);
                }
            }
            List inProgressSorted = kotlin.collections.CollectionsKt.sortedWith(inProgress, new SortComparator(3));
            // The remaining group holds every card found in neither list, in catalog order. With 5
            // untouched, 4 in-progress and 3 owned cards, take(8) keeps all 5 untouched cards and
            // the first 3 in-progress ones, and no owned card appears. With 8 or fewer cards in
            // total, all of them show.
            ArrayList rest = new ArrayList<>();
            for (EvolutionAchievement card : list) {
                // contains uses equals, so a card equal to an owned or in-progress card is left
                // out too. Each check scans a whole list, so the work grows with the square of the
                // card count.
                if (!ownedSorted.contains(card) && !inProgressSorted.contains(card)) {
                    rest.add(card);
                }
            }
            // Up to 8 cards: untouched ones first, then those in progress, then owned ones
            List shown = kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.plus(rest, kotlin.collections.CollectionsKt.plus(inProgressSorted, ownedSorted)), 8);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // A column layout node is built by hand. Its measure policy, composition locals, key
            // hash and modifier are written onto the node in that order. The node must be closed
            // by the second endNode at the end of the branch.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), restartComposer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = z0.a_2.d(restartComposer, modifierCompanion);
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Nodes can only be emitted through an applier; without one, invalidApplier is called
            // before any node is created.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On the first composition a node is created from the ComposeUiNode constructor. On
            // later passes the existing node is reused, so the settings that follow are applied to
            // the same node.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(restartComposer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnComposer, localMap, setLocals);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the stored hash differs from
            // the current one, so an unchanged recomposition leaves it alone.
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), compositeKeyHash)) {
                L0.L_2.u(compositeKeyHash, columnComposer, compositeKeyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnComposer, columnModifier, setModifier);
            androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.foundation.layout.a_2.a(2, 16);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = e0.m_2.h(12);
            restartComposer.startReplaceGroup(371136142);
            // The lazy content is rebuilt when shown is a different instance or when onOpen's bits
            // read 32, meaning changed. shown comes from lists built anew on every pass that
            // reaches this point, so the instance check is true on each such pass and the content
            // lambda is recreated.
            boolean invalid = restartComposer.changedInstance(shown) | (dirty & 0x70) == 32;
            Object contentRemembered = restartComposer.rememberedValue();
            if (invalid || contentRemembered == Composer.Companion.getEmpty()) {
                contentRemembered = new LazyListContent(1, shown, onOpen);
                restartComposer.updateRememberedValue(contentRemembered);
            }
            Function1 rowContent = (Function1) contentRemembered;
            restartComposer.endReplaceGroup();
            // contentPadding and arrangement go into the third and fifth argument slots. The
            // content lambda holds shown and onOpen.
            LazyDslKt.LazyRow(null, null, contentPadding, false, arrangement, null, null, false, rowContent, restartComposer, 24960,
                    235);
            // A box below the row holds the button. It reuses the node constructor and the setter
            // functions fetched for the column.
            androidx.compose.ui.Modifier boxPadding = androidx.compose.foundation.layout.a_2.n(8, 0.0F, 2, modifierCompanion);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap boxLocalMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = z0.a_2.d(restartComposer, boxPadding);
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            // setUpNode receives the composer, the box policy and the locals together with their
            // setters, and returns the composer used for the remaining node settings below.
            Composer boxComposer = Strings.setUpNode(restartComposer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocals);
            if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), boxKeyHash)) {
                L0.L_2.u(boxKeyHash, boxComposer, boxKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(boxComposer, boxModifier, setModifier);
            // dirty >> 3 & 0x70 moves onSeeAll's bits from the third slot (bits 7-9) to the second
            // (bits 4-6), where showShowAllButton takes onClick. The label bits stay 0, so the
            // button checks the label itself.
            showShowAllButton(Z.v0_2.f(list.size(), "See all ", " cards"), onSeeAll, restartComposer, dirty >> 3 & 0x70);
            // The first endNode closes the box and the second closes the column. Dropping or
            // reordering either one would misalign the node tree.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListSheetRestart(list, onOpen, onSeeAll, changed, 5));
        }
    }

    /**
     * Shows one line of text inside an EvoCard. text is the only tracked parameter, and it uses
     * the first slot even though it is the last argument.
     */
    public static final void showEmptyLine(Composer composer, int changed, String text) {
        Composer restartComposer = composer.startRestartGroup(-568139975);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With one tracked parameter, the body is skipped only when bits 0-1 read 2, meaning text
        // equals the last value and bit 0 is clear.
        if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-568139975, dirty, -1,
                        "global.tar.greatsage.ui.screens.evolution.EmptyLine (Skills.kt:306)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The card's content is a remembered lambda capturing text, so the shown line follows
            // the current text.
            EvoKitKt.EvoCard(androidx.compose.foundation.layout.a_2.n(EvoKitKt.SpacingLarge, 0.0F, 2, modifierCompanion), 0.0F,
                    ComposableLambdaKt.rememberComposableLambda(-1770610808, true, new app.ui.screens3.ComposeContentLambda2(text, 4),
                    restartComposer, 54),
                    restartComposer, 390, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps text and the original changed.
            scope.updateScope(new TextContentLambda(text, changed, 16));
        }
    }

    /**
     * Small framed column with a faint label above a value drawn in valueColor. The argument order
     * puts changed and valueColor first, but the change bits still follow the order label, value,
     * valueColor.
     */
    public static final void Fact(int changed, long valueColor, Composer composer, String label, String value) {
        Composer restartComposer = composer.startRestartGroup(2068569096);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // valueColor is a long and is compared by value through changed.
            dirty |= restartComposer.changed(valueColor) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2068569096, dirty, -1,
                        "global.tar.greatsage.ui.screens.evolution.Fact (Skills.kt:249)");
            }
            // A rounded shape of 10 is used for the clip. The same shape, the theme border color
            // and width 1 then go into the next modifier call, followed by 12 and 8.
            androidx.compose.foundation.shape.RoundedCornerShape shape = m0.f_2.b(10);
            androidx.compose.ui.Modifier clipped = ClipKt.clip(androidx.compose.ui.Modifier.Companion, shape);
            androidx.compose.ui.Modifier framed = androidx.compose.foundation.layout.a_2.m(
                    g8.k.S(clipped, 1, ThemeColors.activeScheme.border, shape), 12, 8);
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, restartComposer, 48);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = z0.a_2.d(restartComposer, framed);
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(restartComposer);
            Updater.set_impl_2(columnComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(columnComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), compositeKeyHash)) {
                L0.L_2.u(compositeKeyHash, columnComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(columnComposer, columnModifier, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.text.TextStyle labelStyle = TextStyles.label;
            // The label forwards only its own bits (dirty & 0xe) in the first slot, and uses
            // TextStyles.label with the theme's inkFaint color.
            u3_2.b(label, null, ThemeColors.activeScheme.inkFaint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, labelStyle, restartComposer, dirty & 0xe, 1572864, 65530);
            // For the value, dirty >> 3 & 0xe moves value's bits into the first slot, and dirty &
            // 0x380 keeps valueColor's bits in the third slot, where the color argument sits. The
            // style is the body style adjusted with a 13 sp size.
            u3_2.b(value, null, valueColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    g1.K_2.a(TextStyles.body, 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null, 0, 0L, null,
                    null, 16777213), restartComposer, dirty >> 3 & 0xe | dirty & 0x380, 0, 65530);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchComposable(label, value, valueColor, changed, 3));
        }
    }

    /**
     * Dialog shell shared by AllSkills and AllCards. title, meta, onClose and the caller's content
     * are all handed to ScreenLambda2, which builds the dialog body. meta, onClose and content are
     * null-checked on entry.
     */
    public static final void FullSheet(String title, String meta, Function0 onClose, ComposableLambda content,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(meta, "meta");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.startRestartGroup(-13990140);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(meta) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onClose) ? 256 : 128;
        }
        // content takes the fourth slot, bits 10-12, and is marked 2048 when changed and 1024 when
        // not.
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, meaning all four parameters are unchanged. Mask 0x493
        // covers those bits plus bit 0.
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-13990140, dirty, -1,
                        "global.tar.greatsage.ui.screens.evolution.FullSheet (Skills.kt:118)");
            }
            // dirty >> 6 & 0xe moves onClose's bits from the third slot down to the first,
            // matching the dialog's first argument. The content lambda captures content, onClose,
            // title and meta.
            DialogRenderer.dialog(onClose, new androidx.compose.ui.window.DialogProperties(true, true, false),
                    ComposableLambdaKt.rememberComposableLambda(1760614235, true,
                    new ScreenLambda2(content, onClose, title, meta),
                    restartComposer, 54), restartComposer, dirty >> 6 & 0xe | 0x1b0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restart lambda stores all four parameters and the original changed, with 20 as
            // its last argument.
            scope.updateScope(new ComposableCall(title, meta, onClose, content, changed, 20));
        }
    }

    /**
     * A full-width tappable box holding label text. label and onClick are its two tracked
     * parameters.
     */
    public static final void showShowAllButton(String label, Function0 onClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(-2077629086);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 32 : 16;
        }
        // 18 is 2 + 16: the body is skipped only when both label and onClick are unchanged and the
        // composer allows skipping.
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2077629086, dirty, -1,
                        "global.tar.greatsage.ui.screens.evolution.ShowAll (Skills.kt:105)");
            }
            androidx.compose.foundation.shape.RoundedCornerShape shape = m0.f_2.b(14);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            float horizontalPadding = 8;
            float verticalPadding = 6;
            // horizontalPadding and verticalPadding, 8 and 6, go into the innermost call. The
            // result is made to fill the full width and is then clipped to the 14-corner shape.
            androidx.compose.ui.Modifier clipped = ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                    androidx.compose.foundation.layout.a_2.o(modifierCompanion, horizontalPadding, verticalPadding,
                    horizontalPadding, verticalPadding), 1.0F), shape);
            // onClick is added on top of the clipped and shaped modifier, and the result goes into
            // one more call with 12 before it becomes the box's modifier.
            androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.a_2.n(0.0F, 12, 1,
                    TimeUtils.clickableModifier(g8.k.S(clipped, 1, ThemeColors.activeScheme.border, shape), false, 0.0F,
                    onClick, 7));
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = z0.a_2.d(restartComposer, buttonModifier);
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer boxComposer = Updater.constructor_impl(restartComposer);
            Updater.set_impl_2(boxComposer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(boxComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), compositeKeyHash)) {
                L0.L_2.u(compositeKeyHash, boxComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(boxComposer, boxModifier, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.sans;
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long fontSize = TextUnitKt.getSp(13.5);
            // 0xe & dirty forwards label's bits. The text is SemiBold sans at 13.5 sp in the
            // theme's ink color.
            u3_2.b(label, null, ThemeColors.activeScheme.ink, fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, restartComposer, 0xe & dirty | 0x1b0c00, 0, 130962);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentLambda2(label, onClick, changed, 4));
        }
    }

    /**
     * Lays skills out in rows of three SkillTile cells and forwards onTap to each one. Each tile
     * receives its position in the whole list, not its position within the row.
     */
    public static final void showSkillGrid(List skills, Function1 onTap, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1804578749);
        int listDirty;
        if ((changed & 6) == 0) {
            listDirty = (restartComposer.changedInstance(skills) ? 4 : 2) | changed;
        } else {
            listDirty = changed;
        }
        // onTap occupies the second slot; as elsewhere, 32 means changed and 16 unchanged.
        int dirty = (changed & 0x30) == 0 ? listDirty | (restartComposer.changedInstance(onTap) ? 32 : 16) : listDirty;
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1804578749, dirty, -1,
                        "global.tar.greatsage.ui.screens.evolution.SkillGrid (Skills.kt:94)");
            }
            // windowed(skills, 3, 3, true) makes non-overlapping chunks of three and keeps a short
            // final chunk, so seven skills become rows of 3, 3 and 1.
            int rowIndex = 0;
            // Rows of three tiles; a short last row is padded with spacers
            for (Object rowObject : kotlin.collections.CollectionsKt.windowed(skills, 3, 3, true)) {
                int nextRowIndex = rowIndex + 1;
                // If rowIndex ever wrapped negative, this branch ends in a throw. The column guard
                // below works the same way.
                if (rowIndex < 0) {
                    z7.a_2.G0();
                    throw null;
                }
                List row = (List) rowObject;
                androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                // Each row is its own layout node, created on first composition, reused later, and
                // closed by the endNode at the end of each iteration.
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), restartComposer, 0);
                int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
                CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowModifier = z0.a_2.d(restartComposer, modifierCompanion);
                kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                if (restartComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(nodeFactory);
                } else {
                    restartComposer.useNode();
                }
                Composer rowComposer = Updater.constructor_impl(restartComposer);
                Updater.set_impl_2(rowComposer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl_2(rowComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), compositeKeyHash)) {
                    L0.L_2.u(compositeKeyHash, rowComposer, compositeKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(rowComposer, rowModifier, ComposeUiNode.Companion.getSetModifier());
                e0.s0 rowScope = e0.s0.a;
                // The tile loop and the filler loop each sit in their own replace group with a
                // fixed key.
                restartComposer.startReplaceGroup(1320053466);
                Iterator iterator = row.iterator();
                int column = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextColumn = column + 1;
                    if (column < 0) {
                        z7.a_2.G0();
                        throw null;
                    }
                    // The global index is rowIndex * 3 + column, so the first tile of the third
                    // row gets 2 * 3 + 0 = 6. dirty << 6 & 0x1c00 moves onTap's bits from the
                    // second slot (bits 4-6) to the fourth (bits 10-12), where SkillTile takes
                    // onTap; 32 becomes 2048.
                    SkillTile((Skill) item, rowIndex * 3 + column, rowScope.a(modifierCompanion, 1.0F, true), onTap,
                            restartComposer, dirty << 6 & 0x1c00);
                    column = nextColumn;
                }
                restartComposer.endReplaceGroup();
                restartComposer.startReplaceGroup(1320056224);
                // A row of one skill gets 3 - 1 = 2 filler calls, each with the same modifier
                // arguments as a tile. Full rows get none.
                int missing = 3 - row.size();
                for (int i = 0; i < missing; i++) {
                    e0.f_2.b(rowScope.a(modifierCompanion, 1.0F, true), restartComposer, 0);
                }
                restartComposer.endReplaceGroup();
                // Closes this row's node, so each iteration opens and closes exactly one node.
                restartComposer.endNode();
                rowIndex = nextRowIndex;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListComposableLambda(changed, skills, onTap, 5));
        }
    }

    /**
     * Bottom sheet for one skill. It derives an accent color from the skill's core, runs two
     * animations, and passes the skill, the accent and both animated values to SkillSheetLambda as
     * the sheet's content.
     */
    public static final void SkillSheet(Skill skill, Function0 onDismiss, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer restartComposer = composer.startRestartGroup(1771638916);
        int skillDirty;
        if ((changed & 6) == 0) {
            skillDirty = (restartComposer.changedInstance(skill) ? 4 : 2) | changed;
        } else {
            skillDirty = changed;
        }
        int dirty = (changed & 0x30) == 0
                ? skillDirty | (restartComposer.changedInstance(onDismiss) ? 32 : 16)
                : skillDirty;
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1771638916, dirty, -1,
                        "global.tar.greatsage.ui.screens.evolution.SkillSheet (Skills.kt:199)");
            }
            // The accent depends only on skill.core, so skills with the same core share one color.
            long accent = app.theme.SkillCategories.getSkillColor(skill.core);
            // rotation sweeps from 0 to 360 with 30000 as its duration argument. pulse, below,
            // moves between 0.4 and 1.0 with 2200, the flag true and FastOutSlowIn easing.
            float rotation = Oscillator.animate(0.0F, 360.0F, 30000, false, null, 0.0F, restartComposer, 197046, 24);
            float pulse = Oscillator.animate(0.4F, 1.0F, 2200, true, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing(), 0.8F, restartComposer, 200118, 0);
            long containerColor = G0.v_2.g;
            // The sheet state is remembered with true as its first argument, which in Material 3
            // skips the partially expanded state. dirty >> 3 & 0xe forwards onDismiss's bits into
            // the first slot, where the sheet takes onDismiss.
            X1_2.a(onDismiss, null, ModalBottomSheetKt.rememberModalBottomSheetState(true, null, restartComposer, 6, 2), 0.0F, A6.u0.a, containerColor, 0L, 0.0F, 0L,
                    null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1773098375, true,
                    new SkillSheetLambda(skill, accent, pulse, rotation, 1),
                    restartComposer, 54), restartComposer, dirty >> 3 & 0xe | 0x36000, 384, 4042);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restart lambda stores skill, onDismiss and the original changed, with 0 as its
            // last argument.
            scope.updateScope(new ComposeDispatchLambda(skill, onDismiss, changed, 0));
        }
    }

    /**
     * One grid cell. It has a reveal value applied through a graphics layer, a click callback
     * built from onTap and skill, the skill art, and a title. Below these it shows either rarity
     * marks for an earned skill or a progress bar with a percent label for one still charging.
     */
    public static final void SkillTile(Skill skill, int index, androidx.compose.ui.Modifier modifier, Function1 onTap, Composer composer,
            int changed) {
        Composer restartComposer = composer.startRestartGroup(2024972966);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(skill) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onTap) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2024972966, dirty, -1,
                        "global.tar.greatsage.ui.screens.evolution.SkillTile (Skills.kt:164)");
            }
            // reduceMotion is read from a composition local, so an ancestor that provides it
            // decides how the tile's reveal starts.
            boolean reduceMotion = (Boolean) restartComposer.consume(EvolutionParser.reduceMotion);
            restartComposer.startReplaceGroup(1819686050);
            Object revealRemembered = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (revealRemembered == companion.getEmpty()) {
                // With reduced motion the reveal starts at 1. Otherwise it starts at 0 and is
                // driven by TileRevealEffect.
                revealRemembered = androidx.compose.animation.core.AnimatableKt.Animatable(reduceMotion ? 1.0F : 0.0F, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
                restartComposer.updateRememberedValue(revealRemembered);
            }
            androidx.compose.animation.core.Animatable reveal = (androidx.compose.animation.core.Animatable) revealRemembered;
            restartComposer.endReplaceGroup();
            Unit effectKey = Unit.INSTANCE;
            restartComposer.startReplaceGroup(1819688350);
            // The effect block is rebuilt when index changes (bits 4-6 read 32), when reduceMotion
            // flips, or when the reveal instance differs. The non-short-circuit | makes every
            // changed call run, and each such call consumes its own slot.
            boolean effectInvalid = (dirty & 0x70) == 32 | restartComposer.changed(reduceMotion)
                    | restartComposer.changedInstance(reveal);
            Object effectRemembered = restartComposer.rememberedValue();
            if (effectInvalid || effectRemembered == companion.getEmpty()) {
                effectRemembered = new TileRevealEffect(index, reveal, null, reduceMotion);
                restartComposer.updateRememberedValue(effectRemembered);
            }
            Function2 revealEffect = (Function2) effectRemembered;
            restartComposer.endReplaceGroup();
            // Keyed on Unit, the effect starts once when the tile enters composition. A block
            // rebuilt for a new index or reduceMotion value does not restart it.
            EffectsKt.LaunchedEffect(effectKey, revealEffect, restartComposer, 6);
            restartComposer.startReplaceGroup(1819693185);
            boolean revealChanged = restartComposer.changedInstance(reveal);
            Object layerRemembered = restartComposer.rememberedValue();
            // The layer block captures reveal and is rebuilt only when the reveal instance
            // changes.
            if (revealChanged || layerRemembered == companion.getEmpty()) {
                layerRemembered = new A6.z(19, reveal);
                restartComposer.updateRememberedValue(layerRemembered);
            }
            Function1 layerBlock = (Function1) layerRemembered;
            restartComposer.endReplaceGroup();
            androidx.compose.ui.Modifier layered = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, layerBlock);
            restartComposer.startReplaceGroup(1819697157);
            // (dirty & 0x1c00) == 2048 means onTap changed. Either that or a new skill instance
            // rebuilds the click callback that captures onTap and skill.
            boolean clickInvalid = (dirty & 0x1c00) == 2048 | restartComposer.changedInstance(skill);
            Object clickRemembered = restartComposer.rememberedValue();
            if (clickInvalid || clickRemembered == companion.getEmpty()) {
                clickRemembered = new ActionCallback(5, onTap, skill);
                restartComposer.updateRememberedValue(clickRemembered);
            }
            Function0 onClick = (Function0) clickRemembered;
            restartComposer.endReplaceGroup();
            androidx.compose.ui.Modifier tileModifier = androidx.compose.foundation.layout.a_2.n(0.0F, 8, 1,
                    TimeUtils.clickableModifier(layered, false, 0.0F, onClick, 7));
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, restartComposer, 48);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = z0.a_2.d(restartComposer, tileModifier);
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(restartComposer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnComposer, localMap, setLocals);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), compositeKeyHash)) {
                L0.L_2.u(compositeKeyHash, columnComposer, compositeKeyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnComposer, columnModifier, setModifier);
            // The art comes first, with size argument 92, and forwards skill's bits from dirty &
            // 0xe.
            SkillArtKt.SkillArt(skill, 92, null, false, restartComposer, dirty & 0xe | 0x30, 12);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            float artGap = 6;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, artGap), restartComposer, 6);
            String title;
            // A skill with no paths shows "Forging…" whatever its title. Otherwise title is used,
            // and name fills in when title is null.
            if (!skill.paths.isEmpty()) {
                title = skill.title;
                if (title == null) {
                    title = skill.name;
                }
            } else {
                title = "Forging\u2026";
            }
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.sans;
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long fontSize = TextUnitKt.getSp(12.5);
            long lineHeight = TextUnitKt.getSp(15);
            long titleColor;
            // Earned skills use the full ink color and the others use the muted one.
            if (skill.earned) {
                titleColor = ThemeColors.activeScheme.ink;
            } else {
                titleColor = ThemeColors.activeScheme.inkMuted;
            }
            u3_2.b(title, androidx.compose.foundation.layout.a_2.n(4, 0.0F, 2, modifierCompanion), titleColor, fontSize,
                    null, fontWeight, fontFamily, 0L, null, r1.i_2.a(3), lineHeight, 0, false, 2, 0, null, null,
                    restartComposer, 1772592, 3078, 121232);
            float barHeight = 5;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, barHeight), restartComposer, 6);
            // Earned tiles show rarity marks in the core color. The two branches use different
            // replace group keys, so a skill switching between earned and charging swaps its slots
            // cleanly.
            if (skill.earned) {
                restartComposer.startReplaceGroup(1743412259);
                String marks = rarityMarks(skill.rarity);
                long marksSize = TextUnitKt.getSp(9);
                long marksSpacing = TextUnitKt.getEm(0.1);
                u3_2.b(marks, null, app.theme.SkillCategories.getSkillColor(skill.core), marksSize, null, null, null, marksSpacing, null,
                        null, 0L, 0, false, 0, 0, null, null, restartComposer, 12585984, 0, 130930);
                restartComposer.endReplaceGroup();
            } else {
                // Charging tiles show a nested row: a PillMeter, a gap, then a percent label. The
                // row node is closed before the replace group ends.
                restartComposer.startReplaceGroup(1743535081);
                androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                androidx.compose.ui.Modifier rowPadding = androidx.compose.foundation.layout.a_2.n(14, 0.0F, 2, modifierCompanion);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, restartComposer, 48);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
                CompositionLocalMap rowLocalMap = restartComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowModifier = z0.a_2.d(restartComposer, rowPadding);
                if (restartComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(nodeFactory);
                } else {
                    restartComposer.useNode();
                }
                // The nested row reuses the node constructor and the setters fetched for the outer
                // column.
                Composer rowComposer = Strings.setUpNode(restartComposer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocals);
                if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                    L0.L_2.u(rowKeyHash, rowComposer, rowKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(rowComposer, rowModifier, setModifier);
                e0.s0 rowScope = e0.s0.a;
                // progress is divided by 100, so 45 becomes 0.45F. The bar color matches the
                // accent for the skill's core.
                EvoKitKt.PillMeter(skill.progress / 100.0F, barHeight, 3072, 0, app.theme.SkillCategories.getSkillColor(skill.core),
                        restartComposer, rowScope.a(modifierCompanion, 1.0F, true));
                e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, artGap), restartComposer, 6);
                // The label is built from the raw progress value and "%", with no scaling.
                String percent = q0.i_2.o(skill.progress, "%");
                androidx.compose.ui.text.font.FontFamily percentFamily = AppFonts.mono;
                long percentSize = TextUnitKt.getSp(11);
                u3_2.b(percent, null, ThemeColors.activeScheme.inkMuted, percentSize, null, fontWeight, percentFamily, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, restartComposer, 1772544, 0, 130962);
                restartComposer.endNode();
                restartComposer.endReplaceGroup();
            }
            // Closes the tile's column node, after the inner row, when present, has already been
            // closed.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restart lambda stores index, changed, onTap, skill and modifier, with 5 as its
            // third argument.
            scope.updateScope(new app.ui.screens3.ScreenLambda2(index, changed, 5, onTap, skill, modifier));
        }
    }

    /**
     * Maps a rarity name to one to four diamonds. The match ignores case, so "Legendary" and
     * "LEGENDARY" both get four. A null argument fails at toLowerCase.
     */
    public static final String rarityMarks(String str) {
        // Locale.ROOT keeps the match independent of the device locale. Under a Turkish default
        // locale, "EPIC".toLowerCase() would produce a dotless i and miss the "epic" case.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        switch (lowerCase) {
            case "legendary":
                return "◆◆◆◆";
            case "epic":
                return "◆◆◆";
            case "rare":
                return "◆◆";
            // Any other value, "common" or an unknown name, gets a single diamond, so an
            // unrecognized rarity looks the same as a common one.
            default:
                return "◆";
        }
    }
}
