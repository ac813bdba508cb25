/*
 * Maps stored pricing-method codes to the domain enum and also serves as a factory for the pricing
 * template that implements each method. Thirteen options are built when the class loads, several
 * of them sharing one template class. Callers resolve an option by code or domain type, then call
 * getTipoPrecificacao to get a new template built from the order context and configuration. An
 * unknown code or type throws, while a failed construction prints the stack trace and yields null.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoPrecificacaoType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.NovoPedidoProdutoPrecificacao;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.NovoPedidoProdutoPrecoByPersonzalizacao;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.NovoPedidoProdutoPrecoByPrecoDinamico;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.NovoPedidoProdutoPrecoByProcedure;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.NovoPedidoProdutoPrecoByTabelaParceiro;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.NovoPedidoProdutoPrecoByTipoTabela;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.NovoPedidoProdutoPrecoTemplate;

import io.codetec.persistence.type.OptionList;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Set;

/**
 * Implementing NovoPedidoProdutoPrecificacao lets an option be handed to callers directly as the
 * pricing strategy.
 */
public class NovoPedidoProdutoPrecificacaoSkwType extends OptionList<NovoPedidoProdutoPrecificacaoType> implements NovoPedidoProdutoPrecificacao {
    /**
     * Iteration order is unspecified; lookups stay correct because the thirteen codes and the
     * thirteen domain types are each unique.
     */
    private static final Set<NovoPedidoProdutoPrecificacaoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new NovoPedidoProdutoPrecificacaoSkwType("PARC", "Tabela por parceiro", NovoPedidoProdutoPrecificacaoType.TABELA_PARCEIRO, NovoPedidoProdutoPrecoByTabelaParceiro.class));
        // This and the eight other table options below (RVEND, RPARC, PERF, NEG, LOCAL, NVEND,
        // NVP, EPARC) all use NovoPedidoProdutoPrecoByTipoTabela. The created object receives only
        // ctx and configuracao, not the option that chose it.
        OPTIONS.add(new NovoPedidoProdutoPrecificacaoSkwType("UNC", "Tabela única", NovoPedidoProdutoPrecificacaoType.TABELA_UNICA, NovoPedidoProdutoPrecoByTipoTabela.class));
        // "PERS" also appears in the stock options, but the two sets are separate, so the codes do
        // not clash.
        OPTIONS.add(new NovoPedidoProdutoPrecificacaoSkwType("PERS", "Personalizado (Módulo java)", NovoPedidoProdutoPrecificacaoType.TABELA_PERSONALIZADA, NovoPedidoProdutoPrecoByPersonzalizacao.class));
        OPTIONS.add(new NovoPedidoProdutoPrecificacaoSkwType("RVEND", "Tabela por região do vendedor", NovoPedidoProdutoPrecificacaoType.TABELA_REGIAO_VENDEDOR, NovoPedidoProdutoPrecoByTipoTabela.class));
        OPTIONS.add(new NovoPedidoProdutoPrecificacaoSkwType("RPARC", "Tabela por região do parceiro", NovoPedidoProdutoPrecificacaoType.TABELA_REGIAO_PARCEIRO, NovoPedidoProdutoPrecoByTipoTabela.class));
        OPTIONS.add(new NovoPedidoProdutoPrecificacaoSkwType("PERF", "Tabela por perfil", NovoPedidoProdutoPrecificacaoType.TABELA_PERFIL, NovoPedidoProdutoPrecoByTipoTabela.class));
        OPTIONS.add(new NovoPedidoProdutoPrecificacaoSkwType("NEG", "Tabela por tipo de negoc.", NovoPedidoProdutoPrecificacaoType.TABELA_TIPO_NEG, NovoPedidoProdutoPrecoByTipoTabela.class));
        OPTIONS.add(new NovoPedidoProdutoPrecificacaoSkwType("LOCAL", "Tabela por local", NovoPedidoProdutoPrecificacaoType.TABELA_LOCAL, NovoPedidoProdutoPrecoByTipoTabela.class));
        OPTIONS.add(new NovoPedidoProdutoPrecificacaoSkwType("NVEND", "Tabela por tipo de negoc./vendedor", NovoPedidoProdutoPrecificacaoType.TABELA_TIPO_NEG_VEND, NovoPedidoProdutoPrecoByTipoTabela.class));
        OPTIONS.add(new NovoPedidoProdutoPrecificacaoSkwType("NVP", "Tabela por parceiro/tipo de Negoc./vendedor", NovoPedidoProdutoPrecificacaoType.TABELA_TIPO_NEG_VEND_PARC, NovoPedidoProdutoPrecoByTipoTabela.class));
        OPTIONS.add(new NovoPedidoProdutoPrecificacaoSkwType("EPARC", "Tabela por parceiro/empresa", NovoPedidoProdutoPrecificacaoType.TABELA_PARCEIRO_EMPRESA, NovoPedidoProdutoPrecoByTipoTabela.class));
        OPTIONS.add(new NovoPedidoProdutoPrecificacaoSkwType("DIN", "Preço dinâmico", NovoPedidoProdutoPrecificacaoType.PRECO_DINAMICO, NovoPedidoProdutoPrecoByPrecoDinamico.class));
        // The domain constant is spelled PERSONALOZADO_SQL and must be referenced exactly as
        // written.
        OPTIONS.add(new NovoPedidoProdutoPrecificacaoSkwType("SQL", "Personalizado (SQL)", NovoPedidoProdutoPrecificacaoType.PERSONALOZADO_SQL, NovoPedidoProdutoPrecoByProcedure.class));
    }

    /**
     * Raw Class, but the constructor accepts only subclasses of NovoPedidoProdutoPrecoTemplate, so
     * every stored value meets that bound.
     */
    private Class precificacao;

    public NovoPedidoProdutoPrecificacaoSkwType(String value, String description, NovoPedidoProdutoPrecificacaoType type, Class<? extends NovoPedidoProdutoPrecoTemplate> precificacao) {
        super(value, description, type);
        this.precificacao = precificacao;
    }

    /**
     * Case is ignored: of("parc") returns TABELA_PARCEIRO. A null or unknown code throws a
     * RuntimeException.
     */
    public static NovoPedidoProdutoPrecificacaoSkwType of(String value) {
        for (NovoPedidoProdutoPrecificacaoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Finds the option whose domain constant equals the argument; a type without an option throws
     * the same message as an unknown code.
     */
    public static NovoPedidoProdutoPrecificacaoSkwType of(NovoPedidoProdutoPrecificacaoType type) {
        for (NovoPedidoProdutoPrecificacaoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Creates a new pricing object each time, for example of("DIN").getTipoPrecificacao(ctx, cfg)
     * runs new NovoPedidoProdutoPrecoByPrecoDinamico(ctx, cfg) through reflection.
     */
    @Override
    public <T extends NovoPedidoProdutoPrecoTemplate> T getTipoPrecificacao(NovoPedidoContexto ctx, NovoPedidoSkwEntity configuracao) {
        try {
            // Needs a public constructor with exactly these two parameter types; otherwise
            // NoSuchMethodException is thrown and caught below.
            Constructor constructor = precificacao.getConstructor(NovoPedidoContexto.class, NovoPedidoSkwEntity.class);
            // Unchecked cast to the caller's T; a mismatched expected type fails at the call site,
            // not here.
            return (T) constructor.newInstance(ctx, configuracao);
        } catch (Exception e) {
            // Swallows every failure, including exceptions raised inside the template constructor,
            // after printing the stack trace.
            e.printStackTrace();
        }

        // Returned only when construction failed, so callers must check for null before using the
        // result.
        return null;
    }
}
