/*
 * Packs a kind number and four captured arguments into a zero-argument callback that Compose
 * screens can hold and call later. On invoke it casts those arguments to the types that kind's
 * branch expects and does that kind's work: it reads or writes MutableState and State holders,
 * launches permission requests or settings screens, writes SharedPreferences, builds JSON, or
 * builds a job object and passes it with a coroutine scope to I7.C_2.u. The constructors differ
 * only in which parameter lands in which field, so a caller must pair a constructor with a kind
 * whose branch reads the fields in that layout. Kind 5 returns a Boolean, kind 28 returns whatever
 * I7.C_2.u returns, and every other branch returns Unit.
 */
package app.ui.screens3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.code.ui.CodeMcpJob;
import app.tls.ComposeHelpers;
import app.dashboard.DeleteGalleryItemJob;
import app.dashboard.GalleryState;
import app.dashboard.GalleryViewModel;
import app.dashboard.IntegrationViewModel2;
import app.dashboard.KaiwaLine;
import app.dashboard.MealQuestJob;
import app.dashboard.QuestNoticeFetcher;
import app.dashboard.SystemViewModel;
import app.gallery.MuseumSheet;
import app.gallery.PieceSheet;
import app.gallery.MuseumScreenKt;
import app.gallery.OffsetAdjustJob;
import app.gallery.ScreeningRoomKt;
import app.integration.PendingResponse;
import app.integration.StatusStore;
import app.mast.DataSyncLoader;
import app.music.Playlist;
import app.music.Song;
import app.overlay.AccessibilityHelper;
import app.overlay.MastGuard;
import app.overlay.MusicBatchState;
import app.overlay.ScenePlace;
import app.pledge.PledgeForm;
import app.scene.SceneRenderer;
import app.tls.UiHelpersKt;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import app.ui.forge.LoadOlderTask;
import app.ui.screens.TaskScreenKt;
import app.voice.VoiceRecorder;
import app.worry.FetchAndNotify;
import app.worry.WorryItem;

import global.tar.greatsage.data.AppUpdater;
import global.tar.greatsage.data.GalleryItem;
import global.tar.greatsage.data.RelicEntry;
import global.tar.greatsage.data.ReliquaryState;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.SystemUiState;
import global.tar.greatsage.data.code.CodeMcp;
import global.tar.greatsage.service.SongBatchWorker;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import androidx.core.content.ContextCompat;

