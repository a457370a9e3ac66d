/*
 * Adapts a value for a callback, with the conversion chosen by selector. Selector 0 keeps the last
 * three digits of a string, 1 passes a quest's id and 2 picks a palette entry by index. Selector 3
 * wraps a gallery hall in a HallSheet, and 4 keeps only the digits and dots of a string. Any other
 * selector turns a non-null Location into a WalkFix. The callback gets exactly one value per call,
 * except that a null location produces no call.
 */
package app.ui.screens3;

import android.location.Location;

import app.atlas.PaletteProvider;
import app.gallery.HallSheet;
import app.walk.map.WalkFix;
import app.walk.map.WalkFixFactory;
import global.tar.greatsage.data.GalleryHall;
import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResultForwarder implements Function1 {
    public final Function1 callback;
    public final int selector;

    public ResultForwarder(int selector, Function1 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // Non-digits are dropped before the last three are taken: "a1b2c3d4" gives "1234"
                // and then "234". Fewer than three digits pass whole, and a string without digits
                // passes an empty string.
                StringBuilder digits = new StringBuilder();
                int length = str.length();
                for (int i = 0; i < length; i++) {
                    char charAt = str.charAt(i);
                    if (Character.isDigit(charAt)) {
                        digits.append(charAt);
                    }
                }
                this.callback.invoke(StringsKt.takeLast(digits.toString(), 3));
                return Unit.INSTANCE;
            case 1:
                SystemQuest systemQuest = (SystemQuest) obj;
                Intrinsics.checkNotNullParameter(systemQuest, "q");
                this.callback.invoke(systemQuest.getId());
                return Unit.INSTANCE;
            case 2:
                // The incoming Integer is an index into PaletteProvider.all, and the entry at that
                // index is forwarded.
                this.callback.invoke(PaletteProvider.all.get(((Integer) obj).intValue()));
                return Unit.INSTANCE;
            case 3:
                GalleryHall galleryHall = (GalleryHall) obj;
                Intrinsics.checkNotNullParameter(galleryHall, "it");
                this.callback.invoke(new HallSheet(galleryHall));
                return Unit.INSTANCE;
            case 4:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                StringBuilder amountChars = new StringBuilder();
                int amountLength = str2.length();
                for (int i = 0; i < amountLength; i++) {
                    char charAt = str2.charAt(i);
                    // Digits and every dot are kept, so "$1,234.50" becomes "1234.50", but "1.2.3"
                    // also passes unchanged because nothing checks for a valid number.
                    if (Character.isDigit(charAt) || charAt == '.') {
                        amountChars.append(charAt);
                    }
                }
                this.callback.invoke(amountChars.toString());
                return Unit.INSTANCE;
            default:
                Location location = (Location) obj;
                // A null location is ignored and the callback is not called.
                if (location != null) {
                    WalkFixFactory.INSTANCE.getClass();
                    WalkFix fix = WalkFixFactory.fromLocation(location);
                    this.callback.invoke(fix);
                }
                return Unit.INSTANCE;
        }
    }
}
