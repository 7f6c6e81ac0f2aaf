/* Natives of lorlator.javaupm_rpr220JNI over sysfs GPIO. */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <unistd.h>
#define F(t, n) JNIEXPORT t JNICALL Java_lorlator_javaupm_1rpr220JNI_##n

typedef struct {
  int pin, level;
  volatile int running;
  jobject isr;
  pthread_t thread;
} Sensor;
static JavaVM *vm;

static int readPin(Sensor *s) {
  char path[4096];
  int level = -1;
  snprintf(path, sizeof path, "%s/gpio%d/value", getenv("GPIO_ROOT") ?: "/sys/class/gpio", s->pin);
  FILE *f = fopen(path, "r");
  if (f) fscanf(f, "%d", &level), fclose(f);
  return level;
}

static void *watch(void *arg) {
  Sensor *s = arg;
  JNIEnv *e;
  (*vm)->AttachCurrentThreadAsDaemon(vm, (void **)&e, NULL);
  jmethodID run = (*e)->GetMethodID(e, (*e)->GetObjectClass(e, s->isr), "run", "()V");
  for (int level; s->running; usleep(1000))
    if ((level = readPin(s)) >= 0 && level != s->level)
      s->level = level, (*e)->CallVoidMethod(e, s->isr, run);
  (*vm)->DetachCurrentThread(vm);
  return NULL;
}

static void stop(JNIEnv *e, Sensor *s) {
  if (s->running) {
    s->running = 0;
    pthread_join(s->thread, NULL);
    (*e)->DeleteGlobalRef(e, s->isr);
  }
}

F(jstring, getVersion)(JNIEnv *e, jclass c) { return (*e)->NewStringUTF(e, "1.0.0"); }

F(jlong, new_1RPR220)(JNIEnv *e, jclass c, jint pin) {
  Sensor *s = calloc(1, sizeof *s);
  s->pin = pin;
  return (jlong)s;
}

F(void, delete_1RPR220)(JNIEnv *e, jclass c, jlong s) { stop(e, (Sensor *)s), free((void *)s); }

F(jboolean, RPR220_1blackDetected)(JNIEnv *e, jclass c, jlong s, jobject o) { return readPin((Sensor *)s) == 1; }

F(void, RPR220_1installISR)(JNIEnv *e, jclass c, jlong h, jobject o, jobject isr) {
  Sensor *s = (Sensor *)h;
  stop(e, s);
  (*e)->GetJavaVM(e, &vm);
  s->isr = (*e)->NewGlobalRef(e, isr);
  s->level = readPin(s);
  s->running = 1;
  pthread_create(&s->thread, NULL, watch, s);
}

F(void, RPR220_1uninstallISR)(JNIEnv *e, jclass c, jlong s, jobject o) { stop(e, (Sensor *)s); }
