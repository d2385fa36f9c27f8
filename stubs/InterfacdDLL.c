/*
 * Stand-in for InterfacdDLL, the ID-card reader's and scanner's driver, which can't be had here.
 * It plays the device from the folder named by the environment variable IDCARD_DEVICE:
 *   card.txt  the card on the reader and scanner, UTF-8 lines field=value, field an IDCARD_ALL field
 *   head.jpg  the card's photo; front.jpg and back.jpg the scanned sides
 *   button    a key code (17 A, 18 B, 19 C), taken and deleted by GetButtonDownType: one file, one press
 * Scan settings, card type, control flags and JPEG quality are taken and not used: the hardware applies them.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

#define NOT_READY 1	//设备未加载或不存在
#define NO_FILE 2	//无证件或图像
#define PATH_SIZE 4096

static int loaded = 0;

static int Ready(void)
{
	const char *dir = getenv("IDCARD_DEVICE");
	struct stat st;
	return loaded && dir && stat(dir, &st) == 0 && S_ISDIR(st.st_mode) ? 0 : NOT_READY;
}

static FILE *OpenDeviceFile(const char *name, const char *mode, char *path)
{
	snprintf(path, PATH_SIZE, "%s/%s", getenv("IDCARD_DEVICE"), name);
	return fopen(path, mode);
}

// 把设备文件夹中的图像复制到 dest
static int CopyImage(JNIEnv *env, const char *name, jstring dest)
{
	char path[PATH_SIZE];
	FILE *in = OpenDeviceFile(name, "rb", path);
	if (!in)
		return NO_FILE;
	const char *destPath = (*env)->GetStringUTFChars(env, dest, NULL);
	FILE *out = fopen(destPath, "wb");
	(*env)->ReleaseStringUTFChars(env, dest, destPath);
	if (!out)
	{
		fclose(in);
		return NO_FILE;
	}
	char buf[8192];
	size_t n;
	while ((n = fread(buf, 1, sizeof buf, in)) > 0)
		fwrite(buf, 1, n, out);
	fclose(in);
	fclose(out);
	return 0;
}

// 按字段名把 card.txt 中的值填入 IDCARD_ALL
static int RecognizeCard(JNIEnv *env, jobject card)
{
	char path[PATH_SIZE];
	FILE *in = OpenDeviceFile("card.txt", "r", path);
	if (!in)
		return NO_FILE;
	jclass cls = (*env)->GetObjectClass(env, card);
	char line[1024];
	while (fgets(line, sizeof line, in))
	{
		char *value = strchr(line, '=');
		if (!value)
			continue;
		*value++ = '\0';
		value[strcspn(value, "\r\n")] = '\0';
		jfieldID field = (*env)->GetFieldID(env, cls, line, "Ljava/lang/String;");
		if (!field)
		{
			(*env)->ExceptionClear(env);
			continue;
		}
		(*env)->SetObjectField(env, card, field, (*env)->NewStringUTF(env, value));
	}
	fclose(in);
	return 0;
}

JNIEXPORT jint JNICALL Java_Mainsb_LoadIdcardLibrary(JNIEnv *env, jclass cls)
{
	loaded = 1;
	loaded = Ready() == 0;
	return loaded ? 0 : NOT_READY;
}

JNIEXPORT jint JNICALL Java_Mainsb_FreeIdcardLibrary(JNIEnv *env, jclass cls)
{
	int ret = Ready();
	loaded = 0;
	return ret;
}

JNIEXPORT jint JNICALL Java_Mainsb_IsDevOk(JNIEnv *env, jclass cls)
{
	return Ready();
}

JNIEXPORT jint JNICALL Java_Mainsb_ReadNewIdcardALL(JNIEnv *env, jclass cls, jstring HeadImgFName, jobject rcgcard, jint lCardType, jint lJPEG_QUALITY)
{
	int ret = Ready();
	if (!ret)
		ret = RecognizeCard(env, rcgcard);
	if (!ret)
		ret = CopyImage(env, "head.jpg", HeadImgFName);
	return ret;
}

JNIEXPORT jint JNICALL Java_Mainsb_FeedBackScanner(JNIEnv *env, jclass cls)
{
	return Ready();
}

JNIEXPORT jint JNICALL Java_Mainsb_HasScanner(JNIEnv *env, jclass cls)
{
	return Ready();
}

JNIEXPORT jint JNICALL Java_Mainsb_GetButtonDownType(JNIEnv *env, jclass cls)
{
	if (Ready())
		return NOT_READY;
	int code = 0;
	char path[PATH_SIZE];
	FILE *in = OpenDeviceFile("button", "r", path);
	if (in)
	{
		if (fscanf(in, "%d", &code) != 1)
			code = 0;
		fclose(in);
		remove(path);
	}
	return code;
}

JNIEXPORT jint JNICALL Java_Mainsb_CalibrateScanner(JNIEnv *env, jclass cls)
{
	return Ready();
}

JNIEXPORT jint JNICALL Java_Mainsb_ScanImageByUser(JNIEnv *env, jclass cls, jstring pchFilePath1, jstring pchFilePath2, jobject sp1, jobject sp2, jint lCardType, jint lContrlType, jint lJPEG_QUALITY)
{
	int ret = Ready();
	if (!ret)
		ret = CopyImage(env, "front.jpg", pchFilePath1);
	if (!ret)
		ret = CopyImage(env, "back.jpg", pchFilePath2);
	return ret;
}

// 识别与二代证读取相同，再扫描两面
JNIEXPORT jint JNICALL Java_Mainsb_ScanAndRcgCard(JNIEnv *env, jclass cls, jstring pchFilePath1, jstring pchFilePath2, jstring HeadImgName, jobject rcgCard, jobject sP1, jobject sP2, jint lCardType, jint lScanContrl, jint lrcgContrl, jint lSaveContrl, jint lJPEG_QUALITY)
{
	int ret = Java_Mainsb_ReadNewIdcardALL(env, cls, HeadImgName, rcgCard, lCardType, lJPEG_QUALITY);
	if (!ret)
		ret = Java_Mainsb_ScanImageByUser(env, cls, pchFilePath1, pchFilePath2, sP1, sP2, lCardType, lScanContrl, lJPEG_QUALITY);
	return ret;
}
