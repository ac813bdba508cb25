/*
 * Payment-method change payload that holds only the chosen method's string id.
 */
package br.com.obsano.b2b.domain.portal.pedido.carrinho;

public class CarrinhoComprasFormaPagamentoEvento extends CarrinhoComprasEventoAlteracao {
    private String id;

    private CarrinhoComprasFormaPagamentoEvento(String id) {
        this.id = id;
    }

    /**
     * The id is stored without checks.
     */
    public static CarrinhoComprasFormaPagamentoEvento with(String id) {
        return new CarrinhoComprasFormaPagamentoEvento(id);
    }

    public String getId() {
        return id;
    }
}
