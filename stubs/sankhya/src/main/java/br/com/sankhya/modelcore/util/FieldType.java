// Stand-in for the ERP host's data dictionary field types: each type code with its java.sql.Types
// code, an internal type number (3 = text LOB, 4 = binary LOB, loaded lazily) and a default size.
package br.com.sankhya.modelcore.util;

import java.sql.Types;

public enum FieldType {
    BLOB("B", Types.BLOB, 4, 0),
    CLOB("C", Types.CLOB, 3, 0),
    INTEGER("I", Types.INTEGER, 1, 22),
    FLOAT("F", Types.FLOAT, 2, 22),
    STRING("S", Types.VARCHAR, 0, 4000),
    DATE("D", Types.TIMESTAMP, 5, 22),
    TIME("T", Types.INTEGER, 6, 22),
    DATETIME("H", Types.TIMESTAMP, 7, 22);

    private final String code;
    private final int sqlType;
    private final int rawType;
    private final int size;

    FieldType(String code, int sqlType, int rawType, int size) {
        this.code = code;
        this.sqlType = sqlType;
        this.rawType = rawType;
        this.size = size;
    }

    /** The type of a code (case and blanks ignored); null when unknown. */
    public static FieldType getType(String code) {
        for (FieldType t : values()) {
            if (code != null && t.code.equalsIgnoreCase(code.trim())) {
                return t;
            }
        }
        return null;
    }

    public int getSqlType() {
        return sqlType;
    }

    public int getRawType() {
        return rawType;
    }

    public int getSize() {
        return size;
    }
}
