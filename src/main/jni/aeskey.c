/* Native library aeskey: gives AppPrefes the password of its stored-data encryption. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_mamba_com_mamba_utils_AppPrefes_ab(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, "mamba-prefs-key");
}
