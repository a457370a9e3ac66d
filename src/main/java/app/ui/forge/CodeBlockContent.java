/*
 * Restart lambda for ForgeComposables.ForgeInputBar. The constructor stores the fourteen call
 * arguments and two changed masks, and invoke passes them back, with the Composer it receives, in
 * the same order they were taken. Nothing is copied or checked, so the list and the callbacks are
 * the instances of the first call.
 */
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.code.CodeModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for ForgeInputBar. It holds every argument of the first call so the tile can be
 * recomposed alone with the same inputs.
 */
public final class CodeBlockContent implements Function2 {
    public final List codes;
    public final int extraFlags;
    public final Function0 footerContent;
    public final Function2 leadingContent;
    public final boolean selected;
    public final String title;
    public final Function0 trailingContent;
    public final String subtitle;
    public final String tag;
    public final CodeModel model;
    public final String label;
    public final String hint;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function2 bodyContent;
    public final int changedFlags;

    /**
     * Parameter order matches ForgeInputBar's argument order, not the field declaration order
     * above. A new argument has to be added in the same place here, in the assignments and in
     * invoke.
     */
    public CodeBlockContent(List list, String str, String str2, boolean z, String str3, CodeModel codeModel, String str4, String str5, Function2 function2, Function0 function0, Function0 function02, Function0 function03, Function2 function22, Function0 function04, int i, int i2) {
        this.codes = list;
        this.title = str;
        this.subtitle = str2;
        this.selected = z;
        this.tag = str3;
        this.model = codeModel;
        this.label = str4;
        this.hint = str5;
        this.leadingContent = function2;
        this.onClick = function0;
        this.onLongClick = function02;
        this.trailingContent = function03;
        this.bodyContent = function22;
        this.footerContent = function04;
        // ForgeInputBar takes two changed masks, one for each group of its parameters, because it
        // has too many parameters for one int. Both are kept so each group keeps its own bits.
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first mask gets the lowest bit set. The second goes through updateChangedFlags
        // unchanged.
        ForgeComposables.ForgeInputBar(this.codes, this.title, this.subtitle, this.selected, this.tag, this.model, this.label, this.hint, this.leadingContent, this.onClick, this.onLongClick, this.trailingContent, this.bodyContent, this.footerContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraFlags));
        return Unit.INSTANCE;
    }
}
