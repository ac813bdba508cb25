/*
 * Holds the ParceiroOutput list produced by the parceiro list use case.
 */
package br.com.obsano.b2b.application.usuario.retrieve.list;

import java.util.ArrayList;
import java.util.List;

public class ListParceiroUsuarioOutput {

    private List<ParceiroOutput> parceiros;

    private ListParceiroUsuarioOutput(List<ParceiroOutput> parceiros) {
        this.parceiros = parceiros;
    }

    public static ListParceiroUsuarioOutput from(final List<ParceiroOutput> parceiros) {
        // The factory copies the given list, so later changes to the caller's list do not reach
        // this output; a null argument makes the ArrayList constructor throw.
        return new ListParceiroUsuarioOutput(new ArrayList<>(parceiros));
    }

    public List<ParceiroOutput> getParceiros() {
        return parceiros;
    }
}
