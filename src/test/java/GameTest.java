/*
 * JUnit tests that boot the MIDlet once in MicroEmulator's headless mode and drive the shared
 * Navigator directly. Keys go through its press and release handlers, and frames are read by
 * painting into an off-screen image and copying out the pixels. Screens, settings and music state
 * carry over between tests, whatever order JUnit runs them in.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the real MIDlet started in MicroEmulator's headless mode; each test ends on the main menu
 * with its first row focused.
 */
public class GameTest
{
	@BeforeClass
	public static void startGame()
	{
		// These options select in-memory record stores and the system class loader, so the
		// Navigator.instance read here is the one the MIDlet set.
		org.microemu.app.Headless.main(new String[]{"--rms","memory","--appclassloader","system","GameMIDlet"});
	}

	private static void press(int key)
	{
		// The protected handlers are reachable because the test shares the default package.
		Navigator.instance.keyPressed(key);
		Navigator.instance.keyReleased(key);
	}

	private static int key(int action)
	{
		// Uses the device's key code for a game action, which exercises the getGameAction branch
		// rather than Layout's number keys.
		return Navigator.instance.getKeyCode(action);
	}

	private static int[] frame()
	{
		Image img=Image.createImage(Layout.width,Layout.height);
		Navigator.instance.paint(img.getGraphics());
		int rgb[]=new int[Layout.width*Layout.height];
		img.getRGB(rgb,0,Layout.width,0,0,Layout.width,Layout.height);
		return rgb;
	}

	/**
	 * The key stays down across 30 painted frames before release, and the frame painted after
	 * release is returned.
	 */
	private static int[] hold(int action)
	{
		Navigator.instance.keyPressed(key(action));
		for(int i=0;i<30;++i) frame();
		Navigator.instance.keyReleased(key(action));
		return frame();
	}

	@Test
	public void menuOpensSettingsAndHelpAndSoftKeysReturn()
	{
		assertTrue(Navigator.instance.screen instanceof MainMenuScreen);
		press(key(Canvas.FIRE));
		assertSame(SettingsScreen.getInstance(),Navigator.instance.screen);
		press(-6);
		assertTrue(Navigator.instance.screen instanceof MainMenuScreen);
		press(key(Canvas.DOWN));
		press(Layout.keyFire);
		assertTrue(Navigator.instance.screen instanceof HelpScreen);
		press(-7);
		assertTrue(Navigator.instance.screen instanceof MainMenuScreen);
		press(key(Canvas.UP));
	}

	@Test
	public void helpScrollsToItsEndAndBack()
	{
		press(key(Canvas.DOWN));
		press(key(Canvas.FIRE));
		int top[]=frame();
		// A pixel index is row*width+column, for example 17*176+88 = 3080; masking drops the alpha
		// byte from getRGB.
		int upArrow=17*Layout.width+Layout.centerX;
		int downArrow=202*Layout.width+Layout.centerX;
		assertNotEquals(0xffffff,top[upArrow]&0xffffff);
		assertEquals(0xffffff,top[downArrow]&0xffffff);

		int end[]=hold(Canvas.DOWN);
		assertEquals(0xffffff,end[upArrow]&0xffffff);
		assertNotEquals(0xffffff,end[downArrow]&0xffffff);
		// At the end another down press must change nothing, and after one up tap two successive
		// frames must match.
		Navigator.instance.keyPressed(Layout.keyDown);
		assertArrayEquals(end,frame());
		Navigator.instance.keyReleased(Layout.keyDown);
		press(Layout.keyUp);
		int stopped[]=frame();
		assertArrayEquals(stopped,frame());

		// Holding up must restore the exact first frame.
		assertArrayEquals(top,hold(Canvas.UP));
		press(-7);
		press(key(Canvas.UP));
	}

	@Test
	public void savedSettingsComeBackInANewScreen()
	{
		new SettingsScreen();
		press(key(Canvas.FIRE));
		press(key(Canvas.DOWN));
		press(key(Canvas.DOWN));
		press(key(Canvas.FIRE));
		press(-6);
		// A fresh instance must read index 2 back, so the choice made through the singleton has to
		// outlive the screen that made it.
		assertEquals(2,new SettingsScreen().getSelected());
	}

	private static void assertMusic(boolean on)
	{
		Player p=Registry.controller.player;
		assertEquals(on,Options.isEnabled());
		assertEquals(on,p!=null&&p.getState()==Player.STARTED);
	}

	@Test
	public void musicRowAndStarTurnThePlayerOffAndOn()
	{
		boolean on=Options.isEnabled();
		new SettingsScreen();
		press(key(Canvas.FIRE));
		press(key(Canvas.UP));
		press(key(Canvas.FIRE));
		assertMusic(!on);
		press(key(Canvas.FIRE));
		assertMusic(on);
		press(-6);
		press(Canvas.KEY_STAR);
		assertMusic(!on);
		press(Canvas.KEY_STAR);
		assertMusic(on);
	}

	@Test
	public void shortRecordDropsTheStore() throws Exception
	{
		Util.deleteStore("设置");
		// The store is deleted first so that this two-byte record is the only one; loadSettings
		// must then remove the store.
		RecordStore rs=RecordStore.openRecordStore("设置",true);
		rs.addRecord(new byte[]{1,0},0,2);
		rs.closeRecordStore();
		SettingsScreen.getInstance().loadSettings();
		assertFalse(Util.storeExists("设置"));
	}
}
