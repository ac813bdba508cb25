/*
 * Flat view of one form field: its identifier, type, labels, default value, size, hint and help
 * texts, and flags for read-only, hidden, required, compressed and new-line layout. Instances are
 * built from a domain FormularioCampo, either one at a time or from a set. They are read only
 * through getters, since the class has no setters.
 */
package br.com.obsano.b2b.application.formulario.campo.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoType;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CampoFormularioOutput {

    private BigDecimal id;
    private int ordem;
    private FormularioCampoType tipo;
    private String titulo;
    private String subtitulo;
    private String valorPadrao;
    private int largura;
    private int altura;
    private String dicaConteudo;
    private String textoAjuda;
    private boolean somenteLeitura;
    private boolean ocultarCampo;
    private boolean requerido;
    private List<Map<String, String>> utilizadoEm;
    private List<Map<String, String>> dependencia;
    private boolean comprimir;
    private boolean moverNovaLinha;

    /**
     * The five trailing booleans are positional and share one type, so a caller that swaps two of
     * them still compiles but mixes up the flags. from passes them in the order read-only, hidden,
     * required, compressed, new line.
     */
    public CampoFormularioOutput(final BigDecimal id, int ordem, FormularioCampoType tipo, final String titulo, final String subtitulo, final String valorPadrao, final int largura, final int altura, final String dicaConteudo, final String textoAjuda, boolean somenteLeitura, boolean ocultarCampo, boolean requerido, boolean comprimir, boolean moverNovaLinha) {
        this.id = id;
        this.ordem = ordem;
        this.tipo = tipo;
        this.titulo = titulo;
        this.subtitulo = subtitulo;
        this.valorPadrao = valorPadrao;
        this.largura = largura;
        this.altura = altura;
        this.dicaConteudo = dicaConteudo;
        this.textoAjuda = textoAjuda;
        this.somenteLeitura = somenteLeitura;
        this.ocultarCampo = ocultarCampo;
        this.requerido = requerido;
        this.comprimir = comprimir;
        this.moverNovaLinha = moverNovaLinha;
    }

    /**
     * Converts the domain identifier's inner value to BigDecimal and copies type, labels, sizes
     * and flags straight from the domain field. The domain's isOcultar feeds ocultarCampo here.
     */
    public static CampoFormularioOutput from(final FormularioCampo campoFormulario) {
        return new CampoFormularioOutput(
                new BigDecimal(campoFormulario.getId().getId()),
                0,
                campoFormulario.getTipo(),
                campoFormulario.getTitulo(),
                campoFormulario.getSubTitulo(),
                campoFormulario.getValorPadrao(),
                campoFormulario.getLargura(),
                campoFormulario.getAltura(),
                campoFormulario.getDicaConteudo(),
                campoFormulario.getTextoAjuda(),
                campoFormulario.isSomenteLeitura(),
                campoFormulario.isOcultar(),
                campoFormulario.isRequerido(),
                campoFormulario.isComprimir(),
                campoFormulario.isMoverNovaLinha()
        );
    }

    /**
     * Collects into a HashSet, so the result has no defined iteration order. This class does not
     * override equals or hashCode, so two outputs with identical values are kept as separate
     * entries.
     */
    public static Set<CampoFormularioOutput> from(final Set<FormularioCampo> camposFormulario) {
        Set<CampoFormularioOutput> output = new HashSet<>();

        // Any failure during conversion is rethrown wrapped in an unchecked RuntimeException with
        // the original as its cause; this includes a null input set or a null element, which
        // surface as NullPointerException.
        try {
            for (final var campoFormulario : camposFormulario) {
                output.add(CampoFormularioOutput.from(campoFormulario));
            }
            return output;
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public BigDecimal getId() {
        return id;
    }

    public int getOrdem() {
        return ordem;
    }

    public FormularioCampoType getTipo() {
        return tipo;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public String getValorPadrao() {
        return valorPadrao;
    }

    public int getLargura() {
        return largura;
    }

    public int getAltura() {
        return altura;
    }

    public String getDicaConteudo() {
        return dicaConteudo;
    }

    public String getTextoAjuda() {
        return textoAjuda;
    }

    public boolean isSomenteLeitura() {
        return somenteLeitura;
    }

    public boolean isOcultarCampo() {
        return ocultarCampo;
    }

    public boolean isRequerido() {
        return requerido;
    }

    public List<Map<String, String>> getUtilizadoEm() {
        return utilizadoEm;
    }

    public List<Map<String, String>> getDependencia() {
        return dependencia;
    }

    public boolean isComprimir() {
        return comprimir;
    }

    public boolean isMoverNovaLinha() {
        return moverNovaLinha;
    }
}
