package app.ui.screens3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.widget.MultiWidget;
import app.widget.RoomItem;
import app.widget.TileKind;
import app.widget.VerseWidget;
import app.widget.WidgetIntents;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.SystemUiState;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Writes home-screen widget data to SharedPreferences and triggers a widget refresh, but only when
 * the quest list is not empty. It stores three things: a JSON array under "rooms" built from
 * pending, non-penalty quests that widgetFor accepts, an optional "verse" entry, and a "board_at"
 * timestamp. All writes go through one editor and are applied together before the refresh starts.
 * invoke runs this body at once, and it never suspends.
 */
public final class WidgetUpdateCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;
    public final State $state;

    public WidgetUpdateCoroutine(Context context, State state, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WidgetUpdateCoroutine(this.$context, this.$state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        WidgetUpdateCoroutine widgetUpdateCoroutine = (WidgetUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        widgetUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        State state = this.$state;
        // With no quests, nothing is written and no refresh is sent, so the widgets keep their
        // last stored data.
        if (!((SystemUiState) state.getValue()).getQuests().isEmpty()) {
            WidgetIntents widgetIntents = WidgetIntents.INSTANCE;
            Iterable iterable = ((SystemUiState) state.getValue()).getQuests();
            widgetIntents.getClass();
            Context c = this.$context;
            // A null context throws here, before any preferences are touched.
            Intrinsics.checkNotNullParameter(c, "c");
            Intrinsics.checkNotNullParameter(iterable, "all");
            // Pending, non-penalty quests become widget rooms
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                SystemQuest systemQuest2 = (SystemQuest) next;
                // status must equal "pending" exactly, and penalty quests are left out even when
                // pending.
                if (Intrinsics.areEqual(systemQuest2.getStatus(), "pending") && !systemQuest2.isPenalty()) {
                    arrayList.add(next);
                }
            }
            JSONArray jSONArray = new JSONArray();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj3 : arrayList) {
                WidgetIntents.INSTANCE.getClass();
                RoomItem roomItemWidgetFor = WidgetIntents.widgetFor((SystemQuest) obj3);
                // Quests for which widgetFor returns null are dropped. The JSON is built from each
                // RoomItem's quest field.
                if (roomItemWidgetFor != null) {
                    arrayList2.add(roomItemWidgetFor);
                }
            }
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                SystemQuest quest = ((RoomItem) it2.next()).quest;
                WidgetIntents.INSTANCE.getClass();
                jSONArray.put(WidgetIntents.questToJson(quest));
            }
            // The editor stays open, and the verse and timestamp are added to it before a single
            // apply writes all three.
            SharedPreferences.Editor editorPutString = c.getSharedPreferences("sage_widgets", 0).edit().putString("rooms", jSONArray.toString());
            // First bible quest with a non-blank verse feeds the verse widget
            Iterator it3 = iterable.iterator();
            Object next2;
            while (true) {
                if (it3.hasNext()) {
                    next2 = it3.next();
                    SystemQuest systemQuest3 = (SystemQuest) next2;
                    if (Intrinsics.areEqual(systemQuest3.getKind(), "bible")) {
                        String verseText = systemQuest3.getVerseText();
                        if (verseText != null && !StringsKt.isBlank(verseText)) {
                            break;
                        }
                    }
                } else {
                    next2 = null;
                    break;
                }
            }
            SystemQuest systemQuest4 = (SystemQuest) next2;
            // When no quest matches, "verse" is not written, so any earlier stored value remains.
            if (systemQuest4 != null) {
                WidgetIntents.INSTANCE.getClass();
                editorPutString.putString("verse", WidgetIntents.questToJson(systemQuest4).toString());
            }
            // board_at records the write time in epoch milliseconds, and apply writes to disk in
            // the background.
            editorPutString.putLong("board_at", System.currentTimeMillis()).apply();
            // The refresh covers the multi widget, the verse widget and three tile kinds, numbered
            // 0 to 2.
            WidgetIntents.launchRefresh(c, new MultiWidget(1), new VerseWidget(), new TileKind(0), new TileKind(1), new TileKind(2));
        }
        return Unit.INSTANCE;
    }
}
