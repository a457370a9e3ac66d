/*
 * Captures the arguments of one GlassButton call and makes it when invoked with a Composer and an
 * Integer. invoke passes the icon, text, size, click callback and both colors in constructor
 * order, then the Composer and the two masks.
 */
package app.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColoredTextContent implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector textStyle;
    public final String text;
    public final int changedFlags1;
    public final Function0 onClick;
    public final long contentColor;
    public final long containerColor;
    public final int changedFlags2;
    public final float size;

    /**
     * Order matters: the first long is stored as containerColor and the second as contentColor,
     * and GlassButton receives them in that order.
     */
    public ColoredTextContent(androidx.compose.ui.graphics.vector.ImageVector textStyle, String str, float f, Function0 function0, long j, long j2, int i, int i2) {
        this.textStyle = textStyle;
        this.text = str;
        this.size = f;
        this.onClick = function0;
        this.containerColor = j;
        this.contentColor = j2;
        this.changedFlags1 = i;
        this.changedFlags2 = i2;
    }

	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		androidx.compose.ui.graphics.vector.ImageVector textStyle = this.textStyle;
		String str = this.text;
		float f = this.size;
		Function0 function0 = this.onClick;
		long j = this.containerColor;
		long j2 = this.contentColor;
		int i = this.changedFlags1;
		// Only the first mask gets its lowest bit set and is normalized; the second mask is passed
		// exactly as stored.
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
		int changedFlags2 = this.changedFlags2;
		MusicRoomKt.GlassButton(textStyle, str, f, function0, j, j2, composer, updateChangedFlags, changedFlags2);
		return Unit.INSTANCE;
	}


}
