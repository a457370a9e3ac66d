package app.compose.util;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Merged list helpers: toList is Kotlin's listOf(vararg) (a fixed-size list over the array),
 * singleton is listOf(element).
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> toList(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> List<T> singleton(T element) {
        return CollectionsKt.listOf(element);
    }
}
