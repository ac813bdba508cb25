/*
 * Links a NovoPedidoProjetoCampoFixoID, which is an order id plus a reference kind, to a form id
 * and a form field id. It is an aggregate root built through with, and nothing changes it
 * afterwards.
 */
package br.com.obsano.b2b.domain.portal.novopedido.projeto.campofixo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class NovoPedidoProjetoCampoFixo extends AggregateRoot<NovoPedidoProjetoCampoFixoID> {

    private String formularioID;
    /**
     * Stored as a plain String; nothing here checks that this field belongs to the form in
     * formularioID.
     */
    private String formularioCampoID;

    private NovoPedidoProjetoCampoFixo(
            final NovoPedidoProjetoCampoFixoID id,
            final String formularioID,
            final String formularioCampoID) {

        super(id);
        this.formularioID = formularioID;
        this.formularioCampoID = formularioCampoID;
    }

    /**
     * Checks neither the id nor the two strings; all three go to the private constructor
     * unchanged.
     */
    public static NovoPedidoProjetoCampoFixo with(
            final NovoPedidoProjetoCampoFixoID id,
            final String formularioID,
            final String formularioCampoID) {

        return new NovoPedidoProjetoCampoFixo(id, formularioID, formularioCampoID);
    }

    /**
     * Adds nothing to the handler, so blank or null form ids are accepted.
     */
    @Override
    public void validate(final ValidationHandler handler) {}

    public String getFormularioID() {

        return this.formularioID;
    }

    public String getFormularioCampoID() {

        return this.formularioCampoID;
    }
}
