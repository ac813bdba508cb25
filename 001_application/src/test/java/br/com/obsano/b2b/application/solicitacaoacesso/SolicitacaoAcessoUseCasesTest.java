/*
 * Exercises the access-request use cases against gateways built by Fake: approve or deny, resend
 * the confirmation e-mail, confirm it, and create a new request. Fake records each call name with
 * its arguments and answers only the methods set with on(...), returning null or zero otherwise.
 * The helpers aprovarNegar, decide, create and status wire those answers and run one use case, so
 * each test reads as inputs against an expected status, message or JSON. The assertions check both
 * the result and which gateway methods ran, which is how a refusal before any write is told apart
 * from one after it.
 */
package br.com.obsano.b2b.application.solicitacaoacesso;

import br.com.obsano.b2b.application.Fake;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.AprovarNegarSolicitacaoAcessoCommand;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.CreateSolicitacaoAcessoCommand;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.DefaultAprovarNegarSolicitacaoAcessoUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.DefaultCreateSolicitacaoAcessoUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.DefaultSaveConfirmacaoEmailUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.DefaultSendConfirmacaoEmailUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.SendConfirmacaoEmailCommand;
import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.ConfirmacaoEmail;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.ParceiroContatoSolicitacaoAcesso;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcesso;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcessoDecisao;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcessoGateway;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.ValidacaoUsuarioExistente;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContato;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContatoID;
import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.types.PerfilType;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;
import java.util.Set;

import static br.com.obsano.b2b.application.Fake.json;
import static br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType.*;
import static org.junit.jupiter.api.Assertions.*;

class SolicitacaoAcessoUseCasesTest {

    private static final PortalID PORTAL = PortalID.from("p1");
    /**
     * Every use case here runs for this one PARCEIRO-profile user of portal p1. Its user part "u1"
     * is what the resent confirmation e-mail must carry.
     */
    private static final PortalUsuarioID ID = PortalUsuarioID.from(PORTAL, "u1", PerfilType.PARCEIRO);
    /**
     * Partner code fed into the partner lookups below. The tests never assert its value.
     */
    private static final BigDecimal CODPARC = BigDecimal.TEN;

    /**
     * Only the two flags the tests vary are parameters. Every other argument is null, zero, false
     * or the fixed "pendente", so a status difference in the create tests comes from these two
     * flags alone; portal(null, null) yields PENDENTE.
     */
    private static Portal portal(final CheckboxType aprovacaoAutomatica, final CheckboxType novoCliente) {
        return Portal.with(PORTAL, null, null, null, null, null, null, null, null, null, null, null, null, null,
                0, null, null, null, null, null, aprovacaoAutomatica, null, null, null, null, null, null, null,
                null, novoCliente, null, null, null, null, null, null, null, null, null, "pendente", false, false);
    }

    /**
     * dtFinalizacao decides whether the request is open. null is open and new Timestamp(0) is
     * closed, as the resend test shows: the closed case gets the failure message and no e-mail.
     * Status is always PENDENTE and no contacts are set.
     */
    private static PortalUsuario usuarioSA(final Timestamp dtFinalizacao) {
        return PortalUsuario.with(ID, "Ana", "a@b.c", true, null, null, null, false, null, dtFinalizacao,
                false, null, true, PENDENTE, null, false);
    }

    // --- approve / deny

    private static Fake aprovarNegar(final PortalUsuario usuario, final SolicitacaoAcessoDecisao decisao) {
        // Answers the lookup by id with the given user, where null means not found, and the
        // decision call with the given decision.
        return new Fake().on("findUsuarioSolicitacaoAcessoById", a -> usuario).on("aprovarNegar", a -> decisao);
    }

    /**
     * The PortalUsuarioGateway is an empty Fake that returns only null or zero, so the assertions
     * look at the SolicitacaoAcessoGateway Fake alone.
     */
    private static Object decide(final Fake gateway, final boolean aprovar) {
        return new DefaultAprovarNegarSolicitacaoAcessoUseCase(gateway.as(SolicitacaoAcessoGateway.class),
                new Fake().as(PortalUsuarioGateway.class)).execute(AprovarNegarSolicitacaoAcessoCommand.from(ID, aprovar));
    }

