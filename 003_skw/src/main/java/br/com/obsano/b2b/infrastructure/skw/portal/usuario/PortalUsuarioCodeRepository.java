/*
 * Stores and updates portal user rows, chiefly the access-request workflow, through Jape DAOs
 * keyed by portal code, user code and profile. Most methods open a JapeSession, create or update
 * one row and close the session in finally. A request is created as pending. It can then be
 * resubmitted, approved or denied, moved to the new-client path, marked as confirmation-sent, and
 * end as email-confirmed or expired. Some methods print and swallow failures, while others wrap
 * them in a RuntimeException. The postLoad hook adds contacts, seller and user group through the
 * three injected repositories.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcesso;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.UsuarioSolicitacao;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.UsuarioContatoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.UsuarioContatoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.types.StatusSolicitacaoAcessoSkwType;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import static com.sankhya.util.BigDecimalUtil.valueOf;
import static com.sankhya.util.TimeUtils.getNow;

import io.codetec.persistence.CodeRepository;
import io.codetec.persistence.SkwEntitySet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Entity type and key come from CodeRepository; only the custom queries and updates below touch
 * the Jape entities directly.
 */
public class PortalUsuarioCodeRepository extends CodeRepository<PortalUsuarioSkwEntity, PortalUsuarioSkwID> {
	/**
	 * The three collaborator repositories are read only by postLoad; no other method here uses
	 * them.
	 */
	private final VendedorCodeRepository vendedorRepository;
	private final UsuarioContatoCodeRepository usuarioContatoRepository;
	private final GrupoUsuarioCodeRepository grupoUsuarioCodeRepository;
	
	public PortalUsuarioCodeRepository(final VendedorCodeRepository vendedorRepository, final UsuarioContatoCodeRepository usuarioContatoRepository, GrupoUsuarioCodeRepository grupoUsuarioCodeRepository) {
		this.vendedorRepository = vendedorRepository;
		this.usuarioContatoRepository = usuarioContatoRepository;
		this.grupoUsuarioCodeRepository = grupoUsuarioCodeRepository;
	}
	
	/**
	 * Sets the notification flag on the row keyed by (codCgp, codUsu, perfil). Errors are only
	 * printed, so the caller cannot tell whether the update happened.
	 */
	public void updateRecebeNotificacao(final BigDecimal codCgp, final BigDecimal codUsu, final String perfil, final String recebeNotificacao) {
		JapeSession.SessionHandle hnd = null;
		
		try {
			hnd = JapeSession.open();
			// Uses the "ZdnUsuario" entity, while the access-request methods below use
			// "ZdnUsuario1".
			final JapeWrapper usuarioDAO = JapeFactory.dao("ZdnUsuario");
			usuarioDAO
				.prepareToUpdateByPK(codCgp, codUsu, perfil)
				.set("RECEBENOTIFICACAO", recebeNotificacao)
				.update();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Runs in finally so the session handle is released whether or not the update
			// succeeded.
			JapeSession.close(hnd);
		}
	}
	
