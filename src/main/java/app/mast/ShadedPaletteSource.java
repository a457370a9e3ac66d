/*
 * Zero-argument callback that serves many unrelated actions. Each instance holds an index and two
 * captured objects, and invoke casts those objects according to the index to do one small task.
 * Tasks include forwarding a value to a callback, writing a Compose state, toggling a playlist
 * selection, starting or cancelling a music save, unregistering a location listener and flipping
 * the theme. The types of first and second therefore depend entirely on index. Two branches return
 * a float instead of Unit.
 */
package app.mast;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.animation.ForgeValue;
import app.animation.ReliquaryScreen;
import app.animation.Satchel;
import app.auth.AuthStore;
import app.navigation.Category;
import app.dashboard.HomeViewModel;
import app.dashboard.IntegrationViewModel;
import app.dashboard.IntegrationViewModel2;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import app.meetings.MeetingSpeaker;
import app.meetings.MeetingsScreenKt;
import app.music.Playlist;
import app.music.Song;
import app.overlay.MastGuard;
import app.overlay.MusicSaveManager;
import app.scene2.SkyRenderer;
import androidx.compose.ui.graphics.Shape;
import app.ui.components3.AssistantState;
import app.ui.components3.HapticShortcuts;
import app.ui.components3.MenuApp;
import android.location.LocationListener;

import global.tar.greatsage.data.ChestState;
import global.tar.greatsage.data.FamiliarState;
import global.tar.greatsage.data.FlashDeck;
import global.tar.greatsage.data.RelicEntry;
import global.tar.greatsage.data.SageEvent;
import global.tar.greatsage.data.SageSettings;
import global.tar.greatsage.data.ShardStack;
import global.tar.greatsage.data.SigilTier;
import global.tar.greatsage.service.MusicSaveWorker;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonNames;

// Shared zero-argument callback; the index selects which action runs.
public final class ShadedPaletteSource implements Function0 {
    public final int index;
    /**
     * The payload types depend on index. Pairing the wrong objects with an index throws
     * ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;

    public ShadedPaletteSource(int i, Object obj, Object obj2) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The scope argument is not kept; only index and the two objects are stored.
     */
    public ShadedPaletteSource(DisposableEffectScope disposableEffectScope, Object obj, Object obj2, int i) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixed to index 14. The function goes into first and the chest state into second, the reverse
     * of the parameter order.
     */
    public ShadedPaletteSource(ChestState chestState, Function1 function1) {
        this.index = 14;
        this.second = chestState;
        this.first = function1;
    }

