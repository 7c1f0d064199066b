package com.quametix.beings.xedom.ej.world;

/**
 * Per-cell state; every counter starts at zero until set.
 */
public class PlaceInfo {
	private int level;
	private int visited;
	private int density;
	private float acquiredFood;

	public PlaceInfo() {
	}

	
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}


	/**
	 * Сколько раз советники побывали здесь
	 */
	public int incVisited() {
		// Returns the count before the increment, not the new count.
		return visited++;
	}

	public int getVisited() {
		return visited;
	}

	public void setVisited(int visited) {
		this.visited = visited;
	}

	
	@Override
	public String toString() {
		return String.format("Level: %d, visited: %d ", level, visited);
	}

	/**
	 * Also returns the previous count; the count is not kept from going below zero.
	 */
	public int decVisited() {
		return visited--;
	}
	
	/**
	 * Обнулить сколько еды снято.
	 * @param acquiredFood
	 */
	public void setAcquiredFood(float acquiredFood) {
		this.acquiredFood = acquiredFood;
	}
	
	public float getAcquiredFood() {
		return acquiredFood;
	}

	/**
	 * Добавить информацию о сколько снято еды в точке.
	 * @param foodAmount
	 */
	public float acquireFood(float foodAmount) {
		// Returns the running total after adding.
		return acquiredFood += foodAmount;
	}

}
