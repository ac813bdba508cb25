/*
 * Collects the footer's social-network block, a title and five profile values, from the Vitrine's
 * col3 getters into an output object that offers getters and no setters.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.get.output;

import br.com.obsano.b2b.domain.portal.vitrine.Vitrine;

public class VitrineRodapeRedesSociaisOutput {
  private String titulo;
  private String instagram;
  private String linkedin;
  private String youtube;
  private String facebook;
  private String twitter;

  private VitrineRodapeRedesSociaisOutput(String titulo, String instagram, String linkedin, String youtube, String facebook, String twitter) {
    this.titulo = titulo;
    this.instagram = instagram;
    this.linkedin = linkedin;
    this.youtube = youtube;
    this.facebook = facebook;
    this.twitter = twitter;
  }

  public static VitrineRodapeRedesSociaisOutput from(Vitrine vitrine) {
    // All six constructor arguments are positional Strings, so the order instagram, linkedin,
    // youtube, facebook, twitter must match the parameter list exactly; swapping two would still
    // compile and attach each value to the wrong network.
    return new VitrineRodapeRedesSociaisOutput(vitrine.getCol3_titulo(), vitrine.getCol3_instagram(), vitrine.getCol3_linkedin(), vitrine.getCol3_youtube(), vitrine.getCol3_facebook(), vitrine.getCol3_twitter());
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
