// Replacement for the io.codetec.persistence library: what the annotations of an entity class say: its instance names,
// table, key class, mapped fields (key fields first), relations and sequence. Read once per class.
package io.codetec.persistence.metadata;

import br.com.sankhya.standin.Database;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Instances;
import io.codetec.persistence.annotation.NativeInstance;
import io.codetec.persistence.annotation.NativeInstances;
import io.codetec.persistence.annotation.NativeTable;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.SequenceType;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class InstanceMetadata {
    private static final Map<Class<?>, InstanceMetadata> CACHE = new ConcurrentHashMap<>();

    private final Class<?> entityClass;
    private final Class<?> idClass;
    private final List<String> names = new ArrayList<>();
    private final String dataEntity;
    private final String expression;
    private final boolean nativeInstance;
    private final String tableName;
    private final SequenceType sequenceType;
    private final String sequenceField;
    private final List<FieldMetadata> fields = new ArrayList<>();
    private final List<RelationMetadata> relationships;

    private InstanceMetadata(Class<?> entityClass) {
        this.entityClass = entityClass;
        this.idClass = (Class<?>) ((ParameterizedType) entityClass.getGenericSuperclass()).getActualTypeArguments()[0];
        NativeInstances nativeInstances = entityClass.getAnnotation(NativeInstances.class);
        NativeInstance nativeAnnotation = nativeInstances != null ? nativeInstances.nativeInstance() : entityClass.getAnnotation(NativeInstance.class);
        Instances instancesAnnotation = entityClass.getAnnotation(Instances.class);
        Instance instanceAnnotation = entityClass.getAnnotation(Instance.class);
        List<Instance> instances = instancesAnnotation != null ? Arrays.asList(instancesAnnotation.instances())
                : instanceAnnotation != null ? List.of(instanceAnnotation)
                : nativeInstances != null ? Arrays.asList(nativeInstances.instances()) : List.of();
        if (nativeAnnotation != null) {
            names.add(nativeAnnotation.name());
        }
        instances.forEach(i -> names.add(i.name()));
        this.nativeInstance = nativeAnnotation != null;
        // A native entity that names a data dictionary entity is read through that entity.
        this.dataEntity = nativeInstance && !nativeAnnotation.ddName().isEmpty() ? nativeAnnotation.ddName() : getName();
        Instance first = nativeInstance || instances.isEmpty() ? null : instances.get(0);
        this.expression = first == null ? "" : first.expression().replace(first.name() + ".", "");
        Table table = entityClass.getAnnotation(Table.class);
        NativeTable nativeTable = entityClass.getAnnotation(NativeTable.class);
        this.tableName = table != null ? table.name() : nativeTable != null ? nativeTable.name() : null;
        this.sequenceType = table != null ? table.sequenceType() : SequenceType.MANUAL;
        this.sequenceField = table != null ? table.sequenceField() : "";
        fields.addAll(FieldMetadata.of(idClass, true));
        fields.addAll(FieldMetadata.of(entityClass, false));
        this.relationships = RelationMetadata.of(entityClass, instances.isEmpty() ? new Relation[0] : instances.get(0).relationships());
    }

    public static InstanceMetadata of(Class<?> entityClass) {
        InstanceMetadata metadata = CACHE.get(entityClass);
        if (metadata == null) {
            metadata = new InstanceMetadata(entityClass);
            CACHE.put(entityClass, metadata);
        }
        return metadata;
    }

    /** Registers every instance name of the entity with the host as entity name -> table. */
    public void register() {
        if (tableName != null) {
            names.forEach(n -> Database.registerEntity(n, tableName));
        }
    }

    /** The first instance name (the native one for a native entity). */
    public String getName() {
        return names.isEmpty() ? entityClass.getSimpleName() : names.get(0);
    }

    /** The Jape entity that rows are read and written through. */
    public String getDataEntity() {
        return dataEntity;
    }

    /** Row filter of the first instance, with bare column names; empty when none. */
    public String getExpression() {
        return expression;
    }

    public boolean isNative() {
        return nativeInstance;
    }

    public String getTableName() {
        return tableName;
    }

    public SequenceType getSequenceType() {
        return sequenceType;
    }

    public String getSequenceField() {
        return sequenceField;
    }

    public Class<?> getEntityClass() {
        return entityClass;
    }

    public Class<?> getIdClass() {
        return idClass;
    }

    public List<FieldMetadata> getFields() {
        return fields;
    }

    public List<FieldMetadata> getKeyFields() {
        return fields.stream().filter(FieldMetadata::isKey).collect(Collectors.toList());
    }

    public List<RelationMetadata> getRelationships() {
        return relationships;
    }
}
