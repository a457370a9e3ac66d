package app.ui.screens3;

/**
 * Kept outside the build (this file stays in pending/). This is DispatchAction's kind 2: a call of b(index, text) on
 * the shrunk F7.n_2 (kotlin.text.Regex; its stand-in stubs/F7/n_2.java has only the constructor, c and f), whose
 * result it returns instead of Unit. Its fields (the Regex, a start index, the input) and its result are those of
 * kotlin.text.Regex.findAll's first-element lambda, { find(input, startIndex) } (generateSequence's seed): a copy of
 * the Kotlin library's own lambda, with b the shrunk find. Nothing in the tree constructs DispatchAction with kind 2
 * (its constructions are ComposeSheetLambda's kind 0, ItemsLambda's kind 3, ScreenContentLambda's kind 6 and the
 * three-argument constructor's kind 4); the library runs its own. Kept here.
 */
final class DispatchActionUnbuiltKinds {
    public final Object target;
    public final int index;
    public final Object value;
    public final int kind;

    DispatchActionUnbuiltKinds(DispatchAction action) {
        this.target = action.target;
        this.index = action.index;
        this.value = action.value;
        this.kind = action.kind;
    }

    public final Object invoke() {
        switch (kind) {
            // Unlike the other kinds, this one returns the result of b instead of Unit.
            case 2: return ((F7.n_2) target).b(index, (CharSequence) value);
            default:
                return null;
        }
    }
}
