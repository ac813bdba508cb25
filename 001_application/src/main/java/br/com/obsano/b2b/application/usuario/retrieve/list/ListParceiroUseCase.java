/*
 * Use-case contract that takes a portal user ID and returns that user's parceiro list output.
 */
package br.com.obsano.b2b.application.usuario.retrieve.list;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public abstract class ListParceiroUseCase
        extends UseCase<PortalUsuarioID, ListParceiroUsuarioOutput> { }
