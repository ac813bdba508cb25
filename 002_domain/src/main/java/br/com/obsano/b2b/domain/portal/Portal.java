/*
 * Holds one portal's settings as an aggregate whose fields are all set at construction through two
 * static factories that feed a single private constructor. newPortal builds a portal that has no
 * identifier yet, fixing the two MeusDados table ids to null and both order-confirmation flags to
 * false. with rebuilds a portal from every stored value, including its PortalID. Getters return
 * the values unchanged, except that a null exibirRecuperarSenha reads as CheckboxType.SIM. The
 * only setter changes estenderTela, and clone gives a field-by-field copy, so a caller can adjust
 * that flag on a copy without touching the original.
 */
package br.com.obsano.b2b.domain.portal;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.types.OrdenacaoType;
import br.com.obsano.b2b.domain.portal.types.PortalAcessoType;
import br.com.obsano.b2b.domain.portal.types.PortalOrientacaoMenuType;
import br.com.obsano.b2b.domain.portal.types.PortalTempoInvalidacaoType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.types.ImagemType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.domain.types.TipoPessoaType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

/**
 * Implements Cloneable so that the Object.clone call reached from clone() is allowed to copy the
 * instance.
 */
public class Portal extends AggregateRoot<PortalID> implements Cloneable {

	/**
	 * None of the fields are final, yet setEstenderTela is the only method that reassigns one
	 * after construction; every other field keeps the value given to the factory.
	 */
	private String nome;
	private String titulo;
	private String cor;
	/**
	 * Each image string is paired with an ImagemType field stored next to it; the constructor
	 * assigns the two independently and never checks that they agree.
	 */
	private ImagemType tipoImagemMarca;
	private String imagemMarca;
	private ImagemType tipoImagemFavicon;
    private String imagemFavicon;
	private ImagemType tipoImagemLogin;
    private String imagemLogin;
    private PortalAcessoType tipoAcesso;
    private PortalOrientacaoMenuType orientacaoMenu;
    private CheckboxType estenderTela;
    private String segredo;
    /**
     * Stored as a primitive int, so unlike the other settings it can never be null; the factories
     * take it as given, with no range check.
     */
    private int tempoExpiracao;
    private PortalTempoInvalidacaoType tempoInvalidacao;
    private CheckboxType enableWhatsapp;
    private String msgWhatsapp;
    private String foneWhatsapp;
    private CheckboxType habilitaSolicitacaoAcesso;
    private CheckboxType aprovacaoAutomaticaSolicitacaoAcesso;
    private BigDecimal codGusSolicitacaoAcesso;
    private PerfilType perfilSolicitacaoAcesso;
    private String urlPortal;
    private String licenca;
    private BigDecimal codContaSmtp;
    private OrdenacaoType ordenacaoCategoria;
    /**
     * Both MeusDados table ids stay null for portals made with newPortal; only with can supply
     * them.
     */
    private BigDecimal parceiroMeusDadosTabelaId;
    private BigDecimal vendedorMeusDadosTabelaId;
    /**
     * The NovoCliente group repeats the access-request settings above as a separate, independently
     * stored set; nothing in this class ties the two groups together.
     */
    private CheckboxType habilitaSolicitacaoAcessoNovoCliente;
    private CheckboxType aprovacaoAutomaticaSolicitacaoAcessoNovoCliente;
    private BigDecimal codGusSolicitacaoAcessoNovoCliente;
    private BigDecimal codFormSolicitacaoAcessoNovoCliente;
    private String cnpj;
    private String razaoSocial;
    private CheckboxType exibirMarcaDagua;
    private BigDecimal codUsuarioIntegracao;
    private TipoPessoaType tipoPessoaSolicitacaoAcesso;
    /**
     * May be stored as null; getExibirRecuperarSenha turns null into CheckboxType.SIM, so code
     * reading the field directly can see a different value than callers of the getter.
     */
    private CheckboxType exibirRecuperarSenha;
    private String msgPendenteSolicitacaoAcesso;
	/**
	 * These two primitive flags are always false for portals from newPortal and only take other
	 * values through with.
	 */
	private boolean parceiroMeusPedidosHabilitaConfirmPedido;
	/**
	 * Named without Meus, unlike the constructor and factory parameter
	 * vendedorMeusPedidosHabilitaConfirmPedido that fills it.
	 */
	private boolean vendedorPedidosHabilitaConfirmPedido;
    
