/*
 * Robolectric tests that drive the real activities through their intents: the launcher list,
 * LevelGridActivity and RiddleGame. The helpers start an activity, take the intent it launched,
 * check that the source is finishing, and start the target from that intent. Each test therefore
 * walks the same chain a user would. The guanka preferences are read directly to check saved flags
 * and SCORE.
 */
package com.calbeto.animal.sound.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences sp = context.getSharedPreferences("guanka", 0);

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup runs the activity through create, start and resume and makes it visible, so its
		// views and listeners exist before a test touches them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static LevelGridActivity grid(int position, int sound) {
		return start(LevelGridActivity.class,
				new Intent().putExtra("POSITION", position).putExtra("SoundFlag", sound));
	}

	/**
	 * Takes the intent the source started and checks its target class and that the source has
	 * finished. It then starts that target with that exact intent, so extras carry over as in the
	 * app.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		assertTrue(from.isFinishing());
		return start(type, intent);
	}

	private static <T extends Activity> T tap(Activity from, int list, int i, Class<T> type) {
		AdapterView<?> view = from.findViewById(list);
		// Acts as a tap on row i, calling the list's item-click listener with position i.
		view.performItemClick(view.getChildAt(i), i, i);
		return next(from, type);
	}

	private static int extra(Activity activity, String name) {
		// Returns -1 when the extra is missing, so an absent extra is not mistaken for 0.
		return activity.getIntent().getIntExtra(name, -1);
	}

	private static ImageView cell(Activity grid, int i, int id) {
		return ((AdapterView<?>) grid.findViewById(R.id.list_grid)).getChildAt(i).findViewById(id);
	}

	private static String coins(Activity grid) {
		return ((TextView) grid.findViewById(R.id.textView1)).getText().toString();
	}

	/**
	 * Types the text and presses check, then returns the same activity so the caller can follow
	 * with next.
	 */
	private static Activity answer(Activity game, String text) {
		((TextView) game.findViewById(R.id.answer)).setText(text);
		game.findViewById(R.id.check).performClick();
		return game;
	}

	@Test
	public void launcherListOpensGridsWhoseBackButtonClicksSavesScoreAndReturns() {
		// Robolectric's MediaPlayer plays only media that it is told about.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		// Seeds SCORE at -5; the assertions below expect the grid to show 0 and to store 0 after
		// its button press.
		sp.edit().putInt("SCORE", -5).commit();
		// The manifest's launcher entry must be the level list, which then starts with no extras.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(LevelListActivity.class.getName(), launch.getComponent().getClassName());
		Activity list = start(LevelListActivity.class, launch);
		assertEquals(8, ((AdapterView<?>) list.findViewById(android.R.id.list)).getCount());
		// Row 3, labelled Level 4, must arrive as POSITION 3.
		LevelGridActivity grid = tap(list, android.R.id.list, 3, LevelGridActivity.class);
		assertEquals(3, extra(grid, "POSITION"));
		assertEquals("0", coins(grid));
		// The press must load the click sound into the grid's mp, and onDestroy must release it,
		// leaving the player in END.
		grid.findViewById(R.id.button1).performClick();
		assertEquals(R.raw.click, shadowOf(grid.mp).getSourceResId());
		grid.onDestroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(grid.mp).getState());
		assertEquals(0, sp.getInt("SCORE", -1));
		// The button leads back to the list, carrying the launch default SoundFlag of 1.
		assertEquals(1, extra(next(grid, LevelListActivity.class), "SoundFlag"));
		// A list started with SoundFlag 0 must pass 0 on, not the default 1.
		list = start(LevelListActivity.class, new Intent().putExtra("SoundFlag", 0));
		assertEquals(0, extra(tap(list, android.R.id.list, 5, LevelGridActivity.class), "SoundFlag"));
	}

	@Test
	public void gridShowsEachRiddleAndTicksSolvedOneAddingCoinsOnce() {
		// Category 0 with sound on; row 2 is the cow riddle.
		LevelGridActivity grid = grid(0, 1);
		// Solving it twice, first padded and uppercase and then exact, must show 10 coins both
		// times, because only the first solve pays.
		for (String right : new String[] { " COW ", "cow" }) {
			Activity game = answer(tap(grid, R.id.list_grid, 2, RiddleGame.class), right);
			grid = next(game, LevelGridActivity.class);
			assertEquals(1, extra(grid, "SoundFlag"));
			assertEquals("10", coins(grid));
			// Each of the three cells shows its riddle's image, and only cell 2 carries the solved
			// tick.
			for (int i = 0; i < 3; i++) {
				assertEquals(RiddleData0.riddles[i].img,
						shadowOf(cell(grid, i, R.id.image).getDrawable()).getCreatedFromResId());
				assertEquals(i == 2, cell(grid, i, R.id.accept).getDrawable() != null);
			}
		}
	}

	@Test
	public void wrongOrEmptyAnswerSavesNothingAndBackKeyOpensGrid() {
		// Category 6, row 1 is the bear riddle, so goat is wrong.
		RiddleGame game = tap(grid(6, 0), R.id.list_grid, 1, RiddleGame.class);
		answer(game, "goat");
		answer(game, " ");
		// Both answers were rejected with a toast, and the game stays open.
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(!game.isFinishing());
		// A full back key press, down then up, must reopen the grid with the same POSITION.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(6, extra(next(game, LevelGridActivity.class), "POSITION"));
		// Nothing was written: there is no FLAG key and no SCORE.
		assertTrue(sp.getAll().isEmpty());
	}
}
