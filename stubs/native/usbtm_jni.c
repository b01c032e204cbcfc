/*
 * Stand-in for the native library usbtm_jni, the kit's Linux USB printer driver
 * (driver.PrinterDriver). The port is a path: a device file such as /dev/usb/lp0, or any
 * file in a run. It is opened read-write and held with an exclusive, non-blocking flock,
 * as a device allows one holder. The ioctl codes of PrinterDriverConst succeed; a SET code
 * keeps its value for the handle, and the matching GET code gives it back.
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <string.h>
#include <sys/file.h>
#include <unistd.h>

#define MAX_HANDLES 1024

/* kept ioctl values per handle, indexed by the low byte of the code */
static jint g_values[MAX_HANDLES][0x20];

JNIEXPORT void JNICALL
Java_jp_co_calvanor_jposcommon_driver_PrinterDriver_jniStartDriver(JNIEnv *env, jobject self)
{
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_driver_PrinterDriver_jniOpen(JNIEnv *env, jobject self, jstring portName)
{
    const char *path = (*env)->GetStringUTFChars(env, portName, NULL);
    int fd = open(path, O_RDWR | O_NONBLOCK);
    int err = errno;
    (*env)->ReleaseStringUTFChars(env, portName, path);
    if (fd < 0)
        return -err;
    if (fd >= MAX_HANDLES) {
        close(fd);
        return -EMFILE;
    }
    if (flock(fd, LOCK_EX | LOCK_NB) != 0) {
        err = errno;
        close(fd);
        return err == EWOULDBLOCK ? -EBUSY : -err;
    }
    memset(g_values[fd], 0, sizeof(g_values[fd]));
    return fd;
}

JNIEXPORT void JNICALL
Java_jp_co_calvanor_jposcommon_driver_PrinterDriver_jniClose(JNIEnv *env, jobject self, jint handle)
{
    close(handle);
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_driver_PrinterDriver_jniWrite(JNIEnv *env, jobject self, jint handle, jbyteArray data)
{
    jsize len = (*env)->GetArrayLength(env, data);
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    ssize_t n = write(handle, bytes, len);
    int err = errno;
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    return n < 0 ? -err : (jint)n;
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_driver_PrinterDriver_jniRead(JNIEnv *env, jobject self, jint handle, jbyteArray data, jint toRead)
{
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    ssize_t n = read(handle, bytes, toRead);
    int err = errno;
    (*env)->ReleaseByteArrayElements(env, data, bytes, 0);
    if (n < 0)
        return err == EAGAIN ? 0 : -err;
    return (jint)n;
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_driver_PrinterDriver_jniIoctl(JNIEnv *env, jobject self, jint handle, jint code, jobject data)
{
    jint value[1];
    int get;

    if (handle <= 0 || handle >= MAX_HANDLES || fcntl(handle, F_GETFD) < 0)
        return -EBADF;
    switch (code) {
    case 0x713:                             /* USBTM_HARD_RESET */
        return 0;
    case 0x701: case 0x702: case 0x705: case 0x707: case 0x715:
        get = 0;                            /* SET codes */
        break;
    case 0x703: case 0x714:                 /* GET_UB_CONFIG, GET_ID: nothing sets them */
    case 0x704: case 0x706:                 /* GET_TM_STATUS, GET_DM_STATUS */
        get = 1;
        break;
    default:
        return -EINVAL;
    }
    if (data == NULL || !(*env)->IsInstanceOf(env, data, (*env)->FindClass(env, "[I"))
        || (*env)->GetArrayLength(env, (jintArray)data) < 1)
        return -EINVAL;
    if (get) {
        /* a GET code reads the value of its SET code, the next code up */
        value[0] = (code == 0x704 || code == 0x706) ? g_values[handle][(code + 1) & 0x1f] : 0;
        (*env)->SetIntArrayRegion(env, (jintArray)data, 0, 1, value);
    } else {
        (*env)->GetIntArrayRegion(env, (jintArray)data, 0, 1, value);
        g_values[handle][code & 0x1f] = value[0];
    }
    return 0;
}
