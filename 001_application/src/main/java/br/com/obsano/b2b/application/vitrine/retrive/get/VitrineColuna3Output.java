/*
 * Copies the third footer column of a Vitrine, a title and five social network values, into an
 * output object. Instances come only from from(Vitrine), since the constructor is private and
 * there are no setters.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.domain.portal.vitrine.Vitrine;

/**
 * Responsável por realizar a saída da terceira coluna do rodapé (redes sociais).
 *
 */
public class VitrineColuna3Output {

    private String titulo;
    private String instagram;
    private String linkedin;
    private String youtube;
    private String facebook;
    private String twitter;

    /**
     * The parameter order must match the argument order in from. All six are Strings, so swapping
     * two would still compile and would silently mix up the networks.
     */
    private VitrineColuna3Output(String titulo, String instagram, String linkedin, String youtube, String facebook, String twitter) {
        this.titulo = titulo;
        this.instagram = instagram;
        this.linkedin = linkedin;
        this.youtube = youtube;
        this.facebook = facebook;
        this.twitter = twitter;
    }

    /**
     * Each getter's result, null included, is passed through unchanged.
     */
    public static VitrineColuna3Output from(Vitrine vitrine) {
        return new VitrineColuna3Output(vitrine.getCol3_titulo(),
                vitrine.getCol3_instagram(),
                vitrine.getCol3_linkedin(),
                vitrine.getCol3_youtube(),
                vitrine.getCol3_facebook(),
                vitrine.getCol3_twitter());
    }

    public String getTitulo() {
        return titulo;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }
}
