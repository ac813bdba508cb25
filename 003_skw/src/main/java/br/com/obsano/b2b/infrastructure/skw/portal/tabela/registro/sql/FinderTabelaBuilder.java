/*
 * Builds a native SQL query from a script template read from the classpath, runs it and returns
 * each row as a ResultSql map. The template's placeholders are filled through CriteriaUtils with
 * the table, fields, criteria, paging, links, sort and subqueries. Callers first store the pieces
 * with the setters and add methods, then call execute, which validates and normalizes that state
 * before building anything. The statement and result set live in fields, so getConsulta shows the
 * text of the most recently built query, and the finally block closes what the last run opened.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.sql;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.infrastructure.skw.sql.FinderNativeSQLBuilder;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.utils.CriteriaUtils;
import br.com.obsano.b2b.infrastructure.skw.sql.exceptions.InformacaoFinderNativeSQLException;
import br.com.obsano.b2b.infrastructure.skw.sql.model.ResultSql;
import br.com.obsano.b2b.infrastructure.skw.utils.DbUtils;
import br.com.obsano.b2b.infrastructure.skw.utils.ResourceUtil;

import com.sankhya.util.JdbcUtils;
import com.sankhya.util.StringUtils;

import java.io.InputStream;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class FinderTabelaBuilder implements FinderNativeSQLBuilder {

    private static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * Used when no criteria is given, so the criteria placeholder always receives a condition that
     * holds for every row.
     */
    private static final String DEFAULT_CRITERIA = " 1 = 1 ";

    private NativeSql sql = null;
    private ResultSet rs = null;

    private String tabela;
    private String resource;

    private String fields;
    private String criteria;
    private String ordenacao;
    private String subConsulta;
    private String ligacoes;
    private String colunaLigacoes;
    private String subConsultaTabelas;
    private String subConsultaColunas;
    private Class baseClass;

    private int page;
    private int size;

    /**
     * Counts set by the add methods; existsSubConsulta and validaSubConsulta compare only these
     * counts, not the strings.
     */
    private int qntSubConsultas = 0;
    private int qntSubConsultasColunas = 0;
    private int qntSubConsultasTabelas = 0;

    @Override
    public List<ResultSql> execute() throws Exception {

        JdbcWrapper jdbc = null;
        List<ResultSql> result = new ArrayList<ResultSql>();

        try {

            // Runs before a connection is taken, so a missing table, resource or base class fails
            // first; it also fills in default paging and criteria.
            validaInformacoes();

            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfEntityFacade.getJdbcWrapper();
            final InputStream scriptIS = ResourceUtil.getRequiredResourceAsStream("code/queries/portal/tabela/registro/sql/"+resource);

            sql = new NativeSql(jdbc);
            // The inner finally closes the script stream even when reading it fails, before the
            // outer cleanup runs.
            try {
                sql.appendSql(IOUtils.toString(scriptIS));
            } finally {
                IOUtils.closeQuietly(scriptIS);
            }
            CriteriaUtils.replaceTabela(sql,tabela);
            CriteriaUtils.replaceCampos(sql,fields);
            CriteriaUtils.replaceCriteria(sql, criteria);
            CriteriaUtils.replacePaginacao(sql, page, size);

            CriteriaUtils.addLigacao(sql, ligacoes, colunaLigacoes);

            // Sort and subqueries are applied only when given; with an empty sort string no sort
            // replacement call is made.
            if(existsOrdenacao()) {
                CriteriaUtils.replaceOrdenacao(sql,ordenacao);
            }
            if(existsSubConsulta()) {
                CriteriaUtils.addSubConsulta(sql, subConsulta);
            }

            System.out.println("BUSCA:");
            System.out.println(getConsulta());

            rs = sql.executeQuery();

            while (rs.next()) {
                ResultSql row = new ResultSql();
                JdbcUtils.fillMapFromResultSet(row, rs);
                result.add(row);
            }

        } catch (InformacaoFinderNativeSQLException ifnsqle ){
            ifnsqle.printStackTrace();
            throw new InformacaoFinderNativeSQLException(ifnsqle.getMessage());
        } catch (Exception ex ){
            ex.printStackTrace();
            throw ex;
        } finally {
            JdbcUtils.closeResultSet(rs);
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }
        return result;
    }


    @Override
    public void setResource(String resource) {
        this.resource = resource;
    }


    @Override
    public void setTabela(String tabela) throws InformacaoFinderNativeSQLException {
        this.tabela = tabela;

        validaEntity();
    }

    @Override
    public void setFields(String fields) {
        this.fields = fields;
    }

    @Override
    public void addPaginacao(int page, int size) {
        int pg  = 0;
        int tl = 0;

        if (DbUtils.isOracle11g()) {
            pg = (page * size);
            tl = (pg + size);
            if(page > 0){
                pg = pg + 1;
            }
        }else{
            pg = page == 0 ? 0 : (page * size);
            tl = size;
        }

        this.page = pg;
        this.size = tl;
    }

    @Override
    public void addOrdenacao(String ordenacao) {
        this.ordenacao = ordenacao;
    }

    @Override
    public void addCriteria(String criteria) {
        this.criteria = criteria;
    }

    @Override
    public void setBaseClass(Class classBase) throws InformacaoFinderNativeSQLException {
        this.baseClass = classBase;

        validaClassBase();
    }

    @Override
    public void addSubConsultas(String ... subconsultas) {

        // The block always starts with a comma, and items are joined by commas: ("A", "B") gives
        // ",A,B". An empty call yields just "," with a count of 0, so execute adds nothing.
        qntSubConsultas = subconsultas.length;
        StringBuilder blocoSubconsulta = new StringBuilder(",");
        String delim = "";
        for (String subconsulta : subconsultas) {
            blocoSubconsulta.append(delim).append(subconsulta);
            delim = ",";
        }
        subConsulta = blocoSubconsulta.toString();
    }

    @Override
    public void addTabelasSubConsultas(String ... tabelasSubconsultas) {
        qntSubConsultasTabelas = tabelasSubconsultas.length;
        StringBuilder blocoSubconsulta = new StringBuilder(",");
        String delim = "";
        for (String tabela : tabelasSubconsultas) {
            blocoSubconsulta.append(delim).append(tabela);
            delim = ",";
        }
        subConsultaTabelas = blocoSubconsulta.toString();
    }

    @Override
    public void addColunasSubConsultas(String ... colunasSubconsultas) throws InformacaoFinderNativeSQLException {
        qntSubConsultasColunas = colunasSubconsultas.length;
        StringBuilder colunas = new StringBuilder(",");
        String delim = "";
        for (String coluna : colunasSubconsultas) {
            validaSubConsultaColuna(coluna);
            colunas.append(delim).append(coluna);
            delim = ",";
        }
        subConsultaColunas = colunas.toString();
    }

    @Override
    public String getConsulta() {
        // Empty until execute has created the statement.
        return sql == null ? "" : sql.toString();
    }

    /**
     * Order matters: the paging and criteria defaults are filled in here, so they act on the
     * values stored by addPaginacao and addCriteria.
     */
    private void validaInformacoes() throws InformacaoFinderNativeSQLException {
        validaEntity();
        validaResource();
        tratamentoPaginacao();
        tratamentoCriteria();
        validaClassBase();
        validaSubConsulta();
    }

    private void validaEntity() throws InformacaoFinderNativeSQLException {
        if (tabela == null) {
            throw new InformacaoFinderNativeSQLException("Informações de tabela para busca nula!");
        }
    }

    private void validaResource() throws InformacaoFinderNativeSQLException {
        if (StringUtils.isEmpty(resource)) {
            throw new InformacaoFinderNativeSQLException("Arquivo SQL não informado!");
        }
    }

    private void validaClassBase() throws InformacaoFinderNativeSQLException {
        if(baseClass == null){
            throw new InformacaoFinderNativeSQLException("Classe para identificação do arquivo não informada!");
        }
    }

    private void tratamentoCriteria() {
        if (StringUtils.isEmpty(criteria)) {
            criteria = DEFAULT_CRITERIA;
        }
    }

    private boolean existsSubConsulta(){
        return qntSubConsultas > 0;
    }

    private void validaSubConsulta() throws InformacaoFinderNativeSQLException {
        // Only the counts are compared. More subqueries than tables just prints a warning, and
        // more tables than subqueries throws.
        if(qntSubConsultas > qntSubConsultasTabelas){
            System.out.println("Existem subconsultas que não estão sendo utilizadas!");
        }else if(qntSubConsultasTabelas > qntSubConsultas){
            throw new InformacaoFinderNativeSQLException("Quantidade de tabelas > quantidade de subconsutas");
        }
    }

    private void validaSubConsultaColuna(String coluna) throws InformacaoFinderNativeSQLException {
        if(!coluna.contains(".")){
            throw new InformacaoFinderNativeSQLException("Por favor adicione o prefixo da coluna. (NOMETAB.NOMECOLUNA)");
        }
    }

    /**
     * Works on the values already converted by addPaginacao. A size of 0 or 1, including a
     * requested size of 1, becomes 20. On Oracle 11g, when page is not 0 or 1 it is added on, since
     * size is then a last row number.
     */
    private void tratamentoPaginacao() {
        if (size == 0 || size == 1) {
            size = DEFAULT_PAGE_SIZE;
            if (DbUtils.isOracle11g() && !(page == 0 || page == 1)) {
                size = page + size;
            }
        }
    }

    private boolean existsOrdenacao() {
        return StringUtils.isNotEmpty(ordenacao);
    }

    @Override
    public void addLigacoes(String ligacoes) {
        this.ligacoes = ligacoes;
    }

    @Override
    public void addColunasLigacoes(String colunasLigacoes) {
        this.colunaLigacoes = colunasLigacoes;
    }
}
