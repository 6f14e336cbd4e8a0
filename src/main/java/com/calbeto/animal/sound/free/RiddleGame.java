/*
 * Shows one riddle's image, chosen by the POSITION and LEVEL extras, and checks the typed answer.
 * A correct answer marks the riddle solved in the guanka preferences, adds coins to SCORE and
 * reopens LevelGridActivity with the same extras. A wrong answer shows a toast, and the screen
 * stays open.
 */
package com.calbeto.animal.sound.free;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

public class RiddleGame extends Activity {
	private static final Riddle[][] categories = { RiddleData0.riddles,
			RiddleData1.riddles, RiddleData2.riddles, RiddleData3.riddles,
			RiddleData4.riddles, RiddleData5.riddles, RiddleData6.riddles,
			RiddleData7.riddles };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.riddle_layout);
		int position = getIntent().getExtras().getInt("POSITION");
		int level = getIntent().getExtras().getInt("LEVEL");
		// The key is unique to each riddle; for example, POSITION 6 and LEVEL 1 give FLAG6_1.
		final String flag = "FLAG" + position + "_" + level;
		final Riddle riddle = categories[position][level];
		final SharedPreferences sp = getSharedPreferences("guanka", Activity.MODE_PRIVATE);
		final EditText edit_answer = findViewById(R.id.answer);
		((ImageView) findViewById(R.id.riddle_image)).setImageResource(riddle.img);
		findViewById(R.id.check).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Outer spaces and case are ignored, so " COW " matches cow, while a blank entry
				// trims to empty and matches no answer.
				if (!edit_answer.getText().toString().trim().equalsIgnoreCase(riddle.answer)) {
					Toast.makeText(RiddleGame.this, "Wrong answer", Toast.LENGTH_SHORT).show();
					return;
				}
				// Coins only the first time that a riddle is solved.
				int coins = sp.getInt(flag, 0) == 1 ? 0 : 10;
				// The flag and the new score go in one synchronous commit, so both are stored
				// before the grid is reopened.
				sp.edit().putInt(flag, 1).putInt("SCORE", sp.getInt("SCORE", 0) + coins).commit();
				onBackPressed();
			}
		});
	}

	// Back to the grid, which reads POSITION and SoundFlag.
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, LevelGridActivity.class).putExtras(getIntent()));
		finish();
	}
}