    @Test
    void decisionIsRefusedWithItsCodeBeforeAnyChange() {
        // Each row is {user found, approve?, expected exception message}. The rows are: no user
        // found; a closed request being denied; an open request being approved with no contact
        // set. Missing contacts are the only difference from the approval that succeeds in the
        // next test.
        final var cases = new Object[][]{
                {null, true, "1"},
                {usuarioSA(new Timestamp(0)), false, "2"},
                {usuarioSA(null), true, "3"},
        };
        for (final var c : cases) {
            // A new Fake per row keeps one row's recorded calls out of the next. aprovarNegar
            // would answer null if it were reached.
            final var gateway = aprovarNegar((PortalUsuario) c[0], null);
            assertEquals(c[2], assertThrows(RuntimeException.class, () -> decide(gateway, (boolean) c[1])).getMessage());
            // Shows that each refusal happens before the decision is stored, because the decision
            // method never appears among the recorded calls.
            assertFalse(gateway.calls.contains("aprovarNegar"));
        }
    }

    @Test
    void onlyASuccessfulApprovalSendsTheConfirmation() {
        final var comContato = usuarioSA(null);
        // Sets exactly one contact. Without it, the same approval is refused with "3" in the test
        // above.
        comContato.setContatos(Set.of(UsuarioContato.with(UsuarioContatoID.with(ID), null)));
        final var aprovado = aprovarNegar(comContato, SolicitacaoAcessoDecisao.with("Aprovado", true, true));
        // The expected JSON fixes both the field names and their order as Gson writes them:
        // aprovada first, then message.
        assertEquals("{\"aprovada\":true,\"message\":\"Aprovado\"}", json(decide(aprovado, true)));
        // An approval both records the confirmation send and mails it. containsAll checks that
        // both happened, but not their order.
        assertTrue(aprovado.calls.containsAll(List.of("updateEnvioConfirmacaoSolicitacaoAcesso", "sendEmailConfirmacao")));

        final var negado = aprovarNegar(usuarioSA(null), SolicitacaoAcessoDecisao.with("Negado", false, true));
        assertEquals("{\"aprovada\":false,\"message\":\"Negado\"}", json(decide(negado, false)));
        // A denial still returns the decision's message but mails no confirmation.
        assertFalse(negado.calls.contains("sendEmailConfirmacao"));

        // A decision with a null message and both flags false is reported as NotFoundException
        // instead of being returned.
        assertThrows(NotFoundException.class, () ->
                decide(aprovarNegar(usuarioSA(null), SolicitacaoAcessoDecisao.with(null, false, false)), false));
    }

    // --- confirmation e-mail

    @Test
    void confirmationIsResentOnlyForAnOpenRequest() {
        // The command carries only the portal and the e-mail, and the user is found by that
        // e-mail.
        final var command = SendConfirmacaoEmailCommand.from(PORTAL, "a@b.c");
        final var open = new Fake().on("findUsuarioSolicitacaoAcessoByEmail", a -> usuarioSA(null));
        assertEquals("{\"message\":\"Email de confirmação enviado com sucesso!\"}",
                json(new DefaultSendConfirmacaoEmailUseCase(open.as(SolicitacaoAcessoGateway.class)).execute(command)));
        // The third argument of the send is "u1", the user part of ID. It is not in the command,
        // so the mail is built from the user that was found.
        assertEquals("u1", open.args.get("sendEmailConfirmacao")[2]);

        // A request with an end date gets the failure message, and no e-mail is sent.
        final var closed = new Fake().on("findUsuarioSolicitacaoAcessoByEmail", a -> usuarioSA(new Timestamp(0)));
        assertEquals("{\"message\":\"Não foi possível enviar o email de confirmação!\"}",
                json(new DefaultSendConfirmacaoEmailUseCase(closed.as(SolicitacaoAcessoGateway.class)).execute(command)));
        assertFalse(closed.calls.contains("sendEmailConfirmacao"));

        // An empty Fake returns null from the e-mail lookup, which surfaces as NotFoundException.
        assertThrows(NotFoundException.class, () ->
                new DefaultSendConfirmacaoEmailUseCase(new Fake().as(SolicitacaoAcessoGateway.class)).execute(command));
    }

