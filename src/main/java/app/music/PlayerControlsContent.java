/*
 * Holds the arguments for one NowPlaying call and makes it when invoked with a Composer and an
 * Integer. Twelve values plus two change masks are captured in the constructor; invoke forwards
 * the twelve in the same order, followed by the Composer and the two normalized masks.
 */
package app.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerControlsContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Function0 $onPlay;
    public final Function0 $onNext;
    public final Function0 $onPrevious;
    public final boolean $playing;
    public final Function0 $onShuffle;
    public final float $progress;
    public final int $repeatMode;
    public final Song $song;
    public final boolean $shuffleOn;
    public final Function1 $onMore;
    public final Function0 $onRepeat;
    public final Function0 $onSeek;

    /**
     * The six Function0 values after the second boolean are stored as onPrevious, onPlay, onNext,
     * onRepeat, onShuffle and onSeek, and NowPlaying gets them in that order, so swapping two of
     * them compiles but wires the wrong action.
     */
    public PlayerControlsContent(Song song, boolean z, int i, float f, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function1 function1, int i2, int i3) {
        this.$song = song;
        this.$playing = z;
        this.$repeatMode = i;
        this.$progress = f;
        this.$shuffleOn = z2;
        this.$onPrevious = function0;
        this.$onPlay = function02;
        this.$onNext = function03;
        this.$onRepeat = function04;
        this.$onShuffle = function05;
        this.$onSeek = function06;
        this.$onMore = function1;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

	/**
	 * The Integer is only cast and dereferenced, so a non-Integer or null argument throws before
	 * NowPlaying runs.
	 */
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		Song song = $song;
		boolean z = $playing;
		int i = $repeatMode;
		float f = $progress;
		boolean z2 = $shuffleOn;
		Function0 function0 = $onPrevious;
		Function0 function02 = $onPlay;
		Function0 function03 = $onNext;
		Function0 function04 = $onRepeat;
		Function0 function05 = $onShuffle;
		Function0 function06 = $onSeek;
		Function1 function1 = $onMore;
		int i2 = $$changed;
		// Sets the lowest bit of the first mask, for example 4 becomes 5, before both masks are
		// normalized.
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
		int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
		MusicRoomKt.NowPlaying(song, z, i, f, z2, function0, function02, function03, function04, function05, function06, function1, composer, updateChangedFlags, updateChangedFlags2);
		return Unit.INSTANCE;
	}
}
