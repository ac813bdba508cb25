// Replacement for the io.codetec.persistence library: the repository of one entity class. It reads and
// writes the entity's rows through the host's Jape layer (JapeFactory.dao of the entity's instance), so the
// host's write listeners fire. A row becomes an entity by the annotations of the entity and its key: option
// fields through their type's static of(String), relations into the field of the related type or SkwEntitySet.
package io.codetec.persistence;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.EntityPrimaryKey;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.sankhya.standin.Database;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.metadata.FieldMetadata;
import io.codetec.persistence.metadata.InstanceMetadata;
import io.codetec.persistence.metadata.RelationMetadata;
import io.codetec.persistence.type.OptionList;
import io.codetec.persistence.type.SequenceType;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class CodeRepository<E extends SkwEntity<?, ?>, ID> {
    /** Entity classes whose rows are being mapped on this thread; their relations are not followed again. */
    private static final ThreadLocal<Set<Class<?>>> LOADING = ThreadLocal.withInitial(HashSet::new);

    private final Class<E> entityClass;
    private boolean postLoad;

    protected CodeRepository() {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != CodeRepository.class) {
            type = ((Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type)).getGenericSuperclass();
        }
        this.entityClass = (Class<E>) ((ParameterizedType) type).getActualTypeArguments()[0];
        InstanceMetadata.of(entityClass).register();
    }

    /** Whether the finders run postLoad(entity) on what they return; off until set. */
    public void postLoad(boolean enabled) {
        this.postLoad = enabled;
    }

    protected void postLoad(E entity) {
    }

    /** The row with this key, whatever the instance's row filter says (a key names one row of the table). */
    public E findById(ID id) {
        InstanceMetadata m = InstanceMetadata.of(entityClass);
        try {
            List<E> found = load(m, keyWhere(m), null, keyValues(m, id), false);
            if (postLoad) {
                found.forEach(this::postLoad);
            }
            return found.isEmpty() ? null : found.get(0);
        } catch (Exception e) {
            throw failure(e);
        }
    }

    public E findByIdWithTX(ID id) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            List<E> found = new ArrayList<>();
            hnd.execWithTX(() -> found.add(findById(id)));
            return found.get(0);
        } catch (Exception e) {
            throw failure(e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    public E findOne(String where, Object... params) {
        return findOneAndOrderBy(where, null, params);
    }

    public E findOneAndOrderBy(String where, String orderBy, Object... params) {
        List<E> found = findByCriteriaAndOrderBy(where, orderBy, params);
        return found.isEmpty() ? null : found.get(0);
    }

    public List<E> findByCriteria(String where, Object... params) {
        return findByCriteriaAndOrderBy(where, null, params);
    }

    public List<E> findByCriteriaAndOrderBy(String where, String orderBy, Object... params) {
        try {
            List<E> found = load(InstanceMetadata.of(entityClass), where, orderBy, params);
            if (postLoad) {
                found.forEach(this::postLoad);
            }
            return found;
        } catch (Exception e) {
            throw failure(e);
        }
    }

    /** Inserts the entity; an AUTOMATIC sequence field left empty gets max + 1 within the rest of the key. */
    public ID save(E entity) {
        InstanceMetadata m = InstanceMetadata.of(entityClass);
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            if (entity.getId() == null) {
                ((SkwEntity) entity).setId(newInstance(m.getIdClass()));
            }
            Object id = entity.getId();
            if (m.getSequenceType() == SequenceType.AUTOMATIC) {
                fillSequence(m, id);
            }
            var vo = JapeFactory.dao(m.getDataEntity()).create();
            for (FieldMetadata f : m.getFields()) {
                Object value = toDb(f.get(f.isKey() ? id : entity));
                if (value != null) {
                    vo.set(f.getName(), value);
                }
            }
            DynamicVO saved = vo.save();
            for (FieldMetadata k : m.getKeyFields()) {
                if (k.get(id) == null) {
                    k.set(id, convert(saved.getProperty(k.getName()), k.getReflectionField().getType()));
                }
            }
            return (ID) id;
        } catch (Exception e) {
            throw failure(e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    /** Writes every mapped field of the entity to its row, found by the entity's key. */
    public ID update(E entity) {
        InstanceMetadata m = InstanceMetadata.of(entityClass);
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            var vo = JapeFactory.dao(m.getDataEntity()).prepareToUpdateByPK(keyValues(m, entity.getId()));
            for (FieldMetadata f : m.getFields()) {
                if (!f.isKey()) {
                    vo.set(f.getName(), toDb(f.get(entity)));
                }
            }
            vo.update();
            return (ID) entity.getId();
        } catch (Exception e) {
            throw failure(e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    /** Sets the given columns of the instance's row with the key, and returns that row as an entity. */
    public E update(String instanceName, EntityPrimaryKey key, Map<String, Object> values) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            var vo = JapeFactory.dao(instanceName).prepareToUpdateByPK(key.getValues());
            values.forEach((name, value) -> vo.set(name, toDb(value)));
            vo.update();
        } catch (Exception e) {
            throw failure(e);
        } finally {
            JapeSession.close(hnd);
        }
        return findOne(keyWhere(InstanceMetadata.of(entityClass)), key.getValues());
    }

    /** Deletes the matching rows one by one through Jape, each after the rows of its relations marked remove = true. */
    public void deleteByCriteria(String where, Object... params) {
        InstanceMetadata m = InstanceMetadata.of(entityClass);
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            delete(m, where(m, where), params);
        } catch (Exception e) {
            throw failure(e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    private static void delete(InstanceMetadata m, String where, Object[] params) throws Exception {
        JapeWrapper dao = JapeFactory.dao(m.getDataEntity());
        for (DynamicVO row : dao.find(where, params)) {
            for (RelationMetadata r : m.getRelationships()) {
                if (r.isRemove()) {
                    StringJoiner related = new StringJoiner(" AND ");
                    List<Object> values = new ArrayList<>();
                    for (RelationField f : r.getRelationFields()) {
                        related.add(f.targetName() + " = ?");
                        values.add(row.getProperty(f.localName()));
                    }
                    delete(InstanceMetadata.of(r.getToEntity()), related.toString(), values.toArray());
                }
            }
            dao.delete(m.getKeyFields().stream().map(k -> row.getProperty(k.getName())).toArray());
        }
    }

    private static <T> List<T> load(InstanceMetadata m, String where, String orderBy, Object[] params) throws Exception {
        return load(m, where, orderBy, params, true);
    }

    private static <T> List<T> load(InstanceMetadata m, String where, String orderBy, Object[] params, boolean filtered) throws Exception {
        JapeSession.SessionHandle hnd = JapeSession.open();
        try {
            JapeWrapper dao = JapeFactory.dao(m.getDataEntity());
            String w = filtered ? where(m, where) : where;
            Collection<DynamicVO> rows = orderBy == null ? dao.find(w, params) : dao.findAndOrderBy(w, orderBy, params);
            List<T> entities = new ArrayList<>();
            for (DynamicVO row : rows) {
                entities.add((T) toEntity(m, row));
            }
            return entities;
        } finally {
            JapeSession.close(hnd);
        }
    }

    private static SkwEntity toEntity(InstanceMetadata m, DynamicVO row) throws Exception {
        Object id = newInstance(m.getIdClass());
        SkwEntity entity = (SkwEntity) newInstance(m.getEntityClass());
        for (FieldMetadata f : m.getFields()) {
            f.set(f.isKey() ? id : entity, convert(row.getProperty(f.getName()), f.getReflectionField().getType()));
        }
        entity.setId(id);
        Set<Class<?>> loading = LOADING.get();
        if (loading.add(m.getEntityClass())) {
            try {
                for (RelationMetadata r : m.getRelationships()) {
                    loadRelation(entity, r, row);
                }
            } finally {
                loading.remove(m.getEntityClass());
            }
        }
        return entity;
    }

    /** Fills the relation's field with the rows whose target columns equal this row's local columns. */
    private static void loadRelation(SkwEntity entity, RelationMetadata r, DynamicVO row) {
        if (r.getField() == null || LOADING.get().contains(r.getToEntity())) {
            return;
        }
        try {
            StringJoiner where = new StringJoiner(" AND ");
            List<Object> values = new ArrayList<>();
            for (RelationField f : r.getRelationFields()) {
                Object value = row.getProperty(f.localName());
                if (value == null) {
                    return;
                }
                where.add(f.targetName() + " = ?");
                values.add(value);
            }
            List<SkwEntity> related = load(InstanceMetadata.of(r.getToEntity()), where.toString(), null, values.toArray());
            r.getField().set(entity, r.isMany() ? new SkwEntitySet(related) : related.isEmpty() ? null : related.get(0));
        } catch (Exception e) {
            // The repositories' postLoad hooks set their relations themselves; a relation that can't be read stays empty.
            System.err.println("[codetec] relation " + r.getField().getName() + " of " + entity.getClass().getSimpleName() + " not loaded: " + e);
        }
    }

    private static String where(InstanceMetadata m, String where) {
        boolean none = where == null || where.isBlank();
        if (m.getExpression().isEmpty()) {
            return none ? "1 = 1" : where;
        }
        return none ? m.getExpression() : "(" + m.getExpression() + ") AND (" + where + ")";
    }

    private static String keyWhere(InstanceMetadata m) {
        StringJoiner where = new StringJoiner(" AND ");
        m.getKeyFields().forEach(k -> where.add(k.getName() + " = ?"));
        return where.toString();
    }

    private static Object[] keyValues(InstanceMetadata m, Object id) {
        return m.getKeyFields().stream().map(k -> toDb(k.get(id))).toArray();
    }

    private static void fillSequence(InstanceMetadata m, Object id) throws Exception {
        FieldMetadata seq = m.getKeyFields().stream().filter(k -> k.getName().equalsIgnoreCase(m.getSequenceField())).findFirst().orElse(null);
        if (seq == null || seq.get(id) != null) {
            return;
        }
        StringBuilder sql = new StringBuilder("SELECT MAX(" + seq.getName() + ") FROM " + m.getTableName());
        List<Object> values = new ArrayList<>();
        for (FieldMetadata k : m.getKeyFields()) {
            if (k != seq) {
                sql.append(values.isEmpty() ? " WHERE " : " AND ").append(k.getName()).append(" = ?");
                values.add(toDb(k.get(id)));
            }
        }
        BigDecimal max;
        try (PreparedStatement ps = Database.connection().prepareStatement(sql.toString())) {
            for (int i = 0; i < values.size(); i++) {
                ps.setObject(i + 1, values.get(i));
            }
            try (ResultSet rs = ps.executeQuery()) {
                max = rs.next() ? rs.getBigDecimal(1) : null;
            }
        }
        seq.set(id, convert(max == null ? BigDecimal.ONE : max.add(BigDecimal.ONE), seq.getReflectionField().getType()));
    }

    /** A column value as the Java type of the field it goes to. */
    private static Object convert(Object value, Class<?> type) throws Exception {
        if (value == null) {
            return null;
        }
        if (OptionList.class.isAssignableFrom(type)) {
            return type.getMethod("of", String.class).invoke(null, value.toString());
        }
        if (value instanceof Clob) {
            value = ((Clob) value).getSubString(1, (int) ((Clob) value).length());
        } else if (value instanceof Blob) {
            value = ((Blob) value).getBytes(1, (int) ((Blob) value).length());
        }
        if (type == String.class) {
            return value instanceof char[] ? new String((char[]) value) : value.toString();
        }
        if (type == char[].class) {
            return value instanceof char[] ? value : value.toString().toCharArray();
        }
        if (type == BigDecimal.class && !(value instanceof BigDecimal)) {
            return new BigDecimal(value.toString());
        }
        if (type == Timestamp.class && value instanceof java.util.Date && !(value instanceof Timestamp)) {
            return new Timestamp(((java.util.Date) value).getTime());
        }
        if (type == Timestamp.class && value instanceof LocalDateTime) {
            return Timestamp.valueOf((LocalDateTime) value);
        }
        return value;
    }

    /** A field value as it is stored: an option as its value, long text as a String. */
    private static Object toDb(Object value) {
        if (value instanceof OptionList) {
            return ((OptionList) value).getValue();
        }
        return value instanceof char[] ? new String((char[]) value) : value;
    }

    private static Object newInstance(Class<?> type) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static RuntimeException failure(Exception e) {
        return e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e.getMessage(), e);
    }
}
