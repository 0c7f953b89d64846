package t3.utils.widgetfactory;

/**
 * A vector type; it declares no members.
 */
interface VectorLike {
}
