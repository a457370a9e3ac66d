/*
 * Runs one of two deferred actions, chosen by kind at construction. Kind 0 fills a
 * ComplicationBase from the day's quests: items become id and completion pairs, one per quest, and
 * title becomes a category word derived from the daily plan's icon kind. Kind 0 also sets statKey
 * to a stat word picked by weekday and minCount to the given count. Kind 1 hands a SoundPool, a
 * sound id, two MutableStates and a Context to ManualWorkoutScreenKt.build.
 */
package app.animation;

import android.content.Context;
import android.media.SoundPool;

import androidx.compose.runtime.MutableState;

import app.util.Pair2;
import kotlin.Unit;
import app.core.CodedException;
import app.dialog.ComplicationBase;
import kotlin.jvm.functions.Function0;
import global.tar.greatsage.data.SystemQuest;
import app.ui.screens2.ScreenComposables;
import app.text.Oscillator;
import app.anim.ManualWorkoutScreenKt;

import java.time.DayOfWeek;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class QuestStateUpdater implements Function0 {
    /**
     * Kind 0 stores the ComplicationBase, quest list, daily plan and day in the generic fields.
     * Kind 1 stores the SoundPool, states and Context there, with intA holding the sound id
     * instead of the minimum count.
     */
    public final int kind;
    public final Object first;
    public final int intA;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public QuestStateUpdater(ComplicationBase complicationBase, ArrayList arrayList, SystemQuest systemQuest, DayOfWeek dayOfWeek, int minCount) {
        this.kind = 0;
        this.first = complicationBase;
        this.second = arrayList;
        this.third = systemQuest;
        this.fourth = dayOfWeek;
        this.intA = minCount;
    }

    public QuestStateUpdater(SoundPool soundPool, int soundId, MutableState mutableState, MutableState mutableState2, Context context) {
        this.kind = 1;
        this.first = soundPool;
        this.intA = soundId;
        this.second = mutableState;
        this.third = mutableState2;
        this.fourth = context;
    }

    @Override
    public final Object invoke() {
        String pilgrimage;
        switch (this.kind) {
            case 0:
                SystemQuest dailyPlan = (SystemQuest) this.third;
                ComplicationBase complicationBase = (ComplicationBase) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                DayOfWeek day = (DayOfWeek) this.fourth;
                int minCount = this.intA;
                // collectionSizeOrDefault returns the list's size here, so the new list is sized
                // to one pair per quest; an empty quest list yields an empty items list.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (SystemQuest systemQuest : (Iterable<SystemQuest>) arrayList) {
                    arrayList2.add(new Pair2(Oscillator.withPrefix(systemQuest.getId(), "q"), ScreenComposables.isQuestCompleted(systemQuest)));
                }
                complicationBase.items = arrayList2;
                // A null daily plan leaves title null. Otherwise each icon kind ordinal from 0 to
                // 7 maps to a word, with kind 5 split on whether the plan's kind is "away", and
                // any other ordinal throws CodedException.
                if (dailyPlan != null) {
                    switch (QuestIcons.iconKindFor(dailyPlan).ordinal()) {
                        case 0:
                            pilgrimage = "body";
                            break;
                        case 1:
                            pilgrimage = "deep";
                            break;
                        case 2:
                            pilgrimage = "japanese";
                            break;
                        case 3:
                            pilgrimage = "read";
                            break;
                        case 4:
                            pilgrimage = "money";
                            break;
                        case 5:
                            pilgrimage = Intrinsics.areEqual(dailyPlan.getKind(), "away") ? "move" : "people";
                            break;
                        case 6:
                            pilgrimage = "night";
                            break;
                        case 7:
                            pilgrimage = "rite";
                            break;
                        default:
                            throw new CodedException(false);
                    }
                } else {
                    pilgrimage = null;
                }
                complicationBase.title = pilgrimage;
                // A null day throws here, before the switch.
                Intrinsics.checkNotNullParameter(day, "day");
                String strStatForDay = "strength";
                switch (day) {
                    case TUESDAY:
                    case SATURDAY:
                        strStatForDay = "run";
                        break;
                    case THURSDAY:
                        strStatForDay = "combat";
                        break;
                    case SUNDAY:
                        strStatForDay = "rest";
                        break;
                    default:
                        break;
                }
                // Sunday first maps to "rest" and is then replaced, so Monday, Wednesday, Friday
                // and Sunday all end as "strength". Tuesday and Saturday end as "run" and Thursday
                // as "combat".
                if (strStatForDay.equals("rest")) {
                    strStatForDay = "strength";
                }
                complicationBase.statKey = strStatForDay;
                complicationBase.minCount = minCount;
                break;
            default:
                ManualWorkoutScreenKt.build((SoundPool) this.first, this.intA,
                        (MutableState) this.second, (MutableState) this.third, (Context) this.fourth);
                break;
        }
        return Unit.INSTANCE;
    }
}
