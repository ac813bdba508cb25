/*
 * Decides whether a display rule, written as SQL text, lets something be shown. An empty rule
 * always allows display. Otherwise any logged-in-user parameters are substituted and the query
 * runs: display is allowed only when it returns a row, and any exception counts as not allowed.
 * The three-argument form checks the rule against one row of the given table, found by the
 * column/value pairs in the index map.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.helper;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.infrastructure.skw.portal.helper.PortalParametrosContextoHelper;

import com.sankhya.util.StringUtils;

import java.sql.ResultSet;
import java.util.Map;
import java.util.regex.Matcher;

public class TabelaRegraExibicaoHelper {

	/**
	 * An empty or null rule means no restriction, so the database is never queried.
	 */
	public static boolean permiteExibir(String regra) {
		if (StringUtils.isEmpty(regra)) {
			return true;
		}

		String regraContexto = addContexto(regra);
		return executar(regraContexto);
	}

	public static boolean permiteExibir(String regra, String tabela, Map<String, Object> mapIndices) {
		if (StringUtils.isEmpty(regra)) {
			return true;
		}

		String regraContexto = addContexto(regra);
		return executar(regraContexto, tabela, mapIndices);
	}

	/**
	 * Runs the rule as given in a session of its own and returns true only if the result has a
	 * first row. An error is printed and returns false. The finally block releases the statement
	 * and the session on every path, including the early returns.
	 */
	private static boolean executar(String regra) {
		JdbcWrapper jdbc = null;
		NativeSql sqlRegra = null;
		try {
			EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
			jdbc = dwfFacade.getJdbcWrapper();
			jdbc.openSession();
			sqlRegra = new NativeSql(jdbc);
			sqlRegra.appendSql(regra);
			ResultSet pkRs = sqlRegra.executeQuery();
			if (!pkRs.next()) {
				return false;
			}
		} catch (Exception e) {
			System.out.println("b2b.permite.exibir.sql.error:");
			e.printStackTrace();
			return false;
		} finally {
			NativeSql.releaseResources(sqlRegra);
			JdbcWrapper.closeSession(jdbc);
		}

		return true;
	}

	/**
	 * Example: tabela "X" and a map {CODPROD=10, CODEMP=1} build "SELECT 1 FROM  X PORTAL WHERE
	 * EXISTS (rule ) AND PORTAL.CODPROD=:IDXPORTAL0 AND PORTAL.CODEMP=:IDXPORTAL1", with 10 and 1
	 * bound. The conditions follow the map's iteration order. Errors are swallowed and give false.
	 */
	private static boolean executar(String regra, String tabela, Map<String, Object> mapIndices) {
		try {
			JdbcWrapper jdbc = null;
			NativeSql sql = null;
			try {
				EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
				jdbc = dwfEntityFacade.getJdbcWrapper();
				sql = new NativeSql(jdbc);
				sql.appendSql("SELECT 1 FROM  ").appendSql(tabela).appendSql(" PORTAL WHERE EXISTS (").appendSql(regra).appendSql(" ) AND ");

				// aux starts empty so that only the second and later conditions get the " AND "
				// prefix.
				String aux = "";
				int posicao = 0;
				for (Map.Entry<String, Object> indice : mapIndices.entrySet()) {
					String nomeParametro = "IDXPORTAL" + posicao++;
					sql.appendSql(aux).appendSql("PORTAL.").appendSql(indice.getKey()).appendSql("=:").appendSql(nomeParametro);
					sql.setNamedParameter(nomeParametro, indice.getValue());
					aux = " AND ";
				}

				ResultSet rs = sql.executeQuery();

				if (!rs.next()) {
					return false;
				}
			} finally {
				NativeSql.releaseResources(sql);
				JdbcWrapper.closeSession(jdbc);
			}
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * Parameters are replaced only when regexFiltroUsuarioLogado finds a match; otherwise the rule
	 * is returned unchanged.
	 */
	private static String addContexto(String regra) {
		if (!StringUtils.isEmpty(regra)) {
			Matcher matcher = PortalParametrosContextoHelper.regexFiltroUsuarioLogado.matcher(regra);
			if (matcher.find()) {
				return PortalParametrosContextoHelper.replaceParametros(regra);
			}
		}

		return regra;
	}

}
