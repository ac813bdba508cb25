/*
 * Status values an access request can hold, covering pending, approved, denied, identification
 * failures and e-mail confirmation states.
 */
package br.com.obsano.b2b.domain.portal.usuario.types;

public enum StatusSolicitacaoAcessoType {

    PENDENTE,
    APROVADO,
    NEGADO,
    PARCEIRO_NAO_IDENTIFICADO,
    CONTATO_NAO_IDENTIFICADO,
    AGUARDANDO_CONFIRMACAO_EMAIL,
    CONFIRMACAO_EMAIL_EXPIRADA,
    NOVO_CLIENTE;
}
