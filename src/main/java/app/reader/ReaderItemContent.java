/*
 * Calls one of two composables, artImage or itemRow, with arguments captured at construction. The
 * constructor used sets kind, which decides which one runs. Each invoke takes the composer from
 * its first argument and derives fresh changed flags from the stored value.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chart.ArtImageKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.mast.MastParts;
import global.tar.greatsage.data.LibraryAudiobook;

public final class ReaderItemContent implements Function2 {
    public final int kind;
    /**
     * Holds a LibraryAudiobook when kind is 0 and a String when kind is 1; the casts in invoke
     * rely on that pairing.
     */
    public final Object $content$inlined;
    public final int $$changed$inlined;
    public final long $amount$inlined;
    public final boolean $isSelected$inlined;
    public final Function1 $onChange$inlined;
    public final Modifier $modifier$inlined;
    /**
     * A Function0 click handler for kind 0 but a String for kind 1, passed as itemRow's fifth
     * argument.
     */
    public final Object $onClick$inlined;

	public ReaderItemContent(LibraryAudiobook libraryAudiobook, long j, boolean z, Function0 function0, Function1 function1, Modifier modifier, int i) {
		super();
		this.kind = 0;
		this.$content$inlined = libraryAudiobook;
		this.$amount$inlined = j;
		this.$isSelected$inlined = z;
		this.$onClick$inlined = function0;
		this.$onChange$inlined = function1;
		this.$modifier$inlined = modifier;
		this.$$changed$inlined = i;
	}

	public ReaderItemContent(String str, long j, boolean z, Modifier modifier, String str2, Function1 function1, int i) {
		super();
		this.kind = 1;
		this.$content$inlined = str;
		this.$amount$inlined = j;
		this.$isSelected$inlined = z;
		this.$modifier$inlined = modifier;
		this.$onClick$inlined = str2;
		this.$onChange$inlined = function1;
		this.$$changed$inlined = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer;
		int changed;
		switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored flags are ORed with 1 and passed through updateChangedFlags, so the
                // call gets the saved flags with the low bit set rather than anything taken from
                // the second argument.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                ArtImageKt.artImage((LibraryAudiobook) this.$content$inlined, this.$amount$inlined, this.$isSelected$inlined, (Function0) this.$onClick$inlined, this.$onChange$inlined, this.$modifier$inlined, composer, changed2);
                
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                // Uses the same flag handling as kind 0, with itemRow's own argument order: the
                // modifier comes before the String and the Function1 comes last.
                MastParts.itemRow((String) this.$content$inlined, this.$amount$inlined, this.$isSelected$inlined, this.$modifier$inlined, (String) this.$onClick$inlined, this.$onChange$inlined, composer, changed);
        }
				
			
        return Unit.INSTANCE;
    }
}
