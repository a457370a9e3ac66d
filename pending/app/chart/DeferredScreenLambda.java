/*
 * Captures one call to a Compose screen or component so that it can run later as a function of a
 * Composer and a changed value. A constructor stores a kind number, up to five arguments in
 * untyped Object slots and the caller's changed bitmask. invoke switches on kind, casts each slot
 * back to the type its target expects, and calls that target with the Composer it receives. Nine
 * kinds have their own constructor, while kinds 1, 2, 5, 7, 9, 12, 14, 15 and 16 can only be built
 * through one of the three shared constructors that take kind as an argument. All fields are
 * final, so each invoke on an instance repeats the same call.
 */
package app.chart;

import app.animation.ReliquaryScreen;
import app.atlas.AtlasScreenKt;
import app.atlas.AtlasSeries;
import app.atlas.ChartType;
import app.dashboard.AssistantViewModel;
import app.dashboard.BibleVerse;
import app.dashboard.BookReaderViewModel;
import app.dashboard.DashboardUiState;
import app.dashboard.GalleryViewModel;
import app.dashboard.IntegrationUiState;
import app.gallery.MuseumScreenKt;
import app.lists.ListUtils;
import app.mast.MastHomeKt;
import app.mast.MastJournalKt;
import app.mast.RebuildView;
import app.ui.PartnerPanelContent;
import app.ui.forge.ForgeComposables;
import app.ui.forge.ForgeOpen;
import app.ui.forge.ForgeSheetsKt;
import app.ui.kit.PieceUtils;
import app.ui.screens3.ChatComponents;
import app.ui.screens3.ChatMessage;
import app.ui.screens3.DashboardScreenKt;
import app.ui.screens3.VerseStudyScreenKt;
import app.ui.screens3.VoiceComposables2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import global.tar.greatsage.data.GalleryHall;
import global.tar.greatsage.data.MastStore;
import global.tar.greatsage.data.RelicEntry;
import global.tar.greatsage.data.ReliquaryState;
import global.tar.greatsage.data.SageRepository;
import global.tar.greatsage.data.code.CodeState;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import ui.home.HomeHudKt;

/**
 * Implements Kotlin's two-argument function interface, so an instance can stand in for a lambda
 * that takes a Composer and an Int; the second argument must be a Number.
 */
