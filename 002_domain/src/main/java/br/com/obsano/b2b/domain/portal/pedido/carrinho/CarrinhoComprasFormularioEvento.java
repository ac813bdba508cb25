/*
 * Form change payload that points to a saved form record by its identifier. The cart gateway
 * accepts it for both pre-order and checkout updates.
 */
package br.com.obsano.b2b.domain.portal.pedido.carrinho;

import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;

public class CarrinhoComprasFormularioEvento extends CarrinhoComprasEventoAlteracao {

    private FormularioRegistroID id;

    private CarrinhoComprasFormularioEvento(FormularioRegistroID id) {
        this.id = id;
    }

    public static CarrinhoComprasFormularioEvento with(FormularioRegistroID id) {
        return new CarrinhoComprasFormularioEvento(id);
    }

    public FormularioRegistroID getId() {
        return id;
    }
}
