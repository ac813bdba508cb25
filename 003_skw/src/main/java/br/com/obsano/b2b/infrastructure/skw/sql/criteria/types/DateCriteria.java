package br.com.obsano.b2b.infrastructure.skw.sql.criteria.types;

import br.com.obsano.b2b.infrastructure.skw.sql.criteria.CriteriaFactoryMethod;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.SintaxeCriteria;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.utils.CriteriaUtils;

import com.sankhya.util.TimeUtils;

import java.sql.Timestamp;

/**
 * Builds an equality test on the day part of a date column, comparing its year-month-day text with
 * the formatted value. A value that CriteriaUtils treats as an array goes to DateBetweenCriteria
 * instead.
 */
public class DateCriteria extends SintaxeCriteria implements CriteriaFactoryMethod {
    @Override
    public String build(String coluna, Object... valor) {
        return build(coluna, valor[0]);
    }

    public String build(String coluna, Object valor) {

        if (CriteriaUtils.isArray(valor)) {
            // The whole value is handed over unchanged, so the range builder does its own
            // conversion.
            return new DateBetweenCriteria().build(coluna, valor);
        }

        StringBuilder criteria = new StringBuilder();
        // The text that TimeUtils parses comes from the value's toString.
        Timestamp v = TimeUtils.buildTimestamp(valor.toString());

        if (CriteriaUtils.isOracleDb()) {
            criteria.append( "TO_CHAR(").append(coluna).append(",'YYYYmmdd')").append(" = ");
        } else {
            criteria.append( "CONVERT(" ).append("NVARCHAR(10),").append(coluna).append( ", 112) = " );
        }

        // On Oracle the result has the shape TO_CHAR(col,'YYYYmmdd') = 'd', where d is the
        // formatted day.
        criteria.append(ASPAS).append(TimeUtils.formataYYYYMMDD(v)).append(ASPAS);

        return criteria.toString();
    }
}
