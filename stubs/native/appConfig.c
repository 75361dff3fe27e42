/*
 * Stand-in for libappConfig.so, the native library that
 * ngi.transjogja.apppublic.data.remote.api.Config loads with System.loadLibrary("appConfig").
 * Each external fun of Config answers the setting of the same name, looked up in this order:
 *   1. the Java system property  appConfig.<name>          (e.g. appConfig.mainApi)
 *   2. the environment variable  APPCONFIG_<NAME>          (e.g. APPCONFIG_MAINAPI)
 *   3. the properties file named by the system property appConfig.file or the variable
 *      APPCONFIG_FILE, else stubs/native/appConfig.properties (key = <name>, e.g. mainApi=...)
 * A setting found nowhere throws IllegalStateException, which Config turns into its fallback.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <ctype.h>

static jstring from_system_property(JNIEnv *env, const char *key) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring name = (*env)->NewStringUTF(env, key);
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, name);
    (*env)->DeleteLocalRef(env, name);
    (*env)->DeleteLocalRef(env, system);
    return value;
}

static char *trim(char *s) {
    char *end;
    while (isspace((unsigned char) *s)) s++;
    end = s + strlen(s);
    while (end > s && isspace((unsigned char) end[-1])) *--end = '\0';
    return s;
}

/* Reads key=value (or key: value) lines; '#' and '!' start comments. */
static jstring from_file(JNIEnv *env, const char *path, const char *key) {
    char line[4096];
    jstring found = NULL;
    FILE *f = fopen(path, "r");
    if (f == NULL) return NULL;
    while (found == NULL && fgets(line, sizeof line, f) != NULL) {
        char *s = trim(line);
        char *sep = strpbrk(s, "=:");
        if (*s == '#' || *s == '!' || sep == NULL) continue;
        *sep = '\0';
        if (strcmp(trim(s), key) == 0) found = (*env)->NewStringUTF(env, trim(sep + 1));
    }
    fclose(f);
    return found;
}

static jstring setting(JNIEnv *env, const char *name) {
    char key[128], var[128];
    const char *value;
    jstring result;
    size_t i;

    snprintf(key, sizeof key, "appConfig.%s", name);
    result = from_system_property(env, key);
    if (result != NULL) return result;

    snprintf(var, sizeof var, "APPCONFIG_%s", name);
    for (i = 0; var[i]; i++) var[i] = (char) toupper((unsigned char) var[i]);
    value = getenv(var);
    if (value != NULL) return (*env)->NewStringUTF(env, value);

    result = from_system_property(env, "appConfig.file");
    if (result != NULL) {
        const char *path = (*env)->GetStringUTFChars(env, result, NULL);
        jstring fromFile = from_file(env, path, name);
        (*env)->ReleaseStringUTFChars(env, result, path);
        result = fromFile;
    } else {
        value = getenv("APPCONFIG_FILE");
        result = from_file(env, value != NULL ? value : "stubs/native/appConfig.properties", name);
    }
    if (result != NULL) return result;

    snprintf(key, sizeof key, "appConfig: no setting %s", name);
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), key);
    return NULL;
}

#define SETTING(name) \
    JNIEXPORT jstring JNICALL Java_ngi_transjogja_apppublic_data_remote_api_Config_##name(JNIEnv *env, jobject self) { \
        return setting(env, #name); \
    }

SETTING(gpsApi)
SETTING(mainApi)
SETTING(ptisApi)
SETTING(socketApi)
SETTING(keyBusGps)
SETTING(emitListener)
SETTING(secretKeyGps)
SETTING(secretKeyMain)
SETTING(secretKeySocket)
SETTING(secretKeyPtis)
SETTING(algorithmInstance)
SETTING(cypherInstance)
SETTING(oldHost)
