/*
 * Tests CbzClient and Mainsb against the directory named by IDCARD_DEVICE, with System.out
 * captured into a buffer. setUp clears that directory and writes a card text file and three
 * images, and tearDown restores the console. Scanner tests call Mainsb directly, then compare its
 * return codes and the files it writes in the working directory. The client test runs
 * CbzClient.main on a thread, writes key codes to a "button" file, and polls the captured output.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.zenbetia.com.tools.IDCARD_ALL;
import org.zenbetia.com.tools.Scan_Para;

// Runs the program's classes on the driver's stand-in (stubs/InterfacdDLL.c), with target/ as the working directory
public class CbzClientTest
{
	/**
	 * new File(null) throws NullPointerException, so the variable must be set or the class fails
	 * to load.
	 */
	private static final File DEVICE = new File(System.getenv("IDCARD_DEVICE"));
	/**
	 * JUnit makes a new instance per test, so each test starts with an empty buffer.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream console = System.out;

	@Before
	public void setUp() throws IOException
	{
		// UTF-8 with autoflush, so output() decodes the Chinese messages as soon as they are
		// printed.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		DEVICE.mkdirs();
		clearDevice();
		write("card.txt", "name=李四\nnumber=110101198001010011\n");
		write("front.jpg", "front");
		write("back.jpg", "back");
		write("head.jpg", "head");
		// Removes earlier results so the later reads only see files from this run.
		for (String name : new String[] {"pic.jpg", "zp.jpg", "readcard.jpg"})
			new File(name).delete();
	}

	@After
	public void tearDown()
	{
		System.setOut(console);
	}

	private void clearDevice()
	{
		// listFiles returns null for a missing directory, so setUp creates the directory first.
		for (File file : DEVICE.listFiles())
			file.delete();
	}

	private void write(String name, String text) throws IOException
	{
		// Writing to .tmp and then moving it means the file only appears under its final name once
		// it is complete.
		Files.write(new File(DEVICE, name + ".tmp").toPath(), text.getBytes(StandardCharsets.UTF_8));
		Files.move(new File(DEVICE, name + ".tmp").toPath(), new File(DEVICE, name).toPath(), StandardCopyOption.ATOMIC_MOVE);
	}

	private static String read(String name) throws IOException
	{
		return new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8);
	}

	private String output()
	{
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private void waitFor(String text) throws InterruptedException
	{
		// Polls every 50 ms for up to 10 s, then asserts with the awaited text as the message.
		long end = System.currentTimeMillis() + 10000;
		while (!output().contains(text) && System.currentTimeMillis() < end)
			Thread.sleep(50);
		assertTrue(text, output().contains(text));
	}

	@Test
	public void withoutDeviceInitialisationFails() throws IOException
	{
		clearDevice();
		// File.delete fails on a non-empty directory, which is why the files are cleared first.
		DEVICE.delete();
		CbzClient.main(new String[0]);
		assertTrue(output().contains("初始化失败"));
	}

	@Test
	public void keysScanAndRecogniseTheCard() throws Exception
	{
		// main gets its own thread so key files can be written while it runs.
		Thread client = new Thread(() -> CbzClient.main(new String[0]));
		client.start();
		write("button", "17");
		waitFor("rcgcard.number is 110101198001010011");
		waitFor("rcgcard.name is 李四");
		// Each key waits for its message first, because every write replaces the same "button"
		// file.
		write("button", "18");
		waitFor("按了B键");
		write("button", "19");
		waitFor("按了C键");
		// The interrupt must end main within the 5 s join.
		client.interrupt();
		client.join(5000);
		assertFalse(client.isAlive());
		assertEquals("back", read("pic.jpg"));
		assertEquals("head", read("zp.jpg"));
		assertEquals("head", read("readcard.jpg"));
	}

	@Test
	public void scannerCallsWork() throws IOException
	{
		Mainsb mainsb = new Mainsb();
		assertEquals(0, mainsb.J_LoadIdcardLibrary());
		assertEquals(0, mainsb.J_ScanImageByUser("side1.jpg", "side2.jpg", new Scan_Para(), new Scan_Para(), 4, 0, 85));
		assertEquals("front", read("side1.jpg"));
		assertEquals("back", read("side2.jpg"));
		assertEquals(0, mainsb.J_CalibrateScanner());
		assertEquals(0, mainsb.J_FeedBackScanner());
	}

	@Test
	public void missingCardImageOrDeviceFails()
	{
		Mainsb mainsb = new Mainsb();
		assertEquals(0, mainsb.J_LoadIdcardLibrary());
		new File(DEVICE, "back.jpg").delete();
		// A non-zero return means failure.
		assertNotEquals(0, mainsb.J_ScanImageByUser("side1.jpg", "side2.jpg", new Scan_Para(), new Scan_Para(), 4, 0, 85));
		new File(DEVICE, "card.txt").delete();
		assertNotEquals(0, mainsb.J_ReadNewIdcardALL("readcard.jpg", new IDCARD_ALL(), 0, 85));
		assertNotEquals(0, mainsb.J_ScanAndRcgCard("pic.jpg", "pic.jpg", "zp.jpg", new IDCARD_ALL(), new Scan_Para(), new Scan_Para(), 4, 0, 1, 1, 85));
		mainsb.J_FreeIdcardLibrary();
		assertNotEquals(0, mainsb.J_IsDevOk());
	}
}
