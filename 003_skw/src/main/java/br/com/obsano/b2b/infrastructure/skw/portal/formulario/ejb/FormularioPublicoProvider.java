/*
 * Declares the smaller set of form operations offered for public access, where a form is found by
 * its chave instead of by id. As ZDNFormularioPublicoSPBean shows, each method reads its request
 * body from the ServiceContext and writes its result back into that same context.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface FormularioPublicoProvider {

	public void getByChave(ServiceContext ctx);

	public void listOpcoesCampoByFormularioCampoID(ServiceContext ctx);

	public void getPaginasByFormularioId(ServiceContext ctx);

	public void createRegistro(ServiceContext ctx);

	public void listPesquisaCampoByFormularioCampoID(ServiceContext ctx);

	public void calculateFormularioCamposByFormularioCondicionalId(ServiceContext ctx);

	public void buscaCEP(ServiceContext ctx);

	public void novoEndereco(ServiceContext ctx);
}
