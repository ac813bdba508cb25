/*
 * Works out which statuses a table record has reached by running each status rule as SQL against
 * that record. The constructor keeps a copy of the statuses sorted by ORDEM. findStatus and
 * buildHistoricoStatus both walk that list, call statusFinalizado for each rule and record the
 * last matching status in the shared statusAtual field.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.helper;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroStatus;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaDetalheStatus;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusSkwID;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.StringUtils;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class StatusRegistroTabelaHelper {

	private final String tabela;
	/**
	 * Maps column names to values for the columns that identify the record; each entry becomes an
	 * equality condition on the PORTAL alias.
	 */
	private final Map<String, Object> mapIndices;
	private List<TabelaStatusSkwEntity> status;
	/**
	 * Not reset between calls, so it keeps an earlier match when a later call finds none.
	 */
	private TabelaRegistroStatus statusAtual;

	public StatusRegistroTabelaHelper(String tabela, Map<String, Object> mapIndices, List<TabelaStatusSkwEntity> status) {
		this.tabela = tabela;
		this.mapIndices = mapIndices;
		// Every ordem must be non-null for this sort, since compareTo is called on it directly; a
		// null or empty list becomes an empty list.
		this.status = status != null && !status.isEmpty() ? status.stream().sorted(new Comparator<TabelaStatusSkwEntity>() {
			@Override
			public int compare(TabelaStatusSkwEntity s1, TabelaStatusSkwEntity s2) {
				return s1.getOrdem().compareTo(s2.getOrdem());
			}
		}).collect(Collectors.toList()) : new ArrayList<>();
	}

	/**
	 * The last status in ORDEM order whose rule matches wins: with orders 1, 2 and 3, where the
	 * rules for 1 and 2 match, the result is the order 2 status.
	 */
	public TabelaRegistroStatus findStatus() {
		if(status != null && !status.isEmpty()) {

			for(TabelaStatusSkwEntity statusTabelaSkwEntity : status) {

				if(statusFinalizado(statusTabelaSkwEntity.getRegra())) {
					statusAtual = TabelaRegistroStatus.from(statusTabelaSkwEntity.getId().getCodStatus().toString());
				}
			}

			return statusAtual;
		}

		return null;
	}

	public Set<TabelaDetalheStatus> buildHistoricoStatus() {
		Set<TabelaDetalheStatus> historico = new HashSet<>();

		if(status != null && !status.isEmpty()) {

			for(TabelaStatusSkwEntity statusTabelaSkwEntity : status) {
				boolean check = false;
				Integer ordem = BigDecimalUtil.getValueOrZero(statusTabelaSkwEntity.getOrdem()).intValue();
				TabelaDetalheStatus tabelaDetalheStatus = TabelaDetalheStatus.with(
						statusTabelaSkwEntity.getId().getCodStatus().toString(),
						statusTabelaSkwEntity.getNome(),
						ordem);

				if(statusFinalizado(statusTabelaSkwEntity.getRegra())) {
					check = true;
					statusAtual = TabelaRegistroStatus.from(statusTabelaSkwEntity.getId().getCodStatus().toString());
				}

				tabelaDetalheStatus.setCheck(check);
				historico.add(tabelaDetalheStatus);
			}

			// Only the detail whose id equals the last matched status is marked current, while
			// every matched status stays checked.
			Optional<TabelaDetalheStatus> statusOptional = historico.stream().filter(status -> statusAtual != null && status.getId().equals(statusAtual.getId())).findFirst();

			if(statusOptional.isPresent()) {
				statusOptional.get().setAtual(true);
			}

			return historico;
		}

		return historico;
	}

	private Boolean statusFinalizado(String regra) {
		if(StringUtils.isEmpty(regra)) {
			return false;
		}

		try {
			JdbcWrapper jdbc = null;
			NativeSql sql = null;
			try {
				EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
				jdbc = dwfEntityFacade.getJdbcWrapper();
				sql = new NativeSql(jdbc);
				// For a map iterating CODCGP then CODCTL, this builds SELECT 1 FROM <tabela>
				// PORTAL WHERE EXISTS (<regra> ) AND PORTAL.CODCGP = :INDICE0 AND PORTAL.CODCTL =
				// :INDICE1. The rule can therefore refer to the record through the PORTAL alias,
				// and only the key values are bound.
				sql.appendSql("SELECT 1 FROM  ").appendSql(this.tabela).appendSql(" PORTAL WHERE EXISTS (").appendSql(regra).appendSql(" ) AND ");

				String aux = "";
				int posicao = 0;
				for(Map.Entry<String, Object> indice : mapIndices.entrySet()) {
					String parametro = "INDICE" + posicao++;
					sql.appendSql(aux).appendSql("PORTAL.").appendSql(indice.getKey()).appendSql(" = :").appendSql(parametro);
					sql.setNamedParameter(parametro, indice.getValue());
					aux = " AND ";
				}

				ResultSet rs = sql.executeQuery();

				if(rs.next()) {
					return true;
				}

				return false;
			} finally {
				NativeSql.releaseResources(sql);
				JdbcWrapper.closeSession(jdbc);
			}
		} catch (Exception e) {
			throw new IllegalStateException("Erro ao avaliar regra de status da tabela " + this.tabela, e);
		}
	}
}
