// Replacement for the io.codetec.persistence library: one @Relation of an instance, and the entity field it fills
// (a field of exactly the target type, or a SkwEntitySet of it, when just one such field and relation exist).
package io.codetec.persistence.metadata;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.SkwEntitySet;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RelationMetadata {
    private final Relation relation;
    private final java.lang.reflect.Field field;

    private RelationMetadata(Relation relation, java.lang.reflect.Field field) {
        this.relation = relation;
        this.field = field;
    }

    static List<RelationMetadata> of(Class<?> entityClass, Relation[] relations) {
        List<RelationMetadata> list = new ArrayList<>();
        for (Relation r : relations) {
            long sameTarget = Arrays.stream(relations).filter(o -> o.toEntity() == r.toEntity()).count();
            List<java.lang.reflect.Field> candidates = new ArrayList<>();
            for (java.lang.reflect.Field f : entityClass.getDeclaredFields()) {
                if (targetOf(f) == r.toEntity()) {
                    candidates.add(f);
                }
            }
            java.lang.reflect.Field field = sameTarget == 1 && candidates.size() == 1 ? candidates.get(0) : null;
            if (field != null) {
                field.setAccessible(true);
            }
            list.add(new RelationMetadata(r, field));
        }
        return list;
    }

    private static Class<?> targetOf(java.lang.reflect.Field f) {
        if (f.getType() == SkwEntitySet.class && f.getGenericType() instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
        }
        return f.getType();
    }

    @SuppressWarnings("unchecked")
    public Class<? extends SkwEntity> getToEntity() {
        return (Class<? extends SkwEntity>) relation.toEntity();
    }

    public RelationField[] getRelationFields() {
        return relation.fields();
    }

    /** The entity field this relation fills, or null. */
    public java.lang.reflect.Field getField() {
        return field;
    }

    /** Whether the related rows are removed with this row. */
    public boolean isRemove() {
        return relation.remove();
    }

    public boolean isMany() {
        return field != null && field.getType() == SkwEntitySet.class;
    }
}
