/*
 * Identifier for a carousel image nested under its carousel. It holds a CarrosselID, which itself
 * holds the PortalID, plus an image id string, giving a portal, carousel, image chain.
 */
package br.com.obsano.b2b.domain.portal.carrossel.imagem;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.carrossel.CarrosselID;

import java.util.Objects;
import java.util.UUID;

public class CarrosselImagemID extends Identifier {

    private final CarrosselID carrosselID;

    private final String id;

    private CarrosselImagemID(final CarrosselID carrosselID, final String id) {
        // Both parts must be non-null; otherwise NullPointerException is thrown and no object is
        // created.
        Objects.requireNonNull(carrosselID);
        Objects.requireNonNull(id);
        this.carrosselID = carrosselID;
        this.id = id;
    }

    public static CarrosselImagemID from(final CarrosselID carrosselID, final String id) {
        return new CarrosselImagemID(carrosselID, id);
    }

    public static CarrosselImagemID from(final CarrosselID carrosselID, final UUID id) {
        // UUID input is stored as lower-case text, so it matches the string overload given the
        // same lower-case value.
        return new CarrosselImagemID(carrosselID, id.toString().toLowerCase());
    }

    public CarrosselID getCarrosselID() {
        return carrosselID;
    }

    public String getId() {
        return id;
    }

}
