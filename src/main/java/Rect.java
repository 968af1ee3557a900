/**
 * 矩形区域，以左、上、右、下边界表示。
 */
public class Rect
{
	public int left;
	public int top;
	public int right;
	public int bottom;

	public Rect()
	{
	}

	public Rect(int left,int top,int right,int bottom)
	{
		this.left=left;
		this.top=top;
		this.right=right;
		this.bottom=bottom;
	}

	public int height()
	{
		return bottom-top;
	}

	public static void intersect(Rect a,Rect b,Rect out)
	{
		// Writes the overlap into out, and out may alias a or b. Disjoint inputs give a negative
		// size: for example, (0,0,10,10) and (20,0,30,10) yield left 20 and right 10.
		out.left=Math.max(a.left,b.left);
		out.top=Math.max(a.top,b.top);
		out.right=Math.min(a.right,b.right);
		out.bottom=Math.min(a.bottom,b.bottom);
	}
}
