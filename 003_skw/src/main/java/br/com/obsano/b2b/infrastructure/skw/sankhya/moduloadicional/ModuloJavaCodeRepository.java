/*
 * Repository that looks up TSIMOD module rows by their CODMODULO key, passing findById straight to
 * CodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.moduloadicional;

import io.codetec.persistence.CodeRepository;

public class ModuloJavaCodeRepository extends CodeRepository<ModuloAdicionalSkwEntity, ModuloAdicionalSkwID>{

    @Override
    public ModuloAdicionalSkwEntity findById(final ModuloAdicionalSkwID id) {
        return super.findById(id);
    }
}
