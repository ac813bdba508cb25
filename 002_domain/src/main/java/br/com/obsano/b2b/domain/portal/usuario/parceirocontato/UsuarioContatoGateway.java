/*
 * Port that lists, for one portal user, the Parceiro and Contato pairs held by
 * UsuarioTrocaParceiro.
 */
package br.com.obsano.b2b.domain.portal.usuario.parceirocontato;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.List;

public interface UsuarioContatoGateway {
    List<UsuarioTrocaParceiro> findAllByUsuarioId(PortalUsuarioID usuarioID);
}
