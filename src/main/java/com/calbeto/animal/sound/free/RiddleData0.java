/*
 * Category 0's riddles: three image and answer pairs, indexed by LEVEL.
 */
package com.calbeto.animal.sound.free;

public class RiddleData0 {
	public static Riddle[] riddles = { new Riddle(R.drawable.cat, "cat"),
			new Riddle(R.drawable.dog, "dog"),
			new Riddle(R.drawable.cow, "cow") };
}
