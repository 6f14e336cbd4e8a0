/*
 * Category 6's riddles: two image and answer pairs, indexed by LEVEL.
 */
package com.calbeto.animal.sound.free;

public class RiddleData6 {
	public static Riddle[] riddles = { new Riddle(R.drawable.goat, "goat"),
			new Riddle(R.drawable.bear, "bear") };
}
