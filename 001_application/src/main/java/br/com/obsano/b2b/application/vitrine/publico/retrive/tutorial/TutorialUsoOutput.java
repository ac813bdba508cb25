/*
 * Output type that declares no fields or methods.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.tutorial;

public class TutorialUsoOutput {
}
