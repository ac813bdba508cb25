// Stand-in for the ERP host: one persistent field of an entity (its column), with its raw type
// (0 number, 1 text, 2 date, 3 binary, 4 long text).
package br.com.sankhya.jape.dao;

public class EntityPropertyDescriptor {
    private final String name;
    private final int type;

    public EntityPropertyDescriptor(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public EntityPropertyDescriptor getField() {
        return this;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return name;
    }
}
