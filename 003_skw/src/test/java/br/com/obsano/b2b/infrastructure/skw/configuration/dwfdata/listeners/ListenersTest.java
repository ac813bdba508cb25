/*
 * Tests for the entity listeners that create or update rows through the data layer helpers
 * (create, update) and then read the stored columns back with value(), or check the message of the
 * refused save. The @BeforeAll method seeds the portal 802 rows that several tests share: a
 * module, a field, a table, a form and a form condition. Tests that need a clean slate use keys of
 * their own (803, 804, 2300, 2302). Module loading is seen only through its side effect on the
 * thread's context class loader, which switchesToB2bLoader sets up and then restores.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import br.com.obsano.b2b.infrastructure.skw.configuration.loader.ClassloaderMap;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The entity listeners' rules, reached by writing rows through the data layer as the host's screens do (portals 802-804). */
class ListenersTest {

    /**
     * Runs once for the class, so every test that reuses key 802 depends on it. Table 1 holds the
     * table columns and actions, field 805 (TGFPAR.NOMEPARC, typed 'S') lends its type to a table
     * column, form 1 with condition 1 holds the conditional actions, and module 802 is the module
     * that actions load.
     */
    @BeforeAll
    static void rows() throws Exception {
        portal(802, "LIC802");
        sql("INSERT INTO TSIMOD (CODMODULO, DESCRMODULO) VALUES (802, 'Modulo 802')");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO) VALUES (805, 'TGFPAR', 'NOMEPARC', 'Nome', 'S')");
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO) VALUES (802, 1, 'Tabela', 'S')");
        sql("INSERT INTO ZDBFRM (CODCGP, CODFRM, NOME, ATIVO, TIPO) VALUES (802, 1, 'Form', 'S', 'FR')");
        sql("INSERT INTO ZDBCDF (CODCGP, CODFRM, CODCDF, TITULO, ORDEM, TIPO, REGRA) VALUES (802, 1, 1, 'c', 1, 'ACC', 'T')");
    }

    /** Runs the writes with another context class loader; true when a listener switched the thread to the b2b one. */
    static boolean switchesToB2bLoader(Writes writes) throws Exception {
        // The caller's loader is kept so the finally block can put it back; otherwise the rest of
        // this thread would run under the throwaway loader or the b2b one.
        ClassLoader before = Thread.currentThread().getContextClassLoader();
        // A loader with no URLs that delegates to the caller's loader, so classes still resolve;
        // it is there only as a distinct identity, so a switch can be detected, and
        // try-with-resources closes it.
        try (URLClassLoader other = new URLClassLoader(new URL[0], before)) {
            Thread.currentThread().setContextClassLoader(other);
            writes.run();
            // Compared by identity: writes that leave the loader alone leave it at the throwaway
            // one, so the result is false, as for the table action created without CODMODULO
            // below.
            return Thread.currentThread().getContextClassLoader() == ClassloaderMap.getInstance().getB2bClassloader();
        } finally {
            Thread.currentThread().setContextClassLoader(before);
        }
    }

    /**
     * Used instead of Runnable because the create and update helpers throw checked exceptions.
     */
    interface Writes {
        void run() throws Exception;
    }

    @Test
    void portalGetsANewSecretAndNeedsTheGroupsOfItsAccessRequests() throws Exception {
        // SEGREDO is sent as "meu" and DEFAULTSCRIPTKEY as "k"; the two assertions that follow
        // show that the listener replaces the first and clears the second.
        create("ZdnPortal", "CODCGP", 803, "NOME", "P803", "COR", "#000", "SEGREDO", "meu", "DEFAULTSCRIPTKEY", "k");
        // 64 uppercase hex characters, so a generated value was stored rather than the one sent.
        assertTrue(((String) value("SELECT SEGREDO FROM ZDBCGP WHERE CODCGP = 803")).matches("[0-9A-F]{64}"));
        assertNull(value("SELECT DEFAULTSCRIPTKEY FROM ZDBCGP WHERE CODCGP = 803"));
        // a new user group sends the access requests' profile back to PARCEIRO
        update("ZdnPortal", new Object[]{803}, "SA_CODGUS", 803, "SA_PERFIL", "V");
        // 'V' was written, yet 'P' is stored, because SA_CODGUS changed in the same update.
        assertEquals("P", value("SELECT SA_PERFIL FROM ZDBCGP WHERE CODCGP = 803"));

        // Turning access requests on (SA_HABILITA 'S') with no SA_CODGUS is refused on insert.
        Exception semGrupo = assertThrows(Exception.class, () -> create("ZdnPortal", "CODCGP", 804, "NOME", "P804", "SA_HABILITA", "S"));
        assertTrue(String.valueOf(semGrupo.getMessage()).contains("O Grupo de usuários é obrigatório"), semGrupo::toString);
        // The refused insert leaves no row behind.
        assertNull(value("SELECT CODCGP FROM ZDBCGP WHERE CODCGP = 804"));
        // Here the group is given but no new-client form, so the form is the missing piece that is
        // reported.
        Exception semFormulario = assertThrows(Exception.class, () -> update("ZdnPortal", new Object[]{803}, "SA_NC_HABILITA", "S", "SA_NC_CODGUS", 803));
        assertTrue(String.valueOf(semFormulario.getMessage()).contains("O formulário de novo cliente é obrigatório"), semFormulario::toString);
    }

    @Test
    void userPartnerLinkIsRefusedTwice() throws Exception {
        // The helper already links user 802 to partner 802 in portal 802, so this create repeats
        // that pair.
        parceiroUser(802, 802, 802, "u@p802.com", "s1");
        Exception twice = assertThrows(Exception.class, () -> create("ZdnUsuarioContato", "CODCGP", 802, "CODUSU", 802, "PERFIL", "P", "CODPARC", 802, "CODCONTATO", 1));
        assertTrue(String.valueOf(twice.getMessage()).contains("Este parceiro já foi vinculado a esse usuário"), twice::toString);
        // Partner 803 for the same user is accepted, so the rule is per user and partner pair,
        // which gives a count of 2.
        parceiro(803);
        create("ZdnUsuarioContato", "CODCGP", 802, "CODUSU", 802, "PERFIL", "P", "CODPARC", 803, "CODCONTATO", 1);
        assertEquals(2L, ((Number) value("SELECT COUNT(*) FROM ZDBUPC WHERE CODCGP = 802 AND CODUSU = 802")).longValue());
    }

    /** Editing a link (portal 2300) is no duplicate of itself. */
    @Test
    void userPartnerLinkCanBeEdited() throws Exception {
        portal(2300, "LIC2300");
        parceiroUser(2300, 2300, 2300, "u@p2300.com", "s1");
        // The update keeps the same user and partner, so the duplicate check has to leave the
        // edited row itself out.
        update("ZdnUsuarioContato", new Object[]{2300, 2300, "P", 2300}, "CODCONTATO", 2);
        assertEquals(2, ((Number) value("SELECT CODCONTATO FROM ZDBUPC WHERE CODCGP = 2300 AND CODUSU = 2300")).intValue());
    }

    /** A portal column that its entity class doesn't map (AD_OBS2302, added by the customer) is saved, though portal changes are tracked. */
    @Test
    void portalColumnOutsideItsEntityClassIsSaved() throws Exception {
        portal(2302, "LIC2302");
        // The column is added after the data layer has read the table's metadata.
        sql("ALTER TABLE ZDBCGP ADD AD_OBS2302 VARCHAR(20)");
        // Makes the data layer read the columns again, so the update below sees AD_OBS2302.
        br.com.sankhya.standin.Database.forgetMetadata();
        update("ZdnPortal", new Object[]{2302}, "AD_OBS2302", "novo");
        assertEquals("novo", value("SELECT AD_OBS2302 FROM ZDBCGP WHERE CODCGP = 2302"));
    }

    /** The file of a B2B module that has no RESOURCEID (module 2300) is stored and loads the module. */
    @Test
    void moduleFileWithoutResourceIdLoadsItsModule() throws Exception {
        // A module row with no file yet; creating its ArquivoModulo row is what triggers the load.
        sql("INSERT INTO TSIMOD (CODMODULO, DESCRMODULO) VALUES (2300, 'Modulo B2B 2300')");
        assertTrue(switchesToB2bLoader(() -> create("ArquivoModulo", "CODMODULO", 2300)));
    }

    /** A new order's stock or price procedure that can't be created (none can on H2) fails the save; clearing it does not. */
    @Test
    void newOrderProcedureThatCannotBeCreatedFailsTheSave() throws Exception {
        // Creates the order configuration that the procedure updates below target, keyed by
        // portal, CODNPD and profile.
        create("ZdnNovoPedido", "CODCGP", 802, "CODNPD", 1, "PERFIL", "P", "TITULO", "Pedido");
        for (String campo : new String[] {"PROCEST", "PROCPRECO"}) {
            // H2 can't create the procedure, so both PROCEST and PROCPRECO fail with the same
            // message.
            Exception e = assertThrows(Exception.class, () -> update("ZdnNovoPedido", new Object[]{802, 1, "P"}, campo, "BEGIN ESTOQUE := 1;"));
            assertTrue(String.valueOf(e.getMessage()).contains("Erro ao criar a procedure"), e::toString);
        }
        // Written by plain SQL, so no listener runs, leaving a non-null value to clear.
        sql("UPDATE ZDBNPD SET PROCEST = 'BEGIN' WHERE CODCGP = 802 AND CODNPD = 1");
        // Setting the procedure to null must save without throwing; the test passes only if this
        // call returns.
        update("ZdnNovoPedido", new Object[]{802, 1, "P"}, "PROCEST", null);
    }

    @Test
    void tableColumnTakesTheTypeOfItsFieldUnlessGiven() throws Exception {
        // No TIPO given, so the column takes 'S' from field 805; the second create gives 'I',
        // which is kept.
        create("ZdnTabelaCampo", "CODCGP", 802, "CODCTL", 1, "CODCTB", 1, "NUCAMPO", 805, "ORDEM", 1);
        create("ZdnTabelaCampo", "CODCGP", 802, "CODCTL", 1, "CODCTB", 2, "NUCAMPO", 805, "ORDEM", 2, "TIPO", "I");
        assertEquals("S", value("SELECT TIPO FROM ZDBCTB WHERE CODCGP = 802 AND CODCTB = 1"));
        assertEquals("I", value("SELECT TIPO FROM ZDBCTB WHERE CODCGP = 802 AND CODCTB = 2"));
    }

    @Test
    void tableActionLoadsItsModuleWhenOneIsSet() throws Exception {
        // Without CODMODULO, nothing is loaded and the loader stays the throwaway one.
        assertFalse(switchesToB2bLoader(() -> create("ZdnTabelaAcao", "CODCGP", 802, "CODCTL", 1, "CODACT", 1, "NOME", "a", "TITULO", "A", "TIPO", "R", "ORDEM", 1)));
        // Setting CODMODULO on an existing action is enough to load module 802.
        assertTrue(switchesToB2bLoader(() -> update("ZdnTabelaAcao", new Object[]{802, 1, 1}, "CODMODULO", 802)));
    }

    @Test
    void formConditionalActionLoadsItsModuleOnInsertAndOnlyWhenTheModuleChanges() throws Exception {
        // An insert that carries a module loads it.
        assertTrue(switchesToB2bLoader(() -> create("ZdnFormularioCondicionalAcao", "CODCGP", 802, "CODFRM", 1, "CODCDF", 1, "CODACF", 1, "ACAO", "4", "CODMODULO", 802)));
        // Only CLASSE changes while CODMODULO stays 802, so there is no load.
        assertFalse(switchesToB2bLoader(() -> update("ZdnFormularioCondicionalAcao", new Object[]{802, 1, 1, 1}, "CLASSE", "x.Y")));
    }
}
