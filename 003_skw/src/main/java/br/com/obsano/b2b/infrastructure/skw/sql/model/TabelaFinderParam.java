/*
 * Holds the parts of a table search query: table name, template resource name, column list,
 * filter, ordering, join blocks and paging. build assembles them from a TabelaContextoObsano by
 * running the criteria, join, fields and ordering builders in turn, then picks the template file
 * by paging mode and database version. The join list from the join builder is passed to the fields
 * builder, so joins must be resolved before the column list is built. Offset and limit stay 0
 * unless the request is paginated.
 */
package br.com.obsano.b2b.infrastructure.skw.sql.model;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.commons.TabelaContextoObsano;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.helper.TabelaFieldsFinderBuilder;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.helper.TabelaLigacaoFinderBuilder;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.helper.criteria.TabelaCriteriaFinderBuilder;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.helper.sort.TabelaOrdenacaoFinderBuilder;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.sql.FinderTabelaBuilder;
import br.com.obsano.b2b.infrastructure.skw.utils.DbUtils;

import java.util.List;

public class TabelaFinderParam {

  private String tabela;
  private String resource;
  private String colunas;
  private String criteria;
  private String ordenacao;
  private String subConsulta;
  private String ligacoes;
  private String colunasLigacoes;
  private int    offset;
  private int    limit;
  /**
   * Class passed along with the resource name; build always sets it to FinderTabelaBuilder.
   */
  private Class baseClass;

  /**
   * Only the table name is set here; every other field starts as null or 0 until build or the
   * setters fill it.
   */
  public TabelaFinderParam(String tabela) {
    this.tabela = tabela;
  }

  public static TabelaFinderParam build(TabelaContextoObsano contexto) throws Exception {
    TabelaFinderParam param  = new TabelaFinderParam(contexto.getConfiguracao().getInstancia().getNomeTabela());
    TabelaCriteriaFinderBuilder criteriaFinderBuilder = new TabelaCriteriaFinderBuilder(contexto);
    String criteria  = criteriaFinderBuilder.build();

    TabelaLigacaoFinderBuilder ligacaoFinderBuilder = new TabelaLigacaoFinderBuilder(contexto);
    List<Ligacao> ligacoes = ligacaoFinderBuilder.build();
    // The join block is requested with "this" as its argument, from the same builder and after its
    // build call has produced the join list.
    String blocoLigacao = ligacaoFinderBuilder.buildBlocoLigacao("this");

    // Receives the join list from the previous step, which is why the join builder has to run
    // before this one.
    TabelaFieldsFinderBuilder fieldsFinderBuilder = new TabelaFieldsFinderBuilder(contexto, ligacoes);
    String colunas = fieldsFinderBuilder.build();
    String colunasLigacoes = fieldsFinderBuilder.getMapeamentoLigacoes();

    TabelaOrdenacaoFinderBuilder ordenacaoFinderBuilder = new TabelaOrdenacaoFinderBuilder(contexto);
    String ordenacao  = ordenacaoFinderBuilder.build();

    param.setCriteria(criteria);
    param.setColunas(colunas);
    param.setOrdenacao(ordenacao);
    param.setBaseClass(FinderTabelaBuilder.class);
    // isPaginado is read from the request both here and for the paging branch below, so the
    // template choice and the paging values follow the same flag.
    String queryFilename = getQueryFilename(contexto.getRequest().isPaginado());
    param.setResource(queryFilename);
    param.setLigacoes(blocoLigacao);
    param.setColunasLigacoes(colunasLigacoes);
    // Without paging, offset and limit keep their default of 0.
    if(contexto.getRequest().isPaginado()) {
      int actualPage = contexto.getPage();
      int pageSize = contexto.getSize();
      // offset takes the page value from the context unchanged and limit takes the page size.
      param.setOffset(actualPage);
      param.setLimit(pageSize);
    }

    return param;
  }

  /**
   * Three outcomes: not paginated gives RegistroTabelaBuilder_queFind.sql; paginated with
   * DbUtils.isOracle11g true gives the -ORCL11 variant; any other paginated case gives the default
   * paginated file. Because of the short-circuit &&, isOracle11g is called only when paging is
   * requested.
   */
  private static String getQueryFilename(boolean isPaginado) {
    String queryPaginado = "RegistroTabelaBuilder_queFindPaginado.sql";
    if(isPaginado && DbUtils.isOracle11g()) {
      queryPaginado = "RegistroTabelaBuilder_queFindPaginado-ORCL11.sql";
    }
    return isPaginado ? queryPaginado : "RegistroTabelaBuilder_queFind.sql";
  }

  public String getTabela() {
    return tabela;
  }

  public String getResource() {
    return resource;
  }

  public String getCriteria() {
    return criteria;
  }

  public String getOrdenacao() {
    return ordenacao;
  }

  public String getSubConsulta() {
    return subConsulta;
  }

  public String getLigacoes() {
    return ligacoes;
  }

  public int getOffset() {
    return offset;
  }

  public int getLimit() {
    return limit;
  }

  public void setTabela(String tabela) {
    this.tabela = tabela;
  }

  public void setResource(String resource) {
    this.resource = resource;
  }

  public void setCriteria(String criteria) {
    this.criteria = criteria;
  }

  public void setOrdenacao(String ordenacao) {
    this.ordenacao = ordenacao;
  }

  public void setSubConsulta(String subConsulta) {
    this.subConsulta = subConsulta;
  }

  public void setLigacoes(String ligacoes) {
    this.ligacoes = ligacoes;
  }

  public void setOffset(int offset) {
    this.offset = offset;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public String getColunas() {
    return colunas;
  }

  public void setColunas(String colunas) {
    this.colunas = colunas;
  }

  public Class getBaseClass() {
    return baseClass;
  }

  public void setBaseClass(Class baseClass) {
    this.baseClass = baseClass;
  }

  public String getColunasLigacoes() {
    return colunasLigacoes;
  }

  public void setColunasLigacoes(String colunasLigacoes) {
    this.colunasLigacoes = colunasLigacoes;
  }
}
