/*
 * Entry point: the first startApp builds the canvas, the settings singleton and the music
 * controller. Every call then shows the canvas and starts its frame loop, which destroyApp ends.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * 程序入口。
 */
public class GameMIDlet extends MIDlet
{
	private Navigator navigator;

	protected void startApp()
	{
		if(navigator==null)
		{
			navigator=new Navigator();
			SettingsScreen.getInstance();
			Registry.controller=new MusicController();
			Registry.controller.update();
		}
		Display.getDisplay(this).setCurrent(navigator);
		navigator.start();
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
		navigator.stop();
	}
}
