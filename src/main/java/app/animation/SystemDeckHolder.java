/*
 * Holds one shared instance in INSTANCE, created when the class loads.
 */
package app.animation;

public final class SystemDeckHolder {
    public static final SystemDeckHolder INSTANCE = new SystemDeckHolder();
}
