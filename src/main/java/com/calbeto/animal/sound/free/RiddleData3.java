/*
 * Category 3's riddles: two image and answer pairs, indexed by LEVEL.
 */
package com.calbeto.animal.sound.free;

public class RiddleData3 {
	public static Riddle[] riddles = { new Riddle(R.drawable.lion, "lion"),
			new Riddle(R.drawable.tiger, "tiger") };
}
