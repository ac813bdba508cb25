/*
 * Serves the domain UsuarioContatoGateway from the user-contact repository. Each stored row of a
 * user becomes a UsuarioTrocaParceiro that pairs the partner aggregate with an optional contact
 * aggregate. The method always returns the ArrayList it creates, which may be empty, and never
 * returns null.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContatoGateway;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioTrocaParceiro;
import br.com.obsano.b2b.domain.sankhya.parceiro.Parceiro;
import br.com.obsano.b2b.domain.sankhya.parceiro.contato.Contato;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwID;

import com.sankhya.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class UsuarioContatoObsanoGateway implements UsuarioContatoGateway {
    private final UsuarioContatoCodeRepository repository;

    public UsuarioContatoObsanoGateway(final UsuarioContatoCodeRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<UsuarioTrocaParceiro> findAllByUsuarioId(final PortalUsuarioID id) {
        final List<UsuarioTrocaParceiro> usuarioContatos = new ArrayList<>();

        // A VENDEDOR user gets an empty list without any query, in line with the repository
        // filtering on the partner profile.
        if (PerfilType.VENDEDOR.equals(id.getPerfil())) return usuarioContatos;

        // The domain ID is converted to the storage key. Loading then fills parceiro and contato
        // on each entity through the repository's postLoad.
        final List<UsuarioContatoSkwEntity> usuarioContatosSkw = this.repository.findAllByUsuarioID(PortalUsuarioSkwID.from(id));
        // An empty or null result skips the loop, and the empty list is returned.
        if (CollectionUtils.isNotEmpty(usuarioContatosSkw)) {
            for (final UsuarioContatoSkwEntity contatoSkw : usuarioContatosSkw) {
                final Parceiro parceiro = contatoSkw.getParceiro().toAggregate();
                // A row whose contact was not loaded gives a null Contato in the pair.
                final Contato contato = contatoSkw.getContato() != null ? contatoSkw.getContato().toAggregate() : null;
                final UsuarioTrocaParceiro usuarioTrocaParceiro = UsuarioTrocaParceiro.with(parceiro, contato);
                usuarioContatos.add(usuarioTrocaParceiro);
            }
        }
        return usuarioContatos;
    }
}
