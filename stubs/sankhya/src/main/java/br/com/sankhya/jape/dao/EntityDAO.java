// Stand-in for the ERP host: the data access of one entity - its metadata, its persistent fields
// (from the table's columns) and the typing of field values.
package br.com.sankhya.jape.dao;

import br.com.sankhya.jape.metadata.EntityMetaData;
import br.com.sankhya.standin.Database;
import br.com.sankhya.standin.Jape;

import java.sql.Types;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class EntityDAO {
    private final EntityMetaData entity;

    public EntityDAO(EntityMetaData entity) {
        this.entity = entity;
    }

    public EntityMetaData getEntity() {
        return entity;
    }

    /** The SQL side of the DAO: the DAO itself. */
    public EntityDAO getSQLProvider() {
        return this;
    }

    public Map<String, EntityPropertyDescriptor> getPersistentFieldsByName() {
        Map<String, EntityPropertyDescriptor> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> c : Database.columns(entity.getTable()).entrySet()) {
            fields.put(c.getKey(), new EntityPropertyDescriptor(c.getKey(), rawType(c.getValue())));
        }
        return fields;
    }

    /** The text value typed as the field's column (number, date or text). */
    public Object getFieldTypedValue(String value, String fieldName) {
        Integer type = Database.columns(entity.getTable()).get(fieldName.toUpperCase(Locale.ROOT));
        int raw = type == null ? 1 : rawType(type);
        return raw == 0 ? Jape.toBigDecimal(value) : raw == 2 ? Jape.toTimestamp(value) : value;
    }

    static int rawType(int sqlType) {
        switch (sqlType) {
            case Types.NUMERIC: case Types.DECIMAL: case Types.INTEGER: case Types.BIGINT: case Types.SMALLINT:
            case Types.TINYINT: case Types.DOUBLE: case Types.FLOAT: case Types.REAL:
                return 0;
            case Types.DATE: case Types.TIMESTAMP: case Types.TIME:
                return 2;
            case Types.BLOB: case Types.VARBINARY: case Types.BINARY: case Types.LONGVARBINARY:
                return 3;
            case Types.CLOB: case Types.NCLOB: case Types.LONGVARCHAR:
                return 4;
            default:
                return 1;
        }
    }
}
