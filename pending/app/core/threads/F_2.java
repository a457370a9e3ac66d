package app.core.threads;

/**
 * Extends f0_2 with I, which takes a suspend block, and d.
 */
public interface F_2 extends f0_2 {
    Object I(o7.i_2 block);

    Object d();
}
