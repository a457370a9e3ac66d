/*
 * Runs as a coroutine body that copies player settings into a shared WatchFace object. When a song
 * is present, it renders art from the song's title, sets the art size to 64, and picks the most
 * saturated colour as the accent. After that, it always writes autoplay, volume and speed into the
 * face's animated, intensity and progress fields. create rebuilds the body with the same captured
 * values for each new continuation, and invoke runs it to completion without suspending.
 */
package app.music;

import app.dialog.ThemeIcons;
import app.dialog.WatchFace;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaylistStateUpdater extends SuspendLambda implements Function2 {

    public final boolean autoplay;
    public final Song playlist;
    public final WatchFace watchFace;
    public final float volume;
    public final float speed;

    public PlaylistStateUpdater(Song currentPlaylist, WatchFace watchFace, boolean initialAutoplay, float initialVolume, float initialSpeed, Continuation continuation) {
        super(2, continuation);
        this.playlist = currentPlaylist;
        this.watchFace = watchFace;
        this.autoplay = initialAutoplay;
        this.volume = initialVolume;
        this.speed = initialSpeed;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaylistStateUpdater(this.playlist, this.watchFace, this.autoplay, this.volume, this.speed, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaylistStateUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure passed in when the coroutine is resumed, before any field is
        // written.
        ResultKt.throwOnFailure(obj);
        if (this.playlist != null) {
            WatchFace watchFace = this.watchFace;
            ThemeIcons themeIcons = ThemeIcons.INSTANCE;
            String albumName = this.playlist.title;
            themeIcons.getClass();
            watchFace.artPixels = ThemeIcons.renderIcon(albumName);
            this.watchFace.artSize = 64;
            // Must run after artPixels is assigned, because the accent is picked from the pixels
            // just rendered.
            this.watchFace.accentColor = ThemeIcons.findMostSaturated(this.watchFace.artPixels);
        }
        // These three writes happen even when the song is null, so the face always receives the
        // current settings.
        this.watchFace.animated = this.autoplay;
        this.watchFace.intensity = this.volume;
        this.watchFace.progress = this.speed;
        return Unit.INSTANCE;
    }
}
