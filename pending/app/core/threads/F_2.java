package app.core.threads;

/**
 * Extends f0_2 with I, which takes a suspend block, and d.
 */
public interface F_2 extends f0_2 {
    Object I(kotlin.coroutines.jvm.internal.SuspendLambda block);

    Object d();
}
