/*
 * Drives an identity card reader and scanner from the console. It loads the native device library
 * through Mainsb and checks the device and scanner status. It then polls forever, sleeping 300 ms
 * between passes, and each pass reads the second-generation card and the pressed key. The key that
 * returns 17 sets sp1 and runs a full scan and recognition into rcgcard, and the card fields are
 * printed when that call succeeds. The same rcgcard object is reused on every pass.
 */
import org.zenbetia.com.tools.IDCARD_ALL;
import org.zenbetia.com.tools.Scan_Para;

public class CbzClient 
{	
	public static void main(String[] args)  
    {    
		Mainsb mainsb = new Mainsb();
		IDCARD_ALL rcgcard = new IDCARD_ALL();
		Scan_Para sp1 = new Scan_Para();
		Scan_Para sp2 = new Scan_Para();

		int ret = 99;
		int rettype = 99;
		int cardtype = 0;
		int jpegquality = 85;
		
		try
		{
			// 加载设备，返回0或者6时才能使用J_ReadNewIdcardALL和J_ScanAndRcgCard
			ret = mainsb.J_LoadIdcardLibrary();
			System.out.println("正在初始化:"+ret);

			if (ret == 0 || ret == 6)
			{
				System.out.println("初始化完成");

				// 查询设备状态
				ret = mainsb.J_IsDevOk();
				System.out.println("DevOk:" + ret);

				// 查询扫描仪是否存在
				ret = mainsb.J_HasScanner();
				System.out.println("HasScanner:" + ret);

				// The loop has no exit condition. Only an escaping exception ends it, and the
				// catch below prints that exception before main returns.
				while (true)
				{
					// 读取二代证信息
					ret = mainsb.J_ReadNewIdcardALL("readcard.jpg", rcgcard, cardtype, jpegquality);
					// 获取A/B/C键状态，A:17 B:18 C:19
					rettype = mainsb.J_GetButtonDownType();
					System.out.println("J_ReadNewIdcardALL读取二代证信息返回值:" + ret + "\tGetButtonDownType 返回值:" + rettype);
					
					if (ret == 0)
					{
						System.out.println("正在读取二代证信息");
					}

					if (rettype == 17)
					{
						System.out.println("按了A键");
						sp1.setModeDpiBright(4,300,2);	//扫描方式为4、dpi为300、亮度为2
						ret = mainsb.J_ScanAndRcgCard("pic.jpg", "pic.jpg","zp.jpg", rcgcard, sp1, sp2, 4, 0,1,1,jpegquality);
						System.out.println("正在读取身份证");
						
						if (ret == 0 || ret == 6)
						{
							System.out.println("身份证信息读取完成");
							mainsb.J_EchoMessage(rcgcard);
						}
						else
						{
							System.out.println("无法读取身份证件信息。");							
						}
					}
					else if (rettype == 18)
					{
						System.out.println("按了B键");
					}
					else if (rettype == 19)
					{
						System.out.println("按了C键");
					}
					Thread.sleep(300);
				}
			}
			else
			{
				// 初始化失败
				System.out.println("初始化失败");
			}
		}
		catch(Exception exception)
		{
			exception.printStackTrace();  
		}
    }  
}
