/*
 * Flattens a CEP lookup result into an immutable output. The private constructor reads each getter
 * of the FormularioCampoEndereco once into a private final field, and the static from() is the
 * only way to build one. The class has no getters, so the values are read from the fields
 * themselves, for example by a reflective serializer.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.campo.endereco.FormularioCampoEndereco;

import java.util.Map;

/**
 * The address found for a CEP, copied field by field from the FormularioCampoEndereco.
 */
public class FormularioCampoBuscaCepOutput {
    private final String cep;
    private final boolean cepUnico;
    private final String logradouro;
    private final String complemento;
    private final String bairro;
    private final String localidade;
    private final String uf;
    private final String ibge;
    private final String gia;
    private final String ddd;
    private final String siafi;
    private final Map<String, String> controle;

    private FormularioCampoBuscaCepOutput(final FormularioCampoEndereco e) {
        this.cep = e.getCep();
        this.cepUnico = e.isCepUnico();
        this.logradouro = e.getLogradouro();
        this.complemento = e.getComplemento();
        this.bairro = e.getBairro();
        this.localidade = e.getLocalidade();
        this.uf = e.getUf();
        this.ibge = e.getIbge();
        this.gia = e.getGia();
        this.ddd = e.getDdd();
        this.siafi = e.getSiafi();
        this.controle = e.getControle();
    }

    /**
     * A null endereco fails with NullPointerException at its first getter call, before any field
     * is set.
     */
    public static FormularioCampoBuscaCepOutput from(final FormularioCampoEndereco endereco) {
        return new FormularioCampoBuscaCepOutput(endereco);
    }
}
