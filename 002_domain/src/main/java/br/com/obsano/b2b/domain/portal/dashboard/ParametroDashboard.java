/*
 * Declares a class with no fields or behaviour in the dashboard package.
 */
package br.com.obsano.b2b.domain.portal.dashboard;

public class ParametroDashboard {

}
