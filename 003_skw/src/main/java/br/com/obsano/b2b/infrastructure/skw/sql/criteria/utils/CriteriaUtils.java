/*
 * Fills in a SQL text template held by a NativeSql by editing the StringBuffer from getSqlBuf in
 * place. The replace methods swap ${...} tokens and SQL comment markers for caller text, while
 * addSubConsulta and addLigacao insert text right after a comment marker and keep the marker, so
 * repeated calls keep adding. addSubConsulta must run before replaceSubConsultaColunas, since the
 * latter replaces the marker the former searches for. isOracleDb reads the data source dialect
 * once and keeps the answer in a static field.
 */
package br.com.obsano.b2b.infrastructure.skw.sql.criteria.utils;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;

import com.sankhya.util.StringUtils;

import java.util.ArrayList;

public class CriteriaUtils {

  private CriteriaUtils() {}

  /**
   * True only for ArrayList instances; other List types and Java arrays give false.
   */
  public static boolean isArray(Object value) {
    return value instanceof ArrayList;
  }

  private static final String CAMPOS      = "${colunas}";
  private static final String TABELA      = "${tabela}";
  private static final String QUERY       = "${query}";
  private static final String DESLOCAMENTO= "${deslocamento}";
  private static final String LIMITE      = "${limite}";
  private static final String CRITERIA    = "${criteria}";
  private static final String ORDENACAO   = "${ordenacao}";
  private static final String SUBCONSULTA = "/*SUBCONSULTA*/";
  private static final String SUBCONSULTA_COLUNAS = "/*INICIO_BLOCO_SUBCONSULTA*/";
  private static final String SUBCONSULTA_TABELAS = "/*SUBCONSULTA_TABELAS*/";
  private static final String LIGACAO     = "/*INICIO_BLOCO_LIGACOES*/";
  private static final String LIGACAO_COLUNAS = "/*INICIO_BLOCO_COLUNA_LIGACOES*/";

  public static void replaceCampos(NativeSql sql, String campos) {
    StringBuffer sqlBuf = sql.getSqlBuf();
    StringUtils.replaceString(CAMPOS, campos, sqlBuf);
  }

  public static void replaceTabela(NativeSql sql, String tabela) {
    StringBuffer sqlBuf = sql.getSqlBuf();
    StringUtils.replaceString(TABELA, tabela, sqlBuf);
  }

  public static void replaceQuery(NativeSql sql, String query) {
    StringBuffer sqlBuf = sql.getSqlBuf();
    StringUtils.replaceString(QUERY, query, sqlBuf);
  }

  /**
   * page fills ${deslocamento} and size fills ${limite} as decimal text, e.g. page 2 and size 20
   * write "2" and "20".
   */
  public static void replacePaginacao(NativeSql sql, int page, int size) {
    StringBuffer sqlBuf = sql.getSqlBuf();
    StringUtils.replaceString(DESLOCAMENTO, String.valueOf(page), sqlBuf);
    StringUtils.replaceString(LIMITE, String.valueOf(size), sqlBuf);
  }

  public static void replaceCriteria(NativeSql sql, String criteria) {
    StringBuffer sqlBuf = sql.getSqlBuf();
    StringUtils.replaceString(CRITERIA, criteria, sqlBuf);
  }

  public static void replaceOrdenacao(NativeSql sql, String ordenacao) {
    StringBuffer sqlBuf = sql.getSqlBuf();
    StringUtils.replaceString(ORDENACAO, ordenacao, sqlBuf);
  }

  /**
   * Inserts the text directly after the subquery column marker, which stays in place, and also
   * puts it where the subquery placeholder stood; the marker must already be in the template for
   * the insert offset to land after it.
   */
  public static void addSubConsulta(NativeSql sql, String subConsulta) {
    StringBuffer sqlBuf  = sql.getSqlBuf();
    int posBloco = sqlBuf.toString().indexOf(SUBCONSULTA_COLUNAS);
    sqlBuf.insert(posBloco+SUBCONSULTA_COLUNAS.length(), subConsulta);
    StringUtils.replaceString(SUBCONSULTA, subConsulta, sqlBuf);
  }

  public static void replaceSubConsultaTabelas(NativeSql sql, String subConsultaTabelas) {
    StringBuffer sqlBuf = sql.getSqlBuf();
    StringUtils.replaceString(SUBCONSULTA_TABELAS, subConsultaTabelas, sqlBuf);
  }

  public static void replaceSubConsultaColunas(NativeSql sql, String subConsultaColunas) {
    StringBuffer sqlBuf = sql.getSqlBuf();
    StringUtils.replaceString(SUBCONSULTA_COLUNAS, subConsultaColunas, sqlBuf);
  }

  /**
   * Both offsets are read from the buffer before either insert; the join text then goes right
   * after the join marker and the column text right after the column marker. The markers remain,
   * so each later call places its text ahead of what earlier calls added.
   */
  public static void addLigacao(NativeSql sql, String ligacao, String colunaLigacoes) {
    StringBuffer sqlBuf  = sql.getSqlBuf();
    int posBloco   = sqlBuf.toString().indexOf(LIGACAO);
    int posIni     = posBloco+LIGACAO.length();
    int posBlocoColunas = sqlBuf.toString().indexOf(LIGACAO_COLUNAS);
    int posIniColunas   = posBlocoColunas+LIGACAO_COLUNAS.length();
    sqlBuf.insert(posIni, ligacao);
    sqlBuf.insert(posIniColunas, colunaLigacoes);
  }

  /**
   * Cached result of isOracleDb; null means the dialect has not been looked up yet.
   */
  private static Boolean isOracle;

  /**
   * Este metodo eh responsavel por verificar se a base de dados do ambiente eh Oracle
   *
   * @return verdadeiro se a base de dados do ambiente for Oracle
   */
  public static boolean isOracleDb() {
    if (isOracle != null) {
      return isOracle;
    }

    // A failure caches false and is never retried.
    boolean oracle = false;
    try {
      EntityFacade entityFacade = EntityFacadeFactory.getDWFFacade();
      int dialectDB = entityFacade.getDSDescriptor().getDialect();
      // Dialect code 0 is taken as Oracle; any other code gives false.
      oracle = 0 == dialectDB;

    } catch (Exception e) {
      e.printStackTrace();
    }

    isOracle = oracle;
    return oracle;
  }

}
