/*
 * Converts "Como utilizar portal" domain entries into flat output objects, either one at a time
 * with from or a whole list with fromList. from unwraps the entry's id object into its String and
 * copies order, title, description, image and extension as they are. fromList calls from on each
 * element and collects the results into a new ArrayList.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.domain.portal.vitrine.comoutilizarportal.VitrineComoUtilizarPortal;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Responsável por realizar o processo de saída do "Como utilizar portal".
 *
 */
public class VitrineComoUtilizarPortalOutput {

    private String id;
    /**
     * Carried as given. Neither method sorts by it, so code that needs display order must sort the
     * result itself.
     */
    private BigDecimal ordem;
    private String titulo;
    private String descricao;
    private String imagem;
    private String extensao;

    private VitrineComoUtilizarPortalOutput(String id, BigDecimal ordem, String titulo, String descricao, String imagem, String extensao) {
        this.id = id;
        this.ordem = ordem;
        this.titulo = titulo;
        this.descricao = descricao;
        this.imagem = imagem;
        this.extensao = extensao;
    }

    /**
     * An entry whose id object is null throws NullPointerException at getId().getId().
     */
    public static VitrineComoUtilizarPortalOutput from(VitrineComoUtilizarPortal comoUtilizarPortal) {
        return new VitrineComoUtilizarPortalOutput(
                comoUtilizarPortal.getId().getId(),
                comoUtilizarPortal.getOrdem(),
                comoUtilizarPortal.getTitulo(),
                comoUtilizarPortal.getDescricao(),
                comoUtilizarPortal.getImagem(),
                comoUtilizarPortal.getExtensao());
    }

    /**
     * Output order equals input order. An empty list yields an empty list, and a null list throws
     * NullPointerException at the loop.
     */
    public static List<VitrineComoUtilizarPortalOutput> fromList(List<VitrineComoUtilizarPortal> vitrineComoUtilizarPortalList) {
        List<VitrineComoUtilizarPortalOutput> vitrineComoUtilizarPortalOutputs = new ArrayList<>();

        for (VitrineComoUtilizarPortal comoUtilizarPortal : vitrineComoUtilizarPortalList) {
            vitrineComoUtilizarPortalOutputs.add(from(comoUtilizarPortal));
        }
        return vitrineComoUtilizarPortalOutputs;
    }

    public String getId() {
        return id;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getImagem() {
        return imagem;
    }

    public String getExtensao() {
        return extensao;
    }
}
