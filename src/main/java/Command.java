/**
 * 界面发给Navigator的命令。
 */
public class Command
{
	/**
	 * Navigator.handleCommand returns to the main menu for types 2 and 4.
	 */
	private int type;

	public void setType(int type)
	{
		this.type=type;
	}

	public int getType()
	{
		return type;
	}
}
