/*
 * Stand-in for the native libTaobaoUtils behind com.pelmebex.wakeupsdk.utils.TaobaoUtils (the
 * boot and update marks sent with every ManGo ad request), which is not available here.
 * Built by the Maven build (exec-maven-plugin, gcc) into target/native/libTaobaoUtils.so.
 * nGetBoot: the kernel's boot id, new at every boot.
 * nGetUpdate: when the system was last updated, as the modification time of the system
 * directory ("/system" on a device, "/usr" on a desktop), "seconds.nanoseconds".
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <sys/stat.h>

JNIEXPORT jstring JNICALL Java_com_pelmebex_wakeupsdk_utils_TaobaoUtils_nGetBoot(JNIEnv *env, jclass cls) {
    char id[64] = "";
    FILE *f = fopen("/proc/sys/kernel/random/boot_id", "r");
    if (f) {
        if (!fgets(id, sizeof id, f)) id[0] = 0;
        fclose(f);
    }
    id[strcspn(id, "\n")] = 0;
    return (*env)->NewStringUTF(env, id);
}

JNIEXPORT jstring JNICALL Java_com_pelmebex_wakeupsdk_utils_TaobaoUtils_nGetUpdate(JNIEnv *env, jclass cls) {
    char mark[64] = "";
    struct stat st;
    if (stat("/system", &st) == 0 || stat("/usr", &st) == 0)
        snprintf(mark, sizeof mark, "%ld.%09ld", (long) st.st_mtim.tv_sec, (long) st.st_mtim.tv_nsec);
    return (*env)->NewStringUTF(env, mark);
}
