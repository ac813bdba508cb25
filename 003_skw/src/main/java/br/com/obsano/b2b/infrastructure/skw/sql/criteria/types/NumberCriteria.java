package br.com.obsano.b2b.infrastructure.skw.sql.criteria.types;

import br.com.obsano.b2b.infrastructure.skw.sql.criteria.CriteriaFactoryMethod;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.utils.CriteriaUtils;

import java.math.BigDecimal;

/**
 * Builds col = n for a single number, or hands a list to NumberInCriteria.
 */
public class NumberCriteria implements CriteriaFactoryMethod {
    @Override
    public String build(String coluna, Object... valor) {
        // Only the first argument is used.
        return build(coluna, valor[0]);
    }

    public String build(String coluna, Object valor) {

        if (CriteriaUtils.isArray(valor)) {
            return new NumberInCriteria().build(coluna, valor);
        }

        StringBuilder criteria = new StringBuilder();
        // Going through BigDecimal rejects non-numeric text with NumberFormatException; for
        // example, 7 gives "col = 7".
        criteria.append(coluna).append(" = ").append(new BigDecimal(String.valueOf(valor)));
        return criteria.toString();
    }
}
