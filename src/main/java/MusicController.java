/*
 * Keeps the MIDI player in step with Options, so update must follow every change to the music
 * flag.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * 背景音乐：音乐开启时循环播放，关闭时停止。
 */
public class MusicController
{
	Player player;

	public void update()
	{
		try
		{
			if(Options.isEnabled())
			{
				if(player==null)
				{
					player=Manager.createPlayer(getClass().getResourceAsStream("/music.mid"),"audio/midi");
					// A loop count of -1 repeats forever.
					player.setLoopCount(-1);
					player.start();
				}
			}else if(player!=null)
			{
				player.stop();
				player.close();
				player=null;
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
