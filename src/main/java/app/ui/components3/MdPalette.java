/*
 * Bundles 24 colors stored as raw longs, one nullable Color object named code, and the FontFamily
 * mono into one immutable value. equals, hashCode and toString each visit the fields in
 * declaration order, each in its own way: long fields go through v_2.d when comparing, through
 * L_2.h when hashing and through v_2.j when printing, while code and mono are handled as objects.
 */
package app.ui.components3;

import G0.v_2;
import L0.L_2;
import com.google.mediapipe.tasks.components.containers.a_2;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.internal.Intrinsics;

public final class MdPalette {
    /**
     * This and the other long color fields hold colors as plain longs, so the three value methods
     * hand them to the v_2 and L_2 helpers instead of treating them as objects.
     */
    public final long text;
    public final long muted;
    public final long heading;
    public final long strong;
    public final long emph;
    public final long link;
    /**
     * The only color held as an object and the only one that may be null; the constructor does not
     * check it, and equals, hashCode and toString each handle null.
     */
    public final androidx.compose.ui.graphics.Color code;
    public final long codeFill;
    public final long quoteBar;
    public final long quoteText;
    public final long listMarker;
    public final long rule;
    public final long blockBg;
    public final long blockHeader;
    public final long blockBorder;
    public final long sComment;
    public final long sKeyword;
    public final long sFunction;
    public final long sString;
    public final long sNumber;
    public final long sType;
    public final long sOperator;
    public final long sPunct;
    public final long sPlain;
    public final long sAnnotation;
    /**
     * Must not be null: the constructor rejects null, and hashCode calls mono.hashCode() with no
     * guard.
     */
    public final FontFamily mono;

    /**
     * The 24 long parameters get no range or format check, so any long is stored as given; only
     * mono is null-checked, and that check runs before any field is assigned, so a failure leaves
     * no partly built object.
     */
    public MdPalette(long text, long muted, long heading, long strong, long emph, long link, androidx.compose.ui.graphics.Color code, long codeFill, long quoteBar, long quoteText, long listMarker, long rule, long blockBg, long blockHeader, long blockBorder, long sComment, long sKeyword, long sFunction, long sString, long sNumber, long sType, long sOperator, long sPunct, long sPlain, long sAnnotation, FontFamily mono) {
        Intrinsics.checkNotNullParameter(mono, "mono");
        this.text = text;
        this.muted = muted;
        this.heading = heading;
        this.strong = strong;
        this.emph = emph;
        this.link = link;
        this.code = code;
        this.codeFill = codeFill;
        this.quoteBar = quoteBar;
        this.quoteText = quoteText;
        this.listMarker = listMarker;
        this.rule = rule;
        this.blockBg = blockBg;
        this.blockHeader = blockHeader;
        this.blockBorder = blockBorder;
        this.sComment = sComment;
        this.sKeyword = sKeyword;
        this.sFunction = sFunction;
        this.sString = sString;
        this.sNumber = sNumber;
        this.sType = sType;
        this.sOperator = sOperator;
        this.sPunct = sPunct;
        this.sPlain = sPlain;
        this.sAnnotation = sAnnotation;
        this.mono = mono;
    }

