/*
 * Wraps ExpenseScreens.categoryColor as a one-argument function object. invoke takes a non-null
 * String, gets that category's long color value, and returns the result of passing that long to
 * G0.v_2.a.
 */
package app.ui.screens3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryColorFunction3 extends FunctionReferenceImpl implements Function1 {
    public static final CategoryColorFunction3 INSTANCE = new CategoryColorFunction3(1, ExpenseScreens.class, "categoryColor", "categoryColor(Ljava/lang/String;)J", 1);

    @Override
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        // A null argument throws here, before categoryColor is ever called.
        Intrinsics.checkNotNullParameter(p0, "p0");
        long color = ExpenseScreens.categoryColor(p0);
        return G0.v_2.a(color);
    }

    public CategoryColorFunction3(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