    @Test
    void confirmingTheEmailMailsOnlyOnSuccessAndNeedsAnObservation() {
        // The answer of saveConfirmacaoEmail drives the result: its text becomes the output
        // message, and its flag decides whether sendEmailSucesso runs.
        final var ok = new Fake().on("saveConfirmacaoEmail", a -> ConfirmacaoEmail.with("confirmado", true));
        assertEquals("{\"message\":\"confirmado\"}",
                json(new DefaultSaveConfirmacaoEmailUseCase(ok.as(SolicitacaoAcessoGateway.class)).execute(ID)));
        assertTrue(ok.calls.contains("sendEmailSucesso"));

        // With a false flag, the text is still returned but no success mail is sent.
        final var expired = new Fake().on("saveConfirmacaoEmail", a -> ConfirmacaoEmail.with("expirado", false));
        assertEquals("{\"message\":\"expirado\"}",
                json(new DefaultSaveConfirmacaoEmailUseCase(expired.as(SolicitacaoAcessoGateway.class)).execute(ID)));
        assertFalse(expired.calls.contains("sendEmailSucesso"));

        // Null text with a false flag throws NotFoundException instead of producing an empty
        // message.
        final var none = new Fake().on("saveConfirmacaoEmail", a -> ConfirmacaoEmail.with(null, false));
        assertThrows(NotFoundException.class, () ->
                new DefaultSaveConfirmacaoEmailUseCase(none.as(SolicitacaoAcessoGateway.class)).execute(ID));
    }

    // --- new request: status rules

    private static Fake create(final ValidacaoUsuarioExistente existente, final ParceiroContatoSolicitacaoAcesso encontrado,
                               final boolean vinculaContato) {
        // Both create and the data update return this PENDENTE request. Any other status in an
        // output must therefore come from the use case's own rules, not from what the gateway
        // stored.
        final var criada = SolicitacaoAcesso.with("u1", "Ana", null, null, false, null, PENDENTE, false, null);
        // existente null means no user exists yet. vinculaParceiroContato answers a contact only
        // when vinculaContato is true; otherwise it answers null.
        return new Fake()
                .on("validaUsuarioExistente", a -> existente)
                .on("validaInformacoesUsuario", a -> encontrado)
                .on("create", a -> criada)
                .on("updateDadosUsuarioSolicitacaoAcesso", a -> criada)
                .on("vinculaParceiroContato", a -> vinculaContato ? UsuarioContato.with(UsuarioContatoID.with(ID), null) : null);
    }

    private static StatusSolicitacaoAcessoType status(final Fake gateway, final Portal portal) {
        // The portal lookup answers the given Portal whatever id it is asked for.
        final var portalGateway = new Fake().on("findById", a -> portal).as(PortalGateway.class);
        final var out = new DefaultCreateSolicitacaoAcessoUseCase(gateway.as(SolicitacaoAcessoGateway.class), portalGateway)
                .execute(CreateSolicitacaoAcessoCommand.from(PORTAL, "a@b.c", "123", "pw"));
        // Only the status of the output is compared, so every create test below reduces to an
        // expected StatusSolicitacaoAcessoType.
        return out.getStatus();
    }

