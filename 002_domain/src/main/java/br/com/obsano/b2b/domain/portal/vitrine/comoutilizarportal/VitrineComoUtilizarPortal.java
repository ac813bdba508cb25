/*
 * An aggregate for one entry tied to a Vitrine, holding an ordering number, a title, a
 * description, and two strings named imagem and extensao. Its ID embeds the owning VitrineID, and
 * VitrineGateway.findComoUtilizarPortal returns a list of these for each VitrineID. All fields are
 * set once through with and read back through getters.
 */
package br.com.obsano.b2b.domain.portal.vitrine.comoutilizarportal;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class VitrineComoUtilizarPortal extends AggregateRoot<VitrineComoUtilizarPortalID> {

    /**
     * A BigDecimal rather than an int; nothing in this class sorts by it or checks that it is
     * positive.
     */
    private BigDecimal ordem;
    private String titulo;
    private String descricao;
    /**
     * Kept beside extensao as two independent strings; nothing here checks that they agree.
     */
    private String imagem;
    private String extensao;

    private VitrineComoUtilizarPortal(final VitrineComoUtilizarPortalID comoUtilizarPortalID,
                                      final BigDecimal ordem,
                                      final String titulo,
                                      final String descricao,
                                      final String imagem,
                                      final String extensao) {
        super(comoUtilizarPortalID);
        this.ordem = ordem;
        this.titulo = titulo;
        this.descricao = descricao;
        this.imagem = imagem;
        this.extensao = extensao;
    }

    /**
     * Records no errors, so entries with null or blank text are accepted.
     */
    @Override
    public void validate(ValidationHandler validationHandler) {

    }

    public static VitrineComoUtilizarPortal with(final VitrineComoUtilizarPortalID comoUtilizarPortalID,
                                                             final BigDecimal ordem,
                                                             final String titulo,
                                                             final String descricao,
                                                             final String imagem,
                                                             final String extensao) {
        return new VitrineComoUtilizarPortal(comoUtilizarPortalID, ordem, titulo, descricao, imagem, extensao);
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
