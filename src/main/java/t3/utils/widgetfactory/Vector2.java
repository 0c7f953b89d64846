package t3.utils.widgetfactory;

/**
 * Mutable pair of public double coordinates, set by the constructor, implementing VectorLike.
 */
class Vector2 implements VectorLike {
    public double x, y;

    public Vector2(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
