/*
 * Shows a list of eight levels. A tap opens LevelGridActivity for that level and closes this list.
 * The zero-based row index travels as POSITION, and the SoundFlag received (or 1) is passed on
 * unchanged.
 */
package com.calbeto.animal.sound.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class LevelListActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(android.R.layout.list_content);
		// Started by the launcher with no extras, sound is on.
		final int isSound = getIntent().getIntExtra("SoundFlag", 1);
		// There is one row for each of the eight categories that RiddleGame indexes by POSITION;
		// labels are one-based, so row 3 reads Level 4.
		String[] levels = new String[8];
		for (int i = 0; i < levels.length; i++) {
			levels[i] = "Level " + (i + 1);
		}
		ListView listView = findViewById(android.R.id.list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, levels));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent,
					View view, int index, long id) {
				startActivity(new Intent(LevelListActivity.this, LevelGridActivity.class)
						.putExtra("POSITION", index).putExtra("SoundFlag", isSound));
				finish();
			}
		});
	}
}