	/**
	 * Private so that newPortal and with are the only ways to build a Portal; it copies each
	 * argument into its field as is, with no null checks, defaults or validation, so the
	 * references passed in are shared with the caller.
	 */
	private Portal(
            final PortalID portalID,
            final String nome,
            final String titulo,
            final String cor,
            final ImagemType tipoImagemMarca,
            final String imagemMarca,
            final ImagemType tipoImagemFavicon,
            final String imagemFavicon,
            final ImagemType tipoImagemLogin,
            final String imagemLogin,
            final PortalAcessoType tipoAcesso,
            final PortalOrientacaoMenuType orientacaoMenu,
            final CheckboxType estenderTela,
            final String segredo,
            final int tempoExpiracao,
            final PortalTempoInvalidacaoType tempoInvalidacao,
            final CheckboxType enableWhatsapp,
            final String msgWhatsapp,
            final String foneWhatsapp,
            final CheckboxType habilitaSolicitacaoAcesso,
            final CheckboxType aprovacaoAutomaticaSolicitacaoAcesso,
            final BigDecimal codGusSolicitacaoAcesso,
            final PerfilType perfilSolicitacaoAcesso,
            final String urlPortal,
            final String licenca,
            final BigDecimal codContaSmtp,
            final OrdenacaoType ordenacaoCategoria,
            final BigDecimal parceiroMeusDadosTabelaId,
            final BigDecimal vendedorMeusDadosTabelaId,
            final CheckboxType habilitaSolicitacaoAcessoNovoCliente,
            final CheckboxType aprovacaoAutomaticaSolicitacaoAcessoNovoCliente,
            final BigDecimal codGusSolicitacaoAcessoNovoCliente,
            final BigDecimal codFormSolicitacaoAcessoNovoCliente,
            final String cnpj,
            final String razaoSocial,
            final CheckboxType exibirMarcaDagua,
            final BigDecimal codUsuarioIntegracao,
            final TipoPessoaType tipoPessoaSolicitacaoAcesso,
            final CheckboxType exibirRecuperarSenha,
            final String msgPendenteSolicitacaoAcesso,
            final boolean parceiroMeusPedidosHabilitaConfirmPedido,
            final boolean vendedorMeusPedidosHabilitaConfirmPedido) {

        // The id goes to the AggregateRoot base and is null when the call comes from newPortal.
        super(portalID);
        this.nome = nome;
        this.titulo = titulo;
        this.cor = cor;
        this.tipoImagemMarca = tipoImagemMarca;
        this.imagemMarca = imagemMarca;
        this.tipoImagemFavicon = tipoImagemFavicon;
        this.imagemFavicon = imagemFavicon;
        this.tipoImagemLogin = tipoImagemLogin;
        this.imagemLogin = imagemLogin;
        this.tipoAcesso = tipoAcesso;
        this.orientacaoMenu = orientacaoMenu;
        this.estenderTela = estenderTela;
        this.segredo = segredo;
        this.tempoExpiracao = tempoExpiracao;
        this.tempoInvalidacao = tempoInvalidacao;
        this.enableWhatsapp = enableWhatsapp;
        this.msgWhatsapp = msgWhatsapp;
        this.foneWhatsapp = foneWhatsapp;
        this.habilitaSolicitacaoAcesso = habilitaSolicitacaoAcesso;
        this.aprovacaoAutomaticaSolicitacaoAcesso = aprovacaoAutomaticaSolicitacaoAcesso;
        this.codGusSolicitacaoAcesso = codGusSolicitacaoAcesso;
        this.perfilSolicitacaoAcesso = perfilSolicitacaoAcesso;
        this.urlPortal = urlPortal;
        this.licenca = licenca;
        this.codContaSmtp = codContaSmtp;
        this.ordenacaoCategoria = ordenacaoCategoria;
        this.parceiroMeusDadosTabelaId = parceiroMeusDadosTabelaId;
        this.vendedorMeusDadosTabelaId = vendedorMeusDadosTabelaId;
        this.habilitaSolicitacaoAcessoNovoCliente = habilitaSolicitacaoAcessoNovoCliente;
        this.aprovacaoAutomaticaSolicitacaoAcessoNovoCliente = aprovacaoAutomaticaSolicitacaoAcessoNovoCliente;
        this.codGusSolicitacaoAcessoNovoCliente = codGusSolicitacaoAcessoNovoCliente;
        this.codFormSolicitacaoAcessoNovoCliente = codFormSolicitacaoAcessoNovoCliente;
        this.cnpj = cnpj;
        this.razaoSocial = razaoSocial;
        this.exibirMarcaDagua = exibirMarcaDagua;
        this.codUsuarioIntegracao = codUsuarioIntegracao;
        this.tipoPessoaSolicitacaoAcesso = tipoPessoaSolicitacaoAcesso;
        this.exibirRecuperarSenha = exibirRecuperarSenha;
        this.msgPendenteSolicitacaoAcesso = msgPendenteSolicitacaoAcesso;
        this.parceiroMeusPedidosHabilitaConfirmPedido = parceiroMeusPedidosHabilitaConfirmPedido;
        // Parameter and field names differ here: the value of
        // vendedorMeusPedidosHabilitaConfirmPedido lands in vendedorPedidosHabilitaConfirmPedido,
        // which isVendedorPedidosHabilitaConfirmPedido reads back.
        this.vendedorPedidosHabilitaConfirmPedido = vendedorMeusPedidosHabilitaConfirmPedido;
    }

