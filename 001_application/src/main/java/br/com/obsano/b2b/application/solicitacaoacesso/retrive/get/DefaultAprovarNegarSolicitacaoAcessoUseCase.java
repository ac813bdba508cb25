/*
 * Approves or denies a pending access request for a portal user. It checks that the request exists
 * and is still open, and requires contacts before an approval. It then asks the
 * SolicitacaoAcessoGateway for the decision. Only on a successful approval does it record that the
 * confirmation was sent and email the user. The decision's observacao becomes the output message.
 */
package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcessoDecisao;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcessoGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import com.sankhya.util.CollectionUtils;

/**
 * The Class DefaultAprovarNegarSolicitacaoAcessoUseCase.
 */
public class DefaultAprovarNegarSolicitacaoAcessoUseCase extends AprovarNegarSolicitacaoAcessoUseCase {

	/** The gateway. */
	private final SolicitacaoAcessoGateway gateway;
	
	/** The usuario gateway. */
	private final PortalUsuarioGateway usuarioGateway;

	/**
	 * Instantiates a new default aprovar negar solicitacao acesso use case.
	 *
	 * @param gateway the gateway
	 * @param usuarioGateway the usuario gateway
	 */
	public DefaultAprovarNegarSolicitacaoAcessoUseCase(SolicitacaoAcessoGateway gateway,
			PortalUsuarioGateway usuarioGateway) {
		this.gateway = gateway;
		this.usuarioGateway = usuarioGateway;
	}

	/* (non-Javadoc)
	 * @see br.com.obsano.b2b.application.UseCase#execute(java.lang.Object)
	 */
	@Override
	public AprovarNegarSolicitacaoAcessoOutput execute(AprovarNegarSolicitacaoAcessoCommand command) {
		// Each guard below throws a RuntimeException whose message is a short code rather than
		// text. The three codes separate a missing user, a finished request and missing contacts.
		PortalUsuario usuario = this.gateway.findUsuarioSolicitacaoAcessoById(command.getUsuarioID());
		if(usuario == null) {
			throw new RuntimeException("1");
		}
		// A non-null finalization date means the request was already decided, so it is rejected
		// here.
		if(usuario.getDtFinalizacaoSA()!=null) {
			throw new RuntimeException("2");
		}
		// This nested if has no braces, so the contact check runs only when approving; a denial
		// goes through for a user with no contacts.
		if(command.isAprovar())
			if(CollectionUtils.isEmpty(usuario.getContatos())) {
				throw new RuntimeException("3");
			}
		SolicitacaoAcessoDecisao decisao = this.gateway.aprovarNegar(command.getUsuarioID(),command.isAprovar());
		if(decisao.isSucesso()) {
			if(decisao.isAprovada()) {
				// Marks the confirmation as sent before sending the email, the same order used
				// when a new customer is approved automatically.
				this.gateway.updateEnvioConfirmacaoSolicitacaoAcesso(command.getUsuarioID());
				this.gateway.sendEmailConfirmacao(usuario.getId().getPortalID(),usuario.getEmail(),command.getUsuarioID().getId(),usuario.getNome());
			}
		}
		if(decisao.getObservacao() != null)
			return AprovarNegarSolicitacaoAcessoOutput.from(decisao.getObservacao(), decisao.isAprovada());
		else
			throw NotFoundException.with(PortalUsuario.class, null);
	}

}
