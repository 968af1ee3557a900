/*
 * Two-row main menu: up or down flips the focus, fire opens settings or help, and render
 * highlights the focused row.
 */
import javax.microedition.lcdui.Graphics;

/**
 * 主菜单：设置与帮助两项。
 */
public class MainMenuScreen extends BaseScreen
{
	private int focusIndex=0;

	private Item items[]={new TextItem("设置"),new TextItem("帮助")};

	private HelpScreen help=new HelpScreen();

	public MainMenuScreen()
	{
		super(null,0);
	}

	// 只有两项，上下移动都切换到另一项。
	public void moveUp()
	{
		focusIndex=1-focusIndex;
	}

	public void moveDown()
	{
		focusIndex=1-focusIndex;
	}

	public void onTick() throws Exception
	{
		Navigator.instance.show(focusIndex==0?SettingsScreen.getInstance():help);
	}

	public void render(Graphics g,Rect scissor) throws Exception
	{
		super.render(g,scissor);

		g.setColor(0x808050);
		// The box starts 3 px above the row and is 6 px taller than it, so focus 1 puts its top at
		// y 107.
		g.fillRoundRect(20,80+focusIndex*30-3,Layout.width-40,items[0].getHeight()+6,8,8);
		for(int i=0;i<2;++i)
		{
			items[i].draw(g,Layout.centerX,80+i*30,1,scissor);
		}
	}
}
