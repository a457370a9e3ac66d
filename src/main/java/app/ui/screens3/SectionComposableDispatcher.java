/*
 * Restarts a tool-card composable for one JSON object. The kind picks which ToolCardsKt card
 * function runs, and every branch passes the same stored JsonObject, the Composer from invoke's
 * first argument and the stored flags with bit 0 set through updateChangedFlags. The Integer
 * second argument is unboxed but never passed on, so the flags captured at construction drive each
 * restart. Kinds with no case, such as 0, 1, 2, 11, any kind above 28 and negatives, fall to the
 * default and render the mail list card.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.code.ui.CodeRobotsKt;
import app.math.UiUtilsKt;
import app.ui.components3.ToolCardsKt;

import kotlinx.serialization.json.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionComposableDispatcher implements Function2 {
    /**
     * Chooses the card; one instance always restarts the same card.
     */
    public final int kind;
    /**
     * The tool result the card renders. It is shared by every branch, so one instance shows
     * exactly one card for one object.
     */
    public final JsonObject $json;
    /**
     * Changed bits recorded by the original call. Each invoke ORs in 1 before mapping them.
     */
    public final int flags;

    /**
     * Parameter order differs from field order: the second argument is the flags and the third is
     * the kind. For example, (json, 5, 8) builds an alarm-card restart with flags 5.
     */
    public SectionComposableDispatcher(JsonObject jsonElement, int i, int i2) {
        this.kind = i2;
        this.$json = jsonElement;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 3 to 28 each map to one card. Renumbering a case changes which card every existing
        // caller gets.
        switch (this.kind) {
            // (Kinds 0, 1, 2 and 11, the restarts of the missing GaugeRow, transcriptTool and notesCard, wait in
            // SectionComposableDispatcherUnbuiltKinds.java in pending/.)
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch casts obj to Composer on its own, so a first argument of any other
                // type fails with ClassCastException in whichever branch runs.
                ToolCardsKt.healthDayCard(this.$json, composer4, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.tasksCard(this.$json, composer5, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 5, 17 and 19 call the show-prefixed Mast card functions. They take the
                // same three arguments as the other cards.
                ToolCardsKt.showMastMoneyCard(this.$json, composer6, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.sleepCard(this.$json, composer7, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.workoutCard(this.$json, composer8, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.alarmCard(this.$json, composer9, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.threeCsLogCard(this.$json, composer10, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.meetingCard(this.$json, composer11, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.billsCard(this.$json, composer13, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.bugCard(this.$json, composer14, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 14 calls contactCard while kind 20 calls ContactsCard. These are distinct
                // functions, so the two kind numbers do not render the same card.
                ToolCardsKt.contactCard(this.$json, composer15, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.expensesCard(this.$json, composer16, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.mastStatusCard(this.$json, composer17, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.showMastPreviewCard(this.$json, composer18, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.memoryCard(this.$json, composer19, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.showMastJournalCard(this.$json, composer20, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Differs from kind 14 only in which function is called; the JSON and flags are
                // passed identically.
                ToolCardsKt.ContactsCard(this.$json, composer21, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.sourcesCard(this.$json, composer22, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.UploadCard(this.$json, composer23, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 23 calls eventCard and kind 24 calls eventsCard, two different functions
                // with similar names.
                ToolCardsKt.eventCard(this.$json, composer24, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.eventsCard(this.$json, composer25, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 25 calls expenseCard, which is distinct from expensesCard at kind 15.
                ToolCardsKt.expenseCard(this.$json, composer26, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.generatedImageCard(this.$json, composer27, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 26 and 27 both call generatedImageCard with identical arguments, so either
                // number yields the same card.
                ToolCardsKt.generatedImageCard(this.$json, composer28, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.shoppingCard(this.$json, composer29, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Catches every kind without its own case, including gaps in the numbering, so a
            // mistyped kind silently shows the mail list card.
            default:
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.MailListCard(this.$json, composer30, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
