package app.flags;

/**
 * The checked flag of one checkbox, written by the screens' one-argument callback (UnaryCallbackLambda,
 * its default variant).
 */
public final class FlagHolder {
    public boolean checked;
}
