/*
 * Exercises AbstractBeing through BloodhoundBeing on a GridHost. It covers the bookkeeping of
 * births and deaths in the WorldInfo the beings share, the reset done by reinit, the per-turn
 * recount of levels and food, and the order in which makeTurn picks eating, birth and moving.
 * JUnit builds a new instance for each test, so each test gets a fresh host whose constructor has
 * already born the first being on the middle cell.
 */
package com.quametix.beings.xedom.ej.beings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quametix.beings.xedom.ej.BloodhoundBeing;
import com.quametix.beings.xedom.ej.strategy.IBeingStrategy;
import com.quametix.beings.xedom.ej.strategy.impl.SeatOnTheAppleStrategy;
import com.quametix.beings.xedom.ej.world.WorldInfo;

import host.GridHost;

import org.junit.jupiter.api.Test;

import quametix.bi.BeingParams;
import quametix.bi.EventKind;
import quametix.bi.Location;
import quametix.bi.UserGameInfo;

class AbstractBeingTest {
	/**
	 * (4, 4) is SIZE / 2 on both axes of the 9-by-9 grid, the cell where the host places its first
	 * being.
	 */
	private final Location middle = new Location(4, 4);
	private final GridHost host;
	private final AbstractBeing first;
	private final WorldInfo world;

	AbstractBeingTest() throws ReflectiveOperationException {
		host = new GridHost(BloodhoundBeing.class.getName());
		first = (AbstractBeing) host.bodies.keySet().iterator().next();
		// The child born in the birth test is counted in this record, which shows that the record
		// is shared rather than kept per being.
		world = first.getWorldInfo();
	}

	@Test
	void birthTakesTheIdAndParamsAndCountsTheBeing() {
		AbstractBeing child = new BloodhoundBeing();
		IBeingStrategy strategy = new SeatOnTheAppleStrategy();
		host.born(child, middle, 5, new BeingParams(7, 2, strategy));

		// The host pre-increments lastId, so the constructor's being got id 1 and this child gets
		// id 2.
		assertEquals(2, child.getId());
		assertEquals(7f, child.getMass());
		assertEquals(2f, child.getSpeed());
		assertSame(strategy, child.getBeingStrategy());
		assertEquals(2, world.getSize());
		// Both the first being and the child were born on (4, 4), so the cell is counted twice.
		assertEquals(2, world.cellVisits(middle));
	}

	@Test
	void deathUncountsTheBeing() {
		host.die(first);

		assertEquals(0, world.getSize());
		assertEquals(0, world.cellVisits(middle));
	}

	@Test
	void reinitEmptiesTheSharedWorldRecord() throws ReflectiveOperationException {
		host.turn();
		// Calling reinit on a brand-new being empties the record that the first being still reads.
		new BloodhoundBeing().reinit(new UserGameInfo());

		assertEquals(0, first.getWorldInfo().getSize());
		assertEquals(0, first.getWorldInfo().getWorldSize());
	}

	@Test
	void aNewTurnRecountsLevelsAndReleasesFoodButKeepsTheCounts() throws ReflectiveOperationException {
		host.turn();
		// One turn lets the being record the eight cells that GridHost reports around (4, 4), and
		// the link is kept both ways.
		assertEquals(8, world.getNeighbours(middle).size());
		assertTrue(world.getNeighbours(new Location(3, 3)).contains(middle));
		// Starting with 5 energy on a cell holding 5 food, the being takes a bite of 1, which is
		// booked on the cell.
		assertEquals(1f, world.getLocationPlaceInfo(middle).getAcquiredFood());

		host.born(new BloodhoundBeing(), middle, 5, first.getParams());
		host.turn();
		// Both ate here on turn 2; what turn 1 booked is gone, and the second being's turn kept
		// what the first booked.
		assertEquals(2f, world.getLocationPlaceInfo(middle).getAcquiredFood());
		// Only the middle cell has all its neighbours known, so it reaches level 1, while (3, 3)
		// borders unknown cells and stays at 0.
		assertEquals(1, world.getLocationLevel(middle));
		assertEquals(0, world.getLocationLevel(new Location(3, 3)));
		assertEquals(2, world.cellVisits(middle));
	}

	@Test
	void eatComesBeforeBirthWhichComesBeforeMoving() {
		// Each step changes energy or food so that the earlier choice no longer applies, which
		// walks makeTurn down its fixed order.
		host.bodies.get(first).energy = 8.5f;
		assertEquals(EventKind.ACTION_EAT, first.makeTurn(host).kind());
		host.bodies.get(first).energy = 9.5f;
		assertEquals(EventKind.ACTION_BORN, first.makeTurn(host).kind());
		host.bodies.get(first).energy = 5f;
		// food is indexed [x][y], so this empties (4, 4), the being's own cell.
		host.food[4][4] = 0;
		assertEquals(EventKind.ACTION_MOVE_TO, first.makeTurn(host).kind());
	}
}
