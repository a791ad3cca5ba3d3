/*
 * Carries GooglePotato.getMap2D's result: a resolution plus a flat float array of points.
 */
package port.pwrup.google.potato;

public class Map2D {

    public float resolution;
    public float[] points;

    public Map2D(float resolution, float[] points) {
        this.resolution = resolution;
        this.points = points;
    }
}
