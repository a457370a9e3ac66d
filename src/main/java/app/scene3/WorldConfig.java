/*
 * Holds only a shared singleton INSTANCE, with no state or methods.
 */
package app.scene3;

public final class WorldConfig {
    public static final WorldConfig INSTANCE = new WorldConfig();
}
