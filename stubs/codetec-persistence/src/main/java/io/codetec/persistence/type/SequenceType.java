// Replacement for the io.codetec.persistence library: how a table's sequence field is filled on save.
package io.codetec.persistence.type;

public enum SequenceType {
    /** The next number (max + 1) within the rest of the key. */
    AUTOMATIC,
    /** The value the entity holds. */
    MANUAL
}
