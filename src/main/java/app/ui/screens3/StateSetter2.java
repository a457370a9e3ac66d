/*
 * Turns a callback argument into a write on a single MutableState, with the case picked by the
 * index fixed at construction. invoke casts its argument to the type that case expects, may check
 * it for null or filter it, and then calls setValue once. The one exception is case 19, which
 * writes nothing for blank input. Any exception, including a ClassCastException from a wrong
 * argument type, reaches the caller unchanged through sneakyThrow, and every completed case
 * returns Unit.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import global.tar.greatsage.data.IcarusProductRevenue;

import java.util.List;

public final class StateSetter2 implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the case in invoke; any value outside 0 to 28, negatives included, falls through to
     * the default filter.
     */
    public final int index;
    public final MutableState state;

    /**
     * Takes the state first and the index second, the reverse of the field order.
     */
    public StateSetter2(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The catch rethrows the very same object, so callers see the original exception type and
        // never a wrapper.
        try {
            switch (this.index) {
                case 0: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    MutableState mutableState = this.state;
                    // Character.isDigit accepts any Unicode decimal digit, not only ASCII.
                    // Example: "12-34a5" becomes "12345" before kotlin.text.StringsKt.take(..., 4).
                    StringBuilder digits = new StringBuilder();
                    for (int i = 0; i < text.length(); i++) {
                        char c = text.charAt(i);
                        if (Character.isDigit(c)) {
                            digits.append(c);
                        }
                    }
                    // take keeps shorter strings whole, so "7" stays "7", and input with no digits
                    // stores an empty string.
                    mutableState.setValue(kotlin.text.StringsKt.take(digits.toString(), 4));
                    break;
                }
                case 1: {
                    Boolean flag = (Boolean) obj;
                    // Unboxing throws NullPointerException for a null Boolean before anything is
                    // stored; the boxed value itself is what gets stored, and cases 2 and 4 behave
                    // the same way.
                    flag.booleanValue();
                    this.state.setValue(flag);
                    break;
                }
                case 2: {
                    Boolean flag = (Boolean) obj;
                    flag.booleanValue();
                    this.state.setValue(flag);
                    break;
                }
                case 3:
                    // Cases 3, 11 and 24 store obj after only a cast, with no kotlin.jvm.internal.Intrinsics.checkNotNullParameter call.
                    this.state.setValue((List) obj);
                    break;
                case 4: {
                    Boolean flag = (Boolean) obj;
                    flag.booleanValue();
                    this.state.setValue(flag);
                    break;
                }
                case 5:
                    // Replaces the state with a one-element list holding only this Offset,
                    // dropping whatever list it held before.
                    this.state.setValue(kotlin.collections.CollectionsKt.listOf((androidx.compose.ui.geometry.Offset) obj));
                    break;
                case 6: {
                    String text = (String) obj;
                    // checkNotNullParameter throws with the name "it" for a null string before
                    // setValue runs, as in the other plain string cases.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    this.state.setValue(text);
                    break;
                }
                case 7: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    this.state.setValue(text);
                    break;
                }
                case 8: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    // Trims leading and trailing whitespace, so "  ab c " is stored as "ab c".
                    this.state.setValue(kotlin.text.StringsKt.trim(text).toString());
                    break;
                }
                case 9: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    this.state.setValue(text);
                    break;
                }
                case 10: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    this.state.setValue(text);
                    break;
                }
                case 11:
                    this.state.setValue((Integer) obj);
                    break;
                case 12: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    this.state.setValue(text);
                    break;
                }
                case 13:
                    // Only the arrival of the error matters: its content is ignored and the state
                    // becomes TRUE, and nothing in this class sets it back to false.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((coil.compose.AsyncImagePainter.State.Error) obj, "it");
                    this.state.setValue(Boolean.TRUE);
                    break;
                case 14: {
                    IcarusProductRevenue icarusProductRevenue = (IcarusProductRevenue) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(icarusProductRevenue, "it");
                    // Stores the IcarusProductRevenue object as it is, after the null check.
                    this.state.setValue(icarusProductRevenue);
                    break;
                }
                case 15: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    this.state.setValue(text);
                    break;
                }
                case 16: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    ProvidableCompositionLocal localToggle = SettingsScreenKt.settingsLocal;
                    this.state.setValue(text);
                    break;
                }
                case 17: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    MutableState mutableState = this.state;
                    StringBuilder digits = new StringBuilder();
                    for (int i = 0; i < text.length(); i++) {
                        char c = text.charAt(i);
                        if (Character.isDigit(c)) {
                            digits.append(c);
                        }
                    }
                    // Uses the same filter as case 0 but keeps up to 6 digits, so "123 456 789"
                    // gives "123456".
                    String code = kotlin.text.StringsKt.take(digits.toString(), 6);
                    ProvidableCompositionLocal localToggle = SettingsScreenKt.settingsLocal;
                    mutableState.setValue(code);
                    break;
                }
                case 18: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    ProvidableCompositionLocal localToggle = SettingsScreenKt.settingsLocal;
                    this.state.setValue(text);
                    break;
                }
                case 19: {
                    String said = (String) obj;
                    // The current value is cast to String below, so the state must hold a non-null
                    // String when this case runs.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(said, "said");
                    // Appends the spoken text to the current value, separated by a space.
                    if (!kotlin.text.StringsKt.isBlank(said)) {
                        // Trimming the joined string drops the separator when the current value is
                        // empty: "" plus "  hi " becomes "hi", and "hello " plus " world" becomes
                        // "hello world".
                        this.state.setValue(kotlin.text.StringsKt.trim(kotlin.text.StringsKt.trimEnd((String) this.state.getValue()).toString() + " "
                                + kotlin.text.StringsKt.trim(said).toString()).toString());
                    }
                    break;
                }
                case 20: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    // Caps the text at 40 characters, and shorter input is stored unchanged.
                    this.state.setValue(kotlin.text.StringsKt.take(text, 40));
                    break;
                }
                case 21: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    // Same cap rule with a limit of 400 characters.
                    this.state.setValue(kotlin.text.StringsKt.take(text, 400));
                    break;
                }
                case 22: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    this.state.setValue(text);
                    break;
                }
                case 23: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    this.state.setValue(text);
                    break;
                }
                case 24:
                    this.state.setValue((String) obj);
                    break;
                case 25: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    this.state.setValue(text);
                    break;
                }
                case 26: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    this.state.setValue(text);
                    break;
                }
                case 27: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "v");
                    StringBuilder number = new StringBuilder();
                    for (int i = 0; i < text.length(); i++) {
                        char c = text.charAt(i);
                        // Keeps digits, dots and commas in their original order, with no check on
                        // how many separators appear: "$1,234.50" gives "1,234.50", and "1.2.3"
                        // stays "1.2.3".
                        if (Character.isDigit(c) || c == '.' || c == ',') {
                            number.append(c);
                        }
                    }
                    // Input with none of these characters stores an empty string.
                    this.state.setValue(number.toString());
                    break;
                }
                case 28: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    this.state.setValue(text);
                    break;
                }
                // Repeats case 27's filter for every index that no other case matches.
                default: {
                    String text = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "v");
                    StringBuilder number = new StringBuilder();
                    for (int i = 0; i < text.length(); i++) {
                        char c = text.charAt(i);
                        if (Character.isDigit(c) || c == '.' || c == ',') {
                            number.append(c);
                        }
                    }
                    this.state.setValue(number.toString());
                    break;
                }
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable error) {
            // sneakyThrow never returns, so this throw is never reached; it only lets the compiler
            // treat the catch block as ending the method.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call, T is inferred as an unchecked type, so invoke declares nothing; the cast to
        // T is erased, and the original throwable propagates as it is.
        throw (T) thrown;
    }
}
