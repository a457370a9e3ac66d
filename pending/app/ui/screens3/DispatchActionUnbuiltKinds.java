package app.ui.screens3;

/**
 * Kept outside the build (this file stays in pending/). This is DispatchAction's kind 2: a call of b(index, text)
 * on the shrunk F7.n_2 (kotlin.text.Regex; its stand-in stubs/F7/n_2.java has only the constructor, c and f), whose
 * result it returns instead of Unit. Which Regex member b(int, CharSequence) is stays unread, and nothing in the tree
 * constructs DispatchAction with kind 2 (its constructions are ComposeSheetLambda's kind 0, ItemsLambda's kind 3,
 * ScreenContentLambda's kind 6 and the three-argument constructor's kind 4). It is moved from DispatchAction.java
 * verbatim and goes back into its switch once its callee is known.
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
