/*
 * Connects the domain's access-request flow to Sankhya persistence and email queueing. Each
 * operation turns domain identifiers (portal plus user code, and sometimes the profile) into
 * BigDecimal keys, delegates to the user, contact, partner or portal repositories, and maps the
 * returned entities or DynamicVO rows back to domain objects. A request is created, matched to a
 * partner or contact by CPF/CNPJ and email, and sent a confirmation link carrying the
 * Base64-encoded JSON of the user ID. Confirmation is accepted only within 120 minutes of the send
 * timestamp stored on the user record. Emails are rendered from Thymeleaf contexts through
 * TemplateHelper and queued with FilaObsanoRepository outside a transaction.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.solicitacaoacesso;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.domain.exceptions.ExpectationFailedException;
import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.ConfirmacaoEmail;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.ParceiroContatoSolicitacaoAcesso;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcesso;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcessoDecisao;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcessoGateway;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.UsuarioSolicitacao;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.ValidacaoUsuarioExistente;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContato;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContatoID;
import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;
import br.com.obsano.b2b.domain.sankhya.parceiro.ParceiroID;
import br.com.obsano.b2b.domain.sankhya.parceiro.contato.ContatoID;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.types.ImagemType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.helper.TemplateHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.imagem.helper.ImagemHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.UsuarioContatoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.types.StatusSolicitacaoAcessoSkwType;
import br.com.obsano.b2b.infrastructure.skw.sankhya.fila.FilaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import com.google.gson.Gson;
import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.StringUtils;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.List;

import io.codetec.persistence.SkwEntitySet;

import org.thymeleaf.context.Context;

public class SolicitacaoAcessoObsanoGateway implements SolicitacaoAcessoGateway {
    /**
     * The five injected repositories are the gateway's only state, so an instance keeps no data
     * between requests.
     */
    private final PortalObsanoRepository portalRepository;
    private final ParceiroObsanoRepository parceiroRepository;
    private final PortalUsuarioCodeRepository usuarioRepository;
    private final ContatoCodeRepository contatoCodeRepository;
    private final UsuarioContatoCodeRepository usuarioContatoCodeRepository;

    public SolicitacaoAcessoObsanoGateway(final PortalObsanoRepository portalRepository,
                                         final ParceiroObsanoRepository parceiroRepository,
                                         final PortalUsuarioCodeRepository usuarioRepository,
                                         final ContatoCodeRepository contatoCodeRepository,
                                         final UsuarioContatoCodeRepository usuarioContatoCodeRepository) {

        this.portalRepository = portalRepository;
        this.parceiroRepository = parceiroRepository;
        this.usuarioRepository = usuarioRepository;
        this.contatoCodeRepository = contatoCodeRepository;
        this.usuarioContatoCodeRepository = usuarioContatoCodeRepository;
    }

    @Override
    public SolicitacaoAcesso create(final Portal portal, final UsuarioSolicitacao usuarioSolicitacao) {
        // The repository creates the record and builds the returned SolicitacaoAcesso itself; this
        // gateway adds no mapping.
        return usuarioRepository.createUsuarioSolicitacaoAcesso(portal, usuarioSolicitacao);
    }

    @Override
    public UsuarioContato vinculaParceiroContato(final PortalUsuarioID usuarioID, final ParceiroContatoSolicitacaoAcesso parceiroContatoSA) {
        // Creates the link row between the portal user and a partner contact, keyed by portal ID,
        // numeric user code, partner code and contact code, and gets the stored row back.
        final DynamicVO contatoVO = usuarioContatoCodeRepository.create(usuarioID.getPortalID(), BigDecimalUtil.valueOf(usuarioID.getId()),
                parceiroContatoSA.getCodParc(), parceiroContatoSA.getCodContato());

        // A null row means nothing was linked and the caller receives null. Otherwise the IDs are
        // rebuilt from the stored row's CODPARC and CODCONTATO columns, not from the input, so the
        // result reflects what was persisted.
        if (contatoVO != null)
            return UsuarioContato.with(UsuarioContatoID.with(usuarioID),
                    ContatoID.from(ParceiroID.from(StringUtils.getNullAsEmpty(contatoVO.asBigDecimal("CODPARC"))),
                            StringUtils.getEmptyAsNull(StringUtils.getNullAsEmpty(contatoVO.asBigDecimal("CODCONTATO")))));
        return null;
    }

    @Override
    public void updateEnvioConfirmacaoSolicitacaoAcesso(PortalUsuarioID usuarioID) {
        // A portal user record is keyed by portal code plus user code, both converted to
        // BigDecimal; most methods below repeat this conversion.
        BigDecimal codCgp = BigDecimalUtil.valueOf(usuarioID.getPortalID().getValue());
        BigDecimal codUsu = BigDecimalUtil.valueOf(usuarioID.getId());

        usuarioRepository.updateEnvioConfirmacaoSolicitacaoAcesso(codCgp, codUsu);
    }

    @Override
    public void updateStatusSolicitacaoAcessoComObservacao(PortalUsuarioID usuarioID, StatusSolicitacaoAcessoType status, String observacao) {
        BigDecimal codCgp = BigDecimalUtil.valueOf(usuarioID.getPortalID().getValue());
        BigDecimal codUsu = BigDecimalUtil.valueOf(usuarioID.getId());
        // The domain status is translated to its persistence type before it is stored together
        // with the free-text observation.
        final StatusSolicitacaoAcessoSkwType statusSkw = StatusSolicitacaoAcessoSkwType.of(status);

        usuarioRepository.updateStatusSolicitacaoAcessoComObservacao(codCgp, codUsu, statusSkw, observacao);
    }

    @Override
    public void updateStatusSolicitacaoAcessoNovoCliente(Portal portal, PortalUsuarioID usuarioID) {
        // Only the user code is converted; the whole Portal is handed over and the repository
        // takes the portal key from it.
        BigDecimal codUsu = BigDecimalUtil.valueOf(usuarioID.getId());

        usuarioRepository.updateStatusSolicitacaoAcessoNovoCliente(portal, codUsu);
    }

    /**
     * Records that a customer was created from the request: customer name, the status as its
     * persistence value, and the registration form and record codes.
     */
    public void updateSolicitacaoAcessoNovoClienteCriado(PortalUsuarioID usuarioID, String nomeCliente, StatusSolicitacaoAcessoType status, FormularioRegistroID formularioRegistroID){
        final BigDecimal codPortal = BigDecimalUtil.valueOf(usuarioID.getPortalID().getValue());
        final BigDecimal codUsu = BigDecimalUtil.valueOf(usuarioID.getId());
        // The persistence form ID splits into a form code and a record code, which the repository
        // stores as two separate values.
        final FormularioRegistroSkwID registroSkwID = FormularioRegistroSkwID.from(formularioRegistroID);

        usuarioRepository.updateSolicitacaoAcessoNovoClienteCriado(codPortal, codUsu, nomeCliente,
        StatusSolicitacaoAcessoSkwType.of(status).getValue(), registroSkwID.getCodFormulario(), registroSkwID.getCodRegistro());
    }

    @Override
    public SolicitacaoAcesso updateDadosUsuarioSolicitacaoAcesso(final Portal portal, final String codUsu, final UsuarioSolicitacao usuarioSolicitacao) {
        // The update runs first and the record is then re-read, so the returned object carries
        // persisted fields such as dates and status that usuarioSolicitacao does not supply.
        usuarioRepository.updateDadosUsuarioSolicitacaoAcesso(portal, BigDecimalUtil.valueOf(codUsu), usuarioSolicitacao);
        // The lookup key includes the profile, fixed here to PARCEIRO, matching the profile used
        // for confirmation links.
        final PortalUsuarioID usuarioID = PortalUsuarioID.from(portal.getId(), codUsu, PerfilType.PARCEIRO);
        final PortalUsuarioSkwEntity usuario = usuarioRepository.findById(PortalUsuarioSkwID.from(usuarioID));

        // Null confirmed-email and new-client flags map to false, and a null status maps to null.
        // The pending message comes from the portal, not from the user record.
        return SolicitacaoAcesso.with(String.valueOf(usuario.getId().getCodUsuario()),
                usuario.getNome(), usuario.getDtCriacaoSA(), usuario.getDtFinalizacaoSA(),
                usuario.getEmailConfirmadoSA() != null && usuario.getEmailConfirmadoSA().asBoolean(),
                usuario.getObservacaoSA(),
                usuario.getStatusSA() != null ? usuario.getStatusSA().getType() : null,
                usuario.getNovoClienteSA() != null && usuario.getNovoClienteSA().asBoolean(),
                portal.getMsgPendenteSolicitacaoAcesso());
    }

    @Override
    public ParceiroContatoSolicitacaoAcesso validaInformacoesUsuario(final String email, final String cpfCnpj) {
        // Escapa aspas simples para uso seguro no critério SQL
        final String cpfCnpjCriterio = cpfCnpj == null ? null : cpfCnpj.replace("'", "''");
        // Active partners with exactly this document are ordered CODPARC DESC, so the first
        // element is the highest partner code. For example, if partners 10 and 25 share a CPF, 25
        // is used.
        final List<DynamicVO> parceirosVO = parceiroRepository.findByIdAsDynamicVOList("ATIVO = 'S' AND CGC_CPF = '" + cpfCnpjCriterio + "' ", "CODPARC DESC");
        // An empty result leaves name, partner code and contact code all null in the returned
        // object.
        final DynamicVO parceiroVO = parceirosVO.isEmpty() ? null : parceirosVO.get(0);

        BigDecimal codParc = null;
        String nomeUsuario = null;
        ContatoSkwEntity contatoSkw = null;

        if (parceiroVO != null) {
            codParc = parceiroVO.asBigDecimal("CODPARC");

            if (StringUtils.isEmpty(parceiroVO.asString("EMAIL")) || !email.trim().equalsIgnoreCase(parceiroVO.asString("EMAIL").trim())) {
                contatoSkw = buscaContatoParceiro(parceiroVO, email);

                if (contatoSkw != null)
                    nomeUsuario = contatoSkw.getNome();
            } else {
                nomeUsuario = parceiroVO.asString("NOMEPARC");
            }
        }

        // The outcomes are: no partner gives all nulls; a partner email match gives name and
        // partner code; a contact match gives the contact name, partner code and contact code; no
        // contact match gives only the partner code.
        return ParceiroContatoSolicitacaoAcesso.with(nomeUsuario, codParc, contatoSkw != null ? contatoSkw.getId().getCodContato() : null);
    }

    @Override
    public void sendEmailConfirmacao(final PortalID portalID, String email, final String idUsuario, final String nomeUsuario) {
        final String nomeTemplate = "b2b_confirmacao_email";

        try {
            final Portal portal = portalRepository.findById(PortalSkwID.from(portalID)).toAggregate();
            // Appending ".remove" and then deleting "/.remove" strips exactly one trailing slash.
            // For example, "portal/" becomes "portal/.remove" and then "portal", while "portal//"
            // ends as "portal/".
            String urlPortal = (portal.getUrlPortal().trim().endsWith("/") ?
                    portal.getUrlPortal().trim().concat(".remove").replace("/.remove", "") : portal.getUrlPortal().trim());

            // The link is the portal URL, then "/confirmacao/", then the Base64 of the user ID
            // JSON built below.
            final String urlConfirmacao = urlPortal + buildUrlEmailConfirmacao(BigDecimalUtil.valueOf(portal.getId().getValue()), BigDecimalUtil.valueOf(idUsuario));

            final String template = TemplateHelper.buildTemplate(nomeTemplate, buildDadosTemplateEmailConfirmacao(portal, nomeUsuario, urlConfirmacao));

            // The subject carries the portal name, and the portal's SMTP account is used for the
            // queued message.
            FilaObsanoRepository.with("Confirme seu e-mail para acessar o portal - " + portal.getNome(), email, template, portal.getCodContaSmtp()).sendEmailWithoutTX();
        } catch (Exception e) {
            // Any failure, checked or not, reaches the caller as an unchecked RuntimeException
            // wrapping the cause.
            throw new RuntimeException(e);
        }
    }

    private Context buildDadosTemplateEmailConfirmacao(Portal portal, String nomeUsuario, String urlConfirmacao) {
        final Context context = new Context();
        // A name containing the case-sensitive substring "identificado" anywhere is sent as empty,
        // so the greeting omits it.
        context.setVariable("nome_usuario", nomeUsuario.contains("identificado") ? "" : nomeUsuario);
        context.setVariable("nome_empresa", portal.getNome());
        context.setVariable("url_confirmacao", urlConfirmacao);
        // A colour stored without '#' gets one prefixed, so "1a2b3c" becomes "#1a2b3c"; a value
        // already containing '#' is left unchanged.
        context.setVariable("cor", (portal.getCor().contains("#") ? portal.getCor() : "#".concat(portal.getCor())));
        context.setVariable("logo_cliente", ImagemHelper.buildImagemLogo(portal.getUrlPortal()));
        return context;
    }

    private String buildUrlEmailConfirmacao(BigDecimal codPortal, BigDecimal codUsuario) {
        String url = "/confirmacao/";
        // The persistence ID is built with profile PARCEIRO and converted to the domain
        // PortalUsuarioID, so the link encodes the domain object's fields.
        PortalUsuarioID usuarioID = PortalUsuarioSkwID.with(codPortal, codUsuario, PerfilType.PARCEIRO).toIdentifier();

        // Converter o objeto para JSON
        Gson gson = new Gson();
        // Gson serialises the object's fields by reflection, so renaming fields of PortalUsuarioID
        // changes the JSON inside every new link. Whatever decodes the link must parse the same
        // shape.
        String usuarioIdJson = gson.toJson(usuarioID);

        // Codificar o JSON em Base64
        String usuarioIdBase64 = Base64.getEncoder().encodeToString(usuarioIdJson.getBytes());
        // The bytes come from the platform default charset, and the standard Base64 alphabet,
        // which may contain '+' and '/', is placed into the path as is.
        url = url.concat(usuarioIdBase64);

        return url;
    }

    @Override
    public ConfirmacaoEmail saveConfirmacaoEmail(PortalUsuarioID usuarioID) {
        ConfirmacaoEmail confirmacaoEmail;
        BigDecimal codCgp = BigDecimalUtil.valueOf(usuarioID.getPortalID().getValue());
        BigDecimal codUsu = BigDecimalUtil.valueOf(usuarioID.getId());

        final PortalUsuarioSkwEntity usuario = usuarioRepository.findById(PortalUsuarioSkwID.from(usuarioID));
        String message = "";
        boolean aprovado = false;

        // If more than 120 minutes have passed since the confirmation email was sent, the request
        // expires. For example, an email sent at 10:00 is still accepted at 12:00 (120) and
        // expired at 12:01 (121). Expiry is checked first, so even an already confirmed user past
        // the window gets the expired message.
        if (TimeUtils.getDifferenceInMinutes(TimeUtils.getNow(), usuario.getDtEnvioConfirmacaoSA()) > 120) {
            message = "Tempo para confirmação de email expirado!";
            usuarioRepository.saveTempoConfirmacaoExpirado(codCgp, codUsu);
        } else {
            // Only the first confirmation within the window writes to the record and returns
            // approved; later attempts return the already-confirmed message with approved false.
            if (!usuario.getEmailConfirmadoSA().asBoolean()) {
                usuarioRepository.saveConfirmacaoEmail(codCgp, codUsu);
                message = "Email confirmado com Sucesso!";
                aprovado = true;
            } else {
                message = "O email já foi confirmado!";
            }
        }

        confirmacaoEmail = ConfirmacaoEmail.with(message, aprovado);
        return confirmacaoEmail;
    }

    public void sendEmailSucesso(PortalUsuarioID usuarioID) {
        String B2B_TEMPLATE_SUCESSO_CADASTRO = "b2b-email_sucesso_cadastro";

        try {
            final Portal portal = portalRepository.findById(PortalSkwID.from(usuarioID.getPortalID())).toAggregate();
            final PortalUsuarioSkwEntity usuario = usuarioRepository.findById(PortalUsuarioSkwID.from(usuarioID));
            final String template = TemplateHelper.buildTemplate(B2B_TEMPLATE_SUCESSO_CADASTRO, buildDadosTemplateEmailSucesso(portal, usuario));

            // The recipient is the email stored on the user record, and the template gets the
            // portal URL unmodified, trailing slash included.
            FilaObsanoRepository.with("Seja bem vindo ao portal - " + portal.getNome(), usuario.getEmail(), template, portal.getCodContaSmtp()).sendEmailWithoutTX();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private Context buildDadosTemplateEmailSucesso(Portal portal, PortalUsuarioSkwEntity usuario) {
        final Context context = new Context();
        // The same "identificado" blanking rule as the confirmation email applies to the stored
        // user name.
        context.setVariable("nome_usuario", usuario.getNome().contains("identificado") ? "" : usuario.getNome());
        context.setVariable("nome_empresa", portal.getNome());
        context.setVariable("usuario_email", usuario.getEmail());
        context.setVariable("url_portal", portal.getUrlPortal());
        context.setVariable("cor", (portal.getCor().contains("#") ? portal.getCor() : "#".concat(portal.getCor())));
        context.setVariable("logo_cliente", ImagemHelper.buildImagemLogo(portal.getUrlPortal()));
        return context;
    }

    @Override
    public ValidacaoUsuarioExistente validaUsuarioExistente(PortalID portalID, String email) {
        // Collects every user record the repository finds for this email via
        // findUsuariosTodasInstancias; the loop below decides from the first record that triggers
        // a rule.
        final List<PortalUsuarioSkwEntity> usuarios = usuarioRepository.findUsuariosTodasInstancias(portalID, email);

        // A null or empty list, or one where no record triggers a rule, ends in the null return at
        // the bottom.
        if (usuarios != null && !usuarios.isEmpty()) {
            for (PortalUsuarioSkwEntity usuarioSkw : usuarios) {
                if (usuarioSkw == null)
                    continue;

                // Vendor records block registration only while active; inactive vendors are
                // skipped and the loop continues.
                if (usuarioSkw.getId().getPerfil() == PerfilSkwType.of(PerfilType.VENDEDOR)) {
                    if (usuarioSkw.getAtivo() != null && usuarioSkw.getAtivo().asBoolean()) {
                        throw new ExpectationFailedException("Já existe um vendedor ativo cadastrado com o email: " + email);
                    }
                } else {
                    // Records with no request origin are skipped and do not block the email.
                    if (usuarioSkw.getOrigemSA() != null) {
                        // A record whose origin is not NAO and that is not yet approved returns a
                        // status-specific result. An approved request, or an origin of NAO, falls
                        // through to the already-registered exception.
                        if (!usuarioSkw.getOrigemSA().getType().equals(CheckboxType.NAO)
                                && !usuarioSkw.getStatusSA().equals(StatusSolicitacaoAcessoSkwType.of(StatusSolicitacaoAcessoType.APROVADO))) {
                            // Each case returns the user's code, name, profile and status; only
                            // the first three statuses carry a message, the rest an empty string.
                            switch (usuarioSkw.getStatusSA().getType()) {
                                case CONFIRMACAO_EMAIL_EXPIRADA:
                                    return ValidacaoUsuarioExistente.with(String.valueOf(usuarioSkw.getId().getCodUsuario()),
                                            usuarioSkw.getNome(),
                                            usuarioSkw.getId().getPerfil().getType(),
                                            "Foi enviada uma confirmação de solicitação de acesso para o email: " + email,
                                            StatusSolicitacaoAcessoType.CONFIRMACAO_EMAIL_EXPIRADA);

                                case AGUARDANDO_CONFIRMACAO_EMAIL:
                                    return ValidacaoUsuarioExistente.with(String.valueOf(usuarioSkw.getId().getCodUsuario()),
                                            usuarioSkw.getNome(),
                                            usuarioSkw.getId().getPerfil().getType(),
                                            "Existe uma confirmação da solicitação de acesso enviada no email: " + email,
                                            StatusSolicitacaoAcessoType.AGUARDANDO_CONFIRMACAO_EMAIL);

                                case PENDENTE:
                                    return ValidacaoUsuarioExistente.with(String.valueOf(usuarioSkw.getId().getCodUsuario()),
                                            usuarioSkw.getNome(),
                                            usuarioSkw.getId().getPerfil().getType(),
                                            "Já existe uma solicitação de acesso pendente!",
                                            StatusSolicitacaoAcessoType.PENDENTE);

                                case PARCEIRO_NAO_IDENTIFICADO:
                                    return ValidacaoUsuarioExistente.with(String.valueOf(usuarioSkw.getId().getCodUsuario()),
                                            usuarioSkw.getNome(),
                                            usuarioSkw.getId().getPerfil().getType(),
                                            "",
                                            StatusSolicitacaoAcessoType.PARCEIRO_NAO_IDENTIFICADO);

                                case CONTATO_NAO_IDENTIFICADO:
                                    return ValidacaoUsuarioExistente.with(String.valueOf(usuarioSkw.getId().getCodUsuario()),
                                            usuarioSkw.getNome(),
                                            usuarioSkw.getId().getPerfil().getType(),
                                            "",
                                            StatusSolicitacaoAcessoType.CONTATO_NAO_IDENTIFICADO);

                                case NEGADO:
                                    return ValidacaoUsuarioExistente.with(String.valueOf(usuarioSkw.getId().getCodUsuario()),
                                            usuarioSkw.getNome(),
                                            usuarioSkw.getId().getPerfil().getType(),
                                            "",
                                            StatusSolicitacaoAcessoType.NEGADO);

                                case NOVO_CLIENTE:
                                    return ValidacaoUsuarioExistente.with(String.valueOf(usuarioSkw.getId().getCodUsuario()),
                                            usuarioSkw.getNome(),
                                            usuarioSkw.getId().getPerfil().getType(),
                                            "",
                                            StatusSolicitacaoAcessoType.NOVO_CLIENTE);

                                // Any other status returns null at once, so later records in the
                                // list are not examined.
                                default:
                                    return null;
                            }
                        }

                        throw new ExpectationFailedException("Já existe um usuário cadastrado com o email: " + email);
                    }
                }
            }
        }

        return null;
    }

    @Override
    public SolicitacaoAcessoDecisao aprovarNegar(PortalUsuarioID usuarioID, boolean aprovar) {
        SolicitacaoAcessoDecisao solicitacaoDecisao;
        BigDecimal codCgp = BigDecimalUtil.valueOf(usuarioID.getPortalID().getValue());
        BigDecimal codUsu = BigDecimalUtil.valueOf(usuarioID.getId());

        try {
            // The repository applies the decision; the observation text depends only on the
            // approve flag.
            usuarioRepository.aprovarNegarSolicitacaoAcesso(codCgp, codUsu, aprovar);
            String observacao = "Solicitação de acesso negada!";

            if (aprovar) {
                observacao = "Email de confirmação enviado!";
            }

            solicitacaoDecisao = SolicitacaoAcessoDecisao.with(observacao, aprovar, true);
        } catch (Exception e) {
            e.printStackTrace();
            solicitacaoDecisao = SolicitacaoAcessoDecisao.with("Ocorreu um erro ao aprovar/negar a solicitação de acesso!", aprovar, false);
        }

        return solicitacaoDecisao;
    }


    @Override
    public PortalUsuario findUsuarioSolicitacaoAcessoById(PortalUsuarioID usuarioID) {
        BigDecimal codCgp = BigDecimalUtil.valueOf(usuarioID.getPortalID().getValue());
        BigDecimal codUsu = BigDecimalUtil.valueOf(usuarioID.getId());

        final PortalUsuarioSkwEntity usuarioSkw = usuarioRepository.findUsuarioSolicitacaoAcessoById(codCgp, codUsu);
        // Returns null when the repository finds no access-request user for this portal and code.
        if (usuarioSkw == null)
            return null;
        final PortalUsuario usuario = usuarioSkw.toAggregate();
        // Contacts linked to the user are fetched by the entity ID and attached to the aggregate
        // before it is returned.
        usuario.setContatos(SkwEntitySet.from(usuarioContatoCodeRepository.findAllByUsuarioID(usuarioSkw.getId())));
        return usuario;
    }

    @Override
    public PortalUsuario findUsuarioSolicitacaoAcessoByEmail(final PortalID portalID, final String email) {
        final PortalUsuarioSkwEntity usuarioSkw = usuarioRepository.findUsuariosSolicitacaoAcessoByEmail(portalID, email);

        // Unlike the lookup by ID, no contacts are attached here.
        return usuarioSkw != null ? usuarioSkw.toAggregate() : null;
    }

    /**
     * Picks the logo source from the portal's image type: for ARQUIVO the stored content is
     * wrapped in a PNG data URI; for any other type the chosen value is used as is.
     */
    private String buildImagemLogoCliente(PortalSkwEntity portal) {
        String logo = "";
        String img = portal.choiceOption(portal.getTipoImagemMarca(),
                portal.getUrlMarca(), portal.getArquivoMarca());

        if (portal.getTipoImagemMarca().getType().equals(ImagemType.ARQUIVO))
            logo = "data:image/png;base64," + img;
        else
            logo = img;

        return logo;
    }

    private ContatoSkwEntity buscaContatoParceiro(final DynamicVO parceiroVO, final String email) {
        // Active contacts of the partner are ordered CODCONTATO DESC, so when several share the
        // email, the highest contact code is returned.
        final List<ContatoSkwEntity> contatos = contatoCodeRepository.findByCriteriaAndOrderBy("ATIVO = 'S' AND CODPARC = " + parceiroVO.asBigDecimal("CODPARC"), "CODCONTATO DESC");

        for (ContatoSkwEntity contato : contatos) {
            // Contacts without an email are skipped, and the comparison trims both sides and
            // ignores case, as for the partner email.
            if (contato.getEmail() != null && contato.getEmail().trim().equalsIgnoreCase(email.trim()))
                return contato;
        }

        return null;
    }
}
