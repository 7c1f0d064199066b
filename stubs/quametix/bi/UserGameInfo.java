/*
 * Stand-in of the game engine's API (quametix.bi): only the members this being calls. The real
 * engine is not to be had; host.GridHost plays its part.
 */
package quametix.bi;

/**
 * Handed to Being.reinit at the start of a game; the being reads nothing from it.
 */
public class UserGameInfo {
}
