/*
 * Builds a serializable menu response from a UsuarioItemMenuListOutput. from walks each ItemMenu,
 * flattens its ids and enum fields into strings, and collects the results in a set. The nested
 * UsuarioItemMenuResponse is an immutable value made only through with. The outer object is made
 * only through from, since both constructors are private.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.models;

import br.com.obsano.b2b.application.usuario.retrieve.list.UsuarioItemMenuListOutput;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenu;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Objeto do response lista de itens do menu do B2B.
 *
 */
public class UsuarioItemMenuListResponse implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private Set<UsuarioItemMenuResponse> itensMenu;

	private UsuarioItemMenuListResponse(Set<UsuarioItemMenuResponse> itensMenu) {
		this.itensMenu = itensMenu;
	}
	
	/**
	 * Método que converte o parâmetro do tipo UsuarioItemMenuListOutput no
	 * próprio objeto.
	 * UsuarioItemMenuListOutput -> UsuarioItemMenuListResponse
	 * 
	 * @param output
	 * @return UsuarioItemMenuListResponse
	 */
	public static UsuarioItemMenuListResponse from(UsuarioItemMenuListOutput output) {

		// A HashSet keeps no order, so any menu ordering has to come from the ordem field.
		// UsuarioItemMenuResponse does not override equals or hashCode, so items are compared by
		// identity and two ItemMenus with the same id still give two entries.
		Set<UsuarioItemMenuResponse> itemMenuOutputs = new HashSet<>();
		
		for (ItemMenu itemMenu : output.getItensMenu()) {
			// getTipo, getTipoLancador and getIcone must be non-null, or name() throws.
			// Only the carousel id is null-guarded.
			UsuarioItemMenuResponse itemMenuOutput = UsuarioItemMenuResponse.with(itemMenu.getId().getId(), // Item menu
					itemMenu.getTitulo(), 
					itemMenu.getSubtitulo(), 
					itemMenu.getTipo().name(), 
					itemMenu.getTipoLancador().name(), 
					itemMenu.getIcone().name(), 
					itemMenu.getOrdem(), 
					itemMenu.getCarrosselID() != null ? itemMenu.getCarrosselID().getId() : null);
			
			itemMenuOutputs.add(itemMenuOutput);
		}
		
		// The set is handed over as built, not copied.
		return new UsuarioItemMenuListResponse(itemMenuOutputs);
	}
	
	/**
	 * One menu entry with every value already converted. The enum-backed fields hold the
	 * constant's name, so a tipo constant named X becomes the string "X". ordem stays an Integer.
	 */
	public static class UsuarioItemMenuResponse implements Serializable {

		private static final long serialVersionUID = 1L;

		private String id;
		private String titulo;
		private String subtitulo;
		private String tipo;
		private String tipoLancador;
		private String icone;
		private Integer ordem;
		/**
		 * Null when the source item has no carousel, as set by the guard in from.
		 */
		private String codCarrossel;
		
		private UsuarioItemMenuResponse(String id,
				String titulo, 
				String subtitulo,
				String tipo, String tipoLancador, String icone,
				Integer ordem,
				String codCarrossel) {
			this.id = id;
			this.titulo = titulo;
			this.subtitulo = subtitulo;
			this.tipo = tipo;
			this.tipoLancador = tipoLancador;		
			this.icone = icone;			
			this.ordem = ordem;
			this.codCarrossel = codCarrossel;
		}
		
		/**
		 * The only way to create an entry; arguments are stored as given, with no checks.
		 */
		public static UsuarioItemMenuResponse with(String id,
				String titulo, 
				String subtitulo, 
				String tipo, String tipoLancador, String icone, 
				Integer ordem,
				String codCarrossel) {
			return new UsuarioItemMenuResponse(id,
					titulo, 
					subtitulo, 
					tipo, tipoLancador, icone, 
					ordem,
					codCarrossel);
		}
		
		public String getId() {
			return id;
		}

		public String getTitulo() {
			return titulo;
		}

		public String getSubtitulo() {
			return subtitulo;
		}

		public String getTipo() {
			return tipo;
		}
		
		public String getTipoLancador() {
			return tipoLancador;
		}

		public String getIcone() {
			return icone;
		}

		public Integer getOrdem() {
			return ordem;
		}
		
		public String getCodCarrossel() {
			return codCarrossel;
		}
	}
	
	/**
	 * Returns the internal set itself, so a caller's changes to it show in this response.
	 */
	public Set<UsuarioItemMenuResponse> getItensMenu() {
		return this.itensMenu;
	}

}
