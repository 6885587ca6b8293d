/*
 * Empty final class that declares no fields, constructors or methods.
 */
package app.reco.repo;

public final class RecoPlaceholder {
}
