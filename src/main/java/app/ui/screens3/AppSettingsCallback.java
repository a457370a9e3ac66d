/*
 * Implements one Function1 whose behaviour is fixed by the kind passed to the constructor, with
 * the stored context read by every branch. invoke casts its argument to the type that kind
 * expects: a DisposableEffectScope for kinds 0, 11 and any kind outside 0–12, a String for 1–3, a
 * Boolean for 4, 5, 7, 8 and 9, and a Float for 6, 10 and 12. The effect kinds preload the dojo
 * clips, add the window's secure flag, or play an unlock sound with vibration, and each returns an
 * object for disposal. The other kinds place a call or write a look, theme or music value, and
 * return Unit.
 */
package app.ui.screens3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import app.call.CallManager;
import app.code.ui.LookSettings;
import app.code.ui.SoundEvent;
import app.code.ui.SoundPlayer;
import app.code.ui.ThemeColors;
import app.audio.PlayerCache;
import app.mast.ActivityPredicate;
import app.mast.SecureFlagDisposer;
import app.overlay.MusicPlayer;
import app.reader.LambdaDispatcher;
import app.ui.components.DictateScreenKt;

import global.tar.greatsage.R;

import java.util.Map;
import java.util.Set;

public final class AppSettingsCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke: values 0 to 12 have their own case and every other value runs
     * the unlock-sound branch. The caller must pair kind with the matching argument type, or the
     * cast in invoke fails.
     */
    public final int kind;
    /**
     * Captured once and read by every branch; kind 0 switches to its application context before
     * creating players.
     */
    public final Context context;

    public AppSettingsCallback(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final Context ctx = this.context;
        switch (kind) {
            case 0: {
                // Fails fast when the effect scope is null, before any player is created.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DisposableEffectScope) value, "$this$DisposableEffect");
                PlayerCache.INSTANCE.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "context");
                Context appContext = ctx.getApplicationContext();
                // Eight name-to-resource pairs; each name becomes the cache key under which the
                // matching raw clip is stored.
                kotlin.Pair[] pairs = new kotlin.Pair[8];
                pairs[0] = new kotlin.Pair("dojo_correct", Integer.valueOf(R.raw.dojo_correct));
                pairs[1] = new kotlin.Pair("dojo_wrong", Integer.valueOf(R.raw.dojo_wrong));
                pairs[2] = new kotlin.Pair("dojo_streak", Integer.valueOf(R.raw.dojo_streak));
                pairs[3] = new kotlin.Pair("dojo_level_up", Integer.valueOf(R.raw.dojo_level_up));
                pairs[4] = new kotlin.Pair("dojo_complete", Integer.valueOf(R.raw.dojo_complete));
                pairs[5] = new kotlin.Pair("dojo_xp", Integer.valueOf(R.raw.dojo_xp));
                pairs[6] = new kotlin.Pair("dojo_perfect", Integer.valueOf(R.raw.dojo_perfect));
                pairs[7] = new kotlin.Pair("dojo_run", Integer.valueOf(R.raw.dojo_run));
                // mapOf keeps insertion order, so the clips are created in the listed sequence,
                // one MediaPlayer per entry.
                for (Map.Entry entry : (Set<Map.Entry>) kotlin.collections.MapsKt.mapOf(pairs).entrySet()) {
                    String key = (String) entry.getKey();
                    int resId = ((Number) entry.getValue()).intValue();
                    // A clip that throws, or that makes create return null, is skipped, so the
                    // loop always finishes and the cache simply lacks that key.
                    try {
                        MediaPlayer player = MediaPlayer.create(appContext, resId);
                        if (player != null) {
                            PlayerCache.players.put(key, player);
                        }
                    } catch (Exception e) {}
                }
                // Returned as the DisposableEffect result; what happens on disposal is decided by
                // ScreenDisposer.
                return new ScreenDisposer(0);
            }
            // Kinds 1, 2 and 3 run the same code: the non-null string is handed unchanged to
            // placeCall with the stored context.
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) value, "it");
                CallManager.INSTANCE.getClass();
                CallManager.placeCall(ctx, (String) value);
                return unit;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) value, "it");
                CallManager.INSTANCE.getClass();
                CallManager.placeCall(ctx, (String) value);
                return unit;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) value, "it");
                CallManager.INSTANCE.getClass();
                CallManager.placeCall(ctx, (String) value);
                return unit;
            // Kinds 4, 5, 8 and 9 follow one pattern: copy the Boolean into a LookSettings state,
            // then call saveLookSettings with the context.
            case 4:
                ((Boolean) value).booleanValue();
                LookSettings.INSTANCE.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
                MutableState mutableState = LookSettings.INSTANCE.getRobotsVisible();
                mutableState.setValue(Boolean.valueOf(((Boolean) value).booleanValue()));
                LookSettings.INSTANCE.saveLookSettings(ctx);
                return unit;
            case 5:
                ((Boolean) value).booleanValue();
                LookSettings.INSTANCE.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
                MutableState mutableState2 = LookSettings.INSTANCE.getWallpaperVisible();
                mutableState2.setValue(Boolean.valueOf(((Boolean) value).booleanValue()));
                LookSettings.INSTANCE.saveLookSettings(ctx);
                return unit;
            // Maps a 0–1 slider value onto a dim amount between 0.4 and 0.95. For example, 0 gives
            // 0.4, 0.5 gives 0.675 and 1 gives 0.95, while an input of 2 gives 1.5 and is clamped
            // to 0.95.
            case 6:
                float f = (Float) value;
                LookSettings.INSTANCE.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
                LookSettings.INSTANCE.getDimAmount().setFloatValue(kotlin.ranges.RangesKt.coerceIn((f * 0.55f) + 0.4f, 0.4f, 0.95f));
                LookSettings.INSTANCE.saveLookSettings(ctx);
                return unit;
            case 7:
                final boolean wasEnabled = ((Boolean) value).booleanValue();
                LookSettings.INSTANCE.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
                MutableState mutableState3 = LookSettings.INSTANCE.getSoundsEnabled();
                mutableState3.setValue(Boolean.valueOf(((Boolean) value).booleanValue()));
                LookSettings.INSTANCE.saveLookSettings(ctx);
                // wasEnabled holds the new value, so the DONE sound plays only when sounds are
                // switched on, after the state is set and saved; switching them off stays silent.
                if (wasEnabled) {
                    SoundPlayer.INSTANCE.getClass();
                    SoundPlayer.play(ctx, SoundEvent.DONE);
                }
                return unit;
            case 8:
                ((Boolean) value).booleanValue();
                LookSettings.INSTANCE.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
                MutableState mutableState4 = LookSettings.INSTANCE.getBotsVisible();
                mutableState4.setValue(Boolean.valueOf(((Boolean) value).booleanValue()));
                LookSettings.INSTANCE.saveLookSettings(ctx);
                return unit;
            case 9:
                ((Boolean) value).booleanValue();
                LookSettings.INSTANCE.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
                MutableState mutableState5 = LookSettings.INSTANCE.getAsciiVisible();
                mutableState5.setValue(Boolean.valueOf(((Boolean) value).booleanValue()));
                LookSettings.INSTANCE.saveLookSettings(ctx);
                return unit;
            case 10:
                final float f2 = (Float) value;
                ThemeColors.INSTANCE.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "context");
                MutableFloatState mutableFloatState = ThemeColors.backgroundAlpha;
                // Clamps to 0–1 and then writes the clamped value read back from the state, so an
                // input of 1.3 stores 1.0 under contrast in the sage_code preferences; apply saves
                // asynchronously.
                mutableFloatState.setFloatValue(kotlin.ranges.RangesKt.coerceIn(f2, 0.0f, 1.0f));
                SharedPreferences.Editor edit = ctx.getSharedPreferences("sage_code", 0).edit();
                MutableFloatState mutableFloatState2 = ThemeColors.backgroundAlpha;
                edit.putFloat("contrast", mutableFloatState2.getFloatValue()).apply();
                return unit;
            case 11: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DisposableEffectScope) value, "$this$DisposableEffect");
                // Walks a sequence that starts at the context and takes each next element from
                // this callback until it yields null. The first element the predicate accepts
                // becomes the Activity, or null when none does.
                LambdaDispatcher callback = new LambdaDispatcher(6);
                ActivityPredicate predicate = ActivityPredicate.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(predicate, "predicate");
                Activity activity = (Activity) kotlin.sequences.SequencesKt.firstOrNull(
                        kotlin.sequences.SequencesKt.filter(kotlin.sequences.SequencesKt.generateSequence(ctx, callback), predicate));
                Window window = activity != null ? activity.getWindow() : null;
                // 8192 is WindowManager.LayoutParams.FLAG_SECURE; wasSecure records whether it was
                // already set before this effect adds it, and is false when no window was found.
                boolean wasSecure = (window == null || (window.getAttributes().flags & 8192) == 0) ? false : true;
                // With no Activity in the chain, nothing is changed and the disposer receives a
                // null window.
                if (window != null) {
                    window.addFlags(8192);
                }
                return new SecureFlagDisposer(window, wasSecure);
            }
            case 12: {
                float f3 = (Float) value;
                MusicPlayer musicPlayer = MusicPlayer.INSTANCE;
                musicPlayer.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "c");
                MutableFloatState volume = MusicPlayer.volume;
                // Clamps the level to 0–1 in the shared volume state, then applies that same
                // clamped value to the player returned for this context.
                volume.setFloatValue(kotlin.ranges.RangesKt.coerceIn(f3, 0.0f, 1.0f));
                ExoPlayer player = musicPlayer.getPlayer(ctx);
                player.setVolume(volume.getFloatValue());
                return unit;
            }
            // Any other kind is a DisposableEffect that plays the unlock clip once and vibrates;
            // the vibration still runs when create returns null and no sound plays.
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DisposableEffectScope) value, "$this$DisposableEffect");
                MediaPlayer player = MediaPlayer.create(ctx, R.raw.unlock_sound);
                if (player != null) {
                    player.start();
                }
                DictateScreenKt.vibrateDevice(ctx);
                // The player, possibly null, goes to DisposeAction together with the constant 20.
                return new DisposeAction(player, 20);
            }
        }
    }
}
