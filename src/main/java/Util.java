/*
 * Helpers that map the program's anchor codes to Graphics anchors, turn Rect edges into clips, and
 * check or delete record stores by name.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * 绘图与记录存储的工具方法。
 */
public class Util
{
	/**
	 * 锚点：0 左，1 水平居中，2 右，8 底部（否则顶部），可组合。
	 */
	public static int anchor(int anchor)
	{
		// Centre takes precedence over right: code 3 gives HCENTER|TOP.
		int h=(anchor&1)!=0?Graphics.HCENTER:(anchor&2)!=0?Graphics.RIGHT:Graphics.LEFT;
		return h|((anchor&8)!=0?Graphics.BOTTOM:Graphics.TOP);
	}

	public static void drawString(String text,Graphics g,int x,int y,int anchor,int color)
	{
		g.setColor(color);
		g.drawString(text,x,y,anchor(anchor));
	}

	public static void setClip(Graphics g,Rect r)
	{
		g.setClip(r.left,r.top,r.right-r.left,r.height());
	}

	public static void resetClip(Graphics g)
	{
		setClip(g,Layout.screenRect);
	}

	public static boolean storeExists(String name)
	{
		String names[]=RecordStore.listRecordStores();
		// listRecordStores returns null when no store exists, so the loop then ends at once.
		for(int i=0;names!=null&&i<names.length;++i)
		{
			if(names[i].equals(name)) return true;
		}
		return false;
	}

	public static void deleteStore(String name)
	{
		try
		{
			// A missing store is only printed, so deleting a store before creating it is harmless.
			RecordStore.deleteRecordStore(name);
		}catch(RecordStoreException e)
		{
			e.printStackTrace();
		}
	}
}
