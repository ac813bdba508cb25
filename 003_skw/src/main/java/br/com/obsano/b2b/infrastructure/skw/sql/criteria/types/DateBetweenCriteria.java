/*
 * Builds a day-level date range condition. The column is turned into year-month-day text, with
 * TO_CHAR on Oracle and CONVERT style 112 otherwise, and compared as a quoted string using
 * BETWEEN, >= or <=.
 */
package br.com.obsano.b2b.infrastructure.skw.sql.criteria.types;

import br.com.obsano.b2b.domain.portal.tabela.contexto.FiltroRange;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.CriteriaFactoryMethod;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.SintaxeCriteria;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.utils.CriteriaUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sankhya.util.TimeUtils;

import java.sql.Timestamp;

public class DateBetweenCriteria extends SintaxeCriteria implements CriteriaFactoryMethod {
    @Override
    public String build(String coluna, Object... valor) {
        // Only the first value is used, and it must be present.
        return build(coluna, valor[0]);
    }

    public String build(String coluna, Object valor) {
        StringBuilder criteria = new StringBuilder();
        ObjectMapper objectMapper = new ObjectMapper();
        // The Jackson conversion lets the value arrive as a FiltroRange or as a map with de and
        // ate entries.
        FiltroRange range = objectMapper.convertValue(valor, FiltroRange.class);

        // When both ends are set the operator is BETWEEN; when only de is set it is >=; otherwise
        // it is <= on ate.
        Boolean isIntervalo = range.getDe() != null && range.getAte() != null;

        if (CriteriaUtils.isOracleDb()) {
            criteria.append( "TO_CHAR(").append(coluna).append(",'YYYYmmdd')")
                    .append(isIntervalo ? BETWEEN : range.getDe() != null ? " >= " : "<= ");
        } else {
            criteria.append( "CONVERT(" ).append("NVARCHAR(10),").append(coluna).append( ", 112)  ")
                    .append(isIntervalo ? BETWEEN : range.getDe() != null ? " >= " : "<= ");
        }

        if (isIntervalo) {
            Timestamp v1 =  TimeUtils.buildTimestamp((String) range.getDe());
            Timestamp v2 = isIntervalo ? TimeUtils.buildTimestamp((String) range.getAte()) : null;
            // Each bound is parsed by TimeUtils and reformatted, so a full range yields
            // TO_CHAR(col,'YYYYmmdd') BETWEEN 'd1' AND 'd2', where d1 and d2 are the formatted
            // bounds.
            criteria.append(ASPAS).append(TimeUtils.formataYYYYMMDD(v1 == null ? v2 : v1)).append(ASPAS);
            criteria.append(AND).append(ASPAS).append(TimeUtils.formataYYYYMMDD(v2)).append(ASPAS);
        } else if (range.getDe() != null) {
            Timestamp v =  TimeUtils.buildTimestamp((String) range.getDe());
            criteria.append(ASPAS).append(TimeUtils.formataYYYYMMDD(v)).append(ASPAS);
        } else {
            Timestamp v =  TimeUtils.buildTimestamp((String) range.getAte());
            criteria.append(ASPAS).append(TimeUtils.formataYYYYMMDD(v)).append(ASPAS);
        }

        return criteria.toString();
    }
}
