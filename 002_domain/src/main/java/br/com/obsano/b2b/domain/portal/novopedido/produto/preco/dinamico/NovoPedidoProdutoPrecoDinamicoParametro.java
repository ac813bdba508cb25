/*
 * Describes one dynamic-price parameter of an order: a description, a parameter type, an origin, a
 * context and two possible value sources, a fixed text value and a form field identifier.
 * Instances are built once through with and are only read through getters, since no setter exists.
 * Nothing here ties the value source to the type or origin, so valorFixo and campoFormularioID may
 * both be set, or neither.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.preco.dinamico;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.dinamico.types.NovoPedidoProdutoPrecoDinamicoParametroType;
import br.com.obsano.b2b.domain.portal.types.ContextoType;
import br.com.obsano.b2b.domain.portal.types.OrigemType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class NovoPedidoProdutoPrecoDinamicoParametro extends AggregateRoot<NovoPedidoProdutoPrecoDinamicoParametroID>
{
    private String descricao;
    private NovoPedidoProdutoPrecoDinamicoParametroType tipo;
    private OrigemType origem;
    private ContextoType contexto;
    /**
     * Kept as a String whatever the parameter type; no numeric conversion or parsing is done here.
     */
    private String valorFixo;
    /**
     * Refers to a form field by its identifier only; the field itself is neither loaded nor held
     * here.
     */
    private FormularioCampoID campoFormularioID;

    private NovoPedidoProdutoPrecoDinamicoParametro(
            final NovoPedidoProdutoPrecoDinamicoParametroID novoPedidoProdutoPrecoDinamicoParametroID,
            final String descricao,
            final NovoPedidoProdutoPrecoDinamicoParametroType tipo,
            final OrigemType origem,
            final ContextoType contexto,
            final String valorFixo,
            final FormularioCampoID campoFormularioID)
    {
        super(novoPedidoProdutoPrecoDinamicoParametroID);
        this.descricao = descricao;
        this.tipo = tipo;
        this.origem = origem;
        this.contexto = contexto;
        this.valorFixo = valorFixo;
        this.campoFormularioID = campoFormularioID;
    }

    /**
     * Named with, unlike the from factories of the sibling classes. It forwards all seven
     * arguments unchanged to the private constructor.
     */
    public static NovoPedidoProdutoPrecoDinamicoParametro with(
        final NovoPedidoProdutoPrecoDinamicoParametroID novoPedidoProdutoPrecoDinamicoParametroID,
        final String descricao,
        final NovoPedidoProdutoPrecoDinamicoParametroType tipo,
        final OrigemType origem,
        final ContextoType contexto,
        final String valorFixo,
        final FormularioCampoID campoFormularioID)
    {
        return new NovoPedidoProdutoPrecoDinamicoParametro(
                novoPedidoProdutoPrecoDinamicoParametroID,
                descricao, tipo, origem, contexto, valorFixo, campoFormularioID);
    }

    @Override
    public void validate(ValidationHandler handler)
    {

    }

    public String getDescricao()
    {
        return descricao;
    }

    public NovoPedidoProdutoPrecoDinamicoParametroType getTipo()
    {
        return tipo;
    }

    public OrigemType getOrigem()
    {
        return origem;
    }

    public ContextoType getContexto()
    {
        return contexto;
    }

    public String getValorFixo()
    {
        return valorFixo;
    }

    public FormularioCampoID getCampoFormularioID()
    {
        return campoFormularioID;
    }
}
