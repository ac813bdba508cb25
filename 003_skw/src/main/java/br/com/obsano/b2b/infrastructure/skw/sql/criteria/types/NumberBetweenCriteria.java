package br.com.obsano.b2b.infrastructure.skw.sql.criteria.types;

import br.com.obsano.b2b.domain.portal.tabela.contexto.FiltroRange;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.CriteriaFactoryMethod;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.SintaxeCriteria;

import java.math.BigDecimal;

/**
 * Builds a numeric range condition from a FiltroRange whose bounds must already be BigDecimal
 * values, because they are cast, not converted.
 */
public class NumberBetweenCriteria extends SintaxeCriteria implements CriteriaFactoryMethod {
    @Override
    public String build(String coluna, Object... valor) {
        return build(coluna, valor[0]);
    }

    public String build(String coluna, Object valor) {
        StringBuilder criteria = new StringBuilder();

        // Unlike the date range builder, this one casts the value directly, so a map here raises
        // ClassCastException.
        FiltroRange range = (FiltroRange) valor;

        Boolean isIntervalo = range.getDe() != null && range.getAte() != null;

        BigDecimal v1 = range.getDe() != null ? (BigDecimal) range.getDe() : null;
        BigDecimal v2 = range.getAte() != null ? (BigDecimal) range.getAte() : null;

        // With de=10 and ate=20 this gives "col BETWEEN 10 AND 20"; with only de=10 it gives "col
        // >= 10"; with only ate=20 it gives "col <= 20".
        criteria.append(coluna)
                .append(isIntervalo ? BETWEEN : v1 != null ? " >= " : " <= " )
                .append(v1 == null ? v2 : v1);

        if (isIntervalo) {
            criteria.append(AND).append(v2);
        }

        return criteria.toString();
    }
}
