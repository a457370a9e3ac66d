/*
 * Wraps ExpenseScreens.categoryIcon as a one-argument function value through the shared INSTANCE,
 * which records arity 1, the owner class, the name and the JVM signature; invoke casts its
 * argument to String, rejects null through Kotlin's parameter check, then returns categoryIcon's
 * ImageVector.
 */
package app.ui.screens3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryIconFunction2 extends FunctionReferenceImpl implements Function1 {
    public static final CategoryIconFunction2 INSTANCE = new CategoryIconFunction2(1, ExpenseScreens.class, "categoryIcon", "categoryIcon(Ljava/lang/String;)Landroidx/compose/ui/graphics/vector/ImageVector;", 1);

    public CategoryIconFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object category) {
        String str = (String) category;
        Intrinsics.checkNotNullParameter(str, "p0");
        return ExpenseScreens.categoryIcon(str);
    }
}
