/*
 * Draws two Compose content bodies, chosen by kind. Kind 1 is a lazy-list item that hands a
 * question set, a code state, a text and two callbacks to ModifierExt.ForgeItem. Kind 2 is a
 * column body: it counts the models whose engine equals a given string, then shows a header with
 * that count, a search field bound to a held query state, and a lazy column whose items come from
 * a remembered content function. Each constructor fixes kind and stores its arguments in the
 * shared Object fields, whose meaning differs per kind, and invoke casts them back by kind.
 * Callbacks are kept in the composer's remembered slots and rebuilt only when the values they
 * capture change.
 */
package screens;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.ui.forge.ForgeSheetsKt;
import forge.ModelListContent;
import app.ui.forge.QuestApiClient;
import app.ui.forge.QuestionSet;
import app.ui.kit.PieceUtils;
import app.mast.ActionRunner;
import app.mast.MastActionRunner;
import app.music.ResetStateAction;
import room.ModifierExt;
import app.animation.AutoSelectQuest;
import app.animation.QuestIdSetter;
import app.animation.ReliquaryScreen;
import app.animation.RiteAction;
import app.chart.ColorPalette;
import app.chart.CornerShapes;
import app.chart.Dimens;
import theme.SurfaceKind;
import app.chart.TypographyStyles;
import app.anim.Exercise;
import app.anim.ManualWorkoutScreenKt;

import global.tar.greatsage.data.PhysicalLift;
import global.tar.greatsage.data.RelicEntry;
import global.tar.greatsage.data.ReliquaryState;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.code.CodeModel;
import global.tar.greatsage.data.code.CodeState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyDslKt;

/**
 * Kept outside the build (this file stays in pending/). These are ScreenContentLambda's kinds 1 and 2 (the forge room's item, the forge model sheet), with the constructors that
 * build them: they need the forge pieces (forge.ModelListContent, room.ModifierExt, app.ui.forge) that do not compile yet. (Kind 3, the reliquary's relic modal, is in
 * ScreenContentLambda's switch.) Kept here (the constructors under this class's name); they go back into its switch once those are written.
 */
public final class ScreenContentLambdaUnbuiltKinds implements Function3 {
    /**
     * Set only by the constructors, to 2 or 1, and read by invoke to pick the switch case.
     */
    public final int kind;
    /**
     * Holds the code state for kind 2 and the question set for kind 1; the casts in invoke rely on
     * this pairing.
     */
    public final Object subject;
    /**
     * For kind 2 this is the enabled flag of the model list and one of the keys that rebuild the
     * list content; for kind 1 it is the boolean passed to ForgeItem.
     */
    public final boolean flag;
    /**
     * Holds the model list for kind 2 and the code state for kind 1.
     */
    public final Object source;
    /**
     * For kind 2 this is a MutableState whose value is the search query string; for kind 1 it is
     * the text passed to ForgeItem.
     */
    public final Object held;
    /**
     * Holds the selected model string for kind 2 and the QuestApiClient for kind 1.
     */
    public final Object extra;
    /**
     * For kind 2 this is the engine string that models are counted against; for kind 1 it is the
     * Function0 captured by the remembered action.
     */
    public final Object option;
    /**
     * Holds the pick callback handed to the model list (kind 2) or the change callback handed to
     * ForgeItem (kind 1).
     */
    public final Object callback;


    /**
     * Builds the model-sheet body. The arguments land in the fields in a different order from
     * their listing (the boolean goes to flag, the second string to option, the state to held), so
     * the casts in invoke must match this mapping.
     */
    public ScreenContentLambdaUnbuiltKinds(CodeState codeState, List list, boolean z10, String str, Function1 function1, String str2, MutableState mutableState) {
        this.kind = 2;
        this.subject = codeState;
        this.source = list;
        this.flag = z10;
        this.extra = str;
        this.callback = function1;
        this.option = str2;
        this.held = mutableState;
    }

    /**
     * Builds the list-item body. Its fields take different types from the other constructor, so
     * any change here needs the same change in case 1 of invoke.
     */
    public ScreenContentLambdaUnbuiltKinds(QuestionSet questionSet, boolean z10, CodeState codeState, String str, QuestApiClient globalApiClient, Function0 function0, Function1 function1) {
        this.kind = 1;
        this.subject = questionSet;
        this.flag = z10;
        this.source = codeState;
        this.held = str;
        this.extra = globalApiClient;
        this.option = function0;
        this.callback = function1;
    }


