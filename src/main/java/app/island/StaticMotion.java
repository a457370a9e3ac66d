/*
 * A fixed-value segment; valueAt returns value as position and zero as velocity.
 */
package app.island;

public final class StaticMotion extends JsonFields {
    public final float value;

    public StaticMotion(float value) {
        this.value = value;
    }
}
