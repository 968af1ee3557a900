/*
 * Draws a scrolling help page listing the control keys, a shortcut and the bonus items, and steps
 * the scroll offset once per frame. moveUp and moveDown only set a signed speed of scrollStep
 * pixels, and stopScrolling or clearMomentum zero it. Each render draws the text shifted up by
 * scrollPos, then in its finally block adds the speed and clamps the result to
 * minScroll..maxScroll. render recomputes maxScroll from the height it actually drew. openMenu
 * sends a type-4 Command through Navigator.instance.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * 帮助界面。
 */
public class HelpScreen extends BaseScreen
{
	public static final int KEY_HEIGHT=170;
	public static final int HELP_HEIGHT=Layout.height-KEY_HEIGHT;

	/**
	 * Text area inside the screen: inset 8 pixels left and right, 30 from the top and 25 from the
	 * bottom.
	 */
	private final Rect textBounds=new Rect(Layout.screenRect.left+8,Layout.screenRect.top+30,Layout.screenRect.right-8,Layout.screenRect.bottom-25);

	/**
	 * Reused each frame to hold the intersection of the caller's scissor and textBounds, so no
	 * Rect is allocated per render.
	 */
	private final Rect screenArea=new Rect();

	private static HelpScreen instance=null;

	/**
	 * Offset in pixels of the text from its unscrolled position; kept within minScroll..maxScroll
	 * by render.
	 */
	private int scrollPos;

	private int scrollSpeed;

	private static int minScroll=0;

	/**
	 * Static, so it is shared by all instances and rewritten by every render.
	 */
	private static int maxScroll=100;

	private static int scrollStep=14;

	private int pointerIndex;

	public HelpScreen()
	{
		super(new Menu(new TextItem(Strings.menuLabel)),0);

		scrollPos=0;
		scrollSpeed=0;
		pointerIndex=0;
	}

	public void resetState() throws Exception
	{
		pointerIndex=0;
		scrollPos=minScroll;
		scrollSpeed=0;
	}

	/**
	 * 开始向上滚动。
	 */
	public void moveUp()
	{
		scrollSpeed=-scrollStep;
	}

	/**
	 * 开始向下滚动。
	 */
	public void moveDown()
	{
		scrollSpeed=scrollStep;
	}

	public void openMenu() throws Exception
	{
		Command cmd=new Command();
		cmd.setType(4);

		Navigator.instance.handleCommand(cmd);
	}

	/**
	 * 重置指针位置。
	 */
	public void resetPointer()
	{
		pointerIndex=0;
	}

	/**
	 * 停止滚动。
	 */
	public void stopScrolling()
	{
		scrollSpeed=0;
	}

	public void clearMomentum()
	{
		scrollSpeed=0;
	}

