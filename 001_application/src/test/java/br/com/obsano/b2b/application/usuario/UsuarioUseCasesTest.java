/*
 * Checks the user use cases against Fake gateways that answer only the methods set with on(...)
 * and return null otherwise: login, password change and recovery, favourites, and notification
 * reading. Most tests pair a success with the null or throwing answer that makes the same use case
 * fail, then assert the exception type and the message the caller sees. Several also read
 * Fake.calls and Fake.args to show that a write was skipped or got the right arguments. Outputs
 * are compared as their Gson JSON.
 */
package br.com.obsano.b2b.application.usuario;

import br.com.obsano.b2b.application.Fake;
import br.com.obsano.b2b.application.notificacao.retrieve.get.DefaultSaveLeituraUseCase;
import br.com.obsano.b2b.application.notificacao.retrieve.get.SaveLeituraCommand;
import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByChangeMeusDadosCommand;
import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByKeyAccessCommand;
import br.com.obsano.b2b.application.usuario.retrieve.login.DefaultUsuarioLoginUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.login.UsuarioLoginCommand;
import br.com.obsano.b2b.application.usuario.retrieve.password.DefaultPasswordChangeAccessUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.DefaultPasswordChangeMeusDadosUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.DefaultPasswordChangePerformUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.DefaultPasswordChangeSaveUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.DefaultPasswordChangeUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.produtofavorito.AdicionarRemoverProdutoFavoritoCommand;
import br.com.obsano.b2b.application.usuario.retrieve.produtofavorito.DefaultAdicionarRemoverProdutoFavoritoUseCase;
import br.com.obsano.b2b.domain.exceptions.NoStackTraceException;
import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.exceptions.TempoExpiradoAlterarSenhaException;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.notificacao.NotificacaoGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.UsuarioRequiredPassword;
import br.com.obsano.b2b.domain.portal.usuario.UsuarioToken;
import br.com.obsano.b2b.domain.portal.usuario.produtofavorito.UsuarioProdutoFavoritoGateway;
import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;
import br.com.obsano.b2b.domain.types.PerfilType;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import static br.com.obsano.b2b.application.Fake.json;
import static org.junit.jupiter.api.Assertions.*;

class UsuarioUseCasesTest {

    private static final PortalID PORTAL = PortalID.from("p1");
    private static final PortalUsuarioID ID = PortalUsuarioID.from(PORTAL, "u1", PerfilType.PARCEIRO);

    /**
     * Builds a user with access key "key" and a timestamp millisFromNow from the current clock.
     * The tests treat -60 000 as expired and +60 000 as valid, so results hold unless a run stalls
     * for a minute between building the user and the check.
     */
    private static PortalUsuario keyValidUntil(final long millisFromNow) {
        return PortalUsuario.with(ID, "Ana", true, "key", null,
                new Timestamp(System.currentTimeMillis() + millisFromNow));
    }

    @Test
    void loginGivesTokensButAnAccessRequestUserOnlyItsStatus() {
        // A plain user is found, tokens are generated, and the JSON holds only the two tokens.
        final var gateway = new Fake()
                .on("findByPortalIDUsuarioAndSenhaAndParceiroAndContato", a -> PortalUsuario.with(ID, "Ana", true))
                .on("generateTokenByUsuario", a -> UsuarioToken.with("acc", "ref"));
        final var login = UsuarioLoginCommand.with(PORTAL, "ana", "pw", null, null);
        assertEquals("{\"accessToken\":\"acc\",\"refreshToken\":\"ref\"}",
                json(new DefaultUsuarioLoginUseCase(gateway.as(PortalUsuarioGateway.class)).execute(login)));

        // A user that carries an access-request status gets that status in the output as statusSA,
        // and generateTokenByUsuario is never called.
        final var sa = new Fake().on("findByPortalIDUsuarioAndSenhaAndParceiroAndContato",
                a -> PortalUsuario.with(ID, "Ana", true, StatusSolicitacaoAcessoType.PENDENTE));
        final var out = new DefaultUsuarioLoginUseCase(sa.as(PortalUsuarioGateway.class)).execute(login);
        assertTrue(json(out).contains("\"statusSA\":\"PENDENTE\""));
        assertFalse(sa.calls.contains("generateTokenByUsuario"));
    }

    @Test
    void changingThePasswordFailsWhenTheGatewayFindsNoUser() {
        // Any non-null user from updatePassword counts as success and gives the fixed message.
        final var ok = new Fake().on("updatePassword", a -> PortalUsuario.with(ID, "Ana", true)).as(PortalUsuarioGateway.class);
        assertEquals("{\"message\":\"Senha alterada com sucesso!\"}", json(new DefaultPasswordChangeMeusDadosUseCase(ok)
                .execute(GetUsuarioByChangeMeusDadosCommand.with(ID, "old", "new"))));

        // An empty Fake makes updatePassword return null. This becomes NoStackTraceException with
        // the fixed message, and the access variant with the two-argument command fails the same
        // way on the same Fake.
        final var none = new Fake().as(PortalUsuarioGateway.class);
        final var ex = assertThrows(NoStackTraceException.class, () -> new DefaultPasswordChangeMeusDadosUseCase(none)
                .execute(GetUsuarioByChangeMeusDadosCommand.with(ID, "old", "new")));
        assertEquals("Não foi possível alterar senha!", ex.getMessage());
        assertThrows(NoStackTraceException.class, () -> new DefaultPasswordChangeAccessUseCase(none)
                .execute(GetUsuarioByChangeMeusDadosCommand.with(ID, "new")));
    }

