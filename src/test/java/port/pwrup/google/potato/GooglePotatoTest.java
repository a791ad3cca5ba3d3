/*
 * Builds a GooglePotato with one IMU, odometry and lidar source, feeds it pose, IMU and lidar
 * samples, then checks the reported position and the points returned by each map query against
 * fixed expected arrays.
 */
package port.pwrup.google.potato;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

public class GooglePotatoTest {
    @Test
    public void mapsByPose() {
        GooglePotato p = new GooglePotato("c", "m", asList(new ImuSensor("i")),
                asList(new Odom("o")), asList(new LidarSensor("l")));
        // q is the identity quaternion in x, y, z, w order.
        float[] q = {0, 0, 0, 1}, pi = {0, 0, 3.1415927f};
        p.addOdomData(0, "o", new float[]{1.04f, 2, 3}, q);
        p.addIMUData(0, "i", q, pi);
        p.addIMUData(500000000, "i", q, pi);
        p.addLidarData(1, "l", new float[]{1, 0, 0, 0, 1, 1}, q, q, q);
        p.stopAndOptimize();
        p.addLidarData(2, "l", pi, q, q, q);
        assertArrayEquals(new float[]{1.04f, 2, 3, pi[2] / 2}, p.getPosition(), 1e-5f);
        assertArrayEquals(new float[]{1.04f, 3, 3, .04f, 2, 4}, p.getMapPoints3D(MapType.THREE_D), 1e-5f);
        // Expects the same x and y as the 3D points, with z set to 0.
        assertArrayEquals(new float[]{1.04f, 3, 0, .04f, 2, 0}, p.getMapPoints3D(MapType.TWO_D), 1e-5f);
        assertArrayEquals(new float[]{1.05f, 3}, p.getMap2D(3, 1).points, 1e-5f);
    }
}