    @Override
    public final Object invoke() {
        // Value returned by the default branch when the assistant is neither listening nor
        // speaking.
        float f = 0.0f;
        switch (this.index) {
            case 0:
                LocalDate localDate = (LocalDate) this.second;
                // Throws if the captured date is null, so the callback never receives null.
                Intrinsics.checkNotNull(localDate);
                ((Function1) this.first).invoke(localDate);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.first).invoke((NavTab) this.second);
                return Unit.INSTANCE;
            case 2:
                MastGuard mastGuard = (MastGuard) this.first;
                Context context = (Context) this.second;
                mastGuard.getClass();
                MastGuard.openSecuritySettings(context);
                return Unit.INSTANCE;
            case 3:
                MastGuard mastGuard2 = (MastGuard) this.first;
                MutableState mutableState = (MutableState) this.second;
                // Acts only while the flag is false. It sets the grace end to now plus 60000 ms
                // (one minute) and raises the flag, so further taps while the flag is true do not
                // push the deadline out.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    MastGuard mastGuard3 = MastGuard.INSTANCE;
                    mastGuard2.getClass();
                    MastGuard.graceUntil = System.currentTimeMillis() + 60000;
                    mutableState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 4:
                Shape shape = MeetingsScreenKt.getCardShape();
                ((MutableState) this.second).setValue((MeetingSpeaker) this.first);
                return Unit.INSTANCE;
            case 5:
                HapticShortcuts.INSTANCE.getClass();
                HapticShortcuts.tap();
                SnapshotStateList snapshotStateList = (SnapshotStateList) this.first;
                // Toggles select-all. It counts the songs with audio, clears the selection, then
                // refills it with every such song id unless the old selection size already equaled
                // that count. With 4 songs of which 3 have audio, a selection of 1 becomes all 3
                // ids, and a selection of 3 becomes empty. Only sizes are compared, not the ids
                // themselves.
                int size = snapshotStateList.size();
                List<Song> list = ((Playlist) this.second).songs;
                int size2 = 0;
                for (Song s : list) {
                    if (s.audio != null) {
                        size2++;
                    }
                }
                snapshotStateList.clear();
                if (size != size2) {
                    for (Song song : list) {
                        String str = song.audio;
                        if (str != null) {
                            snapshotStateList.add(song.id);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.first).invoke((Playlist) this.second);
                return Unit.INSTANCE;
            case 7:
                ((MutableState) this.second).setValue((Song) this.first);
                return Unit.INSTANCE;
            case 8:
                Playlist playlist = (Playlist) this.first;
                Float f2 = playlist.downloading;
                Context context2 = (Context) this.second;
                String str2 = playlist.id;
                // A non-null download progress means a save is running, so the tap cancels it.
                // Otherwise a save is queued only if the playlist is not fully downloaded; a fully
                // downloaded playlist is left alone.
                if (f2 != null) {
                    MusicSaveManager.INSTANCE.getClass();
                    MusicSaveManager.cancelSave(context2, str2);
                } else if (!playlist.isFullyDownloaded()) {
                    MusicSaveManager.INSTANCE.getClass();
                    Intrinsics.checkNotNullParameter(context2, "c");
                    Intrinsics.checkNotNullParameter(str2, "playlistId");
                    // Records progress 0 for this playlist id before the work is queued.
                    MusicSaveManager.saveStates.put(str2, Float.valueOf(0.0f));
                    WorkManager workManager = WorkManager.getInstance(context2);
                    // Work is unique per playlist under this name. With ExistingWorkPolicy.KEEP, a
                    // new request made while one with the same name is still pending or running is
                    // dropped.
                    String concat = "music-save-".concat(str2);
                    OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(MusicSaveWorker.class);
                    // The worker receives the playlist id as input under the key id.
                    Pair[] pairArr = {new Pair("id", str2)};
                    Data.Builder dataBuilder = new Data.Builder();
                    Pair pair = pairArr[0];
                    String str3 = (String) pair.getFirst();
                    dataBuilder.put(str3, pair.getSecond());
                    Data build = dataBuilder.build();
                    workRequestBuilder.setInputData(build);
                    workManager.enqueueUniqueWork(concat, ExistingWorkPolicy.KEEP, workRequestBuilder.build());
                }
                return Unit.INSTANCE;
            case 9:
                // Unlike most cases, this returns a Float: the first array element times the
                // state's value. For example, 2.0 times 0.5 gives 1.0, and the double product is
                // narrowed to float.
                return (float) (((double[]) this.first)[0] * ((MutableFloatState) this.second).getFloatValue());
            case 11:
                // The key is the stat with sigil_ in front, so a stat of power gives sigil_power.
                String str4 = "sigil_" + ((ShardStack) this.second).getStat();
                ((Function1) this.first).invoke(str4);
                return Unit.INSTANCE;
            case 12:
                ((Function1) this.first).invoke((Satchel) this.second);
                return Unit.INSTANCE;
            case 13:
                FamiliarState familiarState = (FamiliarState) this.second;
                int stage = familiarState.getStage();
                SkyRenderer skyRenderer = (SkyRenderer) this.first;
                skyRenderer.tier = stage;
                String mood = familiarState.getMood();
                // Mood maps to a kind code: glad to 1, sulk to 2, and anything else, including
                // null, to 0. areEqual tolerates null on either side.
                int i3 = 0;
                if (Intrinsics.areEqual(mood, "glad")) {
                    i3 = 1;
                } else if (Intrinsics.areEqual(mood, "sulk")) {
                    i3 = 2;
                }
                skyRenderer.kind = i3;
                skyRenderer.extra = familiarState.getRun();
                return Unit.INSTANCE;
            case 14:
                ChestState chestState = (ChestState) this.second;
                // A null chest is ignored and the callback is not called.
                if (chestState != null) {
                    ((Function1) this.first).invoke(chestState);
                }
                return Unit.INSTANCE;
            case 15:
                String key2 = ((SigilTier) this.first).getKey();
                List list2 = ReliquaryScreen.materials;
                ((MutableState) this.second).setValue(key2);
                return Unit.INSTANCE;
            case 16:
                ForgeValue forgeValue = new ForgeValue((String) ((Pair) this.first).getFirst());
                List list3 = ReliquaryScreen.materials;
                ((MutableState) this.second).setValue(forgeValue);
                return Unit.INSTANCE;
            case 17:
                String key3 = ((RelicEntry) this.second).getKey();
                ((Function2) this.first).invoke(null, key3);
                return Unit.INSTANCE;
            case 19:
                LocationManager locationManager = (LocationManager) this.first;
                LocationListener listener = (LocationListener) this.second;
                // Any Throwable from removeUpdates is caught and wrapped as a failure value, so
                // this callback returns normally even if unregistering fails.
                try {
                    locationManager.removeUpdates(listener);
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
                return Unit.INSTANCE;
            case 20:
                // The cast assumes the event is a PendingResponse. Any other event kind throws
                // ClassCastException.
                String responseId = ((SageEvent.PendingResponse) ((SageEvent) this.second)).getResponseId();
                ((IntegrationViewModel2) this.first).rejectResponse(responseId);
                return Unit.INSTANCE;
            case 21:
                FlashDeck flashDeck = (FlashDeck) this.second;
                String slug = flashDeck.getSlug();
                String title = flashDeck.getTitle();
                ((Function2) this.first).invoke(slug, title);
                return Unit.INSTANCE;
            case 22:
                ((IntegrationViewModel) this.first).getClass();
                Context context3 = (Context) this.second;
                Intrinsics.checkNotNullParameter(context3, "context");
                AuthStore.INSTANCE.getClass();
                // Opens the sign-in start page through a VIEW intent on the given context.
                // startActivity throws if no activity can handle the intent.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/auth/google/start?app_redirect=greatsage%3A%2F%2Fauth%2Fcallback"));
                intent.addFlags(268435456);
                context3.startActivity(intent);
                return Unit.INSTANCE;
            case 23:
                String themeMode = ((SageSettings) ((State) this.second).getValue()).getThemeMode();
                // Switches only between two values: light becomes dark, and any other mode becomes
                // light.
                String str5 = Intrinsics.areEqual(themeMode, "light") ? "dark" : "light";
                HomeViewModel homeViewModel = (HomeViewModel) this.first;
                homeViewModel.getClass();
                homeViewModel.settingsRepository.updateThemeMode(str5);
                return Unit.INSTANCE;
            case 24:
                String value = ((SageEvent.ActionOption) this.second).getValue();
                ((Function1) this.first).invoke(value);
                return Unit.INSTANCE;
            case 25:
                MutableState mutableState2 = (MutableState) this.second;
                // Sets the screen only when no category is chosen yet, so an existing choice is
                // kept.
                if (((Category) mutableState2.getValue()) == null) {
                    mutableState2.setValue(((MenuApp) this.first).screen);
                }
                return Unit.INSTANCE;
            case 26:
                MutableFloatState mutableFloatState = (MutableFloatState) this.second;
                // Adds a full turn without wrapping, so an angle of 90 becomes 450 and keeps
                // growing with each call. The callback runs after the state update.
                mutableFloatState.setFloatValue(mutableFloatState.getFloatValue() + 360.0f);
                ((Function0) this.first).invoke();
                return Unit.INSTANCE;
            default:
                // Returns the state's number as a float while the assistant is listening or
                // speaking, and 0 otherwise. This branch also handles indexes 10 and 18 and any
                // other index without its own case.
                return ((AssistantState) this.first) == AssistantState.LISTENING || ((AssistantState) this.first) == AssistantState.SPEAKING ? ((Number) ((State) this.second).getValue()).floatValue() : f;
        }
    }
}
