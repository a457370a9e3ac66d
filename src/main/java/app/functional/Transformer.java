/*
 * Maps one object to another; implementations also declare equals.
 */
package app.functional;

public interface Transformer {
    Object apply(Object input);

    @Override
    boolean equals(Object other);
}
