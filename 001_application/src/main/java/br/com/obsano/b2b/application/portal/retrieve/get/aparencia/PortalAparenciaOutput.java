/*
 * Read model of a portal's visual and access settings: titles, colour, branding images with their
 * types, menu orientation, and the flags for access requests, vitrine, watermark and password
 * recovery. Instances come only from the two from factories. Both copy the same values from Portal
 * except habilitaVitrine: the single-argument version fixes it to NAO, while the two-argument
 * version takes it from the caller. DefaultGetPortalAparenciaByIdUseCase passes SIM when an active
 * vitrine exists.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.aparencia;

import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.types.PortalAcessoType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.types.ImagemType;
import br.com.obsano.b2b.domain.types.TipoPessoaType;

public class PortalAparenciaOutput {

    private String titulo;
    private String corPrimaria;

    /**
     * Each image string travels with its own ImagemType, copied from the matching Portal getter,
     * so both values of a pair come from the same portal.
     */
    private ImagemType tipoImagemMarca;
    private String imagemMarca;

    private ImagemType tipoImagemFavicon;
    private String imagemFavicon;

    private ImagemType tipoImagemLogin;
    private String imagemLogin;

    private PortalAcessoType tipoAcesso;
    /**
     * Stored as the name() of the portal's orientation enum rather than the enum itself, so the
     * output exposes a plain String.
     */
    private String orientacaoMenu;
    private CheckboxType estenderTela;
    private CheckboxType habilitaSolicitacaoAcesso;
    private CheckboxType habilitaSolicitacaoAcessoNovoCliente;
    /**
     * Holds the portal's access-request form code converted to text with String.valueOf, for
     * example a code of 42 becomes "42". It is null when the portal has no form code.
     */
    private String formularioIDNovoClienteSA;
    /**
     * Not read from Portal; its value depends on which factory the use case chose.
     */
    private CheckboxType habilitaVitrine;
    private CheckboxType exibirMarcaDagua;
    private TipoPessoaType tipoPessoaSA;
    private CheckboxType exibirRecuperarSenha;

    private PortalAparenciaOutput(
            final String titulo,
            final String corPrimaria,
            final ImagemType tipoImageMarca,
            final String imagemMarca,
            final ImagemType tipoImagemFavicon,
            final String imagemFavicon,
            final ImagemType tipoImagemLogin,
            final String imagemLogin,
            final PortalAcessoType tipoAcesso,
            final String orientacaoMenu,
            final CheckboxType estenderTela,
            final CheckboxType habilitaSolicitacaoAcesso,
            final CheckboxType habilitaSolicitacaoAcessoNovoCliente,
            final String formularioIDNovoClienteSA,
            final CheckboxType habilitaVitrine,
            final CheckboxType exibirMarcaDagua,
            final TipoPessoaType tipoPessoaSA,
            final CheckboxType exibirRecuperarSenha) {
        this.titulo = titulo;
        this.corPrimaria = corPrimaria;
        // The parameter is spelled tipoImageMarca but feeds the tipoImagemMarca field.
        this.tipoImagemMarca = tipoImageMarca;
        this.imagemMarca = imagemMarca;
        this.tipoImagemFavicon = tipoImagemFavicon;
        this.imagemFavicon = imagemFavicon;
        this.tipoImagemLogin = tipoImagemLogin;
        this.imagemLogin = imagemLogin;
        this.tipoAcesso = tipoAcesso;
        this.orientacaoMenu = orientacaoMenu;
        this.estenderTela = estenderTela;
        this.habilitaSolicitacaoAcesso = habilitaSolicitacaoAcesso;
        this.habilitaSolicitacaoAcessoNovoCliente = habilitaSolicitacaoAcessoNovoCliente;
        this.formularioIDNovoClienteSA = formularioIDNovoClienteSA;
        this.habilitaVitrine = habilitaVitrine;
        this.exibirMarcaDagua = exibirMarcaDagua;
        this.tipoPessoaSA = tipoPessoaSA;
        this.exibirRecuperarSenha = exibirRecuperarSenha;
    }

    /**
     * Default path, where habilitaVitrine is always NAO. The portal's orientation must not be
     * null, because name() is called on it and would throw NullPointerException.
     */
    public static PortalAparenciaOutput from(final Portal portal) {
        return new PortalAparenciaOutput(
                portal.getTitulo(),
                portal.getCor(),
                portal.getTipoImagemMarca(),
                portal.getImagemMarca(),
                portal.getTipoImagemFavicon(),
                portal.getImagemFavicon(),
                portal.getTipoImagemLogin(),
                portal.getImagemLogin(),
                portal.getTipoAcesso(),
                portal.getOrientacaoMenu().name(),
                portal.getEstenderTela(),
                portal.getHabilitaSolicitacaoAcesso(),
                portal.getHabilitaSolicitacaoAcessoNovoCliente(),
                portal.getCodFormSolicitacaoAcessoNovoCliente() != null ? String.valueOf(portal.getCodFormSolicitacaoAcessoNovoCliente()) : null,
                CheckboxType.NAO,
                portal.getExibirMarcaDagua(),
                portal.getTipoPessoaSolicitacaoAcesso(),
                portal.getExibirRecuperarSenha());
    }

    /**
     * Same mapping as the single-argument factory except that habilitaVitrine is taken as given.
     * Any change to the field list has to be made in both factories to keep them in step.
     */
    public static PortalAparenciaOutput from(final Portal portal, CheckboxType habilitaVitrine) {
        return new PortalAparenciaOutput(
                portal.getTitulo(),
                portal.getCor(),
                portal.getTipoImagemMarca(),
                portal.getImagemMarca(),
                portal.getTipoImagemFavicon(),
                portal.getImagemFavicon(),
                portal.getTipoImagemLogin(),
                portal.getImagemLogin(),
                portal.getTipoAcesso(),
                portal.getOrientacaoMenu().name(),
                portal.getEstenderTela(),
                portal.getHabilitaSolicitacaoAcesso(),
                portal.getHabilitaSolicitacaoAcessoNovoCliente(),
                portal.getCodFormSolicitacaoAcessoNovoCliente() != null ? String.valueOf(portal.getCodFormSolicitacaoAcessoNovoCliente()) : null,
                habilitaVitrine,
                portal.getExibirMarcaDagua(),
                portal.getTipoPessoaSolicitacaoAcesso(),
                portal.getExibirRecuperarSenha());
    }

    public String getTitulo() {
        return titulo;
    }

    public String getCorPrimaria() {
        return corPrimaria;
    }

    public String getImagemMarca() {
        return imagemMarca;
    }

    public String getImagemFavicon() {
        return imagemFavicon;
    }

    public String getImagemLogin() {
        return imagemLogin;
    }

    public PortalAcessoType getTipoAcesso() {
        return tipoAcesso;
    }

    public String getOrientacaoMenu() {
        return orientacaoMenu;
    }

    public ImagemType getTipoImagemMarca() {
        return tipoImagemMarca;
    }

    public ImagemType getTipoImagemFavicon() {
        return tipoImagemFavicon;
    }

    public ImagemType getTipoImagemLogin() {
        return tipoImagemLogin;
    }

    /**
     * Named like a boolean accessor but returns the stored CheckboxType value.
     */
    public CheckboxType isEstenderTela() {
        return estenderTela;
    }

    public CheckboxType getHabilitaSolicitacaoAcesso() {
        return habilitaSolicitacaoAcesso;
    }

    public CheckboxType getHabilitaSolicitacaoAcessoNovoCliente() {
        return habilitaSolicitacaoAcessoNovoCliente;
    }

    public String getFormularioIDNovoClienteSA() {
        return formularioIDNovoClienteSA;
    }

    public CheckboxType getHabilitaVitrine() {
        return habilitaVitrine;
    }

    public CheckboxType getExibirMarcaDagua() {
        return exibirMarcaDagua;
    }

    public TipoPessoaType getTipoPessoaSA() {
        return tipoPessoaSA;
    }

    public CheckboxType getExibirRecuperarSenha() {
        return exibirRecuperarSenha;
    }
}
