/*
 * Category 4's riddles: two image and answer pairs, indexed by LEVEL.
 */
package com.calbeto.animal.sound.free;

public class RiddleData4 {
	public static Riddle[] riddles = { new Riddle(R.drawable.frog, "frog"),
			new Riddle(R.drawable.owl, "owl") };
}