	/**
	 * Records the partner and contact last used by this user. Unlike the other writers, it neither
	 * opens nor closes a JapeSession itself, and any failure is printed and swallowed.
	 */
	public void updateUltimoParceiroEContatoLogado(final PortalUsuarioID usuarioID, final BigDecimal codParceiro, final BigDecimal codContato) {
		final BigDecimal codPortal = valueOf(usuarioID.getPortalID().getValue());
		final BigDecimal codUsuario = valueOf(usuarioID.getId());
		// The domain profile is converted to its stored value because the third key column holds
		// that value.
		final String perfil = PerfilSkwType.of(usuarioID.getPerfil()).getValue();
		
		try {
			final JapeWrapper usuarioDAO = JapeFactory.dao("ZdnUsuario");
			usuarioDAO
				.prepareToUpdateByPK(codPortal, codUsuario, perfil)
				.set("ULTIMOCODPARC", codParceiro)
				.set("ULTIMOCODCONTATO", codContato)
				.update();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Inserts a new access-request row with profile "P", active flag "S", origin "S", the portal's
	 * request group and status PENDENTE. It returns the domain view built from the saved record
	 * together with the portal's pending message.
	 */
	public SolicitacaoAcesso createUsuarioSolicitacaoAcesso(final Portal portal, final UsuarioSolicitacao usuarioSolicitacao) {
		JapeSession.SessionHandle hnd = null;
		
		try {
			hnd = JapeSession.open();
			
			final JapeWrapper usuarioDAO = JapeFactory.dao("ZdnUsuario1");
			final DynamicVO usuarioVO = usuarioDAO
										.create()
										.set("CODCGP", valueOf(portal.getId().getValue()))
										.set("PERFIL", "P")
										.set("NOME", usuarioSolicitacao.getNomeUsuario() != null ? usuarioSolicitacao.getNomeUsuario() : (usuarioSolicitacao.getCodParc() == null ? "Parceiro não identificado" : "Contato não identificado"))
										.set("EMAIL", usuarioSolicitacao.getEmail())
										.set("CPF", usuarioSolicitacao.getCpfCnpj())
										.set("SENHA", usuarioSolicitacao.getSenha())
										.set("ATIVO", "S")
										.set("CODGUS", portal.getCodGusSolicitacaoAcesso())
										.set("SA_DTCRIACAO", getNow())
										.set("SA_ORIGEM", "S")
										.set("SA_STATUS", StatusSolicitacaoAcessoSkwType.of(StatusSolicitacaoAcessoType.PENDENTE).getValue())
										.save();
			
			// Values are read back from the VO returned by save, so CODUSU is the code assigned on
			// insert rather than one supplied here.
			return SolicitacaoAcesso.with(
				String.valueOf(usuarioVO.asBigDecimal("CODUSU")),
				usuarioVO.asString("NOME"),
				usuarioVO.asTimestamp("SA_DTCRIACAO"),
				usuarioVO.asTimestamp("SA_DTFINALIZACAO"),
				usuarioVO.asBoolean("SA_EMAILCONFIRMADO"),
				usuarioVO.asString("SA_OBSERVACAO"),
				usuarioVO.asString("SA_STATUS") != null ? StatusSolicitacaoAcessoSkwType.of(usuarioVO.asString("SA_STATUS")).getType() : null, 
				usuarioVO.asBoolean("SA_NOVOCLIENTE"),
				portal.getMsgPendenteSolicitacaoAcesso()
			);
		} catch (Exception ex) {
			ex.printStackTrace();
			// Rethrown so that the caller sees a failed creation.
			throw new RuntimeException(ex);
		} finally {
			JapeSession.close(hnd);
		}
		
	}
	
	/**
	 * Overwrites status and observation on the access-request row. The profile key is fixed to
	 * "P", matching how requests are created, and errors are swallowed.
	 */
	public void updateStatusSolicitacaoAcessoComObservacao(final BigDecimal codCgp, final BigDecimal codUsu, final StatusSolicitacaoAcessoSkwType status, final String observacao) {
		JapeSession.SessionHandle hnd = null;
		
		try {
			hnd = JapeSession.open();
			final JapeWrapper usuarioDAO = JapeFactory.dao("ZdnUsuario1");
			usuarioDAO
				.prepareToUpdateByPK(codCgp, codUsu, "P")
				.set("SA_STATUS", status.getValue())
				.set("SA_OBSERVACAO", observacao)
				.update();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			JapeSession.close(hnd);
		}
	}
	
	/**
	 * Moves a request onto the new-client path. It sets status "NC" and the new-client flag "S",
	 * switches the group to the portal's new-client request group, and stores a waiting
	 * observation.
	 */
	public void updateStatusSolicitacaoAcessoNovoCliente(final Portal portal, final BigDecimal codUsu) {
		JapeSession.SessionHandle hnd = null;
		
		try {
			hnd = JapeSession.open();
			final JapeWrapper usuarioDAO = JapeFactory.dao("ZdnUsuario1");
			usuarioDAO.prepareToUpdateByPK(valueOf(portal.getId().getValue()), codUsu, "P")
				.set("SA_STATUS", "NC")
				.set("SA_NOVOCLIENTE", "S")
				.set("CODGUS", portal.getCodGusSolicitacaoAcessoNovoCliente())
				.set("SA_OBSERVACAO", "Aguardando criação do parceiro")
				.update();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			JapeSession.close(hnd);
		}
	}
	
	/**
	 * Runs once the client exists. The status is written exactly as passed, with no enum
	 * conversion. The name is replaced by the client's name, the observation is emptied, and the
	 * form code and form record code are linked.
	 */
	public void updateSolicitacaoAcessoNovoClienteCriado(final BigDecimal codPortal, final BigDecimal codUsu, final String nomeCliente, final String status, final BigDecimal codFormulario, final BigDecimal codRegistroForm) {
		JapeSession.SessionHandle hnd = null;
		
		try {
			hnd = JapeSession.open();
			final JapeWrapper usuarioDAO = JapeFactory.dao("ZdnUsuario1");
			usuarioDAO.prepareToUpdateByPK(codPortal, codUsu, "P")
				.set("SA_STATUS", status)
				.set("NOME", nomeCliente)
				.set("SA_OBSERVACAO", "")
				.set("SA_CODFRM", codFormulario)
				.set("SA_CODRFR", codRegistroForm)
				.update();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			JapeSession.close(hnd);
		}
	}
	
	/**
	 * Resubmits an existing request. Name, CPF/CNPJ, password and group are overwritten, the
	 * status returns to PENDENTE and the observation is cleared; the e-mail column is left
	 * untouched. The name uses the same fallback as createUsuarioSolicitacaoAcesso.
	 */
	public void updateDadosUsuarioSolicitacaoAcesso(final Portal portal, final BigDecimal codUsu, final UsuarioSolicitacao usuarioSolicitacao) {
		JapeSession.SessionHandle hnd = null;
		
		// Computed before the try, so a failure here escapes without going through the catch.
		final BigDecimal codCgp = valueOf(portal.getId().getValue());
		
		try {
			hnd = JapeSession.open();
			
			final JapeWrapper usuarioDAO = JapeFactory.dao("ZdnUsuario1");
			
			usuarioDAO
				.prepareToUpdateByPK(codCgp, codUsu, "P")
				.set("NOME", usuarioSolicitacao.getNomeUsuario() != null ? usuarioSolicitacao.getNomeUsuario() : (usuarioSolicitacao.getCodParc() == null ? "Parceiro não identificado" : "Contato não identificado"))
				.set("CPF", usuarioSolicitacao.getCpfCnpj())
				.set("SENHA", usuarioSolicitacao.getSenha())
				.set("CODGUS", portal.getCodGusSolicitacaoAcesso())
				.set("SA_STATUS", StatusSolicitacaoAcessoSkwType.of(StatusSolicitacaoAcessoType.PENDENTE).getValue())
				.set("SA_OBSERVACAO", "")
				.update();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		} finally {
			JapeSession.close(hnd);
		}
	}
	
	/**
	 * Marks the request as waiting for e-mail confirmation and stamps the send time. A later
	 * expiry decision can compare against that time.
	 */
	public void updateEnvioConfirmacaoSolicitacaoAcesso(final BigDecimal codCgp, final BigDecimal codUsu) {
		JapeSession.SessionHandle hnd = null;
		
		try {
			hnd = JapeSession.open();
			final JapeWrapper usuarioDAO = JapeFactory.dao("ZdnUsuario1");
			usuarioDAO
				.prepareToUpdateByPK(codCgp, codUsu, "P")
				.set("SA_STATUS", StatusSolicitacaoAcessoSkwType.of(StatusSolicitacaoAcessoType.AGUARDANDO_CONFIRMACAO_EMAIL).getValue())
				.set("SA_DTENVIOCONFIRMACAO", getNow())
				.update();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			JapeSession.close(hnd);
		}
	}
	
	/**
	 * Completes a request. It sets the e-mail-confirmed flag to "S", the status to "A" and the
	 * finalization time to now. Failures are rethrown.
	 */
	public void saveConfirmacaoEmail(final BigDecimal codCgp, final BigDecimal codUsu) {
		JapeSession.SessionHandle hnd = null;
		
		try {
			hnd = JapeSession.open();
			
			final JapeWrapper usuarioDAO = JapeFactory.dao("ZdnUsuario1");
			usuarioDAO
				.prepareToUpdateByPK(codCgp, codUsu, "P")
				.set("SA_EMAILCONFIRMADO", "S")
				.set("SA_STATUS", "A")
				.set("SA_DTFINALIZACAO", getNow())
				.update();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		} finally {
			JapeSession.close(hnd);
		}
	}
	
	/**
	 * Only changes the status to "E" and leaves the dates alone. Errors are swallowed.
	 */
	public void saveTempoConfirmacaoExpirado(final BigDecimal codCgp, final BigDecimal codUsu) {
		JapeSession.SessionHandle hnd = null;
		
		try {
			hnd = JapeSession.open();
			
			final JapeWrapper usuarioDAO = JapeFactory.dao("ZdnUsuario1");
			usuarioDAO
				.prepareToUpdateByPK(codCgp, codUsu, "P")
				.set("SA_STATUS", "E")
				.update();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			JapeSession.close(hnd);
		}
	}
	
	/**
	 * Approval leads to waiting for e-mail confirmation with no finalization date. Denial sets
	 * NEGADO and finalizes now. For example, aprovar=false writes the NEGADO value plus the
	 * current timestamp, while aprovar=true writes the AGUARDANDO_CONFIRMACAO_EMAIL value and
	 * null.
	 */
	public void aprovarNegarSolicitacaoAcesso(final BigDecimal codCgp, final BigDecimal codUsu, final boolean aprovar) {
		JapeSession.SessionHandle hnd = null;
		
		try {
			hnd = JapeSession.open();
			
			final JapeWrapper usuarioDAO = JapeFactory.dao("ZdnUsuario1");
			
			usuarioDAO
				.prepareToUpdateByPK(codCgp, codUsu, "P")
				.set("SA_STATUS", aprovar ? StatusSolicitacaoAcessoSkwType.of(StatusSolicitacaoAcessoType.AGUARDANDO_CONFIRMACAO_EMAIL).getValue() : StatusSolicitacaoAcessoSkwType.of(StatusSolicitacaoAcessoType.NEGADO).getValue())
				.set("SA_DTFINALIZACAO", aprovar ? null : getNow())
				.update();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		} finally {
			JapeSession.close(hnd);
		}
	}
	
	/**
	 * Returns every row of the portal whose e-mail matches, across all profiles and origins,
	 * through "ZdnUsuario2". No match gives an empty list. A null email fails inside the try and
	 * surfaces as a RuntimeException.
	 */
	public List<PortalUsuarioSkwEntity> findUsuariosTodasInstancias(final PortalID portalID, final String email) {
		JapeSession.SessionHandle hnd = null;
		
		final List<PortalUsuarioSkwEntity> usuariosSkw = new ArrayList<>();
		
		try {
			hnd = JapeSession.open();
			
			final JapeWrapper usuarioDAO = JapeFactory.dao("ZdnUsuario2");
			final Collection<DynamicVO> usuarios = usuarioDAO.find("CODCGP = " + portalID.getValue() 
			+ " AND upperText(EMAIL) = ?", email.trim().toUpperCase());
			
			// Each row is mapped to the same field order that the two lookups below use.
			for(DynamicVO usuario : usuarios) {
				usuariosSkw.add(
					new PortalUsuarioSkwEntity(	
						PortalUsuarioSkwID.with(valueOf(portalID.getValue()), usuario.asBigDecimal("CODUSU"), PerfilSkwType.of(usuario.asString("PERFIL")).getType()),
						usuario.asString("NOME"),
						usuario.asString("ATIVO") != null ? CheckboxSkwType.of(usuario.asString("ATIVO")) : CheckboxSkwType.of(CheckboxType.NAO),
						usuario.asString("EMAIL"),
						usuario.asTimestamp("SA_DTCRIACAO"),
						usuario.asTimestamp("SA_DTFINALIZACAO"),
						usuario.asString("SA_EMAILCONFIRMADO") != null ? CheckboxSkwType.of(usuario.asString("SA_EMAILCONFIRMADO")) : null,
						usuario.asString("SA_OBSERVACAO"),
						usuario.asString("SA_ORIGEM") != null ? CheckboxSkwType.of(usuario.asString("SA_ORIGEM")) : null,
						usuario.asString("SA_STATUS") != null ? StatusSolicitacaoAcessoSkwType.of(usuario.asString("SA_STATUS")) : null,
						usuario.asTimestamp("SA_DTENVIOCONFIRMACAO"),
						usuario.asString("SA_NOVOCLIENTE") != null ? CheckboxSkwType.of(usuario.asString("SA_NOVOCLIENTE")) : null
					)
				);
			}
			
			return usuariosSkw;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		} finally {
			JapeSession.close(hnd);
		}
		
	}
	
	/**
	 * Looks for a self-service request (SA_ORIGEM 'S') by portal and e-mail, with the same
	 * case-insensitive match as above. It returns the first row the query yields, or null when
	 * there is none.
	 */
	public PortalUsuarioSkwEntity findUsuariosSolicitacaoAcessoByEmail(final PortalID portalID, final String email) {
		JapeSession.SessionHandle hnd = null;
		
		PortalUsuarioSkwEntity usuarioSkw = null;
		
		try {
			hnd = JapeSession.open();
			
			final JapeWrapper usuarioDAO = JapeFactory.dao("ZdnUsuario1");
			final Collection<DynamicVO> usuarios = usuarioDAO.find("CODCGP = " + portalID.getValue() 
			+ " AND upperText(EMAIL) = ? AND SA_ORIGEM = 'S'", email.trim().toUpperCase());
			
			for(DynamicVO usuario : usuarios) {
				usuarioSkw = new PortalUsuarioSkwEntity(	
					PortalUsuarioSkwID.with(valueOf(portalID.getValue()), usuario.asBigDecimal("CODUSU"), PerfilSkwType.of(usuario.asString("PERFIL")).getType()),
					usuario.asString("NOME"),
					usuario.asString("ATIVO") != null ? CheckboxSkwType.of(usuario.asString("ATIVO")) : CheckboxSkwType.of(CheckboxType.NAO),
					usuario.asString("EMAIL"),
					usuario.asTimestamp("SA_DTCRIACAO"),
					usuario.asTimestamp("SA_DTFINALIZACAO"),
					usuario.asString("SA_EMAILCONFIRMADO") != null ? CheckboxSkwType.of(usuario.asString("SA_EMAILCONFIRMADO")) : null,
					usuario.asString("SA_OBSERVACAO"),
					usuario.asString("SA_ORIGEM") != null ? CheckboxSkwType.of(usuario.asString("SA_ORIGEM")) : null,
					usuario.asString("SA_STATUS") != null ? StatusSolicitacaoAcessoSkwType.of(usuario.asString("SA_STATUS")) : null,
					usuario.asTimestamp("SA_DTENVIOCONFIRMACAO"),
					usuario.asString("SA_NOVOCLIENTE") != null ? CheckboxSkwType.of(usuario.asString("SA_NOVOCLIENTE")) : null
				);
				
				// usuarioSkw has just been assigned a new object, so this returns on the first row
				// and later rows are never examined.
				if(usuarioSkw != null) {
					return usuarioSkw;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		} finally {
			JapeSession.close(hnd);
		}
		
		return usuarioSkw;
	}
	
	/**
	 * Fetches one access request by portal and user code, restricted to origin 'S' and profile
	 * 'P'. It returns null when no row matches.
	 */
	public PortalUsuarioSkwEntity findUsuarioSolicitacaoAcessoById(final BigDecimal codCgp, final BigDecimal codUsu) {
		JapeSession.SessionHandle hnd = null;
		
		PortalUsuarioSkwEntity usuarioSkw = null;
		
		try {
			hnd = JapeSession.open();
			
			final JapeWrapper usuarioDAO = JapeFactory.dao("ZdnUsuario1");
			// The user code is compared as a quoted literal, whereas the portal code is not
			// quoted.
			final Collection<DynamicVO> usuarios = usuarioDAO.find("CODCGP = " + codCgp + " AND CODUSU = '" + codUsu + "' AND SA_ORIGEM = 'S' AND PERFIL = 'P'");
			
			for(DynamicVO usuario : usuarios) {
				usuarioSkw = new PortalUsuarioSkwEntity(	
					PortalUsuarioSkwID.with(codCgp, usuario.asBigDecimal("CODUSU"), PerfilSkwType.of(usuario.asString("PERFIL")).getType()),
					usuario.asString("NOME"),
					usuario.asString("ATIVO") != null ? CheckboxSkwType.of(usuario.asString("ATIVO")) : CheckboxSkwType.of(CheckboxType.NAO),
					usuario.asString("EMAIL"),
					usuario.asTimestamp("SA_DTCRIACAO"),
					usuario.asTimestamp("SA_DTFINALIZACAO"),
					usuario.asString("SA_EMAILCONFIRMADO") != null ? CheckboxSkwType.of(usuario.asString("SA_EMAILCONFIRMADO")) : null,
					usuario.asString("SA_OBSERVACAO"),
					usuario.asString("SA_ORIGEM") != null ? CheckboxSkwType.of(usuario.asString("SA_ORIGEM")) : null,
					usuario.asString("SA_STATUS") != null ? StatusSolicitacaoAcessoSkwType.of(usuario.asString("SA_STATUS")) : null,
					usuario.asTimestamp("SA_DTENVIOCONFIRMACAO"),
					usuario.asString("SA_NOVOCLIENTE") != null ? CheckboxSkwType.of(usuario.asString("SA_NOVOCLIENTE")) : null
				);
				
				if(usuarioSkw != null) {
					return usuarioSkw;
				}
			}
		} catch (Exception ex) {
			// The exception is swallowed here, so the null return below covers both "not found"
			// and "query failed".
			ex.printStackTrace();
		} finally {
			JapeSession.close(hnd);
		}
		
		return usuarioSkw;
	}
	
	/**
	 * Adds associations to a loaded entity according to its profile. PARCEIRO gets its contacts,
	 * VENDEDOR gets its seller record, and other profiles get neither. Every profile then gets its
	 * user group when a group code is set.
	 */
	@Override
	protected void postLoad(final PortalUsuarioSkwEntity skwEntity) {
		final PortalUsuarioSkwID usuarioSkwID = skwEntity.getId();
		final PerfilType perfil = usuarioSkwID.getPerfil().getType();
		
		if (PerfilType.PARCEIRO.equals(perfil)) {
			final List<UsuarioContatoSkwEntity> contatos = usuarioContatoRepository.findAllByUsuarioID(usuarioSkwID);
			skwEntity.setContatos(SkwEntitySet.from(contatos));
		} else if (PerfilType.VENDEDOR.equals(perfil)) {
			// The seller is looked up with getCodVendedor as the key. A null code is not checked
			// here.
			final VendedorSkwID vendedorSkwID = VendedorSkwID.with(skwEntity.getCodVendedor());
			final VendedorSkwEntity vendedorSkw = vendedorRepository.findById(vendedorSkwID);
			skwEntity.setVendedor(vendedorSkw);
		}
		
		// The group is loaded only when a group code is present; otherwise the group stays unset.
		if(skwEntity.getCodGus() != null) {
			final BigDecimal codPortal = usuarioSkwID.getCodPortal();
			final BigDecimal codGrupo = skwEntity.getCodGus();
			// The group key includes the profile, so the same group code under a different profile
			// points to a different group record.
			final GrupoUsuarioSkwID grupoUsuarioSkwID = GrupoUsuarioSkwID.with(codPortal, codGrupo, perfil);
			final GrupoUsuarioSkwEntity grupoUsuarioSkwEntity = grupoUsuarioCodeRepository.findById(grupoUsuarioSkwID);
			skwEntity.setGrupoUsuarios(grupoUsuarioSkwEntity);
		}
	}
}
