// Stand-in for the ERP host: one column of an entity's key.
package br.com.sankhya.modelcore.dwfdata;

public class DynamicKeyMember {
    private final String fieldName;

    public DynamicKeyMember(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }
}
