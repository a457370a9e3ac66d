/*
 * Replays one of nine composables that all take two strings and a Modifier, so Compose can restart
 * the scope with the same arguments. The variant chosen at construction decides which target
 * invoke calls. The same three values and one changed mask go to every target, so one class covers
 * all the label and value rows.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.cards.HeaderKt;
import app.cards.SummaryKt;
import app.notes.NotesKt;
import app.ui.kit.PieceUtils;
import app.rows.ItemRowsKt;
import app.text.TextBlocksKt;
import app.ui.screens3.ContactsScreenKt;
import app.ui.screens3.EngineRoomScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ComposableThunk implements Function2 {
    public final int variant;
    public final String $target;
    public final String $main;
    public final Modifier $verb;
    /**
     * The changed mask captured with the call. Every branch ORs in bit 0 (force recomposition) and
     * passes it through updateChangedFlags before handing it on.
     */
    public final int $cats;

    /**
     * The last parameter chooses the target and is not checked. Any value other than 0–7 falls
     * through to NoteLine.
     */
    public ComposableThunk(String str, String str2, Modifier modifier, int i, int i8) {
        this.variant = i8;
        this.$target = str;
        this.$main = str2;
        this.$verb = modifier;
        this.$cats = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast is done once before the switch, because every branch uses the same
        // argument shape.
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0: {
                // The Integer is only dereferenced and its value is unused. A null argument throws
                // NullPointerException here.
                num.getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$cats | 1);
                String str = this.$main;
                Modifier modifier = this.$verb;
                PieceUtils.LabeledValue(this.$target, str, modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                num.getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$cats | 1);
                ContactsScreenKt.ContactField(this.$target, this.$main, this.$verb, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                num.getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$cats | 1);
                ContactsScreenKt.ContactLine(this.$target, this.$main, this.$verb, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                num.getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$cats | 1);
                String str = this.$main;
                Modifier modifier = this.$verb;
                ItemRowsKt.InfoLine(this.$target, str, modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                num.getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$cats | 1);
                EngineRoomScreenKt.EngineLine(this.$target, this.$main, this.$verb, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                num.getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$cats | 1);
                TextBlocksKt.LabelText(this.$target, this.$main, this.$verb, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                // intValue is called instead of getClass here, but both only dereference the
                // Integer and discard the result.
                num.intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$cats | 1);
                SummaryKt.SummaryLine(this.$target, this.$main, this.$verb, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                num.intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$cats | 1);
                HeaderKt.SectionHeader(this.$target, this.$main, this.$verb, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            // Handles variant 8 and any other value outside 0–7.
            default: {
                num.getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$cats | 1);
                NotesKt.NoteLine(this.$target, this.$main, this.$verb, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
