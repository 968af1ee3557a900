/*
 * Settings screen with three mutually exclusive mode rows and a fourth row bound to the Options
 * toggle, saved in a record store. moveUp and moveDown wrap focusIndex over 0..3. applySelection,
 * run from both onTick and onResume, either makes the focused mode row the selected one or flips
 * Options, then calls Registry.controller.update(). loadSettings runs from the constructor and
 * resetState, and saveSettings from onDelete; both use a single record holding a boolean and an
 * int. render draws the rows and a focus frame that eases towards the focused row.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class SettingsScreen extends BaseScreen
{
  private static SettingsScreen instance=null;

	private static String storeName="设置";

	/**
	 * Index of the chosen mode row, 0..2; stays 1 when no saved settings load.
	 */
	private int selectedIndex=1;

	private int focusIndex=0;

	/**
	 * -1 marks that no frame has been drawn yet, so the next drawCursor snaps instead of easing;
	 * cursorHeight uses the same marker.
	 */
	private int cursorTop=-1;

	private int cursorHeight=-1;

	private Item leftItems[]={new TextItem(Strings.firstModeLabel),new TextItem(Strings.secondModeLabel),new TextItem(Strings.thirdModeLabel),new TextItem(Strings.toggleLabel)};

	private Item rightItems[]={new TextItem(Strings.toggleOnLabel),new TextItem(Strings.toggleOffLabel)};

	private Item valueItems[]={new TextItem(Strings.checkedMark),new TextItem(Strings.uncheckedMark)};

	public static SettingsScreen getInstance()
	{
		if(instance==null)
		{
			instance = new SettingsScreen();
		}
		return instance;
	} 

	/**
	 * Assigns instance directly, so the most recently constructed screen is the one getInstance
	 * returns.
	 */
	public SettingsScreen()
	{
		super(new Menu(new TextItem(Strings.menuLabel)),0);
		instance=this;
		loadSettings();
	}


	public int getSelected()
	{
		return selectedIndex;
	}

	/**
	 * 焦点上移，到顶后回到最后一项。
	 */
	public void moveUp()
	{
		if(focusIndex<=0)
		{
			focusIndex=3;
		}else
		{
			focusIndex--;
		}
	}

	/**
	 * 焦点下移，到底后回到第一项。
	 */
	public void moveDown()
	{
		if(focusIndex==3)
		{
			focusIndex=0;
		} else
		{
			focusIndex++;
		}
	}


	public void onTick() throws Exception
	{
		applySelection();
	}

	public void onResume() throws Exception
	{
		applySelection();
	}

	/**
	 * 应用菜单选择。
	 * 由onTick()及onResume()调用。
	 */
	public void applySelection()
	{
		// When focus is on the toggle row, each call flips Options again.
		if(focusIndex<3)
		{
			selectedIndex=focusIndex;
		} else if(focusIndex==3)
		{
			Options.toggle();
		}
		Registry.controller.update();
	}

	public void resetState()
	{
		// Resetting the markers makes the focus frame jump straight to its row on the next render.
		cursorTop=-1;
		cursorHeight=-1;
		loadSettings();
	}

	public void onDelete()
	{
		saveSettings();
	}


	public void loadSettings()
	{
		RecordStore rs=null;
		try
		{
			// Reads record 1 as a boolean for Options, then an int for selectedIndex, in the order
			// saveSettings writes them.
			if(Util.storeExists(storeName))
			{
				rs=RecordStore.openRecordStore(storeName,false);

				ByteArrayInputStream bais=new ByteArrayInputStream(rs.getRecord(1));
				DataInputStream dis=new DataInputStream(bais);

				Options.setEnabled(dis.readBoolean());
				selectedIndex=dis.readInt();

				rs.closeRecordStore();
			}
		}catch(Exception e)
		{
			try
			{
				if(rs!=null)
					rs.closeRecordStore();
			}catch(RecordStoreException ex)
			{
				ex.printStackTrace();
			}
			// Any failure while reading deletes the store, so later loads find nothing and keep
			// the current values.
			Util.deleteStore(storeName);
			e.printStackTrace();
		}
	}

	public void saveSettings()
	{
		RecordStore rs=null;
		try
		{
			try
			{
				// Deleting the store first means addRecord writes into a fresh store, where RMS
				// gives the first record ID 1, the ID loadSettings reads.
				if(Util.storeExists(storeName))
					RecordStore.deleteRecordStore(storeName);
			}catch(RecordStoreException ex)
			{
				ex.printStackTrace();
			}
			rs=RecordStore.openRecordStore(storeName,true);

			// The record holds 5 bytes: one boolean byte and a 4-byte int.
			ByteArrayOutputStream baos=new ByteArrayOutputStream(20);
			DataOutputStream dos=new DataOutputStream(baos);
			dos.writeBoolean(Options.isEnabled());
			dos.writeInt(selectedIndex);

			rs.addRecord(baos.toByteArray(),0,baos.size());
			rs.closeRecordStore();
		} catch(Exception e)
		{
			try
			{
				if(rs!=null)
					rs.closeRecordStore();
			}catch(RecordStoreException ex)
			{
				ex.printStackTrace();
			}
			e.printStackTrace();
		}
	}

	public void openMenu() throws Exception
	{
		Command cmd=new Command();
		cmd.setType(2);

		Navigator.instance.handleCommand(cmd);
	}

	/**
     * 渲染焦点框。
	 */
	private void drawCursor(Graphics g,int top,int height)
	{
		// The first frame snaps to the target, and later frames move halfway each time with
		// integer division. Example: 55 towards 85 goes 70, 77, 81.
		if(cursorTop==-1)
		{
			cursorTop=top;
			cursorHeight=height;
		} else
		{
			cursorTop=(cursorTop+top)/2;
			cursorHeight=(cursorHeight+height)/2;
		}

		Util.setClip(g,Layout.screenRect);

		g.setColor(0x808050);
		// top bottom
		g.drawLine(21,cursorTop-3,Layout.width-21,cursorTop-3);
		g.drawLine(20,cursorTop-2,Layout.width-20,cursorTop-2);
		g.drawLine(20,cursorTop+cursorHeight+2,Layout.width-20,cursorTop+cursorHeight+2);
		g.drawLine(21,cursorTop+cursorHeight+3,Layout.width-21,cursorTop+cursorHeight+3); // 最下边的线。

		// left right
		g.drawLine(19,cursorTop,19,cursorTop+cursorHeight);
		g.drawLine(18,cursorTop+1,18,cursorTop+cursorHeight-1);
		g.drawLine(Layout.width-19,cursorTop,Layout.width-19,cursorTop+cursorHeight);
		g.drawLine(Layout.width-18,cursorTop+1,Layout.width-18,cursorTop+cursorHeight-1); // 最右边的线。

		// Short horizontal bars from the screen edges to the frame, at its vertical middle.
		g.drawRect(0,cursorTop+(cursorHeight/2)-1,17,2);
		g.drawRect(Layout.width-17,cursorTop+(cursorHeight/2)-1,17,2);
	}

	/**
	 * 渲染控件。
	 */
	public void render(Graphics g,Rect scissor) throws Exception
	{
		super.render(g,scissor);
		if(!visible) return;

		Util.resetClip(g);
		g.setFont(Layout.titleFont);
		Util.drawString("设置",g,Layout.centerX,1,1,0xd0d0a0);

		g.setColor(0x505020);
		g.fillRoundRect(10,25,Layout.width-21,Layout.height-50,15,15);

		g.setFont(Layout.normalFont);

		int top=55;
		int height=0;

		for(int i=0;i<3;++i)
		{
			// Each row is as tall as the larger of its label and the mark, and the label is
			// centred in that height by (height-labelHeight)/2.
			height=Math.max(leftItems[i].getHeight(),valueItems[0].getHeight());
			leftItems[i].draw(g,80,top+((height-leftItems[i].getHeight())/2),2,scissor);
			// The selected mode row shows valueItems[0] and the other rows show valueItems[1].
			int idx=(i==selectedIndex)?0:1;
			valueItems[idx].draw(g,115,top,1,scissor);

			if(focusIndex==i)
			{
				drawCursor(g,top,height);
			}

			// Rows start at y=55 and are separated by 6 pixels.
			top+=height+6;
		}

		height=Math.max(rightItems[0].getHeight(),leftItems[3].getHeight());

		leftItems[3].draw(g,80,top+((height-leftItems[3].getHeight())/2),2,scissor);
		// The toggle row shows rightItems[0] when Options is enabled and rightItems[1] otherwise.
		int idx=Options.isEnabled()?0:1;
		rightItems[idx].draw(g,115,top,1,scissor);

		if(focusIndex==3)
		{
			drawCursor(g,top,height);
		}

		top+=height+6;

		Util.resetClip(g);
		g.setFont(Layout.normalFont);
		Util.drawString("返回",g,1,Layout.height+1,8,0xd0d0a0);
	}

}
