/*
 * Carries one resolved summary entry: the field's id, label, mask, group and position, plus the
 * value itself. Two with factories exist. The five-argument one delegates with ordem set to null,
 * and the six-argument one passes ordem through. Fields are set once in the private constructor
 * and only read afterwards.
 */
package br.com.obsano.b2b.domain.portal.novopedido.resumo;

import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoMascaraType;

import java.math.BigDecimal;

public class NovoPedidoResumoValor {

    private NovoPedidoResumoID id;
    private String descricao;
    private TabelaCampoMascaraType mascara;
    /**
     * Declared as Object so a value of any column type fits; readers have to inspect or cast it
     * themselves.
     */
    private Object valor;
    private String grupo;
    private BigDecimal ordem;

    private NovoPedidoResumoValor(NovoPedidoResumoID id,
                                  String descricao,
                                  TabelaCampoMascaraType mascara,
                                  Object valor,
                                  String grupo,
                                  BigDecimal ordem) {
        this.id = id;
        this.descricao = descricao;
        this.mascara = mascara;
        this.valor = valor;
        this.grupo = grupo;
        this.ordem = ordem;
    }

    /**
     * Leaves ordem null, so entries built this way carry no position and any sort on getOrdem must
     * cope with null.
     */
    public static NovoPedidoResumoValor with(NovoPedidoResumoID id,
                                             String descricao,
                                             TabelaCampoMascaraType mascara,
                                             Object valor,
                                             String grupo) {
        return new NovoPedidoResumoValor(
                id,
                descricao,
                mascara,
                valor,
                grupo,
                null
        );
    }

    /**
     * Use this overload when the position is known; it is stored unchecked and may itself still be
     * null.
     */
    public static NovoPedidoResumoValor with(NovoPedidoResumoID id,
                                             String descricao,
                                             TabelaCampoMascaraType mascara,
                                             Object valor,
                                             String grupo,
                                             BigDecimal ordem) {
        return new NovoPedidoResumoValor(
                id,
                descricao,
                mascara,
                valor,
                grupo,
                ordem
        );
    }

    public NovoPedidoResumoID getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }

    public TabelaCampoMascaraType getMascara() {
        return mascara;
    }

    public Object getValor() {
        return valor;
    }

    public String getGrupo() {
        return grupo;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }
}
