// Stand-in for kotlin.collections.CollectionsKt under the name j7.CollectionsKt: the R8-named members are
// those of j7.q_2 (inherited).
package j7;

public final class CollectionsKt extends q_2 {
    private CollectionsKt() {
    }
}
