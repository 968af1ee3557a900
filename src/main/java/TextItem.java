/*
 * Text item measured and drawn with Layout.normalFont in pale yellow after clipping, so it needs
 * no image and replaces every Item method that uses one.
 */
import javax.microedition.lcdui.Graphics;

/**
 * 文字项目。
 */
public class TextItem extends Item
{
	private String text;

	public TextItem(String text)
	{
		this.text=text;
	}

	public int getWidth()
	{
		return Layout.normalFont.stringWidth(text);
	}

	public int getHeight()
	{
		return Layout.normalFont.getHeight();
	}

	public void draw(Graphics g,int x,int y,int anchor,Rect clip)
	{
		Util.setClip(g,clip);
		g.setFont(Layout.normalFont);
		Util.drawString(text,g,x,y,anchor,0xd0d0a0);
	}
}
