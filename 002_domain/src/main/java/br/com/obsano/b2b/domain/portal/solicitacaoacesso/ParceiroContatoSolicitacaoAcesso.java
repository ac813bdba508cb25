/*
 * Immutable pairing of a user name with a partner code and a contact code, both held as
 * BigDecimal. The gateway's validaInformacoesUsuario returns it for an email and CPF/CNPJ, and
 * vinculaParceiroContato takes it to produce a UsuarioContato.
 */
package br.com.obsano.b2b.domain.portal.solicitacaoacesso;

import java.math.BigDecimal;

public class ParceiroContatoSolicitacaoAcesso {
    private String nomeUsuario;
    private BigDecimal codParc;
    private BigDecimal codContato;

    private ParceiroContatoSolicitacaoAcesso(String nomeUsuario, BigDecimal codParc, BigDecimal codContato) {
        this.nomeUsuario = nomeUsuario;
        this.codParc = codParc;
        this.codContato = codContato;
    }

    public static ParceiroContatoSolicitacaoAcesso with(String nomeUsuario, BigDecimal codParc, BigDecimal codContato) {
        return new ParceiroContatoSolicitacaoAcesso(nomeUsuario, codParc, codContato);
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public BigDecimal getCodContato() {
        return codContato;
    }

    public BigDecimal getCodParc() {
        return codParc;
    }
}
