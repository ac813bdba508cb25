/*
 * Port through which the access-request flow reaches storage and email: it creates and updates
 * requests, checks an email against existing users of a portal, matches an email and CPF/CNPJ to a
 * partner contact, links that contact to a user, sends confirmation and success emails, records
 * approval or denial, and updates requests that lead to a new client.
 */
package br.com.obsano.b2b.domain.portal.solicitacaoacesso;

import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContato;
import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;

public interface SolicitacaoAcessoGateway {
    SolicitacaoAcesso create(Portal portal, UsuarioSolicitacao usuarioSolicitacao);

    void sendEmailConfirmacao(PortalID portalID, String email, String idUsuario, String nomeUsuario);

    ConfirmacaoEmail saveConfirmacaoEmail(PortalUsuarioID portalUsuarioID);

    void sendEmailSucesso(PortalUsuarioID portalUsuarioID);

    /**
     * Takes the portal as well as the email, and its result is what SolicitacaoAcesso.from turns
     * into a request.
     */
    ValidacaoUsuarioExistente validaUsuarioExistente(PortalID portalID, String email);

    ParceiroContatoSolicitacaoAcesso validaInformacoesUsuario(String email, String cpfCnpj);

    void updateEnvioConfirmacaoSolicitacaoAcesso(PortalUsuarioID portalUsuarioID);

    void updateStatusSolicitacaoAcessoComObservacao(PortalUsuarioID portalUsuarioID, StatusSolicitacaoAcessoType status, String observacao);

    UsuarioContato vinculaParceiroContato(PortalUsuarioID portalUsuarioID, ParceiroContatoSolicitacaoAcesso parceiroContato);

    SolicitacaoAcesso updateDadosUsuarioSolicitacaoAcesso(Portal portal, String idUsuario, UsuarioSolicitacao usuarioSolicitacao);

    /**
     * One method covers both outcomes: aprovar true asks for approval and false for denial, and
     * the returned decision carries the flags and message.
     */
    SolicitacaoAcessoDecisao aprovarNegar(PortalUsuarioID portalUsuarioID, boolean aprovar);

    PortalUsuario findUsuarioSolicitacaoAcessoById(PortalUsuarioID portalUsuarioID);

    PortalUsuario findUsuarioSolicitacaoAcessoByEmail(PortalID portalID, String email);

    void updateStatusSolicitacaoAcessoNovoCliente(Portal portal, PortalUsuarioID portalUsuarioID);

    void updateSolicitacaoAcessoNovoClienteCriado(PortalUsuarioID portalUsuarioID, String nomeCliente, StatusSolicitacaoAcessoType status, FormularioRegistroID formularioRegistroID);
}
