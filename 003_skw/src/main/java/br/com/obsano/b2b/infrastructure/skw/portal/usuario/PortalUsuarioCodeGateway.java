/*
 * Implements the portal user gateway on top of the Sankhya Jape persistence layer, loading and
 * updating user records keyed by portal code, user code and profile value and turning them into
 * domain aggregates. Login either runs a custom action configured on the portal or looks the user
 * up by email and compares the password hash, and it falls back to open access requests when no
 * user is found. Token generation then chooses the partner and contact, or the seller, that the
 * token is bound to. Menu listing merges grants made to the user directly and through the user's
 * group, limits them to the portal's active items and clears carousel links that no longer match a
 * valid banner. Password and profile changes are written as field maps through the repository's
 * update, and recovery mail is rendered from a Thymeleaf template and queued.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.EntityPrimaryKey;
import br.com.sankhya.modelcore.labs.homologacao.InspetorUtils;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenu;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.UsuarioRequiredPassword;
import br.com.obsano.b2b.domain.portal.usuario.UsuarioToken;
import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticationToken;
import br.com.obsano.b2b.infrastructure.skw.helper.TemplateHelper;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.exceptions.SenhaIncorretaException;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.imagem.helper.ImagemHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.login.personalizacao.ObsanoB2BCustomLoginAction;
import br.com.obsano.b2b.infrastructure.skw.portal.login.personalizacao.model.ObsanoB2BLoginActionRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.UsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.UsuarioAcessoPermissaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.UsuarioContatoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.UsuarioContatoSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.fila.FilaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;
import br.com.obsano.b2b.infrastructure.skw.utils.ConvertUtils;
import br.com.obsano.b2b.infrastructure.skw.utils.CryptUtils;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.StringUtils;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.thymeleaf.context.Context;

public class PortalUsuarioCodeGateway implements PortalUsuarioGateway {

    /**
     * Injected collaborators. Every query below filters first by the portal code (CODCGP), and
     * most also filter by user code and profile value.
     */
    private final PortalObsanoRepository portalRepository;
    private final PortalUsuarioCodeRepository usuarioRepository;
    private final VendedorCodeRepository vendedorRepository;
    private final ItemMenuObsanoRepository itemMenuRepository;
    private final UsuarioAcessoPermissaoCodeRepository usuarioAcessoPermissaoRepository;
    private final GrupoUsuarioCodeRepository grupoUsuarioRepository;
    private final GrupoUsuarioAcessoPermissaoCodeRepository grupoUsuarioAcessoPermissaoCodeRepository;
    private final CarrosselObsanoRepository carrosselRepository;

    public PortalUsuarioCodeGateway(
            PortalObsanoRepository portalRepository,
            PortalUsuarioCodeRepository usuarioRepository,
            VendedorCodeRepository vendedorRepository,
            ItemMenuObsanoRepository itemMenuRepository,
            UsuarioAcessoPermissaoCodeRepository usuarioAcessoPermissaoRepository,
            GrupoUsuarioCodeRepository grupoUsuarioRepository,
            GrupoUsuarioAcessoPermissaoCodeRepository grupoUsuarioAcessoPermissaoCodeRepository,
            CarrosselObsanoRepository carrosselRepository
    ) {
        this.portalRepository = portalRepository;
        this.usuarioRepository = usuarioRepository;
        this.vendedorRepository = vendedorRepository;
        this.itemMenuRepository = itemMenuRepository;
        this.usuarioAcessoPermissaoRepository = usuarioAcessoPermissaoRepository;
        this.grupoUsuarioRepository = grupoUsuarioRepository;
        this.grupoUsuarioAcessoPermissaoCodeRepository = grupoUsuarioAcessoPermissaoCodeRepository;
        this.carrosselRepository = carrosselRepository;
    }

    /**
     * Builds a gateway that can only do portal and user lookups. The seller, menu, permission,
     * group and carousel repositories stay null, so listItensMenuByUsuarioID and the VENDEDOR
     * branch of generateTokenByUsuario need an instance built with the full constructor.
     */
    public static PortalUsuarioCodeGateway with(PortalObsanoRepository portalRepository, PortalUsuarioCodeRepository usuarioRepository) {
        return new PortalUsuarioCodeGateway(portalRepository, usuarioRepository, null, null, null, null, null, null);
    }

    @Override
    public PortalUsuario findById(PortalUsuarioID id) {
        PortalUsuarioSkwID usuarioSkwID = PortalUsuarioSkwID.from(id);
        PortalUsuarioSkwEntity entity = usuarioRepository.findById(usuarioSkwID);
        return entity.toAggregate();
    }

    /**
     * Menu items come from two grant lists, the user's own and the group's, and both are filtered
     * against the portal's active items for the user's profile. For example, with active items
     * {1,2,3}, user grants {2,5} and group grants {3}, the result holds items 2 and 3. Item 5 is
     * dropped because it is not active. The result follows HashMap iteration order, not any menu
     * ordering.
     */
    public List<ItemMenu> listItensMenuByUsuarioID(PortalUsuarioID id) {
        // Keyed by item code, so an item granted both directly and through the group appears only
        // once. The group pass runs second, so its freshly built aggregate replaces the one from
        // the user pass.
        Map<BigDecimal, ItemMenu> mapItensMenuPermitido = new HashMap<>();
        List<ItemMenu> itensMenu = new ArrayList<>();

        PortalSkwID portalID = PortalSkwID.from(id.getPortalID());
        PortalUsuarioSkwID usuarioID = PortalUsuarioSkwID.from(id);
        PortalUsuarioSkwEntity portalUsuarioSkwEntity = usuarioRepository.findById(usuarioID);

        //buscar map com os itens de menu ativos do portal, para comparar os permitidos
        Map<BigDecimal, ItemMenuSkwEntity> itensMenuMap = new HashMap<>();
        // Only the active items of this portal and profile go into the map. This map is the
        // whitelist that both grant lists are checked against.
        List<ItemMenuSkwEntity> itensMenuEntity = itemMenuRepository
                .findByCriteria(
                        "CODCGP = ? AND PERFIL = ? AND ATIVO = ?",
                        new Object[]{portalID.getCodPortal(), usuarioID.getPerfil().getValue(), CheckboxSkwType.of(CheckboxType.SIM).getValue()}
                );

        for (ItemMenuSkwEntity itemMenuEntity : itensMenuEntity) {
            itensMenuMap.put(itemMenuEntity.getId().getCodItemMenu(), itemMenuEntity);
        }

        //buscar lista de permitidos
        List<UsuarioAcessoPermissaoSkwEntity> acessos = usuarioAcessoPermissaoRepository.findByCriteria(
                "CODCGP = ? AND CODUSU = ? AND PERFIL = ?",
                new Object[]{portalID.getCodPortal(), usuarioID.getCodUsuario(), usuarioID.getPerfil().getValue()}
        );

        // Grants whose item code is not in the active map are skipped silently.
        for (UsuarioAcessoPermissaoSkwEntity acessoEntity : acessos) {
            BigDecimal codItemMenu = acessoEntity.getCodItemMenu();
            if (itensMenuMap.containsKey(codItemMenu)) {
                ItemMenu itemMenu = itensMenuMap.get(codItemMenu).toAggregate();
                mapItensMenuPermitido.put(codItemMenu, itemMenu);
            }
        }

        // Group grants count only when the user has a group code and that group is active for the
        // same portal and profile.
        if (portalUsuarioSkwEntity.getCodGus() != null) {
            List<GrupoUsuarioSkwEntity> grupoUsuarioSkwEntity =  grupoUsuarioRepository
                    .findByCriteria(
                            "CODCGP = ? AND CODGUS = ? AND PERFIL = ? AND ATIVO = ?",
                            new Object[]{portalID.getCodPortal(), portalUsuarioSkwEntity.getCodGus(), usuarioID.getPerfil().getValue(), CheckboxSkwType.of(CheckboxType.SIM).getValue()}
                    );

            // The group query only confirms that the group exists and is active. The permission
            // query itself uses the group code stored on the user.
            if (grupoUsuarioSkwEntity != null && !grupoUsuarioSkwEntity.isEmpty()) {
                //buscar lista de permitidos
                List<GrupoUsuarioAcessoPermissaoSkwEntity> grupoAcessos = grupoUsuarioAcessoPermissaoCodeRepository.findByCriteria(
                        "CODCGP = ? AND PERFIL = ? AND CODGUS = ?",
                        new Object[]{portalID.getCodPortal(), usuarioID.getPerfil().getValue(), portalUsuarioSkwEntity.getCodGus()}
                );

                for (GrupoUsuarioAcessoPermissaoSkwEntity grupoAcessoEntity : grupoAcessos) {
                    BigDecimal codItemMenu = grupoAcessoEntity.getCodItemMenu();
                    if (itensMenuMap.containsKey(codItemMenu)) {
                        ItemMenu itemMenu = itensMenuMap.get(codItemMenu).toAggregate();
                        mapItensMenuPermitido.put(codItemMenu, itemMenu);
                    }
                }
            }
        }

        // Each permitted item with a carousel is checked against the carousel table. A failing
        // carousel only has its link cleared on the aggregate; the item itself still goes into the
        // result.
        for (Map.Entry<BigDecimal, ItemMenu> entry : mapItensMenuPermitido.entrySet()) {
            ItemMenu itemMenu = entry.getValue();

            if ((itemMenu.getCarrosselID() != null)
                    && (!carrosselIsValido(itemMenu, portalUsuarioSkwEntity))) {
                itemMenu.setCarrosselID(null);
            }

            itensMenu.add(itemMenu);
        }

        return itensMenu;
    }

    /**
     * Returns the logged-in user or an open access request, or throws. When both the auth module
     * and the auth class are set on the portal, a custom login action loads the user. Otherwise
     * the user is found by email among active users and the password hash is compared. If neither
     * path yields a user, only an access request in PENDENTE or AGUARDANDO_CONFIRMACAO_EMAIL
     * status produces a result.
     */
    public PortalUsuario findByPortalIDUsuarioAndSenhaAndParceiroAndContato(PortalID portalID, String usuario, String senha, String parceiro, String contato) {
        PortalSkwID portalSkwID = PortalSkwID.from(portalID);
        PortalSkwEntity portalSkwEntity = portalRepository.findById(portalSkwID);
        PortalUsuarioSkwEntity usuarioSkw = null;

        // Both portal fields must be present to use the custom action. If either one is null, the
        // built-in email and password check is used instead.
        if (portalSkwEntity.getAuthCodModulo() != null && portalSkwEntity.getAuthClasse() != null) {
            // The custom action runs inside a Jape session opened here. The finally block closes
            // the session even when the action throws.
            JapeSession.SessionHandle hnd = null;
            try {
                hnd = JapeSession.open();

                ObsanoB2BCustomLoginAction action = new ObsanoB2BCustomLoginAction(portalSkwEntity.getAuthClasse(), portalSkwEntity.getAuthCodModulo(), EntityFacadeFactory.getDWFFacade());

                BigDecimal codPortal = portalSkwID.getCodPortal();
                // A null username becomes an empty string and is then trimmed. The password is
                // passed on unchanged.
                String username = StringUtils.getNullAsEmpty(usuario).trim();

                ObsanoB2BLoginActionRequest request = ObsanoB2BLoginActionRequest.with(codPortal, username, senha);
                // Wraps the current portal authentication in a custom context and attaches the
                // login request, so the action sees the portal code, username and password.
                ObsanoB2BCustomContext<ObsanoB2BLoginActionRequest> obsanoB2BCustomContext = ObsanoB2BCustomContext.from(PortalAuthenticacao.getCurrent());
                obsanoB2BCustomContext.setRequest(request);

                try {
                    usuarioSkw = action.carregarUsuario(obsanoB2BCustomContext);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } finally {
                JapeSession.close(hnd);
            }
        } else {
            usuarioRepository.postLoad(true);
            // The email match ignores case because both the stored email and the input are
            // upper-cased. The input is also trimmed, so " ana@x " matches a stored "ANA@X". Only
            // users flagged active are found.
            usuarioSkw = usuarioRepository.findOne(
                    "CODCGP = ? AND upperText(EMAIL) = ? AND ATIVO = ?",
                    new Object[]{portalSkwID.getCodPortal(), StringUtils.getNullAsEmpty(usuario).toUpperCase().trim(), CheckboxSkwType.of(CheckboxType.SIM).getValue()}
            );
            // A wrong password throws SenhaIncorretaException. A missing user does not throw here;
            // it falls through to the access-request lookup below.
            if (usuarioSkw != null && !CryptUtils.checkEquals(usuarioSkw.getSenha(), senha)) {
                throw new SenhaIncorretaException("Senha inválida", null);
            }
        }

        PortalUsuarioSkwEntity usuarioSolicitacaoAcesso = null;
        boolean solicitacaoAcessoAtiva = false;
        // No user was found on either path, so the code looks for an access request under the same
        // email. A missing request, a null status, or any status other than the two pending ones
        // all end in the same "Usuário não encontrado!" error.
        if (usuarioSkw == null) {
            usuarioSolicitacaoAcesso = usuarioRepository.findUsuariosSolicitacaoAcessoByEmail(portalID, StringUtils.getNullAsEmpty(usuario));
            if (usuarioSolicitacaoAcesso == null || usuarioSolicitacaoAcesso.getStatusSA() == null)
                throw new RuntimeException("Usuário não encontrado!");

            if (usuarioSolicitacaoAcesso.getStatusSA().getType().equals(StatusSolicitacaoAcessoType.PENDENTE) || usuarioSolicitacaoAcesso.getStatusSA().getType().equals(StatusSolicitacaoAcessoType.AGUARDANDO_CONFIRMACAO_EMAIL)) {
                solicitacaoAcessoAtiva = true;
            } else {
                throw new RuntimeException("Usuário não encontrado!");
            }
        }

        // The result for an access request carries its origin flag and status but no contacts. The
        // result for a real user carries its active flag and its partner/contact links.
        if (solicitacaoAcessoAtiva) {
            PortalUsuarioSkwID usuarioSkwID = usuarioSolicitacaoAcesso.getId();
            PortalUsuario usuarioLogin = PortalUsuario.with(
                    PortalUsuarioID.from(
                            PortalID.from(usuarioSkwID.getCodPortal().toString()),
                            usuarioSkwID.getCodUsuario().toString(),
                            usuarioSkwID.getPerfil().getType()
                    ),
                    usuarioSolicitacaoAcesso.getNome(),
                    usuarioSolicitacaoAcesso.getOrigemSA().asBoolean(),
                    usuarioSolicitacaoAcesso.getStatusSA().getType()
            );
            return usuarioLogin;
        } else {
            PortalUsuarioSkwID usuarioSkwID = usuarioSkw.getId();
            PortalUsuario usuarioLogin = PortalUsuario.with(
                    PortalUsuarioID.from(
                            PortalID.from(usuarioSkwID.getCodPortal().toString()),
                            usuarioSkwID.getCodUsuario().toString(),
                            usuarioSkwID.getPerfil().getType()
                    ),
                    usuarioSkw.getNome(),
                    usuarioSkw.getAtivo().asBoolean()
            );
            usuarioLogin.setContatos(usuarioSkw.getContatos());

            return usuarioLogin;
        }
    }

    /**
     * Issues access and refresh tokens for the user's profile. PARCEIRO tokens are bound to one
     * partner/contact link and VENDEDOR tokens to the user's seller. Any other profile gets no
     * token and ends in an exception. The user is reloaded by key, so fields set on the passed
     * aggregate are not used beyond its ID.
     */
    public UsuarioToken generateTokenByUsuario(PortalUsuario usuario) {
        PortalUsuarioID usuarioID = usuario.getId();
        PortalUsuarioSkwID usuarioSkwID = PortalUsuarioSkwID.from(usuarioID);
        usuarioRepository.postLoad(true);
        PortalUsuarioSkwEntity usuarioSkw = usuarioRepository.findById(usuarioSkwID);

        UsuarioToken usuarioToken = null;
        switch (usuarioSkwID.getPerfil().getType()) {
            case PARCEIRO:
                // A partner user needs at least one partner/contact link; with none, login stops
                // with "Cadastro Incompleto.".
                List<UsuarioContatoSkwEntity> contatos = usuarioSkw.getContatos().getList();
                if (contatos.isEmpty())
                    throw new RuntimeException("Cadastro Incompleto.");

                ParceiroSkwEntity parceiroSkw = null;
                ContatoSkwEntity contatoSkw = null;
                if (usuarioSkw.getCodUltimoParc() != null) {
                    // compareTo is used rather than equals so that BigDecimal scale does not
                    // matter: a stored last partner of 10 matches a link code of 10.0.
                    UsuarioContatoSkwEntity parceiro = contatos.stream().
                            filter(usuarioContatoSkw -> usuarioContatoSkw.getParceiro().getId().getCodParceiro().compareTo(usuarioSkw.getCodUltimoParc()) == 0)
                            .findFirst()
                            .orElse(null);

                    // If the recorded last partner is no longer among the links, the first link is
                    // used, and the stored last partner is left as it is.
                    if (parceiro == null) {
                        parceiroSkw = contatos.get(0).getParceiro();
                        contatoSkw = contatos.get(0).getContato();
                    } else {
                        parceiroSkw = parceiro.getParceiro();
                        contatoSkw = parceiro.getContato();
                    }
                } else {
                    // Only when no last partner was ever recorded is the first link both used and
                    // saved as the last partner and contact.
                    parceiroSkw = contatos.get(0).getParceiro();
                    contatoSkw = contatos.get(0).getContato();
                    usuarioRepository.updateUltimoParceiroEContatoLogado(usuarioID, contatos.get(0).getId().getCodParceiro(), contatos.get(0).getCodContato());
                }

                PortalAuthenticationToken authTokenParceiro = PortalAuthenticationToken.with(usuarioSkw, parceiroSkw, contatoSkw);
                usuarioToken = UsuarioToken.with(authTokenParceiro.accessToken(), authTokenParceiro.refreshToken());
                break;
            case VENDEDOR:
                // Loads the seller by the seller code stored on the user record and builds a
                // seller-bound token from it.
                VendedorSkwEntity vendedorSkw = vendedorRepository.findById(VendedorSkwID.with(usuarioSkw.getCodVendedor()));
                PortalAuthenticationToken authToken = PortalAuthenticationToken.with(usuarioSkw, vendedorSkw);
                usuarioToken = UsuarioToken.with(authToken.accessToken(), authToken.refreshToken());
                break;
            default:
                break;
        }

        // The first-access date is stamped only while DTPRIACESSO is empty. This runs before the
        // profile check, so a user with an unrecognized profile is still stamped before the
        // exception below.
        if (usuarioSkw != null && usuarioSkw.getDtPrimeiroAcesso() == null) {
            informarPrimeiroAcesso(usuarioSkw);
        }

        if (usuarioToken == null) {
            throw new RuntimeException("Perfil do usuário não foi identificado.");
        }

        return usuarioToken;
    }

    /**
     * Writes the current time into DTPRIACESSO on the row keyed by portal code, user code and
     * profile value. Any failure is printed and swallowed, so a stamping error never blocks token
     * issuance.
     */
    private void informarPrimeiroAcesso(PortalUsuarioSkwEntity usuarioSkw) {
        try {
            EntityPrimaryKey pk = new EntityPrimaryKey(
                    new Object[]{
                            usuarioSkw.getId().getCodPortal(),
                            usuarioSkw.getId().getCodUsuario(),
                            usuarioSkw.getId().getPerfil().getValue()
                    }
            );
            Map<String, Object> mapFieldsValue = new HashMap<>();
            mapFieldsValue.put("DTPRIACESSO", new Timestamp(System.currentTimeMillis()));
            usuarioRepository.update("ZdnUsuario", pk, mapFieldsValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the email case-insensitively within the portal and returns null when nothing
     * matches. Unlike login, the input is not trimmed and inactive users are included. A null
     * email throws a NullPointerException from toUpperCase.
     */
    public PortalUsuario findByEmail(PortalID portalID, String email) {
        PortalSkwID portalSkwID = PortalSkwID.from(portalID);
        PortalUsuarioSkwEntity entity = usuarioRepository.findOne(
                "CODCGP = ? AND upperText(EMAIL) = ?",
                new Object[]{portalSkwID.getCodPortal(), email.toUpperCase()}
        );

        if (entity != null) {
            return entity.toAggregate();
        }

        return null;
    }

    /**
     * Starts a password reset. setRequestChangePassword runs on the loaded entity, and its reset
     * code, request date and expiry date are read back and written to the row. The result combines
     * the updated user's name, code and email with the portal's name, color, URL, brand image,
     * SMTP account and ID, which is everything sendEmailRecoveryPassword needs.
     */
    public UsuarioRequiredPassword saveRequiredPasswordChange(PortalUsuarioID id) {
        PortalSkwID portalSkwID = PortalSkwID.from(id.getPortalID());
        PortalUsuarioSkwID usuarioSkwID = PortalUsuarioSkwID.from(id);
        PortalUsuarioSkwEntity entity = usuarioRepository.findOne(
                "CODCGP = ? AND CODUSU = ? AND PERFIL = ?",
                new Object[]{portalSkwID.getCodPortal(), usuarioSkwID.getCodUsuario(), usuarioSkwID.getPerfil().getValue()}
        );

        entity.setRequestChangePassword();

        EntityPrimaryKey pk = new EntityPrimaryKey(
                new Object[]{
                        entity.getId().getCodPortal(),
                        entity.getId().getCodUsuario(),
                        entity.getId().getPerfil().getValue()
                }
        );

        Map<String, Object> mapFieldsValue = new HashMap<>();
        mapFieldsValue.put("CODSOLALTSENHA", entity.getCodSolicitacaoAlteracaoSenha());
        mapFieldsValue.put("DTSOLALTSENHA", entity.getDtSolAltSenha());
        mapFieldsValue.put("DTEXPALTSENHA", entity.getDtExpAltSenha());

        // Name and email come from the entity returned by update, not from the one loaded above.
        PortalUsuarioSkwEntity updatedEntity = usuarioRepository.update("ZdnUsuario", pk, mapFieldsValue);

        Portal portal = portalRepository.findById(portalSkwID).toAggregate();

        UsuarioRequiredPassword usuarioRequiredPassword = UsuarioRequiredPassword.with(
                updatedEntity.getNome(), portal.getNome(),
                updatedEntity.getCodSolicitacaoAlteracaoSenha(),
                portal.getCor(),
                portal.getUrlPortal(),
                portal.getImagemMarca(),
                updatedEntity.getEmail(),
                portal.getCodContaSmtp(),
                portal.getId()
        );

        return usuarioRequiredPassword;
    }

    /**
     * Completes a reset: it writes the new password exactly as given and clears the reset code and
     * both reset dates, so the same code cannot be found by findByAccessKey again. The returned
     * aggregate comes from the entity loaded before the update, not from a re-read.
     */
    public PortalUsuario savePassword(PortalUsuarioID id, String newPassword) {
        PortalSkwID portalSkwID = PortalSkwID.from(id.getPortalID());
        PortalUsuarioSkwID usuarioSkwID = PortalUsuarioSkwID.from(id);
        PortalUsuarioSkwEntity entity = usuarioRepository.findOne(
                "CODCGP = ? AND CODUSU = ? AND PERFIL = ?",
                new Object[]{portalSkwID.getCodPortal(), usuarioSkwID.getCodUsuario(), usuarioSkwID.getPerfil().getValue()}
        );

        entity.setRequestChangePassword();

        EntityPrimaryKey pk = new EntityPrimaryKey(
                new Object[]{
                        entity.getId().getCodPortal(),
                        entity.getId().getCodUsuario(),
                        entity.getId().getPerfil().getValue()
                }
        );

        Map<String, Object> mapFieldsValue = new HashMap<>();
        mapFieldsValue.put("SENHA", newPassword);
        mapFieldsValue.put("CODSOLALTSENHA", null);
        mapFieldsValue.put("DTSOLALTSENHA", null);
        mapFieldsValue.put("DTEXPALTSENHA", null);

        usuarioRepository.update("ZdnUsuario", pk, mapFieldsValue);

        return entity.toAggregate();
    }

    /**
     * Sets a new password without checking the old one. When ALTSENHALOGIN is set, it is switched
     * to "N" in the same update. The reset code fields are not touched. Any failure is rethrown
     * unchecked.
     */
    public PortalUsuario updatePassword(PortalUsuarioID id, String newPassword) {
        try {
            PortalSkwID portalSkwID = PortalSkwID.from(id.getPortalID());
            PortalUsuarioSkwID usuarioSkwID = PortalUsuarioSkwID.from(id);
            PortalUsuarioSkwEntity entity = usuarioRepository.findOne(
                    "CODCGP = ? AND CODUSU = ? AND PERFIL = ?",
                    new Object[]{portalSkwID.getCodPortal(), usuarioSkwID.getCodUsuario(), usuarioSkwID.getPerfil().getValue()}
            );

            entity.setRequestChangePassword();

            EntityPrimaryKey pk = new EntityPrimaryKey(
                    new Object[]{
                            entity.getId().getCodPortal(),
                            entity.getId().getCodUsuario(),
                            entity.getId().getPerfil().getValue()
                    }
            );

            Map<String, Object> mapFieldsValue = new HashMap<>();
            mapFieldsValue.put("SENHA", newPassword);
            if (entity.getAltSenhaLogin().asBoolean()) {
                mapFieldsValue.put("ALTSENHALOGIN", "N");
            }
            usuarioRepository.update("ZdnUsuario", pk, mapFieldsValue);

            return entity.toAggregate();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same write as the other updatePassword, but only after the stored hash matches oldPassword.
     * On a mismatch it returns null and writes nothing, so callers must treat null as a rejected
     * change.
     */
    public PortalUsuario updatePassword(PortalUsuarioID id, String oldPassword, String newPassword) {
        try {
            PortalSkwID portalSkwID = PortalSkwID.from(id.getPortalID());
            PortalUsuarioSkwID usuarioSkwID = PortalUsuarioSkwID.from(id);
            PortalUsuarioSkwEntity entity = usuarioRepository.findOne(
                    "CODCGP = ? AND CODUSU = ? AND PERFIL = ?",
                    new Object[]{portalSkwID.getCodPortal(), usuarioSkwID.getCodUsuario(), usuarioSkwID.getPerfil().getValue()}
            );

            entity.setRequestChangePassword();

            if (!CryptUtils.checkEquals(entity.getSenha(), oldPassword)) {
                return null;
            }

            EntityPrimaryKey pk = new EntityPrimaryKey(
                    new Object[]{
                            entity.getId().getCodPortal(),
                            entity.getId().getCodUsuario(),
                            entity.getId().getPerfil().getValue()
                    }
            );

            Map<String, Object> mapFieldsValue = new HashMap<>();
            mapFieldsValue.put("SENHA", newPassword);
            if (entity.getAltSenhaLogin().asBoolean()) {
                mapFieldsValue.put("ALTSENHALOGIN", "N");
            }
            usuarioRepository.update("ZdnUsuario", pk, mapFieldsValue);

            return entity.toAggregate();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Finds a user by the reset code stored in CODSOLALTSENHA within the portal. The raw portal ID
     * value is used as the portal code, and null is returned when no row matches.
     */
    public PortalUsuario findByAccessKey(PortalID portalID, String accessKey) {
        PortalUsuarioSkwEntity entity = usuarioRepository.findOne(
                "CODCGP = ? AND CODSOLALTSENHA = ?",
                new Object[]{portalID.getValue(), accessKey}
        );

        if (entity != null) {
            return entity.toAggregate();
        }

        return null;
    }

    /**
     * Builds the recovery link from the trimmed base link, "/nova-senha/" and the security code;
     * for example, a base of "portal " and the code "abc" give "portal/nova-senha/abc". The
     * template is then rendered and queued as an email with the subject, address and SMTP account
     * from the request. Any failure is rethrown unchecked.
     */
    public void sendEmailRecoveryPassword(UsuarioRequiredPassword usuario) {
        final String B2B_TEMPLATE = "b2b_email_esqueci_minha_senha";
        try {
            String urlRecovery = usuario.getLinkRecuperacaoSenha().trim() + "/nova-senha/" + usuario.getCodSeguranca();
            String template = TemplateHelper.buildTemplate(B2B_TEMPLATE, buildDadosTemplateEmail(usuario, urlRecovery));
            FilaObsanoRepository.with(usuario.getAssunto(), usuario.getEmail(), template, usuario.getCodContaSmtp()).sendEmail();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Updates the notification flag only when it changes. A null stored flag counts as NAO, and
     * the comparison with the requested value ignores case. When the values differ, the repository
     * update receives the portal and user codes parsed from strings and the profile value as text.
     * The returned message says whether the flag was changed or was already equal.
     */
    public String updateRecebeNotificacao(PortalUsuarioID usuarioID, String recebeNotificacao) {
        BigDecimal codCgp = BigDecimalUtils.buildByString(usuarioID.getPortalID().getValue());
        String perfil = String.valueOf(PerfilSkwType.of(usuarioID.getPerfil()).getValue());
        BigDecimal codUsu = BigDecimalUtils.buildByString(usuarioID.getId());

        String message = "";
        PortalUsuarioSkwEntity usuario = usuarioRepository.findById(PortalUsuarioSkwID.from(usuarioID));
        CheckboxSkwType usuarioRecebeNotificacao = usuario.getRecebeNotificacao() != null ? usuario.getRecebeNotificacao() : CheckboxSkwType.of(CheckboxType.NAO);
        if (!usuarioRecebeNotificacao.getValue().equalsIgnoreCase(recebeNotificacao)) {
            usuarioRepository.updateRecebeNotificacao(codCgp, codUsu, perfil, recebeNotificacao);
            message = "Opção de receber notificações atualizada!";
        } else {
            message = "A Opção de receber notificações é igual a que já está definida!";
        }

        return message;
    }

    /**
     * Same lookup as findById, but it returns the aggregate variant that includes sensitive
     * fields, and checked conversion errors are wrapped.
     */
    public PortalUsuario findByIdSensitiveInfo(PortalUsuarioID id) {
        PortalUsuarioSkwID usuarioSkwID = PortalUsuarioSkwID.from(id);
        PortalUsuarioSkwEntity entity = usuarioRepository.findById(usuarioSkwID);
        try {
            return entity.toAggregateSensitiveInfo();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes the name, CPF and phone from the aggregate, and maps the boolean notification
     * preference to "S" or "N". The response is built from the entity returned by update, in its
     * sensitive-info form.
     */
    public PortalUsuario updateConfigUser(PortalUsuario usuario) {
        try {
            PortalUsuarioSkwID usuarioSkwID = PortalUsuarioSkwID.from(usuario.getId());
            PortalSkwID portalSkwID = PortalSkwID.from(usuario.getId().getPortalID());
            PortalUsuarioSkwEntity entity = usuarioRepository.findOne(
                    "CODCGP = ? AND CODUSU = ? AND PERFIL = ?",
                    new Object[]{portalSkwID.getCodPortal(), usuarioSkwID.getCodUsuario(), usuarioSkwID.getPerfil().getValue()}
            );

            EntityPrimaryKey pk = new EntityPrimaryKey(
                    new Object[]{
                            entity.getId().getCodPortal(),
                            entity.getId().getCodUsuario(),
                            entity.getId().getPerfil().getValue()
                    }
            );

            Map<String, Object> mapFieldsValue = new HashMap<>();
            mapFieldsValue.put("NOME", usuario.getNome());
            mapFieldsValue.put("CPF", usuario.getCpf());
            mapFieldsValue.put("FONE", usuario.getFone());
            mapFieldsValue.put("RECEBENOTIFICACAO", usuario.isRecebeNotificacao() ? "S" : "N");

            PortalUsuarioSkwEntity entityUpdated = usuarioRepository.update("ZdnUsuario", pk, mapFieldsValue);

            return entityUpdated.toAggregateSensitiveInfo();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Decodes the Base64 photo to bytes before storing it in FOTO. A decoding error is wrapped
     * like any other failure.
     */
    public PortalUsuario updateConfigImageUser(PortalUsuarioID id, String foto) {
        try {
            PortalSkwID portalSkwID = PortalSkwID.from(id.getPortalID());
            PortalUsuarioSkwID usuarioSkwID = PortalUsuarioSkwID.from(id);
            PortalUsuarioSkwEntity entity = usuarioRepository.findOne(
                    "CODCGP = ? AND CODUSU = ? AND PERFIL = ?",
                    new Object[]{portalSkwID.getCodPortal(), usuarioSkwID.getCodUsuario(), usuarioSkwID.getPerfil().getValue()}
            );

            EntityPrimaryKey pk = new EntityPrimaryKey(
                    new Object[]{
                            entity.getId().getCodPortal(),
                            entity.getId().getCodUsuario(),
                            entity.getId().getPerfil().getValue()
                    }
            );

            Map<String, Object> mapFieldsValue = new HashMap<>();
            mapFieldsValue.put("FOTO", ConvertUtils.convertBase64ToArrByte(foto));

            PortalUsuarioSkwEntity entityUpdated = usuarioRepository.update("ZdnUsuario", pk, mapFieldsValue);

            return entityUpdated.toAggregateSensitiveInfo();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Switches the partner of a logged-in partner user. The requested partner code must belong to
     * one of the user's links, and it is compared with compareTo so scale is ignored. The choice
     * is saved as the last partner and contact, so a later generateTokenByUsuario picks the same
     * link. Non-partner profiles and unknown partners both throw.
     */
    public UsuarioToken generateTokenTrocaParceiro(PortalUsuarioID usuarioID, String parceiroID) {
        PortalUsuarioSkwID usuarioSkwID = PortalUsuarioSkwID.from(usuarioID);
        usuarioRepository.postLoad(true);
        PortalUsuarioSkwEntity usuarioSkw = usuarioRepository.findById(usuarioSkwID);

        if (PerfilType.PARCEIRO.equals(usuarioSkwID.getPerfil().getType())) {
            List<UsuarioContatoSkwEntity> contatos = usuarioSkw.getContatos().getList();
            if (contatos.isEmpty())
                throw new RuntimeException("Cadastro Incompleto.");

            UsuarioContatoSkwEntity parceiro = contatos.stream().
                    filter(usuarioContatoSkw -> usuarioContatoSkw.getParceiro().getId().getCodParceiro().compareTo(BigDecimalUtil.valueOf(parceiroID)) == 0)
                    .findFirst()
                    .orElse(null);

            if (parceiro == null)
                throw new RuntimeException("Não foi possível identificar o parceiro no cadastro do usuário.");

            PortalAuthenticationToken authTokenParceiro = PortalAuthenticationToken.with(usuarioSkw, parceiro.getParceiro(), parceiro.getContato());
            usuarioRepository.updateUltimoParceiroEContatoLogado(usuarioID, parceiro.getId().getCodParceiro(), parceiro.getCodContato());
            return UsuarioToken.with(authTokenParceiro.accessToken(), authTokenParceiro.refreshToken());

        } else {
            throw new RuntimeException("Perfil do usuário não é de Parceiro.");
        }
    }

    /**
     * Fills the variables used by the recovery template. The portal is reloaded only to build the
     * logo from its URL; the portal name and color come from the request.
     */
    private Context buildDadosTemplateEmail(UsuarioRequiredPassword usuario, String urlRecovery) {
        Portal portal = this.portalRepository.findById(PortalSkwID.from(usuario.getPortalID())).toAggregate();

        Context context = new Context();
        context.setVariable("b2b_nome_portal", usuario.getNomePortal());
        context.setVariable("b2b_nome_usuario", usuario.getNomeUsuario());
        // Adds a leading "#" when the color lacks one, so "1A2B3C" becomes "#1A2B3C" and "#1A2B3C"
        // stays unchanged.
        context.setVariable("b2b_cor_primaria", (usuario.getCorPrimaria().contains("#") ? usuario.getCorPrimaria() : "#".concat(usuario.getCorPrimaria())));
        context.setVariable("b2b_link_recuperacao_senha", urlRecovery);
        context.setVariable("logo_cliente", ImagemHelper.buildImagemLogo(portal.getUrlPortal()));

        return context;
    }

    /**
     * Returns true only when the criteria built below match a carousel row. Any matching row
     * counts.
     */
    private boolean carrosselIsValido(ItemMenu itemMenu, PortalUsuarioSkwEntity usuarioSkw) {
        PerfilSkwType perfilSkwType = usuarioSkw.getId().getPerfil();

        CarrosselSkwEntity carrosselSkw = carrosselRepository.findOne(
                buildFindByCarrosselQuery(itemMenu, perfilSkwType)
        );

        if (carrosselSkw == null)
            return false;
        else
            return true;
    }

    /**
     * Assembles the criteria as text with the values concatenated in: the same portal and carousel
     * code, active, type BN, the user's profile or no profile, and either duration V or duration P
     * within its date window. The closing parenthesis of the duration group is supplied by the
     * date clause, including its fallback, so both pieces must change together.
     */
    private String buildFindByCarrosselQuery(ItemMenu itemMenu, PerfilSkwType perfilSkwType) {
        StringBuilder query = new StringBuilder();
        query.append("CODCGP = ").append(itemMenu.getId().getPortalID().getValue());
        query.append(" AND CODCAR = ").append(itemMenu.getCarrosselID().getId());
        query.append(" AND ATIVO = 'S'");
        query.append(" AND TIPO = 'BN'");
        query.append(" AND (PERFIL = '").append(perfilSkwType.getValue()).append("' OR PERFIL IS NULL)");
        query.append(" AND (TIPODURACAO  = 'V' OR (TIPODURACAO = 'P' AND ").append(buildValidacaoDataDuracaoCarrossselQuery()).append(")");
        return query.toString();
    }

    /**
     * Chooses date syntax by database. On Oracle, stored dates are truncated to the minute through
     * TO_CHAR/TO_DATE before being compared with the current time, formatted as "dd/MM/yyyy
     * HH:mm". Other databases use a CAST to DATETIME. If the database check throws, " 1 = 1)" is
     * returned, so duration P rows pass no matter what their dates are.
     */
    private String buildValidacaoDataDuracaoCarrossselQuery() {
        try {
            if (InspetorUtils.isOracleDb()) {
                return " TO_DATE(TO_CHAR(DTINICIO,'DD/MM/YYYY HH24:MI'), 'DD/MM/YYYY HH24:MI') <= TO_DATE('" + TimeUtils.getNow("dd/MM/yyyy HH:mm") + "', 'DD/MM/YYYY HH24:MI') AND TO_DATE(TO_CHAR(DTFIM,'DD/MM/YYYY HH24:MI'), 'DD/MM/YYYY HH24:MI') >= TO_DATE('" + TimeUtils.getNow("dd/MM/yyyy HH:mm") + "', 'DD/MM/YYYY HH24:MI'))";
            } else {
                return " DTINICIO <= CAST('" + TimeUtils.getNow("dd/MM/yyyy HH:mm") + "' AS DATETIME) AND DTFIM >= CAST('" + TimeUtils.getNow("dd/MM/yyyy HH:mm") + "' AS DATETIME))";
            }
        } catch (Exception e) {
            return " 1 = 1)";
        }
    }

}
