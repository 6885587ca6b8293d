/*
 * Marker interface with no members; use cases cast instances to AppDataSource.
 */
package app.gateways;

public interface DatabaseEntityGateway {

}
