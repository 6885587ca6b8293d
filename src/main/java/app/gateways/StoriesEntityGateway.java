/*
 * Member-less interface that UseCaseFactory hands to its story-fetching use cases.
 */
package app.gateways;

public interface StoriesEntityGateway {
}
