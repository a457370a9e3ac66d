/*
 * Re-runs one of thirty composable functions, each called with the two captured arguments, a
 * Composer and flags derived from a stored value. Whoever builds an instance supplies the
 * arguments, the flags and a kind number. Compose later invokes it with a Composer and an Integer,
 * and invoke switches on kind. It casts first and second to the parameter types that branch's
 * composable expects, then calls that composable. The incoming Integer is only dereferenced and
 * never forwarded, so repeated invocations pass the same flags, and because every field is final
 * one instance can be invoked any number of times.
 */
package app.ui.evolution;

import app.animation.QuestCeremonyKt;
import app.animation.ReliquaryScreen;
import app.animation.Satchel;
import app.animation.SystemDeckComponents;
import app.chart.ArtImageKt;
import app.compose.util.RebuildScreenKt;
import app.dashboard.EvolutionAchievement;
import androidx.compose.ui.Modifier;
import app.gallery.MuseumScreenKt;
import app.gallery.NameDraft;
import app.lists.ListUtils;
import app.mast.MastHoldKt;
import app.mast.MastHomeKt;
import app.mast.MastScreenKt;
import app.mast.RebuildView;
import app.meetings.Meeting;
import app.meetings.MeetingsScreenKt;
import app.mobility.MobilityRoomKt;
import app.pledge.CoolItem;
import app.pledge.CoolStuffScreenKt;
import app.pledge.PledgeGift;
import app.pledge.PledgeRoomKt;
import app.tls.UiHelpersKt;
import app.ui.components.DictateScreenKt;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.ext.ModifierExt;
import app.ui.forge.ForgeGlassKt;
import app.ui.forge.ForgeInfo;
import app.ui.forge.ForgeRun;
import app.ui.forge.ForgeSheetsKt;
import app.worry.WorryItem;
import app.worry.WorryState;
import app.worry.WorryTimeKt;
import androidx.compose.ui.graphics.Brush;
import global.tar.greatsage.data.MastStore;
import global.tar.greatsage.data.PermissiveReport;
import global.tar.greatsage.data.ReliquaryState;
import global.tar.greatsage.data.SanctuaryState;
import global.tar.greatsage.data.ShardStack;
import global.tar.greatsage.data.SystemHistoryPoint;
import global.tar.greatsage.data.SystemNotice;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.WagerState;
import global.tar.greatsage.data.code.CodePermission;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import java.time.ZonedDateTime;
import java.util.List;

// Re-invokes one of several composables with its two captured arguments; kind selects which.
public final class ComposeDispatchLambda implements Function2 {
    /**
     * Values 0 to 28 each pick a specific composable; any other value, including negatives, falls
     * to the default branch.
     */
    public final int kind;
    /**
     * Passed as the composable's first parameter after a cast whose type depends on kind, so a
     * mismatched pairing throws ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;
    /**
     * Depending on kind this is a Modifier, a String, an Integer, a Brush, or a callback taking
     * zero, one, two or four arguments.
     */
    public final Object second;
    /**
     * Recorded when the instance is built; invoke forwards it with bit 0 forced on and ignores the
     * Integer Compose supplies.
     */
    public final int flags;

    /**
     * Argument order differs from field order: kind comes last, after flags, so callers must pass
     * (first, second, flags, kind).
     */
    public ComposeDispatchLambda(Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object compositionArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) compositionArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
            {
                // Unboxing throws NullPointerException if a null Integer arrives; the result is
                // discarded, so the supplied value never reaches SkillSheet.
                changed.intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the rest; for
                // example, stored flags 6 become 7 first, and flags that already have bit 0 set
                // are unchanged by the OR.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SkillsKt.SkillSheet((Skill) first, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SkillsKt.CardViewer((EvolutionAchievement) first, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The captured Modifier is handed back on each re-run, so the same modifier is
                // reapplied every time.
                EvolutionScreens.dormant((Company) first, (Modifier) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3:
            {
                // getClass does the same job as intValue in the other branches: it throws on a
                // null Integer and its result is ignored; the branches for kinds 13 and 27 do the
                // same.
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // first is cast to the raw List type, so element types are not checked here and
                // renderTodos receives whatever list was captured.
                ForgeGlassKt.renderTodos((List) first, (Modifier) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ForgeSheetsKt.ForgeAsk((CodePermission) first, (Function2) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Here second is a String rather than a Modifier or callback, so a caller building
                // kind 5 must capture the text itself.
                ModifierExt.forgeInfoRow((ForgeInfo) first, (String) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ModifierExt.runPanel((ForgeRun) first, (Function2) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MuseumScreenKt.NameField((NameDraft) first, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 8:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CoolStuffScreenKt.Plate((CoolItem) first, (Modifier) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 9:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PledgeRoomKt.ReceiptThumb((PledgeGift) first, (Modifier) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 10:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PledgeRoomKt.ReceiptView((PledgeGift) first, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 11:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                WorryTimeKt.ThoughtCard((WorryItem) first, (Function4) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 12:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                WorryTimeKt.WindowPicker((WorryState) first, (Function2) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 13:
            {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The same ZonedDateTime instance is passed on every re-run, so showing a
                // different time needs a new instance.
                MastHoldKt.MidnightCard((ZonedDateTime) first, (Function2) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 14:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MastHomeKt.OpenStrip((MastStore.Trade) first, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 15:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MastScreenKt.topBar((MastStore.Status) first, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 16:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                RebuildScreenKt.drawRebuildCard((RebuildView) first, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 17:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MeetingsScreenKt.MeetingRow((Meeting) first, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 18:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // first is an androidx.camera ImageCapture, so the same capture object is handed
                // back on each re-run.
                MobilityRoomKt.Camera((androidx.camera.core.ImageCapture) first, (Function2) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 19:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Both captured values are Brush, so swapping first and second changes which
                // brush the callee gets with no type error.
                ThinkingOrbsKt.compare((Brush) first, (Brush) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 20:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                UiHelpersKt.SatchelArt((Satchel) first, (Modifier) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 21:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                UiHelpersKt.ShardRow((ShardStack) first, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 22:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                QuestCeremonyKt.questCeremony((SystemNotice) first, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 23:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Kinds 23 and 25 pass a callback taking one argument as second, unlike the
                // zero-argument callbacks of most other branches.
                ReliquaryScreen.ChestCard((ReliquaryState) first, (Function1) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 24:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ReliquaryScreen.WagerCard((WagerState) first, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 25:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ListUtils.sanctuaryPanel((SanctuaryState) first, (Function1) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 26:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SystemDeckComponents.Plate((SystemQuest) first, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 27:
            {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SystemDeckComponents.DeckHeader((String) first, (Function2) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 28:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // second is cast to Integer, so null passes through the cast while any other boxed
                // type throws ClassCastException.
                ArtImageKt.historyMarker((SystemHistoryPoint) first, (Integer) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Handles kind 29 and every value outside 0 to 28, so any such kind renders
            // permissiveReportCard and requires first to be a PermissiveReport.
            default:
            {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DictateScreenKt.permissiveReportCard((PermissiveReport) first, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
