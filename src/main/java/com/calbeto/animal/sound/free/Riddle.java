/*
 * Holds one riddle: a drawable resource id, its expected answer and a completion flag.
 */
package com.calbeto.animal.sound.free;

public class Riddle {
	public int img;
	public String answer;
	// 1 once completed
	public int mFlag;

	public Riddle(int img, String answer) {
		this.img = img;
		this.answer = answer;
	}
}
