/*
 * Collection over an OuterCollection whose iterator makes a new ItemIterator on each call; the
 * tagged constructor ignores its tag and delegates.
 */
package app.core;

import java.util.Iterator;

public final class ItemCollection2 extends ItemCollectionBase {

  public final OuterCollection outer;

  public ItemCollection2(OuterCollection outer) {
    super(outer, null);
    this.outer = outer;
  }

  @Override
  public final Iterator iterator() {
    return new ItemIterator(outer, null);
  }

  public ItemCollection2(OuterCollection outer, CollectionTag tag) {
    this(outer);
  }
}
