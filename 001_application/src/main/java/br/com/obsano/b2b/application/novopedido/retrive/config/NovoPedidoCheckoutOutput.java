/*
 * Flattens the checkout settings of a NovoPedido into a read-only view: form ID, automatic-send
 * flag, the two table IDs and the fixed-field sets for address and negotiation type. Instances are
 * built only by from, which reads the domain object and hands each fixed-field set to the fromSet
 * of its own output class. There are no setters, so values stay as they were mapped.
 */
package br.com.obsano.b2b.application.novopedido.retrive.config;

import br.com.obsano.b2b.application.novopedido.endereco.retrive.get.NovoPedidoEnderecoCampoFixoOutput;
import br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get.NovoPedidoTipoNegociacaoCampoFixoOutput;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;

import java.util.Set;

public class NovoPedidoCheckoutOutput {

    /**
     * ID of the checkout form, read from getFormularioCheckoutID.
     */
    private String formularioID;

    private boolean envioAutomatico;

    private boolean habilitaDesconto;

    private String tabelaTipoNegociacaoID;

    private String tabelaEnderecoID;

    /**
     * Both sets are stored as passed, so the getters hand back the very set instances that the
     * fromSet calls produced.
     */
    private Set<NovoPedidoEnderecoCampoFixoOutput> camposFixosEnderecos;
    private Set<NovoPedidoTipoNegociacaoCampoFixoOutput> camposFixosTipoNegociacao;

    private NovoPedidoCheckoutOutput(final String formularioID,
                                     final boolean envioAutomatico,
                                     final boolean habilitaDesconto,
                                     final String tabelaTipoNegociacaoID,
                                     final String tabelaEnderecoID,
                                     final Set<NovoPedidoEnderecoCampoFixoOutput> camposFixosEnderecos,
                                     final Set<NovoPedidoTipoNegociacaoCampoFixoOutput> camposFixosTipoNegociacao)
    {
        this.formularioID = formularioID;
        this.envioAutomatico = envioAutomatico;
        this.habilitaDesconto = habilitaDesconto;
        this.tabelaTipoNegociacaoID = tabelaTipoNegociacaoID;
        this.tabelaEnderecoID = tabelaEnderecoID;
        this.camposFixosEnderecos = camposFixosEnderecos;
        this.camposFixosTipoNegociacao = camposFixosTipoNegociacao;
    }

    /**
     * Reads novoPedido without a null check, so a null argument throws NullPointerException at the
     * first getter.
     */
    public static NovoPedidoCheckoutOutput from(final NovoPedido novoPedido)
    {
        // The discount flag is passed as a literal false, so isHabilitaDesconto is false for every
        // output built here, whatever the NovoPedido holds. The two fromSet calls convert their
        // sets element by element, and those classes decide what a null set becomes.
        return new NovoPedidoCheckoutOutput(novoPedido.getFormularioCheckoutID(),
                                            novoPedido.isEnvioAutomaticoCheckout(),
                                            false,
                                            novoPedido.getTabelaTipoNegociacaoID(),
                                            novoPedido.getTabelaEnderecoID(),
                                            NovoPedidoEnderecoCampoFixoOutput.fromSet(novoPedido.getEnderecoCamposFixos()),
                                            NovoPedidoTipoNegociacaoCampoFixoOutput.fromSet(novoPedido.getTipoNegociacaoCamposFixos()));
    }

    public String getFormularioID() {
        return formularioID;
    }

    public boolean isEnvioAutomatico() {
        return envioAutomatico;
    }

    public boolean isHabilitaDesconto() {
        return habilitaDesconto;
    }

    public String getTabelaTipoNegociacaoID() {
        return tabelaTipoNegociacaoID;
    }

    public String getTabelaEnderecoID() {
        return tabelaEnderecoID;
    }

    public Set<NovoPedidoEnderecoCampoFixoOutput> getCamposFixosEnderecos() {
        return camposFixosEnderecos;
    }

    public Set<NovoPedidoTipoNegociacaoCampoFixoOutput> getCamposFixosTipoNegociacao() {
        return camposFixosTipoNegociacao;
    }
}
