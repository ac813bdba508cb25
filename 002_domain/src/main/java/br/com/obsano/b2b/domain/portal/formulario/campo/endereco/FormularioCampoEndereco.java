/*
 * Mutable value object for an address. It is created from a postal code through with and then
 * filled in by chained setters, each of which returns the same instance. Apart from cep, every
 * field starts null and cepUnico starts false. No setter validates or normalizes its input, so
 * whatever string is passed in, including null, is stored as given.
 */
package br.com.obsano.b2b.domain.portal.formulario.campo.endereco;

import br.com.obsano.b2b.domain.ValueObject;

import java.util.Map;

public class FormularioCampoEndereco extends ValueObject {
    private String cep;
    private boolean cepUnico;
    private String logradouro;
    private String complemento;
    private String bairro;
    private String localidade;
    private String uf;
    private String ibge;
    private String gia;
    private String ddd;
    private String siafi;

    /**
     * Free-form string map, null until setControle is called. The setter stores the caller's
     * reference and the getter returns it directly, so a change made through either reference is
     * seen by the other.
     */
    private Map<String, String> controle;

    /**
     * Only cep is set here, and a null cep is accepted.
     */
    private FormularioCampoEndereco(String cep) {
        this.cep = cep;
    }

    public static FormularioCampoEndereco with(final String cep) {
        return new FormularioCampoEndereco(cep);
    }

    public String getCep() {
        return cep;
    }

    public boolean isCepUnico() {
        return cepUnico;
    }

    /**
     * Setters return this, so an address can be built in a single expression, for example
     * with(cep).setCepUnico(true).setLogradouro(rua).setUf(uf).
     */
    public FormularioCampoEndereco setCepUnico(boolean cepUnico) {
        this.cepUnico = cepUnico;
        return this;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public FormularioCampoEndereco setLogradouro(String logradouro) {
        this.logradouro = logradouro;
        return this;
    }

    public String getComplemento() {
        return complemento;
    }

    public FormularioCampoEndereco setComplemento(String complemento) {
        this.complemento = complemento;
        return this;
    }

    public String getBairro() {
        return bairro;
    }

    public FormularioCampoEndereco setBairro(String bairro) {
        this.bairro = bairro;
        return this;
    }

    public String getLocalidade() {
        return localidade;
    }

    public FormularioCampoEndereco setLocalidade(String localidade) {
        this.localidade = localidade;
        return this;
    }

    public String getUf() {
        return uf;
    }

    public FormularioCampoEndereco setUf(String uf) {
        this.uf = uf;
        return this;
    }

    public String getIbge() {
        return ibge;
    }

    public FormularioCampoEndereco setIbge(String ibge) {
        this.ibge = ibge;
        return this;
    }

    public String getGia() {
        return gia;
    }

    public FormularioCampoEndereco setGia(String gia) {
        this.gia = gia;
        return this;
    }

    public String getDdd() {
        return ddd;
    }

    public FormularioCampoEndereco setDdd(String ddd) {
        this.ddd = ddd;
        return this;
    }

    public String getSiafi() {
        return siafi;
    }

    public FormularioCampoEndereco setSiafi(String siafi) {
        this.siafi = siafi;
        return this;
    }

    public Map<String, String> getControle() {
        return controle;
    }

    public FormularioCampoEndereco setControle(Map<String, String> controle) {
        this.controle = controle;
        return this;
    }
}
