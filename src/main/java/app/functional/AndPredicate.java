/*
 * Combines a list of predicates with logical AND and stops at the first one that fails; an empty
 * list accepts every input.
 */
package app.functional;

import com.google.common.base.Predicate;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * Predicate that holds when every component predicate holds.
 */
public final class AndPredicate implements Predicate, Serializable {
  public AndPredicate(List<? extends Predicate> components) {
    this.components = components;
  }

  @Override
  public boolean apply(Object t) {
    // Components are checked in list order, so for [p, q], q never runs when p rejects the input.
    for (int i = 0; i < components.size(); i++) {
      if (!components.get(i).apply(t)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean equals(Object obj) {
    // Equality depends only on the component lists, so the same predicates in a different order
    // compare unequal.
    if (obj instanceof AndPredicate) {
      AndPredicate that = (AndPredicate) obj;
      return components.equals(that.components);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return components.hashCode() + 0x12472c2c;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    // The output looks like Predicates.and(p,q), with items separated by a comma and no space.
    result.append("Predicates.and(");
    List<? extends Predicate> predicates = this.components;
    boolean firstOccurrence = true;
	Iterator<?> iterator = predicates.iterator();
	for (;iterator.hasNext();) {
		Object item = iterator.next();
		if (!firstOccurrence) {
			result.append(',');
		}
		result.append(item);
		firstOccurrence = false;
	}
	result.append(")");
    return result.toString();
  }

  /**
   * The list is stored as passed, so later changes to it change this predicate.
   */
  public final List<? extends Predicate> components;
}
