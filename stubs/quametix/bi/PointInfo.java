/*
 * Stand-in of the game engine's API (quametix.bi): only the members this being calls. The real
 * engine is not to be had; host.GridHost plays its part.
 */
package quametix.bi;

/**
 * A cell and the food on it, as the host saw them when asked.
 */
public class PointInfo {
	private final Location location;
	private final float food;

	public PointInfo(Location location, float food) {
		this.location = location;
		this.food = food;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * The food at this point.
	 */
	public float getCount(Being being) {
		return food;
	}
}
