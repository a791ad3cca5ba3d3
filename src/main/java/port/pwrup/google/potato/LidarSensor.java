package port.pwrup.google.potato;

/**
 * Holds only the lidar sensor name, handed to init through lidar_names.
 */
public class LidarSensor {
    public String name;
    public LidarSensor(String name) {
        this.name = name;
    }
}
