/*
 * Runs music playback as a foreground media-session service and draws its custom notification.
 * onCreate creates the notification channel and builds the session around the shared player. It
 * then starts in the foreground with the notification from buildNotification and posts
 * progressUpdater on the main-thread handler. buildNotification reads the current song, progress
 * and play state from MusicPlayer and fills a RemoteViews layout with text, a cached progress-wave
 * bitmap, a cached cover or generated scene, and button intents. updateNotification reposts under
 * the same id while a session exists. onTaskRemoved stops the service unless playback is active,
 * and onDestroy detaches from MusicPlayer, cancels handler work and releases the session.
 */
package global.tar.greatsage.service;

import androidx.media3.datasource.DataSourceBitmapLoader;
import app.island.TaggedAction;
import com.google.common.collect.ImmutableList;
import app.math.UiUtilsKt;
import media.ControllerDetails;
import media.ControllerKey;
import androidx.media3.session.MediaButtonReceiver;
import media.ListItem;
import media.SessionNotificationStyle;
import notify.CapturedFrame;
import notify.FrameTask;
import app.overlay.ActionButton;
import overlay.ChangeCollector;
import app.overlay.ImageUtils;
import app.overlay.MusicPlayer;
import app.overlay.OverlayUtilsKt;
import app.overlay.ScenePlace;
import app.music.Song;
import app.code.ui.PixelCanvas;
import app.dialog.ThemeIcons;
import kotlin.jvm.internal.Intrinsics;
import actions.MediaActionBuilder;
import kotlin.ResultKt;
import app.util.Pair2;
import app.runtime.LocationHelpers;
import app.scene.SceneLayer;
import session.SessionHolder;
import screens.ChartBar;
import app.ui.screens2.TaskRunnable;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.KeyEvent;
import android.widget.RemoteViews;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.graphics.drawable.IconCompat;
import androidx.media3.exoplayer.ExoPlayer;

import global.tar.greatsage.R;
import global.tar.greatsage.ui.MainActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;
import androidx.core.app.NotificationManagerCompat;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 0)
public final class MusicPlaybackService extends ListItem {
    public static final ChangeCollector Companion = new ChangeCollector();
    /**
     * Set in onCreate and cleared in onDestroy; updateNotification and onGetSession depend on
     * whether it is null.
     */
    public ControllerKey session;
    /**
     * When null, buildNotification gives every button the media-button broadcast fallback instead
     * of a built action.
     */
    public MediaActionBuilder notificationFactory = null;
    /**
     * Bound to the main looper, so progressUpdater runs on the UI thread; onDestroy clears every
     * callback posted here.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ChartBar progressUpdater = new ChartBar(this, 23);

    /**
     * Both arguments may be null: without a session no media style is attached, and without either
     * argument each button falls back to a broadcast intent.
     */
    public final Notification buildNotification(ControllerKey sessionCompat, MediaActionBuilder builderFactory) {
        MusicPlayer.INSTANCE.getClass();
        Song currentSong = MusicPlayer.getCurrentSong();
        boolean playing = MusicPlayer.isPlaying();
        // A missing song or title still gives the layout and the notification header a readable
        // title.
        String title = currentSong != null && currentSong.title != null ? currentSong.title : "Sage music";
        kotlin.Pair progress = MusicPlayer.getProgress();
        // The first value of the pair is the position in whole seconds, as formatTime and the
        // remaining-time math treat it; the second is a fraction used for the wave.
        int i = ((Number) progress.getFirst()).intValue();
        float fFloatValue = ((Number) progress.getSecond()).floatValue();
        String packageName = getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.notification_music_player);

