/*
 * Builds the footer's second block: its title plus the link rows converted from the Vitrine's col2
 * link list.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.get.output;

import br.com.obsano.b2b.domain.portal.vitrine.Vitrine;

import java.util.List;

public class VitrineRodapeInformacoesOutput {

  private String titulo;
  private List<VitrineRodapeInformacoesLinkOutput> links;

  private VitrineRodapeInformacoesOutput(String titulo, List<VitrineRodapeInformacoesLinkOutput> links) {
    this.titulo = titulo;
    this.links = links;
  }

  public static VitrineRodapeInformacoesOutput from(Vitrine vitrine) {
    return new VitrineRodapeInformacoesOutput(
      vitrine.getCol2_titulo(),
      VitrineRodapeInformacoesLinkOutput.fromList(vitrine.getCol2_linksRodape())
    );
  }

  public String getTitulo() {
    return titulo;
  }

  public List<VitrineRodapeInformacoesLinkOutput> getLinks() {
    return links;
  }
}
