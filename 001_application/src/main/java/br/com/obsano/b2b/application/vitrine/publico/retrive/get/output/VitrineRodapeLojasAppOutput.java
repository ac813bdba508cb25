/*
 * Holds the footer's app-store block: a title and the Play Store and App Store values taken from
 * the Vitrine's col4 getters, set once through from.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.get.output;

import br.com.obsano.b2b.domain.portal.vitrine.Vitrine;

public class VitrineRodapeLojasAppOutput {
  private String titulo;
  private String playStore;
  private String appStore;

  private VitrineRodapeLojasAppOutput(String titulo, String playStore, String appStore) {
    this.titulo = titulo;
    this.playStore = playStore;
    this.appStore = appStore;
  }

  public static VitrineRodapeLojasAppOutput from(Vitrine vitrine) {
    // Both store values are Strings passed by position, so playStore must stay before appStore to
    // match the constructor's parameter order.
    return new VitrineRodapeLojasAppOutput(vitrine.getCol4_titulo(), vitrine.getCol4_playStore(), vitrine.getCol4_appStore());
  }

  public String getTitulo() {
    return titulo;
  }

  public String getAppStore() {
    return appStore;
  }

  public String getPlayStore() {
    return playStore;
  }
}
