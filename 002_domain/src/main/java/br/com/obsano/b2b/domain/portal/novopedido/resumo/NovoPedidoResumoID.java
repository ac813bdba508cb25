/*
 * Composite identifier made of a NovoPedidoID and a field mapping string, built only through from
 * and read back through getters.
 */
package br.com.obsano.b2b.domain.portal.novopedido.resumo;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;

public class NovoPedidoResumoID extends Identifier {

    private NovoPedidoID novoPedidoID;
    private String mapeamentoCampo;

    private NovoPedidoResumoID(NovoPedidoID novoPedidoID,
                               String mapeamentoCampo) {
        this.novoPedidoID = novoPedidoID;
        this.mapeamentoCampo = mapeamentoCampo;
    }

    /**
     * Stores both parts as given with no null check; this class declares no equals or hashCode of
     * its own, so comparison behaviour is whatever it inherits through Identifier.
     */
    public static NovoPedidoResumoID from(NovoPedidoID novoPedidoID,
                                          String mapeamentoCampo) {
        return new NovoPedidoResumoID(
                novoPedidoID,
                mapeamentoCampo
        );
    }

    public NovoPedidoID getNovoPedidoID() {
        return novoPedidoID;
    }

    public String getMapeamentoCampo() {
        return mapeamentoCampo;
    }
}
