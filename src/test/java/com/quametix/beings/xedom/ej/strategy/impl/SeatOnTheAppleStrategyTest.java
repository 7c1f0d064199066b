/*
 * Checks SeatOnTheAppleStrategy's three decisions one at a time against a GridHost: when it eats,
 * when it gives birth and with what params, and where it moves. The being under test is born by
 * hand next to the host's own first being. The test writes straight into the shared WorldInfo and
 * into the host's food array to set up each case.
 */
package com.quametix.beings.xedom.ej.strategy.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.quametix.beings.xedom.ej.BloodhoundBeing;
import com.quametix.beings.xedom.ej.beings.AbstractBeing;
import com.quametix.beings.xedom.ej.world.WorldInfo;

import host.GridHost;

import org.junit.jupiter.api.Test;

import quametix.bi.BeingParams;
import quametix.bi.Event;
import quametix.bi.EventKind;
import quametix.bi.Location;

class SeatOnTheAppleStrategyTest {
	private final SeatOnTheAppleStrategy strategy = new SeatOnTheAppleStrategy();
	private final AbstractBeing being = new BloodhoundBeing();
	private final GridHost host;
	private final WorldInfo world;

	SeatOnTheAppleStrategyTest() throws ReflectiveOperationException {
		host = new GridHost(BloodhoundBeing.class.getName());
		world = being.getWorldInfo();
	}

	@Test
	void eatsOnlyAFullBiteWhileMoreThanABiteIsLeftUneaten() {
		Location cell = new Location(4, 4);
		host.born(being, cell, 9.5f, being.getParams());
		assertNull(strategy.maybeEat(being, host));

		host.bodies.get(being).energy = 5;
		assertEquals(new Event(EventKind.ACTION_EAT, 1f), strategy.maybeEat(being, host));
		// The cell holds 5 food and 4 of it is now booked as acquired, leaving 1, which is not
		// more than a bite of 1, so no eat event follows.
		world.getLocationPlaceInfo(cell).acquireFood(4);
		assertNull(strategy.maybeEat(being, host));
	}

	@Test
	void givesBirthAboveEightyPercentOfMassWithTheParentsMassAndSpeed() {
		host.born(being, new Location(4, 4), 16, new BeingParams(20, 2, strategy));
		// Energy 16 is exactly 80 percent of mass 20 and not above it, so there is no birth; at
		// 16.5 the birth happens.
		assertNull(strategy.maybeGiveBirth(being, host));

		host.bodies.get(being).energy = 16.5f;
		Event birth = strategy.maybeGiveBirth(being, host);
		assertEquals(EventKind.ACTION_BORN, birth.kind());
		BeingParams params = (BeingParams) birth.param();
		assertEquals(20f, params.M);
		assertEquals(2f, params.S);
		assertInstanceOf(SeatOnTheAppleStrategy.class, params.parameter);
		// The child gets its own strategy instance, which is what lets every being in GameTest
		// hold a distinct strategy.
		assertNotSame(strategy, params.parameter);
	}

	@Test
	void movesToTheLowestRateElseToFoodOnceEveryRateIsTen() {
		// In a corner the host offers (0, 1), (1, 0) and (1, 1), in that order.
		host.born(being, new Location(0, 0), 5, being.getParams());
		world.getLocationPlaceInfo(new Location(0, 1)).setVisited(2);
		world.getLocationPlaceInfo(new Location(1, 0)).setLevel(1);
		world.getLocationPlaceInfo(new Location(1, 1)).setVisited(1);
		// (1, 0) at level 1 is preferred over the cells visited twice and once, so it has the
		// lowest rate here.
		assertEquals(new Location(1, 0), strategy.maybeMove(being, host).param());

		for (Location l : host.getReachableLocations(being)) {
			// Once every reachable cell has been visited 10 times, the rate no longer separates
			// them and food decides the move.
			world.getLocationPlaceInfo(l).setVisited(10);
		}
		// food is indexed [x][y], so these lines set (1, 0) and (1, 1).
		host.food[1][0] = 10;
		host.food[1][1] = 11;
		assertEquals(new Location(1, 1), strategy.maybeMove(being, host).param());
		host.food[1][1] = 10;
		assertEquals(new Location(0, 1), strategy.maybeMove(being, host).param());
	}
}
