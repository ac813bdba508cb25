// Replacement for the io.codetec.persistence library: base of the entity keys; the mapped fields of a subclass are the key columns.
package io.codetec.persistence;

import io.codetec.persistence.metadata.FieldMetadata;

import java.util.StringJoiner;

public abstract class SkwIdentifier {

    /** The domain identifier of this key; the keys that have one override this. */
    public Object toIdentifier() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no domain identifier");
    }

    /** The key values in key order, e.g. "3,7,P". */
    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(",");
        for (FieldMetadata f : FieldMetadata.of(getClass(), true)) {
            text.add(String.valueOf(f.get(this)));
        }
        return text.toString();
    }
}
