// Adapter standing in for the list helpers of kotlin.collections.CollectionsKt / ArraysKt, kotlin.math.MathKt
// and the packed Offset/IntOffset constructors, as the ListUtils classes of the files name them (each ListUtils
// class extends this one). Other names: listOfArray/listOfSingle/listOfOne/single/of/listOfIds/singletonList/
// arrayToList = listOf, indicesOf = indices, copyList = toList, createList = createListBuilder,
// G0/checkIndexOverflow/indexOverflow = throwIndexOverflow, appendAll = addAll (elements first),
// roundFloatToInt = roundToInt, pack/intOffset/packIntOffset = IntOffset(x, y), packOffset = Offset(x, y).
package compat.kotlin;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.unit.IntOffsetKt;
import java.util.Collection;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.ranges.IntRange;

public class ListUtilsKt {
    protected ListUtilsKt() {
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOfArray(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List of(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOfIds(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List arrayToList(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List asList(Object... elements) {
        return ArraysKt.asList(elements);
    }

    public static List listOfSingle(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOfOne(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List single(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOfNotNull(Object element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static List toList(Object[] elements) {
        return ArraysKt.toList(elements);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List copyList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List take(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static IntRange getIndices(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static IntRange getIndices(Object[] array) {
        return ArraysKt.getIndices(array);
    }

    public static IntRange indices(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static IntRange indices(Object[] array) {
        return ArraysKt.getIndices(array);
    }

    public static IntRange indicesOf(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static int getLastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static int lastIndex(Object[] array) {
        return ArraysKt.getLastIndex(array);
    }

    public static List createListBuilder() {
        return CollectionsKt.createListBuilder();
    }

    public static List createList() {
        return CollectionsKt.createListBuilder();
    }

    public static List build(List builder) {
        return CollectionsKt.build(builder);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void G0() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void checkIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void indexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static boolean appendAll(Iterable elements, Collection destination) {
        return CollectionsKt.addAll(destination, elements);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundFloatToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static long pack(int x, int y) {
        return IntOffsetKt.IntOffset(x, y);
    }

    public static long intOffset(int x, int y) {
        return IntOffsetKt.IntOffset(x, y);
    }

    public static long packIntOffset(int x, int y) {
        return IntOffsetKt.IntOffset(x, y);
    }

    public static long packOffset(float x, float y) {
        return OffsetKt.Offset(x, y);
    }
}
