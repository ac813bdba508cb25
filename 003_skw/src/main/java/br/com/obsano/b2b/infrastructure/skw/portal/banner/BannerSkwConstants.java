/*
 * Holds the column names shared by the banner key and table mapping.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.banner;

public class BannerSkwConstants {

    public static final String CODCGP = "CODCGP";
    public static final String CODBAN = "CODBAN";

    private BannerSkwConstants() {
    }
}
