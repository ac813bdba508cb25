/*
 * Declares no members; getInterfaceToSearch in the action class returns it.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.personalizacao;

public interface ObsanoB2BCustomFormularioAutomacaoModuloJavaInterface {

}
