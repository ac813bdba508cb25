/*
 * Aggregate for one NovoPedidoPagamentoOnline entry. It carries a nome, a tipo, a MeioPagamentoID,
 * a parcelamento flag, a regra string and a set of parcelas. Instances come from three static
 * factories, because the constructor is private. newCondicaoPagamento builds an entry with no
 * identifier yet. with rebuilds an entry under a known NovoPedidoPagamentoOnlineID.
 * withMeioPagamento calls with and then also sets the flag. The constructor never sets
 * permiteParcelamento, so the flag is null unless withMeioPagamento or setPermiteParcelamento
 * runs.
 */
package br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.meiopagamento.MeioPagamentoID;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.parcela.NovoPedidoPagamentoOnlineParcela;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.types.NovoPedidoPagamentoOnlineType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.util.Set;

public class NovoPedidoPagamentoOnline extends AggregateRoot<NovoPedidoPagamentoOnlineID> {

    private String nome;
    private NovoPedidoPagamentoOnlineType tipo;
    private MeioPagamentoID meioPagamentoID;
    /**
     * Stays null after newCondicaoPagamento or with; only withMeioPagamento or the setter fill it.
     */
    private CheckboxType permiteParcelamento;
    private String regra;
    /**
     * The Set reference passed in is stored directly, and getParcelas hands back that same
     * reference, so changes made through either side are shared.
     */
    private Set<NovoPedidoPagamentoOnlineParcela> parcelas;

    private NovoPedidoPagamentoOnline(
            NovoPedidoPagamentoOnlineID pagamentoOnlineID,
            String nome,
            NovoPedidoPagamentoOnlineType tipo,
            MeioPagamentoID meioPagamentoID,
            String regra,
            Set<NovoPedidoPagamentoOnlineParcela> parcelas) {
        // The ID goes to AggregateRoot; a null here means the entry has no identifier yet.
        super(pagamentoOnlineID);
        this.nome = nome;
        this.tipo = tipo;
        this.meioPagamentoID = meioPagamentoID;
        this.regra = regra;
        this.parcelas = parcelas;
    }

    /**
     * No rule is checked, so the handler receives no error for any field values, null ones
     * included.
     */
    @Override
    public void validate(ValidationHandler handler) {
    }

    /**
     * Passes a null ID, so the result has no identity until it is rebuilt through with.
     */
    public static NovoPedidoPagamentoOnline newCondicaoPagamento(String nome,
                                                                 NovoPedidoPagamentoOnlineType tipo,
                                                                 MeioPagamentoID meioPagamentoID,
                                                                 String regra,
                                                                 Set<NovoPedidoPagamentoOnlineParcela> parcelas) {
        return new NovoPedidoPagamentoOnline(
                null,
                nome,
                tipo,
                meioPagamentoID,
                regra,
                parcelas
        );
    }

    public static NovoPedidoPagamentoOnline with(NovoPedidoPagamentoOnlineID id,
                                                 String nome,
                                                 NovoPedidoPagamentoOnlineType tipo,
                                                 MeioPagamentoID meioPagamentoID,
                                                 String regra,
                                                 Set<NovoPedidoPagamentoOnlineParcela> parcelas) {
        return new NovoPedidoPagamentoOnline(
                id,
                nome,
                tipo,
                meioPagamentoID,
                regra,
                parcelas
        );
    }

    /**
     * Maps the boolean to CheckboxType after construction: true gives SIM and false gives NAO. For
     * example, passing false yields getPermiteParcelamento() == NAO instead of null.
     */
    public static NovoPedidoPagamentoOnline withMeioPagamento(NovoPedidoPagamentoOnlineID id,
                                                              String nome,
                                                              NovoPedidoPagamentoOnlineType tipo,
                                                              MeioPagamentoID meioPagamentoID,
                                                              boolean permiteParcelamento,
                                                              String regra,
                                                              Set<NovoPedidoPagamentoOnlineParcela> parcelass) {
        NovoPedidoPagamentoOnline condicaoPagamento = with(
                id,
                nome,
                tipo,
                meioPagamentoID,
                regra,
                parcelass
        );
        condicaoPagamento.setPermiteParcelamento(permiteParcelamento ? CheckboxType.SIM : CheckboxType.NAO);
        return condicaoPagamento;
    }

    public String getNome() {
        return nome;
    }

    public NovoPedidoPagamentoOnlineType getTipo() {
        return tipo;
    }

    public MeioPagamentoID getMeioPagamentoID() {
        return meioPagamentoID;
    }

    /**
     * Returns this so calls can be chained; it replaces the reference without any check.
     */
    public NovoPedidoPagamentoOnline setMeioPagamentoID(MeioPagamentoID meioPagamentoID) {
        this.meioPagamentoID = meioPagamentoID;
        return this;
    }

    public CheckboxType getPermiteParcelamento() {
        return permiteParcelamento;
    }

    /**
     * Also returns this for chaining, and accepts null, which puts the flag back into its unset
     * state.
     */
    public NovoPedidoPagamentoOnline setPermiteParcelamento(CheckboxType permiteParcelamento) {
        this.permiteParcelamento = permiteParcelamento;
        return this;
    }

    public String getRegra() {
        return regra;
    }

    public Set<NovoPedidoPagamentoOnlineParcela> getParcelas() {
        return parcelas;
    }

}
