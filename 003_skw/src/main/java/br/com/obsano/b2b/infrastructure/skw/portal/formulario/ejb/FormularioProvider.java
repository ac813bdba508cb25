/*
 * Declares the web service operations for forms used inside the portal: reading a form with its
 * pages and fields, field options and search records, creating, reading and saving records,
 * validating a page, computing conditional formulas, looking up a CEP and saving an address. Every
 * operation takes only the ServiceContext and returns void, so request data and results both
 * travel through that context.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface FormularioProvider {
	public void getById(ServiceContext ctx);

	public void listOpcoesCampoByFormularioCampoID(ServiceContext ctx);

	public void listPesquisaCampoByFormularioCampoID(ServiceContext ctx);

	public void getPaginasByFormularioId(ServiceContext ctx);

	public void getPaginaById(ServiceContext ctx);

	public void createRegistro(ServiceContext ctx);

	public void getCamposByFormularioId(ServiceContext ctx);

	public void getCampoById(ServiceContext ctx);

	public void listCampoFormularioByFormularioId(ServiceContext ctx);

	public void getRegistrosByFormularioId(ServiceContext ctx);

	public void getRegistroById(ServiceContext ctx);

	public void saveCamposRegistrosFormulario(ServiceContext ctx);

	public void listFormularioWithPaginasAndCampos(ServiceContext ctx);

	public void listFieldOptionsByCampoFormularioId(ServiceContext ctx);

	public void validatePaginaById(ServiceContext ctx);

	public void calculateFormularioCamposByFormularioCondicionalId(ServiceContext ctx);

	public void buscaCEP(ServiceContext ctx);

	public void novoEndereco(ServiceContext ctx);
}
