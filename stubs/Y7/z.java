// Stand-in for okhttp3.RequestBody under the short name Y7.z: the files read only its Companion (Y7.y_2).
package Y7;

public final class z {
    public static final y_2 Companion = new y_2();

    private z() {
    }
}
