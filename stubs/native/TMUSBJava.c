/*
 * Stand-in for the native library TMUSBJava, the TM USB port driver (tmusb.TMUSBPort).
 * A port is a path (any file does in a run), opened read-write and held with an exclusive,
 * non-blocking flock, as a device allows one holder. Flow control and timeout are kept per
 * handle; the port is powered while it is open; the stand-in driver's version is 320.
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <stdio.h>
#include <sys/file.h>
#include <unistd.h>

#define MAX_HANDLES 1024
#define DRIVER_VERSION 320

static jint g_flow[MAX_HANDLES];
static jint g_timeout[MAX_HANDLES];

static int isOpen(jint fd)
{
    return fd > 0 && fd < MAX_HANDLES && fcntl(fd, F_GETFD) >= 0;
}

JNIEXPORT jstring JNICALL
Java_jp_co_calvanor_jposcommon_tmusb_TMUSBPort_createPortName(JNIEnv *env, jobject self, jint num)
{
    char name[32];
    snprintf(name, sizeof(name), "/dev/usb/lp%d", (int)num);
    return (*env)->NewStringUTF(env, name);
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_tmusb_TMUSBPort_portOpen(JNIEnv *env, jobject self, jstring pipeName)
{
    const char *path = (*env)->GetStringUTFChars(env, pipeName, NULL);
    int fd = open(path, O_RDWR | O_NONBLOCK);
    (*env)->ReleaseStringUTFChars(env, pipeName, path);
    if (fd < 0)
        return 0;
    if (fd >= MAX_HANDLES || flock(fd, LOCK_EX | LOCK_NB) != 0) {
        close(fd);
        return 0;
    }
    g_flow[fd] = 0;
    g_timeout[fd] = 0;
    return fd;
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_tmusb_TMUSBPort_portClose(JNIEnv *env, jobject self, jint fd)
{
    return close(fd) == 0 ? 0 : -errno;
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_tmusb_TMUSBPort_getPowerState(JNIEnv *env, jobject self, jint fd)
{
    return isOpen(fd) ? 1 : 0;
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_tmusb_TMUSBPort_setFlow(JNIEnv *env, jobject self, jint fd, jint flow)
{
    if (!isOpen(fd))
        return -EBADF;
    g_flow[fd] = flow;
    return 0;
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_tmusb_TMUSBPort_getFlow(JNIEnv *env, jobject self, jint fd)
{
    return isOpen(fd) ? g_flow[fd] : -EBADF;
}

JNIEXPORT jboolean JNICALL
Java_jp_co_calvanor_jposcommon_tmusb_TMUSBPort_checkFlow(JNIEnv *env, jobject self, jint fd)
{
    return isOpen(fd) && g_flow[fd] != 0;
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_tmusb_TMUSBPort_setTimeout(JNIEnv *env, jobject self, jint fd, jint millisec)
{
    if (!isOpen(fd))
        return -EBADF;
    g_timeout[fd] = millisec;
    return g_timeout[fd];
}

static jint writeBytes(JNIEnv *env, jint fd, jbyteArray buffer, jint len, jintArray wroteSize)
{
    jint wrote[1] = {0};
    jsize max = (*env)->GetArrayLength(env, buffer);
    jbyte *bytes;
    ssize_t n;
    int err;

    if (len > max)
        len = max;
    bytes = (*env)->GetByteArrayElements(env, buffer, NULL);
    n = write(fd, bytes, len < 0 ? 0 : len);
    err = errno;
    (*env)->ReleaseByteArrayElements(env, buffer, bytes, JNI_ABORT);
    if (n > 0)
        wrote[0] = (jint)n;
    (*env)->SetIntArrayRegion(env, wroteSize, 0, 1, wrote);
    return n < 0 ? -err : 0;
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_tmusb_TMUSBPort_writeData(JNIEnv *env, jobject self, jint fd, jbyteArray buffer, jint len, jintArray wroteSize)
{
    return writeBytes(env, fd, buffer, len, wroteSize);
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_tmusb_TMUSBPort_writeData2(JNIEnv *env, jobject self, jint fd, jbyteArray buffer, jint len, jintArray wroteSize)
{
    return writeBytes(env, fd, buffer, len, wroteSize);
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_tmusb_TMUSBPort_readData(JNIEnv *env, jobject self, jint fd, jbyteArray buffer, jintArray szaBufLen)
{
    jint got[1] = {0};
    jsize len = (*env)->GetArrayLength(env, buffer);
    jbyte *bytes = (*env)->GetByteArrayElements(env, buffer, NULL);
    ssize_t n = read(fd, bytes, len);
    int err = errno;
    (*env)->ReleaseByteArrayElements(env, buffer, bytes, 0);
    if (n < 0 && err != EAGAIN)
        return -err;
    if (n > 0)
        got[0] = (jint)n;
    (*env)->SetIntArrayRegion(env, szaBufLen, 0, 1, got);
    return 0;
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_tmusb_TMUSBPort_softReset(JNIEnv *env, jobject self, jint fd)
{
    return 0;
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_tmusb_TMUSBPort_dioControl(JNIEnv *env, jobject self, jint fd, jint index, jbyteArray inBuffer, jintArray outBuffer, jobject sync)
{
    jint value[1];

    if (!isOpen(fd) || outBuffer == NULL)
        return -EBADF;
    switch (index) {
    case 1:                 /* config: a plain port */
        value[0] = 0;
        break;
    case 2:                 /* version */
        value[0] = DRIVER_VERSION;
        break;
    default:
        return -EINVAL;
    }
    (*env)->SetIntArrayRegion(env, outBuffer, 0, 1, value);
    return 0;
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_tmusb_TMUSBPort_getVersion(JNIEnv *env, jobject self)
{
    return DRIVER_VERSION;
}
