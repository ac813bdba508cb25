/*
 * Repository of UsuarioSkwEntity keyed by UsuarioSkwID; all of its behaviour comes from
 * CodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.usuario;

import io.codetec.persistence.CodeRepository;

public class UsuarioObsanoRepository extends CodeRepository<UsuarioSkwEntity, UsuarioSkwID> {

}
