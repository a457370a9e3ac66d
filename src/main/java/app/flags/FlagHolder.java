package app.flags;

/**
 * The checked flag of one checkbox, written by the screens' one-argument callback (UnaryCallbackLambda,
 * its default variant). Lost from the first commit; written from its caller.
 */
public final class FlagHolder {
    public boolean checked;
}
