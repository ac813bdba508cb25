/*
 * Output row of an order's value summary, carrying id, description, mask, value, group and sort
 * position. fromSet turns the domain summary set into an ordered set, which NovoPedidoGeradoOutput
 * stores as its resumo.
 */
package br.com.obsano.b2b.application.novopedido.retrive.create;

import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumoValor;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoMascaraType;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

public class NovoPedidoResumoValorOutput {

    private String id;

    private String descricao;

    private TabelaCampoMascaraType mascara;

    /**
     * Typed Object and passed through unchanged from the domain summary value.
     */
    private Object valor;

    private String grupo;

    private BigDecimal ordem;

    private NovoPedidoResumoValorOutput(String id, String descricao, TabelaCampoMascaraType mascara, Object valor,
                                        String grupo, BigDecimal ordem) {
        this.id = id;
        this.descricao = descricao;
        this.mascara = mascara;
        this.valor = valor;
        this.grupo = grupo;
        this.ordem = ordem;
    }

    public static NovoPedidoResumoValorOutput from(NovoPedidoResumoValor resumoValor) {
        // The id is not the domain id object but the string returned by its getMapeamentoCampo
        // call.
        return new NovoPedidoResumoValorOutput(resumoValor.getId().getMapeamentoCampo(), resumoValor.getDescricao(),
                resumoValor.getMascara(), resumoValor.getValor(), resumoValor.getGrupo(), resumoValor.getOrdem());
    }

    public static Set<NovoPedidoResumoValorOutput> fromSet(Set<NovoPedidoResumoValor> resumoValores) {
        // LinkedHashSet keeps insertion order, which is how the sort below survives into the
        // returned set.
        Set<NovoPedidoResumoValorOutput> valores = new LinkedHashSet<>();
        // A null summary returns an empty set instead of failing, so orders without a summary
        // still map.
        if (resumoValores == null) {
            return valores;
        }
        // Sorts ascending by ordem converted to int through BigDecimalUtils.parseInt. For example,
        // ordem values 3, 1 and 2 are added, and then iterated, as 1, 2, 3.
        resumoValores.stream()
                .sorted(Comparator.comparingInt(i -> BigDecimalUtils.parseInt(i.getOrdem())))
                .forEach(resumo -> valores.add(NovoPedidoResumoValorOutput.from(resumo)));
        return valores;
    }
    public String getId() {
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
