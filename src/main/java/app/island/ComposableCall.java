/*
 * Stores one pending call to a composable function and replays it later: four arguments, a flags
 * word and a selector are fixed at construction, and invoke unpacks them and calls the chosen
 * screen or component. The selector in classId picks one of 30 targets: cases 0 through 28, plus a
 * default branch. All three constructors fill the same six final fields. The two that take a
 * Modifier put it in arg2, because the branches that expect a Modifier read it from there. No
 * field changes after construction, so one instance can be invoked any number of times with the
 * same arguments.
 */
package app.island;

import app.code.ui.CodeRobotsKt;
import app.dashboard.AssistantViewModel;
import app.dashboard.BibleVerse;
import app.dashboard.BlackBoxEntry;
import app.dashboard.ContactItem;
import app.dashboard.ExpenseItem;
import app.dashboard.GalleryState;
import app.dashboard.GalleryViewModel;
import app.dashboard.MealPlanViewModel;
import app.dashboard.ScanResult;
import app.dashboard.ScheduleUiState;
import app.dashboard.SageTask;
import app.dashboard.ShoppingItem;
import app.gallery.MuseumScreenKt;
import app.integration.PendingResponse;
import app.math.UiUtilsKt;
import app.mast.MastHoldKt;
import app.mast.MastPositions;
import app.mast.RebuildView;
import app.pledge.IcarusControlPageKt;
import app.stats.ListUtils;
import app.ui.compose.UiHelpers;
import app.ui.components.DictateScreenKt;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.evolution.CoreStat;
import app.ui.evolution.SkillsKt;
import app.ui.forge.ForgeGlassKt;
import app.ui.screens.TaskScreenKt;
import app.ui.screens2.ScreenComposables;
import app.ui.screens3.BibleStudyScreen;
import app.ui.screens3.ContactsScreenKt;
import app.ui.screens3.ExpensePartsKt;
import app.ui.screens3.NutritionParts;
import app.ui.screens3.SettingsScreenKt;
import app.ui.screens3.Topic;
import app.worry.WorryState;
import app.worry.WorryTimeKt;
import app.compose.util.RebuildScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.glance.appwidget.protobuf.TextComposables;
import androidx.compose.ui.graphics.Brush;
import global.tar.greatsage.data.MastStore;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.code.CodePart;
import global.tar.greatsage.data.code.CodePermission;
import global.tar.greatsage.data.code.CodeState;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import quest.clock.SessionSummary;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Kotlin's two-argument function type, so callers invoke it with a Composer and a
 * Number. Every branch of invoke returns Unit.INSTANCE, so there is no other result to handle.
 */
public final class ComposableCall implements Function2 {
    // Selects which composable invoke() re-runs with the stored arguments
    public final int classId;
    /**
     * First stored argument, passed as the first parameter in every branch. Its type depends on
     * classId: a SheetTransitionState in case 0, a String in cases 3, 11, 16, 20 and 24, a List in
     * cases 13 and 23.
     */
    public final Object arg1;
    /**
     * Second stored argument. In cases 3 and 11 it is a Modifier passed third, after arg3. In case
     * 16 it is a Modifier passed fourth. So its slot number does not always match its parameter
     * position.
     */
    public final Object arg2;
    /**
     * Third stored argument. Cases 3, 11 and 16 pass it second, ahead of arg2. Every other branch
     * passes it third.
     */
    public final Object arg3;
    /**
     * Fourth stored argument. It is the last value before the Composer in every branch except case
     * 16, where it is third and the Modifier follows it.
     */
    public final Object arg4;
    /**
     * Flags as given at construction. invoke never passes them on unchanged: it first sets bit 0
     * and runs the result through updateChangedFlags. Each replay therefore derives its flags from
     * this stored value, not from the int it receives.
     */
    public final int changedFlags;

    /**
     * General constructor, where slot order equals parameter order for most branches. Note that
     * the flags i come before the selector i2. For example, new ComposableCall(a, b, c, d, flags,
     * 5) replays EntryDetailSheet(a, b, c, d).
     */
    public ComposableCall(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        // The selector comes from the last parameter. Swapping the two int arguments at a call
        // site would pick a different branch and use the selector value as flags.
        this.classId = i2;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
        this.changedFlags = i;
    }

