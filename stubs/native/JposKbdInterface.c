/*
 * Stand-in for the native library JposKbdInterface, the kit's keyboard hook for the
 * keyboard-wedge MSR and keylock (hook.DLLLoader). What "the keyboard" types is read from
 * the text file named by the environment variable JPOS_KBD_INPUT, one event a line:
 *     MSR <the swipe as typed>
 *     KEY <keylock position>
 * Lines are taken in order, each once; a line appended later is read when it comes. A hook
 * sees only what is typed after it started; the keylock starts at LOCK_KP_LOCK (1).
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define DEV_TYPE_MSR 0
#define DEV_TYPE_KEYLOCK 1
#define QUEUE_SIZE 64
#define LINE_SIZE 1024

typedef struct {
    char lines[QUEUE_SIZE][LINE_SIZE];
    int head;
    int count;
} Queue;

static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
static long g_offset = 0;
static Queue g_msr, g_key;
static int g_started[2] = {0, 0};
static int g_position = 1;

static void push(Queue *q, const char *text)
{
    if (q->count == QUEUE_SIZE)
        return;
    strncpy(q->lines[(q->head + q->count) % QUEUE_SIZE], text, LINE_SIZE - 1);
    q->count++;
}

static const char *pop(Queue *q)
{
    const char *text;
    if (q->count == 0)
        return NULL;
    text = q->lines[q->head];
    q->head = (q->head + 1) % QUEUE_SIZE;
    q->count--;
    return text;
}

/* takes the complete lines appended to the input file since the last call */
static void readInput(void)
{
    const char *path = getenv("JPOS_KBD_INPUT");
    char line[LINE_SIZE];
    FILE *f;
    size_t len;

    if (path == NULL || (f = fopen(path, "r")) == NULL)
        return;
    fseek(f, 0, SEEK_END);
    if (ftell(f) < g_offset)
        g_offset = 0;
    fseek(f, g_offset, SEEK_SET);
    while (fgets(line, sizeof(line), f) != NULL) {
        len = strlen(line);
        if (line[len - 1] != '\n')
            break;
        g_offset = ftell(f);
        line[len - 1] = '\0';
        if (strncmp(line, "MSR ", 4) == 0)
            push(&g_msr, line + 4);
        else if (strncmp(line, "KEY ", 4) == 0)
            push(&g_key, line + 4);
    }
    fclose(f);
}

/* next keylock position, or -1 */
static int nextPosition(void)
{
    const char *text;
    readInput();
    text = pop(&g_key);
    if (text == NULL)
        return -1;
    g_position = atoi(text);
    return g_position;
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_hook_DLLLoader_startHook(JNIEnv *env, jobject self, jint deviceType, jobject specificObject)
{
    jint ret = 0;
    if (deviceType != DEV_TYPE_MSR && deviceType != DEV_TYPE_KEYLOCK)
        return -40;
    pthread_mutex_lock(&g_lock);
    if (g_started[deviceType]) {
        ret = deviceType == DEV_TYPE_MSR ? -3 : -4;
    } else {
        g_started[deviceType] = 1;
        /* what was typed before the hook started is not seen */
        if (deviceType == DEV_TYPE_MSR) {
            readInput();
            g_msr.count = 0;
        } else {
            while (nextPosition() != -1)
                ;
        }
    }
    pthread_mutex_unlock(&g_lock);
    return ret;
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_hook_DLLLoader_stopHook(JNIEnv *env, jobject self, jint deviceType)
{
    jint ret = 0;
    if (deviceType != DEV_TYPE_MSR && deviceType != DEV_TYPE_KEYLOCK)
        return -50;
    pthread_mutex_lock(&g_lock);
    if (g_started[deviceType])
        g_started[deviceType] = 0;
    else
        ret = -13;
    pthread_mutex_unlock(&g_lock);
    return ret;
}

JNIEXPORT jstring JNICALL
Java_jp_co_calvanor_jposcommon_hook_DLLLoader_getMSRData(JNIEnv *env, jobject self)
{
    char text[LINE_SIZE];
    const char *next;
    pthread_mutex_lock(&g_lock);
    readInput();
    next = pop(&g_msr);
    if (next != NULL)
        strcpy(text, next);
    pthread_mutex_unlock(&g_lock);
    return next == NULL ? NULL : (*env)->NewStringUTF(env, text);
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_hook_DLLLoader_getKeylockData(JNIEnv *env, jobject self)
{
    int position;
    pthread_mutex_lock(&g_lock);
    position = nextPosition();
    pthread_mutex_unlock(&g_lock);
    return position;
}

JNIEXPORT jint JNICALL
Java_jp_co_calvanor_jposcommon_hook_DLLLoader_getKeylockPosition(JNIEnv *env, jobject self)
{
    return g_position;
}

JNIEXPORT void JNICALL
Java_jp_co_calvanor_jposcommon_hook_DLLLoader_stopThread(JNIEnv *env, jobject self, jint dataType)
{
    /* nothing to wake: the Java threads poll */
}
