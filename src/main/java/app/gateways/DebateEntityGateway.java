/*
 * Marker interface with no members, stored by UseCaseFactory as a dependency.
 */
package app.gateways;

public interface DebateEntityGateway {

}
