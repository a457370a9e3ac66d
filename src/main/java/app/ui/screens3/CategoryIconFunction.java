/*
 * Wraps ExpenseScreens.categoryIcon as a one-argument function object, so a category string can be
 * passed wherever a Function1 is expected and turned into its vector icon.
 */
package app.ui.screens3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryIconFunction extends FunctionReferenceImpl implements Function1 {
    public static final CategoryIconFunction INSTANCE = new CategoryIconFunction(1, ExpenseScreens.class, "categoryIcon", "categoryIcon(Ljava/lang/String;)Landroidx/compose/ui/graphics/vector/ImageVector;", 1);

    public CategoryIconFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast and null check mean a non-String or null argument fails here, before
        // categoryIcon runs.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        return ExpenseScreens.categoryIcon(str);
    }
}
