/*
 * Maps the fourth footer column of a Vitrine, a title plus Play Store and App Store values, into
 * an output object created only by from(Vitrine).
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.domain.portal.vitrine.Vitrine;

/**
 * Responsável por realizar a saída da quarta coluna do rodapé (aplicativos do
 * portal).
 *
 */
public class VitrineColuna4Output {

    private String titulo;
    private String playStore;
    private String appStore;

    private VitrineColuna4Output(String titulo, String playStore, String appStore) {
        this.titulo = titulo;
        this.playStore = playStore;
        this.appStore = appStore;
    }

    public static VitrineColuna4Output from(Vitrine vitrine) {
        // The arguments go in the order titulo, playStore, appStore to match the constructor. All
        // three are Strings, so the compiler would not catch a swap.
        return new VitrineColuna4Output(vitrine.getCol4_titulo(), vitrine.getCol4_playStore(), vitrine.getCol4_appStore());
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