    /**
     * obj must be a Composer and obj2 a non-null Number, because every branch casts both before
     * anything else. The Composer is then passed on to the target together with the recomputed
     * flags.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts arg1 to arg4 to its target's parameter types. A selector stored with
        // arguments of other types therefore fails with ClassCastException at invoke time, not at
        // construction.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 is ORed in before updateChangedFlags. Stored flags of 6 go in as 7, and
                // stored flags of 7 stay 7. The bit is therefore set whatever the caller stored.
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The Float in arg4 is a boxed value. Casting null to Float succeeds, so any null
                // check happens only inside the target.
                IslandSurface.renderIsland((SheetTransitionState) this.arg1, (Modifier) this.arg2, (ItemList) this.arg3, (Float) this.arg4, composer, changedInstance);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                global.tar.greatsage.ui.screens.ActivityScreenKt.PendingActivityCard((app.integration.PendingResponse) this.arg1, (Function1) this.arg2, (Function1) this.arg3, (Function2) this.arg4, composer2, changedInstance2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // This call adds a trailing 0 after the flags. Cases 6 and 26 do the same, while
                // the other targets take only the flags int.
                BibleStudyScreen.BibleStudyScreen((AssistantViewModel) this.arg1, (Function1) this.arg2, (Function1) this.arg3, (BibleVerse) this.arg4, composer3, changedInstance3, 0);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // arg3, the Topic, goes second and arg2, the Modifier, third. This matches the
                // constructor that stores its Object parameter in arg3 and its Modifier in arg2,
                // so TopicCard receives the values in that constructor's parameter order.
                BibleStudyScreen.TopicCard((String) this.arg1, (Topic) this.arg3, (Modifier) this.arg2, (Function0) this.arg4, composer4, changedInstance4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BibleStudyScreen.DailyPage((BibleVerse) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Function0) this.arg4, composer5, changedInstance5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ScreenComposables.EntryDetailSheet((BlackBoxEntry) this.arg1, (Function0) this.arg2, (Function1) this.arg3, (Function0) this.arg4, composer6, changedInstance6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ContactsScreenKt.ContactsScreen((MealPlanViewModel) this.arg1, (Function0) this.arg2, (List) this.arg3, (String) this.arg4, composer7, changedInstance7, 0);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ContactsScreenKt.ContactPoster((ContactItem) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Function0) this.arg4, composer8, changedInstance8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ExpensePartsKt.ExpenseReceipt((ExpenseItem) this.arg1, (Function1) this.arg2, (Function1) this.arg3, (Function0) this.arg4, composer9, changedInstance9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The list and map are passed by reference. The target therefore sees their
                // contents as they are at each invoke, not as they were when this object was
                // built.
                TextComposables.renderList((SnapshotStateList) this.arg1, (SnapshotStateMap) this.arg2, (Function0) this.arg3, (Function0) this.arg4, composer10, changedInstance10);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance11 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NutritionParts.scanResultSheet((androidx.compose.ui.graphics.ImageBitmap) this.arg1, (ScanResult) this.arg2, (Function0) this.arg3, (Function0) this.arg4, composer11, changedInstance11);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Same arg3-before-arg2 order as case 3, with a ComposableLambda as the trailing
                // content. invoke hands the lambda on and does not call it itself; cases 18 and 20
                // do the same with their arg4.
                UiUtilsKt.GaugeTile((String) this.arg1, (String) this.arg3, (Modifier) this.arg2, (ComposableLambda) this.arg4, composer12, updatedFlags);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance12 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // arg4 is cast to the boxed Double type. A Float or Integer stored there fails the
                // cast even though it is numeric.
                UiHelpers.SchedulePage((ScheduleUiState) this.arg1, (Function3) this.arg2, (Function0) this.arg3, (Double) this.arg4, composer13, changedInstance12);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance13 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SettingsScreenKt.languageDialog((List) this.arg1, (String) this.arg2, (Function1) this.arg3, (Function0) this.arg4, composer14, changedInstance13);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance14 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Cases 14 and 15 both take a ZonedDateTime in arg2, between the item and two
                // callbacks. Only the type of arg1 differs between them.
                TaskScreenKt.ItemCard((ShoppingItem) this.arg1, (ZonedDateTime) this.arg2, (Function0) this.arg3, (Function0) this.arg4, composer15, changedInstance14);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance15 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TaskScreenKt.TaskRow((SageTask) this.arg1, (ZonedDateTime) this.arg2, (Function0) this.arg3, (Function0) this.arg4, composer16, changedInstance15);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance16 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Case 16 reads arg1, arg3, arg4, then arg2. With the dedicated constructor, new
                // ComposableCall("a", "b", "c", m, f) stores "b" in arg3, "c" in arg4 and m in
                // arg2. averageTile therefore receives "a", "b", "c", m in the order they were
                // given.
                DictateScreenKt.averageTile((String) this.arg1, (String) this.arg3, (String) this.arg4, (Modifier) this.arg2, composer17, changedInstance16);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance17 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // arg4 is cast to Long. A value stored as Integer would fail here even though both
                // are numbers; case 25 has the same requirement.
                TextComposables.renderQuestSummary((SystemQuest) this.arg1, (Function0) this.arg2, (SessionSummary) this.arg3, (Long) this.arg4, composer18, changedInstance17);
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance18 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CodeRobotsKt.subagentSheet((CodePart) this.arg1, (CodeState) this.arg2, (Function0) this.arg3, (ComposableLambda) this.arg4, composer19, changedInstance18);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance19 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // arg2 and arg3 must be java.util.ArrayList instances specifically. Any other List
                // implementation fails this cast.
                ListUtils.renderCoreStat((CoreStat) this.arg1, (ArrayList) this.arg2, (ArrayList) this.arg3, (Function0) this.arg4, composer20, changedInstance19);
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance20 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SkillsKt.FullSheet((String) this.arg1, (String) this.arg2, (Function0) this.arg3, (ComposableLambda) this.arg4, composer21, changedInstance20);
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance21 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ForgeGlassKt.GlassToolRow((CodePart) this.arg1, (CodePermission) this.arg2, (Function2) this.arg3, (Function1) this.arg4, composer22, changedInstance21);
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance22 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MuseumScreenKt.Header((GalleryState) this.arg1, (GalleryViewModel) this.arg2, (Function0) this.arg3, (Function0) this.arg4, composer23, changedInstance22);
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance23 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                app.gallery.MuseumSheetsKt.HallPicker((List) this.arg1, (String) this.arg2, (String) this.arg3, (Function1) this.arg4, composer24, changedInstance23);
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance24 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IcarusControlPageKt.settingRow((String) this.arg1, (String) this.arg2, (String) this.arg3, (Function0) this.arg4, composer25, changedInstance24);
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance25 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WorryTimeKt.WorrySessionView((WorryState) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Long) this.arg4, composer26, changedInstance25);
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance26 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Three callbacks fill arg1 to arg3 and the timestamp sits in arg4. Like cases 2
                // and 6, this target also receives a trailing 0.
                MastHoldKt.MastHoldScreen((Function0) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (ZonedDateTime) this.arg4, composer27, changedInstance26, 0);
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance27 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // arg1 must be the Status type nested in MastStore. The three function arguments
                // differ in arity, so their order here matters.
                MastPositions.positionsTab((MastStore.Status) this.arg1, (Function2) this.arg2, (Function1) this.arg3, (Function1) this.arg4, composer28, changedInstance27);
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance28 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RebuildScreenKt.rebuildPage((RebuildView) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Function1) this.arg4, composer29, changedInstance28);
                return Unit.INSTANCE;
            // Any classId outside 0 to 28, including negative values, lands here. The casts below
            // then decide whether the call succeeds.
            default:
                Composer composer30 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedInstance29 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Both Brush values come from arg3 and arg4. SystemQuest is also the arg1 type of
                // case 17, so the same first argument can reach either target depending on the
                // selector.
                ThinkingOrbsKt.SurfaceScreen((SystemQuest) this.arg1, (Function0) this.arg2, (Brush) this.arg3, (Brush) this.arg4, composer30, changedInstance29);
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor for a String, a payload, a Modifier and a function. Only cases 3 and 11 read the
     * slots in the matching order. For example, new ComposableCall("t", topic, m, onClick, f, 3)
     * replays TopicCard("t", topic, m, onClick).
     */
    public ComposableCall(String str, Object obj, Modifier modifier, Function function, int i, int i2) {
        this.classId = i2;
        this.arg1 = str;
        // obj goes to arg3 and modifier to arg2, out of parameter order. Writing them the other
        // way round would send the Modifier to the slot that cases 3 and 11 cast to Topic or
        // String.
        this.arg3 = obj;
        this.arg2 = modifier;
        // A Function stored here must also satisfy the branch's cast. Case 3 needs a Function0 and
        // case 11 a ComposableLambda.
        this.arg4 = function;
        this.changedFlags = i;
    }

    /**
     * Fixes the selector at 16, the averageTile branch, so callers supply only the flags. The
     * three Strings go to arg1, arg3 and arg4 and the Modifier to arg2, mirroring the order case
     * 16 reads them.
     */
    public ComposableCall(String str, String str2, String str3, Modifier modifier, int i) {
        this.classId = 16;
        this.arg1 = str;
        this.arg3 = str2;
        this.arg4 = str3;
        this.arg2 = modifier;
        this.changedFlags = i;
    }
}
