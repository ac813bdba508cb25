/*
 * Wires the user-related use cases by hand: at class initialization it fetches the repositories
 * once from ObsanoRepositoryConfig, builds the user gateway and three secondary gateways as static
 * singletons, and the factory methods wrap those in a new use case on each call. The central
 * PortalUsuarioGateway feeds most use cases directly. It is also wrapped by the authentication
 * gateway, so refresh sees it along two paths. Static fields initialize in the order they are
 * written, so each gateway must stay declared below the fields it is built from.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.usuario.retrieve.get.DefaultGetUsuarioByEmailUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.get.DefaultGetUsuarioByIdUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.get.DefaultGetUsuarioByKeyAccessUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByEmailUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByIdUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByKeyAccessUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.list.DefaultListParceiroUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.list.DefaultListUsuarioItemMenuUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.list.ListParceiroUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.list.ListUsuarioItemMenuUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.login.DefaultUsuarioLoginUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.login.UsuarioLoginUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.login.trocaparceiro.DefaultTrocaParceiroUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.login.trocaparceiro.TrocaParceiroUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.DefaultPasswordChangePerformUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.DefaultPasswordChangeSaveUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.DefaultPasswordChangeUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.PasswordChangePerformUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.PasswordChangeSaveUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.PasswordChangeUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.produtofavorito.AdicionarRemoverProdutoFavoritoUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.produtofavorito.DefaultAdicionarRemoverProdutoFavoritoUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.refresh.DefaultRefreshLoginUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.refresh.RefreshLoginUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.update.DefaultUpdateRecebeNotificacaoUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.update.UpdateRecebeNotificacaoUseCase;
import br.com.obsano.b2b.domain.portal.authenticacao.PortalAutenticacaoGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContatoGateway;
import br.com.obsano.b2b.domain.portal.usuario.produtofavorito.UsuarioProdutoFavoritoGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.autenticacao.PortalAutenticacaoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.UsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.UsuarioContatoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.UsuarioContatoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.produtofavorito.UsuarioProdutoFavoritoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.produtofavorito.UsuarioProdutoFavoritoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorCodeRepository;

public class UsuarioUseCaseConfig {

    /**
     * Fetched once, when the class is first initialized. Every gateway built below holds these
     * same instances for the life of the class.
     */
    private static final PortalObsanoRepository PORTAL_REPOSITORY = ObsanoRepositoryConfig.getPortalRepository();
    private static final PortalUsuarioCodeRepository USUARIO_REPOSITORY = ObsanoRepositoryConfig.getUsuarioRepository();
    private static final VendedorCodeRepository VENDEDOR_REPOSITORY = ObsanoRepositoryConfig.getVendedorRepository();
    private static final ItemMenuObsanoRepository ITEM_MENU_REPOSITORY = ObsanoRepositoryConfig.getItemMenuRepository();
    private static final UsuarioAcessoPermissaoCodeRepository USUARIO_ACESSO_PERMISSAO_REPOSITORY = ObsanoRepositoryConfig.getUsuarioAcessoPermissaoRepository();
    private static final GrupoUsuarioCodeRepository GRUPO_USUARIO_REPOSITORY = ObsanoRepositoryConfig.getGrupoUsuarioRepository();
    private static final GrupoUsuarioAcessoPermissaoCodeRepository GRUPO_USUARIO_ACESSO_PERMISSAO_CODE_REPOSITORY = ObsanoRepositoryConfig.getGrupoUsuarioAcessoPermissaoRepository();
    private static final UsuarioProdutoFavoritoObsanoRepository USUARIO_PRODUTO_FAVORITO_REPOSITORY = ObsanoRepositoryConfig.getUsuarioProdutoFavoritoRepository();
    private static final CarrosselObsanoRepository CARROSSEL_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getCarrosselObsanoRepository();

    /**
     * Public, and built from eight repositories. Eleven of the thirteen factories below pass this
     * exact instance to their use case. The product-favorite and partner-list use cases are the
     * only two that do not.
     */
    public static final PortalUsuarioGateway GATEWAY = new PortalUsuarioCodeGateway(
        PORTAL_REPOSITORY,
        USUARIO_REPOSITORY,
        VENDEDOR_REPOSITORY,
        ITEM_MENU_REPOSITORY,
        USUARIO_ACESSO_PERMISSAO_REPOSITORY,
        GRUPO_USUARIO_REPOSITORY,
        GRUPO_USUARIO_ACESSO_PERMISSAO_CODE_REPOSITORY,
        CARROSSEL_OBSANO_REPOSITORY
    );

    /**
     * Although it is declared after GATEWAY, this field is used only by USUARIO_CONTATO_GATEWAY
     * below. It is still initialized before that gateway is built, so the order is sound.
     */
    private static final UsuarioContatoCodeRepository USUARIO_CONTATO_CODE_REPOSITORY = ObsanoRepositoryConfig.getUsuarioContatoRepository();

    /**
     * Must stay below GATEWAY. Static finals are assigned in textual order, and if this line came
     * first it would wrap a null user gateway.
     */
    private static final PortalAutenticacaoGateway PORTAL_AUTENTICACAO_GATEWAY = new PortalAutenticacaoObsanoGateway(GATEWAY);
    /**
     * The product-favorite repository reaches use cases only through this gateway.
     */
    private static final UsuarioProdutoFavoritoGateway PRODUTO_FAVORITO_GATEWAY = new UsuarioProdutoFavoritoObsanoGateway(USUARIO_PRODUTO_FAVORITO_REPOSITORY);
    private static final UsuarioContatoGateway USUARIO_CONTATO_GATEWAY = new UsuarioContatoObsanoGateway(USUARIO_CONTATO_CODE_REPOSITORY);

    /**
     * Each factory call builds a new use case object, but the gateway inside it is the shared
     * singleton.
     */
    public static GetUsuarioByIdUseCase getUsuarioByIdUseCase() {
        return new DefaultGetUsuarioByIdUseCase(GATEWAY);
    }

    public static UsuarioLoginUseCase usuarioLoginUseCase() {
        return new DefaultUsuarioLoginUseCase(GATEWAY);
    }

    /**
     * Receives GATEWAY twice: once directly, and once inside PORTAL_AUTENTICACAO_GATEWAY. Both
     * paths therefore act on the same user gateway instance.
     */
    public static RefreshLoginUseCase refreshLoginUseCase() {
        return new DefaultRefreshLoginUseCase(GATEWAY, PORTAL_AUTENTICACAO_GATEWAY);
    }

    public static ListUsuarioItemMenuUseCase listUsuarioItemMenuUseCase() {
        return new DefaultListUsuarioItemMenuUseCase(GATEWAY);
    }

    /**
     * The three password use cases, here and below, are separate objects over the same GATEWAY.
     * Any sequence a caller runs across them goes through one gateway instance.
     */
    public static PasswordChangeUseCase passwordChangeUseCase() {
        return new DefaultPasswordChangeUseCase(GATEWAY);
    }

    public static GetUsuarioByEmailUseCase getUsuarioByEmailUseCase() {
        return new DefaultGetUsuarioByEmailUseCase(GATEWAY);
    }

    public static PasswordChangePerformUseCase passwordChangePerformUseCase() {
        return new DefaultPasswordChangePerformUseCase(GATEWAY);
    }

    public static PasswordChangeSaveUseCase passwordChangeSaveUseCase() {
        return new DefaultPasswordChangeSaveUseCase(GATEWAY);
    }

    /**
     * Looks the user up through the same GATEWAY as the id and email lookups.
     */
    public static GetUsuarioByKeyAccessUseCase getUsuarioByKeyAccessUseCase() {
        return new DefaultGetUsuarioByKeyAccessUseCase(GATEWAY);
    }

    public static UpdateRecebeNotificacaoUseCase getUpdateRecebeNotificacaoUseCase() {
        return new DefaultUpdateRecebeNotificacaoUseCase(GATEWAY);
    }

    /**
     * The only factory that uses PRODUTO_FAVORITO_GATEWAY, which is built solely from the
     * product-favorite repository.
     */
    public static AdicionarRemoverProdutoFavoritoUseCase getAdicionarRemoverProdutoFavoritoUseCase() {
        return new DefaultAdicionarRemoverProdutoFavoritoUseCase(PRODUTO_FAVORITO_GATEWAY);
    }

    /**
     * Partner switching goes through the user GATEWAY, while listing partners, below, uses the
     * contact gateway instead.
     */
    public static TrocaParceiroUseCase getTrocaParceiroUseCase() {
        return new DefaultTrocaParceiroUseCase(GATEWAY);
    }

    /**
     * The only factory that uses USUARIO_CONTATO_GATEWAY, so the contact repository is reached
     * only through this path.
     */
    public static ListParceiroUseCase getListParceiroUseCase() { return new DefaultListParceiroUseCase(USUARIO_CONTATO_GATEWAY); }
}
