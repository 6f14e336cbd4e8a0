package com.calbeto.animal.sound.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class LevelListActivity extends Activity {
	private int isSound;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levellist_layout);
		// Started by the launcher with no extras, sound is on.
		isSound = getIntent().getIntExtra("SoundFlag", 1);
		List<String> levels = new ArrayList<String>();
		for (int i = 1; i <= 8; i++) {
			levels.add("Level " + i);
		}
		ListView localListView = (ListView) findViewById(R.id.list_level);
		localListView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, levels));
		localListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> paramAdapterView,
					View paramView, int paramInt, long paramLong) {
				Intent intent = new Intent(LevelListActivity.this,
						LevelGridActivity.class);
				intent.putExtra("POSITION", paramInt);
				intent.putExtra("SoundFlag", isSound);
				startActivity(intent);
				finish();
			}
		});
	}
}