    @Test
    void newRequestStatusFollowsWhatWasIdentified() {
        // The three lookup results used below: nothing found; only partner code 10; and name,
        // partner code and BigDecimal.ONE.
        final var nada = ParceiroContatoSolicitacaoAcesso.with(null, null, null);
        final var soParceiro = ParceiroContatoSolicitacaoAcesso.with(null, CODPARC, null);
        final var contato = ParceiroContatoSolicitacaoAcesso.with("Ana", CODPARC, BigDecimal.ONE);
        final var sim = CheckboxType.SIM;

        // Nothing identified with the novoCliente flag SIM gives NOVO_CLIENTE. The same lookup
        // with NAO gives PARCEIRO_NAO_IDENTIFICADO, and that status is also written as the second
        // argument of updateStatusSolicitacaoAcessoComObservacao.
        assertEquals(NOVO_CLIENTE, status(create(null, nada, false), portal(null, sim)));
        final var semParceiro = create(null, nada, false);
        assertEquals(PARCEIRO_NAO_IDENTIFICADO, status(semParceiro, portal(null, CheckboxType.NAO)));
        assertEquals(PARCEIRO_NAO_IDENTIFICADO, semParceiro.args.get("updateStatusSolicitacaoAcessoComObservacao")[1]);

        // on() replaces the earlier answer under the same name, so linking now throws. A partner
        // found but not linked yields CONTATO_NAO_IDENTIFICADO even with automatic approval SIM,
        // and the exception does not reach the test.
        final var linkFails = create(null, soParceiro, false)
                .on("vinculaParceiroContato", a -> { throw new IllegalStateException("no contact"); });
        assertEquals(CONTATO_NAO_IDENTIFICADO, status(linkFails, portal(sim, null)));

        // Only the full case moves to AGUARDANDO_CONFIRMACAO_EMAIL and sends the confirmation:
        // everything found, the contact linked and automatic approval SIM. Dropping either the
        // flag or the link keeps PENDENTE.
        final var automatica = create(null, contato, true);
        assertEquals(AGUARDANDO_CONFIRMACAO_EMAIL, status(automatica, portal(sim, null)));
        assertTrue(automatica.calls.contains("sendEmailConfirmacao"));
        assertEquals(PENDENTE, status(create(null, contato, true), portal(null, null)));
        assertEquals(PENDENTE, status(create(null, contato, false), portal(sim, null)));
    }

    @Test
    void existingRequestIsRecreatedOrResentByItsStatus() {
        final var contato = ParceiroContatoSolicitacaoAcesso.with("Ana", CODPARC, BigDecimal.ONE);
        final var portal = portal(CheckboxType.SIM, null);

        // A VENDEDOR-profile user with a NEGADO request keeps NEGADO, and the stored request is
        // not updated.
        final var vendedorNegado = create(ValidacaoUsuarioExistente.with("u1", "Ana", PerfilType.VENDEDOR, "n", NEGADO), contato, true);
        assertEquals(NEGADO, status(vendedorNegado, portal));
        assertFalse(vendedorNegado.calls.contains("updateDadosUsuarioSolicitacaoAcesso"));

        // The same denied request under the PARCEIRO profile is updated with the new data. It then
        // follows the automatic-approval path to AGUARDANDO_CONFIRMACAO_EMAIL.
        final var parceiroNegado = create(ValidacaoUsuarioExistente.with("u1", "Ana", PerfilType.PARCEIRO, "n", NEGADO), contato, true);
        assertEquals(AGUARDANDO_CONFIRMACAO_EMAIL, status(parceiroNegado, portal));
        assertTrue(parceiroNegado.calls.contains("updateDadosUsuarioSolicitacaoAcesso"));

        // An expired confirmation is only resent. The status stays CONFIRMACAO_EMAIL_EXPIRADA, and
        // the partner lookup validaInformacoesUsuario is skipped.
        final var expirada = create(ValidacaoUsuarioExistente.with("u1", "Ana", PerfilType.PARCEIRO, "e", CONFIRMACAO_EMAIL_EXPIRADA), contato, true);
        assertEquals(CONFIRMACAO_EMAIL_EXPIRADA, status(expirada, portal));
        assertTrue(expirada.calls.contains("sendEmailConfirmacao"));
        assertFalse(expirada.calls.contains("validaInformacoesUsuario"));
    }
}
