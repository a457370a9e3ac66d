/*
 * Exposes ExpenseScreens.categoryIcon as a shared one-argument function object. invoke casts the
 * argument to a String, rejects null with a Kotlin parameter check and returns the ImageVector for
 * that category name.
 */
package app.ui.screens3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryIconReference extends FunctionReferenceImpl implements Function1 {
    /**
     * The arity of 1, owner class, name and signature string describe the referenced method for
     * Kotlin reflection and for equality between function references.
     */
    public static final CategoryIconReference INSTANCE = new CategoryIconReference(1, ExpenseScreens.class, "categoryIcon", "categoryIcon(Ljava/lang/String;)Landroidx/compose/ui/graphics/vector/ImageVector;", 1);

    @Override
    public final Object invoke(Object value) {
        String category = (String) value;
        Intrinsics.checkNotNullParameter(category, "p0");
        return ExpenseScreens.categoryIcon(category);
    }

    public CategoryIconReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
