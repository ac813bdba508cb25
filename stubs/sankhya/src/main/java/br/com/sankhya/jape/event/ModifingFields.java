// Stand-in for the ERP host: the fields an update changes, column name -> {old value, new value}.
package br.com.sankhya.jape.event;

import java.util.LinkedHashMap;
import java.util.Locale;

public class ModifingFields extends LinkedHashMap<String, Object[]> {
    public boolean isModifing(String field) {
        return containsKey(field.toUpperCase(Locale.ROOT));
    }

    public Object getOldValue(String field) {
        Object[] v = get(field.toUpperCase(Locale.ROOT));
        return v == null ? null : v[0];
    }
}
