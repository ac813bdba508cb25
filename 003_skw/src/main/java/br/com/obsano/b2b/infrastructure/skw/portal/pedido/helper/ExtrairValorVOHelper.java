package br.com.obsano.b2b.infrastructure.skw.portal.pedido.helper;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.util.FieldType;

import com.sankhya.util.TimeUtils;

import java.sql.Timestamp;

public class ExtrairValorVOHelper {

    /**
     * Resolves the type name through FieldType and delegates to the int overload, so both
     * overloads map types the same way.
     */
    public static Object extrairtValor(String type, DynamicVO vo, String nomeCampo){
        return extrairtValor(FieldType.getType(type).getSqlType(), vo, nomeCampo);
    }

    public static Object extrairtValor(int type, DynamicVO vo, String nomeCampo){
        try{
            Object fieldValue = null;

            // These codes are read as BigDecimal. Unknown codes fall through to asString, and 2004
            // yields null.
            if (4 == type || 6 == type || 3 == type || 8 == type
                    || -5 == type || 2 == type || -6 == type || 5 == type) {
                fieldValue = vo.asBigDecimal(nomeCampo);
            } else if (1 == type || 12 == type || -9 == type) {
                fieldValue = vo.asString(nomeCampo);
            } else if (2005 == type || 2011 == type) {
                fieldValue = vo.asClob(nomeCampo);
            } else if (91 == type || 93 == type) {
                try{
                    // A value that is not an OnlyDate makes this cast throw. The catch below then
                    // re-reads it as a plain Timestamp.
                    TimeUtils.OnlyDate onlyDate = (TimeUtils.OnlyDate) vo.asTimestamp(nomeCampo);
                    // Copies the millis into a plain Timestamp; null stays null.
                    Timestamp date = onlyDate != null ? new Timestamp(onlyDate.getTime()) : null;
                    fieldValue = date;
                }catch (Exception ignored){
                    fieldValue = vo.asTimestamp(nomeCampo);
                }

            } else {
                if (2004 != type) {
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
