// Replacement for the io.codetec.persistence library: one mapped field (@Field or @NativeField) of an entity or of its key,
// with its column name and the reflected Java field that holds its value.
package io.codetec.persistence.metadata;

import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.NativeField;
import io.codetec.persistence.annotation.PkField;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class FieldMetadata {
    private final String name;
    private final java.lang.reflect.Field reflectionField;
    private final boolean key;

    private FieldMetadata(String name, java.lang.reflect.Field reflectionField, boolean key) {
        this.name = name;
        this.reflectionField = reflectionField;
        this.key = key;
    }

    /** The mapped fields declared on a class; for a key class, in @PkField order. */
    public static List<FieldMetadata> of(Class<?> type, boolean key) {
        List<FieldMetadata> fields = new ArrayList<>();
        for (java.lang.reflect.Field f : type.getDeclaredFields()) {
            Field field = f.getAnnotation(Field.class);
            NativeField nativeField = f.getAnnotation(NativeField.class);
            if ((field != null || nativeField != null) && !Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                fields.add(new FieldMetadata(field != null ? field.name() : nativeField.name(), f, key));
            }
        }
        if (key) {
            fields.sort(Comparator.comparingInt(m -> {
                PkField pk = m.reflectionField.getAnnotation(PkField.class);
                return pk == null ? Integer.MAX_VALUE : pk.order();
            }));
        }
        return fields;
    }

    /** The column name. */
    public String getName() {
        return name;
    }

    public java.lang.reflect.Field getReflectionField() {
        return reflectionField;
    }

    /** True for a field of the key class. */
    public boolean isKey() {
        return key;
    }

    public Object get(Object owner) {
        try {
            return reflectionField.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(Object owner, Object value) {
        try {
            reflectionField.set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
