/*
 * Plays forty turns of a GridHost seeded with BloodhoundBeing and checks the game as a whole. It
 * expects more than one being alive, some food eaten and some being off the middle cell. Every
 * being after the earliest-born one should have mass 10, speed 1 and a SeatOnTheAppleStrategy, and
 * no two beings should share a strategy object.
 */
package com.quametix.beings.xedom.ej;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quametix.beings.xedom.ej.beings.AbstractBeing;
import com.quametix.beings.xedom.ej.strategy.impl.SeatOnTheAppleStrategy;

import host.GridHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import quametix.bi.Being;
import quametix.bi.Location;

class GameTest {

	@Test
	void aGameOnTheGridHostShowsBirthsEatingAndMoves() throws ReflectiveOperationException {
		GridHost host = new GridHost(BloodhoundBeing.class.getName());
		Location middle = new Location(GridHost.SIZE / 2, GridHost.SIZE / 2);
		for (int turn = 0; turn < 40; turn++) {
			host.turn();
		}

		// bodies is a LinkedHashMap kept in birth order, so the subList taken below skips only the
		// earliest-born being still alive.
		List<Being> beings = new ArrayList<>(host.bodies.keySet());
		assertTrue(beings.size() > 1);
		// A full grid holds 9 × 9 × 5 = 405 food, so any bite taken during play leaves less than
		// that.
		assertTrue(host.foodLeft() < GridHost.SIZE * GridHost.SIZE * GridHost.FOOD);
		assertTrue(host.bodies.values().stream().anyMatch(body -> !body.location.equals(middle)));
		for (Being child : beings.subList(1, beings.size())) {
			assertEquals(10f, ((AbstractBeing) child).getMass());
			assertEquals(1f, ((AbstractBeing) child).getSpeed());
			assertInstanceOf(SeatOnTheAppleStrategy.class, ((AbstractBeing) child).getBeingStrategy());
		}
		// The count of distinct strategies equals the count of beings only if no two beings hold
		// the same strategy.
		assertEquals(beings.size(), beings.stream().map(being -> ((AbstractBeing) being).getBeingStrategy())
				.distinct().count());
	}
}
