package app.ui.screens3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import compose.canvas.Color2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function-reference object for ExpenseScreens.categoryColor, with arity 1.
 */
public final class CategoryColorRef extends FunctionReferenceImpl implements Function1 {
    public static final CategoryColorRef INSTANCE = new CategoryColorRef(1, ExpenseScreens.class, "categoryColor", "categoryColor(Ljava/lang/String;)J", 1);

    public CategoryColorRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The long colour value is boxed as a Color (its readers, LedgerDay and ExpenseReceipt, take
        // (String) -> Color). A null name throws before the lookup runs.
        return G0.v_2.a(ExpenseScreens.categoryColor(p0));
    }
}
