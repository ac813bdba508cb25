package br.com.obsano.b2b.infrastructure.skw.sql.criteria.types;

import br.com.obsano.b2b.infrastructure.skw.sql.criteria.CriteriaFactoryMethod;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.SintaxeCriteria;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.utils.CriteriaUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds an IN list of quoted text values from a list or a single string. Unlike TextCriteria, the
 * values keep their case and spacing.
 */
public class TextInCriteria extends SintaxeCriteria implements CriteriaFactoryMethod {
    @Override
    public String build(String coluna, Object... valor) {
        return build(coluna, valor[0]);
    }

    public String build(String coluna, Object valor) {
        StringBuilder criteria = new StringBuilder(coluna);

        ArrayList<String> valores = refinaValor(valor);

        String delim = "";
        criteria.append(IN).append(ABREP);
        for (Object v : valores) {
            // aspas simples duplicadas para não fechar o literal SQL
            criteria.append(delim).append(ASPAS).append(String.valueOf(v).replace("'", "''")).append(ASPAS);
            delim = ",";
        }

        criteria.append(FECHAP);

        return criteria.toString();
    }

    private ArrayList<String> refinaValor(Object valor) {
        // A list is used as given; any other value is cast to String and wrapped as a one-item
        // list, so a value that is neither raises ClassCastException.
        if (CriteriaUtils.isArray(valor)) {
            return (ArrayList<String>) valor;
        }

        String v = (String) valor;
        return new ArrayList<String>(Arrays.asList(v));
    }
}
