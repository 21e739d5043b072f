/*
 * Empty marker interface; implementing it only tags a type.
 */
package parts;

public interface LeftPart {
}
