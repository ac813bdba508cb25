// Stand-in for the ERP host: a row of an entity, as typed getters over its column values
// (property names are the column names, looked up without regard to case).
package br.com.sankhya.jape.vo;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;

public interface DynamicVO extends EntityVO {
    Object getPrimaryKey();

    Object getProperty(String name);

    void setProperty(String name, Object value);

    String asString(String name);

    BigDecimal asBigDecimal(String name);

    BigDecimal asBigDecimalOrZero(String name);

    boolean asBoolean(String name);

    Timestamp asTimestamp(String name);

    char[] asClob(String name);

    byte[] asBlob(String name);

    DynamicVO asDymamicVO(String entityName);

    Collection<DynamicVO> asCollection(String entityName);
}
