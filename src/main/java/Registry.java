/**
 * 全局对象。
 */
public class Registry
{
	/**
	 * Set in GameMIDlet.startApp before the canvas can receive keys.
	 */
	public static MusicController controller;
}
