/*
 * Renders one text row from three captured strings by calling TextRowContent.TextRow with the
 * current Composer and adjusted change flags. Every id value, including unknown ones, reaches the
 * same call with the same arguments, so the id only selects which branch runs.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableTextRow implements Function2 {
    public final String first;
    /**
     * Change flags captured when the instance was built. They are reused on every invocation in
     * place of the int the caller passes in.
     */
    public final int changed;
    public final String second;
    public final String third;
    public final int $id;

    public ComposableTextRow(String first, String second, String third, int changed, int id) {
        this.$id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.$id;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (id) {
            case 0:
            default: {
                String first = this.first;
                String second = this.second;
                String third = this.third;
                // ORing in 1 sets the lowest flag bit before updateChangedFlags rewrites the mask.
                // For example, a stored value of 0 reaches updateChangedFlags as 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextRowContent.TextRow(first, second, third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                String first = this.first;
                String second = this.second;
                String third = this.third;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextRowContent.TextRow(first, second, third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                String first = this.first;
                String second = this.second;
                String third = this.third;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextRowContent.TextRow(first, second, third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