	/**
	 * Builds a portal not yet given an identifier; its parameter list is the constructor's minus
	 * the id, the two MeusDados table ids and the two order-confirmation flags, which it fills
	 * with fixed values.
	 */
	public static Portal newPortal(
	        final String nome,
            final String titulo,
            final String cor,
            final ImagemType tipoImagemMarca,
            final String imagemMarca,
            final ImagemType tipoImagemFavicon,
            final String imagemFavicon,
            final ImagemType tipoImagemLogin,
            final String imagemLogin,
            final PortalAcessoType tipoAcesso,
            final PortalOrientacaoMenuType orientacaoMenu,
            final CheckboxType estenderTela,
            final String segredo,
            final int tempoExpiracao,
            final PortalTempoInvalidacaoType tempoInvalidacao,
            final CheckboxType enableWhatsapp,
            final String msgWhatsapp,
            final String foneWhatsapp,
            final CheckboxType habilitaSolicitacaoAcesso,
            final CheckboxType aprovacaoAutomaticaSolicitacaoAcesso,
            final BigDecimal codGusSolicitacaoAcesso,
            final PerfilType perfilSolicitacaoAcesso,
            final String urlPortal,
            final String licenca,
            final BigDecimal codContaSmtp,
            final OrdenacaoType ordenacaoCategoria,
            final CheckboxType habilitaSolicitacaoAcessoNovoCliente,
            final CheckboxType aprovacaoAutomaticaSolicitacaoAcessoNovoCliente,
            final BigDecimal codGusSolicitacaoAcessoNovoCliente,
            final BigDecimal codFormSolicitacaoAcessoNovoCliente,
            final String cnpj,
            final String razaoSocial,
            final CheckboxType exibirMarcaDagua,
            final BigDecimal codUsuarioIntegracao,
            final TipoPessoaType tipoPessoaSolicitacaoAcesso,
            final CheckboxType exibirRecuperarSenha,
            final String msgPendenteSolicitacaoAcesso
    ){

	    // Arguments are positional and many share a type, so the order must match the constructor
	    // exactly: a swapped pair of CheckboxType or BigDecimal arguments would still compile but
	    // store values in the wrong fields. The first null is the id, the next two nulls are
	    // parceiroMeusDadosTabelaId and vendedorMeusDadosTabelaId, and the two trailing false
	    // values are the order-confirmation flags.
	    return new Portal(
	            null,
                nome,
                titulo,
                cor,
                tipoImagemMarca,
                imagemMarca,
                tipoImagemFavicon,
                imagemFavicon,
                tipoImagemLogin,
                imagemLogin,
                tipoAcesso,
                orientacaoMenu,
                estenderTela,
                segredo,
                tempoExpiracao,
                tempoInvalidacao,
                enableWhatsapp,
                msgWhatsapp,
                foneWhatsapp,
                habilitaSolicitacaoAcesso,
                aprovacaoAutomaticaSolicitacaoAcesso,
                codGusSolicitacaoAcesso,
                perfilSolicitacaoAcesso,
                urlPortal,
                licenca,
                codContaSmtp,
                ordenacaoCategoria,
                null,
                null,
                habilitaSolicitacaoAcessoNovoCliente,
                aprovacaoAutomaticaSolicitacaoAcessoNovoCliente,
                codGusSolicitacaoAcessoNovoCliente,
                codFormSolicitacaoAcessoNovoCliente,
                cnpj,
                razaoSocial,
                exibirMarcaDagua,
                codUsuarioIntegracao,
                tipoPessoaSolicitacaoAcesso,
                exibirRecuperarSenha,
                msgPendenteSolicitacaoAcesso,
                false,
                false
        );
    }

