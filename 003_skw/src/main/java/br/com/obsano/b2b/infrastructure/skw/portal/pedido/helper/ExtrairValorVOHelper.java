/*
 * Reads one named field from a DynamicVO as a Java value picked by a SQL type code, so callers can
 * fetch any column the same way. The String overload turns a field type name into its
 * java.sql.Types code and passes it to the int overload, where every read error is printed and
 * rethrown unchecked.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.helper;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.util.FieldType;

import com.sankhya.util.TimeUtils;

import java.sql.Timestamp;
import java.sql.Types;

public class ExtrairValorVOHelper {

    /**
     * The name is converted with FieldType.getType(...).getSqlType() outside any try block, so a
     * failed lookup here reaches the caller unwrapped.
     */
    public static Object extrairtValor(String type, DynamicVO vo, String nomeCampo){
        return extrairtValor(FieldType.getType(type).getSqlType(), vo, nomeCampo);
    }

    public static Object extrairtValor(int type, DynamicVO vo, String nomeCampo){
        try{
            Object fieldValue = null;

            // These codes are read as BigDecimal. Unknown codes fall through to asString, and BLOB
            // yields null.
            if (Types.INTEGER == type || Types.FLOAT == type || Types.DECIMAL == type || Types.DOUBLE == type
                    || Types.BIGINT == type || Types.NUMERIC == type || Types.TINYINT == type || Types.SMALLINT == type) {
                fieldValue = vo.asBigDecimal(nomeCampo);
            } else if (Types.CHAR == type || Types.VARCHAR == type || Types.NVARCHAR == type) {
                fieldValue = vo.asString(nomeCampo);
            } else if (Types.CLOB == type || Types.NCLOB == type) {
                fieldValue = vo.asClob(nomeCampo);
            } else if (Types.DATE == type || Types.TIMESTAMP == type) {
                try{
                    // A date-only OnlyDate value becomes a plain Timestamp with the same
                    // milliseconds. Any other value fails the cast, and the catch reads the field
                    // again and returns it unchanged.
                    TimeUtils.OnlyDate onlyDate = (TimeUtils.OnlyDate) vo.asTimestamp(nomeCampo);
                    Timestamp date = onlyDate != null ? new Timestamp(onlyDate.getTime()) : null;
                    fieldValue = date;
                }catch (Exception ignored){
                    fieldValue = vo.asTimestamp(nomeCampo);
                }

            } else {
                if (Types.BLOB != type) {
                    fieldValue = vo.asString(nomeCampo);
                }
            }

            return fieldValue;
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

}
