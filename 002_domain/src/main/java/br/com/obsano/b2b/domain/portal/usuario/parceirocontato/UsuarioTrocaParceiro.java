/*
 * Plain holder that pairs a Parceiro with a Contato. The contact gateway returns it in lists, and
 * it extends neither AggregateRoot nor ValueObject.
 */
package br.com.obsano.b2b.domain.portal.usuario.parceirocontato;

import br.com.obsano.b2b.domain.sankhya.parceiro.Parceiro;
import br.com.obsano.b2b.domain.sankhya.parceiro.contato.Contato;

public class UsuarioTrocaParceiro {

    private Parceiro parceiro;
    private Contato contato;

    /**
     * Neither argument is checked, so either may be null and is handed back unchanged by its
     * getter.
     */
    private UsuarioTrocaParceiro(Parceiro parceiro, Contato contato) {
        this.parceiro = parceiro;
        this.contato = contato;
    }

    public static UsuarioTrocaParceiro with(Parceiro parceiro, Contato contato) {
        return new UsuarioTrocaParceiro(parceiro, contato);
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public Contato getContato() {
        return contato;
    }
}
