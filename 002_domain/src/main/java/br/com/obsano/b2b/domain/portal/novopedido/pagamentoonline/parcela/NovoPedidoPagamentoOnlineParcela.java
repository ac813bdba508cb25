package br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.parcela;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class NovoPedidoPagamentoOnlineParcela extends AggregateRoot<NovoPedidoPagamentoOnlineParcelaID> {

    private String regra;
    /**
     * Null unless set through withTaxa or setTaxa; readers must allow for a missing taxa.
     */
    private BigDecimal taxa;

    private NovoPedidoPagamentoOnlineParcela(
            NovoPedidoPagamentoOnlineParcelaID novoPedidoCondicaoPagamentoParcelaID,
            String regra) {
        super(novoPedidoCondicaoPagamentoParcelaID);
        this.regra = regra;
    }

    /**
     * Performs no checks, so any regra or taxa passes.
     */
    @Override
    public void validate(ValidationHandler handler) {

    }

    public static NovoPedidoPagamentoOnlineParcela newCondicaoPagamentoParcela(String regra) {
        return new NovoPedidoPagamentoOnlineParcela(
                null,
                regra
        );
    }

    public static NovoPedidoPagamentoOnlineParcela with(NovoPedidoPagamentoOnlineParcelaID id,
                                                        String regra) {
        return new NovoPedidoPagamentoOnlineParcela(
                id,
                regra
        );
    }

    /**
     * Reuses with for the ID and regra, then applies the taxa through the chaining setter; a null
     * taxa leaves the field null.
     */
    public static NovoPedidoPagamentoOnlineParcela withTaxa(NovoPedidoPagamentoOnlineParcelaID id,
                                                            String regra,
                                                            BigDecimal taxa) {
        NovoPedidoPagamentoOnlineParcela parcela = with(
                id,
                regra
        );
        parcela.setTaxa(taxa);

        return parcela;
    }

    public String getRegra() {
        return regra;
    }

    public BigDecimal getTaxa() {
        return taxa;
    }

    /**
     * Returns this, so a call such as with(id, regra).setTaxa(x) yields the same object as
     * withTaxa(id, regra, x).
     */
    public NovoPedidoPagamentoOnlineParcela setTaxa(BigDecimal taxa) {
        this.taxa = taxa;
        return this;
    }

}
