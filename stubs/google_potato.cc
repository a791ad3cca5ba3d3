// Stand-in for the native google_potato library: a pose from odometry and IMU, and a lidar point map.
#include <jni.h>
#include <cmath>
#include <vector>

struct State {
    float pose[4] = {}; // x, y, z, heading
    jlong last = -1; // last IMU time in ns
    bool stopped = false;
    std::vector<float> map;
};

#define NATIVE(ret, name) extern "C" ret Java_port_pwrup_google_potato_GooglePotato_##name(JNIEnv *env, jobject self

static jfieldID ptr(JNIEnv *env, jobject self) {
    return env->GetFieldID(env->GetObjectClass(self), "native_ptr", "J");
}

static State &state(JNIEnv *env, jobject self) {
    return *(State *) env->GetLongField(self, ptr(env, self));
}

static jfloatArray floats(JNIEnv *env, const float *values, jsize n) {
    jfloatArray a = env->NewFloatArray(n);
    env->SetFloatArrayRegion(a, 0, n, values);
    return a;
}

NATIVE(void, init), jstring, jstring, jobject, jobject, jobject) {
    env->SetLongField(self, ptr(env, self), (jlong) new State);
}

NATIVE(void, addOdomData), jlong, jstring, jfloatArray position, jfloatArray) {
    env->GetFloatArrayRegion(position, 0, 3, state(env, self).pose);
}

NATIVE(void, addIMUData), jlong timestamp, jstring, jfloatArray, jfloatArray ang) {
    State &s = state(env, self);
    float rate;
    env->GetFloatArrayRegion(ang, 2, 1, &rate);
    if (s.last >= 0) s.pose[3] += rate * (timestamp - s.last) * 1e-9;
    s.last = timestamp;
}

NATIVE(void, addLidarData), jlong, jstring, jfloatArray positions, jfloatArray, jfloatArray, jfloatArray) {
    State &s = state(env, self);
    if (s.stopped) return;
    jsize n = env->GetArrayLength(positions);
    std::vector<float> p(n);
    env->GetFloatArrayRegion(positions, 0, n, p.data());
    float c = cos(s.pose[3]), d = sin(s.pose[3]);
    for (jsize i = 0; i + 2 < n; i += 3)
        s.map.insert(s.map.end(), {c * p[i] - d * p[i + 1] + s.pose[0], d * p[i] + c * p[i + 1] + s.pose[1], p[i + 2] + s.pose[2]});
}

NATIVE(jfloatArray, getPosition)) {
    return floats(env, state(env, self).pose, 4);
}

NATIVE(void, stopAndOptimize)) {
    state(env, self).stopped = true;
}

NATIVE(jfloatArray, getMapPoints3D), jint map_type) {
    auto p = state(env, self).map;
    if (map_type == 0) for (size_t i = 2; i < p.size(); i += 3) p[i] = 0;
    return floats(env, p.data(), p.size());
}

NATIVE(jobject, get2DMap), jfloat floor_z, jfloat slice_height) {
    auto &map = state(env, self).map;
    std::vector<float> p;
    for (size_t i = 0; i < map.size(); i += 3)
        if (map[i + 2] >= floor_z && map[i + 2] < floor_z + slice_height)
            for (int k = 0; k < 2; k++) p.push_back(round(map[i + k] / .05f) * .05f);
    jclass map2d = env->FindClass("port/pwrup/google/potato/Map2D");
    return env->NewObject(map2d, env->GetMethodID(map2d, "<init>", "(F[F)V"), .05f, floats(env, p.data(), p.size()));
}
