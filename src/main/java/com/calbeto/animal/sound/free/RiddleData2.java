/*
 * Category 2's riddles: two image and answer pairs, indexed by LEVEL.
 */
package com.calbeto.animal.sound.free;

public class RiddleData2 {
	public static Riddle[] riddles = { new Riddle(R.drawable.sheep, "sheep"),
			new Riddle(R.drawable.duck, "duck") };
}
