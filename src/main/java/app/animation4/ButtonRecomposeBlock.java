/*
 * Restart block that redraws the Finish composable. invoke casts its first argument to a Composer.
 * It passes the five stored integer resources, the content callback and the adjusted flags to
 * FlashcardPlayKt.Finish, in constructor order, and returns Unit.
 */
package app.animation4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRecomposeBlock implements Function2 {
    public final int widthRes;
    public final int heightRes;
    public final int paddingRes;
    public final int spacingRes;
    public final int shapeRes;
    /**
     * Handed to Finish unchanged; this block does not call it itself.
     */
    public final Function0 content;
    public final int flags;

    public ButtonRecomposeBlock(int widthRes, int heightRes, int paddingRes, int spacingRes, int shapeRes, Function0 content, int flags) {
        this.widthRes = widthRes;
        this.heightRes = heightRes;
        this.paddingRes = paddingRes;
        this.spacingRes = spacingRes;
        this.shapeRes = shapeRes;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        
        // OR-ing in 1 sets the lowest bit before updateChangedFlags, so flags of 4 become 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FlashcardPlayKt.Finish(
                this.widthRes,
                this.heightRes,
                this.paddingRes,
                this.spacingRes,
                this.shapeRes,
                this.content,
                composer,
                updateChangedFlags
        );
        
        return Unit.INSTANCE;
    }
}
