// Replacement for the io.codetec.persistence library: base of the option types: the stored value, its description and the domain type it stands for.
// A field of an OptionList type is read through the type's static of(String).
package io.codetec.persistence.type;

public class OptionList<T> {
    private String value;
    private String description;
    private T type;

    protected OptionList() {
    }

    protected OptionList(String value, String description, T type) {
        this.value = value;
        this.description = description;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public T getType() {
        return type;
    }

    @Override
    public String toString() {
        return value;
    }
}
