/*
 * Checks the rules shared by the portal identifier types. A required part given as null makes the
 * factory throw NullPointerException, while an optional part may be null or empty and is kept as
 * given. A UUID is stored as its lower-case text, a text id keeps its case, and each unique() call
 * makes a new value. PORTAL is the parent id that the composite identifiers are built on.
 */
package br.com.obsano.b2b.domain.portal;

import br.com.obsano.b2b.domain.portal.database.DatabaseID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.PerfilType;
import org.junit.jupiter.api.Test;

import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

class IdentifierTest {

    private static final PortalID PORTAL = PortalID.from("p1");

    @Test
    void requiredPartsAreRejectedWhenNull() {
        // The cast picks the String overload of PortalID.from; without it, a null argument would
        // be ambiguous next to the UUID overload used in the last test.
        assertThrows(NullPointerException.class, () -> PortalID.from((String) null));
        assertThrows(NullPointerException.class, () -> TabelaID.from(null, "t"));
        assertThrows(NullPointerException.class, () -> TabelaID.from(PORTAL, null));
        assertThrows(NullPointerException.class, () -> PortalUsuarioID.from(PORTAL, null, PerfilType.PARCEIRO));
        // Perfil may be null in PortalUsuarioID, as the next test shows, but not in NovoPedidoID.
        assertThrows(NullPointerException.class, () -> NovoPedidoID.from(PORTAL, "n", null));
        assertThrows(NullPointerException.class, () -> FormularioRegistroID.from(null, "r"));
    }

    @Test
    void optionalPartsMayBeNullOrEmpty() {
        assertNull(PortalUsuarioID.from(PORTAL, "u", null).getPerfil());
        assertNull(TabelaAcaoID.from(null, null).getTabelaID());
        // The empty id is kept as it is, neither rejected nor turned into null.
        assertEquals("", DatabaseID.from(PORTAL, "").getId());
    }

    @Test
    void uuidIdsAreStoredAsLowerCaseTextAndUniqueOnesDiffer() {
        // UUID.fromString accepts upper-case hex and UUID.toString prints lower case, so the
        // expected text is exactly the UUID's toString.
        final var uuid = UUID.fromString("123E4567-E89B-12D3-A456-426614174000");
        assertEquals("123e4567-e89b-12d3-a456-426614174000", PortalID.from(uuid).getValue());
        assertEquals("123e4567-e89b-12d3-a456-426614174000",
                NovoPedidoID.from(PORTAL, uuid, PerfilType.VENDEDOR).getId());
        assertEquals("ABC", PortalID.from("ABC").getValue(), "text ids keep their case");

        final var formulario = FormularioID.from(PORTAL, "f");
        final var a = FormularioRegistroID.unique(formulario);
        final var b = FormularioRegistroID.unique(formulario);
        assertNotEquals(a.getId(), b.getId());
        // The same instance, not an equal copy: the registro keeps the FormularioID it was given.
        assertSame(formulario, a.getFormularioID());
        assertNotEquals(PortalID.unique().getValue(), PortalID.unique().getValue());
    }
}
