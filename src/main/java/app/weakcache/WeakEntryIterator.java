/*
 * Iterates a WeakReferenceMap's entries and skips any whose weak key has been cleared. It stays
 * one entry ahead, holding the next live key strongly in nextValue, so that key cannot be
 * collected between hasNext and next.
 */
package app.weakcache;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class WeakEntryIterator implements Iterator {

    public final Iterator backingIterator;
    public Map.Entry currentEntry;
    public Object nextValue;

    public WeakEntryIterator(WeakReferenceMap weakReferenceMap, Iterator iterator) {
        backingIterator = iterator;
        advance();
    }

    /** Moves to the next entry whose weak key is still reachable. */
    public final void advance() {
        while (true) {
            Iterator iter = backingIterator;
            if (iter.hasNext()) {
                currentEntry = (Map.Entry) iter.next();
                nextValue = ((WeakKeyReference) currentEntry.getKey()).get();
                if (nextValue != null) {
                    return;
                }
            } else {
                // Reaching the end clears both fields, which is what makes hasNext return false
                // from then on.
                currentEntry = null;
                nextValue = null;
                return;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        return nextValue != null;
    }

    @Override
    public final Object next() {
        Object value = nextValue;
        if (value != null) {
            try {
                return new WeakKeyEntry(currentEntry, value);
            } finally {
                // Advancing in finally runs after the entry is built, so the returned entry keeps
                // the old currentEntry and key before they are replaced.
                advance();
            }
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
