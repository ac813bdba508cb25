/*
 * Domain aggregate describing one carousel of a portal: its profile, type, duration kind, start
 * and end timestamps, active flag and codGus value. It is keyed by a CarrosselID that names the
 * owning portal. Instances are built only through the newBanner or with factories, which both call
 * the same private constructor, and once built they expose only getters. The images shown in the
 * carousel are a separate aggregate, fetched through CarrosselImagemGateway by this carousel's ID.
 */
package br.com.obsano.b2b.domain.portal.carrossel;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.carrossel.types.CarrosselTipoDuracaoType;
import br.com.obsano.b2b.domain.portal.carrossel.types.CarrosselType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class Carrossel extends AggregateRoot<CarrosselID> {

    private PerfilType perfil;

    private CarrosselType tipo;

    private CarrosselTipoDuracaoType tipoDuracao;

    private Timestamp dtInicio;

    private Timestamp dtFim;

    private boolean ativo;

    private BigDecimal codGus;

    /**
     * Stores every argument as passed, with no defaults or checks, so null types or timestamps
     * reach the getters unchanged.
     */
    private Carrossel(
            final CarrosselID carrosselID, final PerfilType perfil,
            final CarrosselType tipo, final CarrosselTipoDuracaoType tipoDuracao,
            final Timestamp dtInicio, final Timestamp dtFim,
            final boolean ativo, final BigDecimal codGus) {
        super(carrosselID);
        this.perfil = perfil;
        this.tipo = tipo;
        this.tipoDuracao = tipoDuracao;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.codGus = codGus;
        this.ativo = ativo;
    }

    /**
     * Produces the same object as with, since both factories forward all eight arguments
     * unchanged.
     */
    public static Carrossel newBanner(
            final CarrosselID carrosselID, final PerfilType perfil,
            final CarrosselType tipo, final CarrosselTipoDuracaoType tipoDuracao,
            final Timestamp dtInicio, final Timestamp dtFim,
            final boolean ativo, final BigDecimal codGus) {
        return new Carrossel(carrosselID, perfil, tipo, tipoDuracao, dtInicio, dtFim, ativo, codGus);
    }

    public static Carrossel with(
            final CarrosselID carrosselID, final PerfilType perfil,
            final CarrosselType tipo, final CarrosselTipoDuracaoType tipoDuracao,
            final Timestamp dtInicio, final Timestamp dtFim,
            final boolean ativo, final BigDecimal codGus){
        return new Carrossel(carrosselID, perfil, tipo, tipoDuracao, dtInicio, dtFim, ativo, codGus);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public PerfilType getPerfil() {
        return perfil;
    }

    public CarrosselType getTipo() {
        return tipo;
    }

    public CarrosselTipoDuracaoType getTipoDuracao() {
        return tipoDuracao;
    }

    public Timestamp getDtInicio() {
        return dtInicio;
    }

    public Timestamp getDtFim() {
        return dtFim;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public BigDecimal getCodGus() {
        return codGus;
    }

}
