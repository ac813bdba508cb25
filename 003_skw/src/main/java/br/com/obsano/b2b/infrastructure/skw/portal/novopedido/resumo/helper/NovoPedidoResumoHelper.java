/*
 * Reads the values of configured summary fields out of an order header record and pairs each value
 * with its display settings. Both build methods walk a set of field configurations and turn each
 * field's type into a java.sql.Types code through FieldType. They pass that code and the field
 * name to extrairtValor, which picks the matching DynamicVO accessor. build works from the
 * persisted entities of an order setup, while buildOnlyNumeros works from domain objects and
 * filters by type code. Results go into a HashSet, so order is not kept and equal values collapse.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.helper;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.util.FieldType;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumo;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumoValor;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import com.sankhya.util.TimeUtils;

import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashSet;
import java.util.Set;

public class NovoPedidoResumoHelper {

    public static Set<NovoPedidoResumoValor> build(DynamicVO notaVO, NovoPedidoSkwEntity configuracao) {
        Set<NovoPedidoResumoValor> resumo = new HashSet<>();

        // Each entity needs its field record attached, as the repository's postLoad does; a null
        // getCampoSkw here throws NullPointerException.
        for (var resumoSkwEntity : configuracao.getCamposResumo().getList()) {
            Object valor = extrairtValor(
                FieldType.getType(resumoSkwEntity.getCampoSkw().getTipoCampo()).getSqlType(),
                notaVO,
                resumoSkwEntity.getCampoSkw().getNome()
            );

            resumo.add(
                NovoPedidoResumoValor.with(
                    resumoSkwEntity.getId().toIdentifier(),
                    resumoSkwEntity.getDescricao(),
                    resumoSkwEntity.getMascara() != null ? resumoSkwEntity.getMascara().getType() : null,
                    valor,
                    resumoSkwEntity.getGrupo(),
                    resumoSkwEntity.getOrdem()
                )
            );
        }

        return resumo;
    }

    public static Set<NovoPedidoResumoValor> buildOnlyNumeros(DynamicVO notaVO, Set<NovoPedidoResumo> configuracao) {
        Set<NovoPedidoResumoValor> resumo = new HashSet<>();

        for (var resumoSkwEntity : configuracao) {
            var type = FieldType.getType(resumoSkwEntity.getTipoCampo()).getSqlType();

            // apenas campos numéricos
            if (!"4-6-2".contains(String.valueOf(type))) {
                continue;
            }

            Object valor = extrairtValor(type, notaVO, resumoSkwEntity.getNomeCampo());

            resumo.add(
                NovoPedidoResumoValor.with(
                    resumoSkwEntity.getId(),
                    resumoSkwEntity.getDescricao(),
                    resumoSkwEntity.getMascara() != null ? resumoSkwEntity.getMascara() : null,
                    valor,
                    resumoSkwEntity.getGrupo(),
                    resumoSkwEntity.getOrdem()
                )
            );
        }

        return resumo;
    }

    /**
     * Numbers come back as BigDecimal, text as String, CLOBs through asClob, dates and timestamps
     * as Timestamp, BLOBs as null and any other type as String. Any failure is printed and
     * rethrown unchecked, which stops the whole build.
     */
    private static Object extrairtValor(int type, DynamicVO vo, String nomeCampo) {
        try {
            Object fieldValue = null;
            if (
                Types.INTEGER == type ||
                    Types.FLOAT == type ||
                    Types.DECIMAL == type ||
                    Types.DOUBLE == type ||
                    Types.BIGINT == type ||
                    Types.NUMERIC == type ||
                    Types.TINYINT == type ||
                    Types.SMALLINT == type
            ) {
                fieldValue = vo.asBigDecimal(nomeCampo);
            } else if (
                Types.CHAR == type ||
                    Types.VARCHAR == type ||
                    Types.NVARCHAR == type
            ) {
                fieldValue = vo.asString(nomeCampo);
            } else if (
                Types.CLOB == type ||
                    Types.NCLOB == type
            ) {
                fieldValue = vo.asClob(nomeCampo);
            } else if (
                Types.DATE == type ||
                    Types.TIMESTAMP == type
            ) {
                try {
                    // When the value is an OnlyDate, it is copied into a plain Timestamp with the
                    // same milliseconds; otherwise the cast throws and the catch reads the value
                    // again unchanged.
                    TimeUtils.OnlyDate onlyDate = (TimeUtils.OnlyDate) (Object) vo.asTimestamp(nomeCampo);
                    Timestamp date = onlyDate != null ? new Timestamp(onlyDate.getTime()) : null;
                    fieldValue = date;
                } catch (Exception e) {
                    fieldValue = vo.asTimestamp(nomeCampo);
                }
            } else if (Types.BLOB != type) {
                fieldValue = vo.asString(nomeCampo);
            }

            return fieldValue;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

}
