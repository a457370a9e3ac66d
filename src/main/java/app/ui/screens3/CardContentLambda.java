/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer, so a restart passes the same inputs again. The constructor decides the target. The one
 * taking a VoiceState2 sets the selector to 1 for VoicePage, and the one taking a List and an
 * UploadProgress sets it to 0 for ChatInput. Fields shared by both targets are typed Object and
 * cast back in invoke, so each field's real type depends on which constructor ran.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dashboard.UploadProgress;
import app.dashboard.VoiceState2;

import java.util.List;

public final class CardContentLambda implements kotlin.jvm.functions.Function2 {
    // 0 restarts the chat input, 1 restarts the voice page.
    public final int $switch_field;
    /**
     * Holds a VoiceState2 when the selector is 1 and a List when it is 0.
     */
    public final Object $content;
    public final String $title;
    public final float $weight;
    public final boolean $enabled;
    public final String $subtitle;
    public final kotlin.jvm.functions.Function0 $onFirst;
    public final kotlin.jvm.functions.Function0 $onSecond;
    public final kotlin.jvm.functions.Function0 $onThird;
    public final kotlin.jvm.functions.Function0 $onFourth;
    public final kotlin.jvm.functions.Function0 $onFifth;
    public final kotlin.jvm.functions.Function1 $onSelect;
    /**
     * A Double for the voice page and an UploadProgress for the chat input.
     */
    public final Object $value;
    /**
     * A String for the voice page and a ChatMessage for the chat input.
     */
    public final Object $extra;
    public final kotlin.jvm.functions.Function1 $onChange;
    /**
     * Changed and default bit masks from the call site, passed again unchanged on every replay.
     */
    public final int $$changed;
    public final int $$default;

    /**
     * Voice page form: each argument goes to the field its target reads in the default branch of
     * invoke.
     */
    public CardContentLambda(VoiceState2 content, String title, float weight, boolean enabled, String subtitle,
            kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, kotlin.jvm.functions.Function0 onThird, kotlin.jvm.functions.Function0 onFourth, kotlin.jvm.functions.Function0 onFifth, kotlin.jvm.functions.Function1 onSelect,
            Double value, String extra, kotlin.jvm.functions.Function1 onChange, int changed, int defaults) {
        $switch_field = 1;
        $content = content;
        $title = title;
        $weight = weight;
        $enabled = enabled;
        $subtitle = subtitle;
        $onFirst = onFirst;
        $onSecond = onSecond;
        $onThird = onThird;
        $onFourth = onFourth;
        $onFifth = onFifth;
        $onSelect = onSelect;
        $value = value;
        $extra = extra;
        $onChange = onChange;
        $$changed = changed;
        $$default = defaults;
    }

    /**
     * Chat input form: the argument order follows ChatInput's parameter list, not the field order.
     */
    public CardContentLambda(String title, kotlin.jvm.functions.Function1 onSelect, List content, UploadProgress value, kotlin.jvm.functions.Function1 onChange,
            kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, kotlin.jvm.functions.Function0 onThird, kotlin.jvm.functions.Function0 onFourth, ChatMessage extra, kotlin.jvm.functions.Function0 onFifth,
            boolean enabled, String subtitle, float weight, int changed, int defaults) {
        $switch_field = 0;
        $title = title;
        $onSelect = onSelect;
        $content = content;
        $value = value;
        $onChange = onChange;
        $onFirst = onFirst;
        $onSecond = onSecond;
        $onThird = onThird;
        $onFourth = onFourth;
        $extra = extra;
        $onFifth = onFifth;
        $enabled = enabled;
        $subtitle = subtitle;
        $weight = weight;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Any selector other than 0 goes to the voice page, and only the two constructors set it,
        // to 0 or 1.
        switch ($switch_field) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // Setting the lowest bit before Compose's updateChangedFlags marks the
                    // replayed call as forced, so it is not skipped on the stored flags.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags($$default);
                    // These casts hold only because this branch is reached from the constructor
                    // that stored a List, an UploadProgress and a ChatMessage; any other types
                    // would throw ClassCastException.
                    ChatComponents.ChatInput($title, $onSelect, (List) $content, (UploadProgress) $value, $onChange,
                            $onFirst, $onSecond, $onThird, $onFourth, (ChatMessage) $extra, $onFifth, $enabled,
                            $subtitle, $weight, composer, updateChangedFlags, updateChangedFlags1);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags($$default);
                    // Mirrors the chat branch, casting $content, $value and $extra to the types
                    // the voice page constructor accepted.
                    VoiceComposables2.VoicePage((VoiceState2) $content, $title, $weight, $enabled, $subtitle,
                            $onFirst, $onSecond, $onThird, $onFourth, $onFifth, $onSelect, (Double) $value,
                            (String) $extra, $onChange, composer, updateChangedFlags, updateChangedFlags1);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