    @Test
    void recoveryKeyIsRefusedWhenUnknownOrExpiredAndSavesOnlyWhileValid() {
        final var command = GetUsuarioByKeyAccessCommand.with(PORTAL, "key", "newpw");
        // An empty gateway finds nothing for the key, and this is refused with the same exception
        // type as an expired key.
        assertThrows(TempoExpiradoAlterarSenhaException.class, () ->
                new DefaultPasswordChangePerformUseCase(new Fake().as(PortalUsuarioGateway.class)).execute(command));

        // With the timestamp a minute in the past, saving is refused and savePassword never runs.
        final var expired = new Fake().on("findByAccessKey", a -> keyValidUntil(-60_000));
        assertThrows(TempoExpiradoAlterarSenhaException.class, () ->
                new DefaultPasswordChangeSaveUseCase(expired.as(PortalUsuarioGateway.class)).execute(command));
        assertFalse(expired.calls.contains("savePassword"));

        // With the timestamp a minute ahead, the check returns the prompt to enter the new
        // password.
        final var valid = new Fake().on("findByAccessKey", a -> keyValidUntil(60_000));
        assertEquals("{\"message\":\"Acesso válido! Informe a nova senha.\"}",
                json(new DefaultPasswordChangePerformUseCase(valid.as(PortalUsuarioGateway.class)).execute(command)));
        // Both use cases read the same Fake, so args keeps the savePassword call made here: the
        // found user's ID and the command's new password.
        new DefaultPasswordChangeSaveUseCase(valid.as(PortalUsuarioGateway.class)).execute(command);
        assertArrayEquals(new Object[]{ID, "newpw"}, valid.args.get("savePassword"));
    }

    @Test
    void recoveryRequestFailsWithoutUserOrWhenTheMailFails() {
        // With no answers set, the use case finds nothing and throws
        // TempoExpiradoAlterarSenhaException carrying "Email não localizado!".
        final var noUser = new Fake().as(PortalUsuarioGateway.class);
        assertEquals("Email não localizado!", assertThrows(TempoExpiradoAlterarSenhaException.class,
                () -> new DefaultPasswordChangeUseCase(noUser).execute(ID)).getMessage());

        // The record is saved but the mail sender throws. The IllegalStateException does not reach
        // the caller, who gets TempoExpiradoAlterarSenhaException with the recovery-mail message
        // instead.
        final var mailDown = new Fake()
                .on("saveRequiredPasswordChange", a -> UsuarioRequiredPassword
                        .with("Ana", "Portal", "123", null, null, null, "a@b.c", null, PORTAL))
                .on("sendEmailRecoveryPassword", a -> {
                    throw new IllegalStateException("smtp");
                });
        assertEquals("Não foi possível encaminhar email de recuperação de senha!",
                assertThrows(TempoExpiradoAlterarSenhaException.class,
                        () -> new DefaultPasswordChangeUseCase(mailDown.as(PortalUsuarioGateway.class)).execute(ID)).getMessage());
    }

    @Test
    void favoriteIsAddedOrRemovedByTheFlagWithTheCodeAsNumber() {
        // Each flag value reaches exactly one gateway method, so the recorded calls are adicionar
        // then remover and nothing else, and the answer text becomes the message.
        final var gateway = new Fake().on("adicionar", a -> "adicionado").on("remover", a -> "removido");
        final var useCase = new DefaultAdicionarRemoverProdutoFavoritoUseCase(gateway.as(UsuarioProdutoFavoritoGateway.class));
        assertEquals("{\"message\":\"adicionado\"}", json(useCase.execute(AdicionarRemoverProdutoFavoritoCommand.with(ID, "42", true))));
        assertEquals("{\"message\":\"removido\"}", json(useCase.execute(AdicionarRemoverProdutoFavoritoCommand.with(ID, "42", false))));
        assertEquals(List.of("adicionar", "remover"), gateway.calls);
        // The product code "42" arrives as a BigDecimal. BigDecimal.equals also compares scale, so
        // a value built as 42.0 would fail against new BigDecimal("42").
        assertEquals(new BigDecimal("42"), gateway.args.get("remover")[1]);
    }

    @Test
    void readingAnUnknownNotificationIsNotFound() {
        // An empty Fake makes saveLeitura return null, which is reported as NotFoundException. Any
        // returned text becomes the output message.
        final var command = SaveLeituraCommand.from(ID, BigDecimal.ONE);
        assertThrows(NotFoundException.class, () ->
                new DefaultSaveLeituraUseCase(new Fake().as(NotificacaoGateway.class)).execute(command));
        assertEquals("{\"message\":\"lida\"}", json(new DefaultSaveLeituraUseCase(
                new Fake().on("saveLeitura", a -> "lida").as(NotificacaoGateway.class)).execute(command)));
    }
}
