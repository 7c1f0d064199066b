/*
 * Stand-in of the game engine's API (quametix.bi): only the members this being calls. The real
 * engine is not to be had; host.GridHost plays its part.
 */
package quametix.bi;

public enum EventKind {
	BEING_BORN, BEING_DEAD, BEING_ATTACKED, BEING_ENERGY_GIVEN, ACTION_EAT, ACTION_BORN, ACTION_MOVE_TO
}