    /**
     * Rebuilds a portal from stored values, taking every field including the id and passing all of
     * them straight through; unlike newPortal it keeps whatever table ids and confirmation flags
     * it is given.
     */
    public static Portal with(
            final PortalID id,
            final String nome,
            final String titulo,
            final String cor, final ImagemType tipoImagemMarca,
            final String imagemMarca,
            final ImagemType tipoImagemFavicon,
            final String imagemFavicon,
            final ImagemType tipoImagemLogin,
            final String imagemLogin,
            final PortalAcessoType tipoAcesso,
            final PortalOrientacaoMenuType orientacaoMenu,
            final CheckboxType estenderTela,
            final String segredo,
            final int tempoExpiracao,
            final PortalTempoInvalidacaoType tempoInvalidacao,
            final CheckboxType enableWhatsapp,
            final String msgWhatsapp,
            final String foneWhatsapp,
            final CheckboxType habilitaSolicitacaoAcesso,
            final CheckboxType aprovacaoAutomaticaSolicitacaoAcesso,
            final BigDecimal codGusSolicitacaoAcesso,
            final PerfilType perfilSolicitacaoAcesso,
            final String urlPortal,
            final String licenca,
            final BigDecimal codContaSmtp,
            final OrdenacaoType ordenacaoCategoria,
            final BigDecimal parceiroMeusDadosTabelaId,
            final BigDecimal vendedorMeusDadosTabelaId,
            final CheckboxType habilitaSolicitacaoAcessoNovoCliente,
            final CheckboxType aprovacaoAutomaticaSolicitacaoAcessoNovoCliente,
            final BigDecimal codGusSolicitacaoAcessoNovoCliente,
            final BigDecimal codFormSolicitacaoAcessoNovoCliente,
            final String cnpj,
            final String razaoSocial,
            final CheckboxType exibirMarcaDagua,
            final BigDecimal codUsuarioIntegracao,
            final TipoPessoaType pessoaSolicitacaoAcesso,
            final CheckboxType exibirRecuperarSenha,
            final String msgPendenteSolicitacaoAcesso,
            final boolean parceiroMeusPedidosHabilitaConfirmPedido,
            final boolean vendedorMeusPedidosHabilitaConfirmPedido
    ){

        // The parameter pessoaSolicitacaoAcesso goes into the slot for
        // tipoPessoaSolicitacaoAcesso; as in newPortal, the order must follow the constructor,
        // because equal types would not catch a swap.
        return new Portal(
                id,
                nome,
                titulo,
                cor,
                tipoImagemMarca,
                imagemMarca,
                tipoImagemFavicon,
                imagemFavicon,
                tipoImagemLogin,
                imagemLogin,
                tipoAcesso,
                orientacaoMenu,
                estenderTela,
                segredo,
                tempoExpiracao,
                tempoInvalidacao,
                enableWhatsapp,
                msgWhatsapp,
                foneWhatsapp,
                habilitaSolicitacaoAcesso,
                aprovacaoAutomaticaSolicitacaoAcesso,
                codGusSolicitacaoAcesso,
                perfilSolicitacaoAcesso,
                urlPortal,
                licenca,
                codContaSmtp,
                ordenacaoCategoria,
                parceiroMeusDadosTabelaId,
                vendedorMeusDadosTabelaId,
                habilitaSolicitacaoAcessoNovoCliente,
                aprovacaoAutomaticaSolicitacaoAcessoNovoCliente,
                codGusSolicitacaoAcessoNovoCliente,
                codFormSolicitacaoAcessoNovoCliente,
                cnpj,
                razaoSocial,
                exibirMarcaDagua,
                codUsuarioIntegracao,
                pessoaSolicitacaoAcesso,
                exibirRecuperarSenha,
                msgPendenteSolicitacaoAcesso,
                parceiroMeusPedidosHabilitaConfirmPedido,
                vendedorMeusPedidosHabilitaConfirmPedido
        );

    }

	@Override
	public void validate(final ValidationHandler handler) {
	}

