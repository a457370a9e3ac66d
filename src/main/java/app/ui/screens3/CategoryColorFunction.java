package app.ui.screens3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import compose.canvas.Color2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to ExpenseScreens.categoryColor. The returned long is boxed as a Color (G0.v_2.a)
 * so it fits Function1's Object result and its reader, CategoryStack's (String) -> Color.
 */
public final class CategoryColorFunction extends FunctionReferenceImpl implements Function1 {
    public static final CategoryColorFunction INSTANCE = new CategoryColorFunction(1, ExpenseScreens.class, "categoryColor", "categoryColor(Ljava/lang/String;)J", 1);

    public CategoryColorFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        // A null category name fails here, before the lookup runs.
        Intrinsics.checkNotNullParameter(str, "p0");
        return G0.v_2.a(ExpenseScreens.categoryColor(str));
    }
}
