/*
 * Wraps a native library: the static block loads it, init passes the config path, map directory
 * and sensor lists, the add*Data calls pass timestamped readings, and the getters return position
 * and map data.
 */
package port.pwrup.google.potato;

import java.util.List;

public class GooglePotato {

    // Handle to the native instance, managed by the native library
    private long native_ptr;
    public GooglePotato(String config_path, String map_directory, List<ImuSensor> imu_names, List<Odom> odom_names, List<LidarSensor> lidar_names) {
        init(config_path, map_directory, imu_names, odom_names, lidar_names);
    }
    /**
     * Leaves init uncalled, so no config or sensor lists reach the native side.
     */
    public GooglePotato() {
    }
    static {
        // Runs at class load, before any constructor or native call.
        System.loadLibrary("google_potato");
    }

    public native void init(String config_path, String map_directory, List<ImuSensor> imu_names, List<Odom> odom_names, List<LidarSensor> lidar_names);
    public native void addLidarData(long timestamp, String sensor_name, float[] positions, float[] intensities, float[] position,float[] quaternion);
    public native void addIMUData(long timestamp, String sensor_name, float[] lin, float[] ang);
    public native void addOdomData(long timestamp, String sensor_name,float[] position,float[] quaternion);
    public native float[] getPosition();
    public native void stopAndOptimize();
    public float[] getMapPoints3D(MapType type){
        // Sends the ordinal, so MapType's declaration order sets the value: THREE_D becomes 1.
        return getMapPoints3D(type.ordinal());
    }
    public native float[]  getMapPoints3D(int map_type);

    public Map2D getMap2D(float floor_z,float slice_height){
        // Throws ClassCastException if native code returns a non-Map2D object.
        return (Map2D) get2DMap(floor_z,slice_height);
    }
    private native Object get2DMap(float floor_z,float slice_height);
}
