/*
 * Holds the identity of a portal login, copied from a PortalAuthenticacao, together with a request
 * of type T. The from factory takes the portal id and unwraps each optional perfil, usuario,
 * vendedor, parceiro and contato object into its type or BigDecimal code, leaving null where the
 * object is absent. The private constructor leaves from as the only way to build one. Only the
 * request can change after that.
 */
package br.com.obsano.b2b.infrastructure.skw.personalizacao;

import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;

import java.math.BigDecimal;

public class ObsanoB2BCustomContext<T extends ObsanoB2BCustomRequest> {

	private PortalSkwID portalID;
	private PerfilType perfil;
	private BigDecimal usuarioID;
	private BigDecimal vendedorID;
	private BigDecimal parceiroID;
	private BigDecimal contatoID;
	
	/**
	 * The only field with a setter; it stays null until setRequest is called, because from passes
	 * null.
	 */
	private T request;

	private ObsanoB2BCustomContext(final PortalSkwID portalID, final PerfilType perfil,
			final BigDecimal usuarioID, final BigDecimal vendedorID,
			final BigDecimal parceiroID, final BigDecimal contatoID, final T request) {
		this.portalID = portalID;
		this.perfil = perfil;
		this.usuarioID = usuarioID;
		this.vendedorID = vendedorID;
		this.parceiroID = parceiroID;
		this.contatoID = contatoID;
		this.setRequest(request);
	}

	/**
	 * Returns the raw type with a null request. A missing vendedor object, for example, leaves
	 * getVendedorID null instead of failing.
	 */
	public static ObsanoB2BCustomContext from(final PortalAuthenticacao portalAuthentication) {
		final PortalSkwID portalID = portalAuthentication.getPortalID();
		final PerfilType perfil = portalAuthentication.getPerfil() == null ? null : portalAuthentication.getPerfil().getType();
		final BigDecimal usuarioID = portalAuthentication.getUsuarioID() == null ? null : portalAuthentication.getUsuarioID().getCodUsuario();
		final BigDecimal vendedorID = portalAuthentication.getVendedorID() == null ? null : portalAuthentication.getVendedorID().getCodVendedor();
        final BigDecimal parceiroID = portalAuthentication.getParceiroID() == null ? null : portalAuthentication.getParceiroID().getCodParceiro();
        final BigDecimal contatoID = portalAuthentication.getContatoID() == null ? null : portalAuthentication.getContatoID().getCodContato();
        return new ObsanoB2BCustomContext<>(portalID, perfil, usuarioID, vendedorID, parceiroID, contatoID, null);
	}

	public PortalSkwID getPortalID() {
		return portalID;
	}

	public PerfilType getPerfil() {
		return perfil;
	}

	public BigDecimal getUsuarioID() {
		return usuarioID;
	}

	public BigDecimal getVendedorID() {
		return vendedorID;
	}

	public BigDecimal getParceiroID() {
		return parceiroID;
	}

	public BigDecimal getContatoID() {
		return contatoID;
	}

	public T getRequest() {
		return request;
	}

	public void setRequest(final T request) {
		this.request = request;
	}
	
	
}