        remoteViews.setTextViewText(R.id.song_title, title);
        remoteViews.setTextViewText(R.id.song_artist, currentSong != null && currentSong.artist != null ? currentSong.artist : "");
        int seconds = currentSong != null ? currentSong.seconds : 0;
        remoteViews.setTextViewText(R.id.time_current, formatTime(i));
        String strFormatTime = "";
        // Remaining time is shown only for songs with a known length: 200 seconds at position 125
        // gives "-1:15", a position past the end clamps to "-0:00", and a length of 0 leaves the
        // field empty.
        if (seconds > 0) {
            int i2 = seconds - i;
            if (i2 < 0) {
                i2 = 0;
            }
            strFormatTime = "-".concat(formatTime(i2));
        }
        remoteViews.setTextViewText(R.id.time_total, strFormatTime);
        ImageUtils imageUtils = ImageUtils.INSTANCE;
        // A placeholder song lets the wave be drawn even with nothing playing; it is not used for
        // the cover, which needs a real song.
        Song song = currentSong == null ? new Song("none", "Sage music", "", 0, null, null, null, 496) : currentSong;
        imageUtils.getClass();
        float fCoerceInFloat = UiUtilsKt.coerceInFloat(fFloatValue, 0.0f, 1.0f);
        StringBuilder sb = new StringBuilder("wave-");
        String str = song.id;
        // Progress is rounded down to a whole percent, so the key changes at most 100 times per
        // song and per play state: song "abc" at 0.505 while playing gives "wave-abc-50-true", and
        // the bitmap is redrawn only when that key changes.
        sb.append(str).append("-").append((int) (fCoerceInFloat * 100)).append("-");
        sb.append(playing);
        String string = sb.toString();
        LruCache lruCache = ImageUtils.imageCacheB;
        Bitmap bitmap = (Bitmap) lruCache.get(string);
        if (bitmap == null) {
            HashMap map = ImageUtils.hashCache;
            Number num = (Integer) map.get(str);
            // The track color comes from the song's id-keyed color cache; on a miss it is worked
            // out from the title's rendered icon and stored, so the icon work runs once per id.
            int iIntValue = num != null ? num.intValue() : ImageUtils.toGray(ThemeIcons.findMostSaturated(ThemeIcons.renderIcon(song.title))) | (-16777216);
            if (num == null) {
                map.put(str, Integer.valueOf(iIntValue));
            }
            // Progress track; the filled part waves while playing
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(900, 72, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNull(bitmapCreateBitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            Paint paint = new Paint(1);
            paint.setColor(872415231);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(5.0f);
            paint.setStyle(Paint.Style.STROKE);
            // The faint background track spans the full width at the vertical center, ending 2 px
            // short of the small end dot drawn next.
            canvas.drawLine(9.200001f, 36.0f, (900 - 7.2000003f) - 2.0f, 36.0f, paint);

            Paint paint2 = new Paint(1);
            paint2.setColor(1728053247);
            canvas.drawCircle(900 - 7.2000003f, 36.0f, 3.2f, paint2);
            // Fill length is the inner width times progress: with a 7.2 px margin on each side,
            // progress 0.5 gives (900 - 14.4) * 0.5 = 442.8 px.
            float fMaxFloat = UiUtilsKt.maxFloat((900 - (2 * 7.2000003f)) * fCoerceInFloat, 0.0f);
            // Below 6 px the fill is skipped entirely, so a song at the very start shows only the
            // empty track.
            if (fMaxFloat > 6.0f) {
                Paint paint3 = new Paint(1);
                paint3.setColor(iIntValue);
                paint3.setStrokeCap(Paint.Cap.ROUND);
                paint3.setStrokeWidth(8.0f);
                paint3.setStyle(Paint.Style.STROKE);
                // Amplitude 12 makes a sine wave with a 92 px period while playing; 0 flattens it
                // into a straight line when paused.
                float f = playing ? 12.0f : 0.0f;
                Path path = new Path();
                path.moveTo(7.2000003f, 36.0f);
                float f2 = 7.2000003f;
                // Points every 2.5 px from the left margin to the fill end trace the wave; the
                // white knob is then drawn at the fill end.
                while (f2 <= 7.2000003f + fMaxFloat) {
                    path.lineTo(f2, ((float) Math.sin(((f2 - 7.2000003f) / 92.0f) * 2.0f * 3.1415927f)) * f + 36.0f);
                    f2 += 2.5f;
                }
                canvas.drawPath(path, paint3);

                Paint paint4 = new Paint(1);
                paint4.setColor(-1);
                canvas.drawCircle(7.2000003f + fMaxFloat, 36.0f, 8.5f, paint4);
            }
            // Stored under the percent/state key, so repeated calls at the same percent reuse this
            // bitmap.
            lruCache.put(string, bitmapCreateBitmap);
            bitmap = bitmapCreateBitmap;
        }
        remoteViews.setImageViewBitmap(R.id.song_wave, bitmap);
        if (currentSong != null) {
            ImageUtils.INSTANCE.getClass();
            String str2 = currentSong.id;
            String str3 = "art-" + str2;
            LruCache lruCache2 = ImageUtils.imageCacheA;
            Bitmap bitmap2 = (Bitmap) lruCache2.get(str3);
            bitmap = bitmap2;
            if (bitmap2 == null) {
                String str4 = currentSong.cover;
                // The set's add returns false for an id already present, so the cover loader
                // thread starts at most once per song id, even across many rebuilds; without a
                // cover URL none starts.
                if (str4 != null && ImageUtils.keySet.add(str2)) {
                    TaskRunnable taskRunnable = new TaskRunnable(currentSong, str4, str3, this);
                    // Daemon thread, so a cover load still running does not keep the process
                    // alive.
                    Thread thread = new Thread(taskRunnable);
                    thread.setDaemon(true);
                    thread.start();
                }
                // Pick a wallpaper scene whose keywords appear in the title, else one chosen by the title's hash
                String lowerCase = currentSong.title.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNull(lowerCase, "toLowerCase(...)");
                Pair2[] pair2Arr = {new Pair2("sandbar", CollectionsKt.listOf("sea", "ocean", "wave", "island", "tide", "sail", "shore", "beach", "drift")), new Pair2("giant", CollectionsKt.listOf("giant", "monster", "mega", "huge", "bay")), new Pair2("rain", CollectionsKt.listOf("rain", "tears", "grey", "gray", "sad", "mist", "fog", "cry")), new Pair2("grove", CollectionsKt.listOf("sakura", "spring", "flower", "love", "rose", "japan", "bloom", "kyoto", "petal")), new Pair2("glade", CollectionsKt.listOf("quiet", "still", "calm", "peace", "green", "soft")), new Pair2("station", CollectionsKt.listOf("train", "travel", "journey", "leave", "goodbye", "station", "rail", "far")), new Pair2("river", CollectionsKt.listOf("night", "moon", "star", "midnight", "sleep", "lantern", "luna", "galaxy")), new Pair2("roof", CollectionsKt.listOf("city", "street", "neon", "tokyo", "lagos", "town", "club", "lights", "late")), new Pair2("desk", CollectionsKt.listOf("work", "study", "desk", "read", "write", "discipline", "consistency", "self")), new Pair2("ride", CollectionsKt.listOf("drive", "road", "ride", "miles", "home", "away", "free", "round")), new Pair2("cottage", CollectionsKt.listOf("home", "warm", "house", "cozy", "tea", "morning")), new Pair2("garden", CollectionsKt.listOf("grow", "garden", "seed", "green", "big", "hope")), new Pair2("hill", CollectionsKt.listOf("mountain", "peak", "climb", "high", "above", "rise")), new Pair2("room", CollectionsKt.listOf("dance", "dancing", "party", "volume", "loud", "floor")), new Pair2("lighthouse", CollectionsKt.listOf("light", "lost", "alone", "harbor", "harbour", "storm", "find", "guide")), new Pair2("dive", CollectionsKt.listOf("drink", "bar", "dive", "jazz", "blues")), new Pair2("farm", CollectionsKt.listOf("farm", "field", "harvest", "wheat", "sun", "summer")), new Pair2("pond", CollectionsKt.listOf("koi", "fish", "water", "blue", "pond"))};
                Iterator it = CollectionsKt.listOf(pair2Arr).iterator();
                Pair2 matched = null;
                search:
                while (it.hasNext()) {
                    Pair2 next = (Pair2) it.next();
                    List list = (List) next.second;
                    // Keywords match as substrings in list order, and the first group with any hit
                    // wins. "home" is in both ride and cottage, so ride wins. "starlight" matches
                    // "star" and picks river. A hit that is only part of a longer keyword in the
                    // title ("rain" in "train", "far" in "farm") is left to that keyword.
                    for (Object str5 : list) {
                        if (StringsKt.contains(lowerCase, (String) str5, false) && !ThemeIcons.heldByLongerHit(CollectionsKt.listOf(pair2Arr), lowerCase, (String) str5)) {
                            matched = next;
                            break search;
                        }
                    }
                }
                // No keyword hit leaves this null, and the scene is then chosen by title hash
                // below.
                String str6 = matched != null ? (String) matched.first : null;
                ScenePlace scenePlace = null;
                if (str6 != null) {
                    for (Object candidate : SageWallpaper.scenes) {
                        if (Intrinsics.areEqual(((ScenePlace) candidate).name, str6)) {
                            scenePlace = (ScenePlace) candidate;
                            break;
                        }
                    }
                }
                if (scenePlace == null) {
                    // The title's hash picks a scene cyclically, so the same title always gets the
                    // same fallback scene.
                    scenePlace = (ScenePlace) OverlayUtilsKt.cyclicGet(Math.abs(currentSong.title.hashCode()), SageWallpaper.scenes);
                }
                ScenePlace scenePlace2 = scenePlace;
                Object objFactory;
                // A factory that throws is turned into a failure value rather than propagated, and
                // the scene is then skipped.
                try {
                    objFactory = (SceneLayer) scenePlace2.factory.invoke();
                } catch (Throwable th) {
                    objFactory = ResultKt.createFailure(th);
                }
                SceneLayer sceneLayer = (SceneLayer) (objFactory instanceof kotlin.Result.Failure ? null : objFactory);
                PixelCanvas pixelCanvas = new PixelCanvas(180, 81, 2);
                // Adds a per-title offset of 0.00 to 4.99 (hash modulo 500, divided by 100) to
                // 17.5, so titles sharing a scene render it with different arguments.
                double dAbs = (Math.abs(currentSong.title.hashCode()) % 500) / 100.0d;
                if (sceneLayer != null) {
                    try {
                        // Render errors are swallowed; the canvas keeps whatever it holds, and the
                        // bitmap is still built from it.
                        sceneLayer.render(pixelCanvas, 21.0d, 17.5d + dAbs, (Double) scenePlace2.onSelect.invoke(Double.valueOf(17.5d + dAbs)));
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                }
                Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(180, 81, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNull(bitmapCreateBitmap2, "createBitmap(...)");
                int[] iArr = pixelCanvas.pixels;
                int[] iArr2 = new int[iArr.length];
                for (int i3 = 0; i3 < iArr.length; i3++) {
                    ImageUtils.INSTANCE.getClass();
                    // Every pixel is converted with toGray, matching the gray tone used for the
                    // wave color.
                    iArr2[i3] = ImageUtils.toGray(iArr[i3]);
                }
                bitmapCreateBitmap2.setPixels(iArr2, 0, 180, 0, 0, 180, 81);
                // Scaling 180x81 up to 900x400 without filtering keeps hard pixel edges: each
                // source pixel becomes 5 px wide and about 4.9 px tall.
                Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmapCreateBitmap2, 900, 400, false);
                Intrinsics.checkNotNull(bitmapCreateScaledBitmap, "createScaledBitmap(...)");
                Bitmap bitmapCreateBitmap3 = Bitmap.createBitmap(900, 400, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNull(bitmapCreateBitmap3, "createBitmap(...)");
                Canvas canvas2 = new Canvas(bitmapCreateBitmap3);
                canvas2.drawBitmap(bitmapCreateScaledBitmap, 0.0f, 0.0f, (Paint) null);
                Paint paint5 = new Paint();
                // The bottom band from y 248 to 400 blends from the first gradient color to the
                // second, behind the lower part of the layout.
                paint5.setShader(new LinearGradient(0.0f, 248.0f, 0.0f, 400.0f, new int[]{0, 1493172224}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP));
                canvas2.drawRect(0.0f, 248.0f, 900.0f, 400.0f, paint5);
                Paint paint6 = new Paint();
                // A horizontal gradient over the left 648 px (72% of the width) and the top 248
                // rows shades the area behind the title text.
                paint6.setShader(new LinearGradient(0.0f, 0.0f, 648.0f, 0.0f, new int[]{-1946157056, 1711276032, 0}, new float[]{0.0f, 0.45f, 1.0f}, Shader.TileMode.CLAMP));
                canvas2.drawRect(0.0f, 0.0f, 648.0f, 248.0f, paint6);
                bitmap = ImageUtils.roundCorners(bitmapCreateBitmap3);
                // The generated scene is cached under the same art key, so later calls find it and
                // skip scene selection and rendering.
                lruCache2.put(str3, bitmap);
            }
            remoteViews.setImageViewBitmap(R.id.song_cover, bitmap);
        }
        int i4 = playing ? R.drawable.ic_pause_round : R.drawable.ic_play_round;
        remoteViews.setImageViewResource(R.id.media_play_small, i4);
        remoteViews.setImageViewResource(R.id.media_play_big, i4);
        // Big and small play buttons share command 1, and their labels follow the play state.
        for (ActionButton actionButton : (List<ActionButton>) CollectionsKt.listOf(new ActionButton(R.id.media_prev, 6, android.R.drawable.ic_media_previous, "Previous"), new ActionButton(R.id.media_play_big, 1, android.R.drawable.ic_media_pause, playing ? "Pause" : "Play"), new ActionButton(R.id.media_play_small, 1, android.R.drawable.ic_media_pause, playing ? "Pause" : "Play"), new ActionButton(R.id.media_next, 8, android.R.drawable.ic_media_next, "Next"))) {
            FrameTask frameTaskBuildAction = null;
            if (sessionCompat != null && builderFactory != null) {
                Object built;
                try {
                    // Any exception from the factory is kept as a failure and treated like a
                    // missing factory, so the fallback below still gives the button an intent.
                    built = builderFactory.buildAction(sessionCompat, IconCompat.createWithResource(this, actionButton.icon), actionButton.label, actionButton.command);
                } catch (Throwable th) {
                    built = ResultKt.createFailure(th);
                }
                if (!(built instanceof kotlin.Result.Failure)) {
                    frameTaskBuildAction = (FrameTask) built;
                }
            }
            int i5 = actionButton.buttonId;
            if (frameTaskBuildAction == null) {
                // Fall back to a media button broadcast carrying the matching key event
                Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
                intent.setClass(this, MediaButtonReceiver.class);
                int i6 = actionButton.command;
                // Command 1 (the play buttons) sends key code 85, command 8 (Next) sends 87, and
                // any other command (Previous) sends 88.
                int i7 = i6 != 1 ? i6 != 8 ? 88 : 87 : 85;
                intent.putExtra("android.intent.extra.KEY_EVENT", new KeyEvent(0, i7));
                // Using the command as the request code keeps each button's broadcast distinct, so
                // one does not replace another; the two play buttons build equal intents and so
                // share one.
                PendingIntent broadcast = PendingIntent.getBroadcast(this, i6, intent, 201326592);
                String str7 = actionButton.label;
                int i8 = actionButton.icon;
                frameTaskBuildAction = new FrameTask(i8, str7, broadcast);
            }
            remoteViews.setOnClickPendingIntent(i5, frameTaskBuildAction.h);
        }
        // Tapping anywhere else on the layout opens the app.
        remoteViews.setOnClickPendingIntent(R.id.media_root, createOpenAppIntent());
        CapturedFrame capturedFrame = new CapturedFrame(this, "music_playing");
        capturedFrame.notification.icon = R.drawable.ic_music_note;
        capturedFrame.contentTitle = CapturedFrame.cleanText(title);
        capturedFrame.contentText = CapturedFrame.cleanText(currentSong != null && currentSong.artist != null ? currentSong.artist : "");
        capturedFrame.contentIntent = createOpenAppIntent();
        // The same RemoteViews serves both the collapsed and expanded views.
        capturedFrame.customContentView = remoteViews;
        capturedFrame.customBigContentView = remoteViews;
        capturedFrame.priority = 1;
        capturedFrame.setFlag(2, playing);
        capturedFrame.setFlag(8, true);
        capturedFrame.ongoing = true;
        capturedFrame.category = "transport";
        if (sessionCompat != null) {
            SessionNotificationStyle mediaStyle = new SessionNotificationStyle(sessionCompat);
            // An empty compact action list stops the media style from adding its own compact
            // buttons over the custom layout.
            mediaStyle.compactActions = new int[0];
            capturedFrame.setStyle(mediaStyle);
        }
        Notification notificationBuild = capturedFrame.build();
        Intrinsics.checkNotNull(notificationBuild, "build(...)");
        return notificationBuild;
    }

    /**
     * Each call returns an activity intent for MainActivity with request code 0; onCreate requires
     * it to be an activity intent on SDK 31 and up.
     */
    public final PendingIntent createOpenAppIntent() {
        PendingIntent activity = PendingIntent.getActivity(this, 0, (Intent) new Intent(this, (Class<?>) MainActivity.class).addFlags(536870912), 67108864);
        Intrinsics.checkNotNull(activity, "getActivity(...)");
        return activity;
    }

    /**
     * Does nothing before onCreate or after onDestroy, when the session is null. Posting under the
     * id used by startForeground replaces the foreground notification, and any build or posting
     * failure is dropped.
     */
    public final void updateNotification() {
        ControllerKey controllerKey = this.session;
        if (controllerKey == null) {
            return;
        }
        try {
            NotificationManagerCompat.from(this).notify(23152, buildNotification(controllerKey, this.notificationFactory));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override // media.ListItem
    public final ControllerKey onGetSession(ControllerDetails controllerInfo) {
        return this.session;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NotificationManager.class);
        // The channel is created only once; later starts find it and skip creation.
        if (notificationManager.getNotificationChannel("music_playing") == null) {
            NotificationChannel notificationChannel = new NotificationChannel("music_playing", getString(R.string.label_music_notification_channel), 2);
            notificationChannel.setDescription("What is playing, with play and skip on the lock screen");
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(1);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        ExoPlayer player = MusicPlayer.INSTANCE.getPlayer(this);
        Bundle bundle = Bundle.EMPTY;
        ImmutableList of = ImmutableList.of();
        PendingIntent pendingIntentCreateOpenAppIntent = createOpenAppIntent();
        if (Util.SDK_INT >= 31) {
            Assertions.checkArgument(pendingIntentCreateOpenAppIntent.isActivity());
        }
        // The session must exist before startForeground, because the first notification is built
        // from it.
        this.session = new ControllerKey(this, "sage-music", player, pendingIntentCreateOpenAppIntent, of, new LocationHelpers(), bundle, bundle, new androidx.media3.session.CacheBitmapLoader(new DataSourceBitmapLoader(this)));
        SessionHolder sessionHolder = new SessionHolder(this, 29);
        // The holder is assigned under the shared lock, so code that reads it under the same lock
        // sees a complete value.
        synchronized (this.lock) {
            this.sessionHolder = sessionHolder;
        }
        // A null factory here makes every button in the first notification use the media-button
        // broadcast.
        startForeground(23152, buildNotification(this.session, null));
        MusicPlayer.session = new TaggedAction(this, 29);
        // Posted last, after the session and the foreground notification exist.
        this.handler.post(this.progressUpdater);
    }

    @Override // media.ListItem
    public final void onTaskRemoved(Intent intent) {
        // Keep running while the player is still playing
        boolean z = false;
        ControllerKey controllerKey = this.session;
        Player session = controllerKey != null ? controllerKey.getSession() : null;
        if (session != null) {
            ExoPlayer audioPlayer = (ExoPlayer) session;
            // The service stays only when the player wants to play and is not in state 4; a paused
            // or idle player lets it stop.
            if (audioPlayer.getPlayWhenReady() && audioPlayer.getPlaybackState() != 4) {
                z = true;
            }
        }
        if (z) {
            return;
        }
        stopSelf();
    }

    @Override // media.ListItem, android.app.Service
    public final void onDestroy() {
        MusicPlayer.INSTANCE.getClass();
        // Clearing this first detaches the service from the player before the session is released.
        MusicPlayer.session = null;
        // Removing every callback stops progressUpdater from running after the session is
        // released.
        this.handler.removeCallbacksAndMessages(null);
        ControllerKey controllerKey = this.session;
        if (controllerKey != null) {
            controllerKey.release();
        }
        // Nulling the session makes later updateNotification calls return without posting.
        this.session = null;
        super.onDestroy();
    }

    /**
     * Formats seconds as minutes and zero-padded seconds: 125 gives "2:05" and 59 gives "0:59".
     */
    public static String formatTime(int i) {
        return String.format(Locale.US, "%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i / 60), Integer.valueOf(i % 60)}, 2));
    }
}
