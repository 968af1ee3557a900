/*
 * Full-screen canvas that holds the current screen: a background thread repaints about every 50
 * ms, and paint passes the whole screen rect to that screen's render. Key, pointer and visibility
 * callbacks call the screen's hooks. show resets a screen before making it current, and
 * handleCommand returns to the one shared main menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * 全屏画布：帧循环，按键分发，界面切换。
 */
public class Navigator extends Canvas implements Runnable
{
	public static Navigator instance;

	private BaseScreen menu=new MainMenuScreen();

	BaseScreen screen=menu;

	private volatile boolean running;

	public Navigator()
	{
		instance=this;
		setFullScreenMode(true);
	}

	public void start()
	{
		// A second startApp would otherwise start another loop thread.
		if(running) return;
		running=true;
		new Thread(this).start();
	}

	public void stop()
	{
		running=false;
	}

	public void run()
	{
		while(running)
		{
			repaint();
			// Blocks until the paint finishes, so repaints never pile up.
			serviceRepaints();
			try
			{
				Thread.sleep(50);
			}catch(InterruptedException e)
			{
			}
		}
	}

	public void show(BaseScreen s) throws Exception
	{
		// Reset comes first, so the next paint already sees the new screen's fresh state.
		s.resetState();
		screen=s;
	}

	/**
	 * 类型2（设置）与4（帮助）离开当前界面，回到主菜单。
	 */
	public void handleCommand(Command cmd) throws Exception
	{
		if(cmd.getType()==2||cmd.getType()==4)
		{
			screen.onDelete();
			show(menu);
		}
	}

	protected void paint(Graphics g)
	{
		try
		{
			screen.render(g,Layout.screenRect);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	protected void keyPressed(int key)
	{
		try
		{
			int action=getGameAction(key);
			// Star toggles music on every screen; -6 and -7 go to openMenu.
			if(key==KEY_STAR)
			{
				Options.toggle();
				Registry.controller.update();
			}else if(action==UP||key==Layout.keyUp)
			{
				screen.moveUp();
			}else if(action==DOWN||key==Layout.keyDown)
			{
				screen.moveDown();
			}else if(action==FIRE||key==Layout.keyFire)
			{
				screen.onTick();
			}else if(key==-6||key==-7)
			{
				screen.openMenu();
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	protected void keyReleased(int key)
	{
		screen.stopScrolling();
	}

	protected void showNotify()
	{
		try
		{
			screen.onResume();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	protected void hideNotify()
	{
		screen.clearMomentum();
	}

	protected void pointerReleased(int x,int y)
	{
		screen.resetPointer();
	}
}
