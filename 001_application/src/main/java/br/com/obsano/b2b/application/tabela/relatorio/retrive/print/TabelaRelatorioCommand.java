/*
 * Input for a report print request. It holds the portal, table and report ids, the selected record
 * indices and the form parameters. Instances come only from with, which stores each argument as
 * given, with no copying or null checks.
 */
package br.com.obsano.b2b.application.tabela.relatorio.retrive.print;

import br.com.obsano.b2b.application.tabela.commons.FormularioParametroCommand;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;

import lombok.Getter;

import java.util.Set;

@Getter
public class TabelaRelatorioCommand {

	private PortalID portalID;
	/**
	 * Raw table id, combined with portalID into a TabelaID by the use case.
	 */
	private String tabelaID;
	/**
	 * Raw report id, also echoed back unchanged as the output id.
	 */
	private String relatorioID;
	private Set<TabelaRegistroIndice> indices;
	/**
	 * May be null; the print use case then sends no parameters.
	 */
	private Set<FormularioParametroCommand> parametros;

	private TabelaRelatorioCommand(
			final PortalID portalID,
			final String tabelaID,
			final String relatorioID,
			final Set<TabelaRegistroIndice> indices,
			final Set<FormularioParametroCommand> parametros) {
		this.portalID = portalID;
		this.tabelaID = tabelaID;
		this.relatorioID = relatorioID;
		this.indices = indices;
		this.parametros = parametros;
	}

	public static TabelaRelatorioCommand with(
			final PortalID portalID,
			final String tabelaID,
			final String relatorioID,
			final Set<TabelaRegistroIndice> indices,
			final Set<FormularioParametroCommand> parametros) {
		return new TabelaRelatorioCommand(
				portalID,
				tabelaID,
				relatorioID,
				indices,
				parametros
		);
	}

}