public final class DeferredScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in invoke. Kinds 0 to 16 each have their own branch, and every other value,
     * including 17, runs the cityChip branch.
     */
    public final int kind;
    /**
     * Each kind puts different types in the five slots, and a slot's position does not follow the
     * target's parameter order. The constructor must put each value in the slot that the matching
     * invoke branch casts and reads. Otherwise the call fails with ClassCastException, or the
     * target receives same-typed arguments in the wrong places.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    /**
     * Changed bitmask captured at construction. Every branch sets its lowest bit and passes the
     * result through updateChangedFlags, and does not use the changed value that invoke receives.
     */
    public final int changedFlags;

    // Case 0 (HoldToAct)
    public DeferredScreenLambda(String text, kotlin.jvm.functions.Function0 action, androidx.compose.ui.Modifier modifier, String secondText, Float value, int changedFlags) {
        // Slots are filled out of parameter order: text goes to firstArg, action to thirdArg,
        // modifier to fourthArg, secondText to secondArg and value to fifthArg. This is the order
        // in which branch 0 reads them back for HoldToAct.
        this.kind = 0;
        this.firstArg = text;
        this.thirdArg = action;
        this.fourthArg = modifier;
        this.secondArg = secondText;
        this.fifthArg = value;
        this.changedFlags = changedFlags;
    }

    // Case 3 (DayPane)
    public DeferredScreenLambda(DashboardUiState state, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function1 callback, int changedFlags) {
        // The three actions land in thirdArg, secondArg and fourthArg. Branch 3 reads thirdArg,
        // then secondArg, then fourthArg, so DayPane still gets firstAction, secondAction and
        // thirdAction in their given order.
        this.kind = 3;
        this.firstArg = state;
        this.thirdArg = firstAction;
        this.secondArg = secondAction;
        this.fourthArg = thirdAction;
        this.fifthArg = callback;
        this.changedFlags = changedFlags;
    }

    // Case 4 (renderList)
    public DeferredScreenLambda(androidx.compose.ui.graphics.vector.ImageVector graphic, String text, String secondText, kotlin.jvm.functions.Function0 action, androidx.compose.ui.Modifier modifier, int changedFlags) {
        // The graphic is the first parameter but is stored in fifthArg. Branch 4 reads fifthArg
        // first, so renderList still gets it as its first argument.
        this.kind = 4;
        this.fifthArg = graphic;
        this.firstArg = text;
        this.secondArg = secondText;
        this.thirdArg = action;
        this.fourthArg = modifier;
        this.changedFlags = changedFlags;
    }

    // Case 6 (verseStudyScreen)
    public DeferredScreenLambda(BibleVerse verse, String text, AssistantViewModel viewModel, kotlin.jvm.functions.Function0 action, SageRepository repository, int changedFlags) {
        // The verse goes to secondArg and the text to firstArg. Branch 6 casts secondArg to
        // BibleVerse and passes it ahead of the text.
        this.kind = 6;
        this.secondArg = verse;
        this.firstArg = text;
        this.fourthArg = viewModel;
        this.thirdArg = action;
        this.fifthArg = repository;
        this.changedFlags = changedFlags;
    }

    // Case 8 (AtlasEmbedCard)
    public DeferredScreenLambda(AtlasSeries series, String text, ChartType chartType, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 action, int changedFlags) {
        // The series sits in secondArg and the chart type in fifthArg, matching the casts in
        // branch 8.
        this.kind = 8;
        this.secondArg = series;
        this.firstArg = text;
        this.fifthArg = chartType;
        this.fourthArg = modifier;
        this.thirdArg = action;
        this.changedFlags = changedFlags;
    }

    // Case 10 (ForgeSessionScreen)
    public DeferredScreenLambda(ForgeOpen open, String text, String secondText, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, int changedFlags) {
        // ForgeOpen is kept in fourthArg and the two actions in thirdArg and fifthArg. Branch 10
        // passes them in the order open, text, secondText, firstAction, secondAction.
        this.kind = 10;
        this.fourthArg = open;
        this.firstArg = text;
        this.secondArg = secondText;
        this.thirdArg = firstAction;
        this.fifthArg = secondAction;
        this.changedFlags = changedFlags;
    }

    // Case 11 (forgeModelSheet)
    public DeferredScreenLambda(CodeState state, String text, String secondText, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 action, int changedFlags) {
        // The callback is a Function1 in fifthArg and the action a Function0 in thirdArg. Branch
        // 11 casts each slot to exactly these types, so swapping them would fail at the cast.
        this.kind = 11;
        this.fourthArg = state;
        this.firstArg = text;
        this.secondArg = secondText;
        this.fifthArg = callback;
        this.thirdArg = action;
        this.changedFlags = changedFlags;
    }

    // Case 13 (Corridor)
    public DeferredScreenLambda(ArrayList list, GalleryViewModel viewModel, kotlin.jvm.functions.Function1 firstCallback, kotlin.jvm.functions.Function1 secondCallback, kotlin.jvm.functions.Function0 action, int changedFlags) {
        // The list parameter is declared ArrayList because branch 13 casts firstArg to ArrayList,
        // not just to List.
        this.kind = 13;
        this.firstArg = list;
        this.secondArg = viewModel;
        this.fourthArg = firstCallback;
        this.fifthArg = secondCallback;
        this.thirdArg = action;
        this.changedFlags = changedFlags;
    }

    // Shared constructor; the kind argument selects the case
    public DeferredScreenLambda(Object first, Object second, Object third, kotlin.Function fourth, Object fifth, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
        this.changedFlags = changedFlags;
    }

    // Shared constructor; the kind argument selects the case
    public DeferredScreenLambda(Object first, Object second, Object fourth, kotlin.jvm.functions.Function0 third, kotlin.Function fifth, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.fourthArg = fourth;
        this.thirdArg = third;
        this.fifthArg = fifth;
        this.changedFlags = changedFlags;
    }

    // Shared constructor; the kind argument selects the case
    public DeferredScreenLambda(Object third, String first, String second, Object fourth, kotlin.Function fifth, int changedFlags, int kind) {
        this.kind = kind;
        this.thirdArg = third;
        this.firstArg = first;
        this.secondArg = second;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
        this.changedFlags = changedFlags;
    }

    // Case 17 (cityChip)
    public DeferredScreenLambda(String text, String secondText, String thirdText, kotlin.jvm.functions.Function1 callback, androidx.compose.ui.Modifier modifier, int changedFlags) {
        // Kind 17 has no case label in invoke and is served by the default branch. That branch
        // reads the three strings from firstArg to thirdArg, the callback from fifthArg and the
        // modifier from fourthArg.
        this.kind = 17;
        this.firstArg = text;
        this.secondArg = secondText;
        this.thirdArg = thirdText;
        this.fifthArg = callback;
        this.fourthArg = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Every branch follows the same steps: cast the Composer, unbox changedArg, derive flags from
     * the stored bitmask, cast the slots for its target, make the call and return Unit.INSTANCE. A
     * null changedArg throws NullPointerException at the unboxing, and a non-Number throws
     * ClassCastException, before any target is called.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch ends in a return, so none falls through and exactly one target runs per
        // call.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Setting the lowest bit turns a stored bitmask of 6 into 7 before
                // updateChangedFlags adjusts it; the same expression appears in every branch.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String text = (String) this.secondArg;
                Float value = (Float) this.fifthArg;
                // A null in fifthArg passes the Float cast unchanged, so HoldToAct receives null
                // rather than a number.
                PieceUtils.HoldToAct((String) this.firstArg, (kotlin.jvm.functions.Function0) this.thirdArg, (androidx.compose.ui.Modifier) this.fourthArg, text, value, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IntegrationUiState integrationUiState = (IntegrationUiState) this.firstArg;
                // Both Function1 slots, secondArg and thirdArg, are passed between the state and
                // the content. A null fifthArg reaches renderArtImage as a null Double.
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.fourthArg;
                // A non-null Double here rules out the shared constructors whose fifth parameter
                // is typed kotlin.Function.
                Double value = (Double) this.fifthArg;
                ArtImageKt.renderArtImage(integrationUiState, (kotlin.jvm.functions.Function1) this.secondArg, (kotlin.jvm.functions.Function1) this.thirdArg, content, value, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The message in thirdArg is passed first, ahead of the two strings from firstArg
                // and secondArg. Both trailing slots must hold Function2 values.
                ChatMessage message = (ChatMessage) this.thirdArg;
                kotlin.jvm.functions.Function2 firstContent = (kotlin.jvm.functions.Function2) this.fourthArg;
                kotlin.jvm.functions.Function2 secondContent = (kotlin.jvm.functions.Function2) this.fifthArg;
                ChatComponents.ChatBubble(message, (String) this.firstArg, (String) this.secondArg, firstContent, secondContent, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DashboardScreenKt.DayPane((DashboardUiState) this.firstArg, (kotlin.jvm.functions.Function0) this.thirdArg, (kotlin.jvm.functions.Function0) this.secondArg, (kotlin.jvm.functions.Function0) this.fourthArg, (kotlin.jvm.functions.Function1) this.fifthArg, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String text = (String) this.firstArg;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.thirdArg;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.fourthArg;
                // All five casts are evaluated before renderList runs, so a wrong type in any slot
                // stops the call before anything is drawn.
                ListUtils.renderList((androidx.compose.ui.graphics.vector.ImageVector) this.fifthArg, text, (String) this.secondArg, action, modifier, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String text = (String) this.firstArg;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.fourthArg;
                // fifthArg is cast to the List interface, so any List implementation, or null, is
                // accepted.
                List list = (List) this.fifthArg;
                ArtImageKt.renderArtGrid(text, (AssistantViewModel) this.secondArg, (kotlin.jvm.functions.Function0) this.thirdArg, callback, list, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BibleVerse verse = (BibleVerse) this.secondArg;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.thirdArg;
                SageRepository repository = (SageRepository) this.fifthArg;
                // The view model comes from fourthArg and the repository from fifthArg, the slots
                // the case 6 constructor assigned to them.
                VerseStudyScreenKt.verseStudyScreen(verse, (String) this.firstArg, (AssistantViewModel) this.fourthArg, action, repository, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // A non-null Double in fourthArg rules out the first shared constructor, whose
                // fourth parameter is typed kotlin.Function.
                Double value = (Double) this.fourthArg;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.fifthArg;
                VoiceComposables2.VoiceScreen((BookReaderViewModel) this.thirdArg, (String) this.firstArg, (String) this.secondArg, value, callback, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String text = (String) this.firstArg;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.fourthArg;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.thirdArg;
                AtlasScreenKt.AtlasEmbedCard((AtlasSeries) this.secondArg, text, (ChartType) this.fifthArg, modifier, action, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The List in thirdArg goes first, and both callbacks are Function1 values taken
                // from fourthArg and then fifthArg.
                PartnerPanelContent.PeopleTab((List) this.thirdArg, (String) this.firstArg, (String) this.secondArg, (kotlin.jvm.functions.Function1) this.fourthArg, (kotlin.jvm.functions.Function1) this.fifthArg, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ForgeComposables.ForgeSessionScreen((ForgeOpen) this.fourthArg, (String) this.firstArg, (String) this.secondArg, (kotlin.jvm.functions.Function0) this.thirdArg, (kotlin.jvm.functions.Function0) this.fifthArg, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ForgeSheetsKt.forgeModelSheet((CodeState) this.fourthArg, (String) this.firstArg, (String) this.secondArg, (kotlin.jvm.functions.Function1) this.fifthArg, (kotlin.jvm.functions.Function0) this.thirdArg, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // All three trailing slots hold Function0 actions. A mix-up among them would pass
                // every cast and would only show up as the wrong action running.
                MuseumScreenKt.Doorway((GalleryHall) this.firstArg, (GalleryViewModel) this.secondArg, (kotlin.jvm.functions.Function0) this.thirdArg, (kotlin.jvm.functions.Function0) this.fourthArg, (kotlin.jvm.functions.Function0) this.fifthArg, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ArrayList arrayList = (ArrayList) this.firstArg;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.fifthArg;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.thirdArg;
                // The two callbacks are passed fourthArg first, then fifthArg, matching
                // firstCallback and secondCallback in the case 13 constructor.
                MuseumScreenKt.Corridor(arrayList, (GalleryViewModel) this.secondArg, (kotlin.jvm.functions.Function1) this.fourthArg, callback, action, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // homeTab receives fourthArg, a Function1, before thirdArg, a Function0, which
                // reverses the slot order. The shared constructor that swaps these two slots lines
                // up with this.
                MastHomeKt.homeTab((MastStore.Status) this.firstArg, (RebuildView) this.secondArg, (kotlin.jvm.functions.Function1) this.fourthArg, (kotlin.jvm.functions.Function0) this.thirdArg, (kotlin.jvm.functions.Function1) this.fifthArg, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The calendar takes a List, a YearMonth and a LocalDate from the first three
                // slots in order, then two Function1 callbacks.
                MastJournalKt.renderCalendar((List) this.firstArg, (YearMonth) this.secondArg, (LocalDate) this.thirdArg, (kotlin.jvm.functions.Function1) this.fourthArg, (kotlin.jvm.functions.Function1) this.fifthArg, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReliquaryScreen.ThingModal((RelicEntry) this.firstArg, (ReliquaryState) this.secondArg, (List) this.fourthArg, (kotlin.jvm.functions.Function0) this.thirdArg, (kotlin.jvm.functions.Function2) this.fifthArg, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            // Reached for kind 17 and for any other kind not listed above, including values given
            // to a shared constructor. If these slots hold anything other than a String or null,
            // the casts throw ClassCastException.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeHudKt.cityChip((String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (kotlin.jvm.functions.Function1) this.fifthArg, (androidx.compose.ui.Modifier) this.fourthArg, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
