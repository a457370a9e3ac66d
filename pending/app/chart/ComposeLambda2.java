/*
 * Holds the arguments of one composable call together with its changed flags, so the call can be
 * replayed later by invoking this object as a two-argument function with a Composer. A constructor
 * records a kind number and three captured objects. invoke switches on that kind, casts the three
 * objects to the parameter types of one specific composable, recomputes the flags from the stored
 * value, makes the call and returns Unit. The integer passed to invoke is only checked to be a
 * non-null Number, and the flags that reach the composable come from the stored field. All fields
 * are final, so repeated invocations pass the same references and flags.
 */
package app.chart;

import app.call.SageCall;
import app.code.ui.CodeRobotsKt;
import app.dashboard.BlackBoxEntry;
import app.dashboard.FocusAppRow;
import app.dashboard.KaiwaPreset;
import app.dashboard.MealPlanInfo;
import app.dashboard.QueuedChat;
import app.dashboard.SageViewModel2;
import app.dashboard.SleepEntry;
import app.dashboard.SleepViewModel;
import app.dashboard.SystemViewModel;
import app.dashboard.VoiceSession;
import app.ui.forge.ForgeSheetsKt;
import app.ui.forge.QuestionSet;
import app.island.FlowBodyKt;
import app.labels.ComposeHelpers;
import app.lists.ListUtils;
import app.pledge.EdgeEffectState;
import app.pledge.PledgeObligation;
import app.pledge.PledgeRoomKt;
import app.questions.ModifierExt;
import app.reader.MarkerLayer;
import app.reader.PartnerView;
import app.ui.PartnerPanelContent;
import app.ui.components.DictateScreenKt;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.evolution.CoreStat;
import app.ui.kit.PieceUtils;
import app.ui.screens2.ScreenComposables;
import app.ui.screens3.ChatComponents;
import app.ui.screens3.ContactsScreenKt;
import app.ui.screens3.DashboardScreenKt;
import app.ui.screens3.IconValueItem;
import app.ui.screens3.MealPlanScreen;
import app.ui.screens3.PendingAttachment;
import app.ui.screens3.SettingsScreenKt;
import app.ui.screens3.UploadState;
import app.ui.screens3.VerseStudyScreenKt;
import app.voice.VoiceEnrollment;
import app.worry.WorryState;
import app.worry.WorryTimeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import global.tar.greatsage.data.SystemsNaming;
import global.tar.greatsage.data.code.CodePart;
import global.tar.greatsage.data.code.CodeQuestion;

import java.util.ArrayList;
import java.util.List;

/*
 * Recompose callback: "kind" selects which composable is re-invoked
 * with the three captured arguments and the updated changed flags.
 */
