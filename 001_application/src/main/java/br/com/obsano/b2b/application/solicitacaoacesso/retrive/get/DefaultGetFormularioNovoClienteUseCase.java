/*
 * Loads a form by id for the new-client access request flow and rejects it unless its type is
 * SOLICITACAO_ACESSO. It then resolves the form's search fields through CampoPesquisaHelper and
 * wraps the result as FormularioOutput. A missing form raises NotFoundException.
 */
package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.application.formulario.helper.CampoPesquisaHelper;
import br.com.obsano.b2b.application.formulario.retrieve.get.FormularioOutput;
import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.types.FormularioType;

public class DefaultGetFormularioNovoClienteUseCase extends GetFormularioNovoClienteUseCase {
	
	private final FormularioGateway formularioGateway;
	
	public DefaultGetFormularioNovoClienteUseCase(final FormularioGateway gateway) {
		this.formularioGateway = gateway;
	}

	@Override
	public FormularioOutput execute(FormularioID formularioID) {
		Formulario formulario = this.formularioGateway.findByID(formularioID);

		if (formulario != null) {
			// The type check runs first, so a form of another type fails with a plain
			// RuntimeException before any search resolution.
			checkTipoSolicitacaoAcesso(formulario);
			formulario = CampoPesquisaHelper.resolvePesquisa(formulario);

			return FormularioOutput.from(formulario);
		}

		throw NotFoundException.with(Formulario.class, formularioID);
	}

	/**
	 * Public and static, so it can be called without an instance.
	 */
	public static void checkTipoSolicitacaoAcesso(final Formulario formulario) {
		if (!FormularioType.SOLICITACAO_ACESSO.equals(formulario.getTipo())) {
			throw new RuntimeException("O formulário não é do tipo 'Solicitação de Acesso'");
		}
	}
}
