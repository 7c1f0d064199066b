/*
 * Stand-in of the game engine's API (quametix.bi): only the members this being calls. The real
 * engine is not to be had; host.GridHost plays its part.
 */
package quametix.bi;

import java.util.List;

/**
 * The engine's side, handed to a being on every call.
 */
public interface BeingInterface {
	float getEnergy(Being being);

	Location getLocation(Being being);

	PointInfo getPointInfo(Being being);

	int getTurnsCount();

	List<PointInfo> getNeighbourInfo(Being being);

	List<Location> getReachableLocations(Being being);

	int getId(Being being);

	Object getOwner(Being being, int id);

	void log(Being being, String message);
}