// Runs one of several screen callbacks, chosen by kind, on the captured arguments.
public final class CallbackAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke. Kind 27, and any number without its own case, runs the default
     * branch, which is the playlist batch action.
     */
    public final int kind;
    /**
     * The four argument fields have no fixed type: each branch casts them itself, so a constructor
     * paired with the wrong kind fails with ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Layout: target is obj, first and second are the two states in order, and third is obj2. Kind
     * 0 built this way expects target to be a Function2 and third to be a PendingResponse.
     */
    public CallbackAction(int i, MutableState mutableState, MutableState mutableState2, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = obj2;
    }

    /**
     * Unlike the constructor above, the third parameter goes to third and the fourth to second.
     * Swapping these two arguments at a call site silently swaps the branch's inputs.
     */
    public CallbackAction(int i, MutableState mutableState, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.third = obj2;
        this.second = obj3;
        this.first = mutableState;
    }

    /**
     * Always kind 19. str reaches third and str2 reaches second, and kind 19 passes third then
     * second to LoadOlderTask, so the two strings arrive there in the order given here.
     */
    public CallbackAction(kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState, String str, String str2) {
        this.kind = 19;
        this.target = coroutineScope;
        this.first = mutableState;
        this.third = str;
        this.second = str2;
    }

    /**
     * Always kind 23. state holds the callback that receives the long value, state2 holds that
     * value, and state3 holds the callback that is later called with null.
     */
    public CallbackAction(MutableState mutableState, State state, State state2, State state3) {
        this.kind = 23;
        this.first = mutableState;
        this.target = state;
        this.third = state2;
        this.second = state3;
    }

    /**
     * The kind comes last. obj is target, obj2 is third, obj3 is first and obj4 is second, which
     * differs from both MutableState constructors.
     */
    public CallbackAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.third = obj2;
        this.first = obj3;
        this.second = obj4;
    }

    @Override
    public final Object invoke() {
        try {
            // Empty fallback list. Only kinds 4 and 13 replace it, and only under their
            // conditions, so they see an empty list in every other case.
            List list = kotlin.collections.EmptyList.INSTANCE;
            // Returned at the end by every branch that breaks. Only kinds 5 and 28 return
            // something else.
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            switch (kind) {
                case 0:
                    // Sends the pending response's id together with the text currently held in
                    // first, then sets second to false once the callback has returned.
                    PendingResponse pendingResponse = (PendingResponse) third;
                    String id = pendingResponse.id;
                    String str = (String) ((MutableState) first).getValue();
                    ((kotlin.jvm.functions.Function2) target).invoke(id, str);
                    ((MutableState) second).setValue(Boolean.FALSE);
                    break;
                case 1:
                    ProvidableCompositionLocal providableCompositionLocal2 = ChatComponents.LocalAvatarVisible;
                    // Acts only while first is false and sets it to true before calling target, so
                    // a repeat tap during that call does nothing. StateUpdater2 gets second, first
                    // and kind 1, and is passed as the callback's second argument.
                    if (!((Boolean) ((MutableState) first).getValue()).booleanValue()) {
                        ((MutableState) first).setValue(Boolean.TRUE);
                        ChatMessage chatMessage = (ChatMessage) third;
                        MutableState mutableState = (MutableState) second;
                        MutableState mutableState2 = (MutableState) first;
                        StateUpdater2 stateUpdater2 = new StateUpdater2(mutableState, mutableState2, 1);
                        ((kotlin.jvm.functions.Function2) target).invoke(chatMessage.content, stateUpdater2);
                    }
                    break;
                case 2:
                    SpeechRecognizer speechRecognizer = (SpeechRecognizer) target;
                    // A null recognizer makes the whole action a no-op.
                    if (speechRecognizer != null) {
                        MutableState mutableState3 = (MutableState) first;
                        ProvidableCompositionLocal providableCompositionLocal22 = ChatComponents.LocalAvatarVisible;
                        // Three outcomes in order: if first (listening) is already true, stop
                        // listening; otherwise, if second is true, set first to true; otherwise
                        // ask for RECORD_AUDIO through the launcher in third. In this branch
                        // second plays the role of a granted flag.
                        if (((Boolean) mutableState3.getValue()).booleanValue()) {
                            speechRecognizer.stopListening();
                        } else if (((Boolean) ((MutableState) second).getValue()).booleanValue()) {
                            ((MutableState) first).setValue(Boolean.TRUE);
                        } else {
                            ((androidx.activity.result.ActivityResultLauncher) third).launch("android.permission.RECORD_AUDIO");
                        }
                        break;
                    }
                    break;
                case 3:
                    ((MutableState) first).setValue(Boolean.TRUE);
                    ((MutableState) second).setValue("listen");
                    ReadyMarker readyMarker = new ReadyMarker((KaiwaLine) third, (MutableState) second, null);
                    I7.C_2.u((kotlinx.coroutines.CoroutineScope) target, null, null, readyMarker, 3);
                    break;
                case 4:
                    MutableState mutableState4 = (MutableState) first;
                    // Items come from third only in the "quiz" or "finished" modes, and the index
                    // comes from second only in "quiz". So "finished" gives the items with index
                    // -1, and any other mode gives an empty list with index -1.
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState4.getValue(), "quiz") || kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState4.getValue(), "finished")) {
                        list = (List) third;
                    }
                    SceneRenderer sceneRenderer = (SceneRenderer) target;
                    sceneRenderer.items = list;
                    sceneRenderer.quizIndex = kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState4.getValue(), "quiz") ? ComposeHelpers.readInt((MutableState) second) : -1;
                    break;
                case 5:
                    ((MutableState) first).setValue(null);
                    Boolean mStartListening = ((VoiceRecorder) target).startListening();
                    MutableState mutableState5 = (MutableState) second;
                    mutableState5.setValue(mStartListening);
                    // The start result is stored in second first and then read back. True plays
                    // the Wake haptic; false puts Triple(false, "", message) into first for
                    // display. The Boolean is returned instead of Unit.
                    if (((Boolean) mutableState5.getValue()).booleanValue()) {
                        HapticPlayer.INSTANCE.perform((Context) third, AnalyticsEvent.Wake);
                    } else {
                        ((MutableState) first).setValue(new kotlin.Triple(Boolean.FALSE, "", "Mic failed. Try again"));
                    }
                    return (Boolean) mutableState5.getValue();
                case 6:
                    Context context = (Context) target;
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when camera access is
                    // held. In that case it captures with the launcher in second and the state in
                    // first. Otherwise it only asks for the permission, and no photo is taken on
                    // this tap.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                        UiHelpersKt.capturePhoto(context, (androidx.activity.result.ActivityResultLauncher) second, (MutableState) first);
                        break;
                    } else {
                        ((androidx.activity.result.ActivityResultLauncher) third).launch("android.permission.CAMERA");
                        break;
                    }
                case 7:
                    // third must be a boxed Long. The NoticeHandler, built from the callback in
                    // second and the state in first, is handed to QuestNoticeFetcher together with
                    // the view model's viewModelScope.
                    long noticeId = ((Long) third).longValue();
                    NoticeHandler noticeHandler = new NoticeHandler((kotlin.jvm.functions.Function0) second, (MutableState) first, 0);
                    SystemViewModel systemViewModel = (SystemViewModel) target;
                    I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(systemViewModel), null, null, new QuestNoticeFetcher(systemViewModel, noticeHandler, noticeId, null), 3);
                    break;
                case 8:
                    // Blank or whitespace-only text does nothing and keeps every state as it is.
                    if (!kotlin.text.StringsKt.isBlank((String) ((MutableState) first).getValue())) {
                        // The reminder time is always the next calendar day at 09:00 local time
                        // with seconds and nanos zeroed, whatever time it is now. For example, a
                        // call at 23:50 or at 00:10 both give the following day's date at 09:00.
                        String dateTime = LocalDateTime.now().plusDays(1L).withHour(9).withMinute(0).withSecond(0).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
                        String string = kotlin.text.StringsKt.trim((String) ((MutableState) first).getValue()).toString();
                        ((kotlin.jvm.functions.Function3) target).invoke(string, dateTime, (String) ((MutableState) second).getValue());
                        ((MutableState) first).setValue("");
                        ((MutableState) second).setValue("event");
                        ((MutableState) third).setValue(Boolean.FALSE);
                        break;
                    }
                    break;
                case 9:
                    ((MutableState) first).setValue((String) target);
                    ((Context) second).getSharedPreferences("sage_wallpaper", 0).edit().putString("light", (String) target).apply();
                    break;
                case 10:
                    String str2 = ((IconInfo) target).label;
                    // A switch on a string: the hash picks a case and equals confirms the label,
                    // so a different label that happens to share a hash falls through to break.
                    // Unknown labels do nothing.
                    switch (str2.hashCode()) {
                        case -1039689911:
                            // The notification permission is requested only on API 33 or higher;
                            // on older releases this label does nothing.
                            if (str2.equals("notify") && Build.VERSION.SDK_INT >= 33) {
                                ((androidx.activity.result.ActivityResultLauncher) first).launch("android.permission.POST_NOTIFICATIONS");
                                break;
                            }
                            break;
                        case -567451565:
                            if (str2.equals("contacts")) {
                                ((androidx.activity.result.ActivityResultLauncher) first).launch("android.permission.READ_CONTACTS");
                                break;
                            }
                            break;
                        case 108103:
                            if (str2.equals("mic")) {
                                ((androidx.activity.result.ActivityResultLauncher) first).launch("android.permission.RECORD_AUDIO");
                                break;
                            }
                            break;
                        case 114009:
                            if (str2.equals("sms")) {
                                ((androidx.activity.result.ActivityResultLauncher) first).launch("android.permission.READ_SMS");
                                break;
                            }
                            break;
                        case 3500592:
                            // The full-screen-intent settings page opens only on API 34 or higher,
                            // scoped to this app's package URI.
                            if (str2.equals("ring") && Build.VERSION.SDK_INT >= 34) {
                                SettingsScreenKt.startActivityOrAppDetails((Context) third, new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", Uri.parse("package:" + ((Context) third).getPackageName())));
                                break;
                            }
                            break;
                        case 111574433:
                            if (str2.equals("usage")) {
                                ((Context) third).startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS").addFlags(268435456));
                                break;
                            }
                            break;
                        case 1346159796:
                            if (str2.equals("listener")) {
                                IntegrationViewModel2 integrationViewModel2 = (IntegrationViewModel2) second;
                                // With a view model present, the listener settings open through
                                // its status store's context with the new-task flag. Without one,
                                // it falls back to the helper with the screen's context.
                                if (integrationViewModel2 != null) {
                                    StatusStore statusStore = integrationViewModel2.statusStore;
                                    Intent listenerIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                                    listenerIntent.addFlags(268435456);
                                    statusStore.context.startActivity(listenerIntent);
                                    break;
                                } else {
                                    SettingsScreenKt.startActivityOrAppDetails((Context) third, new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                                    break;
                                }
                            }
                            break;
                        case 1429828318:
                            if (str2.equals("assistant")) {
                                SettingsScreenKt.startActivityOrAppDetails((Context) third, new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"));
                                break;
                            }
                            break;
                        case 1957569947:
                            if (str2.equals("install")) {
                                AppUpdater.INSTANCE.openInstallPermissionSettings((Context) third);
                                break;
                            }
                            break;
                        case -213139122:
                            if (str2.equals("accessibility")) {
                                AccessibilityHelper.openAccessibilitySettings((Context) third);
                                break;
                            }
                            break;
                        case -1091287984:
                            if (str2.equals("overlay")) {
                                Context context2 = (Context) third;
                                Uri parse = Uri.parse("package:" + context2.getPackageName());
                                SettingsScreenKt.startActivityOrAppDetails(context2, new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", parse));
                                break;
                            }
                            break;
                    }
                    break;
                case 11:
                    ScenePlace scenePlace = (ScenePlace) target;
                    ProvidableCompositionLocal localSettings = SettingsScreenKt.LocalSettings;
                    ((MutableState) first).setValue(scenePlace.name);
                    ((Context) second).getSharedPreferences("sage_wallpaper", 0).edit().putString("scene_seen", scenePlace.name).apply();
                    break;
                case 12:
                    HapticPlayer.INSTANCE.perform((Context) target, AnalyticsEvent.Tap);
                    // The quests are read at tap time, and the search stops at the first match in
                    // list order.
                    Iterator it = ((SystemUiState) ((State) third).getValue()).getQuests().iterator();
                    Object next = null;
                    while (it.hasNext()) {
                        Object candidate = it.next();
                        SystemQuest systemQuest = (SystemQuest) candidate;
                        // A match needs a verify method equal to "JAPANESE" ignoring case, and a
                        // status that is none of "done", "completed" or "rested". A null status
                        // counts as open.
                        if (kotlin.text.StringsKt.equals(systemQuest.getVerifyMethod(), "JAPANESE", true) && !kotlin.jvm.internal.Intrinsics.areEqual(systemQuest.getStatus(), "done") && !kotlin.jvm.internal.Intrinsics.areEqual(systemQuest.getStatus(), "completed") && !kotlin.jvm.internal.Intrinsics.areEqual(systemQuest.getStatus(), "rested")) {
                            next = candidate;
                            break;
                        }
                    }
                    SystemQuest systemQuest2 = (SystemQuest) next;
                    // If an open quest is found it goes into first; if none is found, second is
                    // set to true.
                    if (systemQuest2 != null) {
                        ((MutableState) first).setValue(systemQuest2);
                        break;
                    } else {
                        ((MutableState) second).setValue(Boolean.TRUE);
                        break;
                    }
                case 13:
                    // A null reliquary, or null curses, leaves the list empty. In that case the
                    // seen set is pruned down to the target's key alone.
                    ReliquaryState reliquary = ((SystemUiState) ((State) second).getValue()).getReliquary();
                    if (reliquary != null) {
                        list = reliquary.getCurses();
                    }
                    if (list == null) {
                        list = kotlin.collections.EmptyList.INSTANCE;
                    }
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        RelicEntry relicEntry = (RelicEntry) it2.next();
                        // Each curse is identified by key@since, so the same key with a new since
                        // value counts as unseen again.
                        arrayList.add(relicEntry.getKey() + "@" + relicEntry.getSince());
                    }
                    Set currentKeys = kotlin.collections.CollectionsKt.toSet(arrayList);
                    MutableState mutableState6 = (MutableState) first;
                    Set seenKeys = kotlin.collections.CollectionsKt.toMutableSet((Iterable) mutableState6.getValue());
                    // Keeps only the seen keys that still match a current curse, then adds the
                    // target's key. Example: seen {a@1, b@2}, current curses a@1 and c@3, target
                    // c@3, gives {a@1, c@3}.
                    seenKeys.retainAll(kotlin.collections.CollectionsKt.convertToListIfNotCollection(currentKeys));
                    ((MutableState) first).setValue(kotlin.collections.SetsKt.plus(seenKeys, ((RelicEntry) target).getKey() + "@" + ((RelicEntry) target).getSince()));
                    ((SharedPreferences) third).edit().putStringSet("reliquary_curses_seen", (Set) ((MutableState) first).getValue()).apply();
                    break;
                case 14:
                    SystemQuest systemQuest3 = (SystemQuest) third;
                    // The id may be null, since it is a boxed Long, and is passed to MealQuestJob
                    // unchanged along with the meal slot and StateSetters built from first and
                    // second.
                    Long id2 = systemQuest3.getId();
                    String mealSlot = systemQuest3.getMealSlot();
                    StateSetters stateSetters = new StateSetters((MutableState) first, (MutableState) second, 1);
                    SystemViewModel systemViewModel2 = (SystemViewModel) target;
                    I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(systemViewModel2), null, null, new MealQuestJob(systemViewModel2, stateSetters, mealSlot, id2, null), 3);
                    break;
                case 15:
                    Long selectedMillis = ((androidx.compose.material3.DatePickerState) target).getSelectedDateMillis();
                    if (selectedMillis != null) {
                        // The picker's millis stand for UTC midnight of the chosen day, so
                        // converting in UTC keeps that calendar day. In a zone west of UTC, using
                        // the local zone would give the previous day.
                        LocalDate localDate = Instant.ofEpochMilli(selectedMillis.longValue()).atZone(ZoneId.of("UTC")).toLocalDate();
                        ((MutableState) first).setValue(localDate);
                        ((kotlin.jvm.functions.Function1) third).invoke(TaskScreenKt.formatDeadline(localDate));
                    }
                    ((MutableState) second).setValue(Boolean.FALSE);
                    break;
                case 16:
                    ((SnapshotStateList) target).clear();
                    ((SnapshotStateList) third).clear();
                    ((MutableIntState) second).setIntValue(0);
                    ((MutableState) first).setValue(SpeechTestStage.RECORDING);
                    break;
                case 17:
                    // Both ends are truncated to the whole hour of the current date.
                    LocalDateTime withSecond = LocalDateTime.now().withMinute(0).withSecond(0);
                    LocalDateTime withNano = withSecond.withNano(0);
                    LocalDateTime dateTimeWithHour = withNano.withHour(((MutableIntState) third).getIntValue());
                    // The start moves back one day only when its hour is later than the end hour.
                    // Example: start 22 and end 7 give yesterday 22:00 to today 07:00, while start
                    // 7 and end 7 give an empty window at today 07:00.
                    LocalDateTime dateTimeWithHour2 = (((MutableIntState) second).getIntValue() > ((MutableIntState) third).getIntValue() ? withNano.minusDays(1L) : withNano).withHour(((MutableIntState) second).getIntValue());
                    String str3 = dateTimeWithHour2.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
                    String str4 = dateTimeWithHour.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
                    ((kotlin.jvm.functions.Function3) target).invoke(str3, str4, (String) ((MutableState) first).getValue());
                    break;
                case 18:
                    // The CodeMcp in third and both states go into CodeMcpJob, which is passed
                    // with the scope in target.
                    CodeMcpJob codeMcpJob = new CodeMcpJob((CodeMcp) third, (MutableState) first, (MutableState) second, null);
                    I7.C_2.u((kotlinx.coroutines.CoroutineScope) target, null, null, codeMcpJob, 3);
                    break;
                case 19:
                    MutableState mutableState7 = (MutableState) first;
                    // first works as a busy flag. It is set to true before the task is built, and
                    // the same state is handed to LoadOlderTask, so taps while it is true start
                    // nothing.
                    if (!((Boolean) mutableState7.getValue()).booleanValue()) {
                        ((MutableState) first).setValue(Boolean.TRUE);
                        LoadOlderTask loadOlderTask = new LoadOlderTask((String) third, (String) second, (MutableState) first, null);
                        I7.C_2.u((kotlinx.coroutines.CoroutineScope) target, null, null, loadOlderTask, 3);
                        break;
                    }
                    break;
                case 20:
                    // The job gets the list state and the int state, and first is set to null
                    // right after the handoff, without waiting for the job.
                    OffsetAdjustJob offsetAdjustJob = new OffsetAdjustJob((androidx.compose.foundation.lazy.LazyListState) third, (MutableIntState) second, null);
                    I7.C_2.u((kotlinx.coroutines.CoroutineScope) target, null, null, offsetAdjustJob, 3);
                    float headerHeight = MuseumScreenKt.HEADER_HEIGHT;
                    ((MutableState) first).setValue(null);
                    break;
                case 21:
                    // first must be a PieceSheet; the piece is opened with the context in third
                    // before the callback in second runs.
                    GalleryItem galleryItem = ((PieceSheet) ((MuseumSheet) first)).getPiece();
                    ((GalleryViewModel) target).openItem((Context) third, galleryItem);
                    ((kotlin.jvm.functions.Function0) second).invoke();
                    break;
                case 22:
                    GalleryViewModel galleryViewModel = (GalleryViewModel) target;
                    // third must be a PieceSheet, and its piece id is the one removed.
                    String strId = ((PieceSheet) ((MuseumSheet) third)).getPiece().getId();
                    L7.U_2 stateFlow;
                    Object value;
                    GalleryState galleryState;
                    ArrayList arrayList2;
                    // Rebuilds the item list from the latest state on each pass and repeats until
                    // compareAndSet succeeds against the exact value that was read. This way a
                    // change made in between is not overwritten, and every item with this id is
                    // dropped.
                    do {
                        stateFlow = galleryViewModel.uiState;
                        value = stateFlow.getValue();
                        galleryState = (GalleryState) value;
                        Iterable iterable = galleryState.items;
                        arrayList2 = new ArrayList();
                        for (Object obj : iterable) {
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(((GalleryItem) obj).getId(), strId)) {
                                arrayList2.add(obj);
                            }
                        }
                    } while (!stateFlow.compareAndSet(value, GalleryState.copy(galleryState, null, null, arrayList2, false, null, 0, 0, null, 251)));
                    // The UI list is changed before the delete job is handed off, then the
                    // callbacks in first and second run in that order.
                    I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(galleryViewModel), null, null, new DeleteGalleryItemJob(galleryViewModel, strId, null), 3);
                    ((kotlin.jvm.functions.Function0) first).invoke();
                    ((kotlin.jvm.functions.Function0) second).invoke();
                    break;
                case 23:
                    List screeningItems = ScreeningRoomKt.playbackSpeeds;
                    ((MutableState) first).setValue(Boolean.FALSE);
                    ((kotlin.jvm.functions.Function1) ((State) target).getValue()).invoke(Long.valueOf(((Number) ((State) third).getValue()).longValue()));
                    ((kotlin.jvm.functions.Function1) ((State) second).getValue()).invoke(null);
                    break;
                case 24:
                    JSONObject jSONObject = new JSONObject();
                    PledgeForm pledgeForm = (PledgeForm) target;
                    // Fields are written in the form's order. A field missing from the values map
                    // counts as "" and every value is trimmed.
                    for (kotlin.Pair pair2 : (List<kotlin.Pair>) pledgeForm.fields) {
                        String str5 = (String) pair2.getFirst();
                        String str6 = (String) ((SnapshotStateMap) third).get(str5);
                        if (str6 == null) {
                            str6 = "";
                        }
                        String string2 = kotlin.text.StringsKt.trim(str6).toString();
                        String str7 = (String) pledgeForm.units.get(str5);
                        if (str7 != null) {
                            double d = 0.0;
                            // For "min", "pct" and "usd" the value is parsed as a number, and
                            // unparseable text becomes 0.0. "covenant" is also divided by 100, so
                            // "250" becomes 2.5 and "" becomes 0.0. The continue skips the string
                            // fallback below.
                            switch (str7) {
                                case "min":
                                case "pct":
                                case "usd":
                                    Double amount = kotlin.text.StringsKt.toDoubleOrNull(string2);
                                    jSONObject.put(str5, amount != null ? amount.doubleValue() : 0.0d);
                                    continue;
                                case "covenant":
                                    Double covenantAmount = kotlin.text.StringsKt.toDoubleOrNull(string2);
                                    if (covenantAmount != null) {
                                        d = covenantAmount.doubleValue();
                                    }
                                    jSONObject.put(str5, d / 100.0d);
                                    continue;
                            }
                        }
                        // Reached when there is no unit or the unit is not one listed above; the
                        // trimmed text is stored as a string.
                        jSONObject.put(str5, string2);
                    }
                    // Each boolean from first is added after the fields, so a toggle with a
                    // field's name overwrites that field's value.
                    Iterator it3 = ((SnapshotStateMap) first).entrySet().iterator();
                    while (it3.hasNext()) {
                        Map.Entry entry = (Map.Entry) it3.next();
                        jSONObject.put((String) entry.getKey(), ((Boolean) entry.getValue()).booleanValue());
                    }
                    ((kotlin.jvm.functions.Function1) second).invoke(jSONObject);
                    break;
                case 25:
                    // FetchAndNotify gets the context in third, the WorryItem in first and the
                    // callback in second, and is passed with the scope in target.
                    I7.C_2.u((kotlinx.coroutines.CoroutineScope) target, null, null, new FetchAndNotify((Context) third, (WorryItem) first, (kotlin.jvm.functions.Function0) second, null), 3);
                    break;
                case 26:
                    // The first tap only sets first to true. Later taps call target with "ask",
                    // "", and the trimmed texts from second and third, but only if second is not
                    // blank.
                    if (!((Boolean) ((MutableState) first).getValue()).booleanValue()) {
                        ((MutableState) first).setValue(Boolean.TRUE);
                    } else if (!kotlin.text.StringsKt.isBlank((String) ((MutableState) second).getValue())) {
                        ((kotlin.jvm.functions.Function4) target).invoke("ask", "", kotlin.text.StringsKt.trim((String) ((MutableState) second).getValue()).toString(), kotlin.text.StringsKt.trim((String) ((MutableState) third).getValue()).toString());
                    }
                    break;
                case 28:
                    MutableIntState mutableIntState = (MutableIntState) third;
                    // The counter is raised before DataSyncLoader is handed off, and the value
                    // from I7.C_2.u is returned instead of Unit.
                    mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                    DataSyncLoader dataSyncLoader = new DataSyncLoader((MastGuard) first, (Context) second, null);
                    return I7.C_2.u((kotlinx.coroutines.CoroutineScope) target, null, null, dataSyncLoader, 3);
                default:
                    SnapshotStateList snapshotStateList = (SnapshotStateList) target;
                    // An empty selection does nothing at all, and first is not reset.
                    if (!snapshotStateList.isEmpty()) {
                        List list2 = ((Playlist) second).songs;
                        ArrayList arrayList3 = new ArrayList();
                        // Keeps playlist order, not selection order, and drops selected ids that
                        // are not in the playlist.
                        for (Object obj2 : list2) {
                            if (snapshotStateList.contains(((Song) obj2).id)) {
                                arrayList3.add(obj2);
                            }
                        }
                        Context context3 = (Context) third;
                        ArrayList playableSongs = new ArrayList();
                        for (Object obj3 : arrayList3) {
                            // Only songs whose audio is not null take part. Example: selection
                            // {s1, s3} with playlist [s1, s2, s3] and s3 audio null gives ids
                            // [s1], so total becomes 1.
                            if (((Song) obj3).audio != null) {
                                playableSongs.add(obj3);
                            }
                        }
                        ArrayList songIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(playableSongs, 10));
                        for (Object obj4 : playableSongs) {
                            songIds.add(((Song) obj4).id);
                        }
                        if (!songIds.isEmpty()) {
                            // Total and progress are reset only when at least one id will be
                            // submitted.
                            MusicBatchState.total.setIntValue(songIds.size());
                            MusicBatchState.progress.setIntValue(0);
                            S3.p_2 workManager = S3.p_2.u0(context3);
                            B5.f_2 requestBuilder = new app.work.constraints.OneTimeWorkRequestBuilder(SongBatchWorker.class);
                            kotlin.Pair[] pairs = new kotlin.Pair[1];
                            // A String[] is used so that the input stored under "ids" is a string
                            // array.
                            Object[] ids = songIds.toArray(new String[0]);
                            pairs[0] = new kotlin.Pair("ids", ids);
                            androidx.work.Data.Builder dataBuilder = new androidx.work.Data.Builder();
                            kotlin.Pair idsPair = pairs[0];
                            String key = (String) idsPair.getFirst();
                            dataBuilder.put(key, idsPair.getSecond());
                            androidx.work.Data inputData = dataBuilder.build();
                            ((a4.p_2) requestBuilder.b).e = inputData;
                            // The request is submitted under the name "music-batch".
                            workManager.V("music-batch", 1, (app.work.constraints.OneTimeWorkRequest) requestBuilder.b());
                        }
                        ((MutableState) first).setValue(Boolean.FALSE);
                        snapshotStateList.clear();
                    }
                    break;
            }
            return unit;
        } catch (Throwable thrown) {
            // Every Throwable, including checked ones, propagates unchanged. sneakyThrow always
            // throws, so the throw keyword here only lets the method end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged from a method that cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checked nowhere, so the original throwable leaves the method
        // as it is, and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
