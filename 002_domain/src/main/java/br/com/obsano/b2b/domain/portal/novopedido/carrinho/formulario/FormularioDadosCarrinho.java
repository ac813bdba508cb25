/*
 * Mutable bean that collects the data a cart form works with: five id strings, each set
 * separately, plus two string-keyed maps, one for header data and one for item data. Both maps
 * start as empty HashMaps, so their getters return non-null maps until a setter replaces them.
 */
package br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario;

import java.util.HashMap;
import java.util.Map;

public class FormularioDadosCarrinho {

    private String parceiroID;
    private String vendedorID;
    private String empresaID;
    private String tipoOperacaoID;
    private String formaPagamentoID;

    /**
     * Keys are plain strings and values untyped; nothing here checks which keys are present or
     * what type each value has.
     */
    private Map<String,Object> dadosCabecalho = new HashMap<>();
    private Map<String,Object> dadosItens = new HashMap<>();


    public String getParceiroID() {
        return parceiroID;
    }

    public void setParceiroID(String parceiroID) {
        this.parceiroID = parceiroID;
    }

    public String getVendedorID() {
        return vendedorID;
    }

    public void setVendedorID(String vendedorID) {
        this.vendedorID = vendedorID;
    }

    public String getEmpresaID() {
        return empresaID;
    }

    public void setEmpresaID(String empresaID) {
        this.empresaID = empresaID;
    }

    public String getTipoOperacaoID() {
        return tipoOperacaoID;
    }

    public void setTipoOperacaoID(String tipoOperacaoID) {
        this.tipoOperacaoID = tipoOperacaoID;
    }

    public String getFormaPagamentoID() {
        return formaPagamentoID;
    }

    public void setFormaPagamentoID(String formaPagamentoID) {
        this.formaPagamentoID = formaPagamentoID;
    }

    public Map<String, Object> getDadosCabecalho() {
        return dadosCabecalho;
    }

    /**
     * Replaces the map reference outright rather than merging; passing null makes
     * getDadosCabecalho return null afterwards.
     */
    public void setDadosCabecalho(Map<String, Object> dadosCabecalho) {
        this.dadosCabecalho = dadosCabecalho;
    }

    public Map<String, Object> getDadosItens() {
        return dadosItens;
    }

    public void setDadosItens(Map<String, Object> dadosItens) {
        // Same as the header setter: the item map is swapped whole, and null is accepted.
        this.dadosItens = dadosItens;
    }
}
