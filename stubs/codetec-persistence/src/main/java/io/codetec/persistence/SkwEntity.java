// Replacement for the io.codetec.persistence library: base of the entities. An entity holds its key (an SkwIdentifier)
// and the fields its annotations map to columns; CodeRepository fills it from its row. toAggregate is each entity's own.
package io.codetec.persistence;

import io.codetec.persistence.metadata.FieldMetadata;
import io.codetec.persistence.metadata.InstanceMetadata;

import java.util.List;

public abstract class SkwEntity<ID, A> {
    private final Class<?> idClass;
    private ID id;

    protected SkwEntity() {
        this.idClass = InstanceMetadata.of(getClass()).getIdClass();
    }

    protected SkwEntity(ID id) {
        this();
        this.id = id;
    }

    public ID getId() {
        return id;
    }

    public void setId(ID id) {
        this.id = id;
    }

    /** The domain aggregate of this entity; each entity writes its own. */
    public abstract <T> T toAggregate();

    public InstanceMetadata getInstance() {
        return InstanceMetadata.of(getClass());
    }

    /** The mapped fields of the key and then of the entity. */
    public List<FieldMetadata> getFieldsMetadata() {
        return getInstance().getFields();
    }

    public boolean isNative() {
        return getInstance().isNative();
    }
}
