// Stand-in for kotlin.text.StringsKt under the name F7.StringsKt: the R8-named members are those of F7.p_2
// (inherited).
package F7;

public final class StringsKt extends p_2 {
    private StringsKt() {
    }
}