    /**
     * Called with the scope receiver, the Composer and the changed bit mask; every path returns
     * Unit.INSTANCE and draws only through the composer.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
        boolean flagValue = this.flag;
        Unit unit = Unit.INSTANCE;
        Object heldValue = this.held;
        Object optionValue = this.option;
        Object subjectValue = this.subject;
        Object extraValue = this.extra;
        Object callbackValue = this.callback;
        Object sourceValue = this.source;
        // A kind other than 1 or 2 falls through to the final return without drawing; the
        // constructors never set such a kind.
        switch (this.kind) {
            case 1:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // Throws if the item scope receiver is null, before any composer work.
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // Skips the whole body when the masked bits equal 16 (bit 4 set, bit 0 clear)
                    // and the composer may skip. For example, a mask of 16 gives 16 & 0x11 = 16
                    // and allows a skip, while 17 gives 17 and always runs the body.
                    if ((0x11 & intValue) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1332959169, intValue, -1,
                                    "global.tar.greatsage.ui.screens.forge.ForgeRoom.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ForgeRoom.kt:224)");
                        }
                        // The replace group bounds the remembered action slot, so its position in
                        // the slot table stays fixed across recompositions.
                        composer.startReplaceGroup(1151115128);
                        QuestApiClient globalApiClient = (QuestApiClient) extraValue;
                        boolean changedInstance = composer.changedInstance(globalApiClient);
                        Function0 onDone = (Function0) optionValue;
                        // Uses bitwise | rather than || so that both comparisons run every time;
                        // each changed call reads its own slot, and skipping one would shift the
                        // slots after it.
                        boolean changed = changedInstance | composer.changed(onDone);
                        Object remembered = composer.rememberedValue();
                        // Builds the action on first composition, when the slot holds the empty
                        // marker, or when either captured value changed; otherwise the stored
                        // instance is reused, so ForgeItem receives the same callback object.
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new ActionCallback(11, globalApiClient, onDone);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onAction = (Function0) remembered;
                        composer.endReplaceGroup();
                        String text = (String) heldValue;
                        Function1 onChange = (Function1) callbackValue;
                        ModifierExt.ForgeItem((QuestionSet) subjectValue, this.flag, (CodeState) sourceValue, text, onAction, onChange, composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$ForgeSheet");
                    // When bits 1 and 2 of the mask are both clear, the receiver's state is
                    // unknown, so the composer is asked: 4 is added if the column scope changed
                    // and 2 if it did not.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(columnScope) ? 4 : 2;
                    }
                    // A skip needs the masked value 18: bit 4 and bit 1 (receiver unchanged) set,
                    // bit 0 clear. For example, 16 from the caller plus 2 from the check above
                    // gives 18.
                    if ((intValue & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1558510767, intValue, -1,
                                    "global.tar.greatsage.ui.screens.forge.ForgeModelSheet.<anonymous> (ForgeSheets.kt:149)");
                        }
                        // Counts the models whose engine equals the option string; an empty list
                        // short-circuits to 0 without creating an iterator.
                        List<CodeModel> models = ((CodeState) subjectValue).getModels();
                        int count;
                        if (models != null && models.isEmpty()) {
                            count = 0;
                        } else {
                            Iterator<CodeModel> iterator = models.iterator();
                            count = 0;
                            while (iterator.hasNext()) {
                                // The engine comparison uses Intrinsics.areEqual, so two nulls
                                // match. The negative test is true only when the counter wraps
                                // past Integer.MAX_VALUE; the call then runs and throw null ends
                                // the body with a NullPointerException.
                                if (Intrinsics.areEqual(iterator.next().getEngine(), (String) optionValue) && ++count < 0) {
                                    z7.a_2.F0();
                                    throw null;
                                }
                            }
                        }
                        // The count feeds the header's third argument, together with the text "
                        // models".
                        ForgeSheetsKt.SheetHeader("robot", "Who works the forge", q0.i_2.o(count, " models"), androidx.compose.ui.graphics.ColorKt.Color(4284786943L), null,
                                composer, 3126, 16);
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 14), composer, 6);
                        MutableState searchState = (MutableState) heldValue;
                        String query = (String) searchState.getValue();
                        composer.startReplaceGroup(-1299511129);
                        Object remembered = composer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        // The query setter over the held state is remembered with no key: it is
                        // built once on first composition and reused after that.
                        if (remembered == companion.getEmpty()) {
                            remembered = new StateSetter(searchState, 22);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 onQuery = (Function1) remembered;
                        composer.endReplaceGroup();
                        ForgeSheetsKt.SearchField(query, onQuery, "Search models", "search", null, composer, 3504, 16);
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 6), composer, 6);
                        // The list takes full width and weight 1 with fill true, so it takes the
                        // column height left below the views composed above it.
                        androidx.compose.ui.Modifier listModifier = columnScope.weight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 1.0F, true);
                        composer.startReplaceGroup(-1299504690);
                        // The list content is rebuilt when the model list instance, the flag, the
                        // selected string or the pick callback changes; the search state itself is
                        // not among the keys.
                        boolean changed = composer.changedInstance((List) sourceValue) | composer.changed(flagValue)
                                | composer.changed((String) extraValue) | composer.changed((Function1) callbackValue);
                        Object rememberedContent = composer.rememberedValue();
                        if (changed || rememberedContent == companion.getEmpty()) {
                            boolean enabled = this.flag;
                            List list = (List) sourceValue;
                            String selected = (String) extraValue;
                            Function1 onPick = (Function1) callbackValue;
                            rememberedContent = new ModelListContent(list, enabled, searchState, selected, onPick);
                            composer.updateRememberedValue(rememberedContent);
                        }
                        Function1 content = (Function1) rememberedContent;
                        composer.endReplaceGroup();
                        // The remembered content function supplies the lazy column's items.
                        LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, content, composer, 0, 254);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return unit;
                }
        }
        return Unit.INSTANCE;
    }

}
