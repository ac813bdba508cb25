// Replacement for the io.codetec.persistence library: the data types of fields, with the Java class that holds each.
package io.codetec.persistence.type;

import java.math.BigDecimal;
import java.sql.Timestamp;

public enum DataType {
    TEXTO(String.class),
    TEXTO_LONGO(char[].class),
    INTEIRO(BigDecimal.class),
    DECIMAL(BigDecimal.class),
    DATA(Timestamp.class),
    DATA_HORA(Timestamp.class),
    HORA(BigDecimal.class),
    BINARIO(byte[].class);

    private final Class<?> classOfType;

    DataType(Class<?> classOfType) {
        this.classOfType = classOfType;
    }

    public Class<?> getClassOfType() {
        return classOfType;
    }
}