	public void render(Graphics g,Rect scissor) throws Exception
	{
		super.render(g,scissor);
		if(!visible) return;

		Util.resetClip(g);
		g.setFont(Layout.titleFont);
		Util.drawString("帮助",g,Layout.centerX,1,1,0xd0d0a0);

		g.setColor(0);
		g.fillRoundRect(2,20,Layout.width-4,Layout.height-40,4,4);

		try
		{
			// The result goes into screenArea, which gives both the clip and the bottom limit for
			// the line checks below.
			Rect.intersect(scissor,textBounds,screenArea);

			int left=screenArea.left;
			// The first line sits 5 pixels below the visible top, raised by scrollPos; a larger
			// scrollPos moves the text up.
			int start=-scrollPos+screenArea.top+5;

			int top=start;
			// Top arrow marks that content lies above, shown once any scrolling has happened.
			if(scrollPos>0)
			{
				g.setColor(0xffffff);
				g.fillRoundRect(Layout.centerX-4,16,8,4,4,4);
				g.fillRoundRect(Layout.centerX-4-3,16+3,8,4,4,4);
				g.fillRoundRect(Layout.centerX-4+3,16+3,8,4,4,4);
			}
			// Bottom arrow marks that more content lies below.
			if(scrollPos<maxScroll-1)
			{
				g.setColor(0xffffff);
				g.fillRoundRect(Layout.centerX-4,(Layout.height-15)-4,8,4,4,4);
				g.fillRoundRect(Layout.centerX-4-3,(Layout.height-15)-4-3,8,4,4,4);
				g.fillRoundRect(Layout.centerX-4+3,(Layout.height-15)-4-3,8,4,4,4);
			}

			Util.setClip(g,screenArea);

			g.setFont(Layout.normalFont);
			Util.drawString("控制",g,Layout.centerX,top,1,0xd0d0a0);

			top+=g.getFont().getHeight()+3;

			// 每画一行后检查是否已超出可见区域底部。
			if(top<=screenArea.bottom)
			{
				g.setFont(Layout.smallFont);
				Canvas c=Navigator.instance;

				Util.drawString("左: 导航左键, "+c.getKeyName(Layout.keyLeft),g,left,top,0,0xd0d0a0);
				top+=g.getFont().getHeight()+2;

				if(top<=screenArea.bottom)
				{
					Util.drawString("右: 导航右键, "+c.getKeyName(Layout.keyRight),g,left,top,0,0xd0d0a0);
					top+=g.getFont().getHeight()+2;

					if(top<=screenArea.bottom)
					{
						Util.drawString("上: 导航上键, "+c.getKeyName(Layout.keyUp),g,left,top,0,0xd0d0a0);
						top+=g.getFont().getHeight()+2;

						if(top<=screenArea.bottom)
						{
							Util.drawString("下: 导航下键, "+c.getKeyName(Layout.keyDown),g,left,top,0,0xd0d0a0);
							top+=g.getFont().getHeight()+2;

							if(top<=screenArea.bottom)
							{
								Util.drawString("射击: 导航中键, "+c.getKeyName(Layout.keyFire),g,left,top,0,0xd0d0a0);
								top+=g.getFont().getHeight()+10;

								if(top<=screenArea.bottom)
								{
									g.setFont(Layout.normalFont);

									Util.drawString("快捷键",g,Layout.centerX,top,1,0xd0d0a0);
									top+=g.getFont().getHeight()+3;

									if(top<=screenArea.bottom)
									{
										g.setFont(Layout.smallFont);
										Util.drawString("音乐 开/关: *",g,left,top,0,0xd0d0a0);
										top+=g.getFont().getHeight()+10;

										if(top<=screenArea.bottom)
										{
											g.setFont(Layout.normalFont);
											Util.drawString("奖金",g,Layout.centerX,top,1,0xd0d0a0);
											top+=g.getFont().getHeight()+3;

											if(top<=screenArea.bottom)
											{
												g.setFont(Layout.smallFont);

												// bonusItems is read in pairs and only the even
												// entries build an Item, so 6 entries give 3 rows,
												// each labelled by bonusTexts[i].
												for(int i=0;i<Strings.bonusItems.length/2;++i)
												{
													Item m=Item.create(Strings.bonusItems[i*2]);

													m.draw(g,left,top,0,screenArea);

													// Sets the clip back to screenArea before the label,
													// which sits 5 pixels right of the item's width and
													// 2 pixels lower.
													Util.setClip(g,screenArea);

													Util.drawString(Strings.bonusTexts[i],g,left+m.getWidth()+5,top+2,0,0xd0d0a0);

													top+=g.getFont().getHeight()+2;
													if(top>screenArea.bottom) break;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}

			// Only lines drawn before the cutoff are measured, so a larger scrollPos lets more
			// lines draw and can raise maxScroll on later frames. Example: 300 pixels drawn in a
			// 250-pixel area gives 300-250+20 = 70.
			maxScroll=Math.max(0,top-start-screenArea.height()+20);
		}catch(Exception e)
		{
			// Adds a method prefix to the message; the finally block still advances the scroll.
			throw new Exception(">Help.render "+e.toString());
		}finally
		{
			// Applies one frame of momentum. Example: scrollPos 60, speed 14, maxScroll 70 gives
			// min(70, 74) = 70.
			scrollPos=Math.max(minScroll,Math.min(maxScroll,scrollPos+scrollSpeed));
		}

		Util.resetClip(g);
		g.setFont(Layout.normalFont);
		Util.drawString("返回",g,1,Layout.height+1,8,0xd0d0a0);
	}
}
