/*
 * Category 1's riddles: two image and answer pairs, indexed by LEVEL.
 */
package com.calbeto.animal.sound.free;

public class RiddleData1 {
	public static Riddle[] riddles = { new Riddle(R.drawable.horse, "horse"),
			new Riddle(R.drawable.pig, "pig") };
}
