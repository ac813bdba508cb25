/*
 * Records one past search on a table as an aggregate root: who searched, when, the search term,
 * how many records came back, how long the lookup took and the filter used. Its identifier pairs
 * the table ID with a record ID, so each entry belongs to exactly one table. Instances are built
 * only through with, which sets every field once; there are no setters afterwards, so an entry
 * does not change after it is created.
 */
package br.com.obsano.b2b.domain.portal.tabela.historico;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class TabelaHistorico extends AggregateRoot<TabelaHistoricoID> {
    
    private PortalUsuarioID usuarioID; 
    private Timestamp dhBusca; 
    private String termo; 
    private BigDecimal quantidadeRegistros; 
    /**
     * Held as a String here, unlike the BigDecimal read time that TabelaHistoricoGateway.salvar
     * receives when a search is stored.
     */
    private String tempoRetorno; 
    private String filtro;

    private TabelaHistorico(final TabelaHistoricoID id, 
                            final PortalUsuarioID usuarioID, 
                            final Timestamp dhBusca, 
                            final String termo, 
                            final BigDecimal quantidadeRegistros, 
                            final String tempoRetorno, 
                            final String filtro) {
        super(id);
        this.usuarioID = usuarioID;
        this.dhBusca = dhBusca;
        this.termo = termo;
        this.quantidadeRegistros = quantidadeRegistros;
        this.tempoRetorno = tempoRetorno;
        this.filtro = filtro;
    }

    /**
     * Stores every argument as given; the only null checks are the ones TabelaHistoricoID made
     * when the identifier itself was built.
     */
    public static TabelaHistorico with(final TabelaHistoricoID id, 
                                       final PortalUsuarioID usuarioID, 
                                       final Timestamp dhBusca, 
                                       final String termo, 
                                       final BigDecimal quantidadeRegistros, 
                                       final String tempoRetorno, 
                                       final String filtro) {
        return new TabelaHistorico(id, 
                                   usuarioID, 
                                   dhBusca, 
                                   termo, 
                                   quantidadeRegistros, 
                                   tempoRetorno, 
                                   filtro);
    }

    public PortalUsuarioID getUsuarioID() {
        return usuarioID;
    }

    public Timestamp getDhBusca() {
        return dhBusca;
    }

    public String getTermo() {
        return termo;
    }

    public BigDecimal getQuantidadeRegistros() {
        return quantidadeRegistros;
    }

    public String getTempoRetorno() {
        return tempoRetorno;
    }

    public String getFiltro() {
        return filtro;
    }

    @Override
    public void validate(ValidationHandler handler) {

    }
}
