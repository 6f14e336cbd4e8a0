package com.calbeto.animal.sound.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.EditText;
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
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static <T extends Activity> T start(Class<T> type, int position, int sound) {
		return start(type, new Intent().putExtra("POSITION", position).putExtra("SoundFlag", sound));
	}

	// Checks that from started type and finished, and starts type as Android would.
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		assertTrue(from.isFinishing());
		return start(type, intent);
	}

	private static int extra(Activity activity, String name) {
		return activity.getIntent().getIntExtra(name, -1);
	}

	private static void tap(Activity activity, int list, int i) {
		AdapterView<?> view = activity.findViewById(list);
		view.performItemClick(view.getChildAt(i), i, i);
	}

	private static int image(Activity grid, int cell, int id) {
		ImageView image = ((AdapterView<?>) grid.findViewById(R.id.list_grid)).getChildAt(cell)
				.findViewById(id);
		return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	private static String coins(Activity grid) {
		return ((TextView) grid.findViewById(R.id.textView1)).getText().toString();
	}

	private static void answer(Activity game, String text) {
		((EditText) game.findViewById(R.id.answer)).setText(text);
		game.findViewById(R.id.check).performClick();
	}

	@Test
	public void launcherListsCategoriesAndOpensTheirGrids() throws Exception {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity list = start(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch);
		assertEquals(8, ((AdapterView<?>) list.findViewById(R.id.list_level)).getCount());
		tap(list, R.id.list_level, 3);
		LevelGridActivity grid = next(list, LevelGridActivity.class);
		assertEquals(3, extra(grid, "POSITION"));
		assertEquals(1, extra(grid, "SoundFlag"));
		list = start(LevelListActivity.class, 0, 0);
		tap(list, R.id.list_level, 5);
		assertEquals(0, extra(next(list, LevelGridActivity.class), "SoundFlag"));
	}

	@Test
	public void gridShowsEachRiddleTheTickOfCompletedOnesAndTheScore() {
		sp.edit().putInt("FLAG0_1", 1).putInt("FLAG1_0", 1).putInt("SCORE", -5).commit();
		LevelGridActivity grid = start(LevelGridActivity.class, 0, 0);
		assertEquals(3, ((AdapterView<?>) grid.findViewById(R.id.list_grid)).getChildCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(RiddleData0.riddles[i].img, image(grid, i, R.id.image));
			assertEquals(i == 1 ? R.drawable.accept : 0, image(grid, i, R.id.accept));
		}
		assertEquals("0", coins(grid));
	}

	@Test
	public void backButtonPlaysClickSavesScoreAndOpensList() {
		// The host's part: Robolectric's MediaPlayer plays only media that it is told about.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		sp.edit().putInt("SCORE", -5).commit();
		LevelGridActivity grid = start(LevelGridActivity.class, 1, 1);
		grid.findViewById(R.id.button1).performClick();
		assertEquals(R.raw.click, shadowOf(grid.mp).getSourceResId());
		assertEquals(0, sp.getInt("SCORE", -1));
		assertEquals(1, extra(next(grid, LevelListActivity.class), "SoundFlag"));
	}

	@Test
	public void solvingTappedCellTicksItAndAddsCoinsOnce() {
		LevelGridActivity grid = start(LevelGridActivity.class, 5, 1);
		for (String right : new String[] { " WOLF ", "wolf" }) {
			tap(grid, R.id.list_grid, 1);
			RiddleGame game = next(grid, RiddleGame.class);
			answer(game, right);
			grid = next(game, LevelGridActivity.class);
			assertEquals(1, extra(grid, "SoundFlag"));
			assertEquals(R.drawable.accept, image(grid, 1, R.id.accept));
			assertEquals("10", coins(grid));
		}
	}

	@Test
	public void wrongOrEmptyAnswerSavesNothingAndBackKeyOpensGrid() {
		LevelGridActivity grid = start(LevelGridActivity.class, 6, 0);
		tap(grid, R.id.list_grid, 1);
		RiddleGame game = next(grid, RiddleGame.class);
		answer(game, "goat");
		answer(game, " ");
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(!game.isFinishing());
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(6, extra(next(game, LevelGridActivity.class), "POSITION"));
		assertTrue(sp.getAll().isEmpty());
	}
}
