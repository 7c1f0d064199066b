/*
 * Checks WalkToStrategy built with birth cell (4, 4) and an idx of 750, looking at where it moves
 * and when it hands over to SeatOnTheAppleStrategy. Before each test a being is born on (4, 4)
 * beside the host's first being.
 */
package com.quametix.beings.xedom.ej.strategy.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.quametix.beings.xedom.ej.BloodhoundBeing;
import com.quametix.beings.xedom.ej.beings.AbstractBeing;

import host.GridHost;

import org.junit.jupiter.api.Test;

import quametix.bi.Location;

class WalkToStrategyTest {
	private final Location born = new Location(4, 4);
	private final WalkToStrategy strategy = new WalkToStrategy(born, 750);
	private final AbstractBeing being = new BloodhoundBeing();
	private final GridHost host;

	WalkToStrategyTest() throws ReflectiveOperationException {
		host = new GridHost(BloodhoundBeing.class.getName());
		host.born(being, born, 5, being.getParams());
	}

	@Test
	void movesToTheCellAtIdxThousandthsOfTheReachableOnes() {
		// If eight cells are reachable, as at speed 1, then 8 × 750 / 1000 = 6 picks index 6.
		assertEquals(host.getReachableLocations(being).get(6), strategy.maybeMove(being, host).param());
	}

	@Test
	void switchesToSeatOnTheAppleOnlyOffItsBirthCellWhereABiteIsLessThanTheFood() {
		// While the being is still on its birth cell, the strategy keeps itself.
		assertSame(strategy, strategy.nextBeingStrategy(being, host));

		// The being is moved by hand off its birth cell onto (4, 5).
		host.bodies.get(being).location = new Location(4, 5);
		host.food[4][5] = 1;
		// Food of 1 only equals a bite, so the strategy stays; at 1.5 the food exceeds a bite and
		// the switch happens.
		assertSame(strategy, strategy.nextBeingStrategy(being, host));
		host.food[4][5] = 1.5f;
		assertInstanceOf(SeatOnTheAppleStrategy.class, strategy.nextBeingStrategy(being, host));
	}
}
