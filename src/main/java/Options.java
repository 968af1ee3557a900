/**
 * 音乐开关，默认开。
 */
public class Options
{
	/**
	 * One static flag serves the whole program, and changing it alone doesn't touch the player.
	 */
	private static boolean enabled=true;

	public static boolean isEnabled()
	{
		return enabled;
	}

	public static void setEnabled(boolean on)
	{
		enabled=on;
	}

	public static void toggle()
	{
		enabled=!enabled;
	}
}
