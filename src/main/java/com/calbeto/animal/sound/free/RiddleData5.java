/*
 * Category 5's riddles: two image and answer pairs, indexed by LEVEL.
 */
package com.calbeto.animal.sound.free;

public class RiddleData5 {
	public static Riddle[] riddles = { new Riddle(R.drawable.bee, "bee"),
			new Riddle(R.drawable.wolf, "wolf") };
}
