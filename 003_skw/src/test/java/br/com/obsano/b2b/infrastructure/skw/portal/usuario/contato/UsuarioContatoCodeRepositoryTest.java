/*
 * Exercises UsuarioContatoCodeRepository on an in-memory H2 database. The schema is built from the
 * host tables and the project's install scripts, then seeded with a portal, a user and a partner.
 * One test saves a contact link, finds it by its user and checks how it maps back. The repository
 * is built with a ParceiroCodeRepository and a ContatoCodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato;

import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContato;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;
import br.com.sankhya.standin.Database;

import io.codetec.persistence.ScriptInstaller;

import java.math.BigDecimal;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The user-contact repository on H2, with the project's own tables installed from its scripts: a
 * contact row is saved, found again by its user, its PERFIL key column comes back as the option type
 * and its partner is loaded through the entity's relation to Parceiro.
 */
class UsuarioContatoCodeRepositoryTest {

    @BeforeAll
    static void installSchema() throws Exception {
        // Oracle mode for SQL compatibility; DB_CLOSE_DELAY=-1 keeps the in-memory database alive
        // between connections, and NON_KEYWORDS=VALUE lets VALUE be used as a name.
        Database.configure("jdbc:h2:mem:usuario-contato;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE");
        // Host tables go in before the project's scripts.
        Database.installHostSchema();
        ScriptInstaller.installAll();
        try (Statement st = Database.connection().createStatement()) {
            // Portal 1, user 7 and partner 123 exist before the save, whose key refers to all
            // three.
            st.execute("INSERT INTO ZDBCGP (CODCGP) VALUES (1)");
            st.execute("INSERT INTO ZDBUSU (CODCGP, CODUSU, PERFIL, NOME) VALUES (1, 7, 'P', 'Ana')");
            st.execute("INSERT INTO TGFPAR (CODPARC, NOMEPARC, RAZAOSOCIAL, ATIVO) VALUES (123, 'Mercado Sol', 'Mercado Sol Ltda', 'S')");
        }
    }

    @Test
    void savesFindsAndMapsAContactWithItsPartner() {
        final UsuarioContatoCodeRepository repository = new UsuarioContatoCodeRepository(new ParceiroCodeRepository(), new ContatoCodeRepository());
        final UsuarioContatoSkwEntity contato = new UsuarioContatoSkwEntity();
        // The key is portal 1, user 7, the partner profile and partner 123; contact code 4 is a
        // plain column.
        contato.setId(UsuarioContatoSkwID.with(BigDecimal.ONE, BigDecimal.valueOf(7), PerfilSkwType.of(PerfilType.PARCEIRO), BigDecimal.valueOf(123)));
        contato.setCodContato(BigDecimal.valueOf(4));

        repository.save(contato);
        // Looked up by the user key alone, without the partner.
        final List<UsuarioContatoSkwEntity> found = repository.findAllByUsuarioID(PortalUsuarioSkwID.with(BigDecimal.ONE, BigDecimal.valueOf(7), PerfilType.PARCEIRO));

        assertEquals(1, found.size());
        final UsuarioContatoSkwEntity loaded = found.get(0);
        assertEquals(PerfilType.PARCEIRO, loaded.getId().getPerfil().getType());
        // The name comes from the seeded TGFPAR row, loaded through the relation.
        assertEquals("Mercado Sol", loaded.getParceiro().getNome());
        final UsuarioContato aggregate = loaded.toAggregate();
        // In the aggregate, partner 123 and contact 4 become the strings "123" and "4".
        assertEquals("123", aggregate.getContatoID().getParceiroID().getId());
        assertEquals("4", aggregate.getContatoID().getId());
    }
}
