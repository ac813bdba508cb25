/*
 * Holds, for one order and one fixed product field reference, the string that maps that field.
 * Instances are built only through from and are read through getMapeamentoCampo, since no setter
 * exists.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.campofixo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class NovoPedidoProdutoCampoFixo extends AggregateRoot<NovoPedidoProdutoCampoFixoID>
{
    private String mapeamentoCampo;

    private NovoPedidoProdutoCampoFixo(
        final NovoPedidoProdutoCampoFixoID id,
        final String mapeamentoCampo)
    {
        super(id);
        this.mapeamentoCampo = mapeamentoCampo;
    }

    /**
     * Stores both arguments exactly as given, with no null or format checks.
     */
    public static NovoPedidoProdutoCampoFixo from(final NovoPedidoProdutoCampoFixoID id, final String mapeamentoCampo)
    {
        return new NovoPedidoProdutoCampoFixo(id, mapeamentoCampo);
    }

    public String getMapeamentoCampo()
    {
        return mapeamentoCampo;
    }

    @Override
    public void validate(final ValidationHandler handler)
    {

    }
}
