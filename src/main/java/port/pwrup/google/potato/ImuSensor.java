/*
 * Names one IMU sensor for the list given to GooglePotato's init.
 */
package port.pwrup.google.potato;

public class ImuSensor {
    public String name;
    public ImuSensor(String name) {
        this.name = name;
    }
}
