/*
 * Replays one of twenty composable calls, chosen by kind: kinds 0 to 18 each have a case, and
 * every other value is handled by default. Each call takes two captured objects, a boolean and a
 * changed word. The three constructors differ only in how their arguments land in arg0 and arg1.
 * Invoke casts those two slots to the types the selected composable expects and passes them with
 * flag, the composer and the updated changed word. A kind whose slots hold other types fails with
 * ClassCastException at the cast, so the kind and the stored objects must agree.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.animation4.FlashcardPlayKt;
import app.code.ui.CodeRoomComponents;
import app.dashboard.ContactItem;
import global.tar.greatsage.ui.viewmodel.PersonProfile;
import app.dashboard.VoiceState2;
import androidx.compose.ui.Modifier;
import app.mast.HoldInfo;
import app.mast.MastHoldKt;
import app.mast.MastScreenKt;
import app.mast.NavTab;
import app.torvitro.TorviTroArt;
import app.torvitro.TorviTroSpec;
import app.reader.ReadingState;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.tls.ComposeHelpers;
import app.ui.PartnerPanelContent;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.CodeBlock;
import app.ui.components3.MarkdownTextKt;
import app.ui.components3.MdPalette;
import app.ui.components3.NavBarComponents;
import app.ui.evolution.EvoKitKt;
import app.ui.forge.ForgeGlassKt;
import app.ui.forge.ForgeSheetsKt;
import app.ui.screens2.ScreenComposables;
import app.worry.KugiriScreenKt;
import app.worry.WorryState;
import compose.canvas.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import global.tar.greatsage.data.Flashcard;
import global.tar.greatsage.data.PermissiveHub;
import global.tar.greatsage.data.PermissiveMission;
import global.tar.greatsage.data.code.CodeMessage;

import java.time.LocalDate;
import java.util.List;

public final class ComposeLambdaSwitch implements Function2 {
    /**
     * Holds the model value for most kinds, and the content lambda for kinds 7 and 10.
     */
    public final Object arg0;
    /**
     * Holds a callback, Modifier, list, date, palette or state, depending on kind.
     */
    public final Object arg1;
    /**
     * Forwarded as-is to every target composable.
     */
    public final boolean flag;
    /**
     * Changed word from the first call. Each branch sets bit 0 and passes it through
     * updateChangedFlags.
     */
    public final int flags;
    /**
     * Values 0 to 18 have their own case, and any other value, negatives included, falls to the
     * CardFace call.
     */
    public final int kind;

    /**
     * Stores action in arg1 and content in arg0. Kinds 7 and 10 read them back that way, as a
     * Function0 and a content lambda.
     */
    public ComposeLambdaSwitch(Function0 action, boolean flag, Function3 content, int flags, int kind) {
        this.kind = kind;
        this.arg1 = action;
        this.flag = flag;
        this.arg0 = content;
        this.flags = flags;
    }

    /**
     * Stores first in arg0 and second in arg1; the boolean sits after both only in the parameter
     * list.
     */
    public ComposeLambdaSwitch(Object first, Object second, boolean flag, int flags, int kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg1 = second;
        this.flag = flag;
        this.flags = flags;
    }

    /**
     * Same slot mapping as the constructor above; only the parameter order differs.
     */
    public ComposeLambdaSwitch(Object first, boolean flag, Object second, int flags, int kind) {
        this.kind = kind;
        this.arg0 = first;
        this.flag = flag;
        this.arg1 = second;
        this.flags = flags;
    }

    // Restarts the composable selected by kind with the captured arguments.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Recomputed in every branch, from the captured flags only, just before its call.
        int updateChangedFlags;
        // Argument order varies by kind. Kinds 8, 9, 11, 13 and 15 pass arg0 and arg1 before flag.
        // Kinds 7 and 10 pass arg1, flag, then arg0. All the others pass arg0, flag, arg1.
        switch (this.kind) {
            case 0: {
                // The second argument is only unboxed or cast, which throws if it is null or not
                // an Integer; its value is otherwise ignored in favour of the captured flags.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Here arg0 must be a PersonProfile and arg1 a Function0.
                ScreenComposables.personProfileSheet((PersonProfile) this.arg0, this.flag, (Function0) this.arg1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ContactsScreenKt.personRow((ContactItem) this.arg0, this.flag, (Function0) this.arg1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean flag = this.flag;
                Object modifier = this.arg1;
                // For this kind arg1 is a Modifier, not a callback.
                ContactsScreenKt.actionTile((ActionItem) this.arg0, flag, (Modifier) modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean flag = this.flag;
                Object onClick = this.arg1;
                ThinkingOrbsKt.circleButton((ImageVector) this.arg0, flag, (Function0) onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean flag = this.flag;
                Object onSelect = this.arg1;
                // arg1 is a one-argument Function1 here, unlike the Function0 used by the
                // neighbouring kinds.
                PermissiveScreenKt.permissiveHubBody((PermissiveHub) this.arg0, flag, (Function1) onSelect, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean flag = this.flag;
                Object onClick = this.arg1;
                PermissiveScreenKt.roomCard((PermissiveMission) this.arg0, flag, (Function0) onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                VoiceComposables2.VoiceHint((VoiceState2) this.arg0, this.flag, (Function0) this.arg1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean flag = this.flag;
                Object content = this.arg0;
                // Expects arg0 to be a Function3 and arg1 a Function0, as the Function0/Function3
                // constructor stores them. A fixed 0 is passed as the final argument.
                CodeRoomComponents.sheet((Function0) this.arg1, flag, (Function3) content, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EvoKitKt.GradePill((String) this.arg0, (String) this.arg1, this.flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // arg0 must be a CodeMessage and arg1 a List.
                ForgeGlassKt.agentHeader((CodeMessage) this.arg0, (List) this.arg1, this.flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean flag = this.flag;
                Object content = this.arg0;
                // arg0 is cast to ComposableLambda before being used as a Function2, so any other
                // Function2 held in arg0 throws ClassCastException here. A fixed 0 is passed last.
                ForgeSheetsKt.ForgeSheet((Function0) this.arg1, flag, (kotlin.jvm.functions.Function2) (ComposableLambda) content, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean flag = this.flag;
                Object worryState = this.arg1;
                // arg0 must be a List and arg1 a WorryState.
                KugiriScreenKt.KugiriScreen((List) this.arg0, (WorryState) worryState, flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PartnerPanelContent.PartnerOrbButton((ReadingState) this.arg0, this.flag, (Function0) this.arg1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The date travels in arg1 and the HoldInfo in arg0.
                MastHoldKt.DayPill((HoldInfo) this.arg0, (LocalDate) this.arg1, this.flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // arg1 is a Function1 for this tab row.
                MastScreenKt.tabs((NavTab) this.arg0, this.flag, (Function1) this.arg1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeHelpers.DropArt((String) this.arg0, (Modifier) this.arg1, this.flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // arg1 carries the MdPalette used by the code block view.
                MarkdownTextKt.CodeBlockView((CodeBlock) this.arg0, this.flag, (MdPalette) this.arg1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean flag = this.flag;
                Object onClick = this.arg1;
                NavBarComponents.sageLogoTab((Color2) this.arg0, flag, (Function0) onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean flag = this.flag;
                Object modifier = this.arg1;
                TorviTroArt.PixelArtImage((TorviTroSpec) this.arg0, flag, (Modifier) modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Catches every unmatched kind. arg0 must be a Flashcard and arg1 a Modifier, and a
            // fixed 0 is passed as the last argument.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean flag = this.flag;
                Object modifier = this.arg1;
                FlashcardPlayKt.CardFace((Flashcard) this.arg0, flag, (Modifier) modifier, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
