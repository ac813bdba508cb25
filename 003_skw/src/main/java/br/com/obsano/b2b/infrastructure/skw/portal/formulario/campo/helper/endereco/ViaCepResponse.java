/*
 * A plain holder that Gson fills field by field from the lookup's JSON. It has no setters, and a
 * key absent from the answer leaves its getter returning null.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.helper.endereco;

/**
 * The JSON answer of the CEP lookup (read with Gson in EnderecoHelper.buscaCEP).
 */
public class ViaCepResponse {
    /**
     * The field names are the JSON keys as they stand, with no renaming annotation, so renaming a
     * field stops it from being filled.
     */
    private String cep;
    private String logradouro;
    private String complemento;
    private String bairro;
    private String localidade;
    private String uf;
    private String ibge;
    private String gia;
    private String ddd;
    private String siafi;

    public String getCep() {
        return cep;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public String getComplemento() {
        return complemento;
    }

    public String getBairro() {
        return bairro;
    }

    public String getLocalidade() {
        return localidade;
    }

    public String getUf() {
        return uf;
    }

    public String getIbge() {
        return ibge;
    }

    public String getGia() {
        return gia;
    }

    public String getDdd() {
        return ddd;
    }

    public String getSiafi() {
        return siafi;
    }
}
