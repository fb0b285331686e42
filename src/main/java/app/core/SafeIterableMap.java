/*
 * Insertion-ordered map built on a doubly linked list of Node entries. Lookups scan the list from
 * head to tail. Each iterator it hands out is registered in a WeakHashMap, so iterators that are
 * no longer referenced can be collected. remove calls every registered iterator before it unlinks
 * the node, so a live iterator can step around the removed entry instead of failing. Ascending and
 * descending iterators walk between fixed head and tail bounds. ForwardIterator reads head and
 * next links as it goes, so it also sees entries added later.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public class SafeIterableMap< K, V > implements Iterable< Map.Entry< K, V > > {

    /**
     * First and last nodes in insertion order; both are null when the map is empty.
     */
    public Node< K, V > head;
    public Node< K, V > tail;
    // Live iterators; each is told about removals so it can step past the removed node.
    public WeakHashMap< SupportRemove< K, V >, Boolean > iterators = new WeakHashMap<>();
    public int size = 0;

    /**
     * Linear scan calling equals on each stored key. A lookup with null finds nothing, but a
     * stored null key would throw here.
     */
    public Node< K, V > get( final K k ) {

        Node< K, V > currentNode = head;

        while( currentNode != null ) {

            if( !currentNode.key.equals( k ) ) currentNode = currentNode.next;
            else break;
        }

        return currentNode;
    }

    /**
     * Never replaces an existing value. A null return means either "just added" or "present with a
     * null value".
     */
    public V putIfAbsent( K key, V v ) {

        Node< K, V > entry = get( key );

        if( entry != null ) return entry.value;

        addLast( key, v );
        return null;
    }

    /**
     * Does not check for an existing key, so calling it directly can store duplicates; putIfAbsent
     * does that check first.
     */
    public Node< K, V > addLast( K key, V v ) {

        Node< K, V > last = new Node<>( key, v );
        size++;

        if( tail == null ) {

            head = last;
            tail = head;
            return last;
        }

        tail.next = last;
        last.prev = tail;
        tail = last;

        return last;
    }

    public V remove( K key ) {

        Node< K, V > entry = get( key );

        if( entry == null ) return null;

        size--;

        // Iterators are told before unlinking, because their handlers read the removed node's prev
        // and next links to find where to go.
        if( !iterators.isEmpty() ) {

            for( SupportRemove< K, V > iter : iterators.keySet() )
                iter.onEntryRemoved( entry );
        }

        Node< K, V > left = entry.prev;
        Node< K, V > right = entry.next;

        if( left != null ) left.next = entry.next;
        else head = entry.next;

        if( right != null ) right.prev = left;
        else tail = left;

        // Clears the removed node's links so it no longer points into the list.
        entry.next = null;
        entry.prev = null;

        return entry.value;
    }

    public Iterator< Entry< K, V > > descendingIterator() {

        final DescendingIterator< K, V > iter =
                new DescendingIterator<>( tail, head );
        iterators.put( iter, false );
        return iter;
    }

    @Override public boolean equals( final Object o ) {

        if( o == this ) return true;

        if( !( o instanceof SafeIterableMap ) ) return false;

        final SafeIterableMap< ?, ? > map = (SafeIterableMap< ?, ? >) o;

        // Comparing sizes first allows an early false. Entries are then compared pairwise in
        // order, so the same entries in a different order are not equal.
        if( size() != map.size() ) return false;

        final Iterator< Entry< K, V > > iter = iterator();
        final Iterator< ? > iter2 = map.iterator();

        while( iter.hasNext() && iter2.hasNext() ) {

            final Entry< K, V > next = iter.next();
            final Object next2 = iter2.next();

            if( ( next == null && next2 != null ) || ( next != null && !next.equals( next2 ) ) )
                return false;
        }

        return !( iter.hasNext() || iter2.hasNext() );
    }

    public Entry< K, V > getHead() {

        return head;
    }

    public static class AscendingIterator< K, V > extends NodeIterator< K, V > {

        public AscendingIterator( Node< K, V > start, Node< K, V > expectedEnd ) {

            super( start, expectedEnd );
        }

        @Override
        public Node< K, V > predecessor( Node< K, V > node ) {

            return node.prev;
        }

        @Override
        public Node< K, V > successor( Node< K, V > node ) {

            return node.next;
        }
    }

    public static class DescendingIterator< K, V > extends NodeIterator< K, V > {

        public DescendingIterator( Node< K, V > start, Node< K, V > expectedEnd ) {

            super( start, expectedEnd );
        }

        @Override
        public Node< K, V > predecessor( Node< K, V > node ) {

            return node.next;
        }

        @Override
        public Node< K, V > successor( Node< K, V > node ) {

            return node.prev;
        }
    }

    public int size() {

        return size;
    }

    public ForwardIterator forwardIterator() {

        final ForwardIterator iterator = new ForwardIterator();
        iterators.put( iterator, false );
        return iterator;
    }

    /**
     * Sums the entry hashes. The sum does not depend on order, so maps that are equal in this
     * order-sensitive sense still get equal hashes.
     */
    @Override public int hashCode() {

        int h = 0;
        for( final Entry< K, V > entry : this ) {

            h += entry.hashCode();
        }
        return h;
    }

    @Override public Iterator< Entry< K, V > > iterator() {

        final AscendingIterator< K, V > i =
                new AscendingIterator<>( head, tail );
        iterators.put( i, false );
        return i;
    }

    public Entry< K, V > getTail() {

        return tail;
    }

    @Override public String toString() {

        final StringBuilder builder = new StringBuilder();
        builder.append( "[" );

        final Iterator< Entry< K, V > > iter = iterator();
        while( iter.hasNext() ) {

            builder.append( iter.next().toString() );
            if( iter.hasNext() ) builder.append( ", " );
        }

        return builder.append( "]" ).toString();
    }

    public abstract static class NodeIterator< K, V >
            implements Iterator< Entry< K, V > >, SupportRemove< K, V > {

        public Node< K, V > end;
        public Node< K, V > nextNode;

        public NodeIterator( Node< K, V > start,
                             Node< K, V > expectedEnd ) {

            end = expectedEnd;
            nextNode = start;
        }

        @Override public boolean hasNext() {

            return nextNode != null;
        }

        @Override public Entry< K, V > next() {

            final Node< K, V > result = this.nextNode;
            nextNode = advance();

            return result;
        }

        @Override public void onEntryRemoved( Node< K, V > entry ) {

            // Covers the last remaining node being removed: both pointers are cleared and
            // iteration stops. Otherwise end moves one step back, and nextNode moves one step
            // forward. For example, with A,B,C, nextNode B and end C, removing C sets end to B.
            // next then returns B and stops.
            if( end == entry && entry == nextNode ) this.end = nextNode = null;

            if( end == entry ) end = predecessor( end );

            if( nextNode == entry ) nextNode = advance();
        }

        public abstract Node< K, V > predecessor( Node< K, V > node );

        public abstract Node< K, V > successor( Node< K, V > node );

        public final Node< K, V > advance() {

            // A null end means the walk is finished; reaching end returns null, so the end node is
            // the last one returned.
            if( nextNode != end && end != null ) return successor( nextNode );

            return null;
        }
    }

    public interface SupportRemove< K, V > {

        void onEntryRemoved( Node< K, V > entry );
    }

    public static class Node< K, V > implements Entry< K, V > {

        public final K key;
        public final V value;
        public Node< K, V > next;
        public Node< K, V > prev;

        public Node( K key, V value ) {

            this.key = key;
            this.value = value;
        }

        @Override public boolean equals( final Object o ) {

            if( o == this ) return true;

            if( !( o instanceof SafeIterableMap.Node< ?, ? > ) ) return false;

            final Node< ?, ? > entry = (Node< ?, ? >) o;

            // Entries compare by both key and value, so a null key or value throws here and in
            // hashCode.
            return key.equals( entry.key ) && value.equals( entry.value );
        }

        @Override public K getKey() {

            return key;
        }

        @Override public V getValue() {

            return value;
        }

        @Override public int hashCode() {

            return key.hashCode() ^ value.hashCode();
        }

        @Override public V setValue( V object ) {

            // The value field is final, so entries cannot be changed; to replace a value, remove
            // and add it again.
            throw new UnsupportedOperationException( "An entry modification is not supported" );
        }

        @Override public String toString() {

            return key + "=" + value;
        }
    }

    /**
     * Inner class, so it reads the map's current head instead of a start node fixed at creation.
     */
    public class ForwardIterator

            implements Iterator< Entry< K, V > >, SupportRemove< K, V > {

        public Node< K, V > cursor;
        public boolean atStart = true;

        @Override public boolean hasNext() {

            // Before the first next call, the result depends on whether the map holds any node at
            // all.
            if( atStart ) return head != null;

            return cursor != null && cursor.next != null;
        }

        @Override public Entry< K, V > next() {

            if( atStart ) {

                atStart = false;
                cursor = head;
            }
            else cursor = cursor != null ? cursor.next : null;

            return cursor;
        }

        @Override public void onEntryRemoved( Node< K, V > entry ) {

            // Moves the cursor back to the previous node, so the next call returns the removed
            // node's successor. If the head was removed, the cursor becomes null and the iterator
            // goes back to the start. For example, with the cursor on head A, removing A makes the
            // next call return the new head B.
            if( entry == cursor ) atStart = ( cursor = cursor.prev ) == null;
        }
    }
}
