/*
 * Holds, for one order and one flexible field code, the string that maps the field and an ordem
 * value. Both are set once through from and are only read afterwards.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.campoflexivel;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class NovoPedidoProdutoCampoFlex extends AggregateRoot<NovoPedidoProdutoCampoFlexID>
{
    private String mapeamentoCampo;
    /**
     * Stored as given and only returned by getOrdem; nothing here sorts by it or checks its sign
     * or scale.
     */
    private BigDecimal ordem;

    private NovoPedidoProdutoCampoFlex(final NovoPedidoProdutoCampoFlexID id,
                                       final String mapeamentoCampo,
                                       final BigDecimal ordem)
    {
        super(id);
        this.mapeamentoCampo = mapeamentoCampo;
        this.ordem = ordem;
    }

    public static NovoPedidoProdutoCampoFlex from(final NovoPedidoProdutoCampoFlexID id, final String mapeamentoCampo, final BigDecimal ordem)
    {
        return new NovoPedidoProdutoCampoFlex(id, mapeamentoCampo, ordem);
    }

    public String getMapeamentoCampo()
    {
        return mapeamentoCampo;
    }

    public BigDecimal getOrdem()
    {
        return ordem;
    }

    @Override
    public void validate(final ValidationHandler handler)
    {

    }
}
