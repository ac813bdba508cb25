/*
 * Aggregate root for a payment method, holding a name, a provider type and Cielo-specific
 * environment and credential fields. Both factories set only the id, name and type. No constructor
 * parameter or setter is shown for the three Cielo fields, so instances built here return null
 * from their getters. validate has an empty body.
 */
package br.com.obsano.b2b.domain.portal.meiopagamento;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.meiopagamento.types.MeioPagamentoCieloAmbienteType;
import br.com.obsano.b2b.domain.portal.meiopagamento.types.MeioPagamentoType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class MeioPagamento extends AggregateRoot<MeioPagamentoID> {
    private String nome;
    private MeioPagamentoType tipo;
    private MeioPagamentoCieloAmbienteType cieloAmbiente;
    private String cieloMerchantId;
    private String cieloMerchantKey;

    private MeioPagamento(MeioPagamentoID meioPagamentoID, String nome, MeioPagamentoType tipo) {
        super(meioPagamentoID);
        this.nome = nome;
        this.tipo = tipo;
    }

    /**
     * Passes a null id to the AggregateRoot constructor; with is the variant that takes an
     * existing MeioPagamentoID.
     */
    public static MeioPagamento newMeioPagamento(String nome, MeioPagamentoType tipo) {
        return new MeioPagamento(null, nome, tipo);
    }

    public static MeioPagamento with(MeioPagamentoID id, String nome, MeioPagamentoType tipo) {
        return new MeioPagamento(id, nome, tipo);
    }

    /**
     * Empty body: nothing is added to the handler for any name or type, including null ones.
     */
    @Override
    public void validate(ValidationHandler handler) {}

    public MeioPagamentoType getTipo() {
        return tipo;
    }

    public String getNome() {
        return nome;
    }

    public MeioPagamentoCieloAmbienteType getCieloAmbiente() {
        return cieloAmbiente;
    }

    public String getCieloMerchantId() {
        return cieloMerchantId;
    }

    public String getCieloMerchantKey() {
        return cieloMerchantKey;
    }
}
