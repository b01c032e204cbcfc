/*
 * Stand-in for the native library epbs01 (checkdevice.CheckDevice).
 * The real library computes the 8 bytes of a genuine device's pattern from a key; that is
 * the maker's secret and is not rebuilt here. This stand-in fills the bytes from
 * /dev/urandom, so no pattern known beforehand passes the check.
 */
#include <jni.h>
#include <stdio.h>

static void fillRandom(JNIEnv *env, jbyteArray b)
{
    jbyte buf[8];
    FILE *f = fopen("/dev/urandom", "rb");
    size_t n = 0;
    if (f != NULL) {
        n = fread(buf, 1, sizeof(buf), f);
        fclose(f);
    }
    if (n != sizeof(buf)) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), "no random source");
        return;
    }
    (*env)->SetByteArrayRegion(env, b, 0, 8, buf);
}

JNIEXPORT void JNICALL
Java_jp_co_calvanor_jposcommon_checkdevice_CheckDevice_getRandomData1(JNIEnv *env, jobject self, jint x, jbyteArray b)
{
    fillRandom(env, b);
}

JNIEXPORT void JNICALL
Java_jp_co_calvanor_jposcommon_checkdevice_CheckDevice_getRandomData2(JNIEnv *env, jobject self, jint x, jbyteArray b)
{
    fillRandom(env, b);
}
