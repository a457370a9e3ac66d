/*
 * Packages the arguments of one MusicRoom call so it can be made later as a two-argument function
 * of a Composer and an Integer. The constructor stores fifteen values plus two change masks, and
 * invoke passes the fifteen to MusicRoom in the same order, followed by the Composer and the
 * normalized masks.
 */
package app.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlbumContent implements Function2 {
    public final float $rating;
    public final Float $fraction;
    public final Function0 $onAdd;
    public final Function0 $onMore;
    public final int $$changed;
    public final int $$changed1;
    public final Function0 $onClick;
    public final Function0 $onDelete;
    public final Function0 $onEdit;
    public final Function1 $onLongClick;
    public final List $tracks;
    public final Function0 $onPlay;
    public final boolean $selected;
    public final int $trackCount;
    public final String $album;
    public final float $length;
    public final Function0 $onShare;


    /**
     * Parameters are stored by position: the last two ints become the change masks, and everything
     * before them reaches MusicRoom in this same order, so swapping two callbacks of the same type
     * compiles but wires the wrong action.
     */
    public AlbumContent(List list, String str, boolean z, float f, float f2, Float f3, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, int i, Function0 function07, int i2, int i3) {
        $tracks = list;
        $album = str;
        this.$selected = z;
        this.$length = f;
        $rating = f2;
        $fraction = f3;
        this.$onClick = function0;
        this.$onLongClick = function1;
        this.$onEdit = function02;
        this.$onDelete = function03;
        this.$onShare = function04;
        this.$onAdd = function05;
        this.$onPlay = function06;
        this.$trackCount = i;
        this.$onMore = function07;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

	public final Object invoke(Object obj, Object obj2) {
		// The Integer argument is only cast and dereferenced: a non-Integer throws
		// ClassCastException, null throws NullPointerException, and its value is otherwise unused.
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		List songs = $tracks;
		String album = $album;
		boolean z = this.$selected;
		float length = this.$length;
		float f = $rating;
		Float fraction = $fraction;
		Function0 onClick = this.$onClick;
		Function1 onLongClick = $onLongClick;
		Function0 onEdit = this.$onEdit;
		Function0 onDelete = $onDelete;
		Function0 onShare = $onShare;
		Function0 onAdd = $onAdd;
		Function0 onPlay = $onPlay;
		int trackCount = $trackCount;
		Function0 onMore = $onMore;
		int i = $$changed;
		// OR-ing 1 sets the lowest bit of the first mask before normalizing, so a stored mask of 6
		// becomes 7; the second mask is normalized as stored.
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
		int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
		MusicRoomKt.MusicRoom(songs, album, z, length, f, fraction, onClick, onLongClick, onEdit, onDelete, onShare, onAdd, onPlay, trackCount, onMore, composer, updateChangedFlags, updateChangedFlags2);
		return Unit.INSTANCE;
	}
}
