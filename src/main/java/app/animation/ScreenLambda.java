/*
 * A Compose restart lambda with four kinds, one per constructor. Kind 0 re-calls
 * ReliquaryScreen.Section, 1 re-calls WalkScreenKt.RoundGlass and 2 re-calls Widgets.Pill. Any
 * other kind re-calls IcarusCardsKt.ReceiptRow. The scale, payload and amplitude fields are
 * untyped Objects, so each branch casts them back to the types its own constructor stored. The
 * changed flags, ORed with 1 and passed through updateChangedFlags, come from cells in kinds 0, 1
 * and 3 but from bits in kind 2.
 */
package app.animation;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.components3.IcarusCardsKt;
import androidx.glance.ImageProvider;
import app.walk.map.WalkScreenKt;
import app.widget.Widgets;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final int cells;
    public final Object amplitude;
    public final Object payload;
    public final boolean flag;
    public final int bits;
    public final Object scale;

    /**
     * Kind 0 keeps its two strings in scale and payload and its Modifier in amplitude; i becomes
     * the flags and i2 is the trailing int given to Section.
     */
    public ScreenLambda(String str, String str2, Modifier modifier, boolean z, int i, int i2) {
        this.kind = 0;
        this.scale = str;
        this.payload = str2;
        this.amplitude = modifier;
        this.flag = z;
        this.cells = i;
        this.bits = i2;
    }

    /**
     * Kind 1 keeps the ImageVector in scale and the Function0 in payload, and invoke casts them
     * back in that same pairing.
     */
    public ScreenLambda(ImageVector contentLambda, Modifier modifier, boolean z, Function0 function0, int i, int i2) {
        this.kind = 1;
        this.scale = contentLambda;
        this.amplitude = modifier;
        this.flag = z;
        this.payload = function0;
        this.cells = i;
        this.bits = i2;
    }

    /**
     * Kind 2 keeps a GlanceModifier in payload and an Intent in amplitude, and swaps the roles of
     * the ints: i is Pill's first argument, while i2 in bits carries the flags.
     */
    public ScreenLambda(int i, String str, androidx.glance.GlanceModifier imageProvider, Intent intent, boolean z, int i2) {
        this.kind = 2;
        this.cells = i;
        this.scale = str;
        this.payload = imageProvider;
        this.amplitude = intent;
        this.flag = z;
        this.bits = i2;
    }

    /**
     * Kind 3 holds three strings in scale, payload and amplitude, which ReceiptRow receives as its
     * first, second and fourth arguments with flag between them.
     */
    public ScreenLambda(int i, int i2, String str, String str2, String str3, boolean z) {
        this.kind = 3;
        this.scale = str;
        this.payload = str2;
        this.flag = z;
        this.amplitude = str3;
        this.cells = i;
        this.bits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // With cells = 0x10 the call gets updateChangedFlags(0x11), and bits passes
                // through unchanged as the last argument.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.cells | 1);
                String str = (String) this.payload;
                boolean z = this.flag;
                int i = this.bits;
                ReliquaryScreen.Section((String) this.scale, str, (Modifier) this.amplitude, z, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.cells | 1);
                ImageVector contentLambda = (ImageVector) this.scale;
                Function0 function0 = (Function0) this.payload;
                int i2 = this.bits;
                WalkScreenKt.RoundGlass(contentLambda, (Modifier) this.amplitude, this.flag, function0, composer2, iUpdateChangedFlags2, i2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only this branch takes its flags from bits, and cells here is Pill's leading
                // value, so mixing up the two ints would send the wrong value to each.
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                String str2 = (String) this.scale;
                Intent intent = (Intent) this.amplitude;
                boolean z2 = this.flag;
                Widgets.Pill(this.cells, str2, (androidx.glance.GlanceModifier) this.payload, intent, z2, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            // Any kind other than 0 to 2 lands here, and only the fourth constructor sets kind to
            // 3.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.cells | 1);
                String str3 = (String) this.payload;
                String str4 = (String) this.amplitude;
                int i3 = this.bits;
                IcarusCardsKt.ReceiptRow((String) this.scale, str3, this.flag, str4, composer4, iUpdateChangedFlags4, i3);
                return Unit.INSTANCE;
        }
    }
}
