/*
 * Immutable holder of nine values with value-based equals, hashCode and toString. The constructor
 * stores each reference as given, so the lists and map stay shared with the caller, and later
 * changes to them show through equality, hashing and printing.
 */
package app.ui.evolution;

import app.text.Oscillator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class EvolutionV2 {
    public final Road road;
    public final ArrayList companies;
    public final Book book;
    public final ArrayList traits;
    public final ArrayList trees;
    public final ArrayList tongues;
    public final ArrayList unlocks;
    public final LinkedHashMap gates;
    public final TitleGate nextGate;

    public EvolutionV2(Road road, ArrayList arrayList, Book book, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, ArrayList arrayList5, LinkedHashMap linkedHashMap, TitleGate titleGate) {
        this.road = road;
        this.companies = arrayList;
        this.book = book;
        this.traits = arrayList2;
        this.trees = arrayList3;
        this.tongues = arrayList4;
        this.unlocks = arrayList5;
        this.gates = linkedHashMap;
        this.nextGate = titleGate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EvolutionV2)) {
            return false;
        }
        EvolutionV2 evolutionV2 = (EvolutionV2) obj;
        // road, book and nextGate go through Intrinsics.areEqual, so two nulls compare equal. The
        // lists compare element by element in order. The map compares by entries, regardless of
        // its insertion order.
        return Intrinsics.areEqual(this.road, evolutionV2.road) && this.companies.equals(evolutionV2.companies) && Intrinsics.areEqual(this.book, evolutionV2.book) && this.traits.equals(evolutionV2.traits) && this.trees.equals(evolutionV2.trees) && this.tongues.equals(evolutionV2.tongues) && this.unlocks.equals(evolutionV2.unlocks) && this.gates.equals(evolutionV2.gates) && Intrinsics.areEqual(this.nextGate, evolutionV2.nextGate);
    }

    @Override
    public final int hashCode() {
        Road road = this.road;
        // Fields are folded in declaration order with factor 31, matching the field set equals
        // uses; a null road, book or nextGate contributes 0.
        int hashCode = (road == null ? 0 : road.hashCode()) * 31;
        int iI = Oscillator.i(this.companies, hashCode, 31);
        Book book = this.book;
        int hashCode2 = book == null ? 0 : book.hashCode();
        TitleGate titleGate = this.nextGate;
        return (titleGate == null ? 0 : titleGate.hashCode()) + ((this.gates.hashCode() + Oscillator.i(this.unlocks, Oscillator.i(this.tongues, Oscillator.i(this.trees, Oscillator.i(this.traits, (iI + hashCode2) * 31, 31), 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, with null shown for absent nullable values.
        return "EvolutionV2(road=" + this.road + ", companies=" + this.companies + ", book=" + this.book + ", traits=" + this.traits + ", trees=" + this.trees + ", tongues=" + this.tongues + ", unlocks=" + this.unlocks + ", gates=" + this.gates + ", nextGate=" + this.nextGate + ")";
    }
}
