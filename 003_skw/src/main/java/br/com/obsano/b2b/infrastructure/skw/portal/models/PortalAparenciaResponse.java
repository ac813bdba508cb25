/*
 * Carries a portal's appearance settings out of the application layer as a serializable response
 * made only of strings, booleans and one enum. Apart from the empty public constructor, the static
 * from factory is the only way to fill it. That factory turns enum-typed values into their
 * constant names and checkbox values into booleans. The getters then expose the result, and no
 * setters are declared, so a filled instance is not changed through its own methods.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.models;

import br.com.obsano.b2b.application.portal.retrieve.get.aparencia.PortalAparenciaOutput;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.types.TipoPessoaType;

import java.io.Serializable;

public class PortalAparenciaResponse implements Serializable {
  /**
   * Fixed serialization id; changing it makes instances serialized under the old value fail to
   * deserialize.
   */
  private static final long serialVersionUID = 1L;

  private String              titulo;
  private String              corPrimaria;
  /**
   * Holds the enum constant name produced by name() in from, not the enum itself.
   */
  private String              tipoImagemMarca;
  private String              imagemMarca;
  private String              tipoImagemFavicon;
  private String              imagemFavicon;
  /**
   * Null when the source has no login image type, because from checks this one value for null
   * before calling name().
   */
  private String              tipoImagemLogin;
  private String              imagemLogin;
  private String              tipoAcesso;
  private String              orientacaoMenu;
  private boolean             estenderTela;
  /**
   * Each boolean here is true only when the source checkbox equals CheckboxType.SIM; any other
   * value, including null, becomes false.
   */
  private boolean             habilitaSolicitacaoAcesso;
  private boolean             habilitaSolicitacaoAcessoNovoCliente;
  private String              formularioIDNovoClienteSA;
  private boolean             habilitaVitrine;
  private boolean             exibirMarcaDagua;
  /**
   * Kept as the TipoPessoaType enum, unlike the other type fields, which are stored as constant
   * names.
   */
  private TipoPessoaType      tipoPessoaSA;
  private boolean             exibirRecuperarSenha;

  /**
   * Leaves every String and the enum null and every boolean false.
   */
  public PortalAparenciaResponse() { }

  /**
   * Many neighbouring parameters share the type String or boolean, so a swapped argument in from
   * still compiles; keep the argument order in from matched to this list.
   */
  private PortalAparenciaResponse(final String titulo,
                                  final String corPrimaria,
                                  final String tipoImageMarca,
                                  final String imagemMarca,
                                  final String tipoImagemFavicon,
                                  final String imagemFavicon,
                                  final String tipoImagemLogin,
                                  final String imagemLogin,
                                  final String tipoAcesso,
                                  final String orientacaoMenu,
                                  final boolean estenderTela,
                                  final boolean habilitaSolicitacaoAcesso,
                                  boolean habilitaSolicitacaoAcessoNovoCliente,
                                  final String formularioIDNovoClienteSA,
                                  final boolean habilitaVitrine,
                                  boolean exibirMarcaDagua,
                                  final TipoPessoaType tipoPessoaSA,
                                  final boolean exibirRecuperarSenha) {
    this.titulo = titulo;
    this.corPrimaria = corPrimaria;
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
   * Calls name() without a null check on the brand image type, the favicon image type and the
   * access type, so those three must be non-null or a NullPointerException is thrown. Only the
   * login image type may be null. Checkbox values go through CheckboxType.SIM.equals, so a
   * getHabilitaVitrine() result of null gives habilitaVitrine = false, and SIM gives true.
   */
  public static PortalAparenciaResponse from(final PortalAparenciaOutput portal) {
    return new PortalAparenciaResponse(
        portal.getTitulo(),
        portal.getCorPrimaria(),
        portal.getTipoImagemMarca().name(),
        portal.getImagemMarca(),
        portal.getTipoImagemFavicon().name(),
        portal.getImagemFavicon(),
        portal.getTipoImagemLogin() == null ? null : portal.getTipoImagemLogin().name(),
        portal.getImagemLogin(),
        portal.getTipoAcesso().name(),
        portal.getOrientacaoMenu(),
        CheckboxType.SIM.equals(portal.isEstenderTela()),
        CheckboxType.SIM.equals(portal.getHabilitaSolicitacaoAcesso()),
        CheckboxType.SIM.equals(portal.getHabilitaSolicitacaoAcessoNovoCliente()),
        portal.getFormularioIDNovoClienteSA(),
        CheckboxType.SIM.equals(portal.getHabilitaVitrine()),
        CheckboxType.SIM.equals(portal.getExibirMarcaDagua()),
        portal.getTipoPessoaSA(),
        CheckboxType.SIM.equals(portal.getExibirRecuperarSenha()));
  }

  public String getTitulo() {
    return this.titulo;
  }

  public String getCorPrimaria() {
    return this.corPrimaria;
  }

  public String getImagemMarca() {
    return this.imagemMarca;
  }

  public String getImagemFavicon() {
    return this.imagemFavicon;
  }

  public String getImagemLogin() {
    return this.imagemLogin;
  }

  public String getTipoAcesso() {
    return this.tipoAcesso;
  }

  public String getOrientacaoMenu() {
    return this.orientacaoMenu;
  }

  /**
   * Returns the enum constant name stored by from, for example the result of
   * getTipoImagemMarca().name().
   */
  public String getTipoImagemMarca() {
    return this.tipoImagemMarca;
  }

  public String getTipoImagemFavicon() {
    return this.tipoImagemFavicon;
  }

  /**
   * May return null; the other two image type getters get non-null names whenever from filled the
   * instance.
   */
  public String getTipoImagemLogin() {
    return this.tipoImagemLogin;
  }

  public boolean isEstenderTela() {
    return this.estenderTela;
  }

  public boolean isHabilitaSolicitacaoAcesso() {
    return this.habilitaSolicitacaoAcesso;
  }

  public boolean isHabilitaSolicitacaoAcessoNovoCliente() {
    return this.habilitaSolicitacaoAcessoNovoCliente;
  }

  public String getFormularioIDNovoClienteSA() {
    return this.formularioIDNovoClienteSA;
  }

  public boolean isHabilitaVitrine() {
    return this.habilitaVitrine;
  }

  public boolean isExibirMarcaDagua() {
    return this.exibirMarcaDagua;
  }

  /**
   * Returned as the enum, exactly as received in from.
   */
  public TipoPessoaType getTipoPessoaSA() {
    return this.tipoPessoaSA;
  }

  public boolean isExibirRecuperarSenha() {
    return this.exibirRecuperarSenha;
  }

}
