/*
 * Contract for assembling a native SQL query step by step from a base class or table, fields,
 * criteria, joins, subqueries, ordering and paging. The finished text is read with getConsulta or
 * run with execute.
 */
package br.com.obsano.b2b.infrastructure.skw.sql;

import br.com.obsano.b2b.infrastructure.skw.sql.exceptions.InformacaoFinderNativeSQLException;
import br.com.obsano.b2b.infrastructure.skw.sql.model.ResultSql;

import java.util.List;

public interface FinderNativeSQLBuilder {

    void setBaseClass(Class baseClass) throws InformacaoFinderNativeSQLException;

    void setResource(String resource);

    void setTabela(String tabela) throws InformacaoFinderNativeSQLException;

    void setFields(String fields);

    void addPaginacao(int pagina, int tamanho);

    void addOrdenacao(String ordenacao);

    void addCriteria(String criteria);

    void addSubConsultas(String... subConsultas);

    void addTabelasSubConsultas(String... tabelas);

    void addColunasSubConsultas(String... colunas) throws InformacaoFinderNativeSQLException;

    void addLigacoes(String ligacoes);

    String getConsulta();

    /**
     * Returns the rows as ResultSql objects, and any failure surfaces as a checked Exception.
     */
    List<ResultSql> execute() throws Exception;

    void addColunasLigacoes(String colunas);
}
