/*
 * Read-only holder for one footer block's title and content, filled once from a Vitrine and
 * exposed through getters only.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.get.output;

import br.com.obsano.b2b.domain.portal.vitrine.Vitrine;

public class VitrineRodapeAtendimentoOutput {

  private String titulo;
  private String conteudo;

  private VitrineRodapeAtendimentoOutput(String titulo, String conteudo) {
    this.titulo = titulo;
    this.conteudo = conteudo;
  }

  /**
   * Reads only the col1 getters, so a null Vitrine throws NullPointerException here.
   */
  public static VitrineRodapeAtendimentoOutput from(Vitrine vitrine) {
    return new VitrineRodapeAtendimentoOutput(vitrine.getCol1_titulo(), vitrine.getCol1_conteudo());
  }

  public String getTitulo() {
    return titulo;
  }

  public String getConteudo() {
    return conteudo;
  }
}
