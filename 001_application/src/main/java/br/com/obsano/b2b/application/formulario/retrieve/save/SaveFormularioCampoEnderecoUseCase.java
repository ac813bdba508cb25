/*
 * Fixes the UseCase types for saving a field address: a SalvarFormularioCampoEnderecoCommand
 * yields a SalvarFormularioCampoEnderecoOutput.
 */
package br.com.obsano.b2b.application.formulario.retrieve.save;

import br.com.obsano.b2b.application.UseCase;

public abstract class SaveFormularioCampoEnderecoUseCase
        extends UseCase<SalvarFormularioCampoEnderecoCommand, SalvarFormularioCampoEnderecoOutput> {
}
