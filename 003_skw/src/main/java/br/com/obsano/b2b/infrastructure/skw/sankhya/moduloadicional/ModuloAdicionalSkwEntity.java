/*
 * Entity for the TSIMOD table that carries only its ModuloAdicionalSkwID key and has no domain
 * aggregate type. ModuloJavaCodeRepository looks it up by that key.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.moduloadicional;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.NativeInstance;
import io.codetec.persistence.annotation.NativeTable;

@NativeInstance(name = "ModuloAdicional", description = "Módulo Adicional")
@NativeTable(name = "TSIMOD")
public class ModuloAdicionalSkwEntity extends SkwEntity<ModuloAdicionalSkwID, Object> {

    public ModuloAdicionalSkwEntity() {

    }

    private ModuloAdicionalSkwEntity(final ModuloAdicionalSkwID id) {
        super(id);
    }

    /**
     * Builds the entity through the no-argument constructor, so no key is set.
     */
    public static ModuloAdicionalSkwEntity from() {
        return new ModuloAdicionalSkwEntity();
    }

    @Override
    public Object toAggregate() {
        return null;
    }
}
