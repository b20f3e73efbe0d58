/*
 * A read-only List over an array that is not copied. AbstractList's add, set and remove throw
 * UnsupportedOperationException. The package-private constructor limits creation to this package,
 * such as the builder and EMPTY.
 */
package collect;

import java.util.AbstractList;

/** An unmodifiable list over an array. */
public final class ArrayImmutableList<E> extends AbstractList<E> {

  public static final ArrayImmutableList EMPTY = new ArrayImmutableList<>(new Object[0]);

  private final Object[] items;

  ArrayImmutableList(Object[] items) {
    this.items = items;
  }

  @Override
  @SuppressWarnings("unchecked")
  public E get(int index) {
    return (E) items[index];
  }

  @Override
  public int size() {
    return items.length;
  }
}
