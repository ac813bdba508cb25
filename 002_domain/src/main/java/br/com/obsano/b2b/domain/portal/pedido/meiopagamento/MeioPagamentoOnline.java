/*
 * Describes one online payment method by its code, name and type, with a flag for whether it
 * allows instalments and a set of instalment entries, each linking an instalment label to a
 * negotiation type.
 */
package br.com.obsano.b2b.domain.portal.pedido.meiopagamento;

import java.util.Set;

public class MeioPagamentoOnline {

    private String codPagamentoOnline;
    private String nome;
    private String tipo;
    /**
     * The flag is stored apart from parcelas, and nothing here ties a false flag to an empty set,
     * so a reader should check both.
     */
    private boolean permiteParcelamento;
    private Set<MeioPagamentoOnlineParcela> parcelas;

    private MeioPagamentoOnline(String codPagamentoOnline, String nome, String tipo, boolean permiteParcelamento, Set<MeioPagamentoOnlineParcela> parcelas) {
        this.codPagamentoOnline = codPagamentoOnline;
        this.nome = nome;
        this.tipo = tipo;
        this.permiteParcelamento = permiteParcelamento;
        this.parcelas = parcelas;
    }

    public static MeioPagamentoOnline with(String codPagamentoOnline, String nome, String tipo, boolean permiteParcelamento, Set<MeioPagamentoOnlineParcela> parcelas) {
        return new MeioPagamentoOnline(codPagamentoOnline, nome, tipo, permiteParcelamento, parcelas);
    }

    public String getCodPagamentoOnline() {
        return codPagamentoOnline;
    }

    public String getNome() {
        return nome;
    }

    public String getTipo() {
        return tipo;
    }

    public boolean isPermiteParcelamento() {
        return permiteParcelamento;
    }

    public Set<MeioPagamentoOnlineParcela> getParcelas() {
        return parcelas;
    }

}
