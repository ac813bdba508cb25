/*
 * Reads and creates rows that link a portal user to a partner and an optional contact. After
 * loading, it attaches the partner and contact entities to each row. findAllByUsuarioID queries by
 * portal, user and the partner profile. postLoad, which overrides the base repository hook, looks
 * up the partner through the injected partner repository. It then looks up the contact through the
 * contact repository when both parts of that key are present. create opens its own Jape session
 * and saves a new row with profile "P".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import com.sankhya.util.BigDecimalUtil;

import io.codetec.persistence.CodeRepository;

import java.math.BigDecimal;
import java.util.List;

public class UsuarioContatoCodeRepository extends CodeRepository<UsuarioContatoSkwEntity, UsuarioContatoSkwID> {

    private final ParceiroCodeRepository parceiroRepository;
    private final ContatoCodeRepository contatoRepository;

    public UsuarioContatoCodeRepository(final ParceiroCodeRepository parceiroRepository,
                                        final ContatoCodeRepository contatoRepository) {
        this.parceiroRepository = parceiroRepository;
        this.contatoRepository = contatoRepository;
    }

    /**
     * Filters on the first three key columns. PERFIL takes the stored value of the PARCEIRO
     * profile, so rows of the other profile are never returned.
     */
    public List<UsuarioContatoSkwEntity> findAllByUsuarioID(final PortalUsuarioSkwID usuarioSkwID) {
        return this.findByCriteria(
                "CODCGP = ? AND CODUSU = ? AND PERFIL = ?",
                usuarioSkwID.getCodPortal(), usuarioSkwID.getCodUsuario(), PerfilSkwType.of(PerfilType.PARCEIRO).getValue()
        );
    }

    /**
     * Returns the saved DynamicVO. It returns null when opening the session, finding the DAO or
     * saving throws, because the exception is only printed. Callers must therefore check for null
     * rather than catch.
     */
    public DynamicVO create(final PortalID portalID,
                            final BigDecimal codUsu,
                            final BigDecimal codParc,
                            final BigDecimal codContato) {
        // Declared before the try so the finally block can reach it. It is still null if
        // JapeSession.open() throws.
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            // The DAO is looked up by the name ZdnUsuarioContato, which is the @Instance name of
            // UsuarioContatoSkwEntity.
            final JapeWrapper usuarioContatoDAO = JapeFactory.dao("ZdnUsuarioContato");
            // PERFIL is written as the literal "P", the option listed as Parceiro on the key. The
            // portal ID value is converted to a BigDecimal through BigDecimalUtil.
            return usuarioContatoDAO.create()
                    .set("CODCGP", BigDecimalUtil.valueOf(portalID.getValue()))
                    .set("CODUSU", codUsu)
                    .set("PERFIL", "P")
                    .set("CODPARC", codParc)
                    .set("CODCONTATO", codContato)
                    .save();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after a return, after an exception and after success alike, so every path
            // releases the session handle.
            JapeSession.close(hnd);
        }
        return null;
    }

    @Override
    protected void postLoad(final UsuarioContatoSkwEntity skwEntity) {
        final UsuarioContatoSkwID usuarioSkwID = skwEntity.getId();
        // The partner code comes from the composite key, not from a plain column of the entity.
        final ParceiroSkwID parceiroSkwID = ParceiroSkwID.with(usuarioSkwID.getCodParceiro());
        // The contact key reuses that partner code together with the row's CODCONTATO. For
        // example, partner 123 and contact 4 give the key (123, 4).
        final ContatoSkwID contatoSkwID = ContatoSkwID.with(parceiroSkwID.getCodParceiro(), skwEntity.getCodContato());
        // The partner lookup runs for every loaded row, with no condition.
        final ParceiroSkwEntity parceiroSkw = this.parceiroRepository.findById(parceiroSkwID);
        skwEntity.setParceiro(parceiroSkw);
        // The contact query is skipped when either key part is null, which leaves contato null.
        // The gateway maps that case to a null Contato.
        if (contatoSkwID.getCodParceiro() != null && contatoSkwID.getCodContato() != null) {
            final ContatoSkwEntity contatoSkw = this.contatoRepository.findOne(
                    "CODPARC = ? AND CODCONTATO = ?", contatoSkwID.getCodParceiro(), contatoSkwID.getCodContato()
            );
            skwEntity.setContato(contatoSkw);
        }
    }
}