public final class ComposeLambda2
implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the composable that invoke calls. Values 1 to 28 have their own cases, 0 runs the
     * call after the switch, and any other value takes the default branch.
     */
    public final int kind;
    /**
     * The captured arguments are stored as Object, and invoke casts each one according to kind. A
     * mismatch between kind and the stored types shows up as a ClassCastException only when invoke
     * runs, never at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Flags captured at construction. invoke derives the value it passes from this field, never
     * from its own second argument.
     */
    public final int changedFlags;

    /**
     * This is the only constructor that fixes kind, to 1. Its static parameter types make the
     * casts in that case succeed, unlike the other constructors, whose untyped slots are checked
     * only at replay.
     */
    public ComposeLambda2(ComposableLambda content, kotlin.jvm.functions.Function2 first, kotlin.jvm.functions.Function2 second, int changedFlags) {
        this.kind = 1;
        this.third = content;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Generic form in which every slot is Object. The caller must pick a kind whose case casts
     * each slot to the type actually stored there; for example, kind 8 expects three List values.
     */
    public ComposeLambda2(int changedFlags, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Types first as a Modifier, which suits kinds whose case casts first to Modifier, such as 6,
     * 18 and 22. It differs from the next overload only in where the Modifier sits among the
     * parameters.
     */
    public ComposeLambda2(Object second, Object third, androidx.compose.ui.Modifier first, int changedFlags, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changedFlags = changedFlags;
    }

    /**
     * Like the previous constructor, but third is typed as a kotlin.Function. This fits kinds
     * whose third argument is a callback, such as 5, 14 and 23.
     */
    public ComposeLambda2(Object second, androidx.compose.ui.Modifier first, kotlin.Function third, int changedFlags, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes a Composer and a boxed integer, the (Composer, Int) shape of a recompose callback. The
     * Composer is forwarded unchanged. The integer is unboxed or class-checked and then ignored,
     * so a null or non-Number value throws before any composable runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int value = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        int changedFlags = this.changedFlags;
        // Every numbered case returns after its call, so no case falls into another. Only case 0,
        // which has no body, leaves the switch.
        switch (value) {
            // Reached by any kind outside 0 to 28, including negative values. It passes second,
            // third and first to conversation, in that order.
            default: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // Sets bit 0 of the stored flags before updateChangedFlags adjusts them for the
                // runtime. Stored flags of 6 give 6 | 1 = 7, and 7 stays 7, so every replay of one
                // instance starts from the same input.
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                PartnerPanelContent.conversation((PartnerView)second, (MarkerLayer)third, (androidx.compose.ui.Modifier)first, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                WorryTimeKt.WorryCard((WorryState)first, (kotlin.jvm.functions.Function0)second, (kotlin.jvm.functions.Function0)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                PledgeRoomKt.owedRow((EdgeEffectState)first, (PledgeObligation)second, (kotlin.jvm.functions.Function0)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer)composerArg;
                // Here changedArg is cast to Number and getClass() is called on it, which throws
                // on null just as intValue() does in other branches. The recomputed flags are then
                // stored back into changedArg and cast to int.
                composerArg = (Number)changedArg;
                composerArg.getClass();
                changedArg = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // second must be an ArrayList, not merely a List, because any other List
                // implementation fails this cast.
                PledgeRoomKt.timeline((EdgeEffectState)first, (ArrayList)second, (kotlin.jvm.functions.Function1)third, composer, (int)changedArg);
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer)composerArg;
                composerArg = (Number)changedArg;
                composerArg.getClass();
                changedArg = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                ModifierExt.questionPanel((QuestionSet)first, (kotlin.jvm.functions.Function2)second, (kotlin.jvm.functions.Function0)third, composer, (int)changedArg);
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer)composerArg;
                composerArg = (Number)changedArg;
                composerArg.getClass();
                changedArg = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                ForgeSheetsKt.forgeQuestion((CodeQuestion)first, (kotlin.jvm.functions.Function1)second, (kotlin.jvm.functions.Function0)third, composer, (int)changedArg);
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // Argument order differs from slot order here: second is the CoreStat, first is
                // the Modifier, and first is passed in the middle.
                ListUtils.coreStatRow((CoreStat)second, (androidx.compose.ui.Modifier)first, (kotlin.jvm.functions.Function1)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer)composerArg;
                composerArg = (Number)changedArg;
                composerArg.getClass();
                changedArg = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // The Modifier in first goes last among the three captured arguments, after the
                // CodePart and the callback.
                CodeRobotsKt.subagentCard((CodePart)second, (kotlin.jvm.functions.Function1)third, (androidx.compose.ui.Modifier)first, composer, (int)changedArg);
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                ScreenComposables.DialKeypad((androidx.compose.ui.Modifier)first, (kotlin.jvm.functions.Function1)second, (kotlin.jvm.functions.Function0)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer)composerArg;
                composerArg = (Number)changedArg;
                composerArg.getClass();
                changedArg = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // third is cast to the boxed Long, so a null stored there passes the cast and
                // reaches CallScreen as null.
                global.tar.greatsage.ui.screens.call.CallScreenKt.CallScreen((SageCall)first, (kotlin.jvm.functions.Function0)second, (Long)third, composer, (int)changedArg);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                DictateScreenKt.WellbeingScreen((SleepViewModel)first, (SageViewModel2)second, (kotlin.jvm.functions.Function0)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // The SleepEntry comes from second, and the Modifier from first goes last.
                DictateScreenKt.NightHero((SleepEntry)second, (kotlin.jvm.functions.Function0)third, (androidx.compose.ui.Modifier)first, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                ScreenComposables.VoiceMatchEnrollDialog((VoiceEnrollment)first, (kotlin.jvm.functions.Function0)second, (kotlin.jvm.functions.Function0)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // second must be a String here. Kind 12 likewise casts both first and second to
                // String.
                VerseStudyScreenKt.studyVoiceBar((VoiceSession)first, (String)second, (kotlin.jvm.functions.Function0)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                ListUtils.systemsNaming((SystemsNaming)first, (kotlin.jvm.functions.Function0)second, (kotlin.jvm.functions.Function2)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer)composerArg;
                composerArg = (Number)changedArg;
                composerArg.getClass();
                changedArg = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // Another branch that checks changedArg with getClass(). The IconValueItem comes
                // from second and the Modifier from first.
                SettingsScreenKt.WorldDoor((IconValueItem)second, (androidx.compose.ui.Modifier)first, (kotlin.jvm.functions.Function0)third, composer, (int)changedArg);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // The List in second is passed raw. Its elements are not checked here, only the
                // list's own type.
                MealPlanScreen.MealPlanGrid((MealPlanInfo)first, (List)second, (kotlin.jvm.functions.Function1)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // third must be a RoundedCornerShape specifically; any other shape type fails the
                // cast.
                ComposeHelpers.labelWithShape((String)first, (String)second, (androidx.compose.foundation.shape.RoundedCornerShape)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // Kinds 11 and 10 both pass a SystemViewModel first. They differ only in the type
                // of second: a KaiwaPreset here and a Function2 in kind 10.
                androidx.glance.appwidget.protobuf.a0_2.q((SystemViewModel)first, (KaiwaPreset)second, (kotlin.jvm.functions.Function0)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                androidx.glance.appwidget.protobuf.a0_2.v((SystemViewModel)first, (kotlin.jvm.functions.Function2)second, (kotlin.jvm.functions.Function0)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                ThinkingOrbsKt.showCapSheet((FocusAppRow)first, (kotlin.jvm.functions.Function1)second, (kotlin.jvm.functions.Function0)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // Kind 8 is the only case whose three slots are all Lists, with no callback among
                // them.
                DashboardScreenKt.RevenueLines((List)first, (List)second, (List)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                DashboardScreenKt.TodayCard((List)first, (List)second, (kotlin.jvm.functions.Function0)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // first holds the Modifier but is passed after the String and the callback.
                ContactsScreenKt.searchPill((String)second, (kotlin.jvm.functions.Function1)third, (androidx.compose.ui.Modifier)first, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer)composerArg;
                composerArg = (Number)changedArg;
                composerArg.getClass();
                changedArg = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // Same slot order as kind 6, except that second is a List and the Modifier is
                // passed in the middle.
                ContactsScreenKt.alphaScrubber((List)second, (androidx.compose.ui.Modifier)first, (kotlin.jvm.functions.Function1)third, composer, (int)changedArg);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                ChatComponents.queuedMessage((QueuedChat)first, (kotlin.jvm.functions.Function0)second, (kotlin.jvm.functions.Function0)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                ChatComponents.AttachmentImageChip((PendingAttachment)first, (UploadState)second, (kotlin.jvm.functions.Function0)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // third is a Function1 while second is a Function0. Swapping them at construction
                // fails only when this branch runs.
                ScreenComposables.BlackBoxCard((BlackBoxEntry)first, (kotlin.jvm.functions.Function0)second, (kotlin.jvm.functions.Function1)third, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
                // This matches the dedicated constructor. third holds the ComposableLambda, while
                // first and second hold the two kotlin.jvm.functions.Function2 values.
                FlowBodyKt.islandOpen((ComposableLambda)third, (kotlin.jvm.functions.Function2)first, (kotlin.jvm.functions.Function2)second, composer, value);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 0 has no body, so it leaves the switch and runs the code after it. No other
            // kind reaches that code, since each other case returns first.
            case 0: 
        }
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        value = RecomposeScopeImplKt.updateChangedFlags((int)(changedFlags | 1));
        // second is cast to ArcadeState and third to ComposableLambda, with the Modifier from
        // first passed in front.
        PieceUtils.Pane((androidx.compose.ui.Modifier)first, (ArcadeState)second, (ComposableLambda)third, composer, value);
        return kotlin.Unit.INSTANCE;
    }
}
