// Replacement for the io.codetec.persistence library: base of the option types: the stored value and the domain type it stands for.
// A field of an OptionList type is read through the type's static of(String).
package io.codetec.persistence.type;

public class OptionList<T> {
    private String value;
    private T type;

    protected OptionList() {
    }

    protected OptionList(String value, String description, T type) {
        this.value = value;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public T getType() {
        return type;
    }

    @Override
    public String toString() {
        return value;
    }
}
