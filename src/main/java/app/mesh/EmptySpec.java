/*
 * Carries no state, so one shared INSTANCE serves every use.
 */
package app.mesh;

public final class EmptySpec {
    public static final EmptySpec INSTANCE = new EmptySpec();
}
