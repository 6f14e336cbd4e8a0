/*
 * Shows a grid of riddle images for one category, picked by the POSITION extra (0 to 7), puts a
 * check mark on solved riddles, and opens RiddleGame for the tapped cell. onCreate reads the
 * SoundFlag and POSITION extras, takes that category's riddle count and loads the saved score from
 * the "guanka" preferences. For each riddle index it calls loadRiddle, which sets the shared
 * riddle field and its stored solved flag. The back button saves the score and returns to
 * LevelListActivity, and both ways out finish this activity. Sounds go through one MediaPlayer
 * field, which is released before each new sound and in onDestroy.
 */
package com.calbeto.animal.sound.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelGridActivity extends Activity {
	/**
	 * Coin count read from "SCORE", raised to 0 if negative, and written back only by the back
	 * button.
	 */
	private int score;
	/**
	 * Riddle count per category, filled in index order from RiddleData0 to RiddleData7.
	 */
	private int[] sumLevel;
	private int sumlvl;
	private int lv;
	private SharedPreferences sp;
	private List<Map<String, Object>> list;
	/**
	 * Category index: it selects the data class and the digit in the "FLAGn_i" preference keys.
	 */
	private int position;
	private int curlvl;
	Button btn_back;
	Button btn_first;
	Button btn_ask;
	Button btn_gethint;
	Button btn_skip;
	Button btn_bomb;
	TextView txt_riddle;
	TextView txt_ribon;
	boolean isLast = false;
	String TextFile;
	String Ribbon;
	StringBuilder sb;
	public Button randBtn[];
	SoundPool sounds;
	Context mContext;
	Riddle mRiddle;

	/**
	 * Never assigned, so it stays 0 and the back button plays sound case 0, the click.
	 */
	private int clickSound;
	EarnCoin coin;
	/**
	 * Sound is on only when this is 1; any other value makes playSound just release the old
	 * player.
	 */
	private int isSound;
	Riddle riddle;
	/**
	 * Sizes sumLevel, so it must equal the number of RiddleData classes read in onCreate.
	 */
	private int levelcount = 8;
	public MediaPlayer mp;
	 InterstitialAd interstitial;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gridlist_layout);
		AdView mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);

		Intent intent = getIntent();
		isSound = intent.getExtras().getInt("SoundFlag");
		// getInt returns 0 for an absent key, so a missing POSITION opens category 0.
		position = intent.getExtras().getInt("POSITION");
		sp = getSharedPreferences("guanka", Activity.MODE_PRIVATE);
		sumLevel = new int[levelcount];
		sumLevel[0] = RiddleData0.riddles.length;
		sumLevel[1] = RiddleData1.riddles.length;
		sumLevel[2] = RiddleData2.riddles.length;
		sumLevel[3] = RiddleData3.riddles.length;
		sumLevel[4] = RiddleData4.riddles.length;
		sumLevel[5] = RiddleData5.riddles.length;
		sumLevel[6] = RiddleData6.riddles.length;
		sumLevel[7] = RiddleData7.riddles.length;
		// position must be 0 to 7; any other value throws here, before loadRiddle could run with no
		// matching branch.
		sumlvl = sumLevel[position];
		score = sp.getInt("SCORE", 0);
		// A stored value of -5, for example, is shown as 0 and saved as 0 when back is pressed.
		if (score < 0) {
			score = 0;
		}
		Typeface customFont = Typeface.createFromAsset(getAssets(),
				"Fonts/gridview.ttf");
		TextView coins_txt = findViewById(R.id.textView1);
		coins_txt.setText("" + score);
		coins_txt.setTypeface(customFont);
		btn_back = findViewById(R.id.button1);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				playSound(clickSound);
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("SCORE", score);
				// commit writes synchronously, so the score is stored before LevelListActivity
				// starts.
				editor.commit();
				
				Intent intent = new Intent(LevelGridActivity.this,
						LevelListActivity.class);
				intent.putExtra("SoundFlag", isSound);
				
				startActivity(intent);
				finish();

			}

		});

		GridView gridView = findViewById(R.id.list_grid);
		list = new ArrayList<Map<String, Object>>();
		// List order matches riddle order, so grid index i is riddle i.
		for (int i = 0; i < sumlvl; i++) {
			loadRiddle(i);
			Map<String, Object> listitem = new HashMap<String, Object>();
			listitem.put("image", riddle.img);

			// Only flag 1 adds the "complete" key, which is bound to the check-mark view.
			if (riddle.mFlag == 1) {
				listitem.put("complete", R.drawable.accept);
			}

			list.add(listitem);
		}

		// The from and to arrays pair up by position: "image" to R.id.image, "complete" to
		// R.id.accept.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, list,
				R.layout.game_gridview_item, new String[] { "image","complete" }, new int[] {
						R.id.image,R.id.accept });

		gridView.setAdapter(simpleAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent,
					View view, int index, long id) {
				Intent intent = new Intent(LevelGridActivity.this,
						RiddleGame.class);
				intent.putExtra("POSITION", LevelGridActivity.this.position);
				intent.putExtra("SoundFlag", LevelGridActivity.this.isSound);
				intent.putExtra("LEVEL", index);
				startActivity(intent);
				finish();
				// Called after startActivity and finish so the switch slides left.
				overridePendingTransition(R.anim.out_to_left, R.anim.in_from_right);
			}
		});

	}

	/**
	 * Sets riddle to entry i of the category's data array and overwrites its mFlag from key "FLAG"
	 * + position + "_" + i. For example, position 2 and i 4 read "FLAG2_4", and a missing key
	 * gives 0. The flag is written onto the array element itself.
	 */
	private void loadRiddle(int i) {
		if (position == 0) {
			riddle = RiddleData0.riddles[i];
			riddle.mFlag = sp.getInt("FLAG0_" + i, 0);
		}
		if (position == 1) {
			riddle = RiddleData1.riddles[i];
			riddle.mFlag = sp.getInt("FLAG1_" + i, 0);
		}
		if (position == 2) {
			riddle = RiddleData2.riddles[i];
			riddle.mFlag = sp.getInt("FLAG2_" + i, 0);
		}
		if (position == 3) {
			riddle = RiddleData3.riddles[i];
			riddle.mFlag = sp.getInt("FLAG3_" + i, 0);
		}
		if (position == 4) {
			riddle = RiddleData4.riddles[i];
			riddle.mFlag = sp.getInt("FLAG4_" + i, 0);
		}
		if (position == 5) {
			riddle = RiddleData5.riddles[i];
			riddle.mFlag = sp.getInt("FLAG5_" + i, 0);
		}
		if (position == 6) {
			riddle = RiddleData6.riddles[i];
			riddle.mFlag = sp.getInt("FLAG6_" + i, 0);
		}
		if (position == 7) {
			riddle = RiddleData7.riddles[i];
			riddle.mFlag = sp.getInt("FLAG7_" + i, 0);

		}

	}

	public void playSound(int sound) {

		// Releasing first keeps at most one player alive, so a new sound cuts off the old one.
		if (mp != null) {
			mp.release();
			mp = null;
		}

		try {
			if (mp != null && mp.isPlaying()) {
				mp.stop();
				mp.prepare();
			}

			// Codes 0 to 3 map to click, type, win and failure; any other code plays nothing.
			if (isSound == 1) {
				switch (sound) {
				case 0:
					mp = MediaPlayer.create(this, R.raw.click);
					mp.start();
					break;

				case 1:
					mp = MediaPlayer.create(this, R.raw.type);
					mp.start();
					break;

				case 2:
					mp = MediaPlayer.create(this, R.raw.win);
					mp.start();
					break;
				case 3:
					mp = MediaPlayer.create(this, R.raw.failure);
					mp.start();
					break;
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public final boolean isPlaying() {
		return mp != null && mp.isPlaying();
	}

	public final void release() {
		// Leaves a playing player alone, and mp is not set to null after release.
		if (mp == null || mp.isPlaying()) {
			return;
		}
		mp.release();
	}

	// Back key is swallowed; every other key is reported as handled.
	public boolean dispatchKeyEvent(KeyEvent ev) {
		// super.dispatchKeyEvent is never called, so no key reaches the normal handlers, including
		// onBackPressed below.
		switch (ev.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			return false;
		default:
			return true;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the last player created by playSound when the activity goes away.
		if (mp != null) {
			mp.release();
		}
	}
}
