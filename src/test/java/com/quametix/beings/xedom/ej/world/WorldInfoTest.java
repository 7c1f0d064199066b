/*
 * Checks WorldInfo.countBorderLevel, where a cell's level counts the rings of known cells around
 * it. Neighbour reports from a GridHost are fed into a fresh WorldInfo, first for the middle cell
 * alone and then for every cell. The resulting levels are then compared with the expected ones.
 */
package com.quametix.beings.xedom.ej.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quametix.beings.xedom.ej.BloodhoundBeing;

import host.GridHost;

import org.junit.jupiter.api.Test;

import quametix.bi.Being;
import quametix.bi.Location;

class WorldInfoTest {

	@Test
	void borderLevelsGrowByOneRingInwardAsTheKnownMapGrows() throws ReflectiveOperationException {
		GridHost host = new GridHost(BloodhoundBeing.class.getName());
		Being being = host.bodies.keySet().iterator().next();
		WorldInfo world = new WorldInfo();
		Location middle = new Location(4, 4);
		world.saveNeighbours(middle, host.getNeighbourInfo(being));
		world.countBorderLevel();
		// Only (4, 4) has all eight of its neighbours known, so it alone reaches level 1.
		assertEquals(1, world.getLocationLevel(middle));
		assertEquals(0, world.getLocationLevel(new Location(3, 3)));

		// Every cell of the grid reports its neighbours, so the known map is the whole grid.
		for (int x = 0; x < GridHost.SIZE; x++) {
			for (int y = 0; y < GridHost.SIZE; y++) {
				// getNeighbourInfo reads the being's location, so the body is moved to each cell
				// before the host is asked.
				host.bodies.get(being).location = new Location(x, y);
				world.saveNeighbours(new Location(x, y), host.getNeighbourInfo(being));
			}
		}
		world.countBorderLevel();
		for (int x = 0; x < GridHost.SIZE; x++) {
			for (int y = 0; y < GridHost.SIZE; y++) {
				// On the fully known 9-by-9 map a cell's level is its distance to the nearest
				// edge. For example, (2, 5) gives min(2, 5, 6, 3) = 2, and the middle cell reaches
				// 4.
				assertEquals(Math.min(Math.min(x, y), Math.min(8 - x, 8 - y)),
						world.getLocationLevel(new Location(x, y)));
			}
		}
	}
}
