/*
 * Returns a table report rendered as Base64 text. It combines the command's portal, table and
 * report ids into a TabelaRelatorioID and loads the report through the gateway. It then scopes
 * each command parameter to the report's form and hands a TabelaRelatorioContexto to the same
 * gateway to render. An unknown report is answered with the requested id and null content instead
 * of an exception.
 */
package br.com.obsano.b2b.application.tabela.relatorio.retrive.print;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.parametro.FormularioParametro;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorio;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorioGateway;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorioID;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.impressao.TabelaRelatorioContexto;

import com.google.api.client.util.Base64;

import lombok.RequiredArgsConstructor;

import java.util.HashSet;
import java.util.Set;

@RequiredArgsConstructor
public class DefaultImpressaoRelatorioByContextoUseCase
		extends ImpressaoRelatorioByContextoUseCase {

	private final TabelaRelatorioGateway gateway;

	@Override
	public TabelaRelatorioRetornoOutput execute(final TabelaRelatorioCommand command) {
		final TabelaID tabelaID = TabelaID.from(
				command.getPortalID(),
				command.getTabelaID()
		);
		final TabelaRelatorioID relatorioID = TabelaRelatorioID.from(tabelaID, command.getRelatorioID());
		final TabelaRelatorio relatorio = this.gateway.findByID(relatorioID);
		// When no report is found, the gateway is not asked to render and the caller gets null
		// content.
		if (relatorio == null) {
			return TabelaRelatorioRetornoOutput.with(
					command.getRelatorioID(),
					null
			);
		}

		final Set<FormularioParametro> parametros = new HashSet<>();
		// A null parameter set is not an error: the context then gets an empty set.
		if (command.getParametros() != null) {
			command.getParametros()
					.stream()
					.forEach(parametro -> parametros.add(FormularioParametro.with(
							FormularioCampoID.from(
									relatorio.getFormularioID(),
									parametro.getCampo()),
							parametro.getValor()))
					);
		}

		final TabelaRelatorioContexto contexto = TabelaRelatorioContexto.with(
				relatorioID,
				relatorio,
				command.getIndices(),
				parametros
		);

		final byte[] relatorioBytes = this.gateway.imprimirRelatorio(contexto);
		// Rendering may yield no bytes; in that case the output content is null and no Base64
		// conversion is done.
		final String relatorioBase64 = relatorioBytes != null
				? Base64.encodeBase64String(relatorioBytes)
				: null;
		return TabelaRelatorioRetornoOutput.with(
				command.getRelatorioID(),
				relatorioBase64
		);
	}

}
