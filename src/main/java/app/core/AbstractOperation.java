/*
 * Abstract base that adds no members to the AlProvider interface it implements.
 */
package app.core;

public abstract class AbstractOperation implements AlProvider {
}