    public String getNome() {
        return nome;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getCor() {
        return cor;
    }

    public ImagemType getTipoImagemMarca() {
        return tipoImagemMarca;
    }

    public String getImagemMarca() {
        return imagemMarca;
    }

    public ImagemType getTipoImagemFavicon() {
        return tipoImagemFavicon;
    }

    public String getImagemFavicon() {
        return imagemFavicon;
    }

    public ImagemType getTipoImagemLogin() {
        return tipoImagemLogin;
    }

    public String getImagemLogin() {
        return imagemLogin;
    }

    public PortalAcessoType getTipoAcesso() {
        return tipoAcesso;
    }

    public PortalOrientacaoMenuType getOrientacaoMenu() {
        return orientacaoMenu;
    }

    public CheckboxType getEstenderTela() {
        return estenderTela;
    }

    /**
     * The only setter in the class, so estenderTela is the single setting that can change on an
     * existing instance; it accepts null.
     */
    public void setEstenderTela(CheckboxType estenderTela) {
        this.estenderTela = estenderTela;
    }

    public String getSegredo() {
        return segredo;
    }

    public int getTempoExpiracao() {
        return tempoExpiracao;
    }

    public PortalTempoInvalidacaoType getTempoInvalidacao() {
        return tempoInvalidacao;
    }

    public CheckboxType getEnableWhatsapp() {
        return enableWhatsapp;
    }

    public String getMsgWhatsapp() {
        return msgWhatsapp;
    }

    public String getFoneWhatsapp() {
        return foneWhatsapp;
    }

    public CheckboxType getHabilitaSolicitacaoAcesso() {
        return habilitaSolicitacaoAcesso;
    }

    public CheckboxType getAprovacaoAutomaticaSolicitacaoAcesso() {
        return aprovacaoAutomaticaSolicitacaoAcesso;
    }

    public BigDecimal getCodGusSolicitacaoAcesso() {
        return codGusSolicitacaoAcesso;
    }

    public PerfilType getPerfilSolicitacaoAcesso() {
        return perfilSolicitacaoAcesso;
    }

    public String getUrlPortal() {
        return urlPortal;
    }

    public String getLicenca() {
        return licenca;
    }

    public BigDecimal getCodContaSmtp() {
        return codContaSmtp;
    }

    public OrdenacaoType getOrdenacaoCategoria() {
        return ordenacaoCategoria;
    }

    /**
     * Returns null for portals made by newPortal; only with sets a value.
     */
    public BigDecimal getParceiroMeusDadosTabelaId() {
        return parceiroMeusDadosTabelaId;
    }

    /**
     * Like parceiroMeusDadosTabelaId, this is null after newPortal.
     */
    public BigDecimal getVendedorMeusDadosTabelaId() {
        return vendedorMeusDadosTabelaId;
    }

    public CheckboxType getHabilitaSolicitacaoAcessoNovoCliente() {
        return habilitaSolicitacaoAcessoNovoCliente;
    }

    public CheckboxType getAprovacaoAutomaticaSolicitacaoAcessoNovoCliente() {
        return aprovacaoAutomaticaSolicitacaoAcessoNovoCliente;
    }

    public BigDecimal getCodGusSolicitacaoAcessoNovoCliente() {
        return codGusSolicitacaoAcessoNovoCliente;
    }

    public BigDecimal getCodFormSolicitacaoAcessoNovoCliente() {
        return codFormSolicitacaoAcessoNovoCliente;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public String getCnpj() {
        return cnpj;
    }

    public CheckboxType getExibirMarcaDagua() {
        return exibirMarcaDagua;
    }

    public TipoPessoaType getTipoPessoaSolicitacaoAcesso() {
        return tipoPessoaSolicitacaoAcesso;
    }

    public BigDecimal getCodUsuarioIntegracao() {
        return codUsuarioIntegracao;
    }

    public CheckboxType getExibirRecuperarSenha() {
        // A null stored value reads as CheckboxType.SIM, so a portal built with
        // exibirRecuperarSenha null reports SIM here.
        return exibirRecuperarSenha == null ? CheckboxType.SIM : exibirRecuperarSenha;
    }

    public String getMsgPendenteSolicitacaoAcesso() {
        return msgPendenteSolicitacaoAcesso;
    }

	/**
	 * False for every portal made by newPortal.
	 */
	public boolean isParceiroMeusPedidosHabilitaConfirmPedido() {
		return parceiroMeusPedidosHabilitaConfirmPedido;
	}

	/**
	 * Reads the field filled from the vendedorMeusPedidosHabilitaConfirmPedido argument; false
	 * after newPortal.
	 */
	public boolean isVendedorPedidosHabilitaConfirmPedido() {
		return vendedorPedidosHabilitaConfirmPedido;
	}


	/**
	 * Returns a shallow copy: each field of the copy refers to the same objects as the original,
	 * so calling setEstenderTela on the copy leaves the original as it was.
	 */
	@Override
	public Portal clone() {
        try {
			// The inherited clone copies fields without running any constructor or factory; the
			// cast narrows its result to Portal.
			return (Portal) super.clone();
		} catch (CloneNotSupportedException e) {
			// The checked CloneNotSupportedException is wrapped in an unchecked RuntimeException
			// that keeps the cause, so this override can declare no throws clause.
			throw new RuntimeException("Erro ao clonar o objeto Portal", e);
		}
	}

}
