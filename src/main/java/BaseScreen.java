/*
 * Base for every screen: render clips to the given area, fills it with the screen's colour and
 * draws the menu label if there is one. The empty methods are hooks that Navigator calls on keys,
 * visibility and pointer release.
 */
import javax.microedition.lcdui.Graphics;

/**
 * 界面的基类：背景色，右下角的菜单标签，以及按键的空默认处理。
 */
public class BaseScreen
{
	public boolean visible=true;

	private Menu menu;

	private int color;

	public BaseScreen(Menu menu,int color)
	{
		this.menu=menu;
		this.color=color;
	}

	public void render(Graphics g,Rect scissor) throws Exception
	{
		Util.setClip(g,scissor);
		g.setColor(color);
		g.fillRect(scissor.left,scissor.top,scissor.right-scissor.left,scissor.height());
		if(menu!=null)
		{
			// Code 2|8 anchors the label by its right and bottom edges.
			menu.label.draw(g,Layout.width-1,Layout.height+1,2|8,scissor);
		}
	}

	public void resetState() throws Exception
	{
	}

	public void moveUp()
	{
	}

	public void moveDown()
	{
	}

	public void openMenu() throws Exception
	{
	}

	public void onTick() throws Exception
	{
	}

	public void onResume() throws Exception
	{
	}

	public void onDelete()
	{
	}

	public void stopScrolling()
	{
	}

	public void clearMomentum()
	{
	}

	public void resetPointer()
	{
	}
}
