/*
 * Prevents a user-contact row from duplicating an existing link with the same CODCGP, CODUSU,
 * PERFIL and CODPARC. Inserts always query for a match and fail if one exists. Updates skip the
 * query when none of the four fields changed.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;

import com.sankhya.util.StringUtils;

import java.math.BigDecimal;
import java.util.Collection;

public class ZdnUsuarioContatoListener extends PersistenceEventAdapter {

	private static final long serialVersionUID = 1L;

	@Override
	public void beforeInsert(PersistenceEvent event) throws Exception {
	    DynamicVO vo = (DynamicVO) event.getVo();

	    validateParceiroExistente(vo);
	}

	@Override
	public void beforeUpdate(PersistenceEvent event) throws Exception {
	    DynamicVO newVo = (DynamicVO) event.getVo();
	    DynamicVO oldVo = (DynamicVO) event.getOldVO();

	    // Without this skip, an update to any other column would find the row itself and be
	    // rejected as a duplicate.
	    if (oldVo != null && mesmaChave(oldVo, newVo)) {
	        return;
	    }

	    validateParceiroExistente(newVo);
	}

	/**
	 * Nulls count as zero or empty, and numbers are compared with compareTo, so 5 and 5.00 count
	 * as equal.
	 */
	private boolean mesmaChave(DynamicVO a, DynamicVO b) {
	    return a.asBigDecimalOrZero("CODCGP").compareTo(b.asBigDecimalOrZero("CODCGP")) == 0
	            && a.asBigDecimalOrZero("CODUSU").compareTo(b.asBigDecimalOrZero("CODUSU")) == 0
	            && StringUtils.getNullAsEmpty(a.asString("PERFIL")).equals(StringUtils.getNullAsEmpty(b.asString("PERFIL")))
	            && a.asBigDecimalOrZero("CODPARC").compareTo(b.asBigDecimalOrZero("CODPARC")) == 0;
	}

	private void validateParceiroExistente(DynamicVO vo) throws Exception {
	    BigDecimal codPortal = vo.asBigDecimalOrZero("CODCGP");
	    BigDecimal codUsuario = vo.asBigDecimalOrZero("CODUSU");
	    String perfil = StringUtils.getNullAsEmpty(vo.asString("PERFIL"));
	    BigDecimal codParc = vo.asBigDecimalOrZero("CODPARC");

	    JapeWrapper dao = JapeFactory.dao("ZdnUsuarioContato");

	    // Null key fields are searched as zero or an empty PERFIL, the same values used in
	    // mesmaChave.
	    Collection<DynamicVO> listVo = dao.find("CODCGP = ?" +
                " AND CODUSU = ?" +
                " AND PERFIL = ?" +
                " AND CODPARC = ?", codPortal, codUsuario, perfil, codParc);

	    // A single matching row is enough to reject the save.
	    if (listVo.size() > 0) {
	        throw new RuntimeException("Não foi possível salvar as informações! Este parceiro já foi vinculado a esse usuário.");
	    }

	}

}
