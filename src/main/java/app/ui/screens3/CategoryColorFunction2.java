package app.ui.screens3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import compose.canvas.Color2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to ExpenseScreens.categoryColor. It boxes the returned long as a Color (G0.v_2.a)
 * so callers get an object; its reader, DayBars, takes (String) -> Color.
 */
public final class CategoryColorFunction2 extends FunctionReferenceImpl implements Function1 {
    public static final CategoryColorFunction2 INSTANCE = new CategoryColorFunction2(1, ExpenseScreens.class, "categoryColor", "categoryColor(Ljava/lang/String;)J", 1);

    public CategoryColorFunction2(int n2, Class ownerClass, String name, String signature, int arity) {
        super(n2, ownerClass, name, signature, arity);
    }

    @Override
    public final Object invoke(Object object) {
        object = (String)object;
        // The category name must be non-null. A null name throws before the colour lookup.
        Intrinsics.checkNotNullParameter(object, "p0");
        long l2 = ExpenseScreens.categoryColor((String)object);
        return G0.v_2.a(l2);
    }
}
