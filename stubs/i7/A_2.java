// Stand-in for kotlin.Unit under the short name i7.A_2: the field `a` is kotlin.Unit.INSTANCE.
package i7;

public final class A_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private A_2() {
    }
}
