/*
 * Connects stored quest data to the home-screen widgets. It maps a quest to the room a widget
 * offers and builds the deep-link intent a tap sends to MainActivity. Quests are round-tripped
 * through JSON, both for intent extras and for the sage_widgets preferences. Rooms are read back
 * from that file, walk progress is written to it, and launchRefresh redraws the given widgets on a
 * shared background scope. The field names in questToJson and jsonToQuest must stay in step,
 * because both intents and stored rooms pass through them.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.mobility.MobilityQuests;
import app.quest.QuestValidator;
import app.ui.surface.SurfaceRules;
import app.walk.map.WalkQuestManager;

import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.ui.MainActivity;
import global.tar.greatsage.ui.screens.walk.WalkService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import quest.clock.BlockRules;

/**
 * Shared widget helpers: the deep-link {@link Intent}s a widget tap opens, the
 * JSON encode/decode for a quest carried on an intent extra, the stored room
 * list and walk readout, and {@link #launchRefresh} to refresh widgets.
 */
public final class WidgetIntents {

    // -- the shared quest codec -------------------------------------------------

    /** Builds the deep-link [Intent] a widget surface's tap opens, carrying the
     * quest (if any), an optional extra and the room the app routes on. Bit 4
     * of {@code defaults} drops the quest, bit 8 drops the extra. */
    public static Intent buildIntent(WidgetIntents widgetIntents, Context c, String room, SystemQuest quest,
                                     kotlin.Pair extra, int defaults) {
        if ((defaults & 4) != 0) {
            quest = null;
        }
        if ((defaults & 8) != 0) {
            extra = null;
        }
        widgetIntents.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c, "c");
        // An explicit component, so only MainActivity receives this intent.
        Intent intent = new Intent(c, MainActivity.class).setAction("android.intent.action.VIEW");
        // With no quest the id segment is 0, and with no extra the last segment is empty. The data
        // URI therefore differs per room, quest and extra, which keeps tap intents for different
        // surfaces from comparing equal.
        long questId = quest != null ? quest.getId() : 0L;
        String extraValue = extra != null ? (String) extra.getSecond() : null;
        String str;
        if (extraValue == null) {
            str = "";
        } else {
            str = extraValue;
        }
        Intent open = intent.setData(Uri.parse("sage://widget/" + room + "/" + questId + "/" + str))
                .addFlags(805306368)
                .putExtra("room", room);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(open, "putExtra(...)");
        if (quest != null) {
            INSTANCE.getClass();
            // The quest travels as a JSON string under "quest", and jsonToQuest reads it back.
            open.putExtra("quest", questToJson(quest).toString());
        }
        if (extra != null) {
            // The extra is stored under the key taken from the pair's first value. Its value also
            // appears as the last URI segment.
            open.putExtra((String) extra.getFirst(), (String) extra.getSecond());
        }
        return open;
    }

    /**
     * Only these twelve fields are written. jsonToQuest fills every other SystemQuest field with a
     * fixed default, so those values do not survive a round trip.
     */
    public static JSONObject questToJson(SystemQuest quest) {
        try {
            return new JSONObject().put("id", quest.getId()).put("stat", quest.getStat()).put("title", quest.getTitle())
                    .put("description", quest.getDescription()).put("difficulty", quest.getDifficulty())
                    .put("verifyMethod", quest.getVerifyMethod()).put("status", quest.getStatus())
                    .put("rewardXp", quest.getRewardXp()).put("kind", quest.getKind())
                    .put("subject", quest.getSubject()).put("reference", quest.getReference())
                    .put("verseText", quest.getVerseText());
        } catch (Throwable t) {
            // JSONObject.put declares the checked JSONException. sneakyThrow rethrows it
            // unchanged, without wrapping.
            throw sneakyThrow(t);
        }
    }

    public static SystemQuest jsonToQuest(JSONObject j) {
        // Missing keys never throw. optLong and optInt give 0, except difficulty, which defaults
        // to 1, and optString gives an empty string.
        long id = j.optLong("id");
        String optString = j.optString("stat");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        String stat = optString;
        String optString2 = j.optString("title");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
        String title = optString2;
        String optString3 = j.optString("description");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
        String description = optString3;
        int difficulty = j.optInt("difficulty", 1);
        String optString4 = j.optString("verifyMethod");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString4, "optString(...)");
        String verifyMethod = optString4;
        String optString5 = j.optString("status");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString5, "optString(...)");
        String status = optString5;
        int rewardXp = j.optInt("rewardXp");
        String optString6 = j.optString("kind");
        // kind, subject, reference and verseText treat a blank string as absent and become null. A
        // quest encoded with null for these therefore decodes back to null.
        if (kotlin.text.StringsKt.isBlank(optString6)) {
            optString6 = null;
        }
        String optString7 = j.optString("subject");
        if (kotlin.text.StringsKt.isBlank(optString7)) {
            optString7 = null;
        }
        String optString8 = j.optString("reference");
        if (kotlin.text.StringsKt.isBlank(optString8)) {
            optString8 = null;
        }
        String optString9 = j.optString("verseText");
        // For example, {"id":7} yields id 7, difficulty 1, rewardXp 0, empty stat, title,
        // description, verifyMethod and status strings, and the fixed "daily" value in its slot.
        return new SystemQuest(id, stat, title, description, difficulty, verifyMethod, status, rewardXp, false, null, 0, false, kotlin.collections.CollectionsKt.emptyList(), null, null, optString6, optString7, optString8, kotlin.text.StringsKt.isBlank(optString9) ? null : optString9, null, null, null, null, false, 0, 0, null, "daily", 0, null, null, null, null, 0, 0);
    }

    public static void launchRefresh(Context context, androidx.glance.appwidget.GlanceAppWidget... widgets) {
        // The application context is passed on instead of the caller's, so the batch does not keep
        // a short-lived component reachable while it runs.
        Context applicationContext = context.getApplicationContext();
        WidgetBatchRunner widgetBatchRunner = new WidgetBatchRunner(widgets, applicationContext, null);
        I7.C_2.u(scope, null, null, widgetBatchRunner, 3);
    }

    // -- the room list ----------------------------------------------------------
    /**
     * The rooms stored under {@code rooms} in the widget prefs, in order, each
     * quest mapped to its room; quests no room fits are skipped, and any
     * failure yields an empty list.
     */
    public static List<RoomItem> loadRooms(Context c) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c, "c");
        Object obj;
        try {
            // A missing rooms key reads as "[]" and gives an empty list without entering the
            // failure path.
            JSONArray jSONArray = new JSONArray(c.getSharedPreferences("sage_widgets", 0).getString("rooms", "[]"));
            kotlin.ranges.IntProgression until = kotlin.ranges.RangesKt.until(0, jSONArray.length());
            ArrayList arrayList = new ArrayList();
            kotlin.collections.IntIterator it = until.iterator();
            while (it.hasNext()) {
                JSONObject jSONObject = jSONArray.getJSONObject(it.nextInt());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jSONObject, "getJSONObject(...)");
                // Each entry is decoded with jsonToQuest and then mapped by widgetFor, so a quest
                // reaches the list only if widgetFor finds it a room.
                RoomItem room = widgetFor(jsonToQuest(jSONObject));
                if (room != null) {
                    arrayList.add(room);
                }
            }
            obj = arrayList;
        } catch (Throwable e) {
            // One bad entry, such as an element that is not an object, fails the whole read and
            // not just that entry. The result is then empty.
            obj = kotlin.ResultKt.createFailure(e);
        }
        kotlin.collections.EmptyList empty = kotlin.collections.EmptyList.INSTANCE;
        return (List) (obj instanceof kotlin.Result.Failure ? empty : obj);
    }

    /**
     * Stores (or clears, with {@code null}) the live walk readout in the widget
     * prefs, then refreshes the widget.
     */
    public static void saveWalk(WalkService walkService, Walk walk) {
        try {
            SharedPreferences.Editor edit = walkService.getSharedPreferences("sage_widgets", 0).edit();
            if (walk == null) {
                edit.remove("walk");
            } else {
                // The short keys map as follows: d is distance, g is goal, at is start time, p is
                // progress and t is title.
                JSONObject put = new JSONObject().put("run", walk.run).put("d", walk.distanceM).put("g", walk.goalMin).put("at", walk.startedAt).put("p", walk.progress).put("t", walk.title);
                edit.putString("walk", put.toString());
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background. The refresh launched next therefore already reads the new value.
            edit.apply();
            launchRefresh(walkService, new MultiWidget(2));
        } catch (Throwable t) {
            // Failures, including JSONException from put, reach the calling service unchecked.
            throw sneakyThrow(t);
        }
    }

    /**
     * The name a people quest is about, read from its title between
     * "Reach " and " \u2014"; "one person" reads as "someone".
     */
    public static String recipientName(SystemQuest q) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "q");
        String title = q.getTitle();
        // substringAfter falls back to the whole title when "Reach " is absent. Either way, the
        // result then goes through h2 with the dash separator.
        String h2 = F7.p_2.h2(kotlin.text.StringsKt.substringAfter(title, "Reach ", title), " \u2014");
        // The comparison ignores case, so "One Person" also becomes someone.
        if (h2.equalsIgnoreCase("one person")) {
            return "someone";
        }
        return h2;
    }

    public static final WidgetIntents INSTANCE = new WidgetIntents();

    /**
     * The scope widget refreshes are launched in; a launch is fire-and-forget,
     * never awaited.
     */
    public static final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getDefault()));
    public static final L7.U_2 emptyState = L7.J_2.b(null);

    /**
     * The room a quest opens on the widget, or null if none fits: the
     * Tribunal, mobility, surface, block, Word, walk/run, or a people quest
     * whose title marks it as a call.
     */
    public static RoomItem widgetFor(SystemQuest q) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "q");
        // The checks run in a fixed order and the first match wins. For example, a quest that
        // counts as both mobility and block opens the mobility room.
        if (kotlin.jvm.internal.Intrinsics.areEqual(q.getKind(), "tribunal")) {
            return new RoomItem("tribunal", "Open the Tribunal", 2131231130, q);
        }
        MobilityQuests.INSTANCE.getClass();
        if (MobilityQuests.isMobilityQuest(q)) {
            return new RoomItem("mobility", "Start the stretches", 2131231116, q);
        }
        SurfaceRules.INSTANCE.getClass();
        if (SurfaceRules.isSurfaceQuest(q)) {
            return new RoomItem("surface", "Before and after", 2131231048, q);
        }
        BlockRules.INSTANCE.getClass();
        if (BlockRules.blockFor(q) != null) {
            return new RoomItem("block", "Start the block", 2131231142, q);
        }
        QuestValidator.INSTANCE.getClass();
        if (QuestValidator.hasVerse(q)) {
            return new RoomItem("word", "Open the Word", 2131231006, q);
        }
        WalkQuestManager.INSTANCE.getClass();
        if (WalkQuestManager.isMoveProofQuest(q)) {
            // The subject "run" picks the run label and the first of the two ids. Any other
            // subject, including null, gets the walk variant.
            return new RoomItem("walk", kotlin.jvm.internal.Intrinsics.areEqual(q.getSubject(), "run") ? "Start the run" : "Start the walk", kotlin.jvm.internal.Intrinsics.areEqual(q.getSubject(), "run") ? 2131231262 : 2131231366, q);
        }
        // 66 = CASE_INSENSITIVE | UNICODE_CASE
        if (kotlin.jvm.internal.Intrinsics.areEqual(q.getKind(), "people") && Pattern.compile("\u2014 call\\b", 66).matcher(q.getTitle()).find()) {
            return new RoomItem("call", "Call ".concat(recipientName(q)), 2131231374, q);
        }
        return null;
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that does not declare it.
     * This method never returns; the return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
