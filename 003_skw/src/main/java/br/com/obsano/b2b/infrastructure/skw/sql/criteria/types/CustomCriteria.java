/*
 * Fills each ? in a hand-written condition with a SQL literal, left to right, one value per
 * placeholder.
 */
package br.com.obsano.b2b.infrastructure.skw.sql.criteria.types;

import br.com.obsano.b2b.infrastructure.skw.sql.criteria.CriteriaFactoryMethod;

public class CustomCriteria implements CriteriaFactoryMethod {
    @Override
    public String build(String condicao, Object... valor) {
        // A null array means no binding at all, and the condition is returned unchanged.
        if (valor == null) {
            return condicao;
        }

        int inicio = 0;
        for (Object param : valor) {
            //TODO aqui monta o where para resolver caso tenha bind
            int index = condicao.indexOf("?", inicio);
            if (-1 != index) {
                String literal = literal(condicao, index, param);
                condicao = condicao.substring(0, index) + literal + condicao.substring(index + 1);
                // The search resumes after the inserted literal, so a ? inside an earlier value is
                // never replaced. Values beyond the last placeholder are dropped.
                inicio = index + literal.length();
            }
        }

        return condicao;
    }

    private String literal(String condicao, int index, Object param) {
        if (param == null) {
            return "null";
        }

        String texto = String.valueOf(param);
        if (param instanceof Number) {
            return new java.math.BigDecimal(texto).toString();
        }

        // aspas simples duplicadas para não fechar o literal SQL
        texto = texto.replace("'", "''");

        int aspas = 0;
        for (int i = 0; i < index; i++) {
            if (condicao.charAt(i) == '\'') {
                aspas++;
            }
        }

        // An odd quote count before the placeholder means it already sits inside a literal, so the
        // text goes in bare. For example, "A = ? AND B LIKE '%?%'" with 5 and x gives "A = 5 AND B
        // LIKE '%x%'".
        return aspas % 2 == 1 ? texto : "'" + texto + "'";
    }
}
