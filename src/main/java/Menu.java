/**
 * 右软键菜单，持有其标签。
 */
public class Menu
{
	/**
	 * BaseScreen.render draws this at the screen's bottom-right corner.
	 */
	public Item label;

	public Menu(Item label)
	{
		this.label=label;
	}
}
