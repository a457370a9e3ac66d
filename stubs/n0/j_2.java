// Stands in for foundation's BasicTextFieldKt under the short name n0.j_2 that the compiled callers use (ScreenLambda4's
// people search, ScreenLambda5, ChatInputContent2, CapSheetContent, SurfaceRoomContent, MeetingPopupContent): a is
// BasicTextField of a String value in its compiled form (value, onValueChange, modifier, enabled, readOnly, textStyle,
// keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout,
// interactionSource, cursorBrush, decorationBox, composer, changed, changed1, defaults), handed on as it is.
package n0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class j_2 {
    private j_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine,
            int maxLines, int minLines, VisualTransformation visualTransformation, Function1 onTextLayout,
            MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, Composer composer,
            int changed, int changed1, int defaults) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions,
            keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource,
            cursorBrush, decorationBox, composer, changed, changed1, defaults);
    }
}
