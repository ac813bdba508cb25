/*
 * Converts Vitrine footer link entities into flat output rows holding id, order, title and link
 * value; fromList maps a whole list through from, keeping the input order.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.get.output;

import br.com.obsano.b2b.domain.portal.vitrine.linkrodape.VitrineLinkRodape;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VitrineRodapeInformacoesLinkOutput {

  private String id;
  private BigDecimal ordem;
  private String titulo;
  private String link;

  private VitrineRodapeInformacoesLinkOutput(String id, BigDecimal ordem, String titulo, String link) {
    this.id = id;
    this.ordem = ordem;
    this.titulo = titulo;
    this.link = link;
  }

  public static VitrineRodapeInformacoesLinkOutput from(VitrineLinkRodape linkRodape) {
    // The nested id object is unwrapped to its String through getId().getId(), so a link whose id
    // object is null throws NullPointerException here.
    return new VitrineRodapeInformacoesLinkOutput(linkRodape.getId().getId(), linkRodape.getOrdem(), linkRodape.getTitulo(), linkRodape.getLink());
  }

  public static List<VitrineRodapeInformacoesLinkOutput> fromList(List<VitrineLinkRodape> linksRodape) {
    List<VitrineRodapeInformacoesLinkOutput> vitrineLinksRodapeOutput = new ArrayList<>();
    // A null input list yields an empty, mutable list rather than null, so callers can iterate the
    // result without checking.
    if (linksRodape == null) {
      return  vitrineLinksRodapeOutput;
    }
    linksRodape.stream().forEach(vitrineLinkRodape
            -> vitrineLinksRodapeOutput.add(from(vitrineLinkRodape)));
    return vitrineLinksRodapeOutput;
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

  public String getLink() {
    return link;
  }
}
