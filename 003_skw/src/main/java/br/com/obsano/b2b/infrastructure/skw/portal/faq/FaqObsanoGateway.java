/*
 * Reads the active FAQ entries for one portal and user profile from the repository, filtering with
 * a criteria string built from the user id. findAll converts each entity into the Faq aggregate,
 * while findAllCategorias runs the same query and returns each category once, in the order first
 * seen.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.faq;

import br.com.obsano.b2b.domain.portal.faq.Faq;
import br.com.obsano.b2b.domain.portal.faq.FaqGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FaqObsanoGateway implements FaqGateway {

    private final FaqObsanoRepository faqObsanoRepository;

    public FaqObsanoGateway(final FaqObsanoRepository faqObsanoRepository) {
        this.faqObsanoRepository = faqObsanoRepository;
    }

    public List<Faq> findAll(PortalUsuarioID id) {
        List<Faq> faqs = new ArrayList<>();

        List<FaqSkwEntity> faqSkwEntities = faqObsanoRepository.findByCriteria(buildFindAllQuery(id));

        for(FaqSkwEntity faqSkw : faqSkwEntities) {
            faqs.add(faqSkw.toAggregate());
        }

        return faqs;
    }

    public List<String> findAllCategorias(PortalUsuarioID id) {
        List<String> categorias = new ArrayList<>();

        List<FaqSkwEntity> faqSkwEntities = faqObsanoRepository.findByCriteria(buildFindAllQuery(id));

        for (FaqSkwEntity faqSkw : faqSkwEntities) {
            categorias.add(faqSkw.getCategoria());
        }

        // LinkedHashSet drops repeated categories but keeps first-occurrence order, e.g. [A, B, A,
        // null] becomes [A, B, null].
        Set<String> categoriasSet = new LinkedHashSet<>(categorias);

        List<String> distinctList = new ArrayList<>(categoriasSet);

        return distinctList;
    }

    private String buildFindAllQuery(PortalUsuarioID id) {
        final StringBuilder query = new StringBuilder();

        // The portal id is appended unquoted as a number, while the profile on the next line is
        // written as its stored code inside single quotes.
        query.append("CODCGP = ").append(id.getPortalID().getValue());
        query.append(" AND PERFIL = '").append(PerfilSkwType.of(id.getPerfil()).getValue()).append("'");
        query.append(" AND ATIVO = 'S'");

        return query.toString();
    }

}
