// Stand-in for kotlin.jvm.internal.Intrinsics under the short name app.collections.l_2: the same check as
// app.collections.Intrinsics (b = areEqual), inherited from it.
package app.collections;

public final class l_2 extends Intrinsics {
    private l_2() {
    }
}
