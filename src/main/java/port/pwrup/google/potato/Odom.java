/*
 * Names one Odom source for the odom_names list passed to GooglePotato's init.
 */
package port.pwrup.google.potato;

public class Odom {
    public String name;
    public Odom(String name) {
        this.name = name;
    }
}
