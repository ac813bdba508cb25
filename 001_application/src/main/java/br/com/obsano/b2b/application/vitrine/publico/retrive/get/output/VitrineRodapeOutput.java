/*
 * Assembles the whole footer output from one Vitrine by handing the same entity to four block
 * factories, each reading its own column group: col1 feeds atendimento, col2 informacoes, col3
 * redesSociais and col4 lojasApp. The result is a tree of outputs exposed only through getters.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.get.output;

import br.com.obsano.b2b.domain.portal.vitrine.Vitrine;

public class VitrineRodapeOutput {

  private VitrineRodapeAtendimentoOutput atendimento;
  private VitrineRodapeInformacoesOutput informacoes;
  private VitrineRodapeRedesSociaisOutput redesSociais;
  private VitrineRodapeLojasAppOutput lojasApp;

  private VitrineRodapeOutput(
          VitrineRodapeAtendimentoOutput atendimento,
          VitrineRodapeInformacoesOutput informacoes,
          VitrineRodapeRedesSociaisOutput redesSociais,
          VitrineRodapeLojasAppOutput lojasApp) {
    this.atendimento = atendimento;
    this.informacoes = informacoes;
    this.redesSociais = redesSociais;
    this.lojasApp = lojasApp;
  }

  /**
   * No block is optional: every factory dereferences the Vitrine, so a null argument throws
   * NullPointerException before any output is built.
   */
  public static VitrineRodapeOutput from(Vitrine vitrine) {
    return new VitrineRodapeOutput(
      VitrineRodapeAtendimentoOutput.from(vitrine),
      VitrineRodapeInformacoesOutput.from(vitrine),
      VitrineRodapeRedesSociaisOutput.from(vitrine),
      VitrineRodapeLojasAppOutput.from(vitrine)
    );
  }

  public VitrineRodapeAtendimentoOutput getAtendimento() {
    return atendimento;
  }

  public VitrineRodapeInformacoesOutput getInformacoes() {
    return informacoes;
  }

  public VitrineRodapeRedesSociaisOutput getRedesSociais() {
    return redesSociais;
  }

  public VitrineRodapeLojasAppOutput getLojasApp() {
    return lojasApp;
  }
}
