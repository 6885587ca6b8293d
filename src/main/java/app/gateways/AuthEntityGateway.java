package app.gateways;

/**
 * Declares no methods; the sign-up use cases cast each instance to AuthRepository.
 */
public interface AuthEntityGateway {

}
