package br.com.obsano.b2b.infrastructure.skw.sql.criteria.types;

import br.com.obsano.b2b.infrastructure.skw.sql.criteria.CriteriaFactoryMethod;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.SintaxeCriteria;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Builds an IN list of numbers from an ArrayList, re-parsing each element through BigDecimal so
 * that only numeric text reaches the SQL.
 */
public class NumberInCriteria extends SintaxeCriteria implements CriteriaFactoryMethod {
    @Override
    public String build(String coluna, Object... valor) {
        return build(coluna, valor[0]);
    }

    public String build(String coluna, Object valor) {
        StringBuilder criteria = new StringBuilder(coluna);

        criteria.append(IN).append(ABREP);

        ArrayList<BigDecimal> valores = (ArrayList<BigDecimal>) valor;

        // The delimiter starts empty and becomes a comma after the first item, so [1, 2] gives col
        // IN ( 1,2 ), apart from padding spaces. An empty list leaves nothing between the
        // parentheses.
        String delim = "";
        for (Object v : valores) {
            criteria.append(delim).append(new BigDecimal(String.valueOf(v)));
            delim = ",";
        }

        criteria.append( FECHAP);

        return criteria.toString();
    }
}
