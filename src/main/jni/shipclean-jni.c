#include <jni.h>
#include <cutils/properties.h>

JNIEXPORT jint JNICALL Java_com_lanveto_shipclean_ShipCleanService_startNativeService(JNIEnv *env, jobject thiz)
{
	return property_set("ctl.start", "shipclean");
}
