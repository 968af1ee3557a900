/*
 * Fixed 176 by 220 screen geometry, the system fonts used for text, and the number keys Navigator
 * accepts besides the game actions.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

/**
 * 屏幕尺寸、字体与按键。
 */
public class Layout
{
	public static final int width=176;
	public static final int height=220;
	public static final int centerX=width/2;

	/**
	 * Rect takes edges, not width and height, so this covers the whole screen; paint and resetClip
	 * use it.
	 */
	public static final Rect screenRect=new Rect(0,0,width,height);

	public static final Font titleFont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE);
	public static final Font normalFont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
	public static final Font smallFont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);

	// 导航键之外的数字键。
	public static final int keyLeft=Canvas.KEY_NUM4;
	public static final int keyRight=Canvas.KEY_NUM6;
	public static final int keyUp=Canvas.KEY_NUM2;
	public static final int keyDown=Canvas.KEY_NUM8;
	public static final int keyFire=Canvas.KEY_NUM5;
}
