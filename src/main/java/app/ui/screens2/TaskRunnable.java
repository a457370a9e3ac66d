/*
 * Runs one of several deferred tasks chosen by taskType, reading its inputs from three untyped
 * fields. Task 6 invokes a call-control action only while one flag is unset, marking another flag
 * first. Task 18 downloads, decodes, scales and caches a song's artwork, then notifies the
 * playback session.
 */
package app.ui.screens2;

import app.island.CallControlAction;

import app.music.Song;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import global.tar.greatsage.service.MusicPlaybackService;

public final class TaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int taskType;

    public TaskRunnable(Object first, Object second, Object third, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Sets up task 18: song, uri and cacheKey fill first, second and third in that order, and run
     * casts them back the same way.
     */
    public TaskRunnable(Song song, String uri, String cacheKey, MusicPlaybackService service) {
        taskType = 18;
        first = song;
        second = uri;
        third = cacheKey;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 6:
                // Fires only while first is false, and it sets second to true before invoking the
                // action, so code checking second sees the mark before the action runs.
                if (!((kotlin.jvm.internal.Ref.BooleanRef) first).element) {
                    ((kotlin.jvm.internal.Ref.BooleanRef) second).element = true;
                    ((CallControlAction) third).invoke();
                    break;
                }
                break;
            case 18:
                Song song = (Song) first;
                String uri = (String) second;
                String cacheKey = (String) third;
                try {
                    byte[] imageBytes = app.overlay.ImageUtils.fetchBytes(uri);
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    // BitmapFactory returns null for bytes it cannot decode, and in that case
                    // nothing is cached and the session is not notified.
                    if (decodeByteArray != null) {
                        Bitmap scaled = app.overlay.ImageUtils.scaleBitmap(decodeByteArray);
                        app.overlay.ImageUtils.imageCacheA.put(cacheKey, scaled);
                        // Reads the session callback once into a local, so the null check and the
                        // call use the same value.
                        kotlin.jvm.functions.Function0 taggedAction = app.overlay.MusicPlayer.session;
                        if (taggedAction != null) {
                            taggedAction.invoke();
                        }
                    }
                } catch (Throwable th2) {
                    kotlin.ResultKt.createFailure(th2);
                }
                // This runs after the try, so the song id leaves keySet whether the fetch
                // succeeded, failed or decoded to null.
                app.overlay.ImageUtils.keySet.remove(song.id);
                break;
        }
    }
}