    /**
     * Two palettes are equal only when all 26 fields match. The long fields go through v_2.d, and
     * the object fields code and mono go through Intrinsics.areEqual, never through ==. Add any new field here,
     * in hashCode and in toString together.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MdPalette)) {
            return false;
        }
        // Fields are checked in declaration order and the first mismatch returns false at once, so
        // later fields are not compared.
        MdPalette mdPalette = (MdPalette) obj;
        if (!v_2.d(this.text, mdPalette.text)) {
            return false;
        }
        if (!v_2.d(this.muted, mdPalette.muted)) {
            return false;
        }
        if (!v_2.d(this.heading, mdPalette.heading)) {
            return false;
        }
        if (!v_2.d(this.strong, mdPalette.strong)) {
            return false;
        }
        if (!v_2.d(this.emph, mdPalette.emph)) {
            return false;
        }
        if (!v_2.d(this.link, mdPalette.link)) {
            return false;
        }
        // code may be null on either side; areEqual treats two nulls as equal and null against a
        // color as different.
        if (!Intrinsics.areEqual(this.code, mdPalette.code)) {
            return false;
        }
        if (!v_2.d(this.codeFill, mdPalette.codeFill)) {
            return false;
        }
        if (!v_2.d(this.quoteBar, mdPalette.quoteBar)) {
            return false;
        }
        if (!v_2.d(this.quoteText, mdPalette.quoteText)) {
            return false;
        }
        if (!v_2.d(this.listMarker, mdPalette.listMarker)) {
            return false;
        }
        if (!v_2.d(this.rule, mdPalette.rule)) {
            return false;
        }
        if (!v_2.d(this.blockBg, mdPalette.blockBg)) {
            return false;
        }
        if (!v_2.d(this.blockHeader, mdPalette.blockHeader)) {
            return false;
        }
        if (!v_2.d(this.blockBorder, mdPalette.blockBorder)) {
            return false;
        }
        if (!v_2.d(this.sComment, mdPalette.sComment)) {
            return false;
        }
        if (!v_2.d(this.sKeyword, mdPalette.sKeyword)) {
            return false;
        }
        if (!v_2.d(this.sFunction, mdPalette.sFunction)) {
            return false;
        }
        if (!v_2.d(this.sString, mdPalette.sString)) {
            return false;
        }
        if (!v_2.d(this.sNumber, mdPalette.sNumber)) {
            return false;
        }
        if (!v_2.d(this.sType, mdPalette.sType)) {
            return false;
        }
        if (!v_2.d(this.sOperator, mdPalette.sOperator)) {
            return false;
        }
        if (!v_2.d(this.sPunct, mdPalette.sPunct)) {
            return false;
        }
        if (!v_2.d(this.sPlain, mdPalette.sPlain)) {
            return false;
        }
        if (!v_2.d(this.sAnnotation, mdPalette.sAnnotation)) {
            return false;
        }
        // mono is compared last, after all 25 color fields have matched.
        return Intrinsics.areEqual(this.mono, mdPalette.mono);
    }

    @Override
    public int hashCode() {
        int stable = v_2.i;
        // text seeds the hash directly, times 31, instead of going through L_2.h like the other
        // long fields.
        int hash = Long.hashCode(this.text) * 31;
        // Each later long field is passed to L_2.h with the running hash and 31, and the result
        // becomes the new running hash, so the order of these lines fixes the final value; keep it
        // in the same field order as equals.
        hash = L_2.h(this.muted, hash, 31);
        hash = L_2.h(this.heading, hash, 31);
        hash = L_2.h(this.strong, hash, 31);
        hash = L_2.h(this.emph, hash, 31);
        hash = L_2.h(this.link, hash, 31);
        androidx.compose.ui.graphics.Color code = this.code;
        // A null code adds 0 before the multiply by 31, so a null code and a code that contributes
        // 0 hash alike; equals still separates them.
        hash = (hash + (code == null ? 0 : Long.hashCode(G0.v_2.unbox(code)))) * 31;
        hash = L_2.h(this.codeFill, hash, 31);
        hash = L_2.h(this.quoteBar, hash, 31);
        hash = L_2.h(this.quoteText, hash, 31);
        hash = L_2.h(this.listMarker, hash, 31);
        hash = L_2.h(this.rule, hash, 31);
        hash = L_2.h(this.blockBg, hash, 31);
        hash = L_2.h(this.blockHeader, hash, 31);
        hash = L_2.h(this.blockBorder, hash, 31);
        hash = L_2.h(this.sComment, hash, 31);
        hash = L_2.h(this.sKeyword, hash, 31);
        hash = L_2.h(this.sFunction, hash, 31);
        hash = L_2.h(this.sString, hash, 31);
        hash = L_2.h(this.sNumber, hash, 31);
        hash = L_2.h(this.sType, hash, 31);
        hash = L_2.h(this.sOperator, hash, 31);
        hash = L_2.h(this.sPunct, hash, 31);
        hash = L_2.h(this.sPlain, hash, 31);
        hash = L_2.h(this.sAnnotation, hash, 31);
        // mono is added last with no trailing multiply, so it shifts the hash by exactly its own
        // hash code.
        return this.mono.hashCode() + hash;
    }

    @Override
    public String toString() {
        // The 24 long fields are turned into text by v_2.j before the builder is created; code and
        // mono are appended as objects, so a null code prints as code=null.
        String textStr = v_2.j(this.text);
        String mutedStr = v_2.j(this.muted);
        String headingStr = v_2.j(this.heading);
        String strongStr = v_2.j(this.strong);
        String emphStr = v_2.j(this.emph);
        String linkStr = v_2.j(this.link);
        String codeFillStr = v_2.j(this.codeFill);
        String quoteBarStr = v_2.j(this.quoteBar);
        String quoteTextStr = v_2.j(this.quoteText);
        String listMarkerStr = v_2.j(this.listMarker);
        String ruleStr = v_2.j(this.rule);
        String blockBgStr = v_2.j(this.blockBg);
        String blockHeaderStr = v_2.j(this.blockHeader);
        String blockBorderStr = v_2.j(this.blockBorder);
        String sCommentStr = v_2.j(this.sComment);
        String sKeywordStr = v_2.j(this.sKeyword);
        String sFunctionStr = v_2.j(this.sFunction);
        String sStringStr = v_2.j(this.sString);
        String sNumberStr = v_2.j(this.sNumber);
        String sTypeStr = v_2.j(this.sType);
        String sOperatorStr = v_2.j(this.sOperator);
        String sPunctStr = v_2.j(this.sPunct);
        String sPlainStr = v_2.j(this.sPlain);
        String sAnnotationStr = v_2.j(this.sAnnotation);
        StringBuilder builder = new StringBuilder("MdPalette(text=");
        builder.append(textStr);
        builder.append(", muted=");
        builder.append(mutedStr);
        builder.append(", heading=");
        // The arguments to each a_2.w call alternate value and label in the same sequence as the
        // field declarations, e.g. headingStr, ", strong=", strongStr, ", emph="; keep that
        // sequence when adding a field.
        a_2.w(builder, headingStr, ", strong=", strongStr, ", emph=");
        a_2.w(builder, emphStr, ", link=", linkStr, ", code=");
        builder.append(this.code);
        builder.append(", codeFill=");
        builder.append(codeFillStr);
        builder.append(", quoteBar=");
        a_2.w(builder, quoteBarStr, ", quoteText=", quoteTextStr, ", listMarker=");
        a_2.w(builder, listMarkerStr, ", rule=", ruleStr, ", blockBg=");
        a_2.w(builder, blockBgStr, ", blockHeader=", blockHeaderStr, ", blockBorder=");
        a_2.w(builder, blockBorderStr, ", sComment=", sCommentStr, ", sKeyword=");
        a_2.w(builder, sKeywordStr, ", sFunction=", sFunctionStr, ", sString=");
        a_2.w(builder, sStringStr, ", sNumber=", sNumberStr, ", sType=");
        a_2.w(builder, sTypeStr, ", sOperator=", sOperatorStr, ", sPunct=");
        a_2.w(builder, sPunctStr, ", sPlain=", sPlainStr, ", sAnnotation=");
        // sAnnotation is appended on its own because its label was already passed to the a_2.w
        // call before it.
        builder.append(sAnnotationStr);
        builder.append(", mono=");
        builder.append(this.mono);
        builder.append(")");
        return builder.toString();
    }
}
