/*
 * A no-argument callback that, when invoked, stores the captured int into the captured Builder's
 * index field and returns Unit, whatever mode it was built with.
 */
package app.animation;

import app.scene2.Builder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetIntFieldAction implements Function0 {
    public final int mode;
    public final Builder $value;
    public final int $content;

    /**
     * Arguments are stored as given; nothing is checked.
     */
    public SetIntFieldAction(Builder builder, int content, int mode) {
        this.mode = mode;
        this.$value = builder;
        this.$content = content;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                $value.index = $content;
                return Unit.INSTANCE;
            default:
                $value.index = $content;
                return Unit.INSTANCE;
        }
    }
}
