/*
 * Declares no methods; ObsanoB2BCustomFormularioCondicionalAcaoModuloJavaAction returns this type
 * from getInterfaceToSearch.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.personalizacao;

public interface ObsanoB2BCustomFormularioCondicionalAcaoModuloJavaInterface {}
