// native-lib: SplashScreen.siteKey() and SplashScreen.baseURL().
// The values come from settings, the Java system properties api.siteKey and api.baseUrl, which the
// start and the tests point at the API server on this machine; an unset setting gives "".
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = env->FindClass("java/lang/System");
    jmethodID getProperty = env->GetStaticMethodID(system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) env->CallStaticObjectMethod(system, getProperty, env->NewStringUTF(name),
            env->NewStringUTF(""));
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_valletia_dtemonitoring_SplashScreen_siteKey(JNIEnv *env, jclass) {
    return setting(env, "api.siteKey");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_valletia_dtemonitoring_SplashScreen_baseURL(JNIEnv *env, jclass) {
    return setting(env, "api.baseUrl");
}
