package global.tar.greatsage.data;

import kotlin.jvm.functions.Function1;

// Compares the captured ask with the given one using the check selected by kind.
public final class AskFunction implements Function1 {
    public final int kind;
    public final SecretBox.Ask ask;

    public AskFunction(SecretBox.Ask ask, int kind) {
        this.kind = kind;
        this.ask = ask;
    }

    /**
     * The argument must be a SecretBox.Ask. Kind 0 runs the decline check, and every other kind
     * runs the save check.
     */
    @Override
    public final Object invoke(Object o) {
        int i = kind;
        SecretBox.Ask ask = this.ask;
        SecretBox.Ask other = (SecretBox.Ask) o;
        switch (i) {
            case 0:
                return SecretBox$decline$2$2.matches(ask, other);
            default:
                return SecretBox$save$2$1$1.matches(ask, other);
        }
    }
}
