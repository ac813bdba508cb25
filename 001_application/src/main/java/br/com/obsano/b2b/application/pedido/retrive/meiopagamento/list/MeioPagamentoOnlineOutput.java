/*
 * Output view of one online payment method: code, name, type, whether installments are allowed,
 * and its installment options. from copies the scalar fields from the domain object and converts
 * its installment set through MeioPagamentoOnlineParcelaOutput.fromSet. fromList applies from to
 * each element of a list.
 */
package br.com.obsano.b2b.application.pedido.retrive.meiopagamento.list;

import br.com.obsano.b2b.domain.portal.pedido.meiopagamento.MeioPagamentoOnline;

import java.util.ArrayList;
import java.util.List;

public class MeioPagamentoOnlineOutput {
    private String codPagamentoOnline;
    private String nome;
    private String tipo;
    private boolean permiteParcelamento;
    private List<MeioPagamentoOnlineParcelaOutput> parcelas;

    private MeioPagamentoOnlineOutput(
            String codPagamentoOnline,
            String nome,
            String tipo,
            boolean permiteParcelamento,
            List<MeioPagamentoOnlineParcelaOutput> parcelas
    ) {
        this.codPagamentoOnline = codPagamentoOnline;
        this.nome = nome;
        this.tipo = tipo;
        this.permiteParcelamento = permiteParcelamento;
        this.parcelas = parcelas;
    }

    /**
     * The installment list is built whatever permiteParcelamento holds; the flag and the list are
     * copied independently of each other.
     */
    public static MeioPagamentoOnlineOutput from(final MeioPagamentoOnline meioPagamentoOnline) {
        return new MeioPagamentoOnlineOutput(
                meioPagamentoOnline.getCodPagamentoOnline(),
                meioPagamentoOnline.getNome(),
                meioPagamentoOnline.getTipo(),
                meioPagamentoOnline.isPermiteParcelamento(),
                MeioPagamentoOnlineParcelaOutput.fromSet(meioPagamentoOnline.getParcelas())
        );
    }

    /**
     * Always returns a new mutable ArrayList. A null input gives an empty list rather than null.
     * Otherwise the input order is kept: a list [a, b] becomes [from(a), from(b)]. A null element
     * makes from throw when it calls the first getter.
     */
    public static List<MeioPagamentoOnlineOutput> fromList(List<MeioPagamentoOnline> meioPagamentoOnline) {
        List<MeioPagamentoOnlineOutput> meioPagamentoOnlineOutputs = new ArrayList<>();

        if (meioPagamentoOnline == null) {
            return meioPagamentoOnlineOutputs;
        }

        meioPagamentoOnline.forEach(mp -> meioPagamentoOnlineOutputs.add(from(mp)));

        return meioPagamentoOnlineOutputs;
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

    public List<MeioPagamentoOnlineParcelaOutput> getParcelas() {
        return parcelas;
    }
}
