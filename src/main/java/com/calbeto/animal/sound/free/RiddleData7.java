/*
 * Category 7's riddles: two image and answer pairs, indexed by LEVEL.
 */
package com.calbeto.animal.sound.free;

public class RiddleData7 {
	public static Riddle[] riddles = { new Riddle(R.drawable.monkey, "monkey"),
			new Riddle(R.drawable.elephant, "elephant") };
}
