/*
 * Stand-in of the game engine's API (quametix.bi): only the members this being calls. The real
 * engine is not to be had; host.GridHost plays its part.
 */
package quametix.bi;

public interface Being {
	void reinit(UserGameInfo userGameInfo);

	BeingParams getParams();

	void processEvent(BeingInterface beingInterface, Event event);

	Event makeTurn(BeingInterface beingInterface);

	String getName();

	String getOwnerName();
}
