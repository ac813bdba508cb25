/*
 * Top-level result of the address lookup, built in one call to from. It copies the screen id, both
 * flags and the total from TabelaDadosEndereco, and converts the item list with
 * NovoPedidoEnderecoOutput.fromList, which in turn converts each address's fixed fields.
 */
package br.com.obsano.b2b.application.novopedido.endereco.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.TabelaDadosEndereco;

import java.math.BigDecimal;
import java.util.List;

public class TabelaDadosEnderecoOutput {

    /**
     * Holds the value of the domain object's getTelaID, received through the constructor parameter
     * telaID.
     */
    private String tabelaID;
    private boolean exibeRetirarLocal;
    private boolean existEnderecoParceiro;
    private List<NovoPedidoEnderecoOutput> items;
    /**
     * Taken unchanged from the domain object; no sum over the items is computed here.
     */
    private BigDecimal total;

    private TabelaDadosEnderecoOutput(String telaID, boolean exibeRetirarLocal, boolean existEnderecoParceiro, List<NovoPedidoEnderecoOutput> items, BigDecimal total) {
        this.tabelaID = telaID;
        this.exibeRetirarLocal = exibeRetirarLocal;
        this.existEnderecoParceiro = existEnderecoParceiro;
        this.items = items;
        this.total = total;
    }

    public static TabelaDadosEnderecoOutput from(final TabelaDadosEndereco dados) {
        return new TabelaDadosEnderecoOutput(
                dados.getTelaID(),
                dados.isExibeRetirarLocal(),
                dados.isExistEnderecoParceiro(),
                NovoPedidoEnderecoOutput.fromList(dados.getItems()),
                dados.getTotal()
        );
    }

    public String getTabelaID() { return tabelaID; }

    public boolean isExibeRetirarLocal() { return exibeRetirarLocal; }

    public boolean isExistEnderecoParceiro() { return existEnderecoParceiro; }

    public List<NovoPedidoEnderecoOutput> getItems() { return items; }

    public BigDecimal getTotal() { return total; }
}
