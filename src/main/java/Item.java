/*
 * Image-backed drawable: create loads an image resource by name, the size comes from that image,
 * and draw clips to the given Rect before placing the image with Util.anchor codes.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 可绘制的项目；create() 得到一个图标项目。
 */
public class Item
{
	private Image image;

	public static Item create(String name) throws IOException
	{
		Item m=new Item();
		m.image=Image.createImage(name);
		return m;
	}

	public int getWidth()
	{
		return image.getWidth();
	}

	public int getHeight()
	{
		return image.getHeight();
	}

	public void draw(Graphics g,int x,int y,int anchor,Rect clip)
	{
		Util.setClip(g,clip);
		g.drawImage(image,x,y,Util.anchor(anchor));
	}
}
