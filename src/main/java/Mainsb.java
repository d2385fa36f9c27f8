/*
 * Bridges Java to the native library InterfacdDLL. Each public J_ method forwards its arguments
 * unchanged to a private static native method and returns the native int code as is, with no
 * checks of its own. J_EchoMessage prints selected fields of an IDCARD_ALL after a read. The
 * client calls J_LoadIdcardLibrary first, and it uses the read and scan calls only after that call
 * returns 0 or 6.
 */
import org.zenbetia.com.tools.IDCARD_ALL;
import org.zenbetia.com.tools.Scan_Para;

public class Mainsb {
	
	/**
	 * Runs once, when the class is first initialized, so the client's new Mainsb() triggers it.
	 * System.loadLibrary maps the name to a platform file, such as InterfacdDLL.dll on Windows,
	 * and throws UnsatisfiedLinkError if that file is not on java.library.path.
	 */
	static
	{
		System.loadLibrary("InterfacdDLL");
	}
	
	/**
	 * Unless the library registers its functions explicitly, JNI finds each one by the name
	 * Java_Mainsb_<method>, because the class is in the default package. Renaming the class or a
	 * method, or moving the class into a package, breaks that lookup, and the first call then
	 * fails with UnsatisfiedLinkError.
	 */
	private static native int LoadIdcardLibrary();	//加载设备
	private static native int FreeIdcardLibrary();	//释放设备
	private static native int ScanAndRcgCard(String pchFilePath1,String pchFilePath2,String HeadImgName,IDCARD_ALL rcgCard,Scan_Para sP1,Scan_Para sP2,int lCardType,int lScanContrl,int lrcgContrl,int lSaveContrl,int lJPEG_QUALITY);	//整页扫描和识别函数
	private static native int IsDevOk();	//查询扫描仪状态
	private static native int ReadNewIdcardALL(String HeadImgFName,IDCARD_ALL rcgcard,int lCardType,int lJPEG_QUALITY);	//读取二代证信息
	
	private static native int FeedBackScanner();	//扫描仪弹出
	private static native int HasScanner();	//扫描仪是否存在
	private static native int GetButtonDownType();	//获取按键消息
	private static native int CalibrateScanner();	//校准扫描仪
	private static native int ScanImageByUser(String pchFilePath1,String pchFilePath2,Scan_Para sp1,Scan_Para sp2,int lCardType,int lContrlType,int lJPEG_QUALITY);	//整页扫描

	public int J_LoadIdcardLibrary()
	{
		return LoadIdcardLibrary();
	}

	public int J_FreeIdcardLibrary()
	{
		return FreeIdcardLibrary();
	}

	public int J_ScanAndRcgCard(String pchFilePath1,String pchFilePath2,String HeadImgName,IDCARD_ALL rcgCard,Scan_Para sP1,Scan_Para sP2,int lCardType,int lScanContrl,int lrcgContrl,int lSaveContrl,int lJPEG_QUALITY)
	{
		return ScanAndRcgCard(pchFilePath1,pchFilePath2,HeadImgName,rcgCard,sP1,sP2,lCardType,lScanContrl,lrcgContrl,lSaveContrl,lJPEG_QUALITY);
	}

	public int J_IsDevOk()
	{
		return IsDevOk();
	}
	
	public int J_ReadNewIdcardALL(String HeadImgFName,IDCARD_ALL rcgcard,int lCardType,int lJPEG_QUALITY)
	{
		return ReadNewIdcardALL(HeadImgFName,rcgcard,lCardType,lJPEG_QUALITY);
	}

	public int J_FeedBackScanner()
	{
		return FeedBackScanner();
	}
	
	public int J_HasScanner()
	{
		return HasScanner();
	}
	
	public int J_GetButtonDownType()
	{
		return GetButtonDownType();
	}
	public int J_CalibrateScanner()
	{
		return CalibrateScanner();
	}
	
	public int J_ScanImageByUser(String pchFilePath1,String pchFilePath2,Scan_Para sp1,Scan_Para sp2,int lCardType,int lContrlType,int lJPEG_QUALITY)
	{
		return ScanImageByUser(pchFilePath1,pchFilePath2,sp1,sp2,lCardType,lContrlType,lJPEG_QUALITY);
	}
	
 	/**
 	 * String concatenation prints "null" for any field that was never set. Only eight of the card
 	 * fields are printed.
 	 */
 	public void J_EchoMessage(IDCARD_ALL rcgcard)
 	{
 		System.out.println("*************************识别结果***********************");
 		System.out.println("rcgcard.name is " + rcgcard.getName());
 		System.out.println("rcgcard.sex is " + rcgcard.getSex());
 		System.out.println("rcgcard.people is " + rcgcard.getPeople());
 		System.out.println("rcgcard.birthday is " + rcgcard.getBirthday());
 		System.out.println("rcgcard.address is " + rcgcard.getAddress());
 		System.out.println("rcgcard.number is " + rcgcard.getNumber());
 		System.out.println("rcgcard.signdate is " + rcgcard.getSigndate());
 		System.out.println("rcgcard.validterm is " + rcgcard.getValidterm());
 		System.out.println("************************识别结果结束***********************");
 	}

}
