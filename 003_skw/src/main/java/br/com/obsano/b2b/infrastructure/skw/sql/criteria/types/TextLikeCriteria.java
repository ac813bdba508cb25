package br.com.obsano.b2b.infrastructure.skw.sql.criteria.types;

import br.com.obsano.b2b.infrastructure.skw.sql.criteria.CriteriaFactoryMethod;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.SintaxeCriteria;

/**
 * Builds a case-insensitive contains search with LIKE, wrapping the value in % on both sides.
 */
public class TextLikeCriteria extends SintaxeCriteria implements CriteriaFactoryMethod {
    @Override
    public String build(String coluna, Object... valor) {
        return build(coluna, valor[0]);
    }

    public String build(String coluna, Object valor) {
        StringBuilder criteria = new StringBuilder();

        String v = refinaValor(valor);

        criteria.append(UPPER).append(ABREP).append(coluna).append(FECHAP)
                .append(LIKE)
                .append(ABREP).append(ASPAS).append(MULTI_CARAC).append(v).append(MULTI_CARAC).append(ASPAS).append(FECHAP);

        return criteria.toString();
    }

    private String refinaValor(Object valor) {
        // aspas simples duplicadas para não fechar o literal SQL
        String v = ((String) valor).toUpperCase().replace(" ", MULTI_CARAC).replace("'", "''");
        return  v;
    }
}
