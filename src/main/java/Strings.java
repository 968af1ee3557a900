/**
 * 界面文字。
 */
public class Strings
{
	public static final String menuLabel="菜单";

	public static final String firstModeLabel="简单";
	public static final String secondModeLabel="普通";
	public static final String thirdModeLabel="困难";

	public static final String toggleLabel="音乐";
	public static final String toggleOnLabel="开";
	public static final String toggleOffLabel="关";

	public static final String checkedMark="●";
	public static final String uncheckedMark="○";

	/**
	 * 成对排列：图标资源，奖金简称。
	 */
	public static final String bonusItems[]={"/life.png","生命","/shield.png","护盾","/bomb.png","炸弹","/power.png","火力"};

	/**
	 * Entry i describes the pair at bonusItems[2i] and [2i+1], so both arrays must grow together;
	 * for example, index 2 goes with the pair at indexes 4 and 5.
	 */
	public static final String bonusTexts[]={"多一条命","短时间无敌","清除全部敌机","火力升级"};
}
