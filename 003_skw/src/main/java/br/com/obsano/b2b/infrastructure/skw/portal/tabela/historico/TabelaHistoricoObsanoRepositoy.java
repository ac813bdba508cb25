/*
 * Stores and reads back the search history of a portal table, keyed by portal (CODCGP), table
 * (CODCTL) and history code (CODHTB). save inserts a row through the JAPE DAO for
 * ZdnTabelaHistorico inside a transaction and writes the generated CODHTB back into the entity's
 * ID. listaRecentes and listaMaisBuscados get a JDBC wrapper from the DWF facade, run native SQL
 * filtered by portal, table, user and profile, and map the rows to domain objects. Both release
 * the statement and the session in finally. Errors are printed, never thrown, so callers get an
 * unchanged ID or a possibly partial list.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistoricoMaisBuscados;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;
import br.com.obsano.b2b.infrastructure.skw.utils.ResourceUtil;

import com.sankhya.util.JdbcUtils;
import com.sankhya.util.StringUtils;

import io.codetec.persistence.CodeRepository;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class TabelaHistoricoObsanoRepositoy extends CodeRepository<TabelaHistoricoSkwEntity, TabelaHistoricoSkwID> {

	/**
	 * Runs the insert in its own session and transaction, and returns the entity's ID after the
	 * insert has updated it.
	 */
	@Override
	public TabelaHistoricoSkwID save(TabelaHistoricoSkwEntity tabelaHistoricoSkwEntity) {
		JapeSession.SessionHandle hnd = null;
		
		try {
			
			// The session has to be open before execWithTX; the finally block closes it on both
			// success and failure.
			hnd = JapeSession.open();
			hnd.execWithTX(new JapeSession.TXBlock() {
				@Override
				public void doWithTx() throws Exception {
					
					JapeWrapper historicoDAO = JapeFactory.dao("ZdnTabelaHistorico");
					
					// FILTRO is passed as a char array and read back in listaRecentes through
					// getClob, so the column holds long filter text.
					DynamicVO save = historicoDAO.create()
						.set("CODUSU", tabelaHistoricoSkwEntity.getCodUsuario())
						.set("PERFIL", tabelaHistoricoSkwEntity.getPerfil().getValue())
						.set("BUSCA", tabelaHistoricoSkwEntity.getTermo())
						.set("DHBUSCA", tabelaHistoricoSkwEntity.getDhBusca())
						.set("QTDREG", tabelaHistoricoSkwEntity.getQuantidadeRegistros())
						.set("TMPBUSCA", tabelaHistoricoSkwEntity.getTempoRetorno())
						.set("FILTRO", tabelaHistoricoSkwEntity.getFiltro().toCharArray())
						.set("CODCGP", tabelaHistoricoSkwEntity.getId().getCodPortal())
						.set("CODCTL", tabelaHistoricoSkwEntity.getId().getCodTabela())
						.save();
						
					// CODHTB only exists after the insert, so the ID is rebuilt here. The argument
					// order is portal, table, history, the same as in listaRecentes.
					BigDecimal codHistorico = save.asBigDecimal("CODHTB");
					BigDecimal codTabela = tabelaHistoricoSkwEntity.getId().getCodTabela();
					BigDecimal codPortal = tabelaHistoricoSkwEntity.getId().getCodPortal();
					
					tabelaHistoricoSkwEntity.setId(TabelaHistoricoSkwID.with(codPortal, codTabela, codHistorico));
				}
			});
			
		} catch (Exception e) {
			// The exception is swallowed, so a failed insert returns the ID the entity had before
			// the call, without a CODHTB.
			e.printStackTrace();
		} finally {
			JapeSession.close(hnd);
		}
		
		return tabelaHistoricoSkwEntity.getId();
		
	}
	
	/**
	 * Returns at most four recent searches, one per term ignoring case. The inner query keeps
	 * MAX(CODHTB) per UPPER(BUSCA), so rows 10 "abc", 11 "ABC" and 12 "xyz" become (ABC, 11) and
	 * (XYZ, 12). The join then loads full rows 11 and 12, and these are sorted by DHBUSCA newest
	 * first.
	 */
	public List<TabelaHistoricoSkwEntity> listaRecentes(BigDecimal codPortal, BigDecimal codTabela, BigDecimal codUsuario, String perfil) {
		List<TabelaHistoricoSkwEntity> buscasRecentesSkw = new ArrayList<>();
		
		JdbcWrapper jdbc = null;
		NativeSql sql = null;

		try {
			EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
			jdbc = dwfEntityFacade.getJdbcWrapper();
			sql = new NativeSql(jdbc);
			
			// aspas simples duplicadas para o literal SQL
			String perfilSeguro = perfil != null ? perfil.replace("'", "''") : null;
			
			sql.appendSql(" SELECT T1.* ");
			sql.appendSql(" FROM ZDBHTB T1 ");
			sql.appendSql(" INNER JOIN ( ");
		    sql.appendSql("     SELECT UPPER(BUSCA) AS BUSCA, MAX(CODHTB) AS MAX_CODHTB ");
		    sql.appendSql("     FROM ZDBHTB ");
		    sql.appendSql("     WHERE CODCGP = " + codPortal + " AND CODCTL = " + codTabela + " AND CODUSU = " + codUsuario + " AND PERFIL = '" + perfilSeguro + "' ");
		    sql.appendSql("     GROUP BY UPPER(BUSCA) ");
		    // The join is on CODHTB alone, so each group brings back exactly the row that holds
		    // its highest code, with its original-case BUSCA.
		    sql.appendSql(" ) T2 ON T1.CODHTB = T2.MAX_CODHTB ");
		    sql.appendSql(" WHERE CODCGP = " + codPortal + " AND CODCTL = " + codTabela + " AND CODUSU = " + codUsuario + " AND PERFIL = '" + perfilSeguro + "' ");
		    sql.appendSql(" ORDER BY T1.DHBUSCA DESC ");
		    // OFFSET/FETCH caps the result at four rows after the DHBUSCA DESC sort.
		    sql.appendSql(" OFFSET 0 ROWS FETCH NEXT 4 ROWS ONLY ");
			ResultSet rs = sql.executeQuery();
			
			while(rs.next()) {
				buscasRecentesSkw.add(
					TabelaHistoricoSkwEntity.with(
						TabelaHistoricoSkwID.with(
							rs.getBigDecimal("CODCGP"),
							rs.getBigDecimal("CODCTL"), 
							rs.getBigDecimal("CODHTB")
						),
						rs.getBigDecimal("CODUSU"),
						rs.getString("PERFIL") != null ? PerfilSkwType.of(rs.getString("PERFIL")) : null,
						rs.getTimestamp("DHBUSCA"),
						rs.getString("BUSCA"),
						rs.getBigDecimal("QTDREG"),
						rs.getBigDecimal("TMPBUSCA"),
						StringUtils.clobAsString(rs.getClob("FILTRO"))
					)
				);
			}
			
			JdbcUtils.closeResultSet(rs);
			
		} catch (Exception e) {
			e.printStackTrace();
			// On an error, the rows mapped before the failure are still returned.
			return buscasRecentesSkw;
		} finally {
			NativeSql.releaseResources(sql);
			JdbcWrapper.closeSession(jdbc);
		}
		
		return buscasRecentesSkw;
	}
	
	/**
	 * Counts how often each term was searched. The SQL comes from a classpath script whose comment
	 * placeholders are replaced with the four filter values, and each result row must have TERMO
	 * and QUANTIDADE columns.
	 */
	public List<TabelaHistoricoMaisBuscados> listaMaisBuscados(BigDecimal codPortal, BigDecimal codTabela, BigDecimal codUsuario, String perfil) {
		List<TabelaHistoricoMaisBuscados> maisBuscados = new ArrayList<>();
		
		JdbcWrapper jdbc = null;
		NativeSql sql = null;

		try {
			EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
			jdbc = dwfEntityFacade.getJdbcWrapper();
			
			// aspas simples duplicadas para o literal SQL
			String perfilSeguro = perfil != null ? perfil.replace("'", "''") : null;
			
			sql = new NativeSql(jdbc);
			// try-with-resources closes the script stream as soon as its text has been appended.
			try (InputStream scriptIS = ResourceUtil.getRequiredResourceAsStream("code/queries/portal/tabela/historico/sql/TabelaHistoricoObsanoRepository_queBuscaTermosMaisBuscados.sql")) {
				sql.appendSql(IOUtils.toString(scriptIS));
			}
			// String.valueOf writes a null code as the text null in the SQL.
			sql.replaceSQLComment("CODCGP", String.valueOf(codPortal));
			sql.replaceSQLComment("CODCTL", String.valueOf(codTabela));
			sql.replaceSQLComment("CODUSU", String.valueOf(codUsuario));
			// Only PERFIL is wrapped in quotes, because it is text; the other three are numeric
			// codes.
			sql.replaceSQLComment("PERFIL", "'" + perfilSeguro + "'");
			
			ResultSet rs = sql.executeQuery();
			
			while(rs.next()) {
				maisBuscados.add(
					TabelaHistoricoMaisBuscados.with(rs.getString("TERMO"), rs.getBigDecimal("QUANTIDADE"))
				);
			}
			
			JdbcUtils.closeResultSet(rs);
			
		} catch (Exception e) {
			e.printStackTrace();
			return maisBuscados;
		} finally {
			NativeSql.releaseResources(sql);
			JdbcWrapper.closeSession(jdbc);
		}
		
		return maisBuscados;
	}

}
